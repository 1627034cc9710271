/*
 * Lists one kind of WhatsApp or WhatsApp Business media in a two-column grid and deletes the files
 * the user selects. newInstance stores the source and type as arguments, onCreate reads them, and
 * onCreateView inflates the layout and posts a scan of the matching folder to the main looper. The
 * scan fills mediaItems and passes it to setupAdapter, which copies a first page into visibleItems
 * and wires LoadMoreHandler to append further pages. visibleItems therefore stays an in-order
 * prefix of mediaItems, and the deletion callback relies on this when it removes the same index
 * from both lists.
 */
package app.cleaner.folders;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapters.MediaGridAdapter;
import app.models.FileItem;

import era.com.statusdownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class MediaFragment extends Fragment {

    public MediaFragment() {
    }
    /**
     * Read from argument "param1"; only "WhatsApp" and "WhatsAppBusiness" lead to a folder scan.
     */
    public String sourceApp;
    public String mediaType;
    /**
     * Taken from the inflated view in onCreateView, so it is null before that; setupAdapter and
     * the toasts depend on it.
     */
    public Context context;
    public CardView emptyView;
    public RecyclerView recyclerView;
    public MediaGridAdapter adapter;
    public FloatingActionButton deleteButton;
    public FloatingActionButton closeButton;
    /**
     * Every matching file the scan found, in listing order; it is also the full list
     * LoadMoreHandler pages from.
     */
    public List<FileItem> mediaItems;
    /**
     * Rows the adapter shows: a prefix of mediaItems, plus a trailing null while a page is
     * loading.
     */
    public List<FileItem> visibleItems;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null, the scan matches no branch, and the empty view
        // is shown.
        if (this.getArguments() != null) {
            this.sourceApp = this.getArguments().getString("param1");
            this.mediaType = this.getArguments().getString("param2");
        }
    }

    /**
     * Needs onCreateView to have run first, since it uses visibleItems, recyclerView and both
     * buttons; each call builds a new adapter.
     */
    public void setupAdapter(List<FileItem> items, String type) {
        visibleItems.clear();
        // First page shows at most 20 items; the rest are appended on scroll
        if (items.size() > 20) {
            // Example: 45 items put indices 0 to 19 here and leave 20 to 44 for later pages.
            int i = 0;
            while (i < 20) {
                visibleItems.add(items.get(i));
                i++;
            }
        } else if (items.size() >= 1 && items.size() <= 20) {
            for (int i = 0; i < items.size(); i++) {
                visibleItems.add(items.get(i));
            }
        }
        // The adapter calls the listener below when a selection is finished; it removes the chosen
        // rows and deletes their files.
        adapter = new MediaGridAdapter(context, visibleItems,recyclerView, type,deleteButton,closeButton, new MediaGridAdapter.MediaSelectionListener() {
            @Override
            public void onSelectionDone(Stack<FileItem> selection) {
                Log.d("sizeListener", selection.size()+"");
                // An empty selection changes neither the lists nor the files.
                if (selection.size() > 0) {
                    try {
                        // Drop selected entries from both lists, walking backwards so indices stay valid.
                        // The loading row (null) is skipped, and an item whose file cannot be deleted stays.
                        int itemsSize = visibleItems.size();
                        for (int i = itemsSize-1; i>= 0; i--) {
                            FileItem item = visibleItems.get(i);
                            if (item != null && item.selected && (new File(item.path).delete() || !new File(item.path).exists())) {
                                // Removing index i from mediaItems hits the same item, because
                                // visibleItems matches mediaItems position by position up to its
                                // own length.
                                mediaItems.remove(i);
                                visibleItems.remove(i);
                                adapter.notifyItemRemoved(i);
                                adapter.notifyItemRangeChanged(i,visibleItems.size());
                            }
                        }
                        deleteButton.hide();
                        String[] selectionStrings = new String[selection.size()];
                        // A second pass collects each selected path for the scanner and deletes
                        // any selected file that still exists.
                        for (int i = 0; i < selection.size(); i++) {
                            selectionStrings[i]=selection.get(i).path;
                            Log.d("name",selection.get(i).path+"");
                            File fdelete = new File(selection.get(i).path);
                            if (fdelete.exists()) {
                                fdelete.delete();
                            }
                        }
                        if(selectionStrings.length>0){
                            // A single ScanCompleteListener instance serves every path, so its
                            // reported flag covers the whole batch.
                            MediaScannerConnection.scanFile(context, selectionStrings, null, new ScanCompleteListener(MediaFragment.this));
                        }
                        // Clears the selection stack so the next selection starts empty.
                        selection.removeAllElements();
                        adapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        },mediaItems.size(),null,null);
        recyclerView.setAdapter(adapter);
        // The handler keeps the full list while the adapter sees only visibleItems; every call in
        // this class passes mediaItems as that list.
        adapter.loadMoreListener = new LoadMoreHandler(this,items);
    }

    /**
     * The arguments go into a Bundle so that onCreate can read them back, including after the
     * fragment is recreated.
     */
    public static MediaFragment newInstance(String param1, String param2) {
        MediaFragment fragment = new MediaFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_whats_app_cleaner, container, false);
        // The context comes from the inflated view, so it is available only from this point on.
        context = view.getContext();
        emptyView = view.findViewById(R.id.container_no_data);
        recyclerView = view.findViewById(R.id.recycler_view);
        deleteButton = view.findViewById(R.id.delete_float);
        closeButton = view.findViewById(R.id.close_float);
        // New lists for each view, so recreating the view scans the folder again from scratch.
        mediaItems = new ArrayList<>();
        visibleItems = new ArrayList<>();
        mediaItems.clear();
        visibleItems.clear();
        // Two columns, orientation 1 (vertical), not reversed.
        GridLayoutManager manager = new GridLayoutManager(context, 2, 1, false);
        recyclerView.setLayoutManager(manager);


        // Posted to the main looper, so the scan runs on the main thread after onCreateView has returned the
        // view.
        new Handler(view.getContext().getMainLooper()).post(new Runnable() {
            public void run() {
                // Any source or type not matched below collects nothing, and the size check at the
                // end then shows the empty view.
                if (sourceApp != null && sourceApp.equals("WhatsApp")) {
                    if (mediaType != null && mediaType.equals("Images")) {
                        // The folder path is built under the external storage root.
                        File whatsAppDirectory = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/WhatsApp Images");
                        if (whatsAppDirectory.isDirectory()) {
                            File[] files = whatsAppDirectory.listFiles();
                            // listFiles returns null when the folder cannot be listed; in that
                            // case nothing is added.
                            if(files!=null) {
                                int k = 0;
                                if (files.length > 0) {
                                    // Hidden as soon as the folder has any entry, even if no entry
                                    // passes the filter; the final size check shows the view again
                                    // in that case.
                                    emptyView.setVisibility(View.GONE);
                                    for (int i = 0; i < files.length; i++) {
                                        // Example: photo.jpg of 2 KB passes, a zero-byte x.png
                                        // fails, and a.jpg.bak passes because contains matches
                                        // anywhere in the name.
                                        if (files[i].length() > 1 && (files[i].getName().contains(".jpg") || files[i].getName().contains(".png"))) {
                                            // k counts only accepted files, so it equals the
                                            // item's index in mediaItems; for a.jpg, notes.txt and
                                            // b.png it gives 0 and 1.
                                            mediaItems.add(new FileItem(files[i].getAbsolutePath(), k++));
                                        }
                                    }
                                    // Called even when no file passed the filter, which gives an
                                    // adapter with no rows.
                                    setupAdapter(mediaItems, "image");
                                } else
                                    emptyView.setVisibility(View.VISIBLE);
                            }
                            // Logged whenever the folder exists, including when listFiles returned
                            // null.
                            Log.d("PathExists", "PathExists");
                        } else {
                            Log.d("PathNotExists", "PathNotExists");
                        }
                    } else if (mediaType != null && mediaType.equals("Videos")) {
                        File whatsAppDirectory = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/WhatsApp Video");
                        if (whatsAppDirectory.isDirectory()) {
                            File[] files = whatsAppDirectory.listFiles();
                            if(files!=null) {
                                int k = 0;
                                if (files.length > 0) {
                                    emptyView.setVisibility(View.GONE);
                                    for (int i = 0; i < files.length; i++) {
                                        // Videos keep only names containing .mp4 whose files are
                                        // longer than one byte.
                                        if (files[i].length() > 1 && files[i].getName().contains(".mp4")) {
                                            mediaItems.add(new FileItem(files[i].getAbsolutePath(), k++));
                                        }
                                    }

                                    // The type "video" is passed only here and in the Business
                                    // video branch; the sticker branches use "image".
                                    setupAdapter(mediaItems, "video");
                                } else
                                    emptyView.setVisibility(View.VISIBLE);
                            }

                            Log.d("PathExists", "PathExists");

                        } else {
                            Log.d("PathNotExists", "PathNotExists");
                        }
                    } else if (mediaType != null && mediaType.equals("Stickers")) {
                        File whatsAppDirectory = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/WhatsApp Stickers");
                        if (whatsAppDirectory.isDirectory()) {
                            File[] files = whatsAppDirectory.listFiles();
                            if(files!=null) {
                                int k = 0;
                                if (files.length > 0) {
                                    emptyView.setVisibility(View.GONE);
                                    for (int i = 0; i < files.length; i++) {
                                        // Stickers keep only names containing .webp whose files
                                        // are longer than one byte.
                                        if (files[i].length() > 1 && files[i].getName().contains(".webp")) {
                                            mediaItems.add(new FileItem(files[i].getAbsolutePath(),k++));
                                        }
                                    }

                                    setupAdapter(mediaItems, "image");
                                } else
                                    emptyView.setVisibility(View.VISIBLE);
                            }

                            Log.d("PathExists", "PathExists");

                        } else {
                            Log.d("PathNotExists", "PathNotExists");
                        }
                    }
                } else if (sourceApp != null && sourceApp.equals("WhatsAppBusiness")) {

                    if (mediaType != null && mediaType.equals("Images")) {
                        // Unlike the other folders, this path is a fixed string rather than one
                        // built from the external storage root.
                        File whatsAppDirectory = new File("storage/emulated/0/WhatsApp Business/Media/WhatsApp Business Images");
                        if (whatsAppDirectory.isDirectory()) {
                            File[] files = whatsAppDirectory.listFiles();
                            if(files!=null) {
                                int k = 0;
                                if (files.length > 0) {
                                    emptyView.setVisibility(View.GONE);
                                    for (int i = 0; i < files.length; i++) {
                                        // The Business branches apply no size check, so an empty
                                        // file with a matching name is still listed.
                                        if (files[i].getName().contains(".jpg") || files[i].getName().contains(".png")) {
                                            mediaItems.add(new FileItem(files[i].getAbsolutePath(), k++));
                                        }
                                    }
                                    setupAdapter(mediaItems, "image");
                                } else
                                    emptyView.setVisibility(View.VISIBLE);
                            }
                            Log.d("PathExists", "PathExists");
                        } else {
                            Log.d("PathNotExists", "PathNotExists");
                        }
                    } else if (mediaType != null && mediaType.equals("Videos")) {
                        File whatsAppDirectory = new File(Environment.getExternalStorageDirectory(), "WhatsApp Business/Media/WhatsApp Business Video");
                        if (whatsAppDirectory.isDirectory()) {
                            File[] files = whatsAppDirectory.listFiles();
                            if(files!=null) {
                                int k = 0;
                                if (files.length > 0) {
                                    emptyView.setVisibility(View.GONE);
                                    for (int i = 0; i < files.length; i++) {
                                        if (files[i].getName().contains(".mp4")) {
                                            mediaItems.add(new FileItem(files[i].getAbsolutePath(), k++));
                                        }
                                    }
                                    setupAdapter(mediaItems, "video");
                                } else
                                    emptyView.setVisibility(View.VISIBLE);
                            }

                            Log.d("PathExists", "PathExists");

                        } else {
                            Log.d("PathNotExists", "PathNotExists");
                        }
                    } else if (mediaType != null && mediaType.equals("Stickers")) {
                        File whatsAppDirectory = new File(Environment.getExternalStorageDirectory(), "WhatsApp Business/Media/WhatsApp Business Stickers");
                        if (whatsAppDirectory.isDirectory()) {
                            File[] files = whatsAppDirectory.listFiles();
                            if(files!=null) {
                                int k = 0;
                                if (files.length > 0) {
                                    emptyView.setVisibility(View.GONE);
                                    for (int i = 0; i < files.length; i++) {
                                        if (files[i].getName().contains(".webp")) {
                                            mediaItems.add(new FileItem(files[i].getAbsolutePath(), k++));
                                        }
                                    }
                                    setupAdapter(mediaItems, "image");
                                } else
                                    emptyView.setVisibility(View.VISIBLE);
                            }

                            Log.d("PathExists", "PathExists");

                        } else {
                            Log.d("PathNotExists", "PathNotExists");
                        }
                    }


                }
                // Runs after every branch, so the empty view also covers a missing folder, a
                // listing that failed, an unknown type, or a filter that rejected every file.
                if(mediaItems.size()==0){
                    emptyView.setVisibility(View.VISIBLE);

                }
            }
        });
        // The view is returned before the posted scan runs, so the grid is empty until the scan
        // finishes.
        return view;
    }


}
