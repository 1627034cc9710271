/*
 * Receives live install state updates for SplashActivity. For one status it copies download
 * progress into the activity's progress bar. For another it shows the install snackbar and, if the
 * download dialog is open, reveals the install text wired to CancelUpdateClickListener.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import era.com.statusdownloader.SplashActivity;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final SplashActivity activity;

    public InstallStateListener(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        SplashActivity splashActivity = this.activity;
        // When installStatus() returns 2, the bar's max comes from totalBytesToDownload() and its
        // position from bytesDownloaded().
        if (installState.installStatus() == 2) {
            // A null progressBar skips the update. Example: a total of 2000000 bytes with 500000
            // downloaded leaves the bar a quarter full.
            ProgressBar progressBar = splashActivity.progressBar;
            if (progressBar != null) {
                progressBar.setMax(Integer.parseInt(String.valueOf(installState.totalBytesToDownload())));
                splashActivity.progressBar.setProgress(Integer.parseInt(String.valueOf(installState.bytesDownloaded())));
            }
        }
        if (installState.installStatus() == 11) {
            splashActivity.showInstallSnackbar();
            Dialog dialog = splashActivity.downloadDialog;
            // Without an open dialog and a non-null installText, only the snackbar appears, and
            // the text and its click handler stay untouched.
            if (dialog != null && splashActivity.installText != null && dialog.isShowing()) {
                splashActivity.installText.setVisibility(View.VISIBLE);
                splashActivity.installText.setOnClickListener(new CancelUpdateClickListener(splashActivity));
            }
        }
    }
}
