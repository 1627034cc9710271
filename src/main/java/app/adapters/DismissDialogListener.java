package app.adapters;

import android.app.Dialog;
import android.view.View;

import app.util.AppHelper;

/**
 * Cancel button of the notification-access dialog. It dismisses the dialog before calling
 * AppHelper.onNotificationAccessDeclined with "false".
 */
public class DismissDialogListener implements View.OnClickListener {

    public final HomeAdapter adapter;
    public final Dialog dialog;

    public DismissDialogListener(HomeAdapter homeAdapter, Dialog dialog) {
        this.adapter = homeAdapter;

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        AppHelper.onNotificationAccessDeclined(this.adapter.context, "false");
    }
}
