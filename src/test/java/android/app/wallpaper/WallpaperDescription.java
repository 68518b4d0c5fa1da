package android.app.wallpaper;

/**
 * Test host only: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, which the
 * SDK 35 jar lacks, so WallpaperManager can't load in tests without it.
 */
public final class WallpaperDescription {
}
