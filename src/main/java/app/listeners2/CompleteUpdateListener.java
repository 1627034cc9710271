package app.listeners2;

import era.com.statusdownloader.SplashActivity;

import java.util.Objects;

public final class CompleteUpdateListener implements c.d.b.d.a.h.b_2 {
    public final SplashActivity activity;

    public CompleteUpdateListener(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    @Override
    public final void a(Object obj) {
        SplashActivity splashActivity = this.activity;
        c.d.b.d.a.a.a_2 updateInfo = (c.d.b.d.a.a.a_2) obj;
        Objects.requireNonNull(splashActivity);
        // Only l() == 11 shows the install snackbar. Every other value does nothing.
        if (updateInfo.l() == 11) {
            splashActivity.showInstallSnackbar();
        }
    }
}
