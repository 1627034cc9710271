/*
 * Success callback that starts the AppUpdateManager flow for an AppUpdateInfo result with one
 * specific availability value. It uses update type 0 and the activity's updateRequestCode, the
 * same request code InstallStatusListener passes for its own flow.
 */
package app.listeners2;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.OnSuccessListener;

import era.com.statusdownloader.SplashActivity;

public final class StartUpdateFlowListener implements OnSuccessListener<AppUpdateInfo> {
    public final SplashActivity activity;

    public StartUpdateFlowListener(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        SplashActivity splashActivity = this.activity;
        // Acts only when updateAvailability() returns 3. A null appUpdateManager makes this a no-op.
        if (updateInfo.updateAvailability() == 3) {
            AppUpdateManager updateManager = splashActivity.appUpdateManager;
            if (updateManager != null) {
                try {
                    updateManager.startUpdateFlowForResult(updateInfo, 0, splashActivity, splashActivity.updateRequestCode);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
