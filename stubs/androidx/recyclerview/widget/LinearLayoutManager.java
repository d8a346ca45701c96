package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for the RecyclerView library's linear layout manager: tells the list its orientation.
 * The callers never reverse the layout, so reverseLayout is not applied.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (host != null) {
            host.rebuild();
        }
    }

    /** Scrolls so the item at position comes first, at the list's next layout. */
    public void scrollToPosition(int position) {
        pendingPosition = position;
        if (host != null) {
            host.requestLayout();
        }
    }
}
