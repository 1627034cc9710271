/*
 * Loads the next twenty entries of the full file list into the fragment's shownList when its
 * MediaGridAdapter asks for more. A null row is appended at once as a loading placeholder. One
 * second later, on the main thread, that row is removed, the next page is copied in, and
 * adapter.loading is reset so the next request can happen.
 */
package app.cleaner.folders;

import android.os.Handler;
import android.widget.Toast;

import app.listeners.OnLoadMoreListener;
import app.models.FileItem;

import java.util.List;

public class FileListLoadMore implements OnLoadMoreListener {

    public final CleanDataFragment fragment;
    public final List<FileItem> list;

    public FileListLoadMore(CleanDataFragment context, List<FileItem> list) {
        this.fragment = context;
        this.list = list;
    }

    @Override
    public void loadMore() {
        // Does nothing once every entry is already shown.
        if (fragment.shownList.size() < list.size()) {
            fragment.shownList.add(null);
            // The insert notice is posted to the list's message queue rather than sent from inside
            // the caller.
            fragment.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    fragment.adapter.notifyItemInserted(fragment.shownList.size() - 1);
                }
            });

            Handler handler = new Handler(fragment.context.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The placeholder is still the last element, since it was added just before
                    // this delay.
                    fragment.shownList.remove(fragment.shownList.size() - 1);
                    fragment.adapter.notifyItemRemoved(fragment.shownList.size());

                    //load data here

                    int index = fragment.shownList.size();
                    // With 45 entries and 40 shown, end is 60, so the first branch fails; 60 - 45
                    // = 15 is below 20, so entries 40 to 44 are added.
                    int end = index + 20;
                    if (end <= list.size()) {
                        for (int i = index; i < end; i++) {
                            fragment.shownList.add(list.get(i));
                            // Each new item gets the enabled flag of the first entry; list is the
                            // fragment's fileList, so fileList.get(i) is the item just added.
                            if (list.get(0).enabled) {
                                fragment.fileList.get(i).enabled = true;
                            } else {
                                fragment.fileList.get(i).enabled = false;
                            }
                        }
                        fragment.adapter.notifyDataSetChanged();
                    } else if (end - list.size() < 20) {
                        for (int i = index; i < list.size(); i++) {
                            fragment.shownList.add(list.get(i));
                            if (list.get(0).enabled) {
                                fragment.fileList.get(i).enabled = true;
                            } else {
                                fragment.fileList.get(i).enabled = false;
                            }
                        }
                        fragment.adapter.notifyDataSetChanged();
                    } else {
                        // Reached only when nothing remains to add; it returns before
                        // adapter.loading is reset.
                        Toast.makeText(fragment.context, "Loading data completed", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    fragment.adapter.loading = false;
                }
            }, 1000);
        }
    }
}
