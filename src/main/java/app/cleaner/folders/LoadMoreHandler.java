/*
 * Supplies the next page when the adapter asks for more. It appends a null row, posts the notice
 * that the row was inserted, and schedules AppendPageRunnable one second later to replace it.
 */
package app.cleaner.folders;

import android.os.Handler;

import app.listeners.OnLoadMoreListener;

import java.util.List;

public class LoadMoreHandler implements OnLoadMoreListener {

    public final MediaFragment fragment;
    public final List items;

    public LoadMoreHandler(MediaFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void loadMore() {
        // Once every entry is shown, this does nothing.
        if (fragment.visibleItems.size() < items.size()) {
            // Null entry acts as the loading placeholder until the next page is appended
            fragment.visibleItems.add(null);
            fragment.recyclerView.post(new NotifyLastItemRunnable(this));
            new Handler(fragment.context.getMainLooper()).postDelayed(new AppendPageRunnable(this), 1000);
        }
    }
}
