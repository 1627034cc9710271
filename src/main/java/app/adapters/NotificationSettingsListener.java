/*
 * Handles the OK button of the notification-access dialog by opening the system
 * notification-listener settings and then closing the dialog. If the settings screen cannot be
 * started, a toast is shown instead, and the dialog is dismissed either way.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public class NotificationSettingsListener implements View.OnClickListener {

    public final HomeAdapter adapter;
    public final Dialog dialog;

    public NotificationSettingsListener(HomeAdapter homeAdapter, Dialog dialog) {
        this.adapter = homeAdapter;

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            this.adapter.context.startActivity(intent);
            // Reached only if startActivity returned normally.
            this.adapter.prefs.permissionRequested = true;
        } catch (Exception e) {
            Toast.makeText(this.adapter.context, "Can't perform action", Toast.LENGTH_SHORT).show();
        }

        this.dialog.dismiss();
    }
}
