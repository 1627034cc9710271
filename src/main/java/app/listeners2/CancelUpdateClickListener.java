/*
 * Click handler that InstallStateListener attaches to the install text. It cancels the activity's
 * downloadDialog and then asks the AppUpdateManager to complete the pending update.
 */
package app.listeners2;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

import era.com.statusdownloader.SplashActivity;

public class CancelUpdateClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public CancelUpdateClickListener(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.downloadDialog.cancel();
        AppUpdateManager updateManager = this.activity.appUpdateManager;
        // With a null manager, the click only cancels the dialog.
        if (updateManager != null) {
            updateManager.completeUpdate();
        }
    }
}
