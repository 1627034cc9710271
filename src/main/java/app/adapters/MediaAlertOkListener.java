/*
 * Confirms the selection: it passes the adapter's own selectedItems stack to the selection
 * callback, then closes the dialog when the context and dialog are non-null.
 */
package app.adapters;

import android.view.View;

public class MediaAlertOkListener implements View.OnClickListener {
    public final MediaAlertClickListener parent;

    public MediaAlertOkListener(final MediaAlertClickListener parent) {
        this.parent = parent;
    }


    @Override
    public void onClick(View v) {



        // hand the selected items to the caller

        parent.selectionCallback.onSelectionDone(parent.adapter.selectedItems);


        if (parent.adapter.context != null) {
            if (parent.adapter.alertDialog != null)
                parent.adapter.alertDialog.cancel();
        }


    }
}
