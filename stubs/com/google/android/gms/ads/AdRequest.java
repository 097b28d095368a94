package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest: there is no ad service here, so a request carries nothing. */
public class AdRequest {
    private AdRequest() {
    }

    /** Stand-in for AdRequest.Builder. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
