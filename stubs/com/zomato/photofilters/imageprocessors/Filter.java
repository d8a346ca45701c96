package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Stand-in for the photo filter library's filter: applies a 4x5 colour matrix to every pixel of a
 * mutable copy, through Bitmap.getPixels / setPixels. The input is not changed.
 */
public class Filter {
    private final float[] m;

    /** The identity filter. */
    public Filter() {
        this(new ColorMatrix());
    }

    public Filter(ColorMatrix matrix) {
        this.m = matrix.getArray().clone();
    }

    /** Returns a filtered copy of the bitmap. */
    public Bitmap processFilter(Bitmap bitmap) {
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = copy.getWidth();
        int height = copy.getHeight();
        int[] pixels = new int[width * height];
        copy.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int a = p >>> 24;
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            int r2 = row(0, r, g, b, a);
            int g2 = row(5, r, g, b, a);
            int b2 = row(10, r, g, b, a);
            int a2 = row(15, r, g, b, a);
            pixels[i] = (a2 << 24) | (r2 << 16) | (g2 << 8) | b2;
        }
        copy.setPixels(pixels, 0, width, 0, 0, width, height);
        return copy;
    }

    /** One row of the matrix, clamped to 0..255. */
    private int row(int o, int r, int g, int b, int a) {
        float v = m[o] * r + m[o + 1] * g + m[o + 2] * b + m[o + 3] * a + m[o + 4];
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
