/*
 * Runs once per start: if at least the chosen period has passed since the App's last change, it
 * asks the App for a random wallpaper, then sets a one-shot alarm that restarts this service and
 * stops itself.
 */
package com.gallavik.wallpapers;

import android.app.*;
import android.content.Intent;
import android.os.IBinder;

public class ChangesService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        App app = (App) getApplication();
        // The periods of R.array.change_periods, in hours.
        long period = new int[] {1, 3, 6, 12, 24}[app.getChangePeriodIndex()] * AlarmManager.INTERVAL_HOUR;
        long now = System.currentTimeMillis();
        if (now - app.getLastChangeTime() >= period) {
            app.setRandomWallpaper();
        }
        long next = app.getLastChangeTime() + period;
        // After a failed set, count from now.
        getSystemService(AlarmManager.class).set(AlarmManager.RTC, next > now ? next : now + period,
                PendingIntent.getService(this, 0, new Intent(this, ChangesService.class), 0));
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
