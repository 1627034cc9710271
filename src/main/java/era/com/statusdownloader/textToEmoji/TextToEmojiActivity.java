/*
 * Draws each character of the typed text as a block figure made from a fill string, stacks the
 * figures vertically in one editable output field, and lets the user copy, clear or share the
 * result. onCreate binds the views, sets up the toolbar, the banner ad and the click handlers. The
 * convert handler upper-cases the input, picks one grid for each character and appends that grid
 * followed by a blank line. Every grid is a flat walk over cellCount indices, with a line break at
 * each multiple of the row width and the fill string or a space in every other cell, following a
 * fixed rule for each letter. The static builders share no state, and most of them also vary that
 * rule by the fill's length (one or two chars), by whether it contains "m" or "w", and by doubling
 * the fill for i, j, l, f and r.
 */
package era.com.statusdownloader.textToEmoji;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import helper.common.text.util.CollectionUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import era.com.statusdownloader.ExitHelper;
import era.com.statusdownloader.R;

// Turns typed text into emoji-style letter grids and shows the result.
public class TextToEmojiActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate, before MobileAds.initialize reads it. It stays valid only
     * while the activity is alive.
     */
    public Context context;
    public AdView mAdView;
    /**
     * Field holding the text to draw. The convert handler reads it, upper-cases it and walks it
     * one character at a time.
     */
    public EditText inputEditText;
    public EditText outputEditText;
    /**
     * Bound to the button_show view. Its click listener runs the whole conversion, so this is the
     * convert trigger despite the field's type.
     */
    public TextView textView;
    public TextView copyButton;
    public TextView clearButton;
    public TextView convertButton;
    public TextView outputTextView;
    /**
     * Bound to texture_view and cast to EditText at each use. It receives the finished figures,
     * and the copy, clear and share handlers all read or reset it.
     */
    public EditText outputText;
    /**
     * Field for the fill string. Whatever the user types here, one emoji, two chars or more, is
     * handed unchanged to the builders, which branch on its length.
     */
    public EditText emojiText;
    /**
     * Bound to text_share. Clicking it sends the output text through a share chooser.
     */
    public TextView previewTextView;
    /**
     * Banner view looked up once in onCreate and given a single default ad request there.
     */
    public AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, or the lookups have no inflated layout to search
        // and return null.
        setContentView(R.layout.activity_text_to_emoji);
        outputText=findViewById(R.id.texture_view);
        inputEditText=findViewById(R.id.editText);
        emojiText=findViewById(R.id.text_from);
        textView=findViewById(R.id.button_show);
        copyButton=findViewById(R.id.text_copy);
        clearButton=findViewById(R.id.text_clear);
        previewTextView=findViewById(R.id.text_share);
        StringBuilder myString = new StringBuilder("text");
        char ch;
        boolean nextTitleCase = true;

        for (int i = 0;i<myString.length();i++) {
            ch = myString.charAt(i);

            if (Character.isWhitespace(ch)) {
                nextTitleCase = true;
            } else if (nextTitleCase) {
                ch = Character.toTitleCase(ch);
                myString.setCharAt(i, ch);
                nextTitleCase = false;
            }            else
            {
                myString.setCharAt(i, Character.toLowerCase(ch));
            }
        }
        String string = myString.toString();

        // Width in pixels of one "A" in the output field's paint, cut to an int. If the paint
        // gives 30.6 px, this stores 30.
        int currentCharWidth =  (int) outputText.getPaint().measureText("A", 0, 1);
        int screenWidthInPx = getResources().getDisplayMetrics().widthPixels;
        // How many "A"-wide characters fit across the screen. A 1080 px display with a 30 px glyph
        // gives 36. The value is only passed to logValue below.
        int counText = screenWidthInPx/currentCharWidth;

        CollectionUtils.logValue("",counText,"textCount");
        // Assigned here so the MobileAds.initialize call further down receives a non-null context.
        context = this;
        // The toolbar has to be installed as the support action bar first, so the
        // getSupportActionBar calls that follow return its bar.
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Loads the back-arrow drawable that replaces the default up indicator.
        Drawable drawable = getDrawable(R.drawable.ic_baseline_arrow_back_24);
        // SRC_ATOP keeps the arrow's shape and paints its visible pixels in the white color
        // resource.
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        // Zero elevation drops the shadow under the toolbar.
        getSupportActionBar().setElevation(0.0F);
        outputText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText finalOutputText = (EditText) outputText;
                String finalOutputText1 = finalOutputText.getText().toString();
                if (finalOutputText1 != null && !finalOutputText1.isEmpty()) {

                }
            }
        });

        // Copy handler. It reads the output field at click time, so it always copies the latest
        // conversion or the user's edits to it.
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText finalOutputText = (EditText) outputText;
                String finalOutputText1 = finalOutputText.getText().toString();
                // An empty output stops here with a toast, so the clipboard is never replaced by
                // an empty clip.
                if (finalOutputText1 == null || finalOutputText1.isEmpty()) {
                    Toast.makeText(TextToEmojiActivity.this,"Text is empty.",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The clipboard service is fetched on every click, not cached in a field.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is the app name and the clip body is the full output string,
                // including every newline between grid rows.
                ClipData clip = ClipData.newPlainText(getResources().getString(R.string.app_name), finalOutputText1);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(TextToEmojiActivity.this,"Text copied to clipboard.",Toast.LENGTH_SHORT).show();
            }
        });
        // Clear handler. It empties only the output field, so the input text and the fill string
        // stay in place for the next conversion.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText finalOutputText = (EditText)outputText;
                // Setting an empty string also makes the copy and share handlers report empty text
                // until the next conversion.
                finalOutputText.setText("");
            }
        });

        // Share handler. Like copy, it reads the output at click time.
        previewTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares only when the output has at least one character. Otherwise the user gets
                // a toast and no intent is started.
                if (outputText != null && outputText.length() > 0) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // Plain text MIME type, so any app that accepts text/plain can appear in the
                    // chooser.
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, TextToEmojiActivity.this.outputText.getText().toString());
                    // createChooser wraps the send intent, so the system shows the app picker on
                    // every share.
                    startActivity(Intent.createChooser(shareIntent, "Share Text"));
                } else {
                    Toast.makeText(TextToEmojiActivity.this, "Empty text cannot be share .", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Starts Mobile Ads with the activity as context. The completion listener does nothing, so
        // nothing waits for initialization to finish.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The banner is looked up after initialize is called. The load request below is issued at
        // once, not from the completion callback.
        adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        // A default request with no extras set on the builder.
        AdRequest adRequest=builder.build();
        adView.loadAd(adRequest);

        // Convert handler. It rebuilds the whole output from the current input and fill fields on
        // each click and replaces whatever the output held.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both fields must be non-empty. An empty input shows the toast in the outer else,
                // and an empty fill shows it in the inner else, so no partial output is written.
                if(inputEditText.length()>0) {
                    if (emojiText.length() > 0) {

                        // The whole input is upper-cased once, and each test below reads this
                        // upper-cased copy.
                        String text = inputEditText.getText().toString().toUpperCase();
                        // The fill is taken as typed. Most builders append it whole per filled
                        // cell, so a multi-char fill widens every filled cell.
                        String emojiTextValue = emojiText.getText().toString();
                        // Collects every character's figure in order. It is written to the output
                        // field only after the loop ends.
                        StringBuilder buildText = new StringBuilder();

                        // One pass per input character. Each character that gets a figure adds
                        // five grid rows plus a blank line, so figures stack down the output
                        // rather than across it.
                        for (int k = 0; k < inputEditText.length(); k++) {
                            String textValue = String.valueOf(text.charAt(k));
                            // The test runs on a one-char string, so it passes only for ASCII
                            // letters, '.', '?' and space. Any other character goes to the logging
                            // branch at the end and adds nothing to the output.
                            if (textValue.matches("[a-zA-Z.? ]*")) {
                                StringBuilder stringBuilder;
                                // Letters a-f are drawn here: a line break every 20 cells, the emoji on
                                // the letter's cells and a space on the others.
                                if (CollectionUtils.matchesCharAt(text, k, "a")) {
                                    // Letter grid with 100 cells and 20 per row, worked out here.
                                    // Row 0 fills cols 5-8; row 1 cols 3 and 13; row 2 cols 2 and
                                    // 13; row 3 cols 3 and 13; row 4 cols 5-8 and 13. Col c of row
                                    // r is index 20*r + c.
                                    stringBuilder = CollectionUtils.newBuilder(TextToEmojiActivity.this);
                                    // Index 0 is never written, so row 0 holds 19 cells (1-19)
                                    // while each later row starts with its line break at index
                                    // 20*r.
                                    for (int i = 0; i < 100; i++) {

                                        // Skipping index 0 keeps the first line from starting with
                                        // a break, since 0 % 20 is 0.
                                        if (i > 0) {
                                            String cell;
                                            // Indices 20, 40, 60 and 80 give the four line breaks
                                            // that split the 100 indices into five rows. This test
                                            // comes first, so no row-start index can hold the
                                            // fill.
                                            if (i % 20 == 0) {
                                                cell = "\n";
                                            } else {
                                                // In row 0 only indices 5-8 reach the fill tests;
                                                // every other row-0 cell becomes a space. From index
                                                // 20 on, every cell reaches them.
                                                if (i != 1 && i < 9 && i >= 5 || i >= 20) {
                                                    // Row-1 cells other than 23 and 33 end here and
                                                    // become spaces, since this branch does not continue
                                                    // past the space assignment.
                                                    if (i > 20 && i != 33 && i != 23 && i < 40) {
                                                        CollectionUtils.logValue("", i, "Value=");
                                                    } else if ((i <= 40 || i == 53 || i == 42 || i >= 60)
                                                            && (i <= 60 || i == 73 || i == 63 || i >= 80)
                                                            && (i <= 80 || i != 81 && i < 89 && i >= 85 || i == 93 || i >= 100)) {
                                                        // The continue skips the shared append below, so a
                                                        // filled cell gets the fill string exactly once and
                                                        // no trailing space.
                                                        stringBuilder.append(emojiTextValue);
                                                        continue;
                                                    }
                                                }
                                                // Every cell that reaches this point without a fill,
                                                // gated out or rejected by the range test, is drawn
                                                // as one space.
                                                cell = " ";
                                            }
                                            stringBuilder.append(cell);
                                        }
                                    }
                                } else if (CollectionUtils.matchesCharAt(text, k, "b")) {
                                    // Second inline grid, same 20-wide, 100-cell walk. Row 0 fills
                                    // col 2; row 1 cols 2-4; row 2 cols 2-6 (indices 42-46); row 3
                                    // cols 2 and 12; row 4 cols 2-6.
                                    stringBuilder = CollectionUtils.newBuilder(TextToEmojiActivity.this);
                                    for (int i = 0; i < 100; i++) {

                                        if (i > 0) {
                                            String cell;
                                            if (i % 20 == 0) {
                                                cell = "\n";
                                            } else {
                                                // Row 0 reaches the fill test only at index 2. All
                                                // other row-0 cells stay blank.
                                                if (i == 2 || i >= 20) {
                                                    // In row 1 only index 22 survives. Every other cell
                                                    // from 21 to 39 is logged and blanked.
                                                    if (i > 20 && i != 22 && i < 40) {
                                                        CollectionUtils.logValue("", i, "Value=");
                                                    } else if ((i <= 40 || i != 41 && i < 47 || i >= 60)
                                                            && (i <= 60 || i == 62 || i == 72 || i >= 80)
                                                            && (i <= 80 || i != 81 && i < 87 || i >= 100)) {
                                                        stringBuilder.append(emojiTextValue);
                                                        continue;
                                                    }
                                                }
                                                cell = " ";
                                            }
                                            stringBuilder.append(cell);
                                        }
                                    }
                                } else if (CollectionUtils.matchesCharAt(text, k, "c")) {
                                    // Third inline grid. Row 0 is empty; row 1 fills cols 3-6
                                    // (indices 23-26); row 2 only col 1 (index 41); row 3 cols 3-6
                                    // (63-66); row 4 stays empty because its third clause accepts
                                    // only indices of 100 or more.
                                    stringBuilder = CollectionUtils.newBuilder(TextToEmojiActivity.this);
                                    for (int i = 0; i < 100; i++) {

                                        if (i > 0) {
                                            String cell;
                                            if (i % 20 == 0) {
                                                cell = "\n";
                                            } else {
                                                // The whole of row 0 fails this gate and is written
                                                // as spaces.
                                                if (i >= 20) {
                                                    // Row-1 cells 21, 22 and 27-39 are blanked, leaving
                                                    // 23-26 for the fill.
                                                    if (i > 20 && (i <= 22 || i >= 27) && i < 40) {
                                                        CollectionUtils.logValue("", i, "Value=");
                                                    } else if ((i <= 40 || i == 41 || i >= 60)
                                                            && (i <= 60 || i > 62 && i < 67 || i >= 80)
                                                            && (i <= 80 || i >= 100)) {
                                                        stringBuilder.append(emojiTextValue);
                                                        continue;
                                                    }
                                                }
                                                cell = " ";
                                            }
                                            stringBuilder.append(cell);
                                        }
                                    }
                                } else if (CollectionUtils.matchesCharAt(text, k, "d")) {
                                    // Fourth inline grid. Row 0 fills col 9; row 1 col 9 (index
                                    // 29); row 2 cols 3-6 (43-46); row 3 cols 1 and 8 (61, 68);
                                    // row 4 cols 3-6 (83-86).
                                    stringBuilder = CollectionUtils.newBuilder(TextToEmojiActivity.this);
                                    for (int i = 0; i < 100; i++) {

                                        if (i > 0) {
                                            String cell;
                                            if (i % 20 == 0) {
                                                cell = "\n";
                                            } else {
                                                // Index 9 is the only row-0 cell allowed through.
                                                if (i == 9 || i >= 20) {
                                                    if (i > 20 && i != 29 && i < 40) {
                                                        CollectionUtils.logValue("", i, "Value=");
                                                    } else if ((i <= 40 || i > 42 && i < 47 || i >= 60)
                                                            && (i <= 60 || i == 61 || i == 68 || i >= 80)
                                                            && (i <= 80 || i > 82 && i < 87 || i >= 100)) {
                                                        stringBuilder.append(emojiTextValue);
                                                        continue;
                                                    }
                                                }
                                                cell = " ";
                                            }
                                            stringBuilder.append(cell);
                                        }
                                    }
                                } else if (CollectionUtils.matchesCharAt(text, k, "e")) {
                                    // Fifth inline grid. Row 0 is empty; row 1 fills cols 3-6; row
                                    // 2 cols 1, 3, 4 and 5 (41, 43-45, since 42 is excluded); row
                                    // 3 col 1 (61); row 4 cols 3-6 (83-86).
                                    stringBuilder = CollectionUtils.newBuilder(TextToEmojiActivity.this);
                                    for (int i = 0; i < 100; i++) {

                                        if (i > 0) {
                                            String cell;
                                            if (i % 20 == 0) {
                                                cell = "\n";
                                            } else {
                                                // As in the third grid, row 0 never passes this
                                                // gate.
                                                if (i >= 20) {
                                                    if (i > 20 && (i <= 22 || i >= 27) && i < 40) {
                                                        CollectionUtils.logValue("", i, "Value=");
                                                    } else if ((i <= 40 || (i == 41 || i < 46) && i != 42 || i >= 60)
                                                            && (i <= 60 || i == 61 || i >= 80)
                                                            && (i <= 80 || i > 82 && i < 87 || i >= 100)) {
                                                        stringBuilder.append(emojiTextValue);
                                                        continue;
                                                    }
                                                }
                                                cell = " ";
                                            }
                                            stringBuilder.append(cell);
                                        }
                                    }
                                } else if (CollectionUtils.matchesCharAt(text, k, "f")) {
                                    // Sixth inline grid. Row 0 fills cols 6-7; row 1 col 5 (index
                                    // 25); row 2 cols 2-4 (42-44); row 3 col 5 (65); row 4 col 5
                                    // (85).
                                    stringBuilder = CollectionUtils.newBuilder(TextToEmojiActivity.this);
                                    for (int i = 0; i < 100; i++) {

                                        if (i > 0) {
                                            String cell;
                                            if (i % 20 == 0) {
                                                cell = "\n";
                                            } else {
                                                // Only indices 6 and 7 of row 0 pass.
                                                if (i > 5 && i < 8 || i >= 20) {
                                                    if (i > 20 && i != 25 && i < 40) {
                                                        CollectionUtils.logValue("", i, "Value=");
                                                    } else if ((i <= 40 || i != 41 && i < 45 || i >= 60)
                                                            && (i <= 60 || i == 65 || i >= 80)
                                                            && (i <= 80 || i == 85 || i >= 100)) {
                                                        stringBuilder.append(emojiTextValue);
                                                        continue;
                                                    }
                                                }
                                                cell = " ";
                                            }
                                            stringBuilder.append(cell);
                                        }
                                    }
                                } else if (CollectionUtils.matchesCharAt(text, k, "g")) {
                                    // From here on every letter goes to a static builder with 20
                                    // columns and 100 cells, which gives the same five-row figure
                                    // size as the inline grids above.
                                    stringBuilder = buildGridD(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "h")) {
                                    stringBuilder = buildGridE(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "i")) {
                                    stringBuilder = buildGridF(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "j")) {
                                    stringBuilder = buildGridG(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "k")) {
                                    stringBuilder = buildGridH(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "l")) {
                                    stringBuilder = buildGridI(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "m")) {
                                    stringBuilder = buildGridJ(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "n")) {
                                    stringBuilder = buildGridK(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "o")) {
                                    stringBuilder = buildPatternA(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "p")) {
                                    stringBuilder = buildPatternB(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "q")) {
                                    stringBuilder = buildPatternC(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "r")) {
                                    stringBuilder = buildPatternD(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "s")) {
                                    stringBuilder = buildPatternE(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "t")) {
                                    stringBuilder = buildPatternF(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "u")) {
                                    stringBuilder = buildPatternG(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "v")) {
                                    stringBuilder = buildPatternH(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "w")) {
                                    stringBuilder = buildPatternI(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "x")) {
                                    stringBuilder = buildPatternJ(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "y")) {
                                    stringBuilder = buildPatternK(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "z")) {
                                    stringBuilder = buildPatternL(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "A")) {
                                    // Upper-case checks follow the lower-case ones. The builder
                                    // picked for each letter is fixed by this chain, and the first
                                    // check that matches wins.
                                    stringBuilder = buildEmojiGrid(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "B")) {
                                    stringBuilder = buildEmojiGridWithMarkers(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "C")) {
                                    stringBuilder = buildEmojiGridWithValues(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "D")) {
                                    stringBuilder = wrapTextPatternA(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "E")) {
                                    stringBuilder = wrapTextPatternB(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "F")) {
                                    stringBuilder = wrapTextPatternC(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "G")) {
                                    stringBuilder = wrapTextPatternD(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "H")) {
                                    stringBuilder = buildEmojiGridOne(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "I")) {
                                    stringBuilder = buildEmojiGridTwo(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "J")) {
                                    stringBuilder = buildEmojiGridThree(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "K")) {
                                    stringBuilder = buildEmojiGridFour(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "L")) {
                                    stringBuilder = buildPatternTextOne(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "M")) {
                                    stringBuilder = buildPatternTextTwo(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "N")) {
                                    stringBuilder = buildPatternTextThree(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "O")) {
                                    stringBuilder = buildSpacedPattern(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "P")) {
                                    stringBuilder = buildAlternatingPattern(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "Q")) {
                                    stringBuilder = buildWidePattern(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "R")) {
                                    stringBuilder = buildEmojiPatternOne(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "S")) {
                                    stringBuilder = buildEmojiPatternTwo(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "T")) {
                                    stringBuilder = buildEmojiPatternThree(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "U")) {
                                    stringBuilder = buildGridText(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "V")) {
                                    stringBuilder = buildGridTextWide(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "W")) {
                                    stringBuilder = buildGridTextCompact(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "X")) {
                                    stringBuilder = buildGridA(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "Y")) {
                                    stringBuilder = buildGridB(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, "Z")) {
                                    stringBuilder = buildGridC(TextToEmojiActivity.this, 20, 100, emojiTextValue);
                                } else if (CollectionUtils.matchesCharAt(text, k, " ")) {
                                    // A space only adds the gap between letters.
                                    buildText.append("\n\n");
                                    // The continue skips the figure append below, so a space adds
                                    // only the blank line and no grid.
                                    continue;
                                } else {
                                    // A character that passed the regex but matched none of the
                                    // checks above adds nothing, not even the blank-line gap.
                                    continue;

                                }
                                // Appends the chosen figure. stringBuilder is always assigned on
                                // this path, since every branch that doesn't assign it ends in
                                // continue.
                                buildText.append(stringBuilder.toString());

                                // A blank line after each figure keeps the next figure's rows from
                                // running on from this one's last row.
                                buildText.append("\n\n");

                            } else {
                                // A character outside the regex is logged under the tag
                                // "textValue" as newLogBuilder("") plus that character, and the
                                // output gets nothing for it.
                                String infoASCII = CollectionUtils.newLogBuilder("").append(String.valueOf(text.charAt(k))).toString();
                                Log.d("textValue", infoASCII);
                            }
                        }
                        // Replaces the whole output field. An earlier conversion or hand edit is
                        // overwritten, not appended to.
                        outputText.setText(buildText.toString().toString());
                    }
                    else
                    {
                        // Shown when the input is filled but the fill field is empty.
                        Toast.makeText(TextToEmojiActivity.this,"Check input",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(TextToEmojiActivity.this,"Check input",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled here. Every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closing the activity is the up action, and returning true marks the item as
                // consumed.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

 @Override
 public void onPause() {
     super.onPause();
 }

    @Override
    public void onBackPressed() {
        // finish is requested first, then ExitHelper.handleExit runs. The superclass back handling
        // is not called.
        finish();
        ExitHelper.handleExit();
    }

    // Each pattern fills cellCount cells, columns per row, with the emoji or a space.
    public static StringBuilder buildPatternA(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        // The starting builder comes from createBuilder. Index 0 is skipped, so with the caller's
        // 20 and 100 the figure is four line breaks and 95 cells.
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    // A break out of "blank" lands on the space assignment. A cell that reaches
                    // the emoji append instead continues and skips the separator append.
                    blank: {
                        if (index >= columns) {
                            // With 20 columns, row-1 cells 21, 22 and 27-39 are blanked, so row 1
                            // fills cols 3-6 (indices 23-26).
                            if (index > columns && (index <= columns + 2 || index >= columns * 2 - 13) && index < columns * 2) {
                                CollectionUtils.concat("", index, "Value=");
                            } else {
                                int rowTwo = columns * 2;
                                // ++rowTwo runs only when the first clause is false, i.e. index
                                // above 40, and then compares with 41. With 20 columns, row 2
                                // keeps only 41 and 50 (columns*5/2), giving cols 1 and 10.
                                if (index <= rowTwo || index == ++rowTwo || index == columns * 5 / 2 || index >= columns * 3) {
                                    int rowThree = columns * 3;
                                    if (index > rowThree) {
                                        rowThree += 2;
                                        // For row 3 the bound becomes 62, so 61, 62 and 67-79 are
                                        // blanked and cols 3-6 (63-66) are filled. The same test
                                        // lets row-4 cells through because they are not below 80.
                                        if ((index <= rowThree || index >= columns * 4 - 13) && index < columns * 4) {
                                            break blank;
                                        }
                                    }
                                    // Row 4 (81-99) is neither at most 80 nor at least 100, so it
                                    // is all spaces. The figure uses rows 1-3, and any index past
                                    // columns*5 from a larger cellCount would be filled.
                                    if (index <= columns * 4 || index >= columns * 5) {
                                        alphabetView_temp.append(emoji);
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    // The only blank path for row 0, since no row-0 index reaches the inner tests.
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    /**
     * Builds one grid with the same walk as buildPatternA. With 20 columns: row 0 fills col 2; row
     * 1 cols 2-4; row 2 cols 2 and 10; row 3 cols 2-4; row 4 col 2.
     */
    public static StringBuilder buildPatternB(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        // Index 2 is the only row-0 cell that gets past the gate.
                        if (index == 2 || index >= columns) {
                            // Row-1 indices 21 and 25-39 are blanked (columns*2-15 is 25), leaving
                            // 22-24.
                            if (index > columns && (index == columns + 1 || index >= columns * 2 - 15) && index < columns * 2) {
                                CollectionUtils.concat("", index, "Value=");
                            } else {
                                int rowTwo = columns * 2;
                                if (index > rowTwo) {
                                    rowTwo += 2;
                                    // rowTwo is now 42. Row-2 cells other than 42 and 50 break to
                                    // a space.
                                    if (index != rowTwo && index != columns * 5 / 2 && index < columns * 3) {
                                        break blank;
                                    }
                                }
                                int rowThree = columns * 3;
                                // Row 3 keeps indices 62-64. The pre-increment makes rowThree 61
                                // for the inequality test, and columns*4-15 is 65, so 61 and 65-79
                                // fall through to a space.
                                if (index <= rowThree || index != ++rowThree && index < columns * 4 - 15 || index >= columns * 4) {
                                    int rowFour = columns * 4;
                                    if (index <= rowFour) {
                                        alphabetView_temp.append(emoji);
                                        continue;
                                    }
                                    // In row 4 the bound moves to 82, so only index 82 is filled.
                                    // Indices of columns*5 and above would also fill if cellCount
                                    // reached them.
                                    rowFour += 2;
                                    if (index == rowFour || index >= columns * 5) {
                                        alphabetView_temp.append(emoji);
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    /**
     * Same walk again. With 20 columns: row 0 fills cols 3-6; row 1 cols 1 and 10; row 2 cols 3-7;
     * rows 3 and 4 fill only the cell equal to scaledOffset(columns, 7, 2, 1) and
     * scaledOffset(columns, 9, 2, 1), if that value lies in the row.
     */
    public static StringBuilder buildPatternC(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        // Row 0 admits only indices 3 to 6, because columns-13 is 7 with 20
                        // columns.
                        if (index > 2 && index < columns - 13 || index >= columns) {
                            // In row 1 only index 21 and index 30 (columns*3/2) escape the
                            // blanking.
                            if (index > columns && index != columns + 1 && index != columns * 3 / 2 && index < columns * 2) {
                                CollectionUtils.concat("", index, "Value=");
                            } else {
                                int rowTwo = columns * 2;
                                if (index > rowTwo) {
                                    rowTwo += 2;
                                    // The row-2 bound becomes 42. Indices 41, 42 and 48-59 are
                                    // blanked (columns*3-12 is 48), so 43-47 are filled.
                                    if ((index <= rowTwo || index >= columns * 3 - 12) && index < columns * 3) {
                                        break blank;
                                    }
                                }
                                // For rows 3 and 4 each clause needs the index to match the one
                                // scaledOffset value for that row. Row 2 and earlier pass both
                                // clauses, and indices from columns*5 up would too.
                                if ((index <= columns * 3 || index == CollectionUtils.scaledOffset(columns, 7, 2, 1) || index >= columns * 4)
                                        && (index <= columns * 4 || index == CollectionUtils.scaledOffset(columns, 9, 2, 1) || index >= columns * 5)) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    /**
     * Same walk. With 20 columns row 0 is empty, row 1 fills cols 11, 15 and 16, row 2 cols 11 and
     * 12, and rows 3 and 4 only the cells matching the scaledOffset calls at the end.
     */
    public static StringBuilder buildPatternD(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        // Everything below columns, the whole of row 0, skips all tests and
                        // becomes a space.
                        if (index >= columns) {
                            if (index > columns) {
                                int rowOneMiddle = columns * 3 / 2;
                                // rowOneMiddle starts at 30 for 20 columns. Indices 31 and 35
                                // bypass the blanking, and rowOneMiddle+6 = 36 is the third kept
                                // cell.
                                if (index != rowOneMiddle + 1 && index != rowOneMiddle + 5) {
                                    rowOneMiddle += 6;
                                    // The index-below-columns*2 test confines this blanking to row
                                    // 1. Later rows fall through to the row-2 check.
                                    if (index != rowOneMiddle && index < columns * 2) {
                                        CollectionUtils.concat("", index, "Value=");
                                        break blank;
                                    }
                                }
                            }
                            if (index > columns * 2) {
                                int rowTwoMiddle = columns * 5 / 2;
                                // rowTwoMiddle is 50 for 20 columns, so indices 51 and 52 are kept
                                // in row 2 and every other row-2 cell breaks to a space.
                                if (index != rowTwoMiddle + 1) {
                                    rowTwoMiddle += 2;
                                    if (index != rowTwoMiddle && index < columns * 3) {
                                        break blank;
                                    }
                                }
                            }
                            // Rows 3 and 4 survive only at the index matching the scaledOffset
                            // value for that row. Rows 1 and 2 pass automatically because they are
                            // at most columns*3.
                            if ((index <= columns * 3 || index == CollectionUtils.scaledOffset(columns, 7, 2, 1) || index >= columns * 4)
                                    && (index <= columns * 4 || index == CollectionUtils.scaledOffset(columns, 9, 2, 1) || index >= columns * 5)) {
                                alphabetView_temp.append(emoji);
                                continue;
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    /**
     * Same walk. With 20 columns row 0 is empty, row 1 fills cols 5-7, row 2 col 4, row 3 col 12
     * and row 4 cols 5-7.
     */
    public static StringBuilder buildPatternE(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        if (index >= columns) {
                            // In row 1 only indices 25-27 (columns+4 exclusive to columns+7) take
                            // the first branch. The rest of row 1 goes to the else at the end and
                            // is blanked.
                            if (index <= columns || index > columns + 4 && index <= columns + 7 || index >= columns * 2) {
                                int rowTwo = columns * 2;
                                if (index > rowTwo) {
                                    rowTwo += 4;
                                    // rowTwo becomes 44, so row 2 keeps only index 44.
                                    if (index != rowTwo && index < columns * 3) {
                                        break blank;
                                    }
                                }
                                int rowThree = columns * 3;
                                if (index > rowThree) {
                                    rowThree += 12;
                                    // rowThree becomes 72, so row 3 keeps only index 72. Rows 1
                                    // and 2 skip this test because they are not above 60.
                                    if (index != rowThree && index < columns * 4) {
                                        break blank;
                                    }
                                }
                                int rowFour = columns * 4;
                                if (index <= rowFour) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                                // In row 4 the range is rowFour+4 exclusive to rowFour+7
                                // inclusive, indices 85-87. Index 81-84 and 88-99 become spaces.
                                if (index > rowFour + 4) {
                                    rowFour += 7;
                                    if (index <= rowFour) {
                                        alphabetView_temp.append(emoji);
                                        continue;
                                    }
                                }
                                if (index >= columns * 5) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                            } else {
                                CollectionUtils.concat("", index, "Value=");
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    /**
     * Same walk. With 20 columns: row 0 col 5, row 1 col 5, row 2 cols 2-4 (42-44), row 3 col 5,
     * row 4 cols 5 and 6.
     */
    public static StringBuilder buildPatternF(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        // Index 5 is the only row-0 cell that passes.
                        if (index == 5 || index >= columns) {
                            if (index > columns && index != columns + 5 && index < columns * 2) {
                                CollectionUtils.concat("", index, "Value=");
                            } else {
                                int rowTwo = columns * 2;
                                // Row 2 keeps 42-44. rowTwo is pre-incremented to 41 for the
                                // inequality and columns*3-15 is 45, and the later row-3 bound
                                // handles indices of 60 and up.
                                if (index <= rowTwo || index != ++rowTwo && index < columns * 3 - 15 || index >= columns * 3) {
                                    int rowThree = columns * 3;
                                    if (index > rowThree) {
                                        rowThree += 5;
                                        // rowThree becomes 65, so row 3 keeps only index 65.
                                        if (index != rowThree && index < columns * 4) {
                                            break blank;
                                        }
                                    }
                                    int rowFour = columns * 4;
                                    // Row 4 fills index 85 here and index 86 after the bound moves
                                    // on by one, giving two adjacent cells.
                                    if (index <= rowFour || index == rowFour + 5) {
                                        alphabetView_temp.append(emoji);
                                        continue;
                                    }
                                    // rowFour is now 86. Indices from columns*5 up also fill if
                                    // cellCount goes past 100.
                                    rowFour += 6;
                                    if (index == rowFour || index >= columns * 5) {
                                        alphabetView_temp.append(emoji);
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    /**
     * Same walk. With 20 columns rows 0 and 1 are empty, row 2 keeps index 42 and the cell equal
     * to scaledOffset(columns, 5, 2, 4), row 3 index 63 and scaledOffset(columns, 7, 2, 3), and
     * row 4 cols 5-8 and 13.
     */
    public static StringBuilder buildPatternG(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        if (index >= columns) {
                            // Row-1 indices go to the else at the end and are blanked, so row 1
                            // draws nothing.
                            if (index <= columns || index >= columns * 2) {
                                int rowTwo = columns * 2;
                                // Above 40, cells other than the scaledOffset value and 42 break
                                // to a space while still in row 2.
                                if (index > rowTwo && index != CollectionUtils.scaledOffset(columns, 5, 2, 4)) {
                                    rowTwo += 2;
                                    if (index != rowTwo && index < columns * 3) {
                                        break blank;
                                    }
                                }
                                int rowThree = columns * 3;
                                // Row 3 keeps index 63 (rowThree+3) and the scaledOffset value.
                                if (index > rowThree && index != CollectionUtils.scaledOffset(columns, 7, 2, 3)) {
                                    rowThree += 3;
                                    if (index != rowThree && index < columns * 4) {
                                        break blank;
                                    }
                                }
                                int rowFour = columns * 4;
                                // Row 4 fills indices 85-88, which is rowFour+4 exclusive to
                                // rowFour+8 inclusive.
                                if (index <= rowFour || index > rowFour + 4 && index <= rowFour + 8) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                                // rowFour becomes 93, so index 93 is also filled in row 4.
                                rowFour += 13;
                                if (index == rowFour || index >= columns * 5) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                            } else {
                                CollectionUtils.concat("", index, "Value=");
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    /**
     * Same walk. With 20 columns rows 0 and 1 are empty, row 2 keeps index 44 and
     * scaledOffset(columns, 5, 2, 2), row 3 indices 66 and 70, and row 4 index 89.
     */
    public static StringBuilder buildPatternH(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        if (index >= columns) {
                            if (index <= columns || index >= columns * 2) {
                                int rowTwo = columns * 2;
                                // Cells in row 2 other than the scaledOffset value and rowTwo+4 =
                                // 44 become spaces.
                                if (index > rowTwo && index != CollectionUtils.scaledOffset(columns, 5, 2, 2)) {
                                    rowTwo += 4;
                                    if (index != rowTwo && index < columns * 3) {
                                        break blank;
                                    }
                                }
                                int rowThree = columns * 3;
                                // columns*7/2 is 70 for 20 columns, and rowThree+6 is 66. These
                                // two are the only row-3 cells filled.
                                if (index > rowThree && index != columns * 7 / 2) {
                                    rowThree += 6;
                                    if (index != rowThree && index < columns * 4) {
                                        break blank;
                                    }
                                }
                                int rowFour = columns * 4;
                                if (index <= rowFour) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                                // rowFour becomes 89, so index 89 is the only row-4 cell filled.
                                rowFour += 9;
                                if (index == rowFour || index >= columns * 5) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                            } else {
                                CollectionUtils.concat("", index, "Value=");
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    /**
     * Same walk. With 20 columns rows 0 and 1 are empty, row 2 keeps index 43 and
     * scaledOffset(columns, 5, 2, 6), row 3 indices 64 and 69 plus scaledOffset(columns, 7, 2, 3),
     * and row 4 index 85 plus scaledOffset(columns, 9, 2, 4).
     */
    public static StringBuilder buildPatternI(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        if (index >= columns) {
                            if (index <= columns || index >= columns * 2) {
                                int rowTwo = columns * 2;
                                // In row 2, rowTwo+3 = 43 is kept alongside the scaledOffset cell.
                                if (index > rowTwo && index != CollectionUtils.scaledOffset(columns, 5, 2, 6)) {
                                    rowTwo += 3;
                                    if (index != rowTwo && index < columns * 3) {
                                        break blank;
                                    }
                                }
                                int rowThree = columns * 3;
                                // Row 3 keeps rowThree+4 = 64, rowThree+9 = 69 and the
                                // scaledOffset cell.
                                if (index > rowThree && index != CollectionUtils.scaledOffset(columns, 7, 2, 3) && index != rowThree + 4) {
                                    rowThree += 9;
                                    if (index != rowThree && index < columns * 4) {
                                        break blank;
                                    }
                                }
                                int rowFour = columns * 4;
                                // Every index up to 80 that got this far is filled, which covers
                                // the kept cells of rows 2 and 3.
                                if (index <= rowFour || index == CollectionUtils.scaledOffset(columns, 9, 2, 4)) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                                // In row 4, rowFour+5 = 85 is filled in addition to the
                                // scaledOffset cell tested above.
                                rowFour += 5;
                                if (index == rowFour || index >= columns * 5) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                            } else {
                                CollectionUtils.concat("", index, "Value=");
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    /**
     * Same walk. With 20 columns row 0 is empty, row 1 fills cols 5, 6, 10 and 11, row 2 only the
     * scaledOffset(columns, 5, 2, 1) cell, row 3 cols 5, 6, 10 and 11 again, and row 4 is empty.
     */
    public static StringBuilder buildPatternJ(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        if (index >= columns) {
                            // Row 1 keeps indices 25, 26, 30 and 31. Every other row-1 cell is
                            // blanked.
                            if (index > columns && index != columns + 6 && index != columns + 5 && index != columns + 10 && index != columns + 11 && index < columns * 2) {
                                CollectionUtils.concat("", index, "Value=");
                            } else if (index <= columns * 2 || index == CollectionUtils.scaledOffset(columns, 5, 2, 1) || index >= columns * 3) {
                                int rowThree = columns * 3;
                                // Row 3 keeps 65, 66 and 70, and the bound then moves to 71 for
                                // the last kept cell.
                                if (index > rowThree && index != rowThree + 6 && index != rowThree + 5 && index != rowThree + 10) {
                                    rowThree += 11;
                                    if (index != rowThree && index < columns * 4) {
                                        break blank;
                                    }
                                }
                                // Row 4 (81-99) fails both tests, so it is all spaces at the
                                // default cell count.
                                if (index <= columns * 4 || index >= columns * 5) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    /**
     * Same walk. With 20 columns row 0 is empty, row 1 keeps index 25 and scaledOffset(columns, 3,
     * 2, 4), row 2 the scaledOffset(columns, 5, 2, 1) cell, row 3 index 68 and row 4 index 86.
     */
    public static StringBuilder buildPatternK(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        if (index >= columns) {
                            // Row 1 keeps columns+5 = 25 and the scaledOffset cell. All other
                            // row-1 cells are blanked.
                            if (index > columns && index != CollectionUtils.scaledOffset(columns, 3, 2, 4) && index != columns + 5 && index < columns * 2) {
                                CollectionUtils.concat("", index, "Value=");
                            } else if (index <= columns * 2 || index == CollectionUtils.scaledOffset(columns, 5, 2, 1) || index >= columns * 3) {
                                int rowThree = columns * 3;
                                if (index > rowThree) {
                                    // rowThree becomes 68, so index 68 is the one row-3 cell
                                    // filled.
                                    rowThree += 8;
                                    if (index != rowThree && index < columns * 4) {
                                        break blank;
                                    }
                                }
                                int rowFour = columns * 4;
                                if (index <= rowFour) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                                // rowFour becomes 86, the only row-4 cell filled at the default
                                // cell count.
                                rowFour += 6;
                                if (index == rowFour || index >= columns * 5) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    /**
     * Same walk. With 20 columns row 0 is empty, row 1 fills cols 2-5, row 2 col 10, row 3 col 5
     * and row 4 cols 2-5.
     */
    public static StringBuilder buildPatternL(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        if (index >= columns) {
                            // columns*2-14 is 26, so row-1 indices 21 and 26-39 are blanked,
                            // leaving 22-25.
                            if (index > columns && (index == columns + 1 || index >= columns * 2 - 14) && index < columns * 2) {
                                CollectionUtils.concat("", index, "Value=");
                            } else if (index <= columns * 2 || index == columns * 5 / 2 || index >= columns * 3) {
                                int rowThree = columns * 3;
                                if (index > rowThree) {
                                    // rowThree becomes 65, so row 3 keeps only index 65.
                                    rowThree += 5;
                                    if (index != rowThree && index < columns * 4) {
                                        break blank;
                                    }
                                }
                                int rowFour = columns * 4;
                                // The pre-increment makes rowFour 81 and columns*5-14 is 86, so
                                // row 4 fills 82-85.
                                if (index <= rowFour || index != ++rowFour && index < columns * 5 - 14 || index >= columns * 5) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    /**
     * Lays the symbol out on rows of {@code columns} cells, starting a new line at each row
     * and leaving cells blank where the pattern has no symbol.
     */
    public static StringBuilder buildEmojiGrid(TextToEmojiActivity activity, int columns, int cellCount, String symbol) {
        // Starts from a plain new builder, unlike its neighbours, so the activity argument is not
        // read at all.
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                appendSymbol: {
                    String separator;
                    appendSpace: {
                        // Four branches split the symbol by length (1 or 2) and by "m"/"w". The
                        // second branch takes any two-char symbol except one holding both "m" and
                        // "w", which goes to the fourth.
                        if (symbol.length() == 1 && !symbol.contains("m") && !symbol.contains("w")) {
                            // The line break is tested inside each branch. A symbol whose length
                            // is neither 1 nor 2 reaches the final continue before this test and
                            // adds no breaks, so the result stays empty.
                            if (index % columns == 0) {
                                separator = "\n";
                                builder.append(separator);
                                continue;
                            }
                            // Row 0 admits only columns/2, index 10 with 20 columns. Other row-0
                            // cells fall to the space append after the branches.
                            if (index == columns / 2 || index >= columns) {
                                // Row 1 keeps bound-2 = 28 and bound+2 = 32 (bound starts at
                                // columns*3/2 = 30), so cols 8 and 12 are filled.
                                if (index > columns) {
                                    int bound = columns * 3 / 2;
                                    if (index != bound - 2) {
                                        bound += 2;
                                        if (index != bound && index < columns * 2) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                int bound = columns * 2;
                                secondRow: {
                                    // For row 2 the secondRow block keeps 45-50: indices from
                                    // bound+5 up to bound+10 break out to continue, and other
                                    // row-2 cells break to a space.
                                    if (index > bound) {
                                        if (index >= bound + 5) {
                                            bound += 10;
                                            if (index <= bound) {
                                                break secondRow;
                                            }
                                        }
                                        if (index < columns * 3) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                // Row 3 keeps 64 and 76, which are columns*7/2 minus and plus 6.
                                if (index > columns * 3) {
                                    int middle = columns * 7 / 2;
                                    if (index != middle - 6) {
                                        middle += 6;
                                        if (index != middle && index < columns * 4) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                // Row 4 keeps 82 and 98, which are columns*9/2 minus and plus 8.
                                // The figure spreads outward row by row from col 10 at the top.
                                if (index > columns * 4) {
                                    int middle = columns * 9 / 2;
                                    if (index != middle - 8) {
                                        middle += 8;
                                        if (index != middle && index < columns * 5) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                // A cell that passes every row test is a symbol cell, and the
                                // break jumps straight to the append after the labelled block.
                                break appendSymbol;
                            }
                        } else if (symbol.length() == 2 && (!symbol.contains("m") || !symbol.contains("w"))) {
                            if (index % columns == 0) {
                                separator = "\n";
                                builder.append(separator);
                                continue;
                            }
                            if (index == columns / 2 || index >= columns) {
                                if (index > columns) {
                                    int bound = columns * 3 / 2;
                                    if (index != bound - 2) {
                                        bound += 2;
                                        if (index != bound && index < columns * 2) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                int bound = columns * 2;
                                secondRow: {
                                    if (index > bound) {
                                        if (index >= bound + 5) {
                                            // The +8 here is the only difference from the one-char
                                            // branch, and it narrows the row-2 run by two cells.
                                            bound += 8;
                                            if (index <= bound) {
                                                break secondRow;
                                            }
                                        }
                                        if (index < columns * 3) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                if (index > columns * 3) {
                                    int middle = columns * 7 / 2;
                                    if (index != middle - 6) {
                                        middle += 6;
                                        if (index != middle && index < columns * 4) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                if (index > columns * 4) {
                                    int middle = columns * 9 / 2;
                                    if (index != middle - 8) {
                                        middle += 8;
                                        if (index != middle && index < columns * 5) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                break appendSymbol;
                            }
                        } else if (symbol.length() == 1 && (symbol.contains("m") || symbol.contains("w"))) {
                            if (index % columns == 0) {
                                separator = "\n";
                                builder.append(separator);
                                continue;
                            }
                            if (index == columns / 2 || index >= columns) {
                                if (index > columns) {
                                    int bound = columns * 3 / 2;
                                    if (index != bound - 2) {
                                        bound += 2;
                                        if (index != bound && index < columns * 2) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                int bound = columns * 2;
                                secondRow: {
                                    if (index > bound) {
                                        if (index >= bound + 5) {
                                            bound += 8;
                                            if (index <= bound) {
                                                break secondRow;
                                            }
                                        }
                                        if (index < columns * 3) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                if (index > columns * 3) {
                                    int middle = columns * 7 / 2;
                                    if (index != middle - 6) {
                                        middle += 6;
                                        if (index != middle && index < columns * 4) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                if (index > columns * 4) {
                                    int middle = columns * 9 / 2;
                                    if (index != middle - 8) {
                                        middle += 8;
                                        if (index != middle && index < columns * 5) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                break appendSymbol;
                            }
                        } else {
                            // Only a two-char symbol holding both "m" and "w" gets this far. Any
                            // other symbol skips every index without appending anything.
                            if (symbol.length() != 2 || !symbol.contains("m") && !symbol.contains("w")) {
                                continue;
                            }
                            if (index % columns == 0) {
                                separator = "\n";
                                builder.append(separator);
                                continue;
                            }
                            if (index == columns / 2 || index >= columns) {
                                if (index > columns) {
                                    int bound = columns * 3 / 2;
                                    if (index != bound - 2) {
                                        bound += 2;
                                        if (index != bound && index < columns * 2) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                int bound = columns * 2;
                                secondRow: {
                                    if (index > bound) {
                                        if (index >= bound + 5) {
                                            bound += 8;
                                            if (index <= bound) {
                                                break secondRow;
                                            }
                                        }
                                        if (index < columns * 3) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                if (index > columns * 3) {
                                    int middle = columns * 7 / 2;
                                    if (index != middle - 6) {
                                        // Unlike the other branches, row 3 keeps 64 and 74
                                        // (middle+4), pulling the right side of that row inward.
                                        middle += 4;
                                        if (index != middle && index < columns * 4) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                if (index > columns * 4) {
                                    int middle = columns * 9 / 2;
                                    if (index != middle - 8) {
                                        middle += 8;
                                        if (index != middle && index < columns * 5) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                break appendSymbol;
                            }
                        }
                        // Reached when a row-0 cell is not columns/2. The char ' ' gives the same
                        // single space as the separator path.
                        builder.append(' ');
                        continue;
                    }
                    // Every break out of appendSpace ends here as one space.
                    separator = " ";
                    builder.append(separator);
                    continue;
                }
                // Only break appendSymbol reaches this line, so each filled cell gets the symbol
                // exactly once.
                builder.append(symbol);
            }
        }
        return builder;
    }

    /**
     * Lays the symbol out on rows of {@code columns} cells following a second pattern,
     * with blanks where the pattern has no symbol.
     */
    public static StringBuilder buildEmojiGridWithMarkers(TextToEmojiActivity activity, int columns, int cellCount, String symbol) {
        // Builds another fixed figure with the same row walk. Index 0 is skipped, and multiples of
        // columns become line breaks for one- and two-char symbols only.
        StringBuilder builder = CollectionUtils.newBuilder(activity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                // break appendSeparator carries the newline out, break useSpace leaves a space,
                // and the symbol cells append and continue before either.
                appendSeparator: {
                    useSpace: {
                        // This branch needs no "m" and no "w", so unlike buildEmojiGrid every
                        // two-char symbol holding either letter goes to the last branch.
                        if (symbol.length() == 1 && !symbol.contains("m") && !symbol.contains("w")) {
                            if (index % columns == 0) {
                                separator = "\n";
                                break appendSeparator;
                            }
                            // With 20 columns, row 0 admits 2-7 and row 1 admits index 22 and the
                            // scaledOffset(columns, 3, 2, 4) cell. Rows 2 and up pass the second
                            // clause because they are at least columns*2.
                            if ((index != 1 && index < 8 || index >= columns)
                                    && (index <= columns || index == CollectionUtils.scaledOffset(columns, 3, 2, 4) || index == columns + 2 || index >= columns * 2)) {
                                int bound = columns * 2;
                                // Row 2 fills 42-47: bound is pre-incremented to 41 and
                                // columns*3-12 is 48, so 41 and 48-59 become spaces.
                                if (index <= bound || index != ++bound && index < columns * 3 - 12 || index >= columns * 3) {
                                    int middle = columns * 3;
                                    // Row 3 keeps 62 and the scaledOffset(columns, 7, 2, 4) cell.
                                    // Every other row-3 cell becomes a space.
                                    if (index > middle && index != CollectionUtils.scaledOffset(columns, 7, 2, 4)) {
                                        middle += 2;
                                        if (index != middle && index < columns * 4) {
                                            break useSpace;
                                        }
                                    }
                                    int limit = columns * 4;
                                    if (index <= limit) {
                                        builder.append(symbol);
                                        continue;
                                    }
                                    // Row 4 fills 82-87: the limit moves to 88 for every index
                                    // except 81, which skips this test and ends as a space.
                                    if (index != limit + 1) {
                                        limit += 8;
                                        if (index < limit) {
                                            builder.append(symbol);
                                            continue;
                                        }
                                    }
                                    if (index >= columns * 5) {
                                        builder.append(symbol);
                                        continue;
                                    }
                                }
                            }
                        } else if (symbol.length() == 2 && !symbol.contains("m") && !symbol.contains("w")) {
                            if (index % columns == 0) {
                                separator = "\n";
                                break appendSeparator;
                            }
                            // For two-char symbols row 0 narrows to 2-5. Rows 2 and 4 below narrow
                            // to 42-45 and 82-85 through the +6 bounds.
                            if ((index != 1 && index < 6 || index >= columns)
                                    && (index <= columns || index == CollectionUtils.scaledOffset(columns, 3, 2, 4) || index == columns + 2 || index >= columns * 2)) {
                                int bound = columns * 2;
                                secondRow: {
                                    if (index > bound) {
                                        // Indices from 42 to 45 break out of secondRow and go on
                                        // to the row-3 and row-4 tests. Index 41 and 46-59 become
                                        // spaces.
                                        if (index != bound + 1) {
                                            bound += 6;
                                            if (index < bound) {
                                                break secondRow;
                                            }
                                        }
                                        if (index < columns * 3) {
                                            break useSpace;
                                        }
                                    }
                                }
                                int middle = columns * 3;
                                if (index > middle && index != CollectionUtils.scaledOffset(columns, 7, 2, 4)) {
                                    middle += 2;
                                    if (index != middle && index < columns * 4) {
                                        break useSpace;
                                    }
                                }
                                int limit = columns * 4;
                                if (index <= limit) {
                                    builder.append(symbol);
                                    continue;
                                }
                                if (index != limit + 1) {
                                    limit += 6;
                                    if (index < limit) {
                                        builder.append(symbol);
                                        continue;
                                    }
                                }
                                if (index >= columns * 5) {
                                    builder.append(symbol);
                                    continue;
                                }
                            }
                        } else if (symbol.length() == 1 && (symbol.contains("m") || symbol.contains("w"))) {
                            if (index % columns == 0) {
                                separator = "\n";
                                break appendSeparator;
                            }
                            // One-char "m" or "w" uses the same narrowed widths as the two-char
                            // branch above.
                            if ((index != 1 && index < 6 || index >= columns)
                                    && (index <= columns || index == CollectionUtils.scaledOffset(columns, 3, 2, 4) || index == columns + 2 || index >= columns * 2)) {
                                int bound = columns * 2;
                                secondRow: {
                                    if (index > bound) {
                                        if (index != bound + 1) {
                                            bound += 6;
                                            if (index < bound) {
                                                break secondRow;
                                            }
                                        }
                                        if (index < columns * 3) {
                                            break useSpace;
                                        }
                                    }
                                }
                                int middle = columns * 3;
                                if (index > middle && index != CollectionUtils.scaledOffset(columns, 7, 2, 4)) {
                                    middle += 2;
                                    if (index != middle && index < columns * 4) {
                                        break useSpace;
                                    }
                                }
                                int limit = columns * 4;
                                if (index <= limit) {
                                    builder.append(symbol);
                                    continue;
                                }
                                if (index != limit + 1) {
                                    limit += 6;
                                    if (index < limit) {
                                        builder.append(symbol);
                                        continue;
                                    }
                                }
                                if (index >= columns * 5) {
                                    builder.append(symbol);
                                    continue;
                                }
                            }
                        } else {
                            // Any symbol whose length is neither 1 nor 2 continues on every index,
                            // so the returned builder gets nothing from this loop.
                            if (symbol.length() != 2 || !symbol.contains("m") && !symbol.contains("w")) {
                                continue;
                            }
                            if (index % columns == 0) {
                                separator = "\n";
                                break appendSeparator;
                            }
                            // Two-char with "m" or "w": row 0 keeps only 2 and 3, and row 1 keeps
                            // 22 and index 30 (columns*3/2) instead of the scaledOffset cell.
                            if ((index != 1 && index < 4 || index >= columns)
                                    && (index <= columns || index == columns * 3 / 2 || index == columns + 2 || index >= columns * 2)) {
                                int bound = columns * 2;
                                secondRow: {
                                    if (index > bound) {
                                        if (index != bound + 1) {
                                            bound += 4;
                                            if (index < bound) {
                                                break secondRow;
                                            }
                                        }
                                        if (index < columns * 3) {
                                            break useSpace;
                                        }
                                    }
                                }
                                int middle = columns * 3;
                                if (index > middle && index != columns * 7 / 2) {
                                    middle += 2;
                                    if (index != middle && index < columns * 4) {
                                        break useSpace;
                                    }
                                }
                                int limit = columns * 4;
                                if (index <= limit) {
                                    builder.append(symbol);
                                    continue;
                                }
                                if (index != limit + 1) {
                                    limit += 4;
                                    if (index < limit) {
                                        builder.append(symbol);
                                        continue;
                                    }
                                }
                                if (index >= columns * 5) {
                                    builder.append(symbol);
                                    continue;
                                }
                            }
                        }
                    }
                    // All break useSpace exits and cells that fail a gate end as one space.
                    separator = " ";
                }
                builder.append(separator);
            }
        }
        return builder;
    }

    /**
     * Lays a one- or two-character symbol out on rows of {@code columns} cells following a
     * third pattern; other symbol lengths leave the grid empty.
     */
    public static StringBuilder buildEmojiGridWithValues(TextToEmojiActivity activity, int columns, int cellCount, String symbol) {
        // Only the symbol's length is checked here, not its letters. Lengths other than 1 and 2
        // append nothing for any index.
        StringBuilder builder = CollectionUtils.newBuilder(activity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                appendSeparator: {
                    StringBuilder valueText;
                    // With 20 columns a one-char symbol gives row 0 cols 3-7, col 2 in rows 1-3
                    // and row 4 cols 3-7.
                    if (symbol.length() == 1) {
                        if (index % columns != 0) {
                            // Row 0 admits 3 up to columns-13 = 7, with indices 1 and 2 excluded.
                            // All later rows pass this gate.
                            if (index != 1 && index < columns - 12 && index != 2 || index >= columns) {
                                // Row 1 keeps only columns+2 = 22. The valueText built here is
                                // local to this cell.
                                if (index > columns && index != columns + 2 && index < columns * 2) {
                                    valueText = new StringBuilder();
                                    CollectionUtils.appendValue(valueText, "", index, "Value=");
                                } else {
                                    int bound = columns * 2;
                                    // Row 2 keeps only 42, the bound after adding 2.
                                    if (index > bound) {
                                        bound += 2;
                                        if (index != bound && index < columns * 3) {
                                            separator = " ";
                                            break appendSeparator;
                                        }
                                    }
                                    int middle = columns * 3;
                                    if (index > middle) {
                                        middle += 2;
                                        if (index != middle && index < columns * 4) {
                                            separator = " ";
                                            break appendSeparator;
                                        }
                                    }
                                    int limit = columns * 4;
                                    if (index <= limit) {
                                        builder.append(symbol);
                                        continue;
                                    }
                                    // Row 4: 82 is excluded by the second test and 81 by the
                                    // first, and columns*5-12 is 88, so 83-87 are filled.
                                    if (index != limit + 1 && index < columns * 5 - 12) {
                                        limit += 2;
                                        if (index != limit) {
                                            builder.append(symbol);
                                            continue;
                                        }
                                    }
                                    if (index >= columns * 5) {
                                        builder.append(symbol);
                                        continue;
                                    }
                                }
                            }
                            // Cells that fail the gate or come out of the row-1 blanking become
                            // one space here.
                            separator = " ";
                        } else {
                            separator = "\n";
                        }
                    } else {
                        // Reached for any length other than 1, so only two-char symbols continue
                        // past this point.
                        if (symbol.length() != 2) {
                            continue;
                        }
                        if (index % columns != 0) {
                            // Two-char symbols narrow row 0 to 3-5. Row 4's limit+6 test later
                            // narrows its run to 83-85.
                            if (index != 1 && index < 6 && index != 2 || index >= columns) {
                                if (index > columns && index != columns + 2 && index < columns * 2) {
                                    valueText = new StringBuilder();
                                    CollectionUtils.appendValue(valueText, "", index, "Value=");
                                } else {
                                    int bound = columns * 2;
                                    if (index > bound) {
                                        bound += 2;
                                        if (index != bound && index < columns * 3) {
                                            separator = " ";
                                            break appendSeparator;
                                        }
                                    }
                                    int middle = columns * 3;
                                    if (index > middle) {
                                        middle += 2;
                                        if (index != middle && index < columns * 4) {
                                            separator = " ";
                                            break appendSeparator;
                                        }
                                    }
                                    int limit = columns * 4;
                                    if (index <= limit) {
                                        builder.append(symbol);
                                        continue;
                                    }
                                    // Index 81 is excluded by the first test and 82 by the second,
                                    // so with 20 columns 83-85 are filled.
                                    if (index != limit + 1 && index < limit + 6) {
                                        limit += 2;
                                        if (index != limit) {
                                            builder.append(symbol);
                                            continue;
                                        }
                                    }
                                    if (index >= columns * 5) {
                                        builder.append(symbol);
                                        continue;
                                    }
                                }
                            }
                            separator = " ";
                        } else {
                            separator = "\n";
                        }
                    }
                }
                builder.append(separator);
            }
        }
        return builder;
    }

    /*
     * Static builders that lay an emoji string out on a grid screenWidth cells wide. The activity
     * argument is only handed to newBuilder.
     */
    // Fills cellCount cells with EmojiString, breaking the line every screenWidth cells and leaving blanks for the pattern's gaps.
    public static StringBuilder wrapTextPatternA(TextToEmojiActivity textToEmojiActivity, int screenWidth, int cellCount, String EmojiString) {
        // sL only feeds the row-4 bound below: columns*5 - sL - 7 is 88 for 20 columns.
        int sL = 5;
        // Builder comes from newBuilder with the activity. All appends below go onto it.
        StringBuilder str = CollectionUtils.newBuilder(textToEmojiActivity);

        // Cell 0 is skipped because b stays 0. A cellCount of 1 or less returns the builder exactly
        // as newBuilder gave it, and at most cellCount-1 cells are written.
        for (int j = 0; j <cellCount ; j++) {
            int b=0;
            if(j>b) {
                // One-char symbol without "m" or "w". With 20 columns: row 0 cols 2-7, rows 1-3
                // col 2 plus one scaledOffset cell each, row 4 cols 2-7.
                if ((EmojiString.length() == 1) && !EmojiString.contains("m") && !EmojiString.contains("w")) {
                    // The row break is tested before every other rule, so each multiple of
                    // screenWidth always gets a newline. A screenWidth of 0 throws
                    // ArithmeticException here once cellCount exceeds 1.
                    if (j % (screenWidth) == 0)
                        str.append("\n");
                    else if ((j == 1 || (j >= screenWidth - 12))&& (j < screenWidth)) {
                        // Row-0 index 1 and 8-19 are blank, leaving 2-7 for the fill test at the
                        // end.
                        str.append(" ");
                    } else if ((j > screenWidth - 1) && (j != (CollectionUtils.scaledOffset(screenWidth, 3, 2, 4)) && j != screenWidth + 2) && (j < screenWidth * 2)) {
                        // Row 1 blanks everything except 22 and the scaledOffset(screenWidth, 3,
                        // 2, 4) cell.
                        str.append(" ");

                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if ((j > (screenWidth * 2)) && (j != (CollectionUtils.scaledOffset(screenWidth, 5, 2, 5))) && (j != ((screenWidth * 2) + 2)) &&
                            (j < (screenWidth * 3))) {
                        // Row 2 keeps 42 and the scaledOffset(screenWidth, 5, 2, 5) cell.
                        str.append(" ");
                    } else if ((j > (screenWidth * 3)) && (j != (CollectionUtils.scaledOffset(screenWidth, 7, 2, 4))) && (j != ((screenWidth * 3) + 2)) &&
                            (j < (screenWidth * 4))) {
                        // Row 3 keeps 62 and the scaledOffset(screenWidth, 7, 2, 4) cell.
                        str.append(" ");
                    } else if ((j <= (screenWidth * 4)) || ((j != ((screenWidth * 4) + 1)) &&
                            (j < ((screenWidth * 5) - sL-7))) || (j >= (screenWidth * 5))) {
                        // Every cell up to 80 that got here is filled. In row 4 the fill covers
                        // 82-87, since 81 is excluded and 88 is the upper bound.
                        str.append(EmojiString);
                    } else {
                        // Only row-4 cells 81 and 88-99 reach this space.
                        str.append(" ");
                    }
                } else if ((EmojiString.length() == 2) && !EmojiString.contains("m") && !EmojiString.contains("w")) {
                    if (j % (screenWidth) == 0)
                        str.append("\n");
                    else if ((j == 1 || j >= 6) && j < (screenWidth)) {
                        // Index 1 and 6-19 are blank here, one cell narrower on the right than the
                        // one-char row 0.
                        str.append(" ");
                    } else if ((j > screenWidth - 1) && (j != (CollectionUtils.scaledOffset(screenWidth, 3, 2, 5))) && (j != (screenWidth + 2)) &&  (j < screenWidth * 2)) {
                        str.append(" ");

                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if ((j > (screenWidth * 2)) && (j != (CollectionUtils.scaledOffset(screenWidth, 5, 2, 6))) && (j != ((screenWidth * 2) + 2)) && (j < (screenWidth * 3))) {
                        str.append(" ");
                    } else if ((j > (screenWidth * 3)) && (j != (CollectionUtils.scaledOffset(screenWidth, 7, 2, 5)) )&& (j != ((screenWidth * 3) + 2)) && (j < (screenWidth * 4))) {
                        str.append(" ");
                    } else if ((j <= (screenWidth * 4)) || ((j != ((screenWidth * 4) + 1)) && (j < ((screenWidth * 4) + 6))) || (j >= (screenWidth * 5))) {
                        // screenWidth*4+6 is 86, so row 4 fills 82-85.
                        str.append(EmojiString);
                    } else {
                        str.append(" ");
                    }
                } else if ((EmojiString.length() == 1) && (EmojiString.contains("m") || EmojiString.contains("w"))) {
                    if (j % (screenWidth) == 0)
                        str.append("\n");
                    else if ((j == 1 || j >= 6) && (j < screenWidth) ) {
                        str.append(" ");
                    } else if ((j > screenWidth - 1) && (j !=(CollectionUtils.scaledOffset(screenWidth, 3, 2, 4))) && (j != (screenWidth + 2)) && (j < screenWidth * 2)) {
                        str.append(" ");

                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if ((j > (screenWidth * 2)) && (j != (CollectionUtils.scaledOffset(screenWidth, 5, 2, 5))) && (j != ((screenWidth * 2) + 2)) && (j < (screenWidth * 3))) {
                        str.append(" ");
                    } else if ((j > (screenWidth * 3)) && (j != (CollectionUtils.scaledOffset(screenWidth, 7, 2, 4))) && (j != ((screenWidth * 3) + 2)) && (j < (screenWidth * 4))) {
                        str.append(" ");
                    } else if ((j <= (screenWidth * 4)) || ((j != ((screenWidth * 4) + 1)) && (j < ((screenWidth * 4) + 6))) || (j >= (screenWidth * 5))) {
                        str.append(EmojiString);
                    } else {
                        str.append(" ");
                    }
                } else if ((EmojiString.length() == 2) && (EmojiString.contains("m") || EmojiString.contains("w"))) {
                    if (j % (screenWidth) == 0)
                        str.append("\n");
                    else if ((j == 1 || j >= 5) && (j < (screenWidth))) {
                        str.append(" ");
                    } else if ((j > screenWidth - 1) && (j != (CollectionUtils.scaledOffset(screenWidth, 3, 2, 5))) && (j != (screenWidth + 2)) && (j < screenWidth * 2)) {
                        str.append(" ");

                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if ((j > (screenWidth * 2)) && (j != (CollectionUtils.scaledOffset(screenWidth, 5, 2, 6))) && (j != ((screenWidth * 2) + 2)) && (j < (screenWidth * 3))) {
                        str.append(" ");
                    } else if ((j > (screenWidth * 3)) && (j != (CollectionUtils.scaledOffset(screenWidth, 7, 2, 5))) && (j != ((screenWidth * 3) + 2)) && (j < (screenWidth * 4))) {
                        str.append(" ");
                    } else if ((j <= (screenWidth * 4)) || ((j != ((screenWidth * 4) + 1)) && (j < ((screenWidth * 4) + 5))) || (j >= (screenWidth * 5))) {
                        str.append(EmojiString);
                    } else {
                        str.append(" ");
                    }
                }
            }
        }

        return str;
    }

    // Fills cellCount cells with EmojiString, breaking the line every screenWidth cells and leaving blanks for the pattern's gaps.
    public static StringBuilder wrapTextPatternB(TextToEmojiActivity textToEmojiActivity, int screenWidth, int cellCount, String EmojiString) {
        // Fixed figure. With a one-char symbol and 20 columns: row 0 cols 2-7, row 1 col 2, row 2
        // cols 2-6, row 3 col 2, row 4 cols 2-7.
        StringBuilder str = CollectionUtils.newBuilder(textToEmojiActivity);

        for (int j = 0; j < cellCount; j++) {
            if(j>0) {
                // Only the length is tested here, so "m" and "w" are handled like any other
                // one-char symbol.
                if (EmojiString.length() == 1) {
                    if (j % (screenWidth) == 0) {
                        str.append("\n");
                    } else if ((j == 1 || (j >= screenWidth - 12)) && (j < screenWidth)) {
                        // Row 0 is blank at 1 and from screenWidth-12 = 8 on, so 2-7 fall to the
                        // final fill.
                        str.append(" ");
                    } else if (((j) > screenWidth - 1) && ((j != (screenWidth + 2)) && (j < screenWidth * 2))) {
                        // Row 1 keeps only index 22. The row-1 range starts at screenWidth, but
                        // that index was already given its line break above.
                        str.append(" ");

                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if ((j > (screenWidth * 2)) && ((j == ((screenWidth * 2) + 1))
                            || (j >= ((screenWidth * 3) - 13))) && (j < (screenWidth * 3))) {
                        // Row 2 blanks 41 and 47-59 (screenWidth*3-13 is 47), so 42-46 are filled.
                        str.append(" ");
                    } else if ((j > (screenWidth * 3)) && (j != ((screenWidth * 3) + 2)) && (j < (screenWidth * 4))) {
                        // Row 3 keeps only 62.
                        str.append(" ");
                    } else if ((j > (screenWidth * 4-1)) && ((j == ((screenWidth * 4) + 1))
                            || (j >= ((screenWidth * 5)-12))) && (j < (screenWidth * 5))) {
                        // Row 4 blanks 81 and 88-99, leaving 82-87.
                        str.append(" ");
                    } else {
                        // Any cell not blanked by an earlier test is filled, including indices
                        // from screenWidth*5 up when cellCount is larger.
                        str.append(EmojiString);
                    }
                }/* for 2 characters */
                else if (EmojiString.length() == 2) {
                    if (j % (screenWidth) == 0)
                        str.append("\n");

                    else if ((j == 1 || j >= 5) && j < (screenWidth)) {
                        // Blank at 1 and from 5 on, so row 0 fills 2-4.
                        str.append(" ");
                    } else if ((j > screenWidth - 1) && (j != (screenWidth + 2)) && (j < screenWidth * 2)) {
                        str.append(" ");

                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if ((j > (screenWidth * 2)) && ((j == (screenWidth * 2) + 1)
                            || j >= (screenWidth * 2) + 4) && (j < ((screenWidth * 3)))) {
                        // Row 2 blanks 41 and 44-59, leaving 42 and 43.
                        str.append(" ");
                    } else if ((j > (screenWidth * 3)) && (j != ((screenWidth * 3) + 2))
                            && (j < (screenWidth * 4))) {
                        str.append(" ");
                    } else if (j <= (screenWidth * 4) || ((j != ((screenWidth * 4) + 1))
                            && (j < ((screenWidth * 4) + 5))) || j >= (screenWidth * 5)) {
                        // Row 4 fills 82-84: 81 is excluded and screenWidth*4+5 = 85 is the bound.
                        str.append(EmojiString);
                    } else {
                        str.append(" ");
                    }
                }
            }
        }

        return str;
    }

    // Fills cellCount cells with EmojiString, breaking the line every screenWidth cells and leaving blanks for the pattern's gaps.
    public static StringBuilder wrapTextPatternC(TextToEmojiActivity textToEmojiActivity, int screenWidth, int cellCount, String EmojiString) {
        // Fixed figure. One-char symbol with 20 columns: row 0 cols 2-7, row 1 col 2, row 2 cols
        // 2-6, row 3 col 2, row 4 col 2 only.
        StringBuilder str = CollectionUtils.newBuilder(textToEmojiActivity);

        for (int j = 0; j < cellCount; j++) {
            if(j>0) {
                // Only the length picks the branch. Lengths other than 1 or 2 append nothing, not
                // even line breaks.
                if (EmojiString.length() == 1) {
                    if (j % (screenWidth) == 0) {
                        str.append("\n");
                    } else if ((j == 1 || j >= screenWidth - 12) && j < (screenWidth)) {
                        // Row 0 blanks 1 and 8-19, so 2-7 reach the else at the end and are
                        // filled.
                        str.append(" ");
                    } else if ((j > screenWidth) && ((j != (screenWidth + 2))) && (j < screenWidth * 2)) {
                        // Row 1 keeps 22. Index 21 is above screenWidth, so it is blanked here
                        // too.
                        str.append(" ");
                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if (j > (screenWidth * 2)) {
                        if (((j == (screenWidth * 2) + 1) || (j >= ((screenWidth * 3)-13))) && (j < (screenWidth * 3))) {
                            // Row 2 blanks 41 and 47-59, so 42-46 are filled by the test after
                            // next.
                            str.append(" ");
                        } else if ((j > (screenWidth * 3)) && (j != ((screenWidth * 3) + 2)) && (j < (screenWidth * 4))) {
                            str.append(" ");
                        } else if ((j <= (screenWidth * 4)) || (j == ((screenWidth * 4) + 2)) || (j >= (screenWidth * 5))) {
                            // Row 4 fills only screenWidth*4+2 = 82. Other row-4 cells below 100
                            // become spaces.
                            str.append(EmojiString);
                        } else
                            str.append(" ");
                    } else {
                        // Row-0 cells 2-7 and row-1 index 22 are filled here.
                        str.append(EmojiString);
                    }
                }/* for 2 characters */
                else if (EmojiString.length() == 2) {
                    if (j % (screenWidth) == 0)
                        str.append("\n");

                    else if ((j == 1 || j >= 5) && j < (screenWidth)) {
                        // Blank at 1 and from 5 on, so row 0 keeps 2-4.
                        str.append(" ");
                    } else if (((j) > screenWidth) && ((j != (screenWidth + 2)) && (j < screenWidth * 2))) {
                        str.append(" ");
                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if (j > ((screenWidth * 2))) {
                        if (((j == ((screenWidth * 2) + 1)
                                || j >= (screenWidth * 2) + 4)) && (j < ((screenWidth * 3)))) {
                            // Row 2 blanks 41 and 44-59, leaving 42 and 43.
                            str.append(" ");
                        } else if ((j > (screenWidth * 3)) && (j != ((screenWidth * 3) + 2)) && (j < (screenWidth * 4))) {
                            str.append(" ");
                        } else if ((j <= (screenWidth * 4)) || (j == ((screenWidth * 4) + 2)) || (j >= (screenWidth * 5))) {
                            // Row 4 keeps only 82, as in the one-char branch.
                            str.append(EmojiString);
                        } else
                            str.append(" ");
                    } else {
                        str.append(EmojiString);
                    }
                }
            }
        }

        return str;
    }

    // Fills cellCount cells with EmojiString, breaking the line every screenWidth cells and leaving blanks for the pattern's gaps.
    public static StringBuilder wrapTextPatternD(TextToEmojiActivity textToEmojiActivity, int screenWidth, int cellCount, String EmojiString) {
        // Fixed figure. With a one-char symbol without "m"/"w" and 20 columns: row 0 cols 3-7, row
        // 1 col 2, row 2 cols 2, 10 and 11, row 3 col 2 plus one scaledOffset cell, row 4 cols
        // 3-7.
        StringBuilder str = CollectionUtils.newBuilder(textToEmojiActivity);
        for (int j = 0; j < cellCount; j++) {
            if(j>0) {
                // The four branches cover every one- and two-char symbol. Other lengths append
                // nothing.
                if (EmojiString.length() == 1 && !EmojiString.contains("m") && !EmojiString.contains("w")) {
                    if (j % (screenWidth) == 0) {
                        str.append("\n");
                    } else if ((j == 1 || (j >= screenWidth - 12) || (j == 2)) && (j < (screenWidth))) {
                        // Blanks 1, 2 and 8-19, so row 0 fills 3-7.
                        str.append(" ");
                    } else if ((j > screenWidth - 1) && ((j != screenWidth + 2 && j < screenWidth * 2))) {
                        str.append(" ");
                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if ((j > screenWidth * 2) && (j != ((screenWidth*5)/2)+1) && (j != ((screenWidth*5)/2)) && (j != ((screenWidth * 2)+2)) && (j < (screenWidth * 3))) {
                        // columns*5/2 is 50, so row 2 keeps 42, 50 and 51.
                        str.append(" ");
                    } else if ((j > (screenWidth * 3)) && ((j != (CollectionUtils.scaledOffset(screenWidth, 7, 2, 3)))
                            && (j != ((screenWidth * 3)+2)) && (j < (screenWidth * 4)))) {
                        // Row 3 keeps 62 and the cell equal to scaledOffset(screenWidth, 7, 2, 3).
                        str.append(" ");
                    } else if ((j <= (screenWidth * 4)) || ((j != ((screenWidth * 4) + 1)) && (j < ((screenWidth * 5)-12))
                            && (j != ((screenWidth * 4) + 2))) || j >= (screenWidth * 5)) {
                        // Row 4 excludes 81 and 82 and stops below 88, so 83-87 are filled.
                        str.append(EmojiString);
                    } else {
                        str.append(" ");
                    }
                } else if (EmojiString.length() == 2 && !EmojiString.contains("m") && !EmojiString.contains("w") ) {
                    if (j % (screenWidth) == 0)
                        str.append("\n");
                    else if ((j == 1 || j >= 6 || j == 2) && (j < (screenWidth))) {
                        // Blanks 1, 2 and 6-19, so row 0 fills 3-5.
                        str.append(" ");
                    } else if ((j > screenWidth - 1) && ((j != (screenWidth + 2)) && (j < screenWidth * 2))) {
                        str.append(" ");
                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if ((j > (screenWidth * 2)) && ((j != ((screenWidth * 2)+6) && (j != ((screenWidth * 2)+2)) && (j != ((screenWidth * 2)+7))) && (j < (screenWidth * 3)))) {
                        // Row 2 keeps fixed offsets +2, +6 and +7, indices 42, 46 and 47, instead
                        // of the one-char middle cells.
                        str.append(" ");
                    } else if ((j > (screenWidth * 3)) && (j != ((screenWidth * 3)+12)) && (j != ((screenWidth * 3)+2))
                            && (j < (screenWidth * 4))) {
                        str.append(" ");
                    } else if ((j <= (screenWidth * 4)) || ((j != ((screenWidth * 4) + 1)) && (j < ((screenWidth * 4)+6))
                            && (j != ((screenWidth * 4) + 2))) || j >= (screenWidth * 5)) {
                        // Row 4 fills 83-85: 81 and 82 are excluded and screenWidth*4+6 = 86 is
                        // the bound.
                        str.append(EmojiString);
                    } else {
                        str.append(" ");
                    }
                } else if ((EmojiString.length() == 1) && (EmojiString.contains("m") || EmojiString.contains("w"))) {
                    if (j % (screenWidth) == 0)
                        str.append("\n");
                    else if ((j == 1 || j >= 6 || j == 2) && (j < (screenWidth)) ) {
                        str.append(" ");
                    } else if ((j > screenWidth - 1) && (j != screenWidth + 2 && j < screenWidth * 2)) {
                        str.append(" ");
                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    }  else if ((j > (screenWidth * 2)) && ((j != ((screenWidth * 2)+6) && (j != ((screenWidth * 2)+2)) && (j != ((screenWidth * 2)+7))) && (j < (screenWidth * 3)))) {
                        str.append(" ");
                    } else if ((j > (screenWidth * 3)) && (j != ((screenWidth * 3)+12)) && (j != ((screenWidth * 3)+2))
                            && (j < (screenWidth * 4))) {
                        str.append(" ");
                    } else if ((j <= (screenWidth * 4)) || ((j != ((screenWidth * 4) + 1)) && (j < ((screenWidth * 4)+6))
                            && (j != (screenWidth * 4) + 2)) || j >= (screenWidth * 5)) {
                        str.append(EmojiString);
                    } else {
                        str.append(" ");
                    }
                } else if ((EmojiString.length() == 2) && (EmojiString.contains("m") || EmojiString.contains("w"))) {
                    if (j % (screenWidth) == 0)
                        str.append("\n");
                    else if ((j == 1 || j >= 6 || j == 2) && (j < (screenWidth))) {
                        str.append(" ");
                    } else if ((j > screenWidth - 1) && ((j != (screenWidth + 2)) && (j < screenWidth * 2))) {
                        str.append(" ");
                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if ((j > (screenWidth * 2)) && ((j != ((screenWidth * 2)+6) && (j != ((screenWidth * 2)+2)) && (j != ((screenWidth * 2)+7))) && (j < (screenWidth * 3)))) {
                        str.append(" ");

                    } else if ((j > (screenWidth * 3)) && (j != ((screenWidth * 3)+12)) && (j != ((screenWidth * 3)+2))
                            && (j < (screenWidth * 4))) {
                        str.append(" ");
                    } else if ((j <= (screenWidth * 4)) || ((j != ((screenWidth * 4) + 1)) && (j < ((screenWidth * 4)+6))
                            && (j != (screenWidth * 4) + 2)) || j >= (screenWidth * 5)) {
                        str.append(EmojiString);
                    } else {
                        str.append(" ");
                    }
                }

            }
        }

        return str;
    }

    /*
     * The grid builders are static and only hand the activity on to CollectionUtils.createBuilder.
     * Cell i is a flat index, and row r covers r*grid_column_quant up to (r+1)*grid_column_quant - 1.
     */
    // Fills a grid of grid_size cells, grid_column_quant per row, with gridText or spaces.
    public static StringBuilder buildEmojiGridOne(TextToEmojiActivity textToEmojiActivity, int grid_column_quant, int grid_size, String gridText) {
        // Builder from createBuilder. Every write after it is either the grid text, a space or a
        // line break.
        StringBuilder sb = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int i = 0; i < grid_size; i++) {
            if (i > 0) {
                appendText: {
                    String cEmoji;
                    appendSpace: {
                        StringBuilder valueBuilder;
                        // One-char, no "m"/"w", with 20 columns: row 0 index 2 plus
                        // shiftedIndex(grid_column_quant, 1, 2, 4), row 1 cols 2 and 14, row 2
                        // cols 2-8, row 3 col 2 plus a shiftedIndex cell, row 4 col 2 plus a
                        // shiftedIndex cell.
                        if (gridText.length() == 1 && !gridText.contains("m") && !gridText.contains("w")) {
                            if (i % grid_column_quant == 0) {
                                cEmoji = "\n";
                                sb.append(cEmoji);
                                continue;
                            }
                            // Row-0 cells other than 2 and the shiftedIndex value fail this gate
                            // and are written as spaces.
                            if (i == CollectionUtils.shiftedIndex(grid_column_quant, 1, 2, 4) || i == 2 || i >= grid_column_quant) {
                                // Row 1 keeps grid_column_quant+2 = 22 and +14 = 34. Every other
                                // row-1 cell becomes a space.
                                if (i > grid_column_quant && i != grid_column_quant + 2 && i != grid_column_quant + 14 && i < grid_column_quant * 2) {
                                    valueBuilder = new StringBuilder();
                                    CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                                } else {
                                    int twoRows = grid_column_quant * 2;
                                    rowTwoCheck: {
                                        if (i > twoRows) {
                                            // Row 2 keeps 42-48: indices above 41 and below
                                            // twoRows+9 = 49 break out of rowTwoCheck. Index 41
                                            // and 49-59 hit the row-2 space break.
                                            if (i > twoRows + 1) {
                                                twoRows += 9;
                                                if (i < twoRows) {
                                                    break rowTwoCheck;
                                                }
                                            }
                                            if (i < grid_column_quant * 3) {
                                                break appendSpace;
                                            }
                                        }
                                    }
                                    int threeRows = grid_column_quant * 3;
                                    // Row 3 keeps 62 and the shiftedIndex(grid_column_quant, 7, 2,
                                    // 4) cell.
                                    if (i > threeRows && i != CollectionUtils.shiftedIndex(grid_column_quant, 7, 2, 4)) {
                                        threeRows += 2;
                                        if (i != threeRows && i < grid_column_quant * 4) {
                                            break appendSpace;
                                        }
                                    }
                                    int fourRows = grid_column_quant * 4;
                                    // Any index up to 80 that got here is text, as is the row-4
                                    // shiftedIndex cell.
                                    if (i <= fourRows || i == CollectionUtils.shiftedIndex(grid_column_quant, 9, 2, 4)) {
                                        break appendText;
                                    }
                                    // fourRows becomes 82, so index 82 is the other row-4 text
                                    // cell.
                                    fourRows += 2;
                                    if (i == fourRows || i >= grid_column_quant * 5) {
                                        break appendText;
                                    }
                                }
                            }
                        } else if (gridText.length() == 2 && !gridText.contains("m") && !gridText.contains("w")) {
                            // Two-char without "m"/"w": same figure except row 2 keeps 42-45,
                            // because the bound below is twoRows+6.
                            if (i % grid_column_quant == 0) {
                                cEmoji = "\n";
                                sb.append(cEmoji);
                                continue;
                            }
                            if (i == CollectionUtils.shiftedIndex(grid_column_quant, 1, 2, 4) || i == 2 || i >= grid_column_quant) {
                                if (i > grid_column_quant && i != grid_column_quant + 2 && i != grid_column_quant + 14 && i < grid_column_quant * 2) {
                                    valueBuilder = new StringBuilder();
                                    CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                                } else {
                                    int twoRows = grid_column_quant * 2;
                                    rowTwoCheck: {
                                        if (i > twoRows) {
                                            // Index 41 is excluded and the bound is 46, giving the
                                            // narrower row-2 run.
                                            if (i != twoRows + 1) {
                                                twoRows += 6;
                                                if (i < twoRows) {
                                                    break rowTwoCheck;
                                                }
                                            }
                                            if (i < grid_column_quant * 3) {
                                                break appendSpace;
                                            }
                                        }
                                    }
                                    int threeRows = grid_column_quant * 3;
                                    if (i > threeRows && i != CollectionUtils.shiftedIndex(grid_column_quant, 7, 2, 4)) {
                                        threeRows += 2;
                                        if (i != threeRows && i < grid_column_quant * 4) {
                                            break appendSpace;
                                        }
                                    }
                                    int fourRows = grid_column_quant * 4;
                                    if (i <= fourRows || i == CollectionUtils.shiftedIndex(grid_column_quant, 9, 2, 4)) {
                                        break appendText;
                                    }
                                    fourRows += 2;
                                    if (i == fourRows || i >= grid_column_quant * 5) {
                                        break appendText;
                                    }
                                }
                            }
                        } else if (gridText.length() == 1 && (gridText.contains("m") || gridText.contains("w"))) {
                            // One-char "m" or "w" tests the row-1 keepers positively (22 and 34).
                            // Row 2 fills 42-46 through the +7 bound below.
                            if (i % grid_column_quant == 0) {
                                cEmoji = "\n";
                                sb.append(cEmoji);
                                continue;
                            }
                            if (i == CollectionUtils.shiftedIndex(grid_column_quant, 1, 2, 4) || i == 2 || i >= grid_column_quant) {
                                // Cells that fail this test are blanked by the block at the end of
                                // this branch.
                                if (i <= grid_column_quant || i == grid_column_quant + 2 || i == grid_column_quant + 14 || i >= grid_column_quant * 2) {
                                    int twoRows = grid_column_quant * 2;
                                    rowTwoCheck: {
                                        if (i > twoRows) {
                                            if (i > twoRows + 1) {
                                                // twoRows+7 = 47, so row 2 keeps indices 42-46.
                                                twoRows += 7;
                                                if (i < twoRows) {
                                                    break rowTwoCheck;
                                                }
                                            }
                                            if (i < grid_column_quant * 3) {
                                                break appendSpace;
                                            }
                                        }
                                    }
                                    int threeRows = grid_column_quant * 3;
                                    if (i > threeRows && i != CollectionUtils.shiftedIndex(grid_column_quant, 7, 2, 4)) {
                                        threeRows += 2;
                                        if (i != threeRows && i < grid_column_quant * 4) {
                                            break appendSpace;
                                        }
                                    }
                                    int fourRows = grid_column_quant * 4;
                                    if (i > fourRows && i != CollectionUtils.shiftedIndex(grid_column_quant, 9, 2, 4)) {
                                        fourRows += 2;
                                        if (i != fourRows && i < grid_column_quant * 5) {
                                            break appendSpace;
                                        }
                                    }
                                    // Row-4 cells kept by the test above (82 and the shiftedIndex
                                    // cell) and all earlier survivors become text.
                                    break appendText;
                                }
                                valueBuilder = new StringBuilder();
                                CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                            }
                        } else {
                            // Only a two-char symbol with "m" or "w" passes. Lengths other than 1
                            // or 2 skip every index, so the result is just the starting builder.
                            if (gridText.length() != 2 || !gridText.contains("m") && !gridText.contains("w")) {
                                continue;
                            }
                            if (i % grid_column_quant == 0) {
                                cEmoji = "\n";
                                sb.append(cEmoji);
                                continue;
                            }
                            // Fixed positions replace shiftedIndex: with 20 columns row 0 keeps 2
                            // and 10, and row 1 keeps 22 and 30.
                            if (i == 10 || i == 2 || i >= grid_column_quant) {
                                if (i <= grid_column_quant || i == grid_column_quant + 2 || i == grid_column_quant + 10 || i >= grid_column_quant * 2) {
                                    int twoRows = grid_column_quant * 2;
                                    rowTwoCheck: {
                                        if (i > twoRows) {
                                            if (i > twoRows + 1) {
                                                // twoRows+5 = 45, so row 2 keeps 42-44.
                                                twoRows += 5;
                                                if (i < twoRows) {
                                                    break rowTwoCheck;
                                                }
                                            }
                                            if (i < grid_column_quant * 3) {
                                                break appendSpace;
                                            }
                                        }
                                    }
                                    int threeRows = grid_column_quant * 3;
                                    if (i > threeRows && i != threeRows + 10) {
                                        threeRows += 2;
                                        if (i != threeRows && i < grid_column_quant * 4) {
                                            break appendSpace;
                                        }
                                    }
                                    int fourRows = grid_column_quant * 4;
                                    if (i > fourRows && i != fourRows + 10) {
                                        fourRows += 2;
                                        if (i != fourRows && i < grid_column_quant * 5) {
                                            break appendSpace;
                                        }
                                    }
                                    break appendText;
                                }
                                valueBuilder = new StringBuilder();
                                CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                            }
                        }
                    }
                    // Every break appendSpace and every gated-out cell writes a single space.
                    cEmoji = " ";
                    sb.append(cEmoji);
                    continue;
                }
                // Only break appendText reaches this append, one copy of the text per cell.
                sb.append(gridText);
            }
        }
        return sb;
    }

    // Fills a grid of grid_size cells, grid_column_quant per row, with gridText or spaces.
    public static StringBuilder buildEmojiGridTwo(TextToEmojiActivity context, int grid_column_quant, int grid_size, String gridText) {
        // Builder from createBuilder. The branches below differ by the text's length and by "m"
        // and "w".
        StringBuilder sb = CollectionUtils.createBuilder(context);
        for (int i = 0; i < grid_size; i++) {
            if (i > 0) {
                String cEmoji;
                appendSeparator: {
                    appendSpace: {
                        StringBuilder valueBuilder;
                        // This branch takes any one-char text except "m", so "w" is drawn here
                        // too. With 20 columns it gives row 0 cols 2-7, one scaledIndex cell in
                        // each of rows 1-3, and row 4 cols 2-7.
                        if (gridText.length() == 1 && !gridText.contains("m")) {
                            if (i % grid_column_quant == 0) {
                                cEmoji = "\n";
                                break appendSeparator;
                            }
                            // Row 0 admits 2 up to grid_column_quant-12 = 7. All later rows pass.
                            if (i != 1 && i < grid_column_quant - 12 || i >= grid_column_quant) {
                                if (i > grid_column_quant && i != CollectionUtils.scaledIndex(grid_column_quant, 3, 2, 1) && i < grid_column_quant * 2) {
                                    valueBuilder = new StringBuilder();
                                    CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                                } else if ((i <= grid_column_quant * 2 || i == CollectionUtils.scaledIndex(grid_column_quant, 5, 2, 1) || i >= grid_column_quant * 3)
                                        && (i <= grid_column_quant * 3 || i == CollectionUtils.scaledIndex(grid_column_quant, 7, 2, 1) || i >= grid_column_quant * 4)) {
                                    int fourRows = grid_column_quant * 4;
                                    // The pre-increment makes fourRows 81 for the inequality and
                                    // grid_column_quant*5-12 is 88, so row 4 fills 82-87.
                                    if (i <= fourRows || i != ++fourRows && i < grid_column_quant * 5 - 12 || i >= grid_column_quant * 5) {
                                        // A text exactly equal to i, j, l, f or r is written twice
                                        // in each cell, and any other text once.
                                        if (!gridText.equals("i") && !gridText.equals("j") && !gridText.equals("l") && !gridText.equals("f")
                                                && !gridText.equals("r")) {
                                            sb.append(gridText);
                                            continue;
                                        }
                                        sb.append(gridText);
                                        sb.append(gridText);
                                        continue;
                                    }
                                }
                            }
                        } else if (gridText.length() != 2 || gridText.contains("m") || gridText.contains("w")) {
                            // Text "m": row 0 fills 2-6, and row 4 fills 82-86 through the +7
                            // bound below.
                            if (gridText.length() == 1 && gridText.contains("m")) {
                                if (i % grid_column_quant == 0) {
                                    cEmoji = "\n";
                                    break appendSeparator;
                                }
                                // Blanks index 1 and 7-19 in row 0.
                                if (i != 1 && i < 7 || i >= grid_column_quant) {
                                    if (i > grid_column_quant && i != CollectionUtils.scaledIndex(grid_column_quant, 3, 2, 1) && i < grid_column_quant * 2) {
                                        valueBuilder = new StringBuilder();
                                        CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                                    } else if ((i <= grid_column_quant * 2 || i == CollectionUtils.scaledIndex(grid_column_quant, 5, 2, 1) || i >= grid_column_quant * 3)
                                            && (i <= grid_column_quant * 3 || i == CollectionUtils.scaledIndex(grid_column_quant, 7, 2, 1) || i >= grid_column_quant * 4)) {
                                        int fourRows = grid_column_quant * 4;
                                        rowFourCheck: {
                                            // fourRows+7 = 87, so 82-86 break out of rowFourCheck
                                            // and index 81 and 87-99 become spaces.
                                            if (i > fourRows) {
                                                if (i != fourRows + 1) {
                                                    fourRows += 7;
                                                    if (i < fourRows) {
                                                        break rowFourCheck;
                                                    }
                                                }
                                                if (i < grid_column_quant * 5) {
                                                    break appendSpace;
                                                }
                                            }
                                        }
                                        if (!gridText.contains("i") && !gridText.contains("j") && !gridText.contains("l") && !gridText.contains("f")
                                                && !gridText.contains("r")) {
                                            sb.append(gridText);
                                            continue;
                                        }
                                        sb.append(gridText);
                                        sb.append(gridText);
                                        continue;
                                    }
                                }
                            } else {
                                // Only a two-char text with "m" or "w" passes. Lengths 0 and 3 or
                                // more write nothing for any index.
                                if (gridText.length() != 2 || !gridText.contains("m") && !gridText.contains("w")) {
                                    continue;
                                }
                                if (i % grid_column_quant == 0) {
                                    cEmoji = "\n";
                                    break appendSeparator;
                                }
                                if (i != 1 && i < 6 || i >= grid_column_quant) {
                                    // Row 1 keeps only grid_column_quant+11 = 31, so rows 1-3 have
                                    // one cell at col 11 instead of a scaledIndex cell.
                                    if (i <= grid_column_quant || i == grid_column_quant + 11 || i >= grid_column_quant * 2) {
                                        int twoRows = grid_column_quant * 2;
                                        if (i > twoRows) {
                                            // twoRows+11 = 51, the one row-2 cell kept.
                                            // rowThree+11 = 71 does the same for row 3 below.
                                            twoRows += 11;
                                            if (i != twoRows && i < grid_column_quant * 3) {
                                                break appendSpace;
                                            }
                                        }
                                        int threeRows = grid_column_quant * 3;
                                        if (i > threeRows) {
                                            threeRows += 11;
                                            if (i != threeRows && i < grid_column_quant * 4) {
                                                break appendSpace;
                                            }
                                        }
                                        int fourRows = grid_column_quant * 4;
                                        rowFourCheck: {
                                            // fourRows+6 = 86, so row 4 fills 82-85.
                                            if (i > fourRows) {
                                                if (i != fourRows + 1) {
                                                    fourRows += 6;
                                                    if (i < fourRows) {
                                                        break rowFourCheck;
                                                    }
                                                }
                                                if (i < grid_column_quant * 5) {
                                                    break appendSpace;
                                                }
                                            }
                                        }
                                        if (!gridText.contains("i") && !gridText.contains("j") && !gridText.contains("l") && !gridText.contains("f")
                                                && !gridText.contains("r")) {
                                            sb.append(gridText);
                                            continue;
                                        }
                                        sb.append(gridText);
                                        sb.append(gridText);
                                        continue;
                                    }
                                    valueBuilder = new StringBuilder();
                                    CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                                }
                            }
                        } else {
                            // Two-char text without "m"/"w": row 0 fills 2-5, the middle rows keep
                            // their scaledIndex cells, and row 4 fills 82-85.
                            if (i % grid_column_quant == 0) {
                                cEmoji = "\n";
                                break appendSeparator;
                            }
                            // Blanks index 1 and 6-19 in row 0.
                            if (i != 1 && i < 6 || i >= grid_column_quant) {
                                if (i > grid_column_quant && i != CollectionUtils.scaledIndex(grid_column_quant, 3, 2, 1) && i < grid_column_quant * 2) {
                                    valueBuilder = new StringBuilder();
                                    CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                                } else if ((i <= grid_column_quant * 2 || i == CollectionUtils.scaledIndex(grid_column_quant, 5, 2, 1) || i >= grid_column_quant * 3)
                                        && (i <= grid_column_quant * 3 || i == CollectionUtils.scaledIndex(grid_column_quant, 7, 2, 1) || i >= grid_column_quant * 4)) {
                                    int fourRows = grid_column_quant * 4;
                                    rowFourCheck: {
                                        if (i > fourRows) {
                                            if (i != fourRows + 1) {
                                                fourRows += 6;
                                                if (i < fourRows) {
                                                    break rowFourCheck;
                                                }
                                            }
                                            if (i < grid_column_quant * 5) {
                                                break appendSpace;
                                            }
                                        }
                                    }
                                    if (!gridText.contains("i") && !gridText.contains("j") && !gridText.contains("l") && !gridText.contains("f")
                                            && !gridText.contains("r")) {
                                        sb.append(gridText);
                                        continue;
                                    }
                                    sb.append(gridText);
                                    sb.append(gridText);
                                    continue;
                                }
                            }
                        }
                    }
                    // The fallback for all gated-out cells, one space each.
                    cEmoji = " ";
                }
                sb.append(cEmoji);
            }
        }
        return sb;
    }

    // Fills a grid of grid_size cells, grid_column_quant per row, with gridText or spaces.
    public static StringBuilder buildEmojiGridThree(TextToEmojiActivity context, int grid_column_quant, int grid_size, String gridText) {
        StringBuilder sb = CollectionUtils.createBuilder(context);
        for (int i = 0; i < grid_size; i++) {
            if (i > 0) {
                // Computed fresh on every index from the same text, so it is the same value for
                // the whole grid.
                boolean needTwoEmojis = false;
                if (gridText.contains("i") || gridText.contains("j") || gridText.contains("l") || gridText.contains("f") || gridText.contains("r")) {
                    needTwoEmojis = true;
                }
                String cEmoji;
                appendSeparator: {
                    StringBuilder valueBuilder;
                    // One-char text other than "m". With 20 columns: row 0 cols 2-7, row 1 col 10,
                    // row 2 col 10, row 3 col 1 plus a scaledIndex cell, row 4 cols 2-4.
                    if (gridText.length() == 1 && !gridText.contains("m")) {
                        if (i % grid_column_quant == 0) {
                            cEmoji = "\n";
                        } else {
                            // Row 0 admits 2 to grid_column_quant-12 = 7, with index 1 excluded.
                            if (i != 1 && i < grid_column_quant - 12 || i >= grid_column_quant) {
                                // grid_column_quant*3/2 is 30, the only row-1 cell kept.
                                if (i > grid_column_quant && i != grid_column_quant * 3 / 2 && i < grid_column_quant * 2) {
                                    valueBuilder = new StringBuilder();
                                    CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                                } else if (i <= grid_column_quant * 2 || i == grid_column_quant * 5 / 2 || i >= grid_column_quant * 3) {
                                    // Row 3 keeps 61, from the pre-incremented threeRows, and the
                                    // scaledIndex(grid_column_quant, 7, 2, 2) cell.
                                    // grid_column_quant*5/2 = 50 was the row-2 keeper on the line
                                    // above.
                                    int threeRows = grid_column_quant * 3;
                                    if (i <= threeRows || i == CollectionUtils.scaledIndex(grid_column_quant, 7, 2, 2) || i == ++threeRows || i >= grid_column_quant * 4) {
                                        int fourRows = grid_column_quant * 4;
                                        // fourRows is pre-incremented to 81 and
                                        // grid_column_quant*5-15 is 85, so row 4 fills 82-84.
                                        if (i <= fourRows || i != ++fourRows && i < grid_column_quant * 5 - 15 || i >= grid_column_quant * 5) {
                                            if (needTwoEmojis) {
                                                sb.append(gridText);
                                                sb.append(gridText);
                                                continue;
                                            }
                                            sb.append(gridText);
                                            continue;
                                        }
                                    }
                                }
                            }
                            cEmoji = " ";
                        }
                    } else if (gridText.length() != 2 || gridText.contains("m") || gridText.contains("w")) {
                        // Text "m" follows exactly the same tests as the branch above.
                        // needTwoEmojis is false for it, so each cell gets one copy.
                        if (gridText.length() == 1 && gridText.contains("m")) {
                            if (i % grid_column_quant == 0) {
                                cEmoji = "\n";
                            } else {
                                if (i != 1 && i < grid_column_quant - 12 || i >= grid_column_quant) {
                                    if (i > grid_column_quant && i != grid_column_quant * 3 / 2 && i < grid_column_quant * 2) {
                                        valueBuilder = new StringBuilder();
                                        CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                                    } else if (i <= grid_column_quant * 2 || i == grid_column_quant * 5 / 2 || i >= grid_column_quant * 3) {
                                        int threeRows = grid_column_quant * 3;
                                        if (i <= threeRows || i == CollectionUtils.scaledIndex(grid_column_quant, 7, 2, 2) || i == ++threeRows || i >= grid_column_quant * 4) {
                                            int fourRows = grid_column_quant * 4;
                                            if (i <= fourRows || i != ++fourRows && i < grid_column_quant * 5 - 15 || i >= grid_column_quant * 5) {
                                                if (needTwoEmojis) {
                                                    sb.append(gridText);
                                                    sb.append(gridText);
                                                    continue;
                                                }
                                                sb.append(gridText);
                                                continue;
                                            }
                                        }
                                    }
                                }
                                cEmoji = " ";
                            }
                        } else {
                            // Two-char with "m"/"w": row 0 fills 2-5, rows 1 and 2 col 12, row 3
                            // cols 1 and 6, row 4 cols 2-3. Other lengths write nothing.
                            if (gridText.length() != 2 || !gridText.contains("m") && !gridText.contains("w")) {
                                continue;
                            }
                            if (i % grid_column_quant == 0) {
                                cEmoji = "\n";
                            } else if (i != 1 && i < 6 || i >= grid_column_quant) {
                                // grid_column_quant+12 = 32 is the only row-1 cell kept.
                                if (i > grid_column_quant && i != grid_column_quant + 12 && i < grid_column_quant * 2) {
                                    valueBuilder = new StringBuilder();
                                    CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                                    cEmoji = " ";
                                } else {
                                    int twoRows = grid_column_quant * 2;
                                    // twoRows+12 = 52 is the only row-2 cell kept.
                                    if (i > twoRows) {
                                        twoRows += 12;
                                        if (i != twoRows && i < grid_column_quant * 3) {
                                            cEmoji = " ";
                                            break appendSeparator;
                                        }
                                    }
                                    int threeRows = grid_column_quant * 3;
                                    // Row 3 keeps threeRows+6 = 66 and, after the pre-increment,
                                    // 61.
                                    if (i <= threeRows || i == threeRows + 6 || i == ++threeRows || i >= grid_column_quant * 4) {
                                        int fourRows = grid_column_quant * 4;
                                        rowFourCheck: {
                                            // fourRows+4 = 84, so row 4 keeps 82 and 83.
                                            if (i > fourRows) {
                                                if (i != fourRows + 1) {
                                                    fourRows += 4;
                                                    if (i < fourRows) {
                                                        break rowFourCheck;
                                                    }
                                                }
                                                if (i < grid_column_quant * 5) {
                                                    cEmoji = " ";
                                                    break appendSeparator;
                                                }
                                            }
                                        }
                                        if (needTwoEmojis) {
                                            sb.append(gridText);
                                            sb.append(gridText);
                                            continue;
                                        }
                                        sb.append(gridText);
                                        continue;
                                    }
                                    cEmoji = " ";
                                }
                            } else {
                                cEmoji = " ";
                            }
                        }
                    } else if (i % grid_column_quant == 0) {
                        // Two-char text without "m"/"w": row 0 fills 2-5, rows 1 and 2 col 10, row
                        // 3 cols 1 and 6, row 4 cols 2-3.
                        cEmoji = "\n";
                    } else if (i != 1 && i < 6 || i >= grid_column_quant) {
                        // Uses the one-char middle cells 30 and 50 with the two-char widths for
                        // rows 0, 3 and 4.
                        if (i > grid_column_quant && i != grid_column_quant * 3 / 2 && i < grid_column_quant * 2) {
                            valueBuilder = new StringBuilder();
                            CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                            cEmoji = " ";
                        } else {
                            if (i <= grid_column_quant * 2 || i == grid_column_quant * 5 / 2 || i >= grid_column_quant * 3) {
                                int threeRows = grid_column_quant * 3;
                                // Row 3 keeps 66 and 61, the same as the "m"/"w" branch.
                                if (i <= threeRows || i == threeRows + 6 || i == ++threeRows || i >= grid_column_quant * 4) {
                                    int fourRows = grid_column_quant * 4;
                                    rowFourCheck: {
                                        if (i > fourRows) {
                                            if (i != fourRows + 1) {
                                                fourRows += 4;
                                                if (i < fourRows) {
                                                    break rowFourCheck;
                                                }
                                            }
                                            if (i < grid_column_quant * 5) {
                                                cEmoji = " ";
                                                break appendSeparator;
                                            }
                                        }
                                    }
                                    if (needTwoEmojis) {
                                        sb.append(gridText);
                                        sb.append(gridText);
                                        continue;
                                    }
                                    sb.append(gridText);
                                    continue;
                                }
                            }
                            cEmoji = " ";
                        }
                    } else {
                        cEmoji = " ";
                    }
                }
                sb.append(cEmoji);
            }
        }
        return sb;
    }

    // Fills a grid of grid_size cells, grid_column_quant per row, with gridText or spaces.
    public static StringBuilder buildEmojiGridFour(TextToEmojiActivity context, int grid_column_quant, int grid_size, String gridText) {
        // Has no branching on the text: one figure for every text, written once per cell. An empty
        // text leaves every filled cell empty.
        StringBuilder sb = CollectionUtils.createBuilder(context);
        for (int i = 0; i < grid_size; i++) {
            if (i > 0) {
                String cEmoji;
                if (i % grid_column_quant == 0) {
                    cEmoji = "\n";
                } else {
                    appendSpace: {
                        // Row 0 keeps index 2 and the shiftedIndex(grid_column_quant, 1, 2, 4)
                        // cell.
                        if (i == CollectionUtils.shiftedIndex(grid_column_quant, 1, 2, 4) || i == 2 || i >= grid_column_quant) {
                            // Row 1 keeps 22 and 30 (grid_column_quant*3/2). The rest of row 1
                            // becomes spaces.
                            if (i > grid_column_quant && i != grid_column_quant * 3 / 2 && i != grid_column_quant + 2 && i < grid_column_quant * 2) {
                                CollectionUtils.formatValue("", i, "Value=");
                            } else {
                                int twoRows = grid_column_quant * 2;
                                // twoRows is pre-incremented to 41 and grid_column_quant*3-15 is
                                // 45, so row 2 keeps 42-44.
                                if (i <= twoRows || i != ++twoRows && i < grid_column_quant * 3 - 15 || i >= grid_column_quant * 3) {
                                    int threeRows = grid_column_quant * 3;
                                    // grid_column_quant*7/2 is 70 and threeRows+2 is 62, the two
                                    // row-3 cells kept.
                                    if (i > threeRows && i != grid_column_quant * 7 / 2) {
                                        threeRows += 2;
                                        if (i != threeRows && i < grid_column_quant * 4) {
                                            break appendSpace;
                                        }
                                    }
                                    int fourRows = grid_column_quant * 4;
                                    // Covers everything up to 80 that survived, plus the row-4
                                    // shiftedIndex cell.
                                    if (i <= fourRows || i == CollectionUtils.shiftedIndex(grid_column_quant, 9, 2, 4)) {
                                        sb.append(gridText);
                                        continue;
                                    }
                                    // fourRows becomes 82, the other row-4 cell.
                                    fourRows += 2;
                                    if (i == fourRows || i >= grid_column_quant * 5) {
                                        sb.append(gridText);
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    // All cells that failed a test become a single space.
                    cEmoji = " ";
                }
                sb.append(cEmoji);
            }
        }
        return sb;
    }

    /**
     * Draws one fixed figure. r is the row width, counting the line-break slot, and cellCount is
     * the number of indices walked. If cellCount exceeds 1 and the symbol has one or two chars, r
     * must not be zero, or i % r throws ArithmeticException. A null symbol throws
     * NullPointerException at the first contains call.
     */
    public static StringBuilder buildPatternTextOne(TextToEmojiActivity activity, int r, int cellCount, String symbol) {
        // Starting builder from newBuilder. Each index after 0 adds a line break, a space or one
        // or two copies of the symbol.
        StringBuilder resultString = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < cellCount; i++) {
            if (i > 0) {
                // narrow letters take the symbol twice per cell
                boolean narrow = symbol.contains("i") || symbol.contains("j")
                        || symbol.contains("l") || symbol.contains("f")
                        || symbol.contains("r");
                // Stays false for every path that does not assign it, such as row-0 cells other
                // than 2 and row-1 cells other than 22, so those become spaces.
                boolean filled = false;
                if (symbol.length() == 1 && !symbol.contains("m")) {
                    if (i % r == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    if (i == 2 || i >= r) {
                        // Row 1 keeps only r+2 = 22 when r is 20.
                        if (i > r && i != r + 2 && i < r * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            // Rows 1 to 3 fill only column 2, and row 4 fills columns 2 through r
                            // - 13. With r = 20, row 4 fills columns 2 to 7, under a stroke
                            // running down column 2 from row 0. Any index at or past r * 5 passes
                            // every clause and is filled, so a cellCount above 5 * r adds solid rows.
                            filled = !(i > r * 2 && i != (r * 2) + 2 && i < r * 3)
                                    && !(i > r * 3 && i != (r * 3) + 2 && i < r * 4)
                                    && (i <= r * 4 || i != (r * 4) + 1 && i < (r * 5) - 12 || i >= r * 5);
                        }
                    }
                } else if (symbol.length() == 2 && !symbol.contains("m")
                        && !symbol.contains("w")) {
                    if (i % r == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    if (i == 2 || i >= r) {
                        if (i > r && i != r + 2 && i < r * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            // Two-char without "m"/"w": row 4 fills 82-86, since 81 and 87-99 are
                            // excluded, one cell shorter than the one-char run of 82-87.
                            filled = !(i > r * 2 && i != (r * 2) + 2 && i < r * 3)
                                    && !(i > r * 3 && i != (r * 3) + 2 && i < r * 4)
                                    && !(i > r * 4 && (i == (r * 4) + 1 || i >= (r * 4) + 7) && i < r * 5);
                        }
                    }
                } else if (symbol.length() == 1 && symbol.contains("m")) {
                    if (i % r == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    if (i == 2 || i >= r) {
                        if (i > r && i != r + 2 && i < r * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            // Text "m" is drawn with exactly the one-char rule above. Other
                            // one-char texts, "w" included, take the first branch.
                            filled = !(i > r * 2 && i != (r * 2) + 2 && i < r * 3)
                                    && !(i > r * 3 && i != (r * 3) + 2 && i < r * 4)
                                    && (i <= r * 4 || i != (r * 4) + 1 && i < (r * 5) - 12 || i >= r * 5);
                        }
                    }
                } else if (symbol.length() == 2 && (symbol.contains("m") || symbol.contains("w"))) {
                    if (i % r == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    if (i == 2 || i >= r) {
                        if (i > r && i != r + 2 && i < r * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            // Two-char with "m"/"w": row 4 stops before (r*4)+6 = 86, so it fills
                            // 82-85.
                            filled = !(i > r * 2 && i != (r * 2) + 2 && i < r * 3)
                                    && !(i > r * 3 && i != (r * 3) + 2 && i < r * 4)
                                    && !(i > r * 4 && (i == (r * 4) + 1 || i >= (r * 4) + 6) && i < r * 5);
                        }
                    }
                } else {
                    // Lengths other than 1 and 2 skip the index entirely, with no line break or
                    // space.
                    continue;
                }
                // A filled cell takes the symbol once, or twice when it contains i, j, l, f or r.
                // Every unfilled cell is one space.
                if (filled) {
                    resultString.append(symbol);
                    if (narrow) {
                        resultString.append(symbol);
                    }
                } else {
                    resultString.append(" ");
                }
            }
        }
        return resultString;
    }

    /**
     * Fixed figure drawn with the same filled/narrow scheme as buildPatternTextOne, with size as
     * the row width.
     */
    public static StringBuilder buildPatternTextTwo(TextToEmojiActivity activity, int size, int cellCount, String symbol) {
        StringBuilder resultString = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < cellCount; i++) {
            if (i > 0) {
                // narrow letters take the symbol twice per cell
                boolean narrow = symbol.contains("i") || symbol.contains("j")
                        || symbol.contains("l") || symbol.contains("f")
                        || symbol.contains("r");
                boolean filled = false;
                if (symbol.length() == 1 && !symbol.contains("m")) {
                    if (i % size == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    // One-char other than "m". With size 20 the kept cells are row 0 cols 2 and
                    // 16; row 1 cols 2, 5, 9 and 13; row 2 cols 2, 8 and 14; rows 3 and 4 cols 2
                    // and 15.
                    if (i == 16 || i == 2 || i >= size) {
                        // Row-1 indices other than 22, 25, 29 and 33 end with filled still false.
                        if (i > size && i != size + 2 && i != size + 5 && i != size + 9 && i != size + 13
                                && i < size * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            // Rows 2-4 are filled only at their listed offsets. The first row-2
                            // term keeps 42, 48 and 54, and each later term keeps +2 and +15.
                            filled = !(i > size * 2 && i != (size * 2) + 2 && i != (size * 2) + 8
                                    && i != (size * 2) + 14 && i < size * 3)
                                    && !(i > size * 3 && i != (size * 3) + 15 && i != (size * 3) + 2 && i < size * 4)
                                    && !(i > size * 4 && i != (size * 4) + 15 && i != (size * 4) + 2 && i < size * 5);
                        }
                    }
                } else if (symbol.length() == 2 && !symbol.contains("m")
                        && !symbol.contains("w")) {
                    if (i % size == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    // Two-char without "m"/"w": row 0 cols 2 and 19; row 1 cols 2, 5, 8 and 11;
                    // row 2 cols 2, 8 and 15; rows 3 and 4 cols 2 and 19.
                    if (i == 19 || i == 2 || i >= size) {
                        if (i > size && i != size + 2 && i != size + 5 && i != size + 8 && i != size + 11
                                && i < size * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            // With size 20, the kept row-2 cells are 42, 48 and 55, and the kept
                            // row-3 and row-4 cells are 62, 79, 82 and 99.
                            filled = !(i > size * 2 && i != (size * 2) + 2 && i != (size * 2) + 8
                                    && i != (size * 2) + 15 && i < size * 3)
                                    && !(i > size * 3 && i != (size * 3) + 19 && i != (size * 3) + 2 && i < size * 4)
                                    && !(i > size * 4 && i != (size * 4) + 19 && i != (size * 4) + 2 && i < size * 5);
                        }
                    }
                } else if (symbol.length() == 1 && symbol.contains("m")) {
                    if (i % size == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    // Text "m": row 0 cols 2 and 16; row 1 cols 2, 5, 8 and 11; row 2 cols 2, 8
                    // and 14; rows 3 and 4 cols 2 and 17.
                    if (i == 16 || i == 2 || i >= size) {
                        if (i > size && i != size + 2 && i != size + 5 && i != size + 8 && i != size + 11
                                && i < size * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            // Kept cells with size 20 are 42, 48 and 54 in row 2, 62 and 77 in row
                            // 3, and 82 and 97 in row 4.
                            filled = !(i > size * 2 && i != (size * 2) + 2 && i != (size * 2) + 8
                                    && i != (size * 2) + 14 && i < size * 3)
                                    && !(i > size * 3 && i != (size * 3) + 17 && i != (size * 3) + 2 && i < size * 4)
                                    && !(i > size * 4 && i != (size * 4) + 17 && i != (size * 4) + 2 && i < size * 5);
                        }
                    }
                } else if (symbol.length() == 2 && (symbol.contains("m") || symbol.contains("w"))) {
                    if (i % size == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    // Two-char with "m"/"w": row 0 cols 2 and 16, row 1 cols 2, 5 and 8, and rows
                    // 2-4 cols 2 and 16.
                    if (i == 16 || i == 2 || i >= size) {
                        if (i > size && i != size + 2 && i != size + 5 && i != size + 8 && i < size * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            // With size 20, rows 2-4 keep +2 and +16, indices 42/56, 62/76 and
                            // 82/96.
                            filled = !(i > size * 2 && i != (size * 2) + 2 && i != (size * 2) + 16 && i < size * 3)
                                    && !(i > size * 3 && i != (size * 3) + 16 && i != (size * 3) + 2 && i < size * 4)
                                    && !(i > size * 4 && i != (size * 4) + 16 && i != (size * 4) + 2 && i < size * 5);
                        }
                    }
                } else {
                    // Any other length writes nothing for this index.
                    continue;
                }
                if (filled) {
                    resultString.append(symbol);
                    if (narrow) {
                        resultString.append(symbol);
                    }
                } else {
                    resultString.append(" ");
                }
            }
        }
        return resultString;

    }

    /**
     * Same scheme as the other buildPatternText methods. The one-char branches rely on
     * CollectionUtils.offset values for several kept cells.
     */
    public static StringBuilder buildPatternTextThree(TextToEmojiActivity activity, int size, int cellCount, String symbol) {
        StringBuilder resultString = CollectionUtils.newBuilder(activity);

        for (int i = 0; i < cellCount; i++) {
            if (i > 0) {
                // narrow letters take the symbol twice per cell
                boolean narrow = symbol.contains("i") || symbol.contains("j")
                        || symbol.contains("l") || symbol.contains("f")
                        || symbol.contains("r");
                boolean filled = false;
                if (symbol.length() == 1 && !symbol.contains("m")) {
                    if (i % size == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    // One-char texts other than "m" keep index 2 and the offset(size, 1, 2, 4)
                    // cell in row 0, and in row 1 size+2, size+5 and the offset(size, 3, 2, 2)
                    // cell.
                    if (i == CollectionUtils.offset(size, 1, 2, 4) || i == 2 || i >= size) {
                        if (i > size
                                && i != CollectionUtils.offset(size, 3, 2, 2)
                                && i != size + 2 && i != size + 5
                                && i < size * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            // Rows 2-4 each keep one offset cell plus fixed columns: +2 and +7 in
                            // row 2, +2 and +9 in row 3, +2 in row 4.
                            filled = !(i > size * 2
                                    && i != CollectionUtils.offset(size, 5, 2, 2)
                                    && i != (size * 2) + 2
                                    && i != (size * 2) + 7
                                    && i < size * 3)
                                    && !(i > size * 3
                                    && i != CollectionUtils.offset(size, 7, 2, 2)
                                    && i != (size * 3) + 2
                                    && i != (size * 3) + 9 && i < size * 4)
                                    && !(i > size * 4
                                    && i != CollectionUtils.offset(size, 9, 2, 4)
                                    && i != (size * 4) + 2
                                    && i < size * 5);
                        }
                    }
                } else if (symbol.length() == 2 && !symbol.contains("m")
                        && !symbol.contains("w")) {
                    if (i % size == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    // Two-char without "m"/"w", size 20: row 0 cols 2 and 16; row 1 cols 2, 5 and
                    // 12; row 2 cols 2, 7 and 12; row 3 cols 2, 9 and 12; row 4 cols 2 and 16.
                    if (i == 16 || i == 2 || i >= size) {
                        if (i > size
                                && i != size + 12
                                && i != size + 2
                                && i != size + 5 && i < size * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            // The fixed offsets stand in for the offset() calls: +12 in rows 1-3
                            // and +16 in row 4.
                            filled = !(i > size * 2
                                    && i != (size * 2) + 12
                                    && i != (size * 2) + 2
                                    && i != (size * 2) + 7
                                    && i < size * 3)
                                    && !(i > size * 3
                                    && i != (size * 3) + 12
                                    && i != (size * 3) + 2
                                    && i != (size * 3) + 9 && i < size * 4)
                                    && !(i > size * 4
                                    && i != (size * 4) + 16
                                    && i != (size * 4) + 2
                                    && i < size * 5);
                        }
                    }
                } else if (symbol.length() == 1 && symbol.contains("m")) {
                    if (i % size == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    if (i == CollectionUtils.offset(size, 1, 2, 4) || i == 2 || i >= size) {
                        if (i > size
                                && i != CollectionUtils.offset(size, 3, 2, 2)
                                && i != size + 2 && i != size + 5 && i < size * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            filled = !(i > (size * 2)
                                    && i != CollectionUtils.offset(size, 5, 2, 2)
                                    && i != (size * 2) + 2
                                    && i != (size * 2) + 7
                                    && i < size * 3)
                                    && !(i > size * 3
                                    && i != CollectionUtils.offset(size, 7, 2, 2)
                                    && i != (size * 3) + 2
                                    && i != (size * 3) + 9 && i < size * 4)
                                    && !(i > size * 4
                                    && i != CollectionUtils.offset(size, 9, 2, 4)
                                    && i != (size * 4) + 2
                                    && i < size * 5);
                        }
                    }
                } else if (symbol.length() == 2 && (symbol.contains("m") || symbol.contains("w"))) {
                    if (i % size == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    // Two-char with "m"/"w": row 0 cols 2 and 18 and row 4 cols 2 and 18. The
                    // middle rows match the two-char branch.
                    if (i == 18 || i == 2 || i >= size) {
                        if (i > size
                                && i != size + 12
                                && i != size + 2
                                && i != size + 5
                                && i < size * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            // Same as the two-char rule except row 4 keeps (size*4)+18 = 98
                            // instead of 96.
                            filled = !(i > size * 2
                                    && i != (size * 2) + 12
                                    && i != (size * 2) + 2
                                    && i != (size * 2) + 7
                                    && i < size * 3)
                                    && !(i > size * 3
                                    && i != (size * 3) + 12
                                    && i != (size * 3) + 2
                                    && i != (size * 3) + 9 && i < size * 4)
                                    && !(i > size * 4
                                    && i != (size * 4) + 18
                                    && i != (size * 4) + 2
                                    && i < size * 5);
                        }
                    }
                } else {
                    continue;
                }
                if (filled) {
                    resultString.append(symbol);
                    if (narrow) {
                        resultString.append(symbol);
                    }
                } else {
                    resultString.append(" ");
                }
            }
        }
        return resultString;
    }

    /*
     * The three builders are static and use the activity only to get the starting builder from
     * CollectionUtils.newBuilder; they never read textView.
     */
    // Lays the emoji out in rows of "columns" cells; cells outside the pattern stay blank.
    public static StringBuilder buildWidePattern(TextToEmojiActivity activity, int columns, int count, String emoji) {
        // Starting builder from newBuilder. Each index writes a line break, a space or one or two
        // copies of the emoji.
        StringBuilder textToEmojiPatternServiceCons = CollectionUtils.newBuilder(activity);

        // string carries the separator for the current cell. Every path that reaches the append at
        // the end assigns it first, so the value never leaks from an earlier cell.
        String string = " ";
        for (int i = 0; i < count; i++) {

            if (i > 0) {

                // Narrow letters get the emoji twice to keep the columns aligned
                boolean flagDoubleEmoji = false;
                if (emoji.contains("i") || emoji.contains("j") || emoji.contains("l") || emoji.contains("f") || emoji.contains("r")) {
                    flagDoubleEmoji = true;
                }

                // One-char other than "m", so "w" is drawn here. With 20 columns: row 0 cols 5-8,
                // row 1 col 3 plus a scaledOffset cell, row 2 cols 2, 9 and 13, row 3 col 3 plus a
                // scaledOffset cell, row 4 cols 5-8 plus a scaledOffset cell.
                if (emoji.length() == 1 && emoji.contains("m") == false) {

                    if (i % columns == 0) {
                        string = "\n";
                    } else if ((i != 1 && i < columns - 11 && i >= 5) || i >= columns) {

                        // Row 1 keeps columns+3 = 23 and the scaledOffset(columns, 3, 2, 4) cell.
                        // Other row-1 cells become spaces.
                        if (i <= columns || i == CollectionUtils.scaledOffset(columns, 3, 2, 4) || i == (columns + 3) || i >= (columns * 2)) {

                            // (columns*5/2)+3 is 53 and (columns*5/2)-1 is 49, so row 2 keeps 42,
                            // 49 and 53. Row 4 blanks 81-84 and 89-99 unless the index equals the
                            // scaledOffset cell.
                            if ((i > (columns * 2) && i != (columns * 5 / 2) + 3 && i != (columns * 2) + 2 && i != (columns * 5 / 2) - 1 && i < (columns * 3)) ||
                                    (i > (columns * 3) && i != CollectionUtils.scaledOffset(columns, 7, 2, 4) && i != (columns * 3) + 3 && i < (columns * 4)) ||
                                    (i > (columns * 4) && (i == (columns * 4) + 1 || i >= (columns * 5) - 11 || i < (columns * 4) + 5) && i != CollectionUtils.scaledOffset(columns, 9, 2, 3) && i < (columns * 5))) {
                                string = " ";
                            } else {
                                if (flagDoubleEmoji) {
                                    textToEmojiPatternServiceCons.append(emoji);
                                }
                                textToEmojiPatternServiceCons.append(emoji);
                                continue;
                            }

                        } else {
                            CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                            string = " ";
                        }
                    } else {
                        string = " ";
                    }

                } else if (emoji.length() == 2 && emoji.contains("m") == false && emoji.contains("w") == false) {

                    // Two-char without "m"/"w": row 0 cols 5-7, row 1 cols 3 and 15, row 2 cols 2
                    // and 7 plus a scaledOffset cell, row 3 cols 3 and 15, row 4 cols 5-7 plus a
                    // scaledOffset cell.
                    if (i % columns == 0) {
                        string = "\n";
                    } else if ((i != 1 && i < 8 && i >= 5) || i >= columns) {

                        // Row 1 keeps columns+15 = 35 and columns+3 = 23.
                        if (i <= columns || i == (columns + 15) || i == (columns + 3) || i >= (columns * 2)) {

                            // Row 4 is blank at 81-84 and 88-99, leaving 85-87 and the
                            // scaledOffset(columns, 9, 2, 3) cell.
                            if ((i > (columns * 2) && i != CollectionUtils.scaledOffset(columns, 5, 2, 3) && i != (columns * 2) + 2 && i != (columns * 2) + 7 && i < (columns * 3)) ||
                                    (i > (columns * 3) && i != (columns * 3) + 15 && i != (columns * 3) + 3 && i < (columns * 4)) ||
                                    (i > (columns * 4) && (i == (columns * 4) + 1 || i >= (columns * 4) + 8 || i < (columns * 4) + 5) && i != CollectionUtils.scaledOffset(columns, 9, 2, 3) && i < (columns * 5))) {
                                string = " ";
                            } else {
                                if (flagDoubleEmoji) {
                                    textToEmojiPatternServiceCons.append(emoji);
                                }
                                textToEmojiPatternServiceCons.append(emoji);
                                continue;
                            }

                        } else {
                            CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                            string = " ";
                        }
                    } else {
                        string = " ";
                    }

                } else if (emoji.length() == 1 && emoji.contains("m") == true) {

                    // Text "m": row 0 cols 6-8, row 1 cols 3 and 15, row 2 cols 2 and 7 plus a
                    // scaledOffset cell, row 3 cols 3 and 15, row 4 cols 6-8 and 15.
                    if (i % columns == 0) {
                        string = "\n";
                    } else if ((i != 1 && i < 9 && i >= 6) || i >= columns) {

                        if (i <= columns || i == (columns + 15) || i == (columns + 3) || i >= (columns * 2)) {

                            // Row 4 blanks below 86 and from 89 except (columns*4)+15 = 95, so
                            // 86-88 and 95 are filled.
                            if ((i > (columns * 2) && i != CollectionUtils.scaledOffset(columns, 5, 2, 3) && i != (columns * 2) + 2 && i != (columns * 2) + 7 && i < (columns * 3)) ||
                                    (i > (columns * 3) && i != (columns * 3) + 15 && i != (columns * 3) + 3 && i < (columns * 4)) ||
                                    (i > (columns * 4) && (i >= (columns * 4) + 9 || i < (columns * 4) + 6) && i != (columns * 4) + 15 && i < (columns * 5))) {
                                string = " ";
                            } else {
                                if (flagDoubleEmoji) {
                                    textToEmojiPatternServiceCons.append(emoji);
                                }
                                textToEmojiPatternServiceCons.append(emoji);
                                continue;
                            }

                        } else {
                            CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                            string = " ";
                        }
                    } else {
                        string = " ";
                    }

                } else if (emoji.length() == 2 && (emoji.contains("m") == true || emoji.contains("w") == true)) {

                    // Two-char with "m"/"w": like the "m" branch, but rows 1 and 3 keep col 17
                    // instead of col 15.
                    if (i % columns == 0) {
                        string = "\n";
                    } else if ((i != 1 && i < 9 && i >= 6) || i >= columns) {

                        // Row 1 keeps columns+17 = 37 and columns+3 = 23.
                        if (i <= columns || i == (columns + 17) || i == (columns + 3) || i >= (columns * 2)) {

                            if ((i > (columns * 2) && i != CollectionUtils.scaledOffset(columns, 5, 2, 3) && i != (columns * 2) + 2 && i != (columns * 2) + 7 && i < (columns * 3)) ||
                                    (i > (columns * 3) && i != (columns * 3) + 17 && i != (columns * 3) + 3 && i < (columns * 4)) ||
                                    (i > (columns * 4) && (i >= (columns * 4) + 9 || i < (columns * 4) + 6) && i != (columns * 4) + 15 && i < (columns * 5))) {
                                string = " ";
                            } else {
                                if (flagDoubleEmoji) {
                                    textToEmojiPatternServiceCons.append(emoji);
                                }
                                textToEmojiPatternServiceCons.append(emoji);
                                continue;
                            }

                        } else {
                            CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                            string = " ";
                        }
                    } else {
                        string = " ";
                    }

                } else {
                    // Other lengths add nothing for this index, not even the line break.
                    continue;
                }

                // Written once for each cell that did not take the emoji path.
                textToEmojiPatternServiceCons.append(string);

            }
        }

        return textToEmojiPatternServiceCons;
    }

    // Lays the emoji out in rows of "columns" cells; cells outside the pattern stay blank.
    public static StringBuilder buildAlternatingPattern(TextToEmojiActivity activity, int columns, int count, String emoji) {
        // Starting builder from newBuilder. The same string-separator pattern as buildWidePattern
        // follows.
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        String string = " ";
        for (int i = 0; i < count; i++) {

            if (i > 0) {

                // Narrow letters get the emoji twice to keep the columns aligned
                boolean flagDoubleEmoji = false;
                if (emoji.contains("i") || emoji.contains("j") || emoji.contains("l") || emoji.contains("f") || emoji.contains("r")) {
                    flagDoubleEmoji = true;
                }

                // One-char without "m"/"w", 20 columns: row 0 cols 2-7, row 1 cols 2 and 12, row 2
                // cols 2-7, rows 3 and 4 col 2.
                if (emoji.length() == 1 && emoji.contains("m") == false && emoji.contains("w") == false) {

                    if (i % columns == 0) {
                        string = "\n";
                    } else if ((i != 1 && i < columns - 12) || i >= columns) {

                        // Row 1 keeps columns+2 = 22 and columns*2-8 = 32.
                        if (i > columns && i != (columns + 2) && i != (columns * 2) - 8 && i < (columns * 2)) {
                            CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                            string = " ";
                        } else if (i <= (columns * 2) || (i != (columns * 2) + 1 && i < (columns * 3) - 12) || i >= (columns * 3)) {

                            // Row 2 kept 42-47 by the test above (41 excluded, 48 the bound), and
                            // rows 3 and 4 keep only their +2 cells, 62 and 82.
                            if ((i > (columns * 3) && i != (columns * 3) + 2 && i < (columns * 4)) ||
                                    (i > (columns * 4) && i != (columns * 4) + 2 && i < (columns * 5))) {
                                string = " ";
                            } else {
                                if (flagDoubleEmoji) {
                                    sb.append(emoji);
                                }
                                sb.append(emoji);
                                continue;
                            }

                        } else {
                            string = " ";
                        }
                    } else {
                        string = " ";
                    }

                } else if (emoji.length() == 2 && emoji.contains("m") == false && emoji.contains("w") == false) {

                    // Two-char without "m"/"w": row 0 cols 2-4, row 1 cols 2 and 12, row 2 cols
                    // 2-4, rows 3 and 4 col 2.
                    if (i % columns == 0) {
                        string = "\n";
                    } else if ((i != 1 && i < 5) || i >= columns) {

                        // Same row-1 keepers as the one-char branch. Row-2 cells 41 and 45-59
                        // become spaces on the next test.
                        if (i > columns && i != (columns + 2) && i != (columns * 2) - 8 && i < (columns * 2)) {
                            CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                            string = " ";
                        } else if ((i > (columns * 2) && (i == (columns * 2) + 1 || i >= (columns * 2) + 5) && i < (columns * 3)) ||
                                (i > (columns * 3) && i != (columns * 3) + 2 && i < (columns * 4)) ||
                                (i > (columns * 4) && i != (columns * 4) + 2 && i < (columns * 5))) {
                            string = " ";
                        } else {
                            if (flagDoubleEmoji) {
                                sb.append(emoji);
                            }
                            sb.append(emoji);
                            continue;
                        }
                    } else {
                        string = " ";
                    }

                } else if (emoji.length() == 1 && (emoji.contains("m") == true || emoji.contains("w") == true)) {

                    // One-char "m" or "w": row 0 widens to 2-5 and row 2 to 42-45. Rows 1, 3 and 4
                    // are as in the other branches.
                    if (i % columns == 0) {
                        string = "\n";
                    } else if ((i != 1 && i < 6) || i >= columns) {

                        if (i > columns && i != (columns + 2) && i != (columns * 2) - 8 && i < (columns * 2)) {
                            CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                            string = " ";
                        } else if ((i > (columns * 2) && (i == (columns * 2) + 1 || i >= (columns * 2) + 6) && i < (columns * 3)) ||
                                (i > (columns * 3) && i != (columns * 3) + 2 && i < (columns * 4)) ||
                                (i > (columns * 4) && i != (columns * 4) + 2 && i < (columns * 5))) {
                            string = " ";
                        } else {
                            if (flagDoubleEmoji) {
                                sb.append(emoji);
                            }
                            sb.append(emoji);
                            continue;
                        }
                    } else {
                        string = " ";
                    }

                } else if (emoji.length() == 2 && (emoji.contains("m") == true || emoji.contains("w") == true)) {

                    // Two-char with "m"/"w" draws exactly the two-char figure above.
                    if (i % columns == 0) {
                        string = "\n";
                    } else if ((i != 1 && i < 5) || i >= columns) {

                        if (i > columns && i != (columns + 2) && i != (columns * 2) - 8 && i < (columns * 2)) {
                            CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                            string = " ";
                        } else if ((i > (columns * 2) && (i == (columns * 2) + 1 || i >= (columns * 2) + 5) && i < (columns * 3)) ||
                                (i > (columns * 3) && i != (columns * 3) + 2 && i < (columns * 4)) ||
                                (i > (columns * 4) && i != (columns * 4) + 2 && i < (columns * 5))) {
                            string = " ";
                        } else {
                            if (flagDoubleEmoji) {
                                sb.append(emoji);
                            }
                            sb.append(emoji);
                            continue;
                        }
                    } else {
                        string = " ";
                    }

                } else {
                    // Any other length writes nothing at this index.
                    continue;
                }

                // The separator chosen above, a line break at each multiple of columns and a space
                // otherwise.
                sb.append(string);

            }
        }

        return sb;

    }

    // Lays the emoji out in rows of "columns" cells; cells outside the pattern stay blank.
    public static StringBuilder buildSpacedPattern(TextToEmojiActivity activity, int columns, int count, String emoji) {
        // Same pattern structure as buildWidePattern. Its middle rows rely on scaledOffset cells
        // with other arguments.
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        String string = " ";
        for (int i = 0; i < count; i++) {

            if (i > 0) {

                // Narrow letters get the emoji twice to keep the columns aligned
                boolean flagDoubleEmoji = false;
                if (emoji.contains("i") || emoji.contains("j") || emoji.contains("l") || emoji.contains("f") || emoji.contains("r")) {
                    flagDoubleEmoji = true;
                }

               // One-char other than "m", 20 columns: row 0 cols 5-8, rows 1-3 one fixed cell each
               // (23, 42, 63) plus a scaledOffset cell, row 4 cols 5-8.
               if (emoji.length() == 1 && emoji.contains("m") == false) {

                   if (i % columns == 0) {
                       string = "\n";
                   } else if ((i < columns - 11 && i >= 5) || i >= columns) {

                       // Row 1 keeps 23 (columns+3) and the scaledOffset(columns, 3, 2, 4) cell.
                       if (i <= columns || i == CollectionUtils.scaledOffset(columns, 3, 2, 4) || i == (columns + 3) || i >= (columns * 2)) {

                           // Row 2 keeps 42 and a scaledOffset cell, row 3 keeps 63 and a
                           // scaledOffset cell, and row 4 blanks 81-84 and 89-99.
                           if ((i > (columns * 2) && i != CollectionUtils.scaledOffset(columns, 5, 2, 5) && i != (columns * 2) + 2 && i < (columns * 3)) ||
                                   (i > (columns * 3) && i != CollectionUtils.scaledOffset(columns, 7, 2, 4) && i != (columns * 3) + 3 && i < (columns * 4)) ||
                                   (i > (columns * 4) && (i == (columns * 4) + 1 || i >= (columns * 5) - 11 || i < (columns * 4) + 5) && i < (columns * 5))) {
                               string = " ";
                           } else {
                               if (flagDoubleEmoji) {
                                   sb.append(emoji);
                               }
                               sb.append(emoji);
                               continue;
                           }

                       } else {
                           CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                           string = " ";
                       }
                   } else {
                       string = " ";
                   }

               } else if (emoji.length() == 2 && emoji.contains("m") == false && emoji.contains("w") == false) {

                   // Two-char without "m"/"w": row 0 narrows to 5-7 and row 4 to 85-87. The middle
                   // rows are unchanged.
                   if (i % columns == 0) {
                       string = "\n";
                   } else if ((i < 8 && i >= 5) || i >= columns) {

                       if (i <= columns || i == CollectionUtils.scaledOffset(columns, 3, 2, 4) || i == (columns + 3) || i >= (columns * 2)) {

                           // Row 4's upper bound is (columns*4)+8 = 88 here instead of
                           // columns*5-11 = 89.
                           if ((i > (columns * 2) && i != CollectionUtils.scaledOffset(columns, 5, 2, 5) && i != (columns * 2) + 2 && i < (columns * 3)) ||
                                   (i > (columns * 3) && i != CollectionUtils.scaledOffset(columns, 7, 2, 4) && i != (columns * 3) + 3 && i < (columns * 4)) ||
                                   (i > (columns * 4) && (i == (columns * 4) + 1 || i >= (columns * 4) + 8 || i < (columns * 4) + 5) && i < (columns * 5))) {
                               string = " ";
                           } else {
                               if (flagDoubleEmoji) {
                                   sb.append(emoji);
                               }
                               sb.append(emoji);
                               continue;
                           }

                       } else {
                           CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                           string = " ";
                       }
                   } else {
                       string = " ";
                   }

               } else if (emoji.length() == 1 && emoji.contains("m") == true) {

                   // Text "m": row 0 fills 4-7 and row 4 fills 84-87.
                   if (i % columns == 0) {
                       string = "\n";
                   } else if ((i < 8 && i >= 4) || i >= columns) {

                       if (i <= columns || i == CollectionUtils.scaledOffset(columns, 3, 2, 4) || i == (columns + 3) || i >= (columns * 2)) {

                           // Row 4 is blank below 84 and from 88 on.
                           if ((i > (columns * 2) && i != CollectionUtils.scaledOffset(columns, 5, 2, 5) && i != (columns * 2) + 2 && i < (columns * 3)) ||
                                   (i > (columns * 3) && i != CollectionUtils.scaledOffset(columns, 7, 2, 4) && i != (columns * 3) + 3 && i < (columns * 4)) ||
                                   (i > (columns * 4) && (i == (columns * 4) + 1 || i >= (columns * 4) + 8 || i < (columns * 4) + 4) && i < (columns * 5))) {
                               string = " ";
                           } else {
                               if (flagDoubleEmoji) {
                                   sb.append(emoji);
                               }
                               sb.append(emoji);
                               continue;
                           }

                       } else {
                           CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                           string = " ";
                       }
                   } else {
                       string = " ";
                   }

               } else if (emoji.length() == 2 && (emoji.contains("m") == true || emoji.contains("w") == true)) {

                   // Two-char with "m"/"w": row 0 fills 4-6 and row 4 fills 84-86.
                   if (i % columns == 0) {
                       string = "\n";
                   } else if ((i < 7 && i >= 4) || i >= columns) {

                       if (i <= columns || i == CollectionUtils.scaledOffset(columns, 3, 2, 4) || i == (columns + 3) || i >= (columns * 2)) {

                           // Row 4 blanks 81-83 and 87-99.
                           if ((i > (columns * 2) && i != CollectionUtils.scaledOffset(columns, 5, 2, 5) && i != (columns * 2) + 2 && i < (columns * 3)) ||
                                   (i > (columns * 3) && i != CollectionUtils.scaledOffset(columns, 7, 2, 4) && i != (columns * 3) + 3 && i < (columns * 4)) ||
                                   (i > (columns * 4) && (i == (columns * 4) + 1 || i >= (columns * 4) + 7 || i < (columns * 4) + 4) && i < (columns * 5))) {
                               string = " ";
                           } else {
                               if (flagDoubleEmoji) {
                                   sb.append(emoji);
                               }
                               sb.append(emoji);
                               continue;
                           }

                       } else {
                           CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                           string = " ";
                       }
                   } else {
                       string = " ";
                   }

               } else {
                   // Other lengths write nothing for this index.
                   continue;
               }

                sb.append(string);

            }
        }

        return sb;

    }

    /*
     * The three buildEmojiPattern methods share one cell numbering. Cell run sits in row run /
     * columnCount at column run % columnCount, and every multiple of columnCount is a line break. With
     * columnCount 20, row 1 holds cells 21 to 39 and cell 40 ends it.
     */
    // Lays the text out on a grid of columnCount cells per row: cells inside the pattern get the
    // text (twice for narrow letters), the others a space, and every row ends with a line break.
    public static StringBuilder buildEmojiPatternOne(
            TextToEmojiActivity context, int columnCount, int stringLength, String text
    ) {

        // Starting builder from createBuilder. Index 0 is skipped by the first test in the loop.
        StringBuilder stringBuilder = CollectionUtils.createBuilder(context);

        for (int run = 0; run < stringLength; run++) {

            if (run <= 0) {
                continue;
            }

            // Same value for every index, since the text does not change inside the loop.
            boolean wantSpace;
            if (!text.contains("i") && !text.contains("j") &&
                    !text.contains("l") && !text.contains("f") && !text.contains("r")) {
                wantSpace = false;
            } else {
                wantSpace = true;
            }

            boolean letter;
            // One-char other than "m", 20 columns: row 0 cols 2-5, row 1 cols 2 and 12, row 2 cols
            // 2-4, row 3 cols 2 and 10, row 4 col 2 plus the computeOffset(columnCount, 9, 2, 3)
            // cell.
            if (text.length() == 1 && !text.contains("m")) {

                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if (run != 1 && run < columnCount - 14 || run >= columnCount) {
                    // Row 1 keeps columnCount+2 = 22 and columnCount*2-8 = 32.
                    if ((run > columnCount && run != columnCount + 2) &&
                            run != columnCount * 2 - 8 && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if ((run <= columnCount * 2 ||
                            run != columnCount * 2 + 1 && run < columnCount * 3 - 15) ||
                            run >= columnCount * 3) {
                        // Row 2 kept 42-44 above (41 excluded, columnCount*3-15 = 45 the bound).
                        // Row 3 keeps 70 (columnCount*7/2) and 62, and row 4 keeps 82 and the
                        // computeOffset cell.
                        if ((run > columnCount * 3 &&
                                run != columnCount * 7 / 2 && run != columnCount * 3 + 2 &&
                                run < columnCount * 4) ||
                                (run > columnCount * 4 &&
                                        run != CollectionUtils.computeOffset(columnCount, 9, 2, 3) &&
                                        run != columnCount * 4 + 2 && run < columnCount * 5)) {
                            letter = false;
                        } else {

                            // Text containing i, j, l, f or r is written twice per filled cell,
                            // any other text once.
                            if (wantSpace) {
                                stringBuilder.append(text);
                                stringBuilder.append(text);

                                continue;
                            } else {
                                stringBuilder.append(text);

                                continue;
                            }
                        }
                    } else {
                        letter = false;
                    }
                } else {
                    letter = false;
                }
            } else if (text.length() == 2 &&
                    !text.contains("m") && !text.contains("w")) {

                // Two-char without "m"/"w": same figure, except row 0 narrows to 2-4.
                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if (run != 1 && run < 5 || run >= columnCount) {
                    // The same row-1 keepers, 22 and 32.
                    if ((run > columnCount && run != columnCount + 2) &&
                            run != columnCount * 2 - 8 && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if ((run <= columnCount * 2 ||
                            run != columnCount * 2 + 1 && run < columnCount * 3 - 15) ||
                            run >= columnCount * 3) {
                        if ((run > columnCount * 3 &&
                                run != columnCount * 7 / 2 && run != columnCount * 3 + 2 &&
                                run < columnCount * 4) ||
                                (run > columnCount * 4 &&
                                        run != CollectionUtils.computeOffset(columnCount, 9, 2, 3) &&
                                        run != columnCount * 4 + 2 && run < columnCount * 5)) {
                            letter = false;
                        } else if (wantSpace) {
                            stringBuilder.append(text);
                            stringBuilder.append(text);

                            continue;
                        } else {
                            stringBuilder.append(text);

                            continue;
                        }
                    } else {
                        letter = false;
                    }
                } else {
                    letter = false;
                }
            } else if (text.length() == 1 && text.contains("m")) {

                // Text "m" uses exactly the one-char rule of the first branch.
                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if (run != 1 && run < columnCount - 14 || run >= columnCount) {
                    if ((run > columnCount && run != columnCount + 2) &&
                            run != columnCount * 2 - 8 && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if ((run <= columnCount * 2 ||
                            run != columnCount * 2 + 1 && run < columnCount * 3 - 15) ||
                            run >= columnCount * 3) {
                        if ((run > columnCount * 3 &&
                                run != columnCount * 7 / 2 && run != columnCount * 3 + 2 &&
                                run < columnCount * 4) ||
                                (run > columnCount * 4 &&
                                        run != CollectionUtils.computeOffset(columnCount, 9, 2, 3) &&
                                        run != columnCount * 4 + 2 && run < columnCount * 5)) {
                            letter = false;
                        } else if (wantSpace) {
                            stringBuilder.append(text);
                            stringBuilder.append(text);

                            continue;
                        } else {
                            stringBuilder.append(text);

                            continue;
                        }
                    } else {
                        letter = false;
                    }
                } else {
                    letter = false;
                }
            } else if (text.length() == 2 &&
                    (text.contains("m") || text.contains("w"))) {

                // Two-char with "m"/"w": row 0 cols 2-4. The row-2 test is written positively
                // below but keeps the same 42-44.
                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if (run != 1 && run < 5 || run >= columnCount) {
                    if ((run > columnCount && run != columnCount + 2) &&
                            run != columnCount * 2 - 8 && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if (run > columnCount * 2 &&
                            (run == columnCount * 2 + 1 || run >= columnCount * 3 - 15) &&
                            run < columnCount * 3) {
                        // Row-2 cells 41 and 45-59 become spaces here.
                        letter = false;
                    } else if ((run > columnCount * 3 &&
                            run != columnCount * 7 / 2 && run != columnCount * 3 + 2 &&
                            run < columnCount * 4) ||
                            (run > columnCount * 4 &&
                                    run != CollectionUtils.computeOffset(columnCount, 9, 2, 3) &&
                                    run != columnCount * 4 + 2 && run < columnCount * 5)) {
                        letter = false;
                    } else if (wantSpace) {
                        stringBuilder.append(text);
                        stringBuilder.append(text);

                        continue;
                    } else {
                        stringBuilder.append(text);

                        continue;
                    }
                } else {
                    letter = false;
                }
            } else {
                // Other lengths skip the index, adding neither a separator nor text.
                continue;
            }
            // letter is true only at multiples of columnCount, so this writes the line break there
            // and one space everywhere else.
            stringBuilder.append(letter == true ? "\n" : " ");
        }
        return stringBuilder;
    }

    // Same grid layout as buildEmojiPatternOne, with another pattern.
    public static StringBuilder buildEmojiPatternTwo(
            TextToEmojiActivity context, int columnCount, int stringLength, String text
    ) {

        // Same loop shape as buildEmojiPatternOne, with a different fixed figure.
        StringBuilder stringBuilder = CollectionUtils.createBuilder(context);

        for (int run = 0; run < stringLength; run++) {

            if (run <= 0) {
                continue;
            }

            boolean wantSpace;
            if (!text.contains("i") && !text.contains("j") &&
                    !text.contains("l") && !text.contains("f") && !text.contains("r")) {
                wantSpace = false;
            } else {
                wantSpace = true;
            }

            boolean letter;
            // One-char other than "m", 20 columns: row 0 cols 3-7, row 1 col 2, row 2 cols 3-7,
            // row 3 only the computeOffset(columnCount, 7, 2, 5) cell, row 4 cols 2-6.
            if (text.length() == 1 && !text.contains("m")) {

                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                    } else if ((run != 1 && run < columnCount - 12 && run > 2) || run >= columnCount) {
                    // Row 1 keeps only 22.
                    if ((run > columnCount && run != columnCount + 2) && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if ((run <= columnCount * 2 ||
                            run > columnCount * 2 + 2 && run < columnCount * 3 - 12) ||
                            run >= columnCount * 3) {
                        // Row 2 kept 43-47 above (columnCount*3-12 = 48), and row 4 blanks 81 and
                        // 87-99 (columnCount*5-13 = 87), leaving 82-86.
                        if ((run > columnCount * 3 &&
                                run != CollectionUtils.computeOffset(columnCount, 7, 2, 5) &&
                                run < columnCount * 4) ||
                                (run > columnCount * 4 &&
                                        (run == columnCount * 4 + 1 || run >= columnCount * 5 - 13) &&
                                        run < columnCount * 5)) {
                            letter = false;
                        } else {

                            if (wantSpace) {
                                stringBuilder.append(text);
                                stringBuilder.append(text);

                                continue;
                            } else {
                                stringBuilder.append(text);

                                continue;
                            }
                        }
                    } else {
                        letter = false;
                    }
                } else {
                    letter = false;
                }
            } else if (text.length() == 2 &&
                    !text.contains("m") && !text.contains("w")) {

                // Two-char without "m"/"w": row 0 cols 3-5, row 1 col 2, row 2 cols 3-5, row 3 col
                // 17, row 4 cols 2-4.
                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if ((run < 6 && run > 2) || run >= columnCount) {
                    // Row 1 keeps only 22, as in the one-char branch.
                    if ((run > columnCount && run != columnCount + 2) && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if ((run <= columnCount * 2 ||
                            run > columnCount * 2 + 2 && run < columnCount * 2 + 6) ||
                            run >= columnCount * 3) {
                        // Row 3 keeps (columnCount*3)+17 = 77, and row 4 blanks 81 and 85-99.
                        if ((run > columnCount * 3  &&
                                run != columnCount * 3 + 17 &&
                                run < columnCount * 4) ||
                                (run > columnCount * 4 &&
                                        (run == columnCount * 4 + 1 || run >= columnCount * 4 + 5) &&
                                        run < columnCount * 5)) {
                            letter = false;
                        } else if (wantSpace) {
                            stringBuilder.append(text);
                            stringBuilder.append(text);

                            continue;
                        } else {
                            stringBuilder.append(text);

                            continue;
                        }
                    } else {
                        letter = false;
                    }
                } else {
                    letter = false;
                }
            } else if (text.length() == 1 && text.contains("m")) {

                // Text "m": the same as the two-char branch except row 3 keeps col 12 (index 72).
                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if ((run < 6 && run > 2) || run >= columnCount) {
                    if ((run > columnCount && run != columnCount + 2) && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if ((run <= columnCount * 2 ||
                            run > columnCount * 2 + 2 && run < columnCount * 2 + 6) ||
                            run >= columnCount * 3) {
                        // (columnCount*3)+12 = 72 is the one row-3 cell.
                        if ((run > columnCount * 3  &&
                                run != columnCount * 3 + 12 &&
                                run < columnCount * 4) ||
                                (run > columnCount * 4 &&
                                        (run == columnCount * 4 + 1 || run >= columnCount * 4 + 5) &&
                                        run < columnCount * 5)) {
                            letter = false;
                        } else if (wantSpace) {
                            stringBuilder.append(text);
                            stringBuilder.append(text);

                            continue;
                        } else {
                            stringBuilder.append(text);

                            continue;
                        }
                    } else {
                        letter = false;
                    }
                } else {
                    letter = false;
                }
            } else if (text.length() == 2 &&
                    (text.contains("m") || text.contains("w"))) {

                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if ((run < 6 && run > 2) || run >= columnCount) {
                    if ((run > columnCount && run != columnCount + 2) && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if ((run <= columnCount * 2 ||
                            run > columnCount * 2 + 2 && run < columnCount * 2 + 6) ||
                            run >= columnCount * 3) {
                        // Two-char with "m"/"w": row 3 keeps col 19, (columnCount*3)+19 = 79, the
                        // last column before the next line break.
                        if ((run > columnCount * 3  &&
                                run != columnCount * 3 + 19 &&
                                run < columnCount * 4) ||
                                (run > columnCount * 4 &&
                                        (run == columnCount * 4 + 1 || run >= columnCount * 4 + 5) &&
                                        run < columnCount * 5)) {
                            letter = false;
                        } else if (wantSpace) {
                            stringBuilder.append(text);
                            stringBuilder.append(text);

                            continue;
                        } else {
                            stringBuilder.append(text);

                            continue;
                        }
                    } else {
                        letter = false;
                    }
                } else {
                    letter = false;
                }
            } else {
                continue;
            }
            // Writes the line break at each multiple of columnCount and a space for every other
            // unfilled cell.
            stringBuilder.append(letter == true ? "\n" : " ");
        }
        return stringBuilder;
    }

    // Same grid layout as buildEmojiPatternOne, with another pattern.
    public static StringBuilder buildEmojiPatternThree(
            TextToEmojiActivity context, int columnCount, int stringLength, String text
    ) {

        // Same loop shape again. The one-char branch relies on computeOffsetAlt for one cell in
        // each of rows 1-4.
        StringBuilder stringBuilder = CollectionUtils.createBuilder(context);

        for (int run = 0; run < stringLength; run++) {

            if (run <= 0) {
                continue;
            }

            boolean wantSpace;
            if (!text.contains("i") && !text.contains("j") &&
                    !text.contains("l") && !text.contains("f") && !text.contains("r")) {
                wantSpace = false;
            } else {
                wantSpace = true;
            }

            boolean letter;
            // One-char other than "m": row 0 fills 2-7 (columnCount-12 = 8 is the bound), and rows
            // 1-4 each keep only their computeOffsetAlt cell.
            if (text.length() == 1 && !text.contains("m")) {

                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if (run != 1 && run < columnCount - 12 || run >= columnCount) {
                    // Each of the four tests in this chain blanks a whole row except one cell, so
                    // rows 1-4 show a single filled cell.
                    if ((run > columnCount &&
                            run != CollectionUtils.computeOffsetAlt(columnCount, 3, 2, 1)) &&
                            run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if ((run > columnCount * 2 &&
                            run != CollectionUtils.computeOffsetAlt(columnCount, 5, 2, 1)) &&
                            run < columnCount * 3) {
                        letter = false;
                    } else if ((run > columnCount * 3 &&
                            run != CollectionUtils.computeOffsetAlt(columnCount, 7, 2, 1)) &&
                            run < columnCount * 4) {
                        letter = false;
                    } else if ((run > columnCount * 4 &&
                            run != CollectionUtils.computeOffsetAlt(columnCount, 9, 2, 1)) &&
                            run < columnCount * 5) {
                        letter = false;
                    } else if (wantSpace) {
                        stringBuilder.append(text);
                        stringBuilder.append(text);

                        continue;
                    } else {
                        stringBuilder.append(text);

                        continue;
                    }
                } else {
                    letter = false;
                }
            } else if (text.length() == 2 &&
                    !text.contains("m") && !text.contains("w")) {

                // Two-char without "m"/"w", 20 columns: row 0 cols 2-6, rows 1-4 col 10 (30, 50,
                // 70, 90).
                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if ((run != 1 && run < 7) || run >= columnCount) {
                    // columnCount+10 = 30 is the only row-1 cell filled. The next three tests do
                    // the same for rows 2-4.
                    if (run > columnCount && run != columnCount + 10 && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if (run > columnCount * 2 &&
                            run != columnCount * 2 + 10 &&
                            run < columnCount * 3) {
                        letter = false;
                    } else if ((run > columnCount * 3 &&
                            run != columnCount * 3 + 10) &&
                            run < columnCount * 4) {
                        letter = false;
                    } else if ((run > columnCount * 4 &&
                            run != columnCount * 4 + 10) &&
                            run < columnCount * 5) {
                        letter = false;
                    } else if (wantSpace) {
                        stringBuilder.append(text);
                        stringBuilder.append(text);

                        continue;
                    } else {
                        stringBuilder.append(text);

                        continue;
                    }
                } else {
                    letter = false;
                }
            } else if (text.length() == 1 && text.contains("m")) {

                // Text "m": row 0 cols 2-6, rows 1-4 col 9 (29, 49, 69, 89).
                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if ((run != 1 && run < 7) || run >= columnCount) {
                    // The kept column moves from +10 to +9 in every row.
                    if (run > columnCount && run != columnCount + 9 && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if (run > columnCount * 2 &&
                            run != columnCount * 2 + 9 &&
                            run < columnCount * 3) {
                        letter = false;
                    } else if (run > columnCount * 3 &&
                            run != columnCount * 3 + 9 &&
                            run < columnCount * 4) {
                        letter = false;
                    } else if (run > columnCount * 4 &&
                            run != columnCount * 4 + 9 &&
                            run < columnCount * 5) {
                        letter = false;
                    } else if (wantSpace) {
                        stringBuilder.append(text);
                        stringBuilder.append(text);

                        continue;
                    } else {
                        stringBuilder.append(text);

                        continue;
                    }
                } else {
                    letter = false;
                }
            } else if (text.length() == 2 &&
                    (text.contains("m") || text.contains("w"))) {

                // Two-char with "m"/"w": row 0 cols 2-4, rows 1-4 col 10.
                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if ((run != 1 && run < 5) || run >= columnCount) {
                    if (run > columnCount && run != columnCount + 10 && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if (run > columnCount * 2 &&
                            run != columnCount * 2 + 10 &&
                            run < columnCount * 3) {
                        letter = false;
                    } else if ((run > columnCount * 3 &&
                            run != columnCount * 3 + 10) &&
                            run < columnCount * 4) {
                        letter = false;
                    } else if ((run > columnCount * 4 &&
                            run != columnCount * 4 + 10) &&
                            run < columnCount * 5) {
                        letter = false;
                    } else if (wantSpace) {
                        stringBuilder.append(text);
                        stringBuilder.append(text);

                        continue;
                    } else {
                        stringBuilder.append(text);

                        continue;
                    }
                } else {
                    letter = false;
                }
            } else {
                continue;
            }
            // Line break at each multiple of columnCount, a space otherwise.
            stringBuilder.append(letter == true ? "\n" : " ");
        }
        return stringBuilder;
    }

    /**
     * Fixed figure written straight into the newBuilder result. Filled cells take the text once,
     * or twice when it holds i, j, l, f or r.
     */
    public static StringBuilder buildGridText(TextToEmojiActivity mContext, int gridSize, int upto, String text) {
        // Starting builder from newBuilder. Lengths other than 1 and 2 match no branch below and
        // add nothing.
        StringBuilder sb = CollectionUtils.newBuilder(mContext);

        for (int i = 0; i < upto; i++) {
            if (i > 0) {
                // Letters i, j, l, f and r are appended twice per cell
                boolean isCompact = false;
                if (text.contains("i") || text.contains("j") || text.contains("l") || text.contains("f") || text.contains("r")) {
                    isCompact = true;
                }
                // One-char other than "m", 20 columns: row 0 index 2 plus a scaledOffset cell,
                // rows 1-3 one fixed cell (22, 42, 63) plus a scaledOffset cell, row 4 cols 5-8.
                if (text.length() == 1 && !text.contains("m")) {
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        // Row-0 cells other than 2 and scaledOffset(gridSize, 1, 2, 4) are written
                        // as spaces.
                        if (i != CollectionUtils.scaledOffset(gridSize, 1, 2, 4) && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != CollectionUtils.scaledOffset(gridSize, 3, 2, 4) && i != gridSize + 2 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != CollectionUtils.scaledOffset(gridSize, 5, 2, 4) && i != gridSize * 2 + 2 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != CollectionUtils.scaledOffset(gridSize, 7, 2, 3) && i != gridSize * 3 + 3 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && (i <= gridSize * 4 + 4 || i >= gridSize * 5 - 11) && i < gridSize * 5) {
                            // Row 4 blanks 81-84 and 89-99, leaving 85-88 for the text.
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                } else if (text.length() == 2 && !text.contains("m") && !text.contains("w")) {
                    // Two-char without "m"/"w": the same figure, except row 4 fills 85-87.
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        if (i != CollectionUtils.scaledOffset(gridSize, 1, 2, 4) && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != CollectionUtils.scaledOffset(gridSize, 3, 2, 4) && i != gridSize + 2 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != CollectionUtils.scaledOffset(gridSize, 5, 2, 4) && i != gridSize * 2 + 2 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != CollectionUtils.scaledOffset(gridSize, 7, 2, 3) && i != gridSize * 3 + 3 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && (i <= gridSize * 4 + 4 || i >= gridSize * 4 + 8) && i < gridSize * 5) {
                            // Blank at 81-84 and from (gridSize*4)+8 = 88.
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                } else if (text.length() == 1 && text.contains("m")) {
                    // Text "m": row 4 shifts to 86-88.
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        if (i != CollectionUtils.scaledOffset(gridSize, 1, 2, 4) && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != CollectionUtils.scaledOffset(gridSize, 3, 2, 4) && i != gridSize + 2 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != CollectionUtils.scaledOffset(gridSize, 5, 2, 4) && i != gridSize * 2 + 2 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != CollectionUtils.scaledOffset(gridSize, 7, 2, 3) && i != gridSize * 3 + 3 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && (i <= gridSize * 4 + 5 || i >= gridSize * 4 + 9) && i < gridSize * 5) {
                            // Blank at 81-85 and from 89.
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                } else if (text.length() == 2 && (text.contains("m") || text.contains("w"))) {
                    // Two-char with "m"/"w": row 4 keeps only 88 and 89.
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        if (i != CollectionUtils.scaledOffset(gridSize, 1, 2, 4) && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != CollectionUtils.scaledOffset(gridSize, 3, 2, 4) && i != gridSize + 2 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != CollectionUtils.scaledOffset(gridSize, 5, 2, 4) && i != gridSize * 2 + 2 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != CollectionUtils.scaledOffset(gridSize, 7, 2, 3) && i != gridSize * 3 + 3 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && (i <= gridSize * 4 + 7 || i >= gridSize * 4 + 10) && i < gridSize * 5) {
                            // Blank at 81-87 and from 90.
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                }
            }
        }


        // Returns the builder; an unsupported length leaves it as newBuilder returned it.
        return sb;
    }

    /**
     * Fixed figure with one kept cell pair per row and one cell in row 4. The row-4 column shifts
     * with the text's length and "m"/"w".
     */
    public static StringBuilder buildGridTextWide(TextToEmojiActivity mContext, int gridSize, int upto, String text) {
        StringBuilder sb = CollectionUtils.newBuilder(mContext);

        for (int i = 0; i < upto; i++) {
            if (i > 0) {
                // Letters i, j, l, f and r are appended twice per cell
                boolean isCompact = false;
                if (text.contains("i") || text.contains("j") || text.contains("l") || text.contains("f") || text.contains("r")) {
                    isCompact = true;
                }
                // One-char other than "m", 20 columns: row 0 index 2 plus a scaledOffset cell, row
                // 1 col 3 plus a scaledOffset cell, row 2 col 4 plus a scaledOffset cell, row 3
                // cols 6 and 10, row 4 col 9.
                if (text.length() == 1 && !text.contains("m")) {
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        // As in buildGridText, row 0 keeps index 2 and scaledOffset(gridSize, 1,
                        // 2, 4).
                        if (i != CollectionUtils.scaledOffset(gridSize, 1, 2, 4) && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != CollectionUtils.scaledOffset(gridSize, 3, 2, 3) && i != gridSize + 3 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != CollectionUtils.scaledOffset(gridSize, 5, 2, 2) && i != gridSize * 2 + 4 && i < gridSize * 3) {
                            // Row 2 keeps (gridSize*2)+4 = 44 and the scaledOffset(gridSize, 5, 2,
                            // 2) cell.
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != gridSize * 7 / 2 && i != gridSize * 3 + 6 && i < gridSize * 4) {
                            // Row 3 keeps gridSize*7/2 = 70 and (gridSize*3)+6 = 66.
                            sb.append(" ");
                        } else if (i > gridSize * 4 && i != gridSize * 4 + 9 && i < gridSize * 5) {
                            // Row 4 keeps only (gridSize*4)+9 = 89.
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                } else if (text.length() == 2 && !text.contains("m") && !text.contains("w")) {
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        if (i != CollectionUtils.scaledOffset(gridSize, 1, 2, 4) && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != CollectionUtils.scaledOffset(gridSize, 3, 2, 3) && i != gridSize + 3 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != CollectionUtils.scaledOffset(gridSize, 5, 2, 2) && i != gridSize * 2 + 4 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != gridSize * 7 / 2 && i != gridSize * 3 + 6 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && i != gridSize * 4 + 10 && i < gridSize * 5) {
                            // Two-char without "m"/"w": row 4 keeps 90 instead of 89. Text "m"
                            // below does the same.
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                } else if (text.length() == 1 && text.contains("m")) {
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        if (i != CollectionUtils.scaledOffset(gridSize, 1, 2, 4) && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != CollectionUtils.scaledOffset(gridSize, 3, 2, 3) && i != gridSize + 3 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != CollectionUtils.scaledOffset(gridSize, 5, 2, 2) && i != gridSize * 2 + 4 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != gridSize * 7 / 2 && i != gridSize * 3 + 6 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && i != gridSize * 4 + 10 && i < gridSize * 5) {
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                } else if (text.length() == 2 && (text.contains("m") || text.contains("w"))) {
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        if (i != CollectionUtils.scaledOffset(gridSize, 1, 2, 4) && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != CollectionUtils.scaledOffset(gridSize, 3, 2, 3) && i != gridSize + 3 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != CollectionUtils.scaledOffset(gridSize, 5, 2, 2) && i != gridSize * 2 + 4 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != gridSize * 7 / 2 && i != gridSize * 3 + 6 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && i != gridSize * 4 + 11 && i < gridSize * 5) {
                            // Two-char with "m"/"w": row 4 keeps 91.
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                }
            }
        }


        return sb;
    }

    /**
     * Fixed figure. The one-char branch uses scaledOffset cells, and the other branches use fixed
     * columns up to 19.
     */
    public static StringBuilder buildGridTextCompact(TextToEmojiActivity mContext, int gridSize, int upto, String text) {
        StringBuilder sb = CollectionUtils.newBuilder(mContext);

        for (int i = 0; i < upto; i++) {
            if (i > 0) {
                // Letters i, j, l, f and r are appended twice per cell
                boolean isCompact = false;
                if (text.contains("i") || text.contains("j") || text.contains("l") || text.contains("f") || text.contains("r")) {
                    isCompact = true;
                }
                // One-char other than "m": row 0 index 2 plus scaledOffset(gridSize, 1, 2, 8);
                // rows 1-4 keep fixed cells 22, 43, 64/69 and 85 plus one scaledOffset cell each.
                if (text.length() == 1 && !text.contains("m")) {
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        // Row-0 cells other than 2 and the scaledOffset value become spaces.
                        if (i != CollectionUtils.scaledOffset(gridSize, 1, 2, 8) && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != CollectionUtils.scaledOffset(gridSize, 3, 2, 7) && i != gridSize + 2 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != CollectionUtils.scaledOffset(gridSize, 5, 2, 6) && i != gridSize * 2 + 3 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != CollectionUtils.scaledOffset(gridSize, 7, 2, 3) && i != gridSize * 3 + 4 && i != gridSize * 3 + 9 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && i != CollectionUtils.scaledOffset(gridSize, 9, 2, 4) && i != gridSize * 4 + 5 && i < gridSize * 5) {
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                } else if (text.length() == 2 && !text.contains("m") && !text.contains("w")) {
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        // Two-char without "m"/"w", 20 columns: row 0 cols 2 and 19, row 1 cols 2
                        // and 19, row 2 cols 3 and 18, row 3 cols 4, 9 and 13, row 4 cols 5 and
                        // 16.
                        if (i != 19 && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != gridSize + 19 && i != gridSize + 2 && i < gridSize * 2) {
                            // Row 1 keeps 22 and gridSize+19 = 39.
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != gridSize * 2 + 18 && i != gridSize * 2 + 3 && i < gridSize * 3) {
                            // Row 2 keeps 43 and (gridSize*2)+18 = 58.
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != gridSize * 3 + 13 && i != gridSize * 3 + 4 && i != gridSize * 3 + 9 && i < gridSize * 4) {
                            // Row 3 keeps 64, 69 and 73.
                            sb.append(" ");
                        } else if (i > gridSize * 4 && i != gridSize * 4 + 16 && i != gridSize * 4 + 5 && i < gridSize * 5) {
                            // Row 4 keeps 85 and 96.
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                } else if (text.length() == 1 && text.contains("m")) {
                    // Text "m": the same as the two-char branch except row 3 keeps 74 instead of
                    // 73.
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        if (i != 19 && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != gridSize + 19 && i != gridSize + 2 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != gridSize * 2 + 18 && i != gridSize * 2 + 3 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != gridSize * 3 + 14 && i != gridSize * 3 + 4 && i != gridSize * 3 + 9 && i < gridSize * 4) {
                            // Row 3 keeps 64, 69 and (gridSize*3)+14 = 74.
                            sb.append(" ");
                        } else if (i > gridSize * 4 && i != gridSize * 4 + 16 && i != gridSize * 4 + 5 && i < gridSize * 5) {
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                } else if (text.length() == 2 && (text.contains("m") || text.contains("w"))) {
                    // Two-char with "m"/"w": rows 0 and 1 keep cols 2 and 19, row 2 cols 3 and 19,
                    // row 3 cols 4, 9 and 14, row 4 cols 5 and 19.
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        if (i != 19 && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != gridSize + 19 && i != gridSize + 2 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != gridSize * 2 + 19 && i != gridSize * 2 + 3 && i < gridSize * 3) {
                            // Row 2 keeps 43 and 59, the last cell before the break at 60.
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != gridSize * 3 + 14 && i != gridSize * 3 + 4 && i != gridSize * 3 + 9 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && i != gridSize * 4 + 19 && i != gridSize * 4 + 5 && i < gridSize * 5) {
                            // Row 4 keeps 85 and 99.
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                }
            }
        }


        return sb;
    }

    /*
     * Screen whose static buildGrid methods lay s out over five rows of split columns and return the
     * result as a StringBuilder from CollectionUtils.newBuilder. The pattern of spaces and s cells is
     * fixed per method.
     */
//--------------------Grid Part-------------

    public static StringBuilder buildGridA(TextToEmojiActivity activity, int split, int length, String s) {
        // Every grid from here on ignores the text's length, except buildGridC. Each filled cell
        // gets s once, so an empty s leaves the filled cells empty.
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                // Line breaks at multiples of split. With split 0 this modulo throws
                // ArithmeticException once length passes 1.
                if (i % split == 0)
                    sb.append("\n");
                else {
                    // Row 0 keeps index 2 and offsetOf(split, 1, 2, 8). Every other row-0 cell is
                    // a space.
                    if (i == CollectionUtils.offsetOf(split, 1, 2, 8) || i == 2 || i >= split) {
                        // Only the row-1 test uses this value. Row 1 keeps it and split+5 = 25.
                        int blacks = CollectionUtils.offsetOf(split, 3, 2, 4);
                        if (i > split && i != blacks && i != split + 5 &&
                                i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else {
                            // Row 2 keeps only offsetOf(split, 5, 2, 1). Row 3 keeps 64 and an
                            // offsetOf cell, and row 4 keeps 82 and an offsetOf cell.
                            if (i > split * 2 && i != CollectionUtils.offsetOf(split, 5, 2, 1) &&
                                    i < split * 3) {
                                sb.append(" ");

                            } else if (i > split * 3 && i != CollectionUtils.offsetOf(split, 7, 2, 5)
                                    && i != split * 3 + 4 && i < split * 4) {
                                sb.append(" ");
                            } else if (i > split * 4 && i != CollectionUtils.offsetOf(split, 9, 2, 8)
                                    && i != split * 4 + 2 && i < split * 5) {
                                sb.append(" ");
                            } else {

                                // Any cell that no row test blanks gets s once.
                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Same gate and row-1 rule as buildGridA. Rows 2-4 each keep a single offsetOf(split, n, 2, 1)
     * cell, with n 5, 7 and 9.
     */
    public static StringBuilder buildGridB(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                if (i % split == 0)
                    sb.append("\n");
                else {
                    if (i == CollectionUtils.offsetOf(split, 1, 2, 8) || i == 2 || i >= split) {
                        int blacks = CollectionUtils.offsetOf(split, 3, 2, 4);
                        if (i > split && i != blacks && i != split + 5 &&
                                i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else {
                            // Each of the next three tests blanks a whole row except that one
                            // offsetOf cell.
                            if (i > split * 2 && i != CollectionUtils.offsetOf(split, 5, 2, 1) &&
                                    i < split * 3) {
                                sb.append(" ");

                            } else if (i > split * 3 && i != CollectionUtils.offsetOf(split, 7, 2, 1)
                                    && i < split * 4) {
                                sb.append(" ");
                            } else if (i > split * 4 && i != CollectionUtils.offsetOf(split, 9, 2, 1)
                                    && i < split * 5) {
                                sb.append(" ");
                            } else {

                                // Surviving cells get s once, with no doubling for narrow letters.
                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }

    /**
     * The only grid in this group that branches on s. Lengths other than 1 and 2 add nothing for
     * any index.
     */
    public static StringBuilder buildGridC(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                // the letters i, j, l, f and r are written twice per cell
                boolean m = s.contains("i")|| s.contains("j")|| s.contains("l")||
                        s.contains("f") || s.contains("r");
                // One-char other than "m", split 20: row 0 cols 2-8, row 1 one offsetOf cell, row
                // 2 col 10, row 3 col 5, row 4 cols 2-8.
                if (s.length() == 1 && !s.contains("m")) {
                    if (i % split == 0)
                        sb.append("\n");
                    else {
                        // Row 0 admits 2-8. Index 1 and 9-19 are spaces.
                        if ((i != 1 && i < 9) || i >= split) {
                            int blacks = CollectionUtils.offsetOf(split, 3, 2, 4);
                            if (i > split && i != blacks &&
                                    i < 2 * split) {
                                CollectionUtils.appendParts(new StringBuilder(), "", i, "Value=");
                                sb.append(" ");
                            } else {
                                // split*5/2 is 50, so row 2 keeps col 10. The next test keeps
                                // split*3+5 = 65 in row 3.
                                if (i > split * 2 && i != split * 5 / 2 &&
                                        i < split * 3) {
                                    sb.append(" ");

                                } else if (i > split * 3 && i != split * 3 + 5
                                        && i < split * 4) {
                                    sb.append(" ");
                                } else if (i > split * 4 && (i == split * 4 + 1 || i >= split * 4 + 9)
                                        && i < split * 5) {
                                    // Row 4 blanks 81 and from 89, leaving 82-88.
                                    sb.append(" ");
                                } else {
                                    // m is true for s containing i, j, l, f or r, so those cells
                                    // get s twice.
                                    if (m == true) {
                                        sb.append(s).append(s);
                                    } else {
                                        sb.append(s);
                                    }


                                }

                            }
                        } else {
                            sb.append(" ");
                        }
                    }

                } else if (s.length() == 2 && !s.contains("m") && !s.contains("w")) {
                    if (i % split == 0)
                        sb.append("\n");
                    else {
                        // Two-char without "m"/"w": row 0 narrows to 2-5, and row 4 to 82-85
                        // through its +6 bound.
                        if ((i != 1 && i < 6) || i >= split) {
                            int blacks = CollectionUtils.offsetOf(split, 3, 2, 4);
                            if (i > split && i != blacks &&
                                    i < 2 * split) {
                                CollectionUtils.appendParts(new StringBuilder(), "", i, "Value=");
                                sb.append(" ");
                            } else {
                                if (i > split * 2 && i != split * 5 / 2 &&
                                        i < split * 3) {
                                    sb.append(" ");

                                } else if (i > split * 3 && i != split * 3 + 5
                                        && i < split * 4) {
                                    sb.append(" ");
                                } else if (i > split * 4 && (i == split * 4 + 1 || i >= split * 4 + 6)
                                        && i < split * 5) {
                                    // Blank at 81 and from 86.
                                    sb.append(" ");
                                } else {
                                    if (m == true) {
                                        sb.append(s).append(s);
                                    } else {
                                        sb.append(s);
                                    }
                                }

                            }
                        } else {
                            sb.append(" ");
                        }
                    }
                } else if ( s.length() == 1 && s.contains("m")) {
                    if (i % split == 0)
                        sb.append("\n");
                    else {
                        // Text "m": row 0 fills 2-6 and row 4 fills 82-86.
                        if ((i != 1 && i < 7) || i >= split) {
                            int blacks = CollectionUtils.offsetOf(split, 3, 2, 4);
                            if (i > split && i != blacks &&
                                    i < 2 * split) {
                                CollectionUtils.appendParts(new StringBuilder(), "", i, "Value=");
                                sb.append(" ");
                            } else {
                                if (i > split * 2 && i != split * 5 / 2 &&
                                        i < split * 3) {
                                    sb.append(" ");

                                } else if (i > split * 3 && i != split * 3 + 5
                                        && i < split * 4) {
                                    sb.append(" ");
                                } else if (i > split * 4 && (i == split * 4 + 1 || i >= split * 4 + 7)
                                        && i < split * 5) {
                                    // Blank at 81 and from 87.
                                    sb.append(" ");
                                } else {
                                    if (m == true) {
                                        sb.append(s).append(s);
                                    } else {
                                        sb.append(s);
                                    }


                                }

                            }
                        } else {
                            sb.append(" ");
                        }
                    }



                } else if ( s.length() == 2 && (s.contains("m") || s.contains("w"))) {
                    if (i % split == 0)
                        sb.append("\n");
                    else {
                        // Two-char with "m"/"w": row 0 fills 2-4 and row 4 fills 82-84.
                        if ((i != 1 && i < 5) || i >= split) {
                            int blacks = CollectionUtils.offsetOf(split, 3, 2, 4);
                            if (i > split && i != blacks &&
                                    i < 2 * split) {
                                CollectionUtils.appendParts(new StringBuilder(), "", i, "Value=");
                                sb.append(" ");
                            } else {
                                if (i > split * 2 && i != split * 5 / 2 &&
                                        i < split * 3) {
                                    sb.append(" ");

                                } else if (i > split * 3 && i != split * 3 + 5
                                        && i < split * 4) {
                                    sb.append(" ");
                                } else if (i > split * 4 && (i == split * 4 + 1 || i >= split * 4 + 5)
                                        && i < split * 5) {
                                    // Blank at 81 and from 85.
                                    sb.append(" ");
                                } else {
                                    if (m == true) {
                                        sb.append(s).append(s);
                                    } else {
                                        sb.append(s);
                                    }


                                }

                            }
                        } else {
                            sb.append(" ");
                        }
                    }

                }

            }
        }
        return sb;
    }

    /**
     * Fixed figure with split 20: row 0 cols 8-9, row 1 col 5 plus offsetOf(split, 3, 2, 3), row 2
     * cols 7-9, row 3 one offsetOf cell, row 4 cols 6-7.
     */
    public static StringBuilder buildGridD(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                if (i % split == 0)
                    sb.append("\n");
                else {
                    // split-10 is 10, so row 0 admits only 8 and 9.
                    if ((i > 7 && i < split - 10) || i >= split) {
                        int blacks = CollectionUtils.offsetOf(split, 3, 2, 3);
                        // Row 1 keeps split+5 = 25 and the offsetOf cell.
                        if (i > split && i != blacks && i != split + 5 &&
                                i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else {
                            // Row 2 blanks 41-46 and 50-59 (split*5/2 is 50), leaving 47-49.
                            if (i > split * 2 && (i <= split * 2 + 6 || i >= split * 5 / 2) && i < split * 3) {
                                sb.append(" ");

                            } else if (i > split * 3 && i != CollectionUtils.offsetOf(split, 7, 2, 5)
                                    && i < split * 4) {
                                sb.append(" ");
                            } else if (i > split * 4 && (i <= split * 4 + 5 || i >= split * 5 - 12)
                                    && i < split * 5) {
                                // split*5-12 is 88, so row 4 keeps 86 and 87.
                                sb.append(" ");
                            } else {

                                // Row-0 and row-2 survivors and the kept cells of rows 1, 3 and 4
                                // get s once.
                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Fixed figure with split 20: row 0 col 2, row 1 col 2, row 2 cols 2-7, rows 3 and 4 col 2
     * plus an offsetOf cell each.
     */
    public static StringBuilder buildGridE(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                if (i % split == 0)
                    sb.append("\n");
                else {
                    // Row 0 keeps only index 2.
                    if (i == 2 || i >= split) {
                        // blacks is split+2 = 22, the only row-1 cell kept.
                        int blacks = split + 2;
                        if (i > split && i != blacks &&
                                i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else {
                            // split*3-12 is 48, so row 2 blanks 41 and 48-59, leaving 42-47.
                            if (i > split * 2 && (i == split * 2 + 1 || i >= split * 3 - 12) && i < split * 3) {
                                sb.append(" ");

                            } else if (i > split * 3 && i != CollectionUtils.offsetOf(split, 7, 2, 4)
                                    && i != split * 3 + 2 && i < split * 4) {
                                // Row 3 keeps 62 and offsetOf(split, 7, 2, 4). The next test keeps
                                // 82 and offsetOf(split, 9, 2, 4) in row 4.
                                sb.append(" ");
                            } else if (i > split * 4 && i != CollectionUtils.offsetOf(split, 9, 2, 4)
                                    && i != split * 4 + 2 && i < split * 5) {
                                sb.append(" ");
                            } else {

                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Fixed figure: row 0 keeps split/2-1 = 9, row 1 is all spaces, and rows 2-4 each keep one
     * offsetOf(split, n, 2, -1) cell.
     */
    public static StringBuilder buildGridF(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                if (i % split == 0)
                    sb.append("\n");
                else {
                    // split/2 uses integer division, so an odd split of 21 keeps index 9 as well.
                    if (i == split / 2 - 1 || i >= split) {
                        // Every cell from 21 to 39 becomes a space, so row 1 is always blank.
                        if (i > split && i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else {
                            // Rows 2-4 each keep exactly one cell, offsetOf(split, 5, 2, -1), (7,
                            // 2, -1) and (9, 2, -1).
                            if (i > split * 2 && i != CollectionUtils.offsetOf(split, 5, 2, -1) && i < split * 3) {
                                sb.append(" ");

                            } else if (i > split * 3 && i != CollectionUtils.offsetOf(split, 7, 2, -1)
                                    && i < split * 4) {
                                sb.append(" ");
                            } else if (i > split * 4 && i != CollectionUtils.offsetOf(split, 9, 2, -1)
                                    && i < split * 5) {
                                sb.append(" ");
                            } else {

                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Fixed figure: row 0 keeps index 9, row 1 is blank, row 2 keeps one offsetOf cell, row 3
     * keeps 61 and one offsetOf cell, row 4 keeps 82-84.
     */
    public static StringBuilder buildGridG(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                if (i % split == 0)
                    sb.append("\n");
                else {
                    // The same row-0 and row-1 rules as buildGridF.
                    if (i == split / 2 - 1 || i >= split) {
                        if (i > split && i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else {
                            if (i > split * 2 && i != CollectionUtils.offsetOf(split, 5, 2, -1) && i < split * 3) {
                                sb.append(" ");

                            } else if (i > split * 3 && i != CollectionUtils.offsetOf(split, 7, 2, -3)
                                    && i != split * 3 + 1 && i < split * 4) {
                                sb.append(" ");
                            } else if (i > split * 4 && (i == split * 4 + 1 || i >= split * 5 - 15)
                                    && i < split * 5) {
                                // split*5-15 is 85, so row 4 blanks 81 and 85-99, leaving 82-84.
                                sb.append(" ");
                            } else {

                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Fixed figure with split 20: row 0 col 2, row 1 col 2 plus an offsetOfAlt cell, row 2 cols
     * 2-3, row 3 col 2 plus an offsetOfAlt cell, row 4 col 2.
     */
    public static StringBuilder buildGridH(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                if (i % split == 0)
                    sb.append("\n");
                else {
                    // Index 2 is the only row-0 cell kept.
                    if (i == 2 || i >= split) {
                        // Row 1 keeps this offsetOfAlt value and split+2 = 22.
                        int blacks = CollectionUtils.offsetOfAlt(split, 3, 2, 2);
                        if (i > split && i != blacks && i != split + 2 &&
                                i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else {
                            // split*3-16 is 44, so row 2 keeps only 42 and 43.
                            if (i > split * 2 && (i == split * 2 + 1 || i >= split * 3 - 16) && i < split * 3) {
                                sb.append(" ");

                            } else if (i > split * 3 && i != CollectionUtils.offsetOfAlt(split, 7, 2, 2)
                                    && i != split * 3 + 2 && i < split * 4) {
                                sb.append(" ");
                            } else if (i > split * 4 && i != split * 4 + 2 && i < split * 5) {
                                // Row 4 keeps only split*4+2 = 82.
                                sb.append(" ");
                            } else {

                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Fixed figure with one cell per row: offsetOf(split, n, 2, -1) for rows 0-3 and split*9/2 =
     * 90 for row 4.
     */
    public static StringBuilder buildGridI(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                if (i % split == 0)
                    sb.append("\n");
                else {
                    // Row 0 keeps only the offsetOf(split, 1, 2, -1) cell.
                    if (i == CollectionUtils.offsetOf(split, 1, 2, -1) || i >= split) {
                        int blacks = CollectionUtils.offsetOf(split, 3, 2, -1);
                        if (i > split && i != blacks &&
                                i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else {
                            if (i > split * 2 && i != CollectionUtils.offsetOf(split, 5, 2, -1) && i < split * 3) {
                                sb.append(" ");

                            } else if (i > split * 3 && i != CollectionUtils.offsetOf(split, 7, 2, -1)
                                    && i < split * 4) {
                                sb.append(" ");
                            } else if (i > split * 4 && i != split * 9 / 2
                                    && i < split * 5) {
                                // Row 4 blanks everything except split*9/2, col 10 when split is
                                // 20.
                                sb.append(" ");
                            } else {
                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Fixed figure with split 20: row 0 empty, row 1 cols 1, 6 and 11, and rows 2-4 keep fixed
     * cells (44 and 49, 64, 84) plus one offsetOf cell each.
     */
    public static StringBuilder buildGridJ(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                if (i % split == 0)
                    sb.append("\n");
                else {
                    // Every row-0 cell fails this gate and becomes a space.
                    if (i >= split) {
                        // split*3/2+1 is 31, split+1 is 21 and split*3/2-4 is 26, the three row-1
                        // cells kept.
                        if (i > split && i != split * 3 / 2 + 1 && i != split + 1 &&
                                i != split * 3 / 2 - 4 && i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else if (i > split * 2 && i != CollectionUtils.offsetOf(split, 5, 2, 4) &&
                                i != split * 2 + 4 && i != split * 2 + 9 && i < split * 3) {
                            // Row 2 keeps 44, 49 and offsetOf(split, 5, 2, 4).
                            sb.append(" ");
                        } else {
                            if (i > split * 3 && i != CollectionUtils.offsetOf(split, 7, 2, 6) && i != split * 3 + 4
                                    && i < split * 4) {
                                // Row 3 keeps 64 and offsetOf(split, 7, 2, 6). Row 4 then keeps 84
                                // and offsetOf(split, 9, 2, 6).
                                sb.append(" ");

                            } else if (i > split * 4 && i != CollectionUtils.offsetOf(split, 9, 2, 6)
                                    && i != split * 4 + 4 && i < split * 5) {
                                sb.append(" ");
                            } else {

                                // Kept cells get s once, whatever its length.
                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Same as buildGridJ except row 2 drops col 9 and rows 3 and 4 use offsetOf(split, n, 2, 5).
     */
    public static StringBuilder buildGridK(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                if (i % split == 0)
                    sb.append("\n");
                else {
                    if (i >= split) {
                        // The same three row-1 cells as buildGridJ, 21, 26 and 31 with split 20.
                        if (i > split && i != split * 3 / 2 + 1 && i != split + 1 &&
                                i != split * 3 / 2 - 4 && i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else if (i > split * 2 && i != CollectionUtils.offsetOf(split, 5, 2, 4) &&
                                i != split * 2 + 4 && i < split * 3) {
                            // Row 2 keeps 44 and offsetOf(split, 5, 2, 4). Index 49 is not kept
                            // here.
                            sb.append(" ");
                        } else {
                            if (i > split * 3 && i != CollectionUtils.offsetOf(split, 7, 2, 5) && i != split * 3 + 4
                                    && i < split * 4) {
                                sb.append(" ");

                            } else if (i > split * 4 && i != CollectionUtils.offsetOf(split, 9, 2, 5)
                                    && i != split * 4 + 4 && i < split * 5) {
                                sb.append(" ");
                            } else {

                                // Rows 3 and 4 keep 64 and 84 plus their offsetOf cells. Every
                                // other cell is a space or a line break.
                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }
}
