package app.listeners2;

import android.content.IntentSender;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import era.com.statusdownloader.SplashActivity;

import java.util.Objects;

public class InstallStatusListener implements c.d.b.d.a.h.b_2 {
    public final SplashActivity activity;

    public InstallStatusListener(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    @Override // c.d.b.d.a.h.b_2
    public void a(Object obj) {
        c.d.b.d.a.a.a_2 updateInfo = (c.d.b.d.a.a.a_2) obj;
        Log.d("onSuccess", "onSuccessYEs");
        // When o() is 2 and j(c_2.c(0)) is non-null, the update flow starts and the method
        // returns, skipping the l() checks.
        if (updateInfo.o() == 2) {
            Objects.requireNonNull(this.activity);
            if (updateInfo.j(c.d.b.d.a.a.c_2.c(0)) != null) {
                try {
                    SplashActivity splashActivity = this.activity;
                    splashActivity.appUpdateManager.e(updateInfo, 0, splashActivity, splashActivity.updateRequestCode);
                    return;
                } catch (IntentSender.SendIntentException e) {
                    Log.d("SendIntentException", "ignored");
                    return;
                }
            }
        }
        // l() == 11 and any unlisted value only log.
        if (updateInfo.l() == 11) {
            Log.d("InstallStatus", "DOWNLOADED");
        } else if (updateInfo.l() == 4) {
            // Values 4 and 0 both call launchMainActivity 500 ms later on the main looper.
            new Handler(this.activity.getMainLooper()).postDelayed(new DelayedStartupRunnable(this), 500);
        } else if (updateInfo.l() == 0) {
            new Handler(this.activity.getMainLooper()).postDelayed(new DelayedStartupRetryRunnable(this), 500);
        } else if (updateInfo.l() == 3) {
            Objects.requireNonNull(this.activity);
            // 0 == Toast.LENGTH_SHORT
            Toast.makeText(this.activity, "Please Wait app is installing...", 0).show();
        } else {
            Log.d("InstallStatus", "DOWNLOADED");
        }
    }
}
