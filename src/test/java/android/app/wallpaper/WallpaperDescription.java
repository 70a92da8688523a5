// Test host only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its
// method signatures, and SDK 35's android-all lacks it, so WallpaperManager can't be shadowed
// without it. Nothing creates one.
package android.app.wallpaper;

/**
 * Final, with only the implicit public constructor: it holds no state and offers no methods.
 */
public final class WallpaperDescription {
}
