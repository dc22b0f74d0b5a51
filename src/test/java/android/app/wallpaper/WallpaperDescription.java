// An SDK 36 class that Robolectric's WallpaperManager shadow needs and android-all 15 lacks.
package android.app.wallpaper;

/**
 * Declares no members, so nothing can use it beyond the type.
 */
public class WallpaperDescription {
}
