/*
 * Forwards a tap on one shape thumbnail to the adapter's ShapeSelectListener, passing the row
 * position captured at bind time.
 */
package app.photo.ui;

import android.view.View;

public class ShapeItemClickListener implements View.OnClickListener {
    public final ShapeListAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view) {
        adapter.listener.onShapePicked(position);
    }

    public ShapeItemClickListener(ShapeListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


}
