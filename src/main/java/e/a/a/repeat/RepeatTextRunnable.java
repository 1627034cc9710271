package e.a.a.repeat;

import android.view.View;

import app.util.AppHelper;

import era.com.statusdownloader.textRepeater.TextRepeaterActivity;

public class RepeatTextRunnable implements Runnable {
    public final TextRepeaterActivity activity;

    public RepeatTextRunnable(TextRepeaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String input = activity.inputText.getText().toString();
        // Throws NumberFormatException if the count field is empty or not an integer.
        int count = Integer.parseInt(activity.countInput.getText().toString());
        String result = "";

        // Each repeat is followed by a space, or by a space and a newline, so the result ends with
        // a separator.
        if (!activity.newLineEnabled) {
            // Repeat in same line with space
            for (int i = 0; i < count; i++) {
                result = result + input + " ";
            }
        } else if (activity.newLineEnabled) {
            // Repeat in new lines
            for (int i = 0; i < count; i++) {
                result = result + input + " \n";
            }
        } else {
            result = AppHelper.repeat(input, count);
        }

        // A count of 0 gives an empty result, which leaves the earlier text in place.
        activity.progressBar.setVisibility(View.GONE);
        activity.repeatButton.setVisibility(View.VISIBLE);
        if (!result.isEmpty()) {
            activity.repeatedText.setText(result);
        }
    }
}
