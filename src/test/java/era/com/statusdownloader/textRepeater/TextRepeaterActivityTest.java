/*
 * Robolectric tests that drive the text repeater screen through its widgets, reading the output
 * field back after each action. `open` builds the activity and `repeat` fills the two inputs,
 * clicks repeat and drains the main looper. The tests then check the joined text, the copy, share
 * and clear buttons, and the validation errors shown on the inputs.
 */
package era.com.statusdownloader.textRepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextRepeaterActivityTest {

    /**
     * `setup()` takes the activity through create, start and resume, so the views the tests touch
     * exist and are laid out.
     */
    private static TextRepeaterActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(TextRepeaterActivity.class,
                new Intent(app, TextRepeaterActivity.class)).setup().get();
    }

    /**
     * The main looper is drained after the click so work the activity posts is done before the
     * caller reads `repeatedText`, the progress bar or the button visibility.
     */
    private static void repeat(TextRepeaterActivity activity, String text, String count) {
        activity.inputText.setText(text);
        activity.countInput.setText(count);
        activity.repeatButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void repeatsTextOnOneLineOrOnePerLine() {
        TextRepeaterActivity activity = open();
        repeat(activity, "hi", "3");
        // Each copy is followed by one space, so "hi" three times reads "hi hi hi ", trailing
        // space included.
        assertEquals("hi hi hi ", activity.repeatedText.getText().toString());
        assertEquals(View.VISIBLE, activity.repeatButton.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // With the switch on, each copy ends with a space and then a newline, giving "hi \nhi \nhi
        // \n".
        activity.newLineSwitch.setChecked(true);
        repeat(activity, "hi", "3");
        assertEquals("hi \nhi \nhi \n", activity.repeatedText.getText().toString());
    }

    @Test
    public void copySharesAndClearActOnTheOutput() {
        TextRepeaterActivity activity = open();
        // On a fresh screen the output is empty, so copy only toasts and share starts no activity.
        activity.copyButton.performClick();
        assertEquals("Text is empty.", ShadowToast.getTextOfLatestToast());
        activity.shareButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        repeat(activity, "hi", "2");
        activity.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hi hi ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to clipboard.", ShadowToast.getTextOfLatestToast());

        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Text", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hi hi ", share.getStringExtra(Intent.EXTRA_TEXT));

        activity.clearButton.performClick();
        assertEquals("", activity.repeatedText.getText().toString());
    }

    @Test
    public void emptyTextEmptyCountAndCountsOver5000OrOverAnIntRepeatNothing() {
        TextRepeaterActivity activity = open();
        repeat(activity, "", "");
        assertEquals("Please enter some text.", activity.inputText.getError().toString());
        assertEquals("Please enter count value.", activity.countInput.getError().toString());
        // 99999999999 is past the int range and still gets the same "less than 5000" error as 5001
        // does.
        repeat(activity, "hi", "99999999999");
        assertEquals("Entered count value should be less than 5000.", activity.countInput.getError().toString());
        repeat(activity, "hi", "5001");
        assertEquals("Entered count value should be less than 5000.", activity.countInput.getError().toString());
        // None of the rejected runs wrote output, so the field is still as empty as it was when
        // the screen opened.
        assertEquals("", activity.repeatedText.getText().toString());

        // 5000 itself is accepted: "a " is 2 characters, and 5000 copies make 10000.
        repeat(activity, "a", "5000");
        assertEquals(10000, activity.repeatedText.getText().length());
    }
}
