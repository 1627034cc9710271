/*
 * Tells the adapter that the placeholder LoadMoreListener appended was inserted at the last index;
 * it is posted to the RecyclerView so it runs later on the UI thread.
 */
package era.com.statusdownloader.deletedMessage;

public class NotifyLastItemRunnable implements Runnable
{
	public final LoadMoreListener listener;

	public NotifyLastItemRunnable( LoadMoreListener listener ) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.adapter.notifyItemInserted( listener.activity.visibleMessages.size() - 1 );
	}
}
