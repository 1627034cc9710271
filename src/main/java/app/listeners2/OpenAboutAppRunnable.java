/*
 * Deferred action posted by DrawerGroupClickListener for the "About App" entry. When run, it
 * starts AboutApplicationActivity from MainActivity with a plain intent that carries no extras.
 */
package app.listeners2;

import android.content.Intent;

import era.com.statusdownloader.MainActivity;
import era.com.statusdownloader.aboutApplication.AboutApplicationActivity;

public final class OpenAboutAppRunnable implements Runnable {
    public final MainActivity activity;

    public OpenAboutAppRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        mainActivity.startActivity(new Intent(mainActivity, AboutApplicationActivity.class));
    }
}
