/*
 * Closes the media adapter's confirmation dialog when cancel is tapped and leaves the selected
 * items as they are; it does nothing if the adapter's context or dialog is null.
 */
package app.adapters;

import android.view.View;

public class MediaAlertCancelListener implements View.OnClickListener {
    public final MediaAlertClickListener parent;

    public MediaAlertCancelListener(final MediaAlertClickListener parent) {
        this.parent = parent;
    }


    @Override
    public void onClick(View v) {


        if (parent.adapter.context != null) {
            if (parent.adapter.alertDialog != null)
                parent.adapter.alertDialog.cancel();
        }
    }
}
