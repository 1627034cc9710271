/*
 * Lists chat entries as one row per WhatsAppItem, showing its keyword and update time, with a
 * spinner row wherever the list holds null. A scroll listener, attached in the constructor,
 * requests the next page through loadMoreListener once the last visible row is within
 * visibleThreshold of the end, then sets loading so no further request is made. Binding fills the
 * row's name and date, and a tap starts ChatActivity with the keyword, the position and the tag
 * "whats_app".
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
import app.status.users.WhatsAppItem;

import era.com.statusdownloader.R;
import era.com.statusdownloader.deletedMessage.ChatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WhatsAppChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<WhatsAppItem> items;
    /**
     * Updated by the scroll listener on each scroll event and used only by that listener.
     */
    public int lastVisibleItem, totalItemCount;
    /**
     * Turned on after a page is requested and never turned off in this class, so callers must
     * reset it before another request can happen.
     */
    public boolean loading;
    public OnLoadMoreListener loadMoreListener;
    public int visibleThreshold = 5;
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Null means the spinner row (type 1); any real item is type 0, matching the two branches
        // in onCreateViewHolder.
        return items.get(position) == null ? 1 : 0;
    }

    public WhatsAppChatAdapter(Context context, List<WhatsAppItem> items, RecyclerView recyclerView) {
        this.items = items;
        this.context = context;

        // The cast needs a LinearLayoutManager, or a subclass of it, already set on the list.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView1, int dx, int dy) {

                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                Log.d("TAG", "totalItemCount="+totalItemCount+"lastVisibleItem="+lastVisibleItem);

                // Example: with 30 rows and the last visible row at index 25, 30 <= 25 + 5
                // triggers a load; at index 24 it does not. loading is set even without a
                // listener.
                if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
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
            viewHolder = new WhatsAppChatHolder(view);
        } else if (viewType == 1) {
            View v2 = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false);
            viewHolder = new WhatsAppLoadingHolder(v2);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WhatsAppChatHolder) {

            WhatsAppChatHolder itemHolder = (WhatsAppChatHolder) holder;
            WhatsAppItem item= items.get(position);



            String name=item.keyword;




            Date date=item.updatedOn;

            // The date is written out, read back with the same pattern, and rewritten as weekday,
            // day, short month, year and hours:minutes, without seconds. If anything fails, a
            // stack trace is printed and the date view keeps its old text.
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
        else if (holder instanceof WhatsAppLoadingHolder)
        {
            WhatsAppLoadingHolder loadingHolder = (WhatsAppLoadingHolder) holder;
            loadingHolder.progressBar.setIndeterminate(true);
        }
    }
    /**
     * One chat row. Each tap looks up the item at the holder's current adapter position.
     */
    public class WhatsAppChatHolder extends RecyclerView.ViewHolder {
        public TextView nameView,dateView;


        public WhatsAppChatHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //get item at current position
                    WhatsAppItem chat= getOuter().items.get(getAdapterPosition());

                    Intent intent=new Intent(context,ChatActivity.class);

                    // Same extras as the business list, except that the source tag is "whats_app".
                    intent.putExtra("key_words",chat.keyword);
                    intent.putExtra("position",getAdapterPosition());
                    intent.putExtra("type","whats_app");


                    context.startActivity(intent);

                }
            });




            dateView=itemView.findViewById(R.id.date);
            nameView=itemView.findViewById(R.id.text_user_name);



        }
    }





    /**
     * Lets the inner holder reach the outer adapter's items.
     */
    final WhatsAppChatAdapter getOuter() {
        return WhatsAppChatAdapter.this;
    }



    /**
     * Holds the spinner for a null entry.
     */
    public static class WhatsAppLoadingHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public WhatsAppLoadingHolder(View itemView) {
            super(itemView);
            progressBar=itemView.findViewById(R.id.progressBar1);
        }
    }
}
