package com.google.android.play.core.appupdate;

/**
 * Stand-in for Play's answer on an update: availability 1 is none, 2 is available, 3 is an update
 * in progress. The store here allows an update whenever one is available or in progress.
 */
public class AppUpdateInfo {
    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        return updateAvailability == 2 || updateAvailability == 3;
    }
}
