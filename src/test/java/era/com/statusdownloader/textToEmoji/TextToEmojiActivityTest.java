/*
 * Robolectric tests for the Java text-to-emoji screen, where each letter of the input is drawn as
 * a five-row grid of the fill text. `convert` types the input and fill, clicks `textView` and
 * returns the output. The tests compare that output with grids built by `grid`, or turn it back
 * into the compact `LETTERS` form with `shape`. Other tests cover the copy, share and clear
 * buttons.
 */
package era.com.statusdownloader.textToEmoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextToEmojiActivityTest {
    // Every cell of the A and B grids (19 a row, '.' a space), then the blank line each grid gets.
    private static final String A = grid(
            ".........*.........",
            ".......*...*.......",
            "....******.........",
            "...*...........*...",
            ".*...............*.");
    /**
     * B has the same 19-column layout as A, with its left bar in column 1.
     */
    private static final String B = grid(
            ".******............",
            ".*...........*.....",
            ".******............",
            ".*...........*.....",
            ".******............");

    // Each letter's rows, '/' between rows, spaces as '.' and trailing spaces left out.
    private static final String[] LETTERS = {
            "A .........*/.......*...*/....******/...*...........*/.*...............*",
            "B .******/.*...........*/.******/.*...........*/.******",
            "C ..*****/.*/.*/.*/..*****",
            "D .******/.*...........*/.*............*/.*...........*/.******",
            "E .******/.*/.*****/.*/.******",
            "F .******/.*/.*****/.*/.*",
            "G ..*****/.*/.*.......**/.*..........*/..*****",
            "H .*...........*/.*...........*/.*******/.*...........*/.*...........*",
            "I .******/..........*/..........*/..........*/.******",
            "J .******/.........*/.........*/*..........*/.***",
            "K .*...........*/.*.......*/.***/.*.......*/.*...........*",
            "L .*/.*/.*/.*/.******",
            "M .*.............*/.*..*...*...*/.*.....*.....*/.*............*/.*............*",
            "N .*...........*/.*..*......*/.*....*....*/.*......*..*/.*...........*",
            "O ....****/..*..........*/.*............*/..*..........*/....****",
            "P .******/.*.........*/.******/.*/.*",
            "Q ....****/..*..........*/.*......*...*/..*..........*/....****....*",
            "R .****/.*.........*/.***/.*.......*/.*..........*",
            "S ..*****/.*/..*****/..............*/.*****",
            "T .******/..........*/..........*/..........*/..........*",
            "U .*...........*/.*...........*/.*...........*/..*.........*/....****",
            "V .*...........*/..*.........*/...*.......*/.....*...*/........*",
            "W .*...............*/.*..............*/..*............*/...*....*...*/....*........*",
            "X .*...............*/....*........*/..........*/...*..........*/.*...............*",
            "Y .*...............*/....*........*/..........*/..........*/..........*",
            "Z .*******/.............*/.........*/....*/.*******",
    };

    /**
     * Example: grid("a", "b") gives "a\nb\n\n". The last row ends with its own newline and is then
     * followed by one blank line, which is the separator the screen puts after every letter.
     */
    private static String grid(String... rows) {
        return String.join("\n", rows).replace('.', ' ') + "\n\n";
    }

    private static String shape(CharSequence grid) {
        return grid.toString().replaceAll(" +(\n|$)", "$1").replace("\n\n", "").replace(' ', '.').replace('\n', '/');
    }

    private static TextToEmojiActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(TextToEmojiActivity.class,
                new Intent(app, TextToEmojiActivity.class)).setup().get();
    }

    /**
     * `textView` is the view whose click runs the conversion. Its output is read straight after
     * the click, with no looper idle in between.
     */
    private static String convert(TextToEmojiActivity activity, String text, String fill) {
        activity.inputEditText.setText(text);
        activity.emojiText.setText(fill);
        activity.textView.performClick();
        return activity.outputText.getText().toString();
    }

    @Test
    public void lettersBecomeGridsOneBelowTheOther() {
        // Letter grids are appended in input order, with A's block directly above B's.
        assertEquals(A + B, convert(open(), "AB", "*"));
    }

    @Test
    public void spacesAddAGapOtherCharactersAndEmptyFieldsAddNothing() {
        TextToEmojiActivity activity = open();
        // A space adds one extra "\n\n" between the blocks. '#' and '.' add nothing, so "#" alone
        // yields an empty output.
        assertEquals(A + "\n\n" + B, convert(activity, "A B", "*"));
        assertEquals(A + B, convert(activity, "A#B.", "*"));
        assertEquals("", convert(activity, "#", "*"));

        convert(activity, "", "*");
        assertEquals("Check input", ShadowToast.getTextOfLatestToast());
        // The toast is cleared here so the next check proves that the empty-fill case raises its
        // own "Check input" toast.
        ShadowToast.reset();
        assertEquals("", convert(activity, "A", ""));
        assertEquals("Check input", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyClearAndShareActOnTheOutput() {
        TextToEmojiActivity activity = open();
        activity.copyButton.performClick();
        assertEquals("Text is empty.", ShadowToast.getTextOfLatestToast());
        // `previewTextView` is the share trigger on this screen. With empty output it toasts and
        // starts no chooser.
        activity.previewTextView.performClick();
        assertEquals("Empty text cannot be share .", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        convert(activity, "A", "*");
        activity.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the whole block, including the blank line at its end.
        assertEquals(A, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to clipboard.", ShadowToast.getTextOfLatestToast());

        activity.previewTextView.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share Text", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(A, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.clearButton.performClick();
        assertEquals("", activity.outputText.getText().toString());
    }

    // The grids' cells come from the CollectionUtils index helpers: scaledOffset (B D G O Q U V W),
    // scaledIndex (I J), shiftedIndex (H K), offset (N), computeOffset (R S), computeOffsetAlt (T),
    // offsetOf (X Y Z).
    @Test
    public void everyLetterComesOutAsItsLetter() {
        TextToEmojiActivity activity = open();
        // The letter is prefixed to the shape, so a mismatch shows which letter failed and any
        // wrong row at the same time.
        for (String letter : LETTERS) {
            assertEquals(letter, letter.charAt(0) + " " + shape(convert(activity, letter.substring(0, 1), "*")));
        }
    }
}
