/*
 * Pages an activity's pageList of TitlePathPair rows forward from the full list, twenty entries at
 * a time. A null placeholder row is added at once. One second later the placeholder is removed,
 * the next slice is appended, and statusAdapter.loading is reset so the next request can come.
 */
package e.a.a.share;

import android.os.Handler;
import android.widget.Toast;

import app.listeners.OnLoadMoreListener;
import app.models.TitlePathPair;

import era.com.statusdownloader.status.SavedStatusActivity;

import java.util.List;

public class SavedStatusLoadMore implements OnLoadMoreListener {
    public final SavedStatusActivity activity;
    public final List<TitlePathPair> list;

    public SavedStatusLoadMore(SavedStatusActivity context, List<TitlePathPair> list) {
        this.activity = context;
        this.list = list;
    }

    @Override
    public void loadMore() {
        // Nothing happens once every entry is shown.
        if (activity.pageList.size() < list.size()) {
            activity.pageList.add(null);
            activity.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    activity.statusAdapter.notifyItemInserted(activity.pageList.size() - 1);
                }
            });

            Handler handler = new Handler(activity.context.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Removes the placeholder added above, which is still the last element.
                    activity.pageList.remove(activity.pageList.size() - 1);
                    activity.statusAdapter.notifyItemRemoved(activity.pageList.size());

                    //load data here

                    int index = activity.pageList.size();
                    // With 33 entries and 20 shown, end is 40, and 40 - 33 = 7 is below 20, so
                    // entries 20 to 32 are appended.
                    int end = index + 20;
                    if (end <= list.size()) {
                        for (int i = index; i < end; i++) {
                            activity.pageList.add(list.get(i));
                        }
                        activity.statusAdapter.notifyDataSetChanged();
                    } else if (end - list.size() < 20) {
                        for (int i = index; i < list.size(); i++) {
                            activity.pageList.add(list.get(i));
                        }
                        activity.statusAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(activity.context, "Loading data completed", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    activity.statusAdapter.loading = false;
                }
            }, 1000);
        }
    }
}
