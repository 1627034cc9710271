/*
 * Success callback for an AppUpdateInfo query that checks the reported install status and, on a
 * match, has SplashActivity show its install snackbar. InstallStateListener reaches the same
 * snackbar from live state updates, and this listener covers a status queried on demand.
 */
package app.listeners2;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import era.com.statusdownloader.SplashActivity;

public final class CompleteUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public final SplashActivity activity;

    public CompleteUpdateListener(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        SplashActivity splashActivity = this.activity;
        // Only installStatus() == 11 shows the install snackbar. Every other value does nothing.
        if (updateInfo.installStatus() == 11) {
            splashActivity.showInstallSnackbar();
        }
    }
}
