package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Stand-in for the sticker library's flip event: a tap on the icon mirrors the current sticker
 * left to right (a second tap turns it back).
 */
public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        if (view.current != null) {
            view.current.flipped = !view.current.flipped;
            view.invalidate();
        }
    }
}
