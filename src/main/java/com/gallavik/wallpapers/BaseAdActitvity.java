/*
 * Base activity that initializes the Appodeal SDK with the key from string resources on creation
 * and shows ads right away. It routes the showAd, showBackAd and app-wall hooks to Appodeal.show
 * with fixed ad-type values.
 */
package com.gallavik.wallpapers;

import android.os.Bundle;

import com.appodeal.ads.Appodeal;
import com.midebex.WallpapersToyotaLandCruiser.R;

public class BaseAdActitvity extends BaseActivityMain {

    // Ad types are passed to Appodeal as raw flag values.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appKey = getString(R.string.appodeil_key);

        // Initialization has to come before the show calls below.
        Appodeal.initialize(this, appKey, 255);


        Appodeal.show(this, 1);
        Appodeal.show(this, 8);

    }

    @Override
    public  void showBackAd() {
        Appodeal.show(this, 3);
    }

    @Override
    public  void showAd() {
        Appodeal.show(this, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        Appodeal.onResume(this, 4);
    }

    public void startAppWall() {
        Appodeal.show(this, 1);
    }

    public void startSmartWallAd() {
        // Makes the same ad request as startAppWall.
        startAppWall();
    }
}
