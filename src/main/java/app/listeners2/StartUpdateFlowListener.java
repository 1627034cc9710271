package app.listeners2;

import android.content.IntentSender;

import era.com.statusdownloader.SplashActivity;

import java.util.Objects;

public final class StartUpdateFlowListener implements c.d.b.d.a.h.b_2 {
    public final SplashActivity activity;

    public StartUpdateFlowListener(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    @Override
    public final void a(Object obj) {
        SplashActivity splashActivity = this.activity;
        c.d.b.d.a.a.a_2 updateInfo = (c.d.b.d.a.a.a_2) obj;
        Objects.requireNonNull(splashActivity);
        // Acts only when o() returns 3. A null appUpdateManager makes this a no-op.
        if (updateInfo.o() == 3) {
            c.d.b.d.a.a.b_2 updateManager = splashActivity.appUpdateManager;
            if (updateManager != null) {
                try {
                    updateManager.e(updateInfo, 0, splashActivity, splashActivity.updateRequestCode);
                } catch (IntentSender.SendIntentException e) {
                    // The failure is printed and dropped, and no retry is scheduled.
                    e.printStackTrace();
                }
            }
        }
    }
}
