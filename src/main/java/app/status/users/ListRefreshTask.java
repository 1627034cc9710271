/*
 * Fills a BusinessUsersFragment's chat list. On the executor's thread it reads every BusinessItem
 * row. On the UI thread it appends them to owner.items, copies at most the first 20 into
 * owner.pagedItems, sets a new BusinessChatAdapter on the recycler view and attaches a
 * BusinessLoadMoreListener that holds the full list. With no rows it shows emptyCard instead. The
 * executor is shut down once run() ends.
 */
package app.status.users;

import android.util.Log;
import android.view.View;

import app.adapters.BusinessChatAdapter;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class ListRefreshTask implements Runnable {
    public final BusinessUsersFragment owner;
    public final ExecutorService executor;

    public ListRefreshTask(BusinessUsersFragment owner, ExecutorService executor) {
        this.owner = owner;
        this.executor = executor;
    }

    @Override
    public void run() {
        // When owner.getActivity() is null nothing runs. The query runs here, on the executor.
        if (owner.getActivity() != null) {
            final List<BusinessItem> allChat = AppDatabase.getInstance(owner.context).database.getWhatsAppBusinessItemDao().getAll();
            // The posted block runs on the main thread and does not depend on the executor's
            // shutdown below.
            owner.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (allChat.size() > 0) {
                        owner.emptyCard.setVisibility(View.GONE);
                        // Appends the rows, so anything already in owner.items stays in front;
                        // listNew is that same list, not a copy.
                        owner.items.addAll(allChat);
                        List<BusinessItem> listNew = owner.items;
                        owner.pagedItems.clear();
                        // first page shows at most 20 items
                        if (listNew.size() > 20) {
                            for (int i = 0; i < 20; i++) {
                                owner.pagedItems.add(listNew.get(i));
                            }
                        } else if (listNew.size() >= 1 && listNew.size() <= 20) {
                            for (int i = 0; i < listNew.size(); i++) {
                                owner.pagedItems.add(listNew.get(i));
                            }
                        }
                        Log.d("listSize", listNew.size() + "");
                        owner.adapter = new BusinessChatAdapter(owner.context, owner.pagedItems, owner.recyclerView);
                        owner.recyclerView.setAdapter(owner.adapter);

                        //load more
                        owner.adapter.loadMoreListener = new BusinessLoadMoreListener(owner,listNew);
                    } else {
                        owner.emptyCard.setVisibility(View.VISIBLE);
                        Log.d("itemSize", "nullorzero");
                    }
                }
            });
        }
        // Its one task is done: the executor's thread ends either way.
        executor.shutdown();
    }
}
