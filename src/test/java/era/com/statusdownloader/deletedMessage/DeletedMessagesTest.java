/*
 * Tests the deleted-messages screens end to end under Robolectric. Chats are either written
 * straight into the database or captured through NotificationService with
 * NotificationCaptureTest.post. The list activity or the chat activity is then built, its
 * background load is awaited, and its rows, paging and clicks are checked. Data must be stored
 * before a screen is opened, because no test refreshes a screen that is already open. Paging is
 * observed by scrolling to the end and then advancing the main looper's clock by the one-second
 * delay during which the adapters show a loading row.
 */
package era.com.statusdownloader.deletedMessage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChatAdapter;
import app.adapters.WhatsAppChatAdapter;
import app.models.LabelValuePair;
import app.status.users.AppDatabase;
import app.status.users.BusinessUsersFragment;
import app.status.users.WhatsAppItem;
import app.status.users.WhatsAppItemDaoImpl;
import app.status.users.WhatsAppUsersFragment;
import era.com.statusdownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DeletedMessagesTest {

    @Before
    public void setUp() {
        // Dropping the shared instance forces the next getInstance call to build the database
        // again for this test's application. Without it, a database left over from an earlier test
        // could carry its rows into this one.
        AppDatabase.instance = null;
    }

    /** Stores a WhatsApp chat updated minutesAgo, with messages "m0".."m(n-1)" (oldest first). */
    private static Date storeChat(String name, int minutesAgo, int messages) {
        WhatsAppItem item = new WhatsAppItem();
        item.keyword = name;
        // The multiplier is a long, so the product is computed as a long and cannot overflow int.
        // For example, minutesAgo 5 gives a time 300000 ms before now, and the list screen is
        // expected to order chats by this value.
        item.updatedOn = new Date(System.currentTimeMillis() - minutesAgo * 60000L);
        List<LabelValuePair> list = new ArrayList<>();
        for (int i = 0; i < messages; i++) {
            // Every message carries the same time string, so the chat screen's order can come only
            // from list position. The chat test also checks how this string is reformatted.
            list.add(new LabelValuePair("m" + i, "2024-05-01 10:00:00"));
        }
        item.hashMap = new HashMap<>();
        // The history is keyed by the chat's own name, the same value as keyword. The row is then
        // inserted through the DAO implementation's insertAdapter, which skips the notification
        // path entirely.
        item.hashMap.put(name, list);
        ((WhatsAppItemDaoImpl) AppDatabase.getInstance(RuntimeEnvironment.getApplication())
                .database.getWhatsAppItemDao()).insertAdapter.insert(item);
        // Returned so that a caller can compare the date the list displays against the exact
        // stored time.
        return item.updatedOn;
    }

    /** The load tasks post their work to the main thread from an executor: run it once it is there. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times with a 10 ms sleep, about five seconds in all. The real sleep lets
        // the executor thread make progress, and idle then runs whatever that thread has posted to
        // the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // Fails the test if the condition never held within the limit, rather than returning with
        // a half-loaded screen.
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Fragment> T fragment(DeletedMessagesActivity activity, Class<T> type) {
        // Searched by class, so the result does not depend on the order in which the pager
        // attached the tab fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Reaching this line means the activity attached no fragment of the requested type.
        throw new AssertionError(type);
    }

    /** Opens Deleted Messages as the home screen does (no extras) and waits until both lists have loaded. */
    private static DeletedMessagesActivity openLists() throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible, so both fragments
        // exist and have started their loads before the wait below.
        DeletedMessagesActivity activity = Robolectric.buildActivity(DeletedMessagesActivity.class).setup().get();
        WhatsAppUsersFragment w = fragment(activity, WhatsAppUsersFragment.class);
        BusinessUsersFragment b = fragment(activity, BusinessUsersFragment.class);
        // A tab counts as loaded once its adapter is set (there were chats) or its empty card is
        // visible (there were none). Both tabs must reach that state.
        await(() -> (w.adapter != null || w.emptyCard.getVisibility() == View.VISIBLE)
                && (b.adapter != null || b.emptyCard.getVisibility() == View.VISIBLE));
        return activity;
    }

    private static ChatActivity openChat(Intent intent) throws InterruptedException {
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Uses the same completion rule for a single chat: either an adapter is set or the empty
        // state is showing.
        await(() -> activity.adapter != null || activity.emptyStateContainer.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static Intent chatIntent(int position) {
        // Builds the extras the list screen sends for chat "c"+position: its name, its row index
        // and the regular-app type. Tests pair this with chats stored as c0, c1, and so on, so the
        // names and the positions agree; for example, chatIntent(1) opens c1.
        return new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("key_words", "c" + position).putExtra("position", position).putExtra("type", "whats_app");
    }

    private static String text(RecyclerView list, int position, int id) {
        // The row must already be laid out. Otherwise findViewHolderForAdapterPosition returns
        // null and this line throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Scrolls to the list's end and waits out the one-second load: the rows during the wait and after it. */
    private static List<Integer> scrollToEnd(RecyclerView list) {
        // Scrolling to the last row triggers the adapter's load-more step. Idle runs that step, so
        // "during" counts the rows while the next page is still pending.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(getMainLooper()).idle();
        int during = list.getAdapter().getItemCount();
        // Advancing the clock by one second lets the delayed page be appended. For example, with
        // 45 chats and 40 shown, the result is [41, 45]: 40 rows plus the loading row, then all
        // 45.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        return List.of(during, list.getAdapter().getItemCount());
    }

    @Test
    public void listsShowStoredChatsNewestFirstUnderTheirTabs() throws Exception {
        // The chats are stored five minutes and one minute ago. The one-minute chat must be listed
        // first, and the older chat's row must show its stored time.
        Date old = storeChat("Old", 5, 1);
        storeChat("New", 1, 1);
        // A business notification goes through the real capture service, so the business tab gets
        // one row while the regular tab holds only the two stored chats.
        NotificationCaptureTest.post(Robolectric.buildService(NotificationService.class).create().get(),
                "com.whatsapp.w4b", "Shop", "order ready");
        DeletedMessagesActivity activity = openLists();
        assertEquals("WhatsApp", activity.tabLayout.getTabAt(0).getText());
        assertEquals("WhatsApp Business", activity.tabLayout.getTabAt(1).getText());

        WhatsAppUsersFragment w = fragment(activity, WhatsAppUsersFragment.class);
        assertEquals(View.GONE, w.emptyCard.getVisibility());
        assertEquals(2, w.adapter.getItemCount());
        assertEquals("New", text(w.recyclerView, 0, R.id.text_user_name));
        assertEquals("Old", text(w.recyclerView, 1, R.id.text_user_name));
        // Formatting the stored time with the list's day, date, month, year, hour and minute
        // pattern shows that the row displays updatedOn unchanged.
        assertEquals(new SimpleDateFormat("EEE dd-MMM yyyy HH:mm").format(old), text(w.recyclerView, 1, R.id.date));

        // Selecting the tab must move the pager. Idle runs the pending page change before the
        // current item is read.
        activity.tabLayout.getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        BusinessUsersFragment b = fragment(activity, BusinessUsersFragment.class);
        assertEquals(1, b.adapter.getItemCount());
        assertEquals("Shop", text(b.recyclerView, 0, R.id.text_user_name));
    }

    @Test
    public void listsWithoutChatsShowTheEmptyCard() throws Exception {
        // With nothing stored, each fragment shows its empty card and never creates an adapter.
        DeletedMessagesActivity activity = openLists();
        WhatsAppUsersFragment w = fragment(activity, WhatsAppUsersFragment.class);
        BusinessUsersFragment b = fragment(activity, BusinessUsersFragment.class);
        assertEquals(View.VISIBLE, w.emptyCard.getVisibility());
        assertEquals(View.VISIBLE, b.emptyCard.getVisibility());
        assertNull(w.adapter);
        assertNull(b.adapter);
    }

    @Test
    public void chatListPagesTwentyAtATimeBehindALoadingRow() throws Exception {
        // Chat i is stored i minutes ago, so the newest-first order is c0 to c44 and each row
        // index equals the number in the chat's name.
        for (int i = 0; i < 45; i++) {
            storeChat("c" + i, i, 1);
        }
        RecyclerView list = fragment(openLists(), WhatsAppUsersFragment.class).recyclerView;
        assertEquals(20, list.getAdapter().getItemCount());

        // Reaching row 19, the last row of the first page, appends a loading row. That gives 21
        // items, with the last one of view type 1.
        list.scrollToPosition(19);
        shadowOf(getMainLooper()).idle();
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(20));
        // The next page arrives only after a full second. At 500 ms the loading row is still the
        // 21st item; at 1000 ms it has been replaced by twenty more chats.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(21, list.getAdapter().getItemCount());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(40, list.getAdapter().getItemCount());
        // Row 39 holding c39 shows that pages are appended in order, with no gaps and no
        // duplicates.
        assertEquals("c39", ((WhatsAppChatAdapter) list.getAdapter()).items.get(39).keyword);

        // The third page holds the remaining five chats: 41 rows while loading, then 45. A further
        // scroll at the end adds no loading row because nothing is left to load.
        assertEquals(List.of(41, 45), scrollToEnd(list));
        assertEquals(List.of(45, 45), scrollToEnd(list));
    }

    @Test
    public void twentyChatsFitOnePageAndTwentyOneNeedTwo() throws Exception {
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // Twenty regular chats fill exactly one page. Twenty-one business notifications, each with
        // a distinct title, need a second page.
        for (int i = 0; i < 21; i++) {
            if (i < 20) {
                storeChat("c" + i, i, 1);
            }
            NotificationCaptureTest.post(service, "com.whatsapp.w4b", "Shop" + i, "hi");
        }
        DeletedMessagesActivity activity = openLists();
        RecyclerView whatsApp = fragment(activity, WhatsAppUsersFragment.class).recyclerView;
        assertEquals(20, whatsApp.getAdapter().getItemCount());
        // With exactly twenty rows, scrolling to the end shows no loading row: the result is [20,
        // 20].
        assertEquals(List.of(20, 20), scrollToEnd(whatsApp));
        RecyclerView business = fragment(activity, BusinessUsersFragment.class).recyclerView;
        assertEquals(20, business.getAdapter().getItemCount());
        // With twenty-one rows, scrolling shows 20 rows plus the loading row, and the single
        // remaining chat then replaces that row, giving [21, 21].
        assertEquals(List.of(21, 21), scrollToEnd(business));
    }

    @Test
    public void tappingAChatOpensItsMessagesNewestFirst() throws Exception {
        // The second chat is older and holds three messages, so it sits at row 1.
        storeChat("Alice", 1, 1);
        storeChat("Bob", 2, 3);
        DeletedMessagesActivity lists = openLists();
        RecyclerView list = fragment(lists, WhatsAppUsersFragment.class).recyclerView;
        // Tapping row 1 must start the chat screen with that chat's name, its row index and the
        // regular type.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(lists).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Bob", started.getStringExtra("key_words"));
        assertEquals(1, started.getIntExtra("position", -1));
        assertEquals("whats_app", started.getStringExtra("type"));

        ChatActivity chat = openChat(started);
        assertEquals("Bob", chat.getSupportActionBar().getTitle());
        assertEquals(View.GONE, chat.emptyStateContainer.getVisibility());
        // Messages appear newest first: m2, the last one stored, is row 0, and m0 is row 2.
        assertEquals(3, chat.adapter.getItemCount());
        assertEquals("m2", text(chat.recyclerView, 0, R.id.text_user_name));
        assertEquals("m0", text(chat.recyclerView, 2, R.id.text_user_name));
        // The stored time string is shown again in the list's weekday, date, month, year, hour and
        // minute form.
        assertEquals("Wed 01-May 2024 10:00", text(chat.recyclerView, 0, R.id.date));
    }

    @Test
    public void tappingABusinessChatOpensItsMessages() throws Exception {
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // Two notifications with the same title build one business chat holding two messages, and
        // the later message is listed first.
        NotificationCaptureTest.post(service, "com.whatsapp.w4b", "Shop", "order ready");
        NotificationCaptureTest.post(service, "com.whatsapp.w4b", "Shop", "on its way");
        DeletedMessagesActivity lists = openLists();
        fragment(lists, BusinessUsersFragment.class).recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(lists).getNextStartedActivity();
        // Business rows start the chat screen with the type "business" rather than "whats_app".
        assertEquals("business", started.getStringExtra("type"));
        ChatActivity chat = openChat(started);
        assertEquals("Shop", chat.getSupportActionBar().getTitle());
        assertEquals("on its way", text(chat.recyclerView, 0, R.id.text_user_name));
        assertEquals("order ready", text(chat.recyclerView, 1, R.id.text_user_name));
    }

    @Test
    public void messagesPageTwentyAtATime() throws Exception {
        // The three chats hold exactly one page of messages, one message more than a page, and
        // well over two pages.
        storeChat("c0", 0, 20);
        storeChat("c1", 1, 21);
        storeChat("c2", 2, 45);
        RecyclerView twenty = openChat(chatIntent(0)).recyclerView;
        assertEquals(20, twenty.getAdapter().getItemCount());
        // Twenty messages fit a single page, so scrolling to the end adds nothing.
        assertEquals(List.of(20, 20), scrollToEnd(twenty));

        RecyclerView twentyOne = openChat(chatIntent(1)).recyclerView;
        assertEquals(20, twentyOne.getAdapter().getItemCount());
        assertEquals(List.of(21, 21), scrollToEnd(twentyOne));
        // Row 20 of 21 is m0, the oldest message, which confirms that the second page continues
        // the newest-first order.
        assertEquals("m0", ((ChatAdapter) twentyOne.getAdapter()).items.get(20).label);

        RecyclerView fortyFive = openChat(chatIntent(2)).recyclerView;
        // With 45 messages, m44 opens at the top, and the pages grow to 20, then 40, then 45, as
        // in the chat list.
        assertEquals("m44", text(fortyFive, 0, R.id.text_user_name));
        assertEquals(List.of(21, 40), scrollToEnd(fortyFive));
        assertEquals(List.of(41, 45), scrollToEnd(fortyFive));
        assertEquals(List.of(45, 45), scrollToEnd(fortyFive));
    }

    @Test
    public void chatWithoutMessagesShowsTheEmptyCardAndMissingExtrasLoadNothing() throws Exception {
        // A chat stored with an empty history must show the empty state.
        storeChat("c0", 0, 0);
        assertEquals(View.VISIBLE, openChat(chatIntent(0)).emptyStateContainer.getVisibility());

        storeChat("c1", 1, 3);
        // With no extras, or with an empty type, the screen loads nothing: it sets no adapter and
        // shows no empty state. await has no condition to wait for in that case, so one idle each
        // is used instead.
        ChatActivity noExtras = Robolectric.buildActivity(ChatActivity.class).setup().get();
        ChatActivity noType = Robolectric.buildActivity(ChatActivity.class, chatIntent(1).putExtra("type", "")).setup().get();
        for (ChatActivity chat : List.of(noExtras, noType)) {
            shadowOf(getMainLooper()).idle();
            assertNull(chat.adapter);
            assertEquals(View.GONE, chat.emptyStateContainer.getVisibility());
        }
    }

    @Test
    public void tappingAMessageCopiesItsText() throws Exception {
        // With two messages stored, row 0 is the newer one, m1. Tapping it must copy its label to
        // the clipboard and show a toast.
        storeChat("c0", 0, 2);
        ChatActivity chat = openChat(chatIntent(0));
        chat.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("m1", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Message copied to clipboard.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAndTheToolbarArrowCloseEachScreen() throws Exception {
        // Two list screens and two chat screens (the chat screens built without extras), so each
        // way of closing is tried on both kinds of screen.
        List<Activity> screens = List.of(openLists(), openLists(),
                Robolectric.buildActivity(ChatActivity.class).setup().get(),
                Robolectric.buildActivity(ChatActivity.class).setup().get());
        // Even indices close with back and odd indices with the toolbar's up item,
        // android.R.id.home.
        screens.get(0).onBackPressed();
        shadowOf(screens.get(1)).clickMenuItem(android.R.id.home);
        screens.get(2).onBackPressed();
        shadowOf(screens.get(3)).clickMenuItem(android.R.id.home);
        for (Activity screen : screens) {
            // Every toolbar must show a navigation icon, and every activity must be finishing.
            assertNotNull(((Toolbar) screen.findViewById(R.id.toolbar)).getNavigationIcon());
            assertTrue(screen.isFinishing());
        }
    }
}
