package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad listener. Ads are not rebuilt here: nothing ever loads, so none
 * of these is called by the stand-ins; subclasses override the ones they care about.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
