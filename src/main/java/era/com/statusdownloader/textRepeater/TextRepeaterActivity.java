/*
 * Builds a screen that repeats user-entered text. It checks the input text and a count, then posts
 * a RepeatTextRunnable built with the whole activity to the main thread, while the other buttons
 * clear, share or copy whatever is in the repeatedText field. Views are looked up once in onCreate
 * and kept in public fields, and newLineEnabled mirrors the new-line switch, so those values are
 * reachable from the activity the runnable receives. A banner ad is requested at the end of
 * onCreate, and both back and the toolbar arrow finish the activity.
 */
package era.com.statusdownloader.textRepeater;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import e.a.a.repeat.RepeatTextRunnable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import era.com.statusdownloader.BackPressHandler;
import era.com.statusdownloader.R;

public class TextRepeaterActivity extends AppCompatActivity {
    public TextView messageText, repeatButton, clearButton, shareButton, copyButton;
    public EditText inputText, countInput, repeatedText;
    public ProgressBar progressBar;
    public SwitchCompat newLineSwitch;
    /**
     * Starts false and changes only through the switch listener set in onCreate.
     */
    public boolean newLineEnabled = false;
    public Context context;
    public AdView adView;
    @Override
    public void onBackPressed() {
        // Finishes and then calls BackPressHandler.handle(); super.onBackPressed() is not called,
        // so finish() alone closes the screen.
        finish();
        BackPressHandler.handle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_repeater);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        messageText = findViewById(R.id.text_message);
        repeatButton = findViewById(R.id.button_text_repeat);
        clearButton = findViewById(R.id.text_clear);
        copyButton = findViewById(R.id.text_copy);
        shareButton = findViewById(R.id.text_share);
        inputText = findViewById(R.id.input_text);
        countInput = findViewById(R.id.count_repeat);
        repeatedText = findViewById(R.id.repeated_text);
        progressBar = findViewById(R.id.progress_bar);
        newLineSwitch = findViewById(R.id.new_line_switch);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is available here because setSupportActionBar ran on the line
        // above with the layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = getDrawable(R.drawable.ic_baseline_arrow_back_24);
        // Tints the back arrow white; SRC_ATOP keeps the arrow's shape and replaces only its
        // colour.
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setElevation(0.0F);
        // Html.fromHtml turns the strong tag into bold text in the message view.
        messageText.setText(Html.fromHtml("Please enter the count less than <strong>1000</strong> otherwise your phone may be freeze for some time.Please be careful."));
        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = inputText.getText().toString();
                String count = countInput.getText().toString();
                // Both checks always run, so an empty text and a bad count can show their errors
                // at the same time instead of stopping at the first.
                boolean isValid = true;
                if(text.isEmpty()){
                    inputText.setError("Please enter some text.");
                    isValid  = false;
                }
                // The count must be digits only, optionally led by zeros, with at most nine
                // further digits, and no more than 5000; nine digits keep Integer.parseInt within
                // the int range. For example "0000012" passes the pattern and parses to 12,
                // "12345678901" fails the pattern before any parsing, "-5" and "5001" are
                // rejected, and "5000" and "0" are accepted.
                if(count.isEmpty()){
                    countInput.setError("Please enter count value.");
                    isValid  = false;
                } else if(!count.matches("0*\\d{1,9}") || Integer.parseInt(count) > 5000){
                    // Too many digits for an int, or not a number: the same count error.
                    countInput.setError("Entered count value should be less than 5000.");
                    isValid = false;
                }

                // Only a fully valid form gets here; the button is hidden and the progress bar
                // shown before the runnable is queued.
                if(isValid) {
                    repeatButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    // Posting to the main looper makes the runnable run on the main thread after
                    // this click handler returns; it receives the activity itself, not the strings
                    // read above.
                    new Handler(getMainLooper()).post(new RepeatTextRunnable(TextRepeaterActivity.this));
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the output field; the input text and the count stay as they are.
                repeatedText.setText("");
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = repeatedText.getText().toString();
                // Shares the current contents of the output field, which is an EditText and may
                // have been edited by hand; an empty field shows a toast instead of opening the
                // chooser.
                if(text != null && !text.isEmpty()){
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, text);
                    // createChooser shows the picker titled Share Text rather than going straight
                    // to a default app.
                    startActivity(Intent.createChooser(share, "Share Text"));
                }
                else{
                    Toast.makeText(TextRepeaterActivity.this, "Text is empty.", Toast.LENGTH_SHORT).show();
                }

            }
        });
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = repeatedText.getText().toString();
                if(text != null && !text.isEmpty()){
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); //clipBoard object
                    // The clip label is the app name from resources; the repeated text is the
                    // clip's content.
                    ClipData clip = ClipData.newPlainText(getResources().getString(R.string.app_name), text); //text to be copied
                    clipboardManager.setPrimaryClip(clip); //main function to copy text
                    Toast.makeText(TextRepeaterActivity.this, "Text copied to clipboard.", Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(TextRepeaterActivity.this, "Text is empty.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        newLineSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the switch's new checked state.
                newLineEnabled = b;
            }
        });

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad request is built and sent right away, without waiting for the initialization
        // callback above, which is empty.
        adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        if (isFinishing()) {
            // activity is finishing
        }
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar arrow finishes directly, without the BackPressHandler.handle() call that
            // the back key makes.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
