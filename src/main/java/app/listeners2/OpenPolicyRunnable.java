/*
 * Posted by DrawerGroupClickListener 250 ms after a "Privacy Policy" tap. It starts
 * WhatsAppWebActivity with type "policy", and that extra is the only thing that sets it apart from
 * the about-us and terms runnables.
 */
package app.listeners2;

import android.content.Intent;

import era.com.statusdownloader.MainActivity;
import era.com.statusdownloader.whatsAppWeb.WhatsAppWebActivity;

public final class OpenPolicyRunnable implements Runnable {
    public final MainActivity activity;

    public OpenPolicyRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intent intent = new Intent(mainActivity, WhatsAppWebActivity.class);
        intent.putExtra("type", "policy");
        mainActivity.startActivity(intent);
    }
}
