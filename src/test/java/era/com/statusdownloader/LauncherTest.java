/*
 * Robolectric tests of the launch path and the main screen. openMain starts the splash, advances
 * the clock half a second and builds MainActivity from the intent the splash started. tile and
 * title scroll the home list first so the row's view exists, then read it. settle pushes a drawer
 * animation to its end. The update tests cast AppUpdateManagerFactory.create to
 * FakeAppUpdateManager, so each test decides update availability and download progress itself.
 */
package era.com.statusdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import app.listeners2.InstallStatusListener;

import era.com.statusdownloader.aboutApplication.AboutApplicationActivity;
import era.com.statusdownloader.whatsAppWeb.WhatsAppWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The launcher: splash, update check, the main screen's tiles, switch, drawer and Back. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * The expected home tile titles in adapter order, as shown with the WhatsApp switch on.
     */
    static final String[] TILES = {"Download WhatsApp Status", "WhatsApp Cleaner", "Saved History",
            "Deleted Message", "Direct Message", "WhatsApp Web", "Text Repeater", "Text To Emoji"};

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Grants storage up front so the main screen makes no permission request. TilesTest covers
        // the request path.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs everything that falls due within it.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Starts the splash and opens the main screen with the intent the splash gives. */
    static MainActivity openMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(500);
        // The main screen is built from the intent the splash started, so any extras the splash
        // adds reach it. A null intent here would mean the splash had not yet moved on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Runs posted work, such as the list's first layout, before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Robolectric draws no frames: a drawn frame's computeScroll moves the drawer's animation on. */
    static void settle(DrawerLayout drawer) {
        idle(1000);
        // Each computeScroll call steps the drawer's drag animation. Idling afterwards runs the
        // callbacks that step posts.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View tile(MainActivity main, int position) {
        RecyclerView recyclerView = main.findViewById(R.id.recycler_view);
        // Scrolls first so the row gets a view holder. findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(MainActivity main, int position) {
        return ((TextView) tile(main, position).findViewById(R.id.text_name)).getText().toString();
    }

    @Test
    public void splashFindsNoUpdateAndHalfASecondLaterMainShowsTheEightTiles() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 499 ms nothing has started. One more millisecond reaches the 500 ms point, where the
        // main screen starts and the splash finishes.
        idle(499);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // All eight tiles are checked by title in order, scrolling each into view because they may
        // not all fit on screen.
        assertEquals(8, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        for (int i = 0; i < 8; i++) {
            assertEquals(TILES[i], title(main, i));
        }
    }

    @Test
    public void availableUpdateStartsTheUpdateFlowAndADownloadedUpdateShowsTheSnackbar() {
        FakeAppUpdateManager updates = (FakeAppUpdateManager) AppUpdateManagerFactory.create(app);
        // Makes an update available with version code 2, so the splash starts the update flow
        // instead of moving on.
        updates.setUpdateAvailable(2);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Even 2 seconds later, well past the 500 ms step, no main screen has started while the
        // confirmation dialog is showing.
        idle(2000);
        assertTrue(updates.isConfirmationDialogVisible());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The fake reports a finished download. The splash's install listener reacts with the
        // restart snackbar checked below.
        updates.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = splash.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("An update has just been downloaded.\nRestart to update", text.getText().toString());
    }

    @Test
    public void anUpdateFlowThatCannotStartOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Replaces the splash's manager after setup, so the listener under test reaches this fake.
        // Every call to start an update flow throws.
        splash.appUpdateManager = new FakeAppUpdateManager(app) {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode)
                    throws IntentSender.SendIntentException {
                throw new IntentSender.SendIntentException();
            }
        };
        // Calls the listener directly with an AppUpdateInfo built by the test, which skips the
        // manager's availability lookup. The thrown exception must lead to the main screen.
        new InstallStatusListener(splash).onSuccess(new AppUpdateInfo(2, 0));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSplashDestroyedWithoutFinishingHearsNoMoreOfTheDownload() {
        FakeAppUpdateManager updates = (FakeAppUpdateManager) AppUpdateManagerFactory.create(app);
        // Destroys the splash without calling finish(). If its listener still ran, a snackbar view
        // would appear in its layout.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy().get();
        updates.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(splash.findViewById(com.google.android.material.R.id.snackbar_text));
    }

    @Test
    public void businessSwitchRenamesTheFirstTwoTilesAndWhatsAppSwitchesBack() {
        MainActivity main = openMain();
        // The Business switch renames only the first two tiles. The third keeps its title.
        main.findViewById(R.id.button_whatsApp_b).performClick();
        assertEquals("Download WhatsApp Business Status", title(main, 0));
        assertEquals("WhatsApp Business Cleaner", title(main, 1));
        assertEquals("Saved History", title(main, 2));

        main.findViewById(R.id.button_whatsApp).performClick();
        assertEquals("Download WhatsApp Status", title(main, 0));
        assertEquals("WhatsApp Cleaner", title(main, 1));
    }

    @Test
    public void drawerItemsOpenTheirPagesAndTheDrawerClosesOnATap() throws Exception {
        MainActivity main = openMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        String[] types = {"policy", "about_us", "terms_condition"};
        // Rows 0 to 2 open web pages by type, and row 3 opens the about screen.
        for (int i = 0; i < 4; i++) {
            drawer.openDrawer(Gravity.START);
            settle(drawer);
            assertTrue(drawer.isDrawerOpen(Gravity.START));
            ExpandableListView navList = main.findViewById(R.id.expandableListView);
            // Clicks row i using getChildAt, so all four rows must be attached to the list.
            navList.performItemClick(navList.getChildAt(i), i, i);
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(Gravity.START));

            Intent opened = shadowOf(main).getNextStartedActivity();
            if (i < 3) {
                assertEquals(types[i], opened.getStringExtra("type"));
                WhatsAppWebActivity web = Robolectric.buildActivity(WhatsAppWebActivity.class, opened).setup().get();
                String page = shadowOf(web.webView).getLastLoadedUrl();
                // Each type maps to a bundled asset URL. Opening that asset confirms the file
                // ships with the app, since open throws if the file is absent.
                assertEquals("file:///android_asset/" + types[i] + ".html", page);
                app.getAssets().open(types[i] + ".html").close();
            } else {
                AboutApplicationActivity about = Robolectric.buildActivity(AboutApplicationActivity.class, opened).setup().get();
                // The about screen prints the installed version, which is 1.0 in this build.
                assertEquals("Installed app version : 1.0", about.versionCodeText.getText().toString());
            }
        }
    }

    @Test
    public void backClosesTheDrawerThenASecondPressWithinTwoSecondsCloses() {
        MainActivity main = openMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START);
        settle(drawer);
        // The first Back only closes the open drawer: there is no toast and no exit.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowToast.getLatestToast());

        main.onBackPressed();
        // The second press shows the toast and opens a two-second window for a confirming press.
        assertEquals("Please click Back again to exit", ShadowToast.getTextOfLatestToast());
        idle(2000);
        // This press comes 2000 ms after the toast, so the window has expired. It only starts a
        // new window and the screen stays open.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        idle(1900);
        // This press comes 1900 ms after the previous one, still inside its two seconds, so the
        // screen finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
