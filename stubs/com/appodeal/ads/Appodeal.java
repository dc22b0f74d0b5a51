// A plain stand-in for the Appodeal ad service: it shows no ad.
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {

    /**
     * Does nothing, where the real SDK starts loading ads.
     */
    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    public static void show(Activity activity, int adTypes) {
    }

    public static void onResume(Activity activity, int adTypes) {
    }
}
