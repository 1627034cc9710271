/*
 * Opens a confirmation dialog when the media grid's primary floating button is tapped. Each tap
 * builds a new Dialog and stores it in the adapter's alertDialog field. The cancel and OK
 * listeners find it there to close it, and the OK listener reads the selection callback from this
 * object.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import era.com.statusdownloader.R;

public class MediaAlertClickListener implements View.OnClickListener {
     public final MediaGridAdapter adapter;
     public final Context context;
     public final MediaGridAdapter.MediaSelectionListener selectionCallback;



    public MediaAlertClickListener(MediaGridAdapter adapter, Context context, MediaGridAdapter.MediaSelectionListener selectionCallback) {
        this.adapter = adapter;
        this.context = context;
        this.selectionCallback = selectionCallback;
    }

    @Override
    public void onClick(View v) {

        //load custom dialog
        adapter.alertDialog = new Dialog(context);


        if(adapter.alertDialog !=null) {


            adapter.alertDialog.setContentView(R.layout.alert_dialog);



            // The buttons are looked up after show(). Both ids must exist in alert_dialog, or the
            // listener setup below throws.
            adapter.alertDialog.show();


            final TextView cancel_button,ok_button;
            cancel_button=adapter.alertDialog.findViewById(R.id.cancel_button);

            ok_button=adapter.alertDialog.findViewById(R.id.ok_button);

            //button for cancelling selection
            cancel_button.setOnClickListener(new MediaAlertCancelListener(this));




            // button for confirming selection
            ok_button.setOnClickListener(new MediaAlertOkListener(this));






            // Gives the dialog a transparent window background and the full screen width, with its
            // height fitted to the content.
            adapter.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            adapter.alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        }
    }
}
