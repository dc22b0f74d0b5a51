/*
 * Application class that, at startup, builds an in-memory list of Wallpaper entries from the files
 * in the imagesGame asset folder and then starts ChangesService. It stores two settings in the
 * default SharedPreferences: a change-period index and the time of the last successful change. It
 * sets the device wallpaper from a chosen entry or a random one by streaming the asset into
 * WallpaperManager.
 */
package com.gallavik.wallpapers;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;

import com.midebex.WallpapersToyotaLandCruiser.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class App extends Application {

    /**
     * PACKAGE_NAME is a compile-time constant, so it is inlined here even though it is declared
     * below; a non-constant field would still be null at this point. The keys come out as, e.g.,
     * "com.gallavik.wallpaper.CHANGE_PERIOD_INDEX".
     */
    private static final String KEY_CHANGE_PERIOD_INDEX = App.PACKAGE_NAME + ".CHANGE_PERIOD_INDEX";
    private static final String KEY_LAST_CHANGE_TIME = App.PACKAGE_NAME + ".LAST_CHANGE_TIME";

    /**
     * Filled only by initWallpapers; getWallpapers returns this same mutable list, not a copy.
     */
    private final List<Wallpaper> wallpapers = new ArrayList<Wallpaper>();

    @Override
    public void onCreate() {
        super.onCreate();
        initWallpapers();
        startService(new Intent(this, ChangesService.class));
    }

    private void initWallpapers() {
        try {
            // Each file becomes a path such as imagesGame/name; if listing throws, the stack trace
            // is printed and the list stays empty.
            String[] filenames = getAssets().list(WALLPAPERS_DIR);
            for (int i = 0; i < filenames.length; i++) {
                String filename = String.format("%s/%s", WALLPAPERS_DIR, filenames[i]);
                wallpapers.add(new Wallpaper(filename));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public List<Wallpaper> getWallpapers() {
        return wallpapers;
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    public void setChangePeriodIndex(int index) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(KEY_CHANGE_PERIOD_INDEX, index);
        editor.apply();
    }

    public int getChangePeriodIndex() {
        // Returns 4 until an index has been stored.
        return getPreferences().getInt(KEY_CHANGE_PERIOD_INDEX, 4);
    }

    public void setLastChangeTime(long millis) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putLong(KEY_LAST_CHANGE_TIME, millis);
        editor.apply();
    }

    public long getLastChangeTime() {
        // 0 means no change has been recorded yet.
        return getPreferences().getLong(KEY_LAST_CHANGE_TIME, 0);
    }

    public void setRandomWallpaper() {
        Random random = new Random(System.nanoTime());
        // Needs a non-empty list, because nextInt(0) throws IllegalArgumentException; with 10
        // wallpapers the index falls in 0..9.
        int index = random.nextInt(getWallpapers().size());
        Wallpaper wallpaper = getWallpapers().get(index);
        // Passing no pager means no Snackbar appears, so a failure here is not reported.
        setWallpaper(wallpaper, null);
    }

    public void setWallpaper(Wallpaper wallpaper, @Nullable ViewPager pager) {
        WallpaperManager manager = WallpaperManager.getInstance(this);
        // try-with-resources closes the asset stream whether or not setStream succeeds.
        try (InputStream stream = getAssets().open(wallpaper.getName())) {
            manager.setStream(stream);
            // The time is saved only after setStream returns, so a failed change keeps the
            // previous timestamp.
            setLastChangeTime(System.currentTimeMillis());
            if (pager != null) {
                Snackbar.make(pager, R.string.new_wallpaper_set, Snackbar.LENGTH_LONG).show();
            }
        } catch (Throwable throwable) {
            if (pager != null) {
                Snackbar.make(pager, R.string.wallpaper_change_error,
                        Snackbar.LENGTH_LONG).show();
            }
        }
    }

    public static final String PACKAGE_NAME = "com.gallavik.wallpaper";
    public static final String WALLPAPERS_DIR = "imagesGame";
}
