/*
 * Robolectric tests for `TextToEmojiKTActivity`, which reach its views only by resource id, since
 * no fields are used. `convert` fills `editText` and `text_from`, clicks `button_show` and reads
 * `texture_view`. Its output is checked against the Java `TextToEmojiActivity` for the same input.
 * The tests also check input validation, the copy, share and clear actions and tapping the output,
 * and that back and the toolbar arrow finish the screen.
 */
package era.com.statusdownloader.textToEmoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import era.com.statusdownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextToEmojiKTActivityTest {

    /**
     * Works for either screen class, so the same helper can build both sides of a comparison.
     */
    private static Activity start(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static TextView output(Activity screen) {
        return screen.findViewById(R.id.texture_view);
    }

    private static String convert(Activity screen, String text, String fill) {
        ((EditText) screen.findViewById(R.id.editText)).setText(text);
        ((EditText) screen.findViewById(R.id.text_from)).setText(fill);
        screen.findViewById(R.id.button_show).performClick();
        return output(screen).getText().toString();
    }

    @Test
    public void convertDrawsGridsWithGapsAndChecksInput() {
        Activity screen = start(TextToEmojiKTActivity.class);
        String ab = convert(screen, "AB", "*");
        // The Kotlin screen must produce exactly what the Java screen produces for "AB".
        assertEquals(convert(start(TextToEmojiActivity.class), "AB", "*"), ab);
        // A limit of -1 keeps trailing empty strings, so "A\n\nB\n\n" splits into A, B and "" and
        // gives length 3.
        String[] grids = ab.split("\n\n", -1);
        assertEquals(3, grids.length);
        // A's top row is 19 characters, with the star in column 9 and its trailing spaces kept.
        assertEquals("         *         ", grids[0].split("\n")[0]);
        assertEquals(5, grids[1].split("\n").length);
        // Lower case draws like upper case. The space adds "\n\n" on top of the separator A
        // already ends with, which gives four newlines between the blocks.
        assertEquals(grids[0] + "\n\n\n\n" + grids[1] + "\n\n", convert(screen, "a b", "*"));
        // The digit, the '.' and 'é' are skipped, leaving only A.
        assertEquals(grids[0] + "\n\n", convert(screen, "1A.é", "*"));

        convert(screen, "", "*");
        assertEquals("Check input", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Neither failed conversion changes the output, so it still holds A's block from the
        // "1A.é" run even though "B" was typed.
        assertEquals(grids[0] + "\n\n", convert(screen, "B", ""));
        assertEquals("Check input", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyLetterMatchesTheJavaScreen() {
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        // Without a limit, split drops the trailing empty string, leaving exactly one entry per
        // letter.
        String[] kt = convert(start(TextToEmojiKTActivity.class), letters, "*").split("\n\n");
        String[] java = convert(start(TextToEmojiActivity.class), letters, "*").split("\n\n");
        assertEquals(26, kt.length);
        for (int i = 0; i < 26; i++) {
            // The letter is the assertion message, so a mismatch names the letter that differs.
            assertEquals(letters.substring(i, i + 1), java[i], kt[i]);
        }
    }

    @Test
    public void copyClearShareAndTapActOnTheOutput() {
        Activity screen = start(TextToEmojiKTActivity.class);
        String text = convert(screen, "A", "*");
        // Tapping the output leaves its text in place and starts no activity.
        output(screen).performClick();
        assertEquals(text, output(screen).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.text_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to clipboard.", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.text_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));

        // Once the output is cleared, copy and share both refuse with a toast and no chooser is
        // started.
        screen.findViewById(R.id.text_clear).performClick();
        assertEquals("", output(screen).getText().toString());
        screen.findViewById(R.id.text_copy).performClick();
        assertEquals("Text is empty.", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.text_share).performClick();
        assertEquals("Empty text cannot be share .", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void backAndToolbarArrowCloseTheScreen() {
        Activity back = start(TextToEmojiKTActivity.class);
        back.onBackPressed();
        assertTrue(back.isFinishing());

        Activity arrow = start(TextToEmojiKTActivity.class);
        // The home item must be reported as handled as well as closing the screen.
        assertTrue(arrow.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(arrow.isFinishing());
    }
}
