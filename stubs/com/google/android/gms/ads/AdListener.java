package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener: banner events, all ignored by default. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
