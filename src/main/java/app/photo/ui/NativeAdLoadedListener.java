/*
 * Swaps a newly loaded native ad into the editor. The old ad is released, and the new one is bound
 * into an inflated ad view placed in the placeholder frame. The banner is then hidden and the
 * native container shown.
 */
package app.photo.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.galsania.photocollage.Activity_Select_Editor;
import com.galsania.photocollage.R;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Activity_Select_Editor editor;

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        UnifiedNativeAd previousAd = editor.currentNativeAd;
        // The previous ad is destroyed before the field is overwritten, since no reference to
        // it remains afterwards.
        if (previousAd != null) {
            previousAd.destroy();
        }
        editor.currentNativeAd = ad;
        FrameLayout adLayout = (FrameLayout) editor.findViewById(R.id.fl_adplaceholder);
        // The view is inflated without a parent, so addView below supplies its layout parameters.
        // populateNativeAd fills it before it is attached.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) editor.getLayoutInflater().inflate(R.layout.ad_unified, null);
        editor.populateNativeAd(ad, adView);
        // Clearing the frame first keeps exactly one ad view in it when ads load more than once.
        adLayout.removeAllViews();
        adLayout.addView(adView);
        editor.bannerView.setVisibility(View.GONE);
        editor.nativeAdContainer.setVisibility(View.VISIBLE);
    }

    public NativeAdLoadedListener(Activity_Select_Editor editor) {
        this.editor = editor;
    }
}
