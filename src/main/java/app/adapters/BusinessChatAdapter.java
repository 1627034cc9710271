/*
 * Shows business chat entries in a vertical list, one row per BusinessItem with its keyword and
 * update time, plus a spinner row for each null entry. The constructor attaches a scroll listener
 * to the given RecyclerView; when the last visible row comes within visibleThreshold of the end,
 * it calls loadMoreListener and sets loading to true. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in. Tapping a row
 * opens ChatActivity for that keyword.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.OnLoadMoreListener;
import app.status.users.BusinessItem;

import era.com.statusdownloader.R;
import era.com.statusdownloader.deletedMessage.ChatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BusinessChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<BusinessItem> items;
    /**
     * Written by the scroll listener on each scroll event and read only inside that listener.
     */
    public int lastVisibleItem, totalItemCount;
    /**
     * Set to true when a load is requested. This class never sets it back to false, so the next
     * request waits until a caller clears it.
     */
    public boolean loading;
    public OnLoadMoreListener loadMoreListener;
    /**
     * How close to the end, in rows, the last visible row may come before another page is
     * requested.
     */
    public int visibleThreshold = 5;
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row (type 1) and any real item is type 0.
        // onCreateViewHolder relies on exactly these two values.
        return items.get(position) == null ? 1 : 0;
    }

    public BusinessChatAdapter(Context context, List<BusinessItem> items, RecyclerView recyclerView) {
        this.items = items;
        this.context = context;


        // The list must already have a LinearLayoutManager, or a subclass of it, set before this
        // adapter is built, or this cast throws.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView1, int dx, int dy) {

                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                Log.d("TAG", "totalItemCount="+totalItemCount+"lastVisibleItem="+lastVisibleItem);

                // Example: with 20 rows and the last visible row at index 15, 20 <= 15 + 5, so a
                // load starts; at index 14 it does not. loading is set even when no listener is
                // attached.
                if (!loading&& totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    // End has been reached
                    if (loadMoreListener != null) {
                        loadMoreListener.loadMore();
                    }

                    loading = true;
                }


            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for any view type other than 0 or 1.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_users_item, parent, false);
            viewHolder = new BusinessChatHolder(view);
        } else if (viewType == 1) {
            View v2 = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false);
            viewHolder = new BusinessLoadingHolder(v2);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BusinessChatAdapter.BusinessChatHolder) {

            BusinessChatAdapter.BusinessChatHolder itemHolder = (BusinessChatAdapter.BusinessChatHolder) holder;
            BusinessItem item= items.get(position);



            String name=item.keyword;




            Date date=item.updatedOn;

            // The update time is formatted, parsed back with the same pattern, then formatted
            // again as weekday, day, short month, year and hours:minutes, which drops the seconds.
            // A failure only prints a stack trace and leaves the date view's text unchanged.
            SimpleDateFormat writeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String oldDateValue = writeFormat.format(date);



            SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                Date changedDate  = readFormat.parse(oldDateValue);
                SimpleDateFormat newFormat = new SimpleDateFormat("EEE dd-MMM yyyy HH:mm");
                String finalDate= newFormat.format(changedDate);

                itemHolder.dateView.setText(finalDate);

                Log.d("changedDate=",finalDate+"");

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


            // The name is set even when the date step failed.
            itemHolder.nameView.setText(name);




        }
        else if (holder instanceof BusinessChatAdapter.BusinessLoadingHolder)
        {
            BusinessChatAdapter.BusinessLoadingHolder loadingHolder = (BusinessChatAdapter.BusinessLoadingHolder) holder;
            loadingHolder.progressBar.setIndeterminate(true);
        }

    }
    /**
     * One chat row. The tap handler reads the item at the holder's current adapter position, so it
     * follows the row after inserts or removals.
     */
    public class BusinessChatHolder extends RecyclerView.ViewHolder {
        public TextView nameView,dateView;


        public BusinessChatHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //get item at current position
                    BusinessItem chat= getOuter().items.get(getAdapterPosition());

                    Intent intent=new Intent(context,ChatActivity.class);

                    // ChatActivity receives the keyword, the row position and the source tag
                    // "business".
                    intent.putExtra("key_words",chat.keyword);
                    intent.putExtra("position",getAdapterPosition());
                    intent.putExtra("type","business");


                    context.startActivity(intent);

                }
            });




            dateView=itemView.findViewById(R.id.date);
            nameView=itemView.findViewById(R.id.text_user_name);



        }
    }





    /**
     * Lets the inner holder reach this adapter's items list.
     */
    final BusinessChatAdapter getOuter() {
        return BusinessChatAdapter.this;
    }



    /**
     * Holds the spinner shown for a null entry.
     */
    public static class BusinessLoadingHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public BusinessLoadingHolder(View itemView) {
            super(itemView);
            progressBar=itemView.findViewById(R.id.progressBar1);
        }
    }
}
