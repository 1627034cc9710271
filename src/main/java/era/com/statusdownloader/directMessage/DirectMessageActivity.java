/*
 * Lets the user send a WhatsApp message to a phone number without saving it as a contact. A
 * country code picker, a number field and a message field feed sendAppMsg, which the send button
 * triggers. sendAppMsg validates both fields and builds an international number. It then checks
 * which of the two WhatsApp packages is installed, and either opens a chooser dialog or launches
 * the one installed app through an api.whatsapp.com send link. onCreate binds every view field
 * that sendAppMsg reads, so it must run first; it also sets a white back arrow on the toolbar and
 * loads a banner ad.
 */
package era.com.statusdownloader.directMessage;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import era.com.statusdownloader.sendmessage.WhatsAppSendListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.hbb20.CountryCodePicker;

import era.com.statusdownloader.BackPressHandler;
import era.com.statusdownloader.R;

public class DirectMessageActivity extends AppCompatActivity {

    public TextView sendButton;
    public EditText mobileNumberField;
    public EditText messageField;
    //Google Ads
    public AdView adView;
    public CountryCodePicker countryCodePicker;

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow arrives as android.R.id.home and only closes this screen; any other
        // item falls through to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();


                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * super.onBackPressed is never called, so finish() is what leaves the screen before
     * BackPressHandler.handle() runs.
     */
    public void onBackPressed() {
        finish();
        BackPressHandler.handle();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_message);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The arrow drawable is tinted white with SRC_ATOP, so it keeps its shape but takes the
        // colour, before it becomes the up indicator.
        Drawable yourdrawable = ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back_24);
            yourdrawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        getSupportActionBar().setHomeAsUpIndicator(yourdrawable);
        getSupportActionBar().setElevation(0);


        sendButton = findViewById(R.id.text_send_message);
        mobileNumberField = findViewById(R.id.mobile_number);
        messageField = findViewById(R.id.message);

        countryCodePicker = findViewById(R.id.country_text_code);
            Log.d("countryCode",  "="+countryCodePicker.getSelectedCountryCode());


        // Clicks go to sendAppMsg through a method reference, so the fields bound above must
        // already be set when it runs.
        sendButton.setOnClickListener(this::sendAppMsg);

        MobileAds.initialize(null, status -> {
        });


        //Google Add
        adView = findViewById(R.id.adView);
        //Google Ads
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);


    }


    //Send messags using whatsapp and whatsapp for business

    public void sendAppMsg(View view) {
        String type ="";
        String text = messageField.getText().toString();
        String number = mobileNumberField.getText().toString();
        boolean canProceed = true;
        String[] appType = {"Whats App", "WhatsApp Business"};

        // Both checks run before anything is decided, so an empty message and an empty number each
        // show their own error in a single click.
        if (text.isEmpty()) {
            messageField.setError("Please enter some message");
            canProceed = false;
        }
        if (number.isEmpty()) {
            mobileNumberField.setError("Please enter mobile number");
            canProceed = false;
        }


        // Sending also needs a non-empty country code from the picker; without one the method ends
        // without any feedback.
        if(canProceed== true && countryCodePicker.getSelectedCountryCode()!= null && !countryCodePicker.getSelectedCountryCode().isEmpty()) {
            String message = messageField.getText().toString();
            String mobileNumber = mobileNumberField.getText().toString();
            String code = countryCodePicker.getSelectedCountryCode();
            // The number is made international by prefixing + and the picker code; e.g. code 91
            // with 9876543210 gives +919876543210, with the field text used exactly as typed.
            String mob = "+" + code + mobileNumber;
            String phone = mob;
            PackageManager packageManager = getPackageManager();


            PackageManager packManager2 = getPackageManager();



            boolean whatsappInstalled2 = false;
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, so
                // reaching the next line proves the business app is installed.
                packManager2.getPackageInfo("com.whatsapp.w4b", 0);
                whatsappInstalled2 = true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            // check if whatsapp is installed
            PackageManager packManager = getPackageManager();
            boolean whatsappInstalled = false;
            try {
                packManager.getPackageInfo("com.whatsapp", 0);
                whatsappInstalled = true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }


            // With both apps present the user picks one from a single-choice dialog with nothing
            // preselected (-1); the listener gets the labels, number, message and PackageManager
            // to act on that choice.
            if(whatsappInstalled && whatsappInstalled2){
                final AlertDialog.Builder b = new AlertDialog.Builder(this, R.style.AlertDialogCustom2);
                b.setTitle("Select an option");
                //adding built-in cancel button (DialogInterface.BUTTON_NEGATIVE)
                b.setNegativeButton("Cancel", null);

                WhatsAppSendListener listener = new WhatsAppSendListener(this,appType, phone, message, packageManager);



                //pass an array directly to create menu items, none checked
                b.setSingleChoiceItems(appType, -1, listener);
                b.setIcon(R.drawable.whatsapp);

                b.show();
                type ="BothInstalled";



            }else if(whatsappInstalled ==true){
                Intent intent = new Intent(Intent.ACTION_VIEW);
                try {
                    // The message is URL-encoded as UTF-8 so spaces and symbols survive the query
                    // string, e.g. "hi there" becomes "hi+there"; setPackage pins the link to the
                    // regular app rather than a browser.
                    String url = "https://api.whatsapp.com/send?phone=" + phone + "&text=" + java.net.URLEncoder.encode(message, "UTF-8");
                    intent.setPackage("com.whatsapp");
                    intent.setData(Uri.parse(url));
                    // resolveActivity guards startActivity: if nothing in that package handles the
                    // link, nothing is launched and no error is shown.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                type ="installedWhatsApp";
            }else if(whatsappInstalled2 ==true){

                Intent intent = new Intent(Intent.ACTION_VIEW);
                try {
                    String url = "https://api.whatsapp.com/send?phone=" + phone + "&text=" + java.net.URLEncoder.encode(message, "UTF-8");
                    // Same link as above, pinned to the business app package.
                    intent.setPackage("com.whatsapp.w4b");
                    intent.setData(Uri.parse(url));
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                type ="installedWhatsAppWeb";
            }else {
                Toast.makeText(this, "Neither WhatsApp nor WhatsAppBusiness installed", Toast.LENGTH_LONG).show();
                type ="noOneinstalled";
            }
            // type only records which branch ran, and serves as both the log tag and the log
            // message.
            Log.d(type,type);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
