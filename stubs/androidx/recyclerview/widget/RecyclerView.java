package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for the RecyclerView library: a simple list. It is an android.widget.LinearLayout
 * that makes and binds one holder per item (no recycling) and adds each item view as a child,
 * or, for a grid, rows of spanCount items. It scrolls its children by drag along its axis.
 */
public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private final int touchSlop;
    private float lastTouch;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.host = this;
        rebuild();
    }

    /** Nothing to do: every item view is made at once and measured as a child. */
    public void setHasFixedSize(boolean fixed) {
    }

    /** Makes and binds every item again. */
    void rebuild() {
        removeAllViews();
        scrollTo(0, 0);
        setOrientation(layoutManager == null ? VERTICAL : layoutManager.orientation);
        if (adapter != null) {
            addItems(adapter, layoutManager == null ? 1 : layoutManager.spanCount);
        }
    }

    private <VH extends ViewHolder> void addItems(Adapter<VH> items, int span) {
        boolean vertical = getOrientation() == VERTICAL;
        LinearLayout row = null;
        for (int i = 0; i < items.getItemCount(); i++) {
            VH holder = items.onCreateViewHolder(this, 0);
            items.onBindViewHolder(holder, i);
            if (span == 1) {
                addView(holder.itemView);
                continue;
            }
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(vertical ? HORIZONTAL : VERTICAL);
                addView(row, vertical ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            // Each cell takes an equal share of the row.
            ViewGroup.LayoutParams given = holder.itemView.getLayoutParams();
            LayoutParams cell = given == null ? generateDefaultLayoutParams() : generateLayoutParams(given);
            if (vertical) {
                cell.width = 0;
            } else {
                cell.height = 0;
            }
            cell.weight = 1;
            row.addView(holder.itemView, cell);
        }
    }

    /** Children are measured free along the list's axis, so items past the edge keep their size. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (getOrientation() == VERTICAL) {
            super.onMeasure(widthSpec, free);
            setMeasuredDimension(getMeasuredWidth(), resolveSize(getMeasuredHeight(), heightSpec));
        } else {
            super.onMeasure(free, heightSpec);
            setMeasuredDimension(resolveSize(getMeasuredWidth(), widthSpec), getMeasuredHeight());
        }
    }

    /** Applies a scroll asked for with LinearLayoutManager.scrollToPosition. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (layoutManager == null || layoutManager.pendingPosition < 0) {
            return;
        }
        View target = getChildAt(layoutManager.pendingPosition / layoutManager.spanCount);
        layoutManager.pendingPosition = -1;
        if (target != null) {
            scrollTo(0, 0);
            scrollWithin(getOrientation() == VERTICAL ? target.getTop() : target.getLeft());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = along(event);
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(along(event) - lastTouch) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float now = along(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollWithin(Math.round(lastTouch - now));
        }
        lastTouch = now;
        return true;
    }

    private float along(MotionEvent event) {
        return getOrientation() == VERTICAL ? event.getY() : event.getX();
    }

    /** Scrolls by delta pixels, kept between the first and the last item. */
    private void scrollWithin(int delta) {
        boolean vertical = getOrientation() == VERTICAL;
        int end = 0;
        if (getChildCount() > 0) {
            View last = getChildAt(getChildCount() - 1);
            LayoutParams lp = (LayoutParams) last.getLayoutParams();
            end = vertical ? last.getBottom() + lp.bottomMargin + getPaddingBottom()
                    : last.getRight() + lp.rightMargin + getPaddingRight();
        }
        int max = Math.max(0, end - (vertical ? getHeight() : getWidth()));
        int to = Math.max(0, Math.min(max, (vertical ? getScrollY() : getScrollX()) + delta));
        scrollTo(vertical ? 0 : to, vertical ? to : 0);
    }

    /** Makes and binds the item views. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    /** One item's view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** How the items are placed: orientation, items per row, and a position to scroll to. */
    public abstract static class LayoutManager {
        RecyclerView host;
        int orientation = VERTICAL;
        int spanCount = 1;
        int pendingPosition = -1;
    }
}
