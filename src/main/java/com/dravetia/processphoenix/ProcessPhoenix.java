package com.dravetia.processphoenix;

import android.content.Context;
import android.content.Intent;

/**
 * Restarts the app in a fresh process, so that no native state of this one reaches the next
 * launch.
 */
public final class ProcessPhoenix {
    private ProcessPhoenix() {}

    /**
     * Starts the package's launch activity as a new, cleared task, then ends this process.
     */
    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
