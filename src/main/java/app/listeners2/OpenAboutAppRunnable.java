package app.listeners2;

import android.content.Intent;

import era.com.statusdownloader.MainActivity;
import era.com.statusdownloader.aboutApplication.AboutApplicationActivity;

import java.util.Objects;

/**
 * Posted 250 ms after a click on the "About App" drawer group.
 */
public final class OpenAboutAppRunnable implements Runnable {
    public final MainActivity activity;

    public OpenAboutAppRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        // Throws NullPointerException before starting anything if the activity is null.
        Objects.requireNonNull(mainActivity);
        mainActivity.startActivity(new Intent(mainActivity, AboutApplicationActivity.class));
    }
}
