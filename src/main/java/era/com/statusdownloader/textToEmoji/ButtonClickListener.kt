/*
 * Runs a click action on the text in the activity's tvTextureSize view, chosen by the kind given
 * at construction. The listener keeps no state beyond kind and target and reads the view's current
 * text on every click. The copy and share actions check for empty text and show a toast instead of
 * acting. Any kind other than 0 to 3 makes onClick throw NullPointerException.
 */
package era.com.statusdownloader.textToEmoji

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import era.com.statusdownloader.R

/**
 * kind selects the action: 1 copies, 2 clears and 3 shares the result text of target.
 */
internal class ButtonClickListener(private val kind: Int, private val target: TextToEmojiKTActivity) : View.OnClickListener {


    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Only reads the current text; nothing else is done with it.
                val originText = this.target.tvTextureSize!!.text.toString()
                originText.length
            }

            1 -> {
                val theInput = this.target.tvTextureSize!!

                val otext = theInput.text.toString()

                if (otext.isNotEmpty()) {

                    // The label given to ClipData is the app name string; only otext goes onto the
                    // clipboard.
                    val clipboard = this.target.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                    val clip = ClipData.newPlainText(
                        this.target.resources.getString(
                            R.string.app_name
                        ), otext
                    )

                    clipboard.setPrimaryClip(clip)



                    Toast.makeText(
                        target,
                        "Text copied to clipboard.", Toast.LENGTH_SHORT
                    ).show()

                } else {


                    Toast.makeText(
                        target,
                        "Text is empty.", Toast.LENGTH_SHORT
                    ).show()

                }

            }


            2 -> {
                // The !! throws if tvTextureSize is null, since this branch has no null check.
                this.target.tvTextureSize!!.text = ""
            }

            3 -> {
                // Inside run, this is the activity, so startActivity and the Toast use it as their
                // context.
                this.target.run {
                    // This is the only branch that checks for null, so a missing view shows the
                    // empty-text toast instead of throwing.
                    if (this.tvTextureSize != null && this.tvTextureSize!!.length() > 0) {

                        val text = this.tvTextureSize!!.text.toString()

                        val sharingIntent = Intent(Intent.ACTION_SEND);
                        sharingIntent.type = "text/plain";

                        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
                        // createChooser wraps the send intent, so the user picks the target app on
                        // each share.
                        this.startActivity(Intent.createChooser(sharingIntent, "Share Text"));
                    }else {
                        Toast.makeText(this, "Empty text cannot be share .",Toast.LENGTH_SHORT).show()
                    }
                }


            }

            else -> throw NullPointerException()

        }
    }

}
