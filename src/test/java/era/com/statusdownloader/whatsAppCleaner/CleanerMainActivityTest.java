/*
 * Robolectric tests for the chat-app cleaner screen. The tests write zero-filled media files under
 * external storage and start `CleanerMainActivity` with type extras. `settle` then waits out the
 * posted delays and the folder scan thread. The tests read the folder rows on pager page 0, open a
 * folder onto page 1 (`CleanDataFragment`), and select and delete files through the confirm
 * dialog. Further tests cover the interstitial ad that can hold back building the screen, back and
 * toolbar navigation, and size formatting. The helpers share only the files on storage and the
 * application's `interstitialAd` field.
 */
package era.com.statusdownloader.whatsAppCleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cleaner.folders.CleanDataFragment;
import app.cleaner.folders.CleanerFoldersFragment;
import app.models.FileItem;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import era.com.statusdownloader.MyApplication;
import era.com.statusdownloader.R;
import era.com.statusdownloader.status.StatusSaverTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StatusSaverTest.ScannerAnswers.class)
public class CleanerMainActivityTest {

    /** A loaded interstitial as the ads SDK would hand it over. */
    static class HeldAd extends InterstitialAd {
        /**
         * The callback is kept so a test can fire the ad's shown, dismissed or failed events
         * itself. `shown` records that the screen asked for the ad to be displayed.
         */
        FullScreenContentCallback callback;
        boolean shown;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shown = true;
        }
    }

    /**
     * Creates any missing folders and writes a file of `bytes` zeros. Only its size and extension
     * matter to the cleaner.
     */
    static File file(String folder, String name, int bytes) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        return Files.write(new File(dir, name).toPath(), new byte[bytes]).toFile();
    }

    /** Runs the main looper past the code's delays (400 ms folder load, 1 s paging), and past the folder scan, which
     *  runs on its own executor thread ("pool-N-thread-1") and posts its results back. */
    static void settle() {
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // `Executors.defaultThreadFactory` names its threads "pool-N-thread-M", so this
            // matches every executor thread and joins each one for at most 5 s.
            if (t.getName().startsWith("pool-")) {
                try {
                    t.join(5000);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // A second drain runs the results the scan thread posted back to the main looper.
        ShadowLooper.idleMainLooper();
    }

    /** A "file" that File.delete refuses, as on storage the app may not write: a folder that is not empty. */
    static File undeletable(String folder, String name) throws IOException {
        // The returned path is a directory holding one 2-byte file, listed in the folder like an
        // ordinary entry.
        File dir = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file(folder + "/" + name, "inside", 2);
        return dir;
    }

    static void tap(RecyclerView list, int position) {
        // Only rows that are laid out have a view holder, so the position must be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Presses the delete button, then the given button of the confirm dialog. */
    static void delete(View deleteButton, int dialogButton) {
        deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(dialogButton).performClick();
        settle();
    }

    static List<String> names(List<FileItem> items) {
        List<String> out = new ArrayList<>();
        for (FileItem item : items) {
            out.add(new File(item.path).getName());
        }
        // Sorting by natural order makes comparisons independent of the order the scan listed the
        // files in.
        out.sort(null);
        return out;
    }

    private static CleanerMainActivity start(String type) {
        // `isWhatsApp` is passed as the string "true" or "false", not as a boolean extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanerMainActivity.class)
                .putExtra("isWhatsApp", String.valueOf(type.equals("whats_app")))
                .putExtra("title", "WhatsApp Status").putExtra("type", type);
        CleanerMainActivity activity = Robolectric.buildActivity(CleanerMainActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static CleanerFoldersFragment folders(CleanerMainActivity activity) {
        return (CleanerFoldersFragment) activity.pagerAdapter.fragments.get(0);
    }

    /** The folder rows as shown: display name to size text. */
    private static Map<String, String> rows(CleanerMainActivity activity) {
        // Only attached child rows are read, and rows with the same name would collapse into one
        // map entry.
        RecyclerView list = folders(activity).recyclerView;
        Map<String, String> out = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.put(((TextView) row.findViewById(R.id.text_name)).getText().toString(),
                    ((TextView) row.findViewById(R.id.text_size)).getText().toString());
        }
        return out;
    }

    /** Taps the folder row shown under this name and waits for page 1 to load it. */
    private static CleanDataFragment open(CleanerMainActivity activity, String shownName) {
        RecyclerView list = folders(activity).recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.text_name)).getText().toString().equals(shownName)) {
                row.performClick();
            }
        }
        settle();
        // Page 1 of the pager holds the opened folder's file list.
        return (CleanDataFragment) activity.pagerAdapter.fragments.get(1);
    }

    private static List<File> images(int count, int bytes) throws IOException {
        List<File> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            out.add(file("WhatsApp/Media/WhatsApp Images", "p" + i + ".jpg", bytes));
        }
        return out;
    }

    @Test
    public void folderListShowsEachMediaFolderWithTheSizeOfItsFiles() throws IOException {
        // Registers 1024 blocks for the data directory. At the shadow's 4096-byte block size that
        // is 4 MiB, which is the "4.00 Mb" after the slash.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 0, 0);
        file("WhatsApp/Media/WhatsApp Images", "a.jpg", 1024);
        // The file in the Sent subfolder is not counted, so Images shows 1.00 Kb and the total is
        // 1024 + 2048 + 512 = 3584 bytes, or 3.50 Kb.
        file("WhatsApp/Media/WhatsApp Images/Sent", "b.jpg", 4096);
        file("WhatsApp/Media/WhatsApp Video", "v.mp4", 2048);
        // The hidden ".Statuses" folder is listed as "Statuses".
        file("WhatsApp/Media/.Statuses", "s.jpg", 512);
        CleanerMainActivity activity = start("whats_app");

        assertEquals(Map.of("WhatsApp Images", "1.00 Kb", "WhatsApp Video", "2.00 Kb", "Statuses", "0.50 Kb"),
                rows(activity));
        assertEquals("3.50 Kb / 4.00 Mb", folders(activity).sizeTextView.getText().toString());
        assertEquals(View.GONE, folders(activity).progressBar.getVisibility());
    }

    @Test
    public void businessFoldersLoseTheirPrefixAndQuickRepliesAreLeftOut() throws IOException {
        file("WhatsApp Business/Media/WhatsApp Business Images", "a.jpg", 1024);
        file("WhatsApp Business/Media/WhatsApp Business Voice Notes", "n.opus", 1024);
        file("WhatsApp Business/Media/WhatsApp Business Quick Reply Attachments", "q.jpg", 1024);
        CleanerMainActivity activity = start("whats_app_business");

        // The business prefix is dropped, "Voice Notes" is shown as "Voice Files", and the Quick
        // Reply folder is skipped, both in the rows and in the 2.00 Kb total.
        assertEquals(Map.of("Images", "1.00 Kb", "Voice Files", "1.00 Kb"), rows(activity));
        assertTrue(folders(activity).sizeTextView.getText().toString().startsWith("2.00 Kb / "));
    }

    @Test
    public void heldInterstitialBuildsTheScreenOnlyOnceItClosesOrFailsToShow() throws IOException {
        file("WhatsApp/Media/WhatsApp Images", "a.jpg", 1024);
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        HeldAd closed = new HeldAd();
        // With an ad held by the application, starting the screen shows the ad and leaves
        // `viewPager` unbuilt.
        application.interstitialAd = closed;
        CleanerMainActivity activity = start("whats_app");
        assertTrue(closed.shown);
        assertNull(activity.viewPager);
        closed.callback.onAdShowedFullScreenContent();
        // Dismissal builds the screen, and `settle` then loads the folder rows.
        closed.callback.onAdDismissedFullScreenContent();
        settle();
        assertEquals(Map.of("WhatsApp Images", "1.00 Kb"), rows(activity));

        HeldAd failed = new HeldAd();
        application.interstitialAd = failed;
        activity = start("whats_app");
        assertNull(activity.viewPager);
        // A failed show builds the pager at once, with no looper drain needed.
        failed.callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
        assertNotNull(activity.viewPager);
    }

    @Test
    public void openingAFolderTitlesPageOneAndListsItsFilesTwentyAtATime() throws IOException {
        images(25, 2);
        CleanerMainActivity activity = start("whats_app");
        CleanDataFragment page = open(activity, "WhatsApp Images");

        assertEquals("WhatsApp Images", activity.getSupportActionBar().getTitle());
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(25, page.fileList.size());
        // Only the first 20 of the 25 files are shown. Scrolling to the last shown row and waiting
        // past the 1 s paging delay brings in the remaining 5.
        assertEquals(20, page.shownList.size());
        page.recyclerView.scrollToPosition(19);
        settle();
        assertEquals(25, page.shownList.size());
    }

    @Test
    public void onlyTheKindsTheCleanerKnowsAndOverOneByteAreListed() throws IOException {
        file("WhatsApp/Media/WhatsApp Documents", "a.pdf", 2);
        file("WhatsApp/Media/WhatsApp Documents", "b.opus", 2);
        file("WhatsApp/Media/WhatsApp Documents", "c.txt", 2);
        file("WhatsApp/Media/WhatsApp Documents", "d.jpg", 1);
        CleanDataFragment page = open(start("whats_app"), "WhatsApp Documents");

        // .txt is not a kind the cleaner knows, and the 1-byte .jpg is excluded because files must
        // be over one byte.
        assertEquals(List.of("a.pdf", "b.opus"), names(page.fileList));
    }

    @Test
    public void okDeletesExactlyTheSelectedFiles() throws IOException {
        images(3, 1024);
        CleanerMainActivity activity = start("whats_app");
        CleanDataFragment page = open(activity, "WhatsApp Images");
        // The paths are read before deleting because `shownList` changes afterwards.
        String first = page.shownList.get(0).path;
        String second = page.shownList.get(1).path;
        String kept = page.shownList.get(2).path;
        tap(page.recyclerView, 0);
        tap(page.recyclerView, 1);
        assertEquals(View.VISIBLE, page.deleteFab.getVisibility());

        delete(page.deleteFab, R.id.ok_button);
        assertFalse(new File(first).exists());
        assertFalse(new File(second).exists());
        assertTrue(new File(kept).exists());
        assertEquals(List.of(new File(kept).getName()), names(page.shownList));
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        // The folder row's size drops to the remaining 1024 bytes.
        assertEquals("1.00 Kb", folders(activity).displayedItems.get(0).size);
    }

    @Test
    public void aFileThatCannotBeDeletedStaysListedWithNoSuccessToast() throws IOException {
        File kept = undeletable("WhatsApp/Media/WhatsApp Images", "p0.jpg");
        file("WhatsApp/Media/WhatsApp Images", "p1.jpg", 2);
        CleanDataFragment page = open(start("whats_app"), "WhatsApp Images");
        // Selects whichever position holds the undeletable entry, since the listing order is not
        // fixed.
        tap(page.recyclerView, page.shownList.get(0).path.equals(kept.getAbsolutePath()) ? 0 : 1);

        delete(page.deleteFab, R.id.ok_button);
        assertTrue(kept.exists());
        // The failed entry stays listed, and p1, which was never selected, stays too. No toast of
        // any kind appears.
        assertEquals(List.of("p0.jpg", "p1.jpg"), names(page.shownList));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void cancelDeletesNothing() throws IOException {
        File image = images(1, 1024).get(0);
        CleanDataFragment page = open(start("whats_app"), "WhatsApp Images");
        tap(page.recyclerView, 0);

        delete(page.deleteFab, R.id.cancel_button);
        assertTrue(image.exists());
        // Cancel dismisses the dialog and leaves the list untouched.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, page.shownList.size());
    }

    @Test
    public void selectAllMarksFilesNotYetPagedInAndDeletingEmptiesTheFolder() throws IOException {
        images(25, 2);
        CleanDataFragment page = open(start("whats_app"), "WhatsApp Images");
        page.selectAllCheckBox.performClick();
        // Select-all counts all 25 files, including the 5 not yet paged into `shownList`.
        assertEquals(25, page.adapter.selectedItems.size());

        delete(page.deleteFab, R.id.ok_button);
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/WhatsApp Images").list().length);
        assertEquals(View.VISIBLE, page.noDataCard.getVisibility());
    }

    @Test
    public void backAndTheToolbarArrowStepFromPageOneToZeroThenClose() throws IOException {
        images(1, 2);
        CleanerMainActivity activity = start("whats_app");
        open(activity, "WhatsApp Images");
        // The first back press returns from page 1 to page 0 and restores the title. Only the
        // second one finishes the activity.
        activity.onBackPressed();
        settle();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("Whats App Cleaner", activity.getSupportActionBar().getTitle());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        activity = start("whats_app");
        open(activity, "WhatsApp Images");
        // The toolbar arrow steps back the same way as the back key: page 1 to page 0, then close.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(0, activity.viewPager.getCurrentItem());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sizeTextUsesBinaryUnitsWithTwoDecimals() {
        CleanerFoldersFragment fragment = new CleanerFoldersFragment();
        // Kb is the smallest unit, so 0 bytes shows as "0.00 Kb", and 1536 / 1024 gives 1.50.
        assertEquals("0.00 Kb", fragment.formatSize(0));
        assertEquals("1.50 Kb", fragment.formatSize(1536));
        // 5242880 is 5 × 1024², 2147483648 is 2 × 1024³, and 1024⁴ is past Gb, which yields an
        // empty string.
        assertEquals("5.00 Mb", fragment.formatSize(5242880));
        assertEquals("2.00 Gb", fragment.formatSize(2147483648L));
        assertEquals("", fragment.formatSize(1099511627776L));
    }
}
