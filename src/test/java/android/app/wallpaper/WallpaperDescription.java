package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 type in its fields and
 * methods; Android 15 (the SDK the tests run on) lacks it, so every use of WallpaperManager failed
 * with NoClassDefFoundError. This empty type lets the shadow load; nothing on SDK 35 uses it.
 */
public final class WallpaperDescription {
}
