/*
 * Click handler that asks SplashActivity's AppUpdateManager to complete an update. Unlike
 * CancelUpdateClickListener, it leaves the download dialog alone.
 */
package app.listeners2;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

import era.com.statusdownloader.SplashActivity;

public final class CompleteUpdateClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public CompleteUpdateClickListener(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUpdateManager updateManager = this.activity.appUpdateManager;
        // With a null manager the click does nothing.
        if (updateManager != null) {
            updateManager.completeUpdate();
        }
    }
}
