package app.photo.ui.util;

import android.graphics.Color;

/**
 * The colour row's palette, packed ARGB. Entry 0 stands for "no colour" and is drawn as the
 * transparent swatch.
 */
public class ColorValues {
    public static int[] colors = {
            Color.TRANSPARENT,
            Color.BLACK, Color.WHITE, Color.GRAY, Color.DKGRAY, Color.LTGRAY,
            Color.RED, 0xFFFF5722, 0xFFFF9800, 0xFFFFC107, Color.YELLOW,
            0xFF8BC34A, Color.GREEN, 0xFF009688, Color.CYAN, 0xFF03A9F4,
            Color.BLUE, 0xFF3F51B5, 0xFF673AB7, 0xFF9C27B0, Color.MAGENTA,
            0xFFE91E63, 0xFF795548, 0xFF607D8B
    };
}
