// Stand-in for Android 16's WallpaperDescription, absent from the SDK 35 jar: Robolectric's WallpaperManager shadow names it in a signature, and WallpaperManager cannot load without it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
