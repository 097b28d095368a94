package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the User Messaging Platform's ConsentInformation: there is no consent server here,
 * so an update fails while the device has no network connection and otherwise finds that no
 * consent is required. The state is kept in the app's private
 * "consent_information" preferences, so it lasts across calls and app starts.
 */
public final class ConsentInformation {
    private static final String PREFS_NAME = "consent_information";
    private static final String KEY_STATUS = "privacy_options_requirement_status";
    private static final String KEY_CAN_REQUEST_ADS = "can_request_ads";

    /** Stand-in for ConsentInformation.PrivacyOptionsRequirementStatus. */
    public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    /** Stand-in for ConsentInformation.OnConsentInfoUpdateSuccessListener. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Stand-in for ConsentInformation.OnConsentInfoUpdateFailureListener. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Posts: offline, calls the failure listener; else stores "not required" and "ads allowed",
     * then calls the success listener.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener successListener,
            OnConsentInfoUpdateFailureListener failureListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) activity.getSystemService(
                    Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                if (failureListener != null) {
                    failureListener.onConsentInfoUpdateFailure(new FormError(2, "No network connection"));
                }
                return;
            }
            prefs.edit()
                    .putString(KEY_STATUS, PrivacyOptionsRequirementStatus.NOT_REQUIRED.name())
                    .putBoolean(KEY_CAN_REQUEST_ADS, true)
                    .apply();
            if (successListener != null) {
                successListener.onConsentInfoUpdateSuccess();
            }
        });
    }

    public boolean canRequestAds() {
        return prefs.getBoolean(KEY_CAN_REQUEST_ADS, false);
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        String name = prefs.getString(KEY_STATUS, null);
        for (PrivacyOptionsRequirementStatus status : PrivacyOptionsRequirementStatus.values()) {
            if (status.name().equals(name)) {
                return status;
            }
        }
        return PrivacyOptionsRequirementStatus.UNKNOWN;
    }
}
