// Stand-in for an Android 16 class that Robolectric 4.18.1's WallpaperManager shadow names in its method
// signatures; Android 15's android-all lacks it, so without it WallpaperManager can't load under Robolectric.
package android.app.wallpaper;

public final class WallpaperDescription {
}
