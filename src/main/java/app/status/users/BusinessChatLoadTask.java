/*
 * Loads the message history of one business chat into a ChatActivity. run() reads every
 * BusinessItem row on the executor's thread, then posts to the UI thread. There it takes the row
 * at position, reads the list stored under that row's own keyword, reverses it and passes it to
 * showMessages, or shows the empty state when there is nothing to show. The posted block then
 * shuts down the executor.
 */
package app.status.users;

import android.util.Log;
import android.view.View;

import app.models.LabelValuePair;
import era.com.statusdownloader.deletedMessage.ChatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class BusinessChatLoadTask implements Runnable {
    public final ChatActivity activity;
    /**
     * Index into the order getAll returns; it must be below the row count, or get throws
     * IndexOutOfBoundsException.
     */
    public final int position;
    public final ExecutorService executor;

    public BusinessChatLoadTask(ChatActivity activity, int position, ExecutorService executor) {
        this.activity = activity;
        this.position = position;
        this.executor = executor;
    }

    @Override
    public void run() {
        // The query happens here, on the executor; the view changes happen in the posted block.
        final List<BusinessItem> allChat = AppDatabase.getInstance(activity.context).database.getWhatsAppBusinessItemDao().getAll();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty table shows the empty state and reads no position.
                if (allChat.size() > 0) {
                    HashMap<String, List<LabelValuePair>> dataList = allChat.get(position).hashMap;
                    if(dataList!=null&&dataList.size()>0)
                    {
                        Log.d("getKeyword", "" + dataList.size());
                        Log.d("dataListNew", "" + dataList);
                        activity.allMessages = new ArrayList<>();
                        activity.allMessages.clear();
                        // The update tasks store each history under the row's own keyword, so that
                        // key holds the messages.
                        activity.allMessages.addAll(dataList.get(allChat.get(position).keyword));
                        if (activity.allMessages != null) {
                            if (activity.allMessages.size() > 0) {
                                // Histories are appended oldest first, so reversing shows the
                                // newest first: a stored list of a, b, c is shown as c, b, a.
                                Collections.reverse(activity.allMessages);
                                activity.emptyStateContainer.setVisibility(View.GONE);
                                activity.showMessages(activity.allMessages);
                            } else {
                                activity.emptyStateContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    else
                    {
                        activity.emptyStateContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.emptyStateContainer.setVisibility(View.VISIBLE);
                    Log.d("itemSize", "nullorzero");
                }
                // Runs after the UI work, so the executor ends only once the posted block has
                // finished.
                if (!executor.isShutdown()) {
                    executor.shutdown();
                }
            }
        });
    }
}
