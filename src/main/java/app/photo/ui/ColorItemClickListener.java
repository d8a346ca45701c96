/*
 * Forwards a tap on one color swatch to the adapter's ColorSelectListener, passing the row
 * position fixed when this listener was created.
 */
package app.photo.ui;

import android.view.View;

public class ColorItemClickListener implements View.OnClickListener {
    public final ColorListAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view) {
        adapter.listener.onColorPicked(position);
    }

    public ColorItemClickListener(ColorListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


}
