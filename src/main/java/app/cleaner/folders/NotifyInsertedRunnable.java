package app.cleaner.folders;

/**
 * Reports the null placeholder that loadMore appended at the last displayed position.
 */
public class NotifyInsertedRunnable implements Runnable {
    private final LoadMoreCallback callback;

    public NotifyInsertedRunnable(LoadMoreCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Notify the adapter about the loading placeholder added at the end
        callback.fragment.adapter.notifyItemInserted(callback.fragment.displayedItems.size() - 1);
    }
}
