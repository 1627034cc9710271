/*
 * Handles the AppUpdateInfo answer during SplashActivity startup. An available update of an
 * allowed type goes to the AppUpdateManager flow. Otherwise the install status decides whether to
 * post a delayed launch of the main activity, show a wait toast, or only log.
 */
package app.listeners2;

import android.content.IntentSender;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import era.com.statusdownloader.SplashActivity;

public class InstallStatusListener implements OnSuccessListener<AppUpdateInfo> {
    public final SplashActivity activity;

    public InstallStatusListener(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    @Override
    public void onSuccess(AppUpdateInfo updateInfo) {
        Log.d("onSuccess", "onSuccessYEs");
        // When updateAvailability() is 2 and a flexible update (type 0) is allowed, the update flow
        // starts and the method returns, skipping the installStatus() checks.
        if (updateInfo.updateAvailability() == 2) {
            // If this type is not allowed, control falls through to the install status checks
            // below.
            if (updateInfo.isUpdateTypeAllowed(0)) {
                try {
                    SplashActivity splashActivity = this.activity;
                    // updateRequestCode is the request code under which the flow's result comes
                    // back to the activity.
                    splashActivity.appUpdateManager.startUpdateFlowForResult(updateInfo, 0, splashActivity, splashActivity.updateRequestCode);
                    return;
                } catch (IntentSender.SendIntentException e) {
                    Log.d("SendIntentException", "ignored");
                    // If the flow cannot be launched, startup is not blocked: the main activity
                    // opens at once.
                    SplashActivity.launchMainActivity(this.activity);
                    return;
                }
            }
        }
        // installStatus() == 11 and any unlisted value only log.
        if (updateInfo.installStatus() == 11) {
            Log.d("InstallStatus", "DOWNLOADED");
        } else if (updateInfo.installStatus() == 4) {
            // Statuses 4 and 0 both end in launchMainActivity after 500 ms on the main looper,
            // each through its own runnable.
            new Handler(this.activity.getMainLooper()).postDelayed(new DelayedStartupRunnable(this), 500);
        } else if (updateInfo.installStatus() == 0) {
            new Handler(this.activity.getMainLooper()).postDelayed(new DelayedStartupRetryRunnable(this), 500);
        } else if (updateInfo.installStatus() == 3) {
            Toast.makeText(this.activity, "Please Wait app is installing...", Toast.LENGTH_SHORT).show();
        } else {
            Log.d("InstallStatus", "DOWNLOADED");
        }
    }
}
