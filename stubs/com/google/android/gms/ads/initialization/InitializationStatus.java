package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' InitializationStatus: there are no adapters here, so it holds nothing. */
public interface InitializationStatus {
}
