/*
 * Tells the adapter that a row was inserted at the last position of visibleItems, where
 * LoadMoreHandler has just added the null loading row.
 */
package app.cleaner.folders;

public class NotifyLastItemRunnable implements Runnable {

    public final LoadMoreHandler handler;

    public NotifyLastItemRunnable(LoadMoreHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.fragment.adapter.notifyItemInserted(handler.fragment.visibleItems.size() - 1);
    }
}
