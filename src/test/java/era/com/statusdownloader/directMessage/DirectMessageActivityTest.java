/*
 * Tests the direct-message screen, which builds a send link from the country code, the number and
 * the message, and opens it in whichever messaging app is installed. install fakes a package whose
 * activity accepts https VIEW intents. send fills the form with country code 91 and taps the send
 * button. Each test then inspects the started intent, the app-choice dialog, or the field errors
 * and toast.
 */
package era.com.statusdownloader.directMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DirectMessageActivityTest {
    /**
     * Expected result: the country code and the number are joined into the phone parameter, and
     * the spaces in the message arrive as plus signs.
     */
    private static final String LINK = "https://api.whatsapp.com/send?phone=+919876543210&text=hello+there";

    /** Installs the app with an activity that opens https links, as WhatsApp's chat screen does. */
    private static void install(String pkg) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        pm.installPackage(info);
        ComponentName chat = new ComponentName(pkg, pkg + ".Chat");
        // Without this activity and its https filter with the default category, the package would
        // be installed but no activity would resolve a VIEW intent for the link.
        pm.addActivityIfNotPresent(chat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(chat, filter);
    }

    private static DirectMessageActivity send(String number, String message) {
        Application app = RuntimeEnvironment.getApplication();
        DirectMessageActivity activity = Robolectric.buildActivity(DirectMessageActivity.class,
                new Intent(app, DirectMessageActivity.class)).setup().get();
        // Code 91 is set on the picker and the number is typed without it, so the expected link
        // must contain both together.
        activity.countryCodePicker.setCountryForPhoneCode(91);
        activity.mobileNumberField.setText(number);
        activity.messageField.setText(message);
        activity.sendButton.performClick();
        return activity;
    }

    @Test
    public void whatsAppOpensTheSendLinkWithPhoneAndEncodedMessage() throws Exception {
        install("com.whatsapp");
        Intent started = shadowOf(send("9876543210", "hello there")).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("com.whatsapp", started.getPackage());
        assertEquals(LINK, started.getDataString());
    }

    @Test
    public void withBothAppsTheDialogOpensTheChosenOne() throws Exception {
        install("com.whatsapp");
        install("com.whatsapp.w4b");
        DirectMessageActivity activity = send("9876543210", "hello there");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // The dialog lists the regular app first. Clicking position 1 must open the business app
        // with the same link and dismiss the dialog.
        assertEquals("Whats App", list.getAdapter().getItem(0));
        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp.w4b", started.getPackage());
        assertEquals(LINK, started.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void missingAppsOrFieldsOpenNothing() throws Exception {
        // With no app installed, the screen shows a toast and starts no activity.
        DirectMessageActivity activity = send("9876543210", "hello there");
        assertEquals("Neither WhatsApp nor WhatsAppBusiness installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        install("com.whatsapp");
        // With both fields empty, each field gets its own error. With a number but an empty
        // message, the number's error is cleared but still nothing opens.
        activity = send("", "");
        assertEquals("Please enter mobile number", activity.mobileNumberField.getError().toString());
        assertEquals("Please enter some message", activity.messageField.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity = send("9876543210", "");
        assertNull(activity.mobileNumberField.getError());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
