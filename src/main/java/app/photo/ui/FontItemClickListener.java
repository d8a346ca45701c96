/*
 * Forwards a tap on one font row to the adapter's FontSelectListener, passing the row position
 * captured when this listener was made.
 */
package app.photo.ui;

import android.view.View;

public class FontItemClickListener implements View.OnClickListener {
    public final FontListAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view) {
        adapter.listener.onFontPicked(position);
    }

    public FontItemClickListener(FontListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
