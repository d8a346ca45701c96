package com.google.android.gms.ads;

import android.content.Context;

import a.g.b.a.f.a.u12;

/**
 * Stand-in for the ads SDK's native ad loader (not rebuilt): loads never fill, so the listeners
 * registered on the u12 builder are never called.
 */
public class AdLoader {
    public AdLoader(Context context, u12 builder) {
    }

    /** Load: never fills. */
    public void loadAd(AdRequest request) {
    }
}
