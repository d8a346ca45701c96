package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Stand-in for the ads SDK's native ad base: only its image type is used. */
public abstract class NativeAd {

    /** A native ad's image. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
