/*
 * Swaps the loading placeholder for the next page of up to 20 items from the callback's full list,
 * then clears the adapter's loading flag. With 45 items and 20 shown it appends items 20 to 39; on
 * the next call endIndex is 60, 15 past the end, so items 40 to 44 are appended.
 */
package app.cleaner.folders;

import android.widget.Toast;

import app.models.FolderItem;

import java.util.List;

public class LoadMoreRunnable implements Runnable {
    private final LoadMoreCallback callback;

    public LoadMoreRunnable(LoadMoreCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        int index;
        // Remove the loading placeholder, then append the next page of up to 20 items
        List<FolderItem> displayedItemsList = callback.fragment.displayedItems;
        displayedItemsList.remove(displayedItemsList.size() - 1);
        callback.fragment.adapter.notifyItemRemoved(callback.fragment.displayedItems.size());
        index = callback.fragment.displayedItems.size();
        int endIndex = index + 20;
        if (endIndex <= callback.allItems.size()) {
            while (index < endIndex) {
                callback.fragment.displayedItems.add(callback.allItems.get(index));
                index++;
            }
            callback.fragment.adapter.notifyDataSetChanged();
        } else {
            // The difference reaches 20 only when index is already at or past the end, meaning
            // nothing is left; this branch shows the toast and returns without resetting
            // adapter.loading.
            if (endIndex - callback.allItems.size() >= 20) {
                Toast.makeText(callback.fragment.context, "Loading data completed", Toast.LENGTH_SHORT).show();
                return;
            } else {
                while (index < callback.allItems.size()) {
                    callback.fragment.displayedItems.add(callback.allItems.get(index));
                    index++;
                }
                callback.fragment.adapter.notifyDataSetChanged();
            }
        }
        callback.fragment.adapter.loading = false;
    }
}
