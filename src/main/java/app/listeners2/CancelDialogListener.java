/*
 * Dialog button handler that cancels whichever dialog it is attached to. It keeps no fields, so
 * the one shared instance can serve any number of dialogs.
 */
package app.listeners2;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener instance = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
