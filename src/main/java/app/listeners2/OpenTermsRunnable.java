/*
 * Posted 250 ms after a "Terms & Conditions" tap. It starts WhatsAppWebActivity with type
 * "terms_condition", which is its only difference from OpenPolicyRunnable and OpenAboutUsRunnable.
 */
package app.listeners2;

import android.content.Intent;

import era.com.statusdownloader.MainActivity;
import era.com.statusdownloader.whatsAppWeb.WhatsAppWebActivity;

public final class OpenTermsRunnable implements Runnable {
    public final MainActivity activity;

    public OpenTermsRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intent intent = new Intent(mainActivity, WhatsAppWebActivity.class);
        intent.putExtra("type", "terms_condition");
        mainActivity.startActivity(intent);
    }
}
