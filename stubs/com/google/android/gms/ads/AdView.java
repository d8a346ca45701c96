package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import a.g.b.a.a.b_2;
import a.g.b.a.a.d_2;

/**
 * Stand-in for the ads SDK's banner view (not rebuilt): an empty FrameLayout whose loads never
 * fill, so a listener would never be called and none is kept.
 */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Load: never fills. */
    public void a(d_2 request) {
    }

    public void setAdListener(b_2 listener) {
    }

    /** Destroy. */
    public void a() {
    }

    /** Pause. */
    public void b() {
    }

    /** Resume. */
    public void c() {
    }
}
