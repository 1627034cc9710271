package app.listeners2;

import android.util.Log;

import era.com.statusdownloader.SplashActivity;

/**
 * Logs every failure and nothing more. The constructor argument is not kept.
 */
public class InstallFailureListener implements c.d.b.d.a.h.a_2 {
    public InstallFailureListener(SplashActivity splashActivity){
    }

    @Override
    public void b(Exception exc) {
        Log.d("onFailure", "onFailure");
    }
}
