package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.StandInPosting;

/**
 * Stand-in for Google Mobile Ads' RewardedAd: there is no ad service here; any non-empty ad unit
 * id loads, and showing reports showed, impression, the reward and dismissed on the main looper.
 */
public class RewardedAd {
    private FullScreenContentCallback callback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback loadCallback) {
        StandInPosting.postLoad(StandInPosting.mainHandler(), adUnitId,
                () -> loadCallback.onAdLoaded(new RewardedAd()), loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        Runnable reward = listener == null ? null
                : () -> listener.onUserEarnedReward(new RewardItem() { });
        StandInPosting.postShow(callback, reward);
    }
}
