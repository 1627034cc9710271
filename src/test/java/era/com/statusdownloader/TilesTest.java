/*
 * Robolectric tests of what each home tile does when tapped. Installed apps are faked through the
 * shadow package manager. Storage requests are answered by driving Dexter's own activity with a
 * permission result. Notification access is switched by writing the secure setting that lists
 * enabled listeners. clickTile returns the next activity the application started, or null if the
 * tap started none, and that null is how a blocked tile is detected.
 */
package era.com.statusdownloader;

import static era.com.statusdownloader.LauncherTest.openMain;
import static era.com.statusdownloader.LauncherTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.DexterActivity;

import era.com.statusdownloader.deletedMessage.DeletedMessagesActivity;
import era.com.statusdownloader.deletedMessage.NotificationService;
import era.com.statusdownloader.directMessage.DirectMessageActivity;
import era.com.statusdownloader.status.SavedStatusActivity;
import era.com.statusdownloader.status.WhatsAppStatusActivity;
import era.com.statusdownloader.textRepeater.TextRepeaterActivity;
import era.com.statusdownloader.textToEmoji.TextToEmojiActivity;
import era.com.statusdownloader.whatsAppCleaner.CleanerMainActivity;
import era.com.statusdownloader.whatsAppWeb.WhatsAppWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tiles: each opens its screen, behind the app, permission and notification-access checks. */
@RunWith(RobolectricTestRunner.class)
public class TilesTest {

    /**
     * Both storage permissions, in the order that answerStorage reports their results.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Registers a package so the main screen's installed check passes for it. Without this call
     * the status tile starts nothing.
     */
    void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    Intent clickTile(MainActivity main, int position) {
        tile(main, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the started intent off the queue, so each call sees only what its own tap started.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens Dexter's screen for the pending storage request. */
    DexterActivity openDexter() {
        // Dexter makes the storage request through its own activity, which the test must build
        // from the started intent before a result can be delivered.
        Intent dexter = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        DexterActivity activity = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Answers Dexter's pending storage request, asked of the system, with the given result. */
    void answerStorage(int result) {
        DexterActivity activity = openDexter();
        // Dexter's activity asks the system, and that request appears as an
        // ACTION_REQUEST_PERMISSIONS intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        // Delivers the same result for both permissions, in STORAGE order.
        activity.onRequestPermissionsResult(42, STORAGE, new int[]{result, result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A denial with no rationale asked: permanent. */
    void denyStorage() {
        // Leads to the settings dialog, as the tests below assert.
        answerStorage(PackageManager.PERMISSION_DENIED);
    }

    void assertSettingsDialogOpensAppDetails() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Go to settings", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI names this app's package, so the settings screen opens on this app's
        // details.
        assertEquals("package:era.com.statusdownloader", settings.getData().toString());
    }

    void setNotificationAccess(boolean on) {
        // An empty list turns access off. When access is on, the list holds the service's
        // flattened component name, which is what an access check compares against.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                on ? new ComponentName(app, NotificationService.class).flattenToString() : "");
    }

    @Test
    public void plainTilesOpenTheirScreens() {
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity main = openMain();
        // Tiles that need neither an installed app nor notification access, paired by index with
        // the screens they open.
        int[] tiles = {2, 4, 5, 6, 7};
        Class<?>[] screens = {SavedStatusActivity.class, DirectMessageActivity.class, WhatsAppWebActivity.class,
                TextRepeaterActivity.class, TextToEmojiActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName(), clickTile(main, tiles[i]).getComponent().getClassName());
        }
        // WhatsApp Web: no extras, WhatsApp Web behind a loading view until the page has loaded
        Intent web = clickTile(main, 5);
        WhatsAppWebActivity activity = Robolectric.buildActivity(WhatsAppWebActivity.class, web).setup().get();
        assertEquals("https://web.whatsapp.com/", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        assertEquals(View.GONE, activity.webView.getVisibility());
        // Calling onPageFinished on the attached client hides the loading view and shows the web
        // view.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "https://web.whatsapp.com/");
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
    }

    @Test
    public void statusAndCleanerTilesOpenOnlyWithTheAppInstalledAndStorageGranted() {
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity main = openMain();
        // With WhatsApp not installed, the status tile starts nothing and shows this toast
        // instead.
        assertNull(clickTile(main, 0));
        assertEquals("Application is not currently installed.", ShadowToast.getTextOfLatestToast());

        install("com.whatsapp");
        Intent status = clickTile(main, 0);
        assertEquals(WhatsAppStatusActivity.class.getName(), status.getComponent().getClassName());
        // The extras carry the platform as the string "true", plus a title and a type.
        assertEquals("true", status.getStringExtra("isWhatsApp"));
        assertEquals("WhatsApp Status", status.getStringExtra("title"));
        assertEquals("whats_app", status.getStringExtra("type"));
        assertEquals(CleanerMainActivity.class.getName(), clickTile(main, 1).getComponent().getClassName());

        // After the Business switch, the same tiles check the Business package instead.
        main.findViewById(R.id.button_whatsApp_b).performClick();
        // Having WhatsApp installed does not satisfy the Business cleaner.
        assertNull(clickTile(main, 1));
        install("com.whatsapp.w4b");
        Intent cleaner = clickTile(main, 1);
        assertEquals(CleanerMainActivity.class.getName(), cleaner.getComponent().getClassName());
        assertEquals("false", cleaner.getStringExtra("isWhatsApp"));
        assertEquals("whats_app_business", cleaner.getStringExtra("type"));
        assertEquals(WhatsAppStatusActivity.class.getName(), clickTile(main, 0).getComponent().getClassName());
    }

    @Test
    public void deniedStorageShowsTheSettingsDialogAtStartAndOnAStatusTile() {
        MainActivity main = openMain();
        // Storage is not granted, so opening the main screen requests it. A permanent denial then
        // brings up the settings dialog.
        denyStorage();
        assertSettingsDialogOpensAppDetails();

        install("com.whatsapp");
        tile(main, 0).performClick();
        denyStorage();
        // A denial that follows a tile tap shows this toast as well as the dialog.
        assertEquals("Permission Are Required !", ShadowToast.getTextOfLatestToast());
        assertSettingsDialogOpensAppDetails();
        // The status screen never opens after the denial.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aDenialThatMayBeAskedAgainAsksTheSystemAgainAndAGrantOpensTheScreen() {
        for (String permission : STORAGE) {
            // With the rationale flag set, a denial is not permanent, so no settings dialog
            // appears below.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        MainActivity main = openMain();
        answerStorage(PackageManager.PERMISSION_DENIED);
        assertNull(ShadowDialog.getLatestDialog());
        install("com.whatsapp");
        tile(main, 0).performClick();
        // Granting storage on the tile's own request opens the status screen straight away.
        answerStorage(PackageManager.PERMISSION_GRANTED);
        assertEquals(WhatsAppStatusActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletedMessageOpensChatsWithNotificationAccessElseAsksForIt() {
        shadowOf(app).grantPermissions(STORAGE);
        setNotificationAccess(false);
        // Built without the splash. The controller is kept so the screen can be paused and resumed
        // later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // Cancel closes the access dialog
        assertNull(clickTile(main, 3));
        // The tile opened the access dialog instead of a screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // OK opens the listener settings; back in the app with access on, the chats screen opens
        clickTile(main, 3);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        setNotificationAccess(true);
        // Cleared so that the next started service can only come from the resume below.
        shadowOf(app).clearStartedServices();
        // Pause then resume stands in for returning from settings. On resume with access on, the
        // screen opens the chats and starts the listener service.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DeletedMessagesActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // with access on, the tile opens the chats screen at once
        assertEquals(DeletedMessagesActivity.class.getName(), clickTile(main, 3).getComponent().getClassName());
    }
}
