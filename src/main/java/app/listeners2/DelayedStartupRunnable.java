/*
 * Deferred startup step that holds the InstallStatusListener that posted it. When the main looper
 * runs it, it passes that listener's SplashActivity to the static launchMainActivity.
 */
package app.listeners2;

import era.com.statusdownloader.SplashActivity;

/**
 * Posted 500 ms after InstallStatusListener sees installStatus() return 4. It calls
 * launchMainActivity.
 */
public class DelayedStartupRunnable implements Runnable {
    public final InstallStatusListener installListener;

    public DelayedStartupRunnable(InstallStatusListener installStatusListener){
        this.installListener = installStatusListener;
    }

    @Override
    public void run() {
        SplashActivity.launchMainActivity(this.installListener.activity);
    }
}
