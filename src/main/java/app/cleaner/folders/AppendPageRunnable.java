/*
 * Runs on the main thread one second after LoadMoreHandler adds the null loading row. It swaps
 * that row for the next page of up to 20 entries from the handler's full list. It then clears the
 * adapter's loading flag so another page can be requested.
 */
package app.cleaner.folders;

import android.widget.Toast;

import app.models.FileItem;

public class AppendPageRunnable implements Runnable {

    public final LoadMoreHandler handler;

    public AppendPageRunnable(LoadMoreHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Remove the loading placeholder, then append up to 20 more items
        handler.fragment.visibleItems.remove(handler.fragment.visibleItems.size() - 1);
        // After the removal, size() equals the index the placeholder held, which is the position
        // to report as removed.
        handler.fragment.adapter.notifyItemRemoved(handler.fragment.visibleItems.size());
        int loadSize = handler.fragment.visibleItems.size();
        int loadTo = loadSize + 20;
        // Example: with 20 visible of 45, loadTo is 40, so the full page of indices 20 to 39 is
        // appended; with 40 visible, loadTo is 60 and the else branch runs.
        if (loadTo <= handler.items.size()) {
            for (int i = loadSize; i < loadTo; i++) {
                handler.fragment.visibleItems.add((FileItem) handler.items.get(i));
                // Each appended index in mediaItems gets the enabled flag of the first entry in
                // the full list.
                if(((FileItem)handler.items.get(0)).enabled){
                    handler.fragment.mediaItems.get(i).enabled=true;
                }
                else {
                    handler.fragment.mediaItems.get(i).enabled=false;
                }
            }
            handler.fragment.adapter.notifyDataSetChanged();
        } else {
            // A gap of 20 or more means nothing is left to add; with 40 of 45 the gap is 15, and
            // indices 40 to 44 are appended below.
            if(loadTo-handler.items.size()>=20){
                Toast.makeText(handler.fragment.context,"Loading data completed",Toast.LENGTH_SHORT).show();
                return;
            }

            for (int i = loadSize; i < handler.items.size(); i++) {
                handler.fragment.visibleItems.add((FileItem) handler.items.get(i));
                if(((FileItem)handler.items.get(0)).enabled){
                    handler.fragment.mediaItems.get(i).enabled=true;
                }
                else {
                    handler.fragment.mediaItems.get(i).enabled=false;
                }
            }
            handler.fragment.adapter.notifyDataSetChanged();

        }
        handler.fragment.adapter.loading = false;
    }
}
