package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.StandInPosting;

/**
 * Stand-in for Google Mobile Ads' MobileAds: there is no ad service here; initialisation always
 * completes, and the ad inspector only "opens" (and closes at once) for a test device.
 */
public final class MobileAds {
    private static RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        InitializationStatus status = new InitializationStatus() { };
        StandInPosting.post(() -> listener.onInitializationComplete(status));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        if (listener == null) {
            return;
        }
        RequestConfiguration configuration = requestConfiguration;
        boolean testDevice = configuration != null && !configuration.getTestDeviceIds().isEmpty();
        AdInspectorError error = testDevice
                ? null : new AdInspectorError(2, "The device is not in test mode");
        StandInPosting.post(() -> listener.onAdInspectorClosed(error));
    }
}
