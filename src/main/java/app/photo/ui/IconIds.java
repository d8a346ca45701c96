/*
 * Exposes twelve int constants as one shared static array for other classes to index.
 */
package app.photo.ui;

public class IconIds {

    // Raw resource ids
    public static final int[] iconIds = {2130968857, 2130968858, 2130968859, 2130968860, 2130968981, 2130968982, 2130968983,
            2130968984, 2130969109, 2130969110, 2130969111, 2130969112};
}
