/*
 * Replaces the loading placeholder with the next page of up to 20 items from the listener's full
 * list. Example with 45 items: 20 shown plus the placeholder; removing it gives start 20, end 40,
 * and items 20..39 are added. On the next run start is 40 and end is 60, past 45, so only items
 * 40..44 are added.
 */
package era.com.statusdownloader.deletedMessage;

import android.widget.Toast;

public class LoadMoreRunnable implements Runnable
{
	public final LoadMoreListener listener;

	public LoadMoreRunnable( LoadMoreListener listener ) {
		this.listener = listener;
	}

	@Override
	public void run()
	{
		//remove the placeholder item
		listener.activity.visibleMessages.remove( listener.activity.visibleMessages.size() - 1 );
		// After the removal, size() equals the placeholder's old index, so the removed position is
		// reported correctly.
		listener.activity.adapter.notifyItemRemoved( listener.activity.visibleMessages.size() );
		//add items one by one
		int start = listener.activity.visibleMessages.size();

		int end = start + 20;

		if ( end <= listener.list.size() )
		{
			for ( int i = start ; i < end ; i++ )
			{
				listener.activity.visibleMessages.add( listener.list.get( i ) );
			}

			listener.activity.adapter.notifyDataSetChanged();
			listener.activity.adapter.loading = false;
		}
		else
		{
			// When end is at least 20 beyond the list size, start is already at or past the end,
			// so there is nothing to add; a toast is shown and the method returns.
			if ( end - listener.list.size() >= 20 )
			{
				Toast.makeText( listener.activity.context, "Loading data completed", Toast.LENGTH_SHORT ).show();
				return;
			}

			//add the remaining items
			for ( int i = start ; i < listener.list.size() ; i++ )
			{
				listener.activity.visibleMessages.add( listener.list.get( i ) );
			}

			listener.activity.adapter.notifyDataSetChanged();
			listener.activity.adapter.loading = false;
		}
	}
}
