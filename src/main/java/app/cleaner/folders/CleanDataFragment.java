/*
 * Lists the media and document files found directly inside one folder in a two-column grid, shows
 * them twenty at a time, and lets the user select and delete them. onCreateView builds the views,
 * the two item lists and the select-all listener. loadPath resets the screen and, after a 400 ms
 * delay, scans the folder into fileList and gives the first twenty entries to a new
 * MediaGridAdapter through shownList. fileList holds every match and shownList the paged-in
 * leading part of it, holding the same FileItem objects. FileListLoadMore appends to shownList,
 * and DeleteCallback removes from both lists at the same index.
 */
package app.cleaner.folders;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MediaGridAdapter;
import app.models.FileItem;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import era.com.statusdownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CleanDataFragment extends Fragment {
    /**
     * Folder last passed to loadPath, kept so DeleteCallback can reload the same folder; empty
     * until the first call.
     */
    public String path = "";
    public Context context;
    public RecyclerView recyclerView;
    /**
     * Every accepted file of the folder, in listFiles order, rebuilt on each loadPath.
     */
    public List<FileItem> fileList;
    /**
     * Leading part of fileList that the adapter displays; while a page is loading it also ends
     * with a null placeholder row.
     */
    public List<FileItem> shownList;
    public ProgressBar progressBar;
    /**
     * Select-all handler, kept in a field so loadPath can detach it and attach it again around an
     * uncheck done in code.
     */
    public CompoundButton.OnCheckedChangeListener listener;
    /**
     * Null until the first folder with entries is scanned, which is why the select-all handler
     * tests it; replaced on every such scan.
     */
    public MediaGridAdapter adapter;
    public CardView noDataCard;
    public AppCompatCheckBox selectAllCheckBox;
    public FloatingActionButton deleteFab;
    public FloatingActionButton closeFab;
    public RelativeLayout selectAllContainer;

    public CleanDataFragment() {

    }

    /**
     * Call only after onCreateView has run. fileList and shownList are null until then, and clear() would
     * throw.
     */
    public void loadPath(String path) {

        this.path = path;
        // Both lists are cleared even when the views are missing and the rest of the reset below
        // is skipped.
        fileList.clear();
        shownList.clear();

        if (recyclerView != null && progressBar != null && noDataCard != null && listener != null && selectAllCheckBox != null && selectAllContainer != null) {
            /*Hide the delete action*/
            deleteFab.setVisibility(View.GONE);

            // Removes every scroll listener from the list before the new adapter is built for the
            // new folder.
            recyclerView.clearOnScrollListeners();

            // Only the spinner is visible while the delayed scan is pending.
            recyclerView.setVisibility(View.GONE);
            noDataCard.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // The listener is detached first so unchecking the box here does not run its
            // deselect-all branch on the old adapter.
            selectAllCheckBox.setOnCheckedChangeListener(null);
            selectAllCheckBox.setChecked(false);
            selectAllCheckBox.setOnCheckedChangeListener(listener);
            selectAllContainer.setVisibility(View.GONE);

            /*Clear previously loaded data*/
            if (adapter != null) {
                // The lists were just emptied, so this makes the current adapter redraw with no
                // rows until the new one replaces it.
                adapter.notifyDataSetChanged();
            }

            /*Try to load new path data*/
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This is the loadPath parameter captured by the Runnable, not the field.
                    File path_ = new File(path);
                    if (path_.isDirectory()) {
                        File[] fileArray = path_.listFiles();
                        // A null listing adds nothing, so the check after this block shows the
                        // no-data card.
                        if (fileArray != null) {
                            if (fileArray.length > 0) {
                                noDataCard.setVisibility(View.GONE);
                                int pos = 0;
                                for (int i = 0; i < fileArray.length; i++) {
                                    // Files of 0 or 1 byte are skipped.
                                    if ((fileArray[i].length() > 1)) {
                                        // Matches the extension anywhere in the name and is
                                        // case-sensitive, so "clip.mp4.part" is accepted and
                                        // "photo.JPG" is not.
                                        if ((fileArray[i].getName().contains(".jpg")) ||
                                                (fileArray[i].getName().contains(".png")) ||
                                                (fileArray[i].getName().contains(".mp4")) ||
                                                (fileArray[i].getName().contains(".webp")) ||
                                                (fileArray[i].getName().contains(".opus")) ||
                                                (fileArray[i].getName().contains(".amr")) ||
                                                (fileArray[i].getName().contains(".mp3")) ||
                                                (fileArray[i].getName().contains(".pdf")) ||
                                                (fileArray[i].getName().contains(".apk"))) {

                                            // pos counts accepted files only, so positions run 0,
                                            // 1, 2 in fileList even when rejected files sit
                                            // between them.
                                            FileItem item = new FileItem(fileArray[i].getAbsolutePath(), pos);
                                            item.name = fileArray[i].getName();
                                            fileList.add(item);
                                            pos++;
                                        }
                                    }
                                }

                                // list is the same object as fileList, not a copy; the paging
                                // listener below receives it too.
                                List<FileItem> list = fileList;
                                progressBar.setVisibility(View.GONE);
                                noDataCard.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);

                                shownList.clear();

                                // First page: 45 matches give items 0 to 19, 7 matches give all 7,
                                // and 0 matches leave shownList empty.
                                if (list.size() > 20) {
                                    for (int i = 0; i < 20; i++) {
                                        shownList.add(list.get(i));
                                    }
                                } else if (list.size() < 1 || list.size() > 20) {

                                } else {
                                    for (int i = 0; i < list.size(); i++) {
                                        shownList.add(list.get(i));
                                    }
                                }

                                // The adapter gets the full count of fileList along with the
                                // shorter shownList, so it can tell whether more pages remain.
                                adapter = new MediaGridAdapter(context, shownList, recyclerView,
                                        "image", deleteFab, closeFab, new DeleteCallback(CleanDataFragment.this),
                                        fileList.size(), selectAllCheckBox, listener);
                                recyclerView.setAdapter(adapter);
                                adapter.loadMoreListener = new FileListLoadMore(CleanDataFragment.this, list);
                            } else {
                                // The folder had no entries at all.
                                progressBar.setVisibility(View.GONE);
                                noDataCard.setVisibility(View.VISIBLE);
                            }
                        }
                        Log.d("PathExists", "PathExists");
                    } else {
                        progressBar.setVisibility(View.GONE);
                        noDataCard.setVisibility(View.VISIBLE);
                        Log.d("PathNotExists", "PathNotExists");
                    }

                    // Also covers folders whose entries were all filtered out and listings that
                    // returned null, so the select-all row appears only when some file was
                    // accepted.
                    if (fileList.size() > 0) {
                        selectAllContainer.setVisibility(View.VISIBLE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        noDataCard.setVisibility(View.VISIBLE);
                    }

                }
            }, 400);

            Log.d("pathValue", "" + path);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            this.getArguments().getString("param1");
            this.getArguments().getString("param2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout
        View rootView = inflater.inflate(
                R.layout.fragment_clean_data, container, false);
        context = rootView.getContext();
        Log.d("pathValue", "" + path);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        progressBar = rootView.findViewById(R.id.progress_bar);
        noDataCard = rootView.findViewById(R.id.container_no_data);
        selectAllCheckBox = rootView.findViewById(R.id.select_all_cb);
        deleteFab = rootView.findViewById(R.id.delete_float);
        closeFab = rootView.findViewById(R.id.close_float);
        selectAllContainer = rootView.findViewById(R.id.container_select_all);

        fileList = new ArrayList<>();
        shownList = new ArrayList<>();

        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setHasFixedSize(true);

        // Two columns, scrolling vertically.
        GridLayoutManager manager1 = new GridLayoutManager(context, 2,
                LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(manager1);

        listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.d("buttonPerform", "" + compoundButton.isChecked());

                if (b == true) {
                    //Select all items
                    if (adapter != null) {
                        // Select-all pushes every file in fileList, including those not paged in
                        // yet, so a following deletion reaches them too.
                        adapter.selectedItems.removeAllElements();

                        if (fileList != null && fileList.size() > 0) {
                            for (int i = 0; i < fileList.size(); i++) {
                                fileList.get(i).selected = true;
                                adapter.selectedItems.push(fileList.get(i));
                            }
                        }

                        // Shown items are the same objects as the first entries of fileList; this
                        // pass also skips the null loading row.
                        if (shownList != null && shownList.size() > 0) {
                            for (int i = 0; i < shownList.size(); i++) {
                                if (shownList.get(i) != null) {
                                    shownList.get(i).selected = true;
                                }
                            }
                        }

                        adapter.notifyDataSetChanged();
                        // The delete button appears only while everything is selected through this
                        // box.
                        deleteFab.show();
                    }
                } else {
                    //Deselect all items
                    if (adapter != null) {
                        // Deselect empties the adapter's selection and clears the flag on every
                        // item, skipping null rows.
                        adapter.selectedItems.removeAllElements();

                        if (fileList != null && fileList.size() > 0) {
                            for (int i = 0; i < fileList.size(); i++) {
                                if (fileList.get(i) != null)
                                    fileList.get(i).selected = false;
                            }
                        }

                        if (shownList != null && shownList.size() > 0) {
                            for (int i = 0; i < shownList.size(); i++) {
                                if (shownList.get(i) != null)
                                    shownList.get(i).selected = false;
                            }
                        }

                        adapter.notifyDataSetChanged();
                        deleteFab.hide();
                    }
                }

            }
        };

        selectAllCheckBox.setOnCheckedChangeListener(listener);

        return rootView;
    }

}
