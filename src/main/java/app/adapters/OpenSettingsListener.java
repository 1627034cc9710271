/*
 * Positive button of the permanent-denial dialog: it closes the dialog, then opens the system
 * app-details screen for this app, where permissions can be granted by hand.
 */
package app.adapters;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class OpenSettingsListener implements DialogInterface.OnClickListener {

    public final HomeAdapter adapter;

    public OpenSettingsListener(HomeAdapter homeAdapter) {
        this.adapter = homeAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds the package:<name> URI that this settings action reads.
        Uri uri = Uri.fromParts("package", this.adapter.context.getPackageName(), null);
        intent.setData(uri);
        this.adapter.context.startActivity(intent);
    }
}
