/*
 * Checks that NotificationService turns posted notifications into stored chat history. Regular-app
 * notifications go to the WhatsApp table, business ones go to the business table, and
 * notifications from any other package are dropped. The static post and awaitTasks helpers are
 * shared with DeletedMessagesTest. post builds a StatusBarNotification from a title and a text,
 * delivers it to onNotificationPosted, and then joins the executor threads, so the database write
 * has finished before anything reads it.
 */
package era.com.statusdownloader.deletedMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import app.models.LabelValuePair;
import app.status.users.AppDatabase;
import app.status.users.BusinessItem;
import app.status.users.WhatsAppItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationCaptureTest {
    /**
     * Created again for each test after the database singleton is cleared, so the service writes
     * into this test's database.
     */
    private NotificationService service;

    @Before
    public void setUp() {
        AppDatabase.instance = null;
        service = Robolectric.buildService(NotificationService.class).create().get();
    }

    /** Posts a notification as the system would and waits until the service's task has written it. */
    static void post(NotificationService service, String pkg, String title, String text) throws Exception {
        // The title and the text are what the service turns into the chat name and the message, as
        // the assertions below show.
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle(title).setContentText(text).build();
        // The arguments are package, op package, id, tag, uid, pid, notification, user, override
        // group key and post time. Only the package and the notification matter to these tests.
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, n,
                Process.myUserHandle(), null, System.currentTimeMillis()));
        awaitTasks();
    }

    /** Each task runs on its own executor thread ("pool-N-thread-1"), which ends once the task shuts it down. */
    static void awaitTasks() throws InterruptedException {
        // Joins every live thread whose name starts with "pool-", the naming used by the default
        // Executors thread factory, waiting at most five seconds for each. A thread that has
        // already ended returns at once.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("pool-")) {
                t.join(5000);
            }
        }
    }

    private static List<String> labels(HashMap<String, List<LabelValuePair>> map, String key) {
        List<String> out = new ArrayList<>();
        // A missing key makes map.get return null, so the loop throws rather than producing an
        // empty list.
        for (LabelValuePair p : map.get(key)) {
            out.add(p.label);
        }
        return out;
    }

    private List<WhatsAppItem> whatsApp() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).database.getWhatsAppItemDao().getAll();
    }

    @Test
    public void whatsAppNotificationsBecomeChatHistory() throws Exception {
        post(service, "com.whatsapp", "Alice", "hi");
        List<WhatsAppItem> rows = whatsApp();
        assertEquals(1, rows.size());
        assertEquals("Alice", rows.get(0).keyword);
        assertEquals(List.of("hi"), labels(rows.get(0).hashMap, "Alice"));

        // A repeated identical text is stored once, and the "3 new messages" summary is not
        // stored, so four posts leave two messages in a single row.
        post(service, "com.whatsapp", "Alice", "how are you");
        post(service, "com.whatsapp", "Alice", "how are you");
        post(service, "com.whatsapp", "Alice", "3 new messages");
        rows = whatsApp();
        assertEquals(1, rows.size());
        assertEquals(List.of("hi", "how are you"), labels(rows.get(0).hashMap, "Alice"));
    }

    @Test
    public void businessGoesToItsTableAndOtherAppsAreIgnored() throws Exception {
        post(service, "com.whatsapp.w4b", "Shop", "order ready");
        // A package that belongs to neither app must leave both tables untouched.
        post(service, "org.example.chat", "Bob", "ignored");
        List<BusinessItem> business = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
                .database.getWhatsAppBusinessItemDao().getAll();
        assertEquals(1, business.size());
        assertEquals("Shop", business.get(0).keyword);
        assertEquals(List.of("order ready"), labels(business.get(0).hashMap, "Shop"));
        assertTrue(whatsApp().isEmpty());
    }

    @Test
    public void getAllReturnsNewestFirstWithHistoryRoundTripped() throws Exception {
        post(service, "com.whatsapp", "Old", "first");
        Thread.sleep(1100); // stored times have one-second resolution
        post(service, "com.whatsapp", "New", "second");
        List<WhatsAppItem> rows = whatsApp();
        // getAll returns the newer row first. Its updatedOn falls within the last minute, and the
        // older row's history reads back intact.
        assertEquals("New", rows.get(0).keyword);
        assertEquals("Old", rows.get(1).keyword);
        assertTrue(rows.get(0).updatedOn.after(new Date(System.currentTimeMillis() - 60000)));
        assertEquals("first", rows.get(1).hashMap.get("Old").get(0).label);
    }
}
