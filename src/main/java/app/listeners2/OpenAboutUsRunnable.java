/*
 * Deferred action posted by DrawerGroupClickListener for "About Us". It opens WhatsAppWebActivity
 * with type "about_us", the same activity that the policy and terms runnables open with other type
 * values.
 */
package app.listeners2;

import android.content.Intent;

import era.com.statusdownloader.MainActivity;
import era.com.statusdownloader.whatsAppWeb.WhatsAppWebActivity;

public final class OpenAboutUsRunnable implements Runnable {
    public final MainActivity activity;

    public OpenAboutUsRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intent intent = new Intent(mainActivity, WhatsAppWebActivity.class);
        intent.putExtra("type", "about_us");
        mainActivity.startActivity(intent);
    }
}
