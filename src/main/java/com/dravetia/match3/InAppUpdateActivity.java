package com.dravetia.match3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/**
 * Activity launched by {@link Match3FirebaseMessagingService} when the user taps
 * the new-levels notification and the installed app version is older than the
 * one the message requires.
 *
 * It starts the in-app update flow when possible and otherwise opens the
 * Play Store listing of the app.
 */
public class InAppUpdateActivity extends Activity {
    /**
     * onActivityResult never compares this code, so any result delivered to this activity is
     * handled as the update's result.
     */
    private static final int UPDATE_REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUpdateManager manager = AppUpdateManagerFactory.create(this);
        manager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            int updateAvailability = appUpdateInfo.updateAvailability();
            if (updateAvailability == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
                try {
                    // Update available and allowed: start the update flow
                    manager.startUpdateFlowForResult(appUpdateInfo, 1, this, UPDATE_REQUEST_CODE);
                    return;
                } catch (Exception e) {
                    // fall back to the store listing below
                }
            }
            // An update is already in progress: resume it
            else if (updateAvailability == 3) {
                try {
                    // Resuming uses the same call as starting. If it fails, the activity just
                    // closes without opening the store listing.
                    manager.startUpdateFlowForResult(appUpdateInfo, 1, this, UPDATE_REQUEST_CODE);
                    return;
                } catch (Exception e) {
                    finish();
                    return;
                }
            }
            // No in-app update possible: open the store listing
            openStoreFallback();
        }).addOnFailureListener(e -> openStoreFallback());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK relaunches the game. RESULT_OK only closes this
        // activity.
        if (resultCode != RESULT_OK) {
            // The update was canceled or failed: launch the game.
            startActivity(new Intent(this, Match3.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        finish();
    }

    /**
     * Tries the market: scheme first and falls back to the web listing when no app handles it. The
     * activity finishes either way.
     */
    private void openStoreFallback() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        finish();
    }
}
