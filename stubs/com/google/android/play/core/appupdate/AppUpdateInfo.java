/* Stand-in for Play's in-app update (an app store, not rebuilt here): only the members the app calls. It answers "no update available"; only a test's own call (FakeAppUpdateManager) makes an update available. */
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;

    public AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    /** 1 UPDATE_NOT_AVAILABLE, 2 UPDATE_AVAILABLE. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** 0 UNKNOWN, 11 DOWNLOADED. */
    public int installStatus() {
        return installStatus;
    }

    /** Both types (0 FLEXIBLE, 1 IMMEDIATE) are allowed whenever an update is available. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        // The argument is ignored here, whereas Play answers separately for each update type.
        return updateAvailability == 2;
    }
}
