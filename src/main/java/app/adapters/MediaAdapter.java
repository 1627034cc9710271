/*
 * Shows media entries in a RecyclerView. A null entry in the list becomes a progress-bar row, and
 * every other entry becomes a thumbnail row loaded with Glide. The constructor adds a scroll
 * listener that calls listener.loadMore() once the last visible row comes within visibleThreshold
 * of the end, then sets loading so the request is not repeated. Tapping a thumbnail opens
 * ShowFileActivity with type and path extras. These are chosen from mediaType and, for "saved",
 * from the extension in the entry's title.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.listeners.OnLoadMoreListener;
import app.models.TitlePathPair;
import era.com.statusdownloader.R;
import era.com.statusdownloader.status.ShowFileActivity;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        //Content type
        int VIEW_TYPE_ITEM = 0;
        /**
         * getItemViewType returns VIEW_TYPE_LOADING for a null entry and VIEW_TYPE_ITEM otherwise,
         * and onCreateViewHolder inflates a different layout for each.
         */
        int VIEW_TYPE_LOADING = 1;

        //Other variables
        public int lastVisibleItem , totalItemCount;
        /**
         * With 30 items and the last visible position at 25, 30 <= 25 + 5 holds and a load is
         * requested; at position 24, 30 <= 29 fails and nothing happens.
         */
        public int visibleThreshold = 5;
        /**
         * Set to true right after a load is requested so that further scrolls request nothing;
         * nothing in this class sets it back to false.
         */
        public boolean loading;
        /**
         * May be null: the scroll check then still sets loading to true without calling anything.
         */
        public OnLoadMoreListener listener;

        public Context context;
        public List<TitlePathPair> items;
        public String mediaType;

        public class ItemHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            public ImageView playIcon;

            public ItemHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("typeVal", mediaType + "");
                        // getAdapterPosition gives the row's current index, so the entry read
                        // matches the list as it stands when the click happens.
                        TitlePathPair pair = items.get(getAdapterPosition());
                        Intent intent = null;
                        // mediaType chooses the target. "image" and "video" pass the path under
                        // imagePath or videoPath, "saved" also sets from_saved and chooses by
                        // extension, and any other value starts nothing.
                        if (mediaType.equals("image")) {
                            intent = new Intent(context, ShowFileActivity.class);
                            intent.putExtra("type", "image");
                            intent.putExtra("imagePath", pair.path);
                        } else if (mediaType.equals("video")) {
                            intent = new Intent(context, ShowFileActivity.class);
                            intent.putExtra("type", "video");
                            intent.putExtra("videoPath", pair.path);
                        } else if (mediaType.equals("saved")) {
                            intent = new Intent(context, ShowFileActivity.class);
                            intent.putExtra("from_saved", "true");
                            // Extensions are matched with contains, checking for images first.
                            // "a.png" opens as an image, "b.mp4" opens as a video, and a title
                            // with neither, such as "c.txt", returns without starting an activity.
                            if (pair.title.contains(".jpg") || pair.title.contains(".png")) {
                                intent.putExtra("type", "image");
                                intent.putExtra("imagePath", pair.path);
                            } else if (pair.title.contains(".mp4")) {
                                intent.putExtra("type", "video");
                                intent.putExtra("videoPath", pair.path);
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                        context.startActivity(intent);
                    }
                });
                image = itemView.findViewById(R.id.image_view);
                TextView title = itemView.findViewById(R.id.image_name);
                playIcon = itemView.findViewById(R.id.play_icon);
            }
        }

        public static class LoadingHolder extends RecyclerView.ViewHolder {
            public ProgressBar progressBar;

            public LoadingHolder(View view) {
                super(view);
                progressBar  = view.findViewById(R.id.progressBar1);
            }
        }

        public MediaAdapter(Context context, List<TitlePathPair> items, RecyclerView listView, String mediaType) {
            this.items = items;
            this.context = context;
            this.mediaType = mediaType;
            // The recycler view must already have a LinearLayoutManager, or this cast throws
            // ClassCastException.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
            listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    Log.d("TAG", "totalItemCount="+totalItemCount+"lastVisibleItem="+lastVisibleItem);
                    // Requests a load when the item count is within visibleThreshold of the last
                    // visible position and no load is pending.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (listener != null)
                            listener.loadMore();
                        loading = true;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A null entry in items marks the loading row.
            return items.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType ==  VIEW_TYPE_ITEM) {
                View view = LayoutInflater.from(context).inflate(R.layout.whatsapp_single_item, parent, false);
                return new ItemHolder(view);
            } else if (viewType == VIEW_TYPE_LOADING) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false);
                return new LoadingHolder(view);
            }
            // Not reached for this adapter's rows, since getItemViewType only returns the two
            // types above.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ItemHolder) {
                ItemHolder view = (ItemHolder) holder;
                TitlePathPair item = items.get(position);
                // A row whose path is null skips loading, so its image and play icon stay as the
                // recycled holder last left them.
                if (item.path != null) {
                    Glide.with(context).load(item.path).into(view.image);
                    // Only ".mp4" in the title shows the play icon; every other row hides it with
                    // GONE.
                    boolean isVideo = item.title.contains(".mp4");
                    view.playIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
                }
            } else if (holder instanceof LoadingHolder) {
                LoadingHolder loadingHolder = (LoadingHolder) holder;
                loadingHolder.progressBar.setIndeterminate(true);
            }
        }

}
