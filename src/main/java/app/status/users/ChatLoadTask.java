/*
 * Loads the message history of one chat into a ChatActivity. run() reads every WhatsAppItem row on
 * the executor's thread, then posts to the UI thread. There it picks the row at position, takes
 * the list stored under that row's own keyword, reverses it and shows it with showMessages, or
 * shows the empty state. The executor is shut down at the end of the posted block.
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

public class ChatLoadTask implements Runnable {
    public final ChatActivity activity;
    /**
     * Index into the order getAll returns; a value at or past the row count makes get throw
     * IndexOutOfBoundsException.
     */
    public final int position;
    public final ExecutorService executor;

    public ChatLoadTask(ChatActivity activity, int position, ExecutorService executor) {
        this.activity = activity;
        this.position = position;
        this.executor = executor;
    }

    @Override
    public void run() {
        // The query runs here, on the executor; the view updates run inside the posted block.
        final List<WhatsAppItem> allChat = AppDatabase.getInstance(activity.context).database.getWhatsAppItemDao().getAll();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No rows at all shows the empty state without reading position.
                if (allChat.size() > 0) {
                    HashMap<String, List<LabelValuePair>> dataList = allChat.get(position).hashMap;
                    if(dataList!=null&&dataList.size()>0)
                    {
                        Log.d("getKeyword", "" + dataList.size());
                        Log.d("dataListNew", "" + dataList);
                        activity.allMessages = new ArrayList<>();
                        activity.allMessages.clear();
                        // KeywordUpdateTask stores each history under the row's own keyword, which
                        // is why that key is read.
                        activity.allMessages.addAll(dataList.get(allChat.get(position).keyword));
                        if (activity.allMessages != null) {
                            if (activity.allMessages.size() > 0) {
                                // Entries are appended oldest first, so after reversing, the
                                // newest message is shown first: x, y, z becomes z, y, x.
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
                // Placed after the view updates, so the executor is stopped only once the posted
                // block has run.
                if (!executor.isShutdown()) {
                    executor.shutdown();
                }
            }
        });
    }
}
