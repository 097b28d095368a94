package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdInspectorError: the error the ad inspector reports. */
public class AdInspectorError extends AdError {
    public AdInspectorError(int code, String message) {
        super(code, message);
    }
}
