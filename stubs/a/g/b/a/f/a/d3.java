package a.g.b.a.f.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for the ads SDK's concrete native ad: plain fields for its assets (null when missing),
 * so one can be built and handed to an OnUnifiedNativeAdLoadedListener.
 */
public class d3 extends UnifiedNativeAd {
    public String headline, body, callToAction, price, store, advertiser;
    public Double stars;
    public Icon icon;

    /** Destroy: nothing to free. */
    @Override
    public void destroy() {
    }

    @Override
    public String getAdvertiser() {
        return advertiser;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public Icon getIcon() {
        return icon;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public Double getStarRating() {
        return stars;
    }

    @Override
    public String getStore() {
        return store;
    }

    /** A native ad's icon image. */
    public static class Icon extends NativeAd.Image {
        private final Drawable drawable;

        public Icon(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public Drawable getDrawable() {
            return drawable;
        }
    }
}
