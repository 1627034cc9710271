/*
 * Pages the folder list: when the adapter asks for more and items remain, it appends a null
 * placeholder to displayedItems, posts its insertion to the RecyclerView and, one second later on
 * the main looper, lets LoadMoreRunnable replace it with the next page.
 */
package app.cleaner.folders;

import android.os.Handler;

import app.listeners.OnLoadMoreListener;
import app.models.FolderItem;

import java.util.List;

public class LoadMoreCallback implements OnLoadMoreListener {
    public final CleanerFoldersFragment fragment;
    public final List<FolderItem> allItems;

    public LoadMoreCallback(CleanerFoldersFragment fragment, List<FolderItem> allItems) {
        this.fragment = fragment;
        this.allItems = allItems;
    }

    @Override
    public void loadMore() {
        if (fragment.displayedItems.size() < allItems.size()) {
            // Does nothing once every item is shown, e.g. 45 of 45.
            fragment.displayedItems.add(null);

            // Show the loading placeholder
            fragment.recyclerView.post(new NotifyInsertedRunnable(this));

            // Append the next page after a short delay
            Handler handler = new Handler(fragment.context.getMainLooper());
            handler.postDelayed(new LoadMoreRunnable(this), 1000);
        }
    }
}
