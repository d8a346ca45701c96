package com.xiaopo.flying.sticker;

import android.graphics.Matrix;
import android.view.MotionEvent;

/**
 * Stand-in for the sticker library's zoom event: dragging the icon scales the current sticker by
 * the change in distance from its centre and turns it by the change in angle about its centre.
 */
public class ZoomIconEvent implements StickerIconEvent {
    private final Matrix start = new Matrix();
    private float centreX, centreY, startDistance, startAngle;

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
        if (view.current == null) {
            return;
        }
        start.set(view.current.matrix);
        float[] centre = view.current.centre();
        centreX = centre[0];
        centreY = centre[1];
        startDistance = distance(event);
        startAngle = angle(event);
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        if (view.current == null || startDistance == 0) {
            return;
        }
        float scale = distance(event) / startDistance;
        Matrix matrix = view.current.matrix;
        matrix.set(start);
        matrix.postScale(scale, scale, centreX, centreY);
        matrix.postRotate(angle(event) - startAngle, centreX, centreY);
        view.invalidate();
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX() - centreX, event.getY() - centreY);
    }

    private float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY() - centreY, event.getX() - centreX));
    }
}
