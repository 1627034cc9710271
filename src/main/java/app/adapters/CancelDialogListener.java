/*
 * Shared stateless dialog button handler that only cancels the dialog it was clicked in; the one
 * static instance can be reused.
 */
package app.adapters;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public static final CancelDialogListener instance = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
