/*
 * Reacts to a choice in a dialog of target apps by opening a send link in the matching app
 * package; the link carries the phone number and the URL-encoded message. The ACTION_VIEW intent
 * is pinned to that package and started only when it resolves. Any exception is printed, and then
 * the dialog is dismissed.
 */
package era.com.statusdownloader.sendmessage;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import era.com.statusdownloader.directMessage.DirectMessageActivity;

import java.net.URLEncoder;

public class WhatsAppSendListener implements DialogInterface.OnClickListener {

    public final DirectMessageActivity activity;
    public final String[] items;
    public final String phoneNumber;
    public final String messageText;
    public final PackageManager packageManager;


    public WhatsAppSendListener(DirectMessageActivity activity,
                                String[] items,
                                String phoneNumber,
                                String messageText,
                                PackageManager packageManager) {
        this.activity = activity;
        this.items = items;
        this.phoneNumber = phoneNumber;
        this.messageText = messageText;
        this.packageManager = packageManager;
    }

    /**
     * items[i] is compared with exact string equality. A label that matches neither branch skips
     * the launch and is only logged before the dialog is dismissed.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // i is the index of the selected item
        if (items[i].equals("Whats App")) {

            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            try {
                // URLEncoder applies form encoding with UTF-8, so "hi there" becomes "hi+there";
                // the phone number is appended as given.
                String url = "https://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + URLEncoder.encode(messageText, "UTF-8");
                sendIntent.setPackage("com.whatsapp");
                sendIntent.setData(Uri.parse(url));
                // resolveActivity returns null when no activity in the pinned package handles the
                // intent, so nothing is started and no message is shown.
                if (sendIntent.resolveActivity(packageManager) != null) {
                    activity.startActivity(sendIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (items[i].equals("WhatsApp Business")) {

            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            try {
                String url = "https://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + URLEncoder.encode(messageText, "UTF-8");
                sendIntent.setPackage("com.whatsapp.w4b");
                sendIntent.setData(Uri.parse(url));
                if (sendIntent.resolveActivity(packageManager) != null) {
                    activity.startActivity(sendIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d("selectedItem", "" + items[i]);

        // Dismiss the dialog
        dialogInterface.dismiss();
    }
}
