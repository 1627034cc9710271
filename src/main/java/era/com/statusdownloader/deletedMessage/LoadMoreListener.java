/*
 * Responds to the adapter's load-more request. If the full list still has items not shown, it
 * appends a null placeholder, notifies its insertion once the view is ready, and after 1000 ms on
 * the main thread runs LoadMoreRunnable to swap it for the next page.
 */
package era.com.statusdownloader.deletedMessage;

import android.os.Handler;

import app.listeners.OnLoadMoreListener;
import app.models.LabelValuePair;

import java.util.List;

public class LoadMoreListener implements OnLoadMoreListener
{
	public final ChatActivity activity;
	public final List<LabelValuePair> list;

	public LoadMoreListener( ChatActivity activity, List<LabelValuePair> list ) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void loadMore() {
		//append a placeholder entry while the next items are loaded
		if ( activity.visibleMessages.size() < list.size() ) {
			activity.visibleMessages.add( null );
			
			activity.recyclerView.post(new NotifyLastItemRunnable(this));
			
			// The handler uses the main looper, so LoadMoreRunnable changes the list and adapter
			// on the UI thread.
			new Handler( activity.context.getMainLooper() ).postDelayed( new LoadMoreRunnable(this), 1000 );
		}
	}
}
