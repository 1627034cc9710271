/*
 * Appends the next page of up to 20 BusinessItems from the full list to the fragment's pagedItems.
 * It first adds a null placeholder row and notifies the adapter. One second later, on the main
 * looper, it removes the placeholder, copies the next slice, refreshes the adapter and clears the
 * adapter's loading flag.
 */
package app.status.users;

import android.os.Handler;
import android.widget.Toast;

import app.listeners.OnLoadMoreListener;

import java.util.List;

public class BusinessLoadMoreListener implements OnLoadMoreListener {

    public final BusinessUsersFragment fragment;
    /**
     * Raw full list. Entries are cast to BusinessItem when they are copied into pagedItems.
     */
    public final List items;

    public BusinessLoadMoreListener(BusinessUsersFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void loadMore() {
        //add null , so the adapter will check view_type and show progress bar at bottom
        if (fragment.pagedItems.size()<items.size()) {

            // This runs only while fewer rows are shown than exist. Once every item is shown,
            // loadMore does nothing.
            fragment.pagedItems.add(null);
            // Posted to the RecyclerView's queue, so the insert notification runs later on the UI
            // thread rather than inside the caller's stack.
            fragment.recyclerView.post(new Runnable() {
                public void run() {
                    fragment.adapter.notifyItemInserted(fragment.pagedItems.size() - 1);
                }
            });

            new Handler(fragment.context.getMainLooper()).postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            //   remove progress item
                            fragment.pagedItems.remove(fragment.pagedItems.size() - 1);
                            // After the removal, the list size equals the index the null
                            // placeholder occupied.
                            fragment.adapter.notifyItemRemoved(fragment.pagedItems.size());
                            //add items one by one
                            int start = fragment.pagedItems.size();
                            // Example with 45 items: with 20 shown, end is 40 and rows 20 to 39
                            // are added. With 40 shown, end is 60, which passes 45 by 15, so the
                            // else branch copies rows 40 to 44.
                            int end = start + 20;
                            if (end <= items.size()) {
                                for (int i = start; i < end; i++) {
                                    fragment.pagedItems.add((BusinessItem) items.get(i));
                                }

                                fragment.adapter.notifyDataSetChanged();

                            } else {
                                // This branch is taken only when start is already at or beyond
                                // items.size(), so there is nothing left to copy.
                                if (end - items.size() >= 20) {
                                    Toast.makeText(fragment.context, "Loading data completed", Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    for (int i = start; i < items.size(); i++) {
                                        fragment.pagedItems.add((BusinessItem) items.get(i));
                                    }

                                    fragment.adapter.notifyDataSetChanged();

                                }
                            }
                            fragment.adapter.loading = false;
                        }
                    }, 1000);
        }
    }
}
