/*
 * Runnable whose constructor ignores the SplashActivity it receives and whose run does nothing.
 */
package app.listeners2;

import era.com.statusdownloader.SplashActivity;

public class EmptyRunnable implements Runnable {
    public EmptyRunnable(SplashActivity splashActivity){
    }

    @Override
    public void run() {
    }
}
