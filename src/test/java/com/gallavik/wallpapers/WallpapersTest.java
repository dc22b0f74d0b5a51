/*
 * Robolectric tests that set up the BaseAdActitvity screen in field initializers, so each test
 * method gets a fresh activity. They find the pager, button and spinner by their child index in
 * the content view, in the order the activity adds them, and read results back from the shadow
 * WallpaperManager and AlarmManager.
 */
package com.gallavik.wallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.*;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    private final ViewGroup screen = Robolectric.buildActivity(BaseAdActitvity.class).setup().get()
            .findViewById(android.R.id.content);
    private final ViewPager pager = (ViewPager) screen.getChildAt(0);
    private final App app = (App) RuntimeEnvironment.getApplication();

    private Bitmap wallpaper() {
        // Reads the system-wallpaper bitmap that the shadow WallpaperManager recorded.
        return shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void launchShowsOnePagePerImageAndStartsChangesService() {
        // Expects the App's list to hold exactly three wallpapers.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(ChangesService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void buttonSetsTheCurrentPage() throws Exception {
        pager.setCurrentItem(1);
        screen.getChildAt(1).performClick();
        assertTrue(wallpaper().sameAs(BitmapFactory.decodeStream(
                app.getAssets().open(app.getWallpapers().get(1).getName()))));
    }

    @Test
    public void chosenPeriodTimesTheChanges() {
        ((Spinner) screen.getChildAt(2)).setSelection(0);
        Robolectric.buildService(ChangesService.class).create().startCommand(0, 1);
        Bitmap first = wallpaper();
        // Taken after the first start, so it uses the change time that run recorded; the second
        // start comes within the hour, so it must keep the same bitmap and set its alarm through
        // the next > now branch.
        long next = app.getLastChangeTime() + 3600000L;
        Robolectric.buildService(ChangesService.class).create().startCommand(0, 1);
        assertSame(first, wallpaper());
        assertEquals(next, shadowOf(app.getSystemService(AlarmManager.class))
                .getNextScheduledAlarm().triggerAtTime);
    }
}
