package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's interstitial ad (not rebuilt): it never loads, so it is never
 * loaded or loading and there is nothing to show. Its unit id and listener are not kept.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    /** Never. */
    public boolean isLoaded() {
        return false;
    }

    /** Never. */
    public boolean isLoading() {
        return false;
    }

    /** Load: never fills. */
    public void loadAd(AdRequest request) {
    }

    /** Show: there is nothing to show. */
    public void show() {
    }
}
