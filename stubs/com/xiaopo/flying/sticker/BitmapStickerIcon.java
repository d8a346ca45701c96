package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the sticker library's corner icon: a Drawable shown centred on one corner of the
 * current sticker (gravity 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom); its event
 * acts on touches that start on it.
 */
public class BitmapStickerIcon {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int RIGHT_BOTOM = 3;

    public final Drawable drawable;
    public final int gravity;
    public StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /** Half the icon's larger side: the touch radius around the corner. */
    public float radius() {
        return Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) / 2f;
    }

    public boolean hit(DrawableSticker sticker, float x, float y) {
        float[] corner = sticker.corner(gravity);
        float r = radius();
        float dx = x - corner[0];
        float dy = y - corner[1];
        return dx * dx + dy * dy <= r * r;
    }

    public void draw(Canvas canvas, DrawableSticker sticker) {
        float[] corner = sticker.corner(gravity);
        int halfWidth = drawable.getIntrinsicWidth() / 2;
        int halfHeight = drawable.getIntrinsicHeight() / 2;
        int x = Math.round(corner[0]);
        int y = Math.round(corner[1]);
        drawable.setBounds(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
        drawable.draw(canvas);
    }
}
