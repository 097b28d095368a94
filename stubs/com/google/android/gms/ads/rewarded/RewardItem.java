package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' RewardItem: the app reads nothing from it. */
public interface RewardItem {
}
