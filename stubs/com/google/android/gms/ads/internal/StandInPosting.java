package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.function.Consumer;

/**
 * Not a Google Mobile Ads class: the posting code shared by the ads stand-ins. There is no ad
 * service here, so every answer is made up at once and posted to the main looper.
 */
public final class StandInPosting {
    private StandInPosting() {
    }

    /** A new handler on the main looper. */
    public static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static void post(Runnable task) {
        mainHandler().post(task);
    }

    /** Posts onLoaded for a non-empty ad unit id, else onFailed with a missing-id error. */
    public static void postLoad(Handler handler, String adUnitId, Runnable onLoaded,
            Consumer<LoadAdError> onFailed) {
        if (adUnitId != null && !adUnitId.isEmpty()) {
            handler.post(onLoaded);
        } else {
            LoadAdError error = new LoadAdError(1, "Invalid request: missing ad unit id");
            handler.post(() -> onFailed.accept(error));
        }
    }

    /**
     * Posts, each as its own message and in this order: showed, impression, the reward (when
     * given) and dismissed. The callback may be null; the reward runs either way.
     */
    public static void postShow(FullScreenContentCallback callback, Runnable reward) {
        Handler handler = mainHandler();
        if (callback != null) {
            handler.post(callback::onAdShowedFullScreenContent);
            handler.post(callback::onAdImpression);
        }
        if (reward != null) {
            handler.post(reward);
        }
        if (callback != null) {
            handler.post(callback::onAdDismissedFullScreenContent);
        }
    }
}
