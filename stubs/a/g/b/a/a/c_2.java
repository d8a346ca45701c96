package a.g.b.a.a;

import android.content.Context;

import a.g.b.a.f.a.u12;

/**
 * Stand-in for the ads SDK's native ad loader (not rebuilt): loads never fill, so the listeners
 * registered on the u12 builder are never called.
 */
public class c_2 {
    public c_2(Context context, u12 builder) {
    }

    /** Load: never fills. */
    public void a(d_2 request) {
    }
}
