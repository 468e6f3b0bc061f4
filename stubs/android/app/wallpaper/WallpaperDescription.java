// Stand-in, test source only: Robolectric 4.18.1's wallpaper shadow names this API 36 class,
// which SDK 35 lacks; without it any use of WallpaperManager under test throws
// NoClassDefFoundError. It is empty on purpose.
package android.app.wallpaper;

public final class WallpaperDescription
{
}
