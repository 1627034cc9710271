/*
 * Shows a list of label/value pairs as chat rows, with the value read as a timestamp and
 * reformatted for display, and asks a listener for more rows as scrolling nears the end. A null
 * list entry stands for a loading row: getItemViewType maps it to type 1, onCreateViewHolder gives
 * it a spinner holder, and binding only sets the spinner to indeterminate. The scroll listener set
 * up in the constructor and the loading flag together make loadMore fire once and then wait until
 * loading is cleared. Tapping a chat row copies its label to the clipboard.
 */
package app.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.OnLoadMoreListener;
import app.models.LabelValuePair;

import era.com.statusdownloader.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    /**
     * Set to true here right after loadMore is requested; nothing in this class sets it back to
     * false, so it must be cleared from outside before loadMore can fire again.
     */
    public boolean loading;


    public int lastVisibleItem, totalItemCount;


    public int visibleThreshold = 5;

    public OnLoadMoreListener loadMoreListener;

    public List<LabelValuePair> items;

    /**
     * The RecyclerView must already have a LinearLayoutManager set, or the cast below fails; a
     * null manager passes the cast but fails on the first scroll.
     */
    public ChatAdapter(Context context, List<LabelValuePair> mitems, RecyclerView recyclerView) {
        this.items = mitems;
        this.context = context;        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();

        // OnScrollListenerobserve la scroll la parte dei RecyclerView
        recyclerView
                .addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        Log.d("TAG", "totalItemCount="+totalItemCount+"lastVisibleItem="+lastVisibleItem);

                        // Example: with 20 items and row 15 the last visible, 15 + 5 = 20 and 20
                        // <= 20, so loadMore runs; with row 14 last visible, 20 > 19 and nothing
                        // happens. Loading is set to true even when no listener is attached.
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
        if (viewType == 0) {
            View v = LayoutInflater.from(context).inflate(R.layout.chat_item, parent, false);
            vh = new ChatItemHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false);
            vh = new ChatLoadingHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChatItemHolder) {

            final  ChatItemHolder  cust = (ChatItemHolder ) holder;
            // p is non-null here, since only non-null entries get type 0 and so a ChatItemHolder.
            LabelValuePair p= items.get(position);
            String nm=p.label;
            String dateVal=p.value;
            Log.d("dateVal",""+dateVal);

            // The stored value must be year-month-day, then 24-hour time with seconds. It is shown
            // again as weekday, day, short month name, year and hours:minutes, so the seconds are
            // dropped.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {

                // A null value, or text that does not start with that pattern, throws here and
                // ends in the catch block.
                Date date = format.parse(dateVal);
                // This constructor uses the default locale implicitly, so weekday and month names
                // follow the device language.
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd-MMM yyyy HH:mm");
                String changedDate = dateFormat.format(date);
                cust.date.setText( changedDate);
                Log.d("changedDate=",""+changedDate);

            } catch (Exception e) {
                e.printStackTrace();
                // A value that cannot be parsed is shown as stored, not a recycled row's date.
                cust.date.setText(dateVal);
            }


            cust.userName.setText(nm);

        }
        else if (holder instanceof ChatLoadingHolder) {
            ChatLoadingHolder  carLoad = (ChatLoadingHolder ) holder;
            carLoad.progressBar.setIndeterminate(true);
        }
    }



    public static class ChatLoadingHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public ChatLoadingHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }


    /**
     * Inner, not static, so its click handler can reach the adapter's items and context. The
     * position is read with getAdapterPosition at click time, so the handler follows rows that
     * moved after binding.
     */
    public class ChatItemHolder extends RecyclerView.ViewHolder {
        public TextView userName,date;
        public ChatItemHolder(View itemView) {
            super(itemView);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    LabelValuePair mlabelValuePair=items.get(getAdapterPosition());

                    String textToCopy = mlabelValuePair.label;
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The app name is only the clip's label; the copied text is the pair's label
                    // field, not its date value.
                    ClipData clip = ClipData.newPlainText(context.getResources().getString(R.string.app_name), textToCopy);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Message copied to clipboard.", Toast.LENGTH_SHORT).show();

                }
            });
            date=itemView.findViewById(R.id.date);
            userName=itemView.findViewById(R.id.text_user_name);

        }
    }
}
