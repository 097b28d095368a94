package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the User Messaging Platform's UserMessagingPlatform: there is no consent server
 * here, so no form is ever required or shown; each form call reports a dismissal without error.
 */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    /** The consent information of the context's application. */
    public static ConsentInformation getConsentInformation(Context context) {
        Context app = context.getApplicationContext();
        return new ConsentInformation(app != null ? app : context);
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        postDismissed(listener);
    }

    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        postDismissed(listener);
    }

    private static void postDismissed(ConsentForm.OnConsentFormDismissedListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
        }
    }
}
