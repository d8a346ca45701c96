package a.m.a.a;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Stand-in for the sticker library's icon event: what a corner icon does with the touch that
 * started on it. StickerView hands it the down, every move and the up.
 */
public interface e_2 {
    void onActionDown(StickerView view, MotionEvent event);

    void onActionMove(StickerView view, MotionEvent event);

    void onActionUp(StickerView view, MotionEvent event);
}
