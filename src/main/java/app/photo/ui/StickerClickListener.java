/*
 * Adds a sticker to the editor's sticker view when an item is tapped, then hides the emoji list.
 */
package app.photo.ui;

import android.annotation.SuppressLint;
import android.view.View;

import com.xiaopo.flying.sticker.DrawableSticker;
import androidx.core.content.ContextCompat;
import com.galsania.photocollage.Activity_Photo_Editor;

public class StickerClickListener implements View.OnClickListener {
    public final Activity_Photo_Editor.TextStickerAdapter adapter;
    public final int index;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onClick(View view) {
        // The entry of resIds at index is used as the drawable for the new sticker.
        adapter.editor.stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(adapter.editor, adapter.resIds[index])));
        // The list is hidden only after addSticker returns. If loading the drawable throws, the
        // list stays visible.
        adapter.editor.emojiList.setVisibility(View.GONE);
    }


    public StickerClickListener(Activity_Photo_Editor.TextStickerAdapter adapter, int position) {
        this.adapter = adapter;
        index = position;
    }
}
