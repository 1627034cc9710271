/*
 * Loads the next page of at most 20 WhatsAppItems from the full list into the fragment's
 * pagedItems. A null entry is appended first as a placeholder row and the adapter is told. One
 * second later, on the main looper, the placeholder is dropped, the next slice is copied, the
 * adapter is refreshed and its loading flag is reset.
 */
package app.status.users;

import android.os.Handler;
import android.widget.Toast;

import app.listeners.OnLoadMoreListener;

import java.util.List;

public class WhatsAppLoadMoreListener implements OnLoadMoreListener {

    public final WhatsAppUsersFragment fragment;
    /**
     * Untyped full list. Elements are cast to WhatsAppItem as they are copied.
     */
    public final List items;

    public WhatsAppLoadMoreListener(  WhatsAppUsersFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void loadMore() {
        //add null , so the adapter will check view_type and show progress bar at bottom
        if (fragment.pagedItems.size()<items.size()) {

            // This runs only when pagedItems is still shorter than the full list. Otherwise the
            // call is a no-op.
            fragment.pagedItems.add(null);
            // Posted to the RecyclerView's queue, so notifyItemInserted runs later on the UI
            // thread and not within the caller's stack.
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
                            // Once the placeholder is removed, the new size is exactly the
                            // position it held.
                            fragment.adapter.notifyItemRemoved(fragment.pagedItems.size());
                            //add items one by one
                            int start = fragment.pagedItems.size();
                            // Example with 45 items: from 20 shown, end is 40, so rows 20 to 39
                            // are appended. From 40 shown, end is 60, exceeding 45 by 15, so rows
                            // 40 to 44 are appended in the else branch.
                            int end = start + 20;
                            if (end <= items.size()) {
                                for (int i = start; i < end; i++) {
                                    fragment.pagedItems.add((WhatsAppItem) items.get(i));
                                }

                                fragment.adapter.notifyDataSetChanged();

                            } else {
                                // This holds only when start is already at or past items.size(),
                                // so no rows remain to copy.
                                if (end - items.size() >= 20) {
                                    Toast.makeText(fragment.context, "Loading data completed", Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    for (int i = start; i < items.size(); i++) {
                                        fragment.pagedItems.add((WhatsAppItem) items.get(i));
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
