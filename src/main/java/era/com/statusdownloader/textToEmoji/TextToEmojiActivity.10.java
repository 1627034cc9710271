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
import androidx.appcompat.widget.Toolbar;

import common.helper.text.util.CollectionUtils;

import c.d.b.a.e2.k;
import c.d.b.b.a.e_2;
import c.d.b.b.a.w.b_2;
import c.d.b.b.a.w.c_2;

import com.google.android.gms.ads.AdView;

import era.com.statusdownloader.R;

// Turns typed text into emoji-style letter grids and shows the result.
public class TextToEmojiActivity extends AppCompatActivity {

    public EditText inputEditText;
    public TextView textView;
    public EditText outputText;
    public EditText emojiText;
    public TextView copyButton;
    public TextView clearButton;
    public TextView previewTextView;
    public AdView adView;
    public Context context;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or every view lookup below returns null.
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

        // Columns that fit across the screen at the output's text size. The measured width of "A"
        // is cut to a whole pixel. For example, 1080 px / 27 px gives 40.
        int currentCharWidth =  (int) outputText.getPaint().measureText("A", 0, 1);
        int screenWidthInPx = getResources().getDisplayMetrics().widthPixels;
        int counText = screenWidthInPx/currentCharWidth;

        CollectionUtils.logValue("",counText,"textCount");
        context = this;
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar only returns this toolbar after setSupportActionBar above has run.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Drawable drawable = getDrawable(R.drawable.ic_baseline_arrow_back_24);
        // SRC_ATOP keeps the arrow's shape and paints it white.
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        // Zero elevation removes the shadow under the toolbar.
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

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText finalOutputText = (EditText) outputText;
                String finalOutputText1 = finalOutputText.getText().toString();
                // An empty output gets a toast and leaves the clipboard unchanged.
                if (finalOutputText1 == null || finalOutputText1.isEmpty()) {
                    Toast.makeText(TextToEmojiActivity.this,"Text is empty.",Toast.LENGTH_SHORT).show();
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labelled with the app name; its content is the output text.
                ClipData clip = ClipData.newPlainText(getResources().getString(R.string.app_name), finalOutputText1);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(TextToEmojiActivity.this,"Text copied to clipboard.",Toast.LENGTH_SHORT).show();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText finalOutputText = (EditText)outputText;
                // Only the output is cleared. The input and emoji fields keep their text.
                finalOutputText.setText("");
            }
        });

        previewTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // length() counts the output's characters. An empty output shows a toast instead
                // of sharing nothing.
                if (outputText != null && outputText.length() > 0) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, TextToEmojiActivity.this.outputText.getText().toString());
                    // The chooser lets the user pick the receiving app each time.
                    startActivity(Intent.createChooser(shareIntent, "Share Text"));
                } else {
                    Toast.makeText(TextToEmojiActivity.this, "Empty text cannot be share .", Toast.LENGTH_SHORT).show();
                }
            }
        });

        k.q(context, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        e_2.a_2 builder = new e_2.a_2();
        e_2 adRequest=new e_2(builder);
        adView.a(adRequest);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both the input and the emoji field must be non-empty. Otherwise the same "Check
                // input" toast is shown and the output is left as it was.
                if(inputEditText.length()>0) {
                    if (emojiText.length() > 0) {

                        // The input is upper-cased once here, and each character is then looked up
                        // on its own.
                        String text = inputEditText.getText().toString().toUpperCase();
                        String emojiTextValue = emojiText.getText().toString();
                        StringBuilder buildText = new StringBuilder();

                        for (int k = 0; k < inputEditText.length(); k++) {
                            String textValue = String.valueOf(text.charAt(k));
                            // The character is tested alone. Letters, '.', '?' and space pass;
                            // anything else only goes to the log below.
                            if (textValue.matches("[a-zA-Z.? ]*")) {
                                StringBuilder stringBuilder;
                                // Letters a-f are drawn here: a line break every 20 cells, the emoji on
                                // the letter's cells and a space on the others.
                                if (CollectionUtils.matchesCharAt(text, k, "a")) {
                                    stringBuilder = CollectionUtils.newBuilder(TextToEmojiActivity.this);
                                    // Cell 0 is skipped and cells 20, 40, 60 and 80 become line
                                    // breaks. That gives five rows of 19 cells (1–19, 21–39,
                                    // 41–59, 61–79, 81–99), with no break after the last row.
                                    for (int i = 0; i < 100; i++) {

                                        if (i > 0) {
                                            String cell;
                                            if (i % 20 == 0) {
                                                cell = "\n";
                                            } else {
                                                // && binds tighter than ||, so this reads (i != 1 &&
                                                // i < 9 && i >= 5) || i >= 20. In row 0 only cells 5
                                                // to 8 can hold the emoji, and every cell from 20 on
                                                // goes on to the row tests below.
                                                if (i != 1 && i < 9 && i >= 5 || i >= 20) {
                                                    // Row 1 (cells 21 to 39) is decided here: every cell
                                                    // but 23 and 33 is logged and then falls through to
                                                    // a space. The three groups of the else-if below
                                                    // cover rows 2, 3 and 4 in turn. The i >= 100 tests
                                                    // never hold inside this loop. For this letter the
                                                    // emoji lands on 42 and 53, 63 and 73, and 85 to 88
                                                    // plus 93.
                                                    if (i > 20 && i != 33 && i != 23 && i < 40) {
                                                        CollectionUtils.logValue("", i, "Value=");
                                                    } else if ((i <= 40 || i == 53 || i == 42 || i >= 60)
                                                            && (i <= 60 || i == 73 || i == 63 || i >= 80)
                                                            && (i <= 80 || i != 81 && i < 89 && i >= 85 || i == 93 || i >= 100)) {
                                                        stringBuilder.append(emojiTextValue);
                                                        // continue skips the space below, so a cell gets
                                                        // either the emoji or one space, never both. A
                                                        // multi-character emoji makes its row longer in
                                                        // characters than a row of spaces.
                                                        continue;
                                                    }
                                                }
                                                cell = " ";
                                            }
                                            stringBuilder.append(cell);
                                        }
                                    }
                                } else if (CollectionUtils.matchesCharAt(text, k, "b")) {
                                    stringBuilder = CollectionUtils.newBuilder(TextToEmojiActivity.this);
                                    // Same five-row layout as the grid above. The emoji goes on
                                    // cells 2, 22, 42–46, 62, 72 and 82–86.
                                    for (int i = 0; i < 100; i++) {

                                        if (i > 0) {
                                            String cell;
                                            if (i % 20 == 0) {
                                                cell = "\n";
                                            } else {
                                                if (i == 2 || i >= 20) {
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
                                    // Row 0 is never entered and row 4 matches nothing, so both
                                    // stay all spaces. The emoji goes on cells 23–26, 41 and
                                    // 63–66.
                                    stringBuilder = CollectionUtils.newBuilder(TextToEmojiActivity.this);
                                    for (int i = 0; i < 100; i++) {

                                        if (i > 0) {
                                            String cell;
                                            if (i % 20 == 0) {
                                                cell = "\n";
                                            } else {
                                                if (i >= 20) {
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
                                    // The emoji goes on cells 9, 29, 43–46, 61, 68 and 83–86.
                                    stringBuilder = CollectionUtils.newBuilder(TextToEmojiActivity.this);
                                    for (int i = 0; i < 100; i++) {

                                        if (i > 0) {
                                            String cell;
                                            if (i % 20 == 0) {
                                                cell = "\n";
                                            } else {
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
                                    // Row 0 stays all spaces. The emoji goes on cells 23–26, 41,
                                    // 43–45, 61 and 83–86.
                                    stringBuilder = CollectionUtils.newBuilder(TextToEmojiActivity.this);
                                    for (int i = 0; i < 100; i++) {

                                        if (i > 0) {
                                            String cell;
                                            if (i % 20 == 0) {
                                                cell = "\n";
                                            } else {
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
                                    // The emoji goes on cells 6–7, 25, 42–44, 65 and 85.
                                    stringBuilder = CollectionUtils.newBuilder(TextToEmojiActivity.this);
                                    for (int i = 0; i < 100; i++) {

                                        if (i > 0) {
                                            String cell;
                                            if (i % 20 == 0) {
                                                cell = "\n";
                                            } else {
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
                                    // From here on each letter is built by a helper. It is passed
                                    // the same 20 and 100 that the inline grids above use as the
                                    // break interval and the cell count, plus the emoji string.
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
                                    continue;
                                } else {
                                    // A character that passed the test but has no branch, such as
                                    // '.' or '?', is dropped with no gap.
                                    continue;

                                }
                                // Every grid is followed by a blank line, so letters stack top to
                                // bottom. For "AB" this gives grid A, "\n\n", grid B, "\n\n".
                                buildText.append(stringBuilder.toString());

                                buildText.append("\n\n");

                            } else {
                                // Characters outside the allowed set are logged under the tag
                                // "textValue" and leave nothing in the output.
                                String infoASCII = CollectionUtils.newLogBuilder("").append(String.valueOf(text.charAt(k))).toString();
                                Log.d("textValue", infoASCII);
                            }
                        }
                        // The whole result replaces the output text rather than being added to it.
                        outputText.setText(buildText.toString().toString());
                    }
                    else
                    {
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
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow closes this screen.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

 @Override
 public void onPause() {
     isFinishing();
     super.onPause();
 }
}
