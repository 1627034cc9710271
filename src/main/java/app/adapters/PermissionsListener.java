/*
 * Receives the storage-permission report requested by HomeAdapter and opens either the status
 * screen or the cleaner screen for the chosen messenger. When every permission is granted,
 * openCleaner picks the activity and isWhatsApp picks the extras; otherwise a toast is shown.
 * Separately from that, a permanent denial of any permission brings up a dialog whose buttons open
 * the app settings or just close it. Rationale callbacks simply continue the request.
 */
package app.adapters;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import era.com.statusdownloader.R;
import era.com.statusdownloader.status.WhatsAppStatusActivity;
import era.com.statusdownloader.whatsAppCleaner.CleanerMainActivity;

import java.util.List;

public class PermissionsListener implements MultiplePermissionsListener {

    public final boolean openCleaner;
    public final boolean isWhatsApp;
    public final HomeAdapter adapter;

    /**
     * Parameter order is openCleaner, then isWhatsApp; HomeAdapter.requestPermissions passes its
     * flags in this order.
     */
    public PermissionsListener(HomeAdapter homeAdapter, boolean openCleaner, boolean isWhatsApp) {

        this.adapter = homeAdapter;
        this.openCleaner = openCleaner;
        this.isWhatsApp = isWhatsApp;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {

        if (report.areAllPermissionsGranted()) {
            Log.d("permissionGranted", "permissionGranted");
            Intent intent = null;
            if (!this.openCleaner) {
                intent = new Intent(this.adapter.context, WhatsAppStatusActivity.class);
            } else {
                intent = new Intent(this.adapter.context, CleanerMainActivity.class);
            }

            // Example: isWhatsApp true sends the string "true" and type whats_app, and false sends
            // "false" and whats_app_business. The flag travels as a String, so receivers must read
            // it with getStringExtra and compare text.
            String type;
            if (this.isWhatsApp) {
                intent.putExtra("isWhatsApp", "true");
                intent.putExtra("title", "WhatsApp Status");
                type = "whats_app";
            } else {
                intent.putExtra("isWhatsApp", "false");
                intent.putExtra("title", "WhatsApp Business Status");
                type = "whats_app_business";
            }

            intent.putExtra("type", type);

            this.adapter.context.startActivity(intent);

        } else {
            Toast.makeText(this.adapter.context, "Permission Are Required !", Toast.LENGTH_SHORT).show();
        }

        // check for permanent denial of any permission
        if (report.isAnyPermissionPermanentlyDenied()) {
            // a permission is denied permanently, offer to open the app settings
            HomeAdapter homeAdapter = this.adapter;
            // This check is not an else of the grant check, so the dialog can follow the toast in
            // the same callback. After a full grant no permission is denied, so the dialog is not
            // shown then.
            AlertDialog.Builder builder = new AlertDialog.Builder(homeAdapter.context);
            builder.setTitle(homeAdapter.context.getString(R.string.dialog_permission_title));
            String message = homeAdapter.context.getString(R.string.dialog_permission_message);
            builder.setMessage(message);
            String positiveText = homeAdapter.context.getString(R.string.go_to_settings);
            OpenSettingsListener settingsListener = new OpenSettingsListener(homeAdapter);
            builder.setPositiveButton(positiveText, settingsListener);
            builder.setNegativeButton(homeAdapter.context.getString(android.R.string.cancel), CancelDialogListener.instance);
            builder.show();
        }

    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // No rationale is shown; the system is asked again.
        token.continuePermissionRequest();

    }


}
