/*
 * Shows an about screen with a toolbar, a white back arrow and the installed version name of this
 * app, read from the package manager. onCreate builds the screen and fills the version text once.
 * Both the toolbar's up button and the system back key close the screen, but only the back key
 * also calls ScreenCloseHandler.onScreenClosed().
 */
package era.com.statusdownloader.aboutApplication;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import era.com.statusdownloader.R;
import era.com.statusdownloader.ScreenCloseHandler;

public class AboutApplicationActivity extends AppCompatActivity {

    /**
     * Set once in onCreate; if the package lookup fails it keeps whatever text the layout gives
     * it.
     */
    public TextView versionCodeText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_application);
        Toolbar toolbar = findViewById(R.id.toolbar);
        versionCodeText = findViewById(R.id.version_code);
        /* Set up the action bar and its back icon */
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The drawable is tinted white with SRC_ATOP so only its visible pixels change colour, and
        // it then replaces the default up indicator.
        Drawable upArrow = getDrawable(R.drawable.ic_baseline_arrow_back_24);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setElevation(0);


        try {
            // Looks up this app's own package with flags 0, so no extra data is requested;
            // versionName comes from the manifest and is null when none is set, which would show
            // "Installed app version : null".
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);

            String appVersion = info.versionName;
            Log.d("appVersion", "checkVersion.DEBUG: App version: " + appVersion);
            versionCodeText.setText("Installed app version : " + appVersion);

        } catch (PackageManager.NameNotFoundException e) {
            // On failure only the stack trace is printed, and the version text view is left as the
            // layout defined it.
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {

        super.onPause();
    }


    /**
     * Menu item on click listener
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            /*Action bar back button click */
            case android.R.id.home:
                // The up button only finishes the activity; unlike onBackPressed it does not
                // notify ScreenCloseHandler.
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // finish() only asks for the activity to close, so this call still runs while the activity
        // exists.
        ScreenCloseHandler.onScreenClosed();
    }
}
