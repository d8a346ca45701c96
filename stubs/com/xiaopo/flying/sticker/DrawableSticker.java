package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the sticker library's drawable sticker: a Drawable placed on a StickerView by its
 * own Matrix (drawable space to view space). Drawing hands on to Drawable.draw.
 */
public class DrawableSticker {
    public final Drawable drawable;
    public final Matrix matrix = new Matrix();
    /** The drawable's bounds, at its intrinsic size. */
    public final Rect bounds;
    /** Mirrored left to right about the sticker's own centre (applied when drawn). */
    public boolean flipped;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        bounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.setBounds(bounds);
    }

    public int width() {
        return bounds.width();
    }

    public int height() {
        return bounds.height();
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (flipped) {
            canvas.scale(-1f, 1f, width() / 2f, height() / 2f);
        }
        drawable.draw(canvas);
        canvas.restore();
    }

    /** Maps a point of the drawable to view coordinates. */
    public float[] map(float x, float y) {
        float[] point = {x, y};
        matrix.mapPoints(point);
        return point;
    }

    public float[] centre() {
        return map(width() / 2f, height() / 2f);
    }

    /** The corner named by an icon gravity: 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom. */
    public float[] corner(int gravity) {
        return map(gravity % 2 == 0 ? 0 : width(), gravity < 2 ? 0 : height());
    }

    /** Whether the view point (x, y) falls on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= width() && point[1] >= 0 && point[1] <= height();
    }
}
