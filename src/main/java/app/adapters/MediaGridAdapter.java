/*
 * Shows media files in a grid where each item has a checkbox and an overlay for multi-selection, a
 * spinner cell for each null entry, and the same scroll paging as the chat lists. In selection
 * mode, taps toggle FileItem.selected and push or remove the item on the shared selectedItems
 * stack. That stack decides whether the primary floating button shows and whether the select-all
 * box is ticked. The primary button opens a dialog through MediaAlertClickListener, whose OK
 * listener passes the stack to the MediaSelectionListener. Outside selection mode, a tap opens
 * ShowFileActivity for an image or video, and a long press turns selection mode back on.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import app.listeners.OnLoadMoreListener;
import app.models.FileItem;

import era.com.statusdownloader.R;
import era.com.statusdownloader.status.ShowFileActivity;

import java.util.List;
import java.util.Stack;

public class MediaGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * Set by MediaAlertClickListener each time the dialog opens; the cancel and OK listeners close
     * it.
     */
    public Dialog alertDialog;
    public Context context;
    public FloatingActionButton primaryFab,secondaryFab;
    public List<FileItem> items;
    public int lastVisibleItem, totalItemCount;
    public boolean loading;
    public OnLoadMoreListener loadMoreListener;
    public int visibleThreshold = 5;
    /**
     * Starts true. The long-press handler only ever switches it on, so turning it off is left to
     * callers.
     */
    public boolean selectionMode = true;
    /**
     * Items in the order they were selected; the OK listener passes this same object to the
     * callback.
     */
    public Stack<FileItem> selectedItems=new Stack<>();
    public final String mediaType;
    public final AppCompatCheckBox selectAllBox;
    /**
     * Number of selectable items. The select-all box is ticked when the stack reaches this size.
     */
    public final int totalCount;
    /**
     * The select-all box's own listener, detached while the adapter unticks the box.
     */
    public final CompoundButton.OnCheckedChangeListener selectionListener;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // A null entry is the spinner cell (type 1) and a real file is type 0.
        return items.get(position) == null ? 1 : 0;
    }

    public MediaGridAdapter(
            Context context,
            List<FileItem> items,
            RecyclerView recyclerView,
            String mediaType,
            FloatingActionButton primaryFab, FloatingActionButton secondaryFab, MediaSelectionListener selectionCallback
            , int totalCount
            ,AppCompatCheckBox selectAllBox
            ,CompoundButton.OnCheckedChangeListener checkedChangeListener
    ) {
        this.items = items;
        this.context = context;
        this.primaryFab=primaryFab;
        this.secondaryFab=secondaryFab;
        this.mediaType=mediaType;
        this.selectAllBox=selectAllBox;
        this.totalCount=totalCount;
        selectionListener=checkedChangeListener;


        selectedItems.clear();


        // The list must use a GridLayoutManager. The threshold below counts items rather than grid
        // rows, so with 3 columns, 5 items is less than two rows.
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView1, int dx, int dy) {



                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    Log.d("TAG", "totalItemCount="+totalItemCount+"lastVisibleItem="+lastVisibleItem);

                    // loading is never cleared here, so scrolling past the threshold requests at
                    // most one page until a caller resets it.
                    if (!loading&& totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // End has been reached
                        if (loadMoreListener != null) {
                            loadMoreListener.loadMore();
                        }

                        loading = true;
                    }




            }
        });


        // The selection callback is stored only in this click listener, not in the adapter.
        primaryFab.setOnClickListener(new MediaAlertClickListener(this,context,selectionCallback
        ));


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for any view type other than 0 or 1.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.whatsapp_single_item, parent, false);
            viewHolder = new MediaItemHolder(view);
        } else if (viewType == 1) {
            View v2 = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false);
            viewHolder = new MediaLoadingHolder(v2);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps RecyclerView from putting this holder back in its pool for reuse.
        holder.setIsRecyclable(false);





        if (holder instanceof MediaItemHolder) {

            MediaItemHolder itemHolder = (MediaItemHolder) holder;



            FileItem item= items.get(position);

            // hide unnecessary views
            itemHolder.playIcon.setVisibility(View.GONE);

            //make other views visible
            itemHolder.selectedOverlay.setVisibility(View.VISIBLE);




            // Selected items get the image_unselected overlay colour and a ticked box; others get
            // a transparent overlay and an empty box. The click handler repeats this, so a tap
            // updates the cell without a rebind.
            if(item.selected)
            {
                itemHolder.selectedOverlay.setBackgroundColor(ContextCompat.getColor(context, R.color.image_unselected));
                itemHolder.checkBox.setChecked(true);
            }
            else
            {
                itemHolder.selectedOverlay.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                itemHolder.checkBox.setChecked(false);
            }


            // show the checkbox only for enabled items
            if(item.enabled)
            {
                itemHolder.checkBox.setVisibility(View.VISIBLE);

            }
            else {
                itemHolder.checkBox.setVisibility(View.GONE);
            }


            // hide both fab buttons when not in selection mode
            if(!selectionMode)
            {

                // Runs on every item bind while selection mode is off, so both buttons stay hidden
                // however often the grid is rebound.
                primaryFab.hide();
                secondaryFab.hide();

            }


            // Only the five listed extensions get a type icon and a name. Any other path is drawn
            // as a thumbnail with no name, and a null path sets neither.
            String name=null;


            // pick a type icon by file extension, otherwise load the file itself as thumbnail
            if(item.path!=null) {
                // contains matches anywhere in the path and the first match wins, so a path
                // holding both ".mp3" and ".pdf" gets the mp3 icon.
                if (item.path.contains(".mp3")) {

                    Glide.with(context).load(context.getDrawable(R.drawable.mp_three)).into(itemHolder.typeIcon);

                    name=item.name;
                    // A null name returns before the text is set, so the name view is left unset.
                    if (name == null)
                        return;

                } else if (item.path.contains(".apk")) {

                    Glide.with(context).load(context.getDrawable(R.drawable.apk)).into(itemHolder.typeIcon);

                    name=item.name;
                    if (name == null)
                        return;

                } else if (item.path.contains(".pdf")) {

                    Glide.with(context).load(context.getDrawable(R.drawable.pdf_img)).into(itemHolder.typeIcon);

                    name=item.name;
                    if (name == null)
                        return;

                } else if (item.path.contains(".amr")) {

                    Glide.with(context).load(context.getDrawable(R.drawable.amr)).into(itemHolder.typeIcon);

                    name=item.name;
                    if (name == null)
                        return;

                } else if (item.path.contains(".opus")) {
                    Glide.with(context).load(context.getDrawable(R.drawable.opus_img)).into(itemHolder.typeIcon);

                    name=item.name;
                    if (name == null)
                        return;

                }
                else
                {
                    // Glide loads the file itself as the thumbnail, and the return skips the name,
                    // so these cells show no text.
                    Glide.with(context).load(item.path).into(itemHolder.thumbnail);
                    return;
                }
                itemHolder.nameView.setText(name);
            }




        }
        else if (holder instanceof MediaLoadingHolder)
        {
            MediaLoadingHolder loadingHolder = (MediaLoadingHolder) holder;
            loadingHolder.progressBar.setIndeterminate(true);
        }
    }
    /**
     * One file cell. Its click and long-click handlers are set once here and read the item at the
     * holder's current adapter position.
     */
    public class MediaItemHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail,selectedOverlay;
        public TextView nameView;
        public AppCompatCheckBox checkBox;
        public ImageView playIcon;
        public CircleImageView typeIcon;


        public MediaItemHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap while the grid is being rebound has no position yet.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    FileItem item= getOuter().items.get(getAdapterPosition());


                    if(selectionMode)
                    {
                        Log.d("notification_id",""+item.path.toString());

                        // toggle the item's selection and update the stack
                        if (item.selected)
                        {
                            item.selected=false;


                            //if only one item selected remove all items in stack
                            if(selectedItems.size()==1)
                            {

                                selectedItems.removeAllElements();

                            }
                            //else remove only selected item
                            else if(selectedItems.size()>1)
                            {

                                // removeElement drops the first entry that equals the item,
                                // compared with FileItem's equals.
                                selectedItems.removeElement(item);

                                Log.d("removedValue",item.path.toString() + "");

                            }

                        }
                        else
                        {
                            Log.d("addedValue",""+item.path);
                            Log.d("addedPosition",""+item.position);
                            // The stack never checks for duplicates; the selected flag ensures an
                            // item is pushed only while it is unselected.
                            selectedItems.push(item);
                            item.selected=true;


                        }




                        if(item.selected)
                        {
                            selectedOverlay.setBackgroundColor(ContextCompat.getColor(getOuter().context, R.color.image_unselected));

                            checkBox.setChecked(true);

                        }
                        else
                        {
                            selectedOverlay.setBackgroundColor(ContextCompat.getColor(getOuter().context, R.color.transparent));
                            checkBox.setChecked(false);
                        }


                        // The confirm button is visible only while at least one item is selected.
                        if(selectedItems.size()>0) {
                            primaryFab.show();
                        }
                        else
                        {
                            primaryFab.hide();
                        }

                        Log.d("listItem", selectedItems.size() > 0 ?""+selectedItems.size():"listItemEmpty");

                        // all items selected: check the select-all box
                        if(selectedItems.size()== getOuter().totalCount)
                        {
                            // The listener stays attached here, so it fires if the box changes
                            // state. Example: with totalCount 4, selecting the fourth item makes
                            // the size 4 and ticks the box; deselecting one drops it to 3 and
                            // unticks it below.
                            if(selectAllBox!=null)
                                selectAllBox.setChecked(true);
                        }
                        //else all items are not selected
                        else {

                            // uncheck the select-all box without firing its listener
                            if(selectAllBox!=null && selectionListener!=null)
                            {

                                // Detaching first keeps selectionListener from running for this
                                // change made in code; it is reattached right after.
                                selectAllBox.setOnCheckedChangeListener(null);
                                selectAllBox.setChecked(false);
                                selectAllBox.setOnCheckedChangeListener(selectionListener);

                            }
                        }

                    }


                    else {

                        Log.d("typeVal",mediaType+"");
                        // Any mediaType other than "image" or "video" makes a tap outside
                        // selection mode do nothing.
                        if(mediaType.equals("image")) {
                            Intent intent = new Intent(context, ShowFileActivity.class);
                            intent.putExtra("type", "image");
                            intent.putExtra("imagePath", item.path);

                            context.startActivity(intent);
                        }
                        else if(mediaType.equals("video"))
                        {
                            Intent intent = new Intent(context, ShowFileActivity.class);
                            intent.putExtra("type", "video");
                            intent.putExtra("videoPath", item.path);
                            context.startActivity(intent);

                        }

                    }



                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Enables every item so all checkboxes appear, switches selection mode on and
                    // rebinds the whole grid. Returning true consumes the long press, so no click
                    // follows it.
                    if(!selectionMode) {

                        for(int i=0;i<items.size();i++)
                        items.get(i).enabled=true;
                        selectionMode = true;
                        notifyDataSetChanged();
                        Log.d("longPressed","longPressed");
                    }
                    return true;
                }
            });



            thumbnail=itemView.findViewById(R.id.image_view);
            nameView=itemView.findViewById(R.id.image_name);
            checkBox=itemView.findViewById(R.id.checkbox);
            playIcon=itemView.findViewById(R.id.play_icon);
            selectedOverlay=itemView.findViewById(R.id.image_selected);
            typeIcon=itemView.findViewById(R.id.image_circle);
        }
    }



    /**
     * Gives the inner holder access to this adapter's items and context.
     */
    final MediaGridAdapter getOuter() {
        return MediaGridAdapter.this;
    }



    /**
     * Holds the spinner shown for a null entry.
     */
    public static class MediaLoadingHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public MediaLoadingHolder(View itemView) {
            super(itemView);
            progressBar=itemView.findViewById(R.id.progressBar1);
        }
    }



    /**
     * Receives the adapter's selectedItems stack when the user taps OK in the dialog.
     */
    public interface  MediaSelectionListener
    {
        void onSelectionDone(Stack<FileItem> selectedItems);
    }
}
