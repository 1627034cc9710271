/*
 * Tests status viewing and saving against real files under a relative storage folder. Status files
 * are written where the screens read them, the screens are built and the main looper is drained,
 * and then the lists, the viewer, save, share and the saved-history screen are checked. A custom
 * MediaScannerConnection shadow completes each scan at once, so code waiting on the scan callback
 * can continue. Every test deletes the whole storage tree afterwards, so files never carry over
 * from one test to the next.
 */
package era.com.statusdownloader.status;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import era.com.statusdownloader.statuses.StatusesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StatusSaverTest.ScannerAnswers.class)
public class StatusSaverTest {
    /** The code reads the statuses from "storage/emulated/0/..." (relative, as on a device whose working folder is
     *  "/"): external storage is set to that same folder, so the saved copies sit beside them as on a device. */
    static final File STORAGE = new File("storage/emulated/0").getAbsoluteFile();
    /**
     * The folder the app saves copies into, next to the app folders under external storage.
     */
    static final File SAVED = new File(STORAGE, "Status Downloader");

    /** The system's media scanner answers each scan (Robolectric's only records it). */
    @Implements(MediaScannerConnection.class)
    public static class ScannerAnswers {
        /**
         * Calls the listener synchronously for every path, passing a null uri, so each scan counts
         * as completed before scanFile returns.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                callback.onScanCompleted(path, null);
            }
        }
    }

    @Before
    public void setUp() {
        // External storage is pointed at the same absolute folder the statuses are read from, so
        // paths built from either base agree.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
    }

    @After
    public void tearDown() throws IOException {
        try (Stream<java.nio.file.Path> files = Files.walk(new File("storage").toPath())) {
            // Reverse order puts each child before its parent, so every directory is already empty
            // when its own delete comes.
            files.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
        }
    }

    static File file(File dir, String name, String content) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    static File status(String app, String name) throws IOException {
        // Each status holds its own name as its content, so a copy can be identified by reading it
        // back; saving a.jpg yields "a.jpg".
        return file(new File(STORAGE, app + "/Media/.Statuses"), name, name);
    }

    /** Opens the status screen with the extras the permission listener gives it. */
    static WhatsAppStatusActivity openStatuses(boolean whatsApp) {
        // isWhatsApp is passed as the string "true" or "false", not as a boolean extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WhatsAppStatusActivity.class)
                .putExtra("isWhatsApp", String.valueOf(whatsApp))
                .putExtra("title", whatsApp ? "WhatsApp Status" : "WhatsApp Business Status")
                .putExtra("type", whatsApp ? "whats_app" : "whats_app_business");
        WhatsAppStatusActivity activity = Robolectric.buildActivity(WhatsAppStatusActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static StatusesFragment page(WhatsAppStatusActivity activity, int tab) {
        // Relies on the fragment manager listing the image tab's fragment at index 0 and the video
        // tab's fragment at 1.
        return (StatusesFragment) activity.getSupportFragmentManager().getFragments().get(tab);
    }

    static ShowFileActivity openFile(Intent intent) {
        ShowFileActivity activity = Robolectric.buildActivity(ShowFileActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * The viewer's extras: type is "image" or "video", and the path key is that type followed by
     * "Path", for example imagePath.
     */
    static ShowFileActivity openFile(String type, File file) {
        return openFile(new Intent(RuntimeEnvironment.getApplication(), ShowFileActivity.class)
                .putExtra("type", type).putExtra(type + "Path", file.getAbsolutePath()));
    }

    static Intent click(Activity activity, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void whatsAppTabsListImagesAndVideosAndEmptyCard() throws IOException {
        WhatsAppStatusActivity empty = openStatuses(true);
        // With no status folder at all, both tabs show their empty state.
        assertEquals(View.VISIBLE, page(empty, 0).noDataContainer.getVisibility());
        assertEquals(View.VISIBLE, page(empty, 1).noDataContainer.getVisibility());

        status("WhatsApp", "a.jpg");
        status("WhatsApp", "b.png");
        status("WhatsApp", "c.mp4");
        WhatsAppStatusActivity activity = openStatuses(true);
        assertEquals("WhatsApp Status", activity.getSupportActionBar().getTitle());
        assertEquals("Images", activity.tabLayout.getTabAt(0).getText());
        assertEquals("Videos", activity.tabLayout.getTabAt(1).getText());
        StatusesFragment images = page(activity, 0);
        StatusesFragment videos = page(activity, 1);
        assertEquals(View.GONE, images.noDataContainer.getVisibility());
        assertEquals(2, images.adapter.getItemCount());
        assertEquals(1, videos.adapter.getItemCount());
        assertEquals("c.mp4", videos.loadedStatuses.get(0).title);
        View playIcon = videos.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(era.com.statusdownloader.R.id.play_icon);
        // Only video rows show the play icon; image rows hide it.
        assertEquals(View.VISIBLE, playIcon.getVisibility());
        View imageIcon = images.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(era.com.statusdownloader.R.id.play_icon);
        assertEquals(View.GONE, imageIcon.getVisibility());
    }

    @Test
    public void businessTabsListBusinessStatuses() throws IOException {
        // A file in the regular app's folder must not appear on the business screen.
        status("WhatsApp", "other.jpg");
        status("WhatsApp Business", "a.jpg");
        status("WhatsApp Business", "b.mp4");
        status("WhatsApp Business", "c.mp4");
        WhatsAppStatusActivity activity = openStatuses(false);
        assertEquals("WhatsApp Business Status", activity.getSupportActionBar().getTitle());
        assertEquals("a.jpg", page(activity, 0).loadedStatuses.get(0).title);
        assertEquals(1, page(activity, 0).adapter.getItemCount());
        assertEquals(2, page(activity, 1).adapter.getItemCount());
    }

    @Test
    public void filtersLeaveOutOtherFilesAndVideosInImagesTab() throws IOException {
        // Neither a text file nor a video counts as an image, so the image tab is empty.
        status("WhatsApp", "notes.txt");
        status("WhatsApp", "c.mp4");
        StatusesFragment images = page(openStatuses(true), 0);
        assertEquals(0, images.adapter.getItemCount());
        assertEquals(View.VISIBLE, images.noDataContainer.getVisibility());
    }

    @Test
    public void scrollingPagesTwentyAtATime() throws IOException {
        for (int i = 0; i < 45; i++) {
            status("WhatsApp", i + ".jpg");
        }
        StatusesFragment images = page(openStatuses(true), 0);
        assertEquals(20, images.adapter.getItemCount());
        // Each scroll to the end appends a null placeholder as the last loaded status. A second
        // later the next page replaces it, so the count goes from 20 to 40 and then to 45.
        for (int shown : new int[] {40, 45}) {
            images.recyclerView.scrollToPosition(images.adapter.getItemCount() - 1);
            shadowOf(getMainLooper()).idle();
            assertNull(images.loadedStatuses.get(images.loadedStatuses.size() - 1));
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            assertEquals(shown, images.adapter.getItemCount());
        }
    }

    @Test
    public void tapOpensViewerWithZoomImageOrPlayer() throws IOException {
        File image = status("WhatsApp", "a.jpg");
        File video = status("WhatsApp", "b.mp4");
        WhatsAppStatusActivity activity = openStatuses(true);
        Intent imageIntent = click(activity, page(activity, 0).recyclerView, 0);
        assertEquals(ShowFileActivity.class.getName(), imageIntent.getComponent().getClassName());
        assertEquals(image.getAbsolutePath(), imageIntent.getStringExtra("imagePath"));
        ShowFileActivity imageViewer = openFile(imageIntent);
        // Images open in a ZoomClass view and create no player.
        assertTrue(imageViewer.findViewById(era.com.statusdownloader.R.id.image_file) instanceof ZoomClass);
        assertNull(imageViewer.player);

        Intent videoIntent = click(activity, page(activity, 1).recyclerView, 0);
        assertEquals(video.getAbsolutePath(), videoIntent.getStringExtra("videoPath"));
        ShowFileActivity videoViewer = openFile(videoIntent);
        // Videos get a player attached to the player view, with the file's path as its media uri.
        assertNotNull(videoViewer.player);
        assertSame(videoViewer.player, videoViewer.playerView.getPlayer());
        assertEquals(Uri.parse(video.getAbsolutePath()), videoViewer.player.getCurrentMediaItem().playbackProperties.uri);
    }

    /** Taps Save on a WhatsApp status named a.jpg; returns what the app folder's a.jpg then holds. */
    static String saveAndRead() throws IOException {
        ShowFileActivity viewer = openFile("image", status("WhatsApp", "a.jpg"));
        viewer.saveButton.performClick();
        shadowOf(getMainLooper()).idle();
        // Checking the success toast first stops the test before the file read if the save did not
        // complete.
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        return new String(Files.readAllBytes(new File(SAVED, "a.jpg").toPath()));
    }

    @Test
    public void saveCopiesIntoAppFolderAndToasts() throws IOException {
        assertEquals("a.jpg", saveAndRead());
    }

    @Test
    public void saveKeepsAnExistingCopy() throws IOException {
        // An existing copy with different content must survive the save, while the save still
        // reports success.
        file(SAVED, "a.jpg", "older");
        assertEquals("older", saveAndRead());
    }

    @Test
    public void aSaveThatCannotReadTheStatusLeavesNoEmptyCopy() throws IOException {
        // The viewer is opened on a path with no file behind it. That save must leave no empty
        // a.jpg behind, and a later real save must still work.
        openFile("image", new File(STORAGE, "WhatsApp/Media/.Statuses/a.jpg")).saveButton.performClick();
        assertFalse(new File(SAVED, "a.jpg").exists());
        assertEquals("a.jpg", saveAndRead());
    }

    @Test
    public void shareCopiesThenOffersTheFileToOtherApps() throws IOException {
        ShowFileActivity viewer = openFile("video", status("WhatsApp", "b.mp4"));
        viewer.shareButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(new File(SAVED, "b.mp4").exists());
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share File", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        // The shared uri goes through the app's FileProvider under the external_files path, with
        // the space in the folder name percent-encoded.
        assertEquals(Uri.parse("content://era.com.statusdownloader.fileprovider/external_files/Status%20Downloader/b.mp4"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void savedHistoryListsSavedFilesAndOpensThemInSavedMode() throws IOException {
        File saved = file(SAVED, "a.jpg", "a");
        file(SAVED, "b.mp4", "b");
        SavedStatusActivity history = Robolectric.buildActivity(SavedStatusActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, history.statusAdapter.getItemCount());
        // The listing order of the saved files is not fixed, so the image's row is looked up in
        // pageList before tapping.
        int imageRow = history.pageList.get(0).title.equals("a.jpg") ? 0 : 1;
        Intent intent = click(history, history.recyclerView, imageRow);
        // from_saved arrives as the string "true". In that mode the viewer hides Save and titles
        // itself Saved File.
        assertEquals("true", intent.getStringExtra("from_saved"));
        assertEquals(saved.getAbsolutePath(), intent.getStringExtra("imagePath"));
        ShowFileActivity viewer = openFile(intent);
        assertEquals(View.GONE, viewer.saveButton.getVisibility());
        assertEquals("Saved File", viewer.getSupportActionBar().getTitle());
    }
}
