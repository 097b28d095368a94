package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' OnAdInspectorClosedListener. */
public interface OnAdInspectorClosedListener {
    /** Called when the inspector closes; error is null when there was none. */
    void onAdInspectorClosed(AdInspectorError error);
}
