/*
 * Lists folders with a display name and a size, and on tap opens the chosen folder's contents on
 * the second page of the cleaner screen's pager. Scroll paging works through a scroll listener
 * that asks loadMoreListener for more when the last visible row is within visibleThreshold of the
 * end. It then sets loading so it does not ask again until that flag is cleared elsewhere. A null
 * entry is a loading row with a spinner. Raw folder names are shortened the same way for the row
 * text and for the action-bar title set on tap.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cleaner.folders.CleanDataFragment;
import app.listeners.OnLoadMoreListener;
import app.models.FolderItem;

import era.com.statusdownloader.R;
import era.com.statusdownloader.whatsAppCleaner.CleanerMainActivity;

import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    /**
     * Gate for loadMore: it is set to true after each request, and nothing in this class clears
     * it.
     */
    public boolean loading;


    public int lastVisibleItem, totalItemCount;


    /**
     * How close to the last row, counted in rows, the last visible row may get before more rows
     * are requested.
     */
    public int visibleThreshold = 5;

    public OnLoadMoreListener loadMoreListener;

    public List<FolderItem> items;
    /**
     * Supplies the action bar, pager adapter and view pager that the click handler uses; it must
     * be non-null before any row is tapped.
     */
    public CleanerMainActivity activity;

    public FolderAdapter(Context context, List<FolderItem> mitems, RecyclerView recyclerView,CleanerMainActivity activity) {
        this.items = mitems;
        this.context = context;
        this.activity = activity;

        // Needs a LinearLayoutManager already set on recyclerView. The listener below reads this
        // manager on every scroll.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();

        // OnScrollListenerobserve la scroll la parte dei RecyclerView
        recyclerView
                .addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        Log.d("TAG", "totalItemCount="+totalItemCount+"lastVisibleItem="+lastVisibleItem);

                        // Example: with 12 folders and row 7 the last visible, 7 + 5 = 12, so
                        // loadMore runs; with row 6, the sum is 11 and it does not.
                        if (!loading

                                && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                            if (loadMoreListener != null) {
                                loadMoreListener.loadMore();
                            }
                            loading = true;
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                             int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Type 0 is a folder row and type 1 the spinner row. Any other value would leave vh null,
        // but getItemViewType returns only these two.
        if (viewType == 0) {
            View v = LayoutInflater.from(context).inflate(R.layout.cleaner_folder_item, parent, false);
            vh = new FolderItemHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false);
            vh = new FolderLoadingHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FolderItemHolder) {

            final FolderItemHolder  cust = (FolderItemHolder ) holder;
            // p is non-null here, because null entries are given type 1 and so a
            // FolderLoadingHolder.
            FolderItem p= items.get(position);
            String nm=p.name;
            String sizeVal=p.size;

            // The exact voice-notes name must be tested before the general prefix rule, or it
            // would only lose the prefix and read "Voice Notes". Examples: "WhatsApp Business
            // Images" becomes "Images", a name containing ".Statuses" becomes "Statuses", and
            // anything else is shown unchanged. The prefix is removed wherever it occurs in the
            // name.
            if (nm != null) {
                if (!nm.isEmpty() && nm.equals("WhatsApp Business Voice Notes")) {
                    nm = "Voice Files";
                    cust.name.setText(nm);
                } else if (!nm.isEmpty() && nm.contains("WhatsApp Business ")) {
                    nm = nm.replace("WhatsApp Business ", "");
                    cust.name.setText(nm);
                } else if (nm.contains(".Statuses")) {
                    nm = "Statuses";
                    cust.name.setText(nm);
                } else cust.name.setText(nm);
            }
            if (sizeVal != null) {
                cust.size.setText(sizeVal);
            }

        }
        else if (holder instanceof FolderLoadingHolder) {
            FolderLoadingHolder  carLoad = (FolderLoadingHolder ) holder;
            carLoad.progressBar.setIndeterminate(true);
        }
    }



    /**
     * Static because the spinner row needs nothing from the adapter.
     */
    public static class FolderLoadingHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public FolderLoadingHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }


    /**
     * Inner, so the click handler can read items and activity. The tapped entry is looked up by
     * getAdapterPosition at click time, not by the position it was bound at.
     */
    public class FolderItemHolder extends RecyclerView.ViewHolder {
        public TextView name,size;
        public FolderItemHolder(View itemView) {
            super(itemView);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    FolderItem mFolderItem=items.get(getAdapterPosition());

                    // The same name mapping as in binding is repeated here and must be kept in
                    // step with it. The name is passed on only when activity.getSupportActionBar() is non-null.
                    if (activity.getSupportActionBar() != null) {
                        String nm = mFolderItem.name;
                        if (nm != null) {
                            if (!nm.isEmpty() && nm.equals("WhatsApp Business Voice Notes")) {
                                nm = "Voice Files";
                                activity.getSupportActionBar().setTitle(nm);
                            } else if (!nm.isEmpty() && nm.contains("WhatsApp Business ")) {
                                nm = nm.replace("WhatsApp Business ", "");
                                activity.getSupportActionBar().setTitle(nm);
                            } else if (nm.contains(".Statuses")) {
                                nm = "Statuses";
                                activity.getSupportActionBar().setTitle(nm);
                            } else activity.getSupportActionBar().setTitle(nm);
                        }
                    }
                    // the second page of the pager lists the files of the chosen folder
                    CleanDataFragment f1= (CleanDataFragment) activity.pagerAdapter.fragments.get(1);
                    // The slot at index 1 is cast to CleanDataFragment, so it must hold one. If
                    // the slot is null, no path is loaded, but the pager still switches below.
                    if (f1 != null) {
                        f1.loadPath(""+mFolderItem.path);
                    }

                    // Runs after loadPath, so page 1 is shown with the new path already handed to
                    // its fragment.
                    activity.viewPager.setCurrentItem(1);
                }
            });
            name=itemView.findViewById(R.id.text_name);
            size=itemView.findViewById(R.id.text_size);

        }
    }
}
