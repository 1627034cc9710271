package app.listeners2;

import android.app.Dialog;
import android.widget.ProgressBar;

import com.google.android.play.core.install.InstallState;

import era.com.statusdownloader.SplashActivity;

import java.util.Objects;

public final class InstallStateListener implements c.d.b.d.a.f.a_2 {
    public final SplashActivity activity;

    public InstallStateListener(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    @Override
    public final void a(Object obj) {
        SplashActivity splashActivity = this.activity;
        InstallState installState = (InstallState) obj;
        Objects.requireNonNull(splashActivity);
        // When c() returns 2, the bar's max comes from e() and its position from a().
        if (installState.c() == 2) {
            ProgressBar progressBar = splashActivity.progressBar;
            if (progressBar != null) {
                // Both values must fit in an int. Anything above 2147483647 makes parseInt throw
                // NumberFormatException.
                progressBar.setMax(Integer.parseInt(String.valueOf(installState.e())));
                splashActivity.progressBar.setProgress(Integer.parseInt(String.valueOf(installState.a())));
            }
        }
        // For 11 the snackbar always shows. The cancel text is shown only over a dialog that is
        // showing.
        if (installState.c() == 11) {
            splashActivity.showInstallSnackbar();
            Dialog dialog = splashActivity.downloadDialog;
            if (dialog != null && splashActivity.installText != null && dialog.isShowing()) {
                // 0 == View.VISIBLE
                splashActivity.installText.setVisibility(0);
                // CancelUpdateClickListener needs downloadDialog to be non-null, which the check
                // above ensures.
                splashActivity.installText.setOnClickListener(new CancelUpdateClickListener(splashActivity));
            }
        }
    }
}
