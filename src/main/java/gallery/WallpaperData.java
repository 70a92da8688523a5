/*
 * Holds one static, raw-typed list, which is replaced each time a WallpaperAdapter is built.
 */
package gallery;

import java.util.ArrayList;

/**
 * The drawable ids (Integer) of the wallpapers, in grid order, that the detail screen pages through.
 */
public class WallpaperData {
    public static ArrayList resourceIds = new ArrayList();
}
