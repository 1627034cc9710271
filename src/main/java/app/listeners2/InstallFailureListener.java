/*
 * Play Core task failure callback that ignores both the SplashActivity passed in and the
 * exception, and only logs a fixed message.
 */
package app.listeners2;

import android.util.Log;

import com.google.android.play.core.tasks.OnFailureListener;

import era.com.statusdownloader.SplashActivity;

public class InstallFailureListener implements OnFailureListener {
    public InstallFailureListener(SplashActivity splashActivity){
    }

    @Override
    public void onFailure(Exception exc) {
        Log.d("onFailure", "onFailure");
    }
}
