package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play's in-app update manager, an app-store service that can't be had here. The
 * store answers that no update is available (1); only a test's own call to setStoreAnswer
 * changes that.
 */
public class AppUpdateManager {
    private static int storeAvailability = 1;
    private static Exception storeFailure = null;

    /**
     * For tests: the availability that later answers carry, or, when failure is not null, the
     * failure that they end with.
     */
    public static void setStoreAnswer(int updateAvailability, Exception failure) {
        storeAvailability = updateAvailability;
        storeFailure = failure;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        if (storeFailure != null) {
            return Tasks.forException(storeFailure);
        }
        return Tasks.forResult(new AppUpdateInfo(storeAvailability));
    }

    /**
     * Opens the store's update screen for a result; false when that type of update isn't allowed.
     */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        if (!info.isUpdateTypeAllowed(updateType)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))
                .setPackage("com.android.vending");
        activity.startActivityForResult(intent, requestCode);
        return true;
    }
}
