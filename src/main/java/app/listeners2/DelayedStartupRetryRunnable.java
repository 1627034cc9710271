package app.listeners2;

import era.com.statusdownloader.SplashActivity;

/**
 * Posted 500 ms after InstallStatusListener sees installStatus() return 0. It acts like
 * DelayedStartupRunnable.
 */
public class DelayedStartupRetryRunnable implements Runnable {
    public final InstallStatusListener installListener;

    public DelayedStartupRetryRunnable(InstallStatusListener installStatusListener){
        this.installListener = installStatusListener;
    }

    @Override
    public void run() {
        SplashActivity.launchMainActivity(this.installListener.activity);
    }
}
