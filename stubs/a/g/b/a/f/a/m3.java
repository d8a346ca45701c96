package a.g.b.a.f.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for the ads SDK's wrapper of a native-ad-loaded listener, registered on u12. Loads
 * never fill, so the listener is not kept.
 */
public class m3 {
    public m3(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
