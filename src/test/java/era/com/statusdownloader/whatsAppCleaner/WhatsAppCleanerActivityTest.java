/*
 * Robolectric tests for WhatsAppCleanerActivity, run with StatusSaverTest.ScannerAnswers installed
 * as a shadow for every test. Each test first lays out media files with helpers shared from
 * CleanerMainActivityTest. It then launches the activity through start and finds its MediaFragment
 * pages through tabs. The checks cover the action bar title, which files each tab lists, and what
 * deleting a selected item does to the disk, to the tab's visibleItems and to the latest toast.
 */
package era.com.statusdownloader.whatsAppCleaner;

import static era.com.statusdownloader.whatsAppCleaner.CleanerMainActivityTest.delete;
import static era.com.statusdownloader.whatsAppCleaner.CleanerMainActivityTest.file;
import static era.com.statusdownloader.whatsAppCleaner.CleanerMainActivityTest.names;
import static era.com.statusdownloader.whatsAppCleaner.CleanerMainActivityTest.settle;
import static era.com.statusdownloader.whatsAppCleaner.CleanerMainActivityTest.tap;
import static era.com.statusdownloader.whatsAppCleaner.CleanerMainActivityTest.undeletable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.cleaner.folders.MediaFragment;

import era.com.statusdownloader.R;
import era.com.statusdownloader.status.StatusSaverTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StatusSaverTest.ScannerAnswers.class)
public class WhatsAppCleanerActivityTest {

    /**
     * Passes isWhatsApp as the string "true" or "false", not as a boolean extra, along with the
     * title and a fixed type of whats_app. It drives the activity through Robolectric's setup
     * (create, start, resume and visible) and calls settle before returning, so the tests read
     * state only after that.
     */
    private static WhatsAppCleanerActivity start(String isWhatsApp, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WhatsAppCleanerActivity.class)
                .putExtra("isWhatsApp", isWhatsApp).putExtra("title", title).putExtra("type", "whats_app");
        WhatsAppCleanerActivity activity = Robolectric.buildActivity(WhatsAppCleanerActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** The tab pages by media type. */
    private static Map<String, MediaFragment> tabs(WhatsAppCleanerActivity activity) {
        Map<String, MediaFragment> out = new HashMap<>();
        // Only fragments that the support fragment manager holds are found, so a page that was
        // never created is missing and get returns null for it. Two pages with the same mediaType
        // would leave only the last one in the map.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MediaFragment) {
                out.put(((MediaFragment) fragment).mediaType, (MediaFragment) fragment);
            }
        }
        return out;
    }

    @Test
    public void whatsAppTabsListTheirFilesAndDeleteTheSelectedOne() throws IOException {
        // Of the four files in the Images folder, only a.jpg and b.png are expected in the Images
        // tab. c.mp4 is left out there, and so is d.jpg, which is created with 1 rather than 2 as
        // the last argument.
        file("WhatsApp/Media/WhatsApp Images", "a.jpg", 2);
        file("WhatsApp/Media/WhatsApp Images", "b.png", 2);
        file("WhatsApp/Media/WhatsApp Images", "c.mp4", 2);
        file("WhatsApp/Media/WhatsApp Images", "d.jpg", 1);
        file("WhatsApp/Media/WhatsApp Video", "v.mp4", 2);
        file("WhatsApp/Media/WhatsApp Stickers", "s.webp", 2);
        WhatsAppCleanerActivity activity = start("true", "WhatsApp Status");

        // The expected title is "Clean WhatsApp Data" although the title extra was "WhatsApp
        // Status", so the action bar does not simply show that extra.
        assertEquals("Clean WhatsApp Data", activity.getSupportActionBar().getTitle());
        assertEquals("Stickers", activity.tabLayout.getTabAt(2).getText());
        // Selecting tab 2 (Stickers) must move the view pager to page 2, which ties the tab layout
        // to the pager.
        activity.tabLayout.getTabAt(2).select();
        assertEquals(2, activity.viewPager.getCurrentItem());
        // The map is read after the third tab was selected, so the Images, Videos and Stickers
        // pages must all exist by then, or get returns null and the assertions throw.
        Map<String, MediaFragment> tabs = tabs(activity);
        assertEquals(List.of("a.jpg", "b.png"), names(tabs.get("Images").mediaItems));
        assertEquals(List.of("v.mp4"), names(tabs.get("Videos").mediaItems));
        assertEquals(List.of("s.webp"), names(tabs.get("Stickers").mediaItems));

        MediaFragment images = tabs.get("Images");
        // The path is saved before the delete, because afterwards visibleItems no longer holds
        // this item.
        String deleted = images.visibleItems.get(0).path;
        // Row 0 is selected, then delete presses deleteButton and confirms with ok_button. The
        // list should drop from two items to one, and the remaining item's file should still
        // exist.
        tap(images.recyclerView, 0);
        delete(images.deleteButton, R.id.ok_button);
        assertFalse(new File(deleted).exists());
        assertEquals(1, images.visibleItems.size());
        assertTrue(new File(images.visibleItems.get(0).path).exists());
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileThatCannotBeDeletedStaysInItsTab() throws IOException {
        File kept = undeletable("WhatsApp/Media/WhatsApp Images", "a.jpg");
        MediaFragment images = tabs(start("true", "WhatsApp Status")).get("Images");
        tap(images.recyclerView, 0);

        // On the failure path the file stays, the tab still lists a.jpg, and no toast is shown at
        // all, not even one for the error.
        delete(images.deleteButton, R.id.ok_button);
        assertTrue(kept.exists());
        assertEquals(List.of("a.jpg"), names(images.visibleItems));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void businessTabsScanTheBusinessFoldersWithoutTheSizeCheck() throws IOException {
        // Both files are created with 1 as the last argument, which kept d.jpg out of the WhatsApp
        // Images tab. Here both are still listed: this is the size check that the test name says
        // the business tabs skip.
        file("WhatsApp Business/Media/WhatsApp Business Video", "v.mp4", 1);
        file("WhatsApp Business/Media/WhatsApp Business Stickers", "s.webp", 1);
        WhatsAppCleanerActivity activity = start("false", "WhatsApp Business Status");

        // With isWhatsApp set to "false", the title becomes "Clean WhatsAppBusiness Data", written
        // without a space before Business.
        assertEquals("Clean WhatsAppBusiness Data", activity.getSupportActionBar().getTitle());
        Map<String, MediaFragment> tabs = tabs(activity);
        assertEquals(List.of("v.mp4"), names(tabs.get("Videos").mediaItems));
        assertEquals(List.of("s.webp"), names(tabs.get("Stickers").mediaItems));
        // No Business Images folder is created, so the Images tab must show its emptyView.
        assertEquals(View.VISIBLE, tabs.get("Images").emptyView.getVisibility());
    }
}
