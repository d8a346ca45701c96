package app.photo.ui;

import android.annotation.SuppressLint;
import android.view.View;

import com.xiaopo.flying.sticker.DrawableSticker;
import androidx.core.content.ContextCompat;
import com.galsania.photocollage.Activity_Photo_Editor;

/**
 * Adds the chosen sticker, then hides the emoji list so one tap both picks and closes.
 */
public class StickerClickListener implements View.OnClickListener {
    public final Activity_Photo_Editor.TextStickerAdapter state;
    public final int index;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onClick(View view) {
        // The entry of colors at index is used as the drawable for the new sticker.
        state.editor.stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(state.editor, state.colors[index])));
        state.editor.emojiList.setVisibility(View.GONE);
    }


    public StickerClickListener(Activity_Photo_Editor.TextStickerAdapter adapter, int position) {
        state = adapter;
        index = position;
    }
}
