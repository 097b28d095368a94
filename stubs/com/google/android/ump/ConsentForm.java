package com.google.android.ump;

/** Stand-in for the User Messaging Platform's ConsentForm: only its dismissal listener is used. */
public interface ConsentForm {
    /** Called when a form closes; formError is null when there was no error. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
