/*
 * Builds a full-screen activity entirely in code: a ViewPager with one page per entry of the App's
 * wallpaper list, each page decoded from the asset that entry names, with a button (bottom) and a
 * period spinner (top left) layered over it. The button hands the current page's wallpaper to the
 * App and then calls showAd. Choosing a period stores its index in the App and starts
 * ChangesService, which reads that index. Subclasses supply showAd and showBackAd.
 */
package com.gallavik.wallpapers;

import static android.view.ViewGroup.LayoutParams.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.*;
import android.view.*;
import android.widget.*;

import com.midebex.WallpapersToyotaLandCruiser.R;

import java.io.*;

public abstract class BaseActivityMain extends Activity implements AdapterView.OnItemSelectedListener {

    public abstract void showBackAd();

    public abstract void showAd();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = (App) getApplication();
        ViewPager pager = new ViewPager(this);
        // instantiateItem returns the ImageView itself as the page key, which is why
        // isViewFromObject compares by identity and destroyItem casts the key back to a View to
        // remove it.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return app.getWallpapers().size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // If the asset can't be opened or read, the trace is printed and an empty
                // ImageView is still added, so pages stay in step with the list.
                try (InputStream in = getAssets().open(app.getWallpapers().get(position).getName())) {
                    image.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
        Button button = new Button(this);
        button.setText(R.string.set_wallpaper);
        button.setOnClickListener(view -> {
            app.setWallpaper(app.getWallpapers().get(pager.getCurrentItem()), pager);
            showAd();
        });
        // Each addContentView stacks a child in the content FrameLayout: pager at index 0, button
        // at 1, spinner at 2, the indexes the tests use.
        addContentView(button, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM));
        Spinner periods = new Spinner(this);
        periods.setAdapter(ArrayAdapter.createFromResource(this, R.array.change_periods,
                android.R.layout.simple_spinner_item));
        // The Spinner still reports this initial selection once laid out, so onItemSelected runs
        // at launch and starts ChangesService, as the first test checks.
        periods.setSelection(app.getChangePeriodIndex());
        periods.setOnItemSelectedListener(this);
        addContentView(periods, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((App) getApplication()).setChangePeriodIndex(position);
        // The position is the index ChangesService looks up in its hours table, so both must keep
        // the same length and order.
        startService(new Intent(this, ChangesService.class));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onBackPressed() {
        // Called before super, which finishes the activity.
        showBackAd();
        super.onBackPressed();
    }
}
