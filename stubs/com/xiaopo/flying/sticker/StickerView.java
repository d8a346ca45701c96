package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;


/**
 * Stand-in for the sticker library's StickerView: a FrameLayout that draws its stickers over its
 * children (each by its own Matrix), draws the icons on the current sticker's corners, and lets
 * the user pick, drag and (through the icons) delete, zoom or flip stickers. Drawing and touch
 * delivery are the framework's (dispatchDraw, onInterceptTouchEvent, onTouchEvent).
 */
public class StickerView extends FrameLayout {
    public final List<DrawableSticker> stickers = new ArrayList<>();
    /** The sticker the icons act on; null when none is picked. */
    public DrawableSticker current;
    public final List<BitmapStickerIcon> icons = new ArrayList<>();
    public boolean locked;
    /** When true a drag never takes a sticker's centre outside the view. */
    public boolean constrained;

    private BitmapStickerIcon activeIcon;
    private boolean dragging;
    private float downX, downY;
    private final Matrix downMatrix = new Matrix();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds the sticker centred in the view and makes it the current one. */
    public void addSticker(DrawableSticker sticker) {
        sticker.matrix.setTranslate((getWidth() - sticker.width()) / 2f,
                (getHeight() - sticker.height()) / 2f);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    /** Locked: touches are left alone. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (current != null && !locked) {
            for (BitmapStickerIcon icon : icons) {
                icon.draw(canvas, current);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A down on an icon or a sticker is ours, even over a child.
        if (!locked && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (iconAt(event.getX(), event.getY()) != null
                        || stickerAt(event.getX(), event.getY()) != null)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activeIcon = iconAt(x, y);
                if (activeIcon != null) {
                    if (activeIcon.iconEvent != null) {
                        activeIcon.iconEvent.onActionDown(this, event);
                    }
                    return true;
                }
                current = stickerAt(x, y);
                invalidate();
                if (current == null) {
                    // Nothing picked: let the touch go to the views below.
                    return false;
                }
                dragging = true;
                downX = x;
                downY = y;
                downMatrix.set(current.matrix);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (activeIcon != null) {
                    if (activeIcon.iconEvent != null) {
                        activeIcon.iconEvent.onActionMove(this, event);
                    }
                } else if (dragging && current != null) {
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(x - downX, y - downY);
                    if (constrained) {
                        keepInside(current);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (activeIcon != null && activeIcon.iconEvent != null) {
                    activeIcon.iconEvent.onActionUp(this, event);
                }
                activeIcon = null;
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /** The icon under (x, y) on the current sticker, or null. */
    private BitmapStickerIcon iconAt(float x, float y) {
        if (current == null) {
            return null;
        }
        for (BitmapStickerIcon icon : icons) {
            if (icon.hit(current, x, y)) {
                return icon;
            }
        }
        return null;
    }

    /** The topmost sticker under (x, y), or null. */
    private DrawableSticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /** Moves the sticker back so its centre is within the view. */
    private void keepInside(DrawableSticker sticker) {
        float[] centre = sticker.centre();
        float dx = Math.max(0, Math.min(getWidth(), centre[0])) - centre[0];
        float dy = Math.max(0, Math.min(getHeight(), centre[1])) - centre[1];
        sticker.matrix.postTranslate(dx, dy);
    }
}
