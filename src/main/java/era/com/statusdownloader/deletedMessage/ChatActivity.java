/*
 * Shows the message list for one entry chosen on a previous screen, in pages of 20. onCreate reads
 * the key_words, position and type extras, and only when all three are usable does it start a
 * background load task, picked by type, on a new single-thread executor. showMessages takes a full
 * list, copies its first 20 items into visibleMessages and installs a LoadMoreListener that adds
 * later pages. The public fields visibleMessages, recyclerView, adapter and context are shared
 * with LoadMoreListener, LoadMoreRunnable and NotifyLastItemRunnable, which change the list and
 * notify the adapter.
 */
package era.com.statusdownloader.deletedMessage;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapters.ChatAdapter;
import app.status.users.BusinessChatLoadTask;
import app.status.users.ChatLoadTask;
import app.models.LabelValuePair;

import era.com.statusdownloader.R;
import era.com.statusdownloader.ScreenCloseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChatActivity extends AppCompatActivity {

    public String keyWords = "";
    public String messageType = "";
    /**
     * -1 marks no entry selected; onCreate only loads when position is 0 or more.
     */
    public int position = -1;
    public CardView emptyStateContainer;
    public RecyclerView recyclerView;
    public ChatAdapter adapter;
    public Context context;
    /**
     * allMessages is cleared in onCreate; the paging code uses the list passed to showMessages and
     * visibleMessages instead.
     */
    public List<LabelValuePair> allMessages;
    /**
     * Holds the items the adapter shows; paging appends to it in place, and a null entry stands
     * for the loading row.
     */
    public List<LabelValuePair> visibleMessages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        Toolbar toolbar = findViewById(R.id.toolbar);

        context = this;

        /* Set up the action bar and its back icon */
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = getDrawable(R.drawable.ic_baseline_arrow_back_24);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setElevation(0);
        emptyStateContainer = findViewById(R.id.container_no_data);


        recyclerView = findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // With reverse layout, item 0 is drawn at the bottom, so later pages appear above the
        // earlier ones.
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);

        allMessages = new ArrayList<>();
        visibleMessages = new ArrayList<>();

        allMessages.clear();
        visibleMessages.clear();



        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            keyWords = extras.getString("key_words");
            // Bundle.getInt returns 0 when the key is missing, so an absent position still passes
            // the position >= 0 check below.
            position = extras.getInt("position");
            messageType = extras.getString("type");


            // If any extra is missing or empty, nothing loads and the toolbar keeps its default
            // title.
            if (keyWords != null && !keyWords.isEmpty() && position >= 0) {

                if (messageType != null && !messageType.isEmpty()) {

                    loadMessages(position, messageType);

                    // The title is set right after the load is started; the load itself runs on
                    // the executor thread.
                    getSupportActionBar().setTitle(keyWords);

                }

            }
        }

    }


    /**
     * Example: 45 items puts items 0..19 into visibleMessages, 7 items puts all 7, and an empty
     * list leaves visibleMessages empty. A new adapter is built on each call.
     */
    public void showMessages(List<LabelValuePair> messageItemValuePairs) {
        visibleMessages.clear();

        if (messageItemValuePairs.size() > 20) {
            for (int i = 0; i < 20; i++) {
                visibleMessages.add(messageItemValuePairs.get(i));
            }
        } else if (messageItemValuePairs.size() >= 1 && messageItemValuePairs.size() <= 20) {
            for (int i = 0; i < messageItemValuePairs.size(); i++) {
                visibleMessages.add(messageItemValuePairs.get(i));
            }
        }

        Log.d("listSize", "" + messageItemValuePairs.size());
        adapter = new ChatAdapter(context, visibleMessages, recyclerView);
        recyclerView.setAdapter(adapter);
        // The listener keeps the full list, so later pages come from it rather than from
        // visibleMessages.
        adapter.loadMoreListener = new LoadMoreListener(this, messageItemValuePairs);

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
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Runs after finish(); the toolbar up button closes without this call.
        ScreenCloseHandler.onScreenClosed();
    }

    public final void loadMessages(int pos, String messageType) {
        // Each call makes a new executor and hands it to the task.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Runnable runnable = null;

        // A type other than "whats_app" or "business" leaves runnable null, so nothing runs; a
        // null type would throw here, which the check in onCreate prevents.
        switch (messageType) {
            case "whats_app":
                runnable = new ChatLoadTask(this, pos, executor);
                break;
            case "business":
                runnable = new BusinessChatLoadTask(this, pos, executor);
                break;
        }

        // Run the load task on the executor
        if (runnable != null) {
            executor.execute(runnable);
        }
    }

}
