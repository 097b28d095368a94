package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.StandInPosting;

/**
 * Stand-in for Google Mobile Ads' AdView: there is no ad service here; an empty view that takes
 * its ad size, and whose loads succeed for any non-empty ad unit id (answered on the main looper).
 */
public class AdView extends ViewGroup {
    private final Handler handler = StandInPosting.mainHandler();
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request argument is ignored, and with no listener set nothing is loaded at all, whereas
     * the real AdView still fetches and shows an ad without a listener.
     */
    public void loadAd(AdRequest request) {
        AdListener listener = adListener;
        if (destroyed || listener == null) {
            return;
        }
        StandInPosting.postLoad(handler, adUnitId, listener::onAdLoaded, listener::onAdFailedToLoad);
    }

    /** Drops the answers still pending; later loads answer nothing. */
    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = adSize.getWidth() == AdSize.FULL_WIDTH
                ? MeasureSpec.getSize(widthMeasureSpec) : toPixels(adSize.getWidth(), metrics);
        int heightDp = adSize.getHeight();
        if (heightDp == AdSize.AUTO_HEIGHT) {
            float screenHeightDp = metrics.heightPixels / metrics.density;
            heightDp = screenHeightDp <= 400 ? 32 : screenHeightDp <= 720 ? 50 : 90;
        }
        setMeasuredDimension(width, toPixels(heightDp, metrics));
    }

    private static int toPixels(int dp, DisplayMetrics metrics) {
        return Math.round(dp * metrics.density);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
