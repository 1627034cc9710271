/*
 * Shows status images or videos found in a fixed status folder on shared storage, in a two-column
 * grid, with a placeholder card when nothing is found. onCreate stores the two fragment arguments.
 * onCreateView uses them to pick one of four folder and filter combinations, collects the matching
 * files into statuses and passes them to setupAdapter. setupAdapter shows a first page of up to 20
 * from loadedStatuses and attaches a LoadMoreListener. Its runnables add a temporary null loading
 * row and, a second later, replace it with the next page of up to 20.
 */
package era.com.statusdownloader.statuses;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import era.com.statusdownloader.R;
import app.adapters.MediaAdapter;
import app.listeners.OnLoadMoreListener;
import app.models.TitlePathPair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class StatusesFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public String appName;
    public String mediaType;
    public Context context;
    public CardView noDataContainer;
    public RecyclerView recyclerView;
    /**
     * statuses holds every matching file. loadedStatuses holds the prefix currently given to the
     * adapter, plus a trailing null while a page is loading.
     */
    public List<TitlePathPair> statuses;
    public List<TitlePathPair> loadedStatuses;
    public MediaAdapter adapter;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public StatusesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These two values later select the folder ("WhatsApp" or "WhatsAppBusiness") and the
        // filter ("Images" or "Videos"). Any other value, or missing arguments, leaves the grid
        // without an adapter and the placeholder visible.
        if (getArguments() != null) {
            appName = getArguments().getString(ARG_PARAM1);
            mediaType = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pictures, container, false);

        context = view.getContext();

        noDataContainer = view.findViewById(R.id.container_no_data);
        recyclerView = view.findViewById(R.id.recycler_view);

        // Both lists are new on each view creation, so a rebuilt view rescans the folder from
        // scratch.
        statuses = new ArrayList<>();
        loadedStatuses = new ArrayList<>();

        statuses.clear();
        loadedStatuses.clear();


        // Replaces the process-wide VM policy with one that has no detections enabled.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        RecyclerView.LayoutManager mGridLayoutManager = new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mGridLayoutManager);

        if (appName != null && appName.equals("WhatsApp") && mediaType != null && mediaType.equals("Images")) {

            Log.d("mParam1", "" + appName);
            Log.d("mParam2", "" + mediaType);

            boolean isStoragePermissionAllow = false;
            // The storage state only feeds the log below; the scan goes ahead whether or not
            // storage is mounted.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
                isStoragePermissionAllow = true;

                Log.d("ExternalDir", "" + context.getExternalFilesDir(null));

            }

            Log.d((isStoragePermissionAllow) ? "redable" : "not", (isStoragePermissionAllow) ? "redable" : "not");

            final File path = new File("storage/emulated/0/WhatsApp/Media/.Statuses");

            // The URI is only logged. getUriForFile throws IllegalArgumentException when the path
            // is not under a root configured for that authority.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", path);
            Log.d("uri=", "" + uri.getPath());
            Log.d("path=", "" + path.getAbsolutePath());

            if (path.isDirectory()) {
                // listFiles returns null on an I/O error or when the path is not a directory. That
                // case skips the loop and leaves visibility to the size check after the branches.
                File[] fileList = path.listFiles();

                if (fileList != null) {
                    Log.d("fileSiae", "" + fileList.length);

                    if (fileList.length > 0) {

                        // The placeholder is hidden before filtering; if no name matches, the size
                        // check after the branches shows it again.
                        noDataContainer.setVisibility(View.GONE);

                        for (int fileNumber = 0; fileNumber < fileList.length; fileNumber++) {
                            // Matching is by substring, so a name such as "a.jpg.bak" is also
                            // taken, while "A.JPG" is not, since contains is case-sensitive.
                            if (fileList[fileNumber].getName().contains(".jpg") || fileList[fileNumber].getName().contains(".png"))
                                statuses.add(new TitlePathPair(fileList[fileNumber].getName(), fileList[fileNumber].getAbsolutePath()));
                        }
                        setupAdapter(statuses, "image");
                    } else {
                        noDataContainer.setVisibility(View.VISIBLE);
                    }
                }

                Log.d("PathExists", "PathExists");

            } else {
                noDataContainer.setVisibility(View.VISIBLE);
                Log.d("PathNotExists", "PathNotExists");

            }
        } else if (appName != null && appName.equals("WhatsApp") && mediaType != null && mediaType.equals("Videos")) {
            final File path = new File("storage/emulated/0/WhatsApp/Media/.Statuses");
            if (path.isDirectory()) {
                File[] fileList = path.listFiles();

                if (fileList != null) {
                    if (fileList.length > 0) {
                        noDataContainer.setVisibility(View.GONE);
                        for (int fileNumber = 0; fileNumber < fileList.length; fileNumber++) {
                            if (fileList[fileNumber].getName().contains(".mp4"))
                                statuses.add(new TitlePathPair(fileList[fileNumber].getName(), fileList[fileNumber].getAbsolutePath()));
                        }
                        setupAdapter(statuses, "video");
                    } else {
                        noDataContainer.setVisibility(View.VISIBLE);
                    }
                }
                Log.d("PathExists", "PathExists");

            } else {
                noDataContainer.setVisibility(View.VISIBLE);
                Log.d("PathNotExists", "PathNotExists");

            }
        } else if (appName != null && appName.equals("WhatsAppBusiness") && mediaType != null && mediaType.equals("Images")) {
            final File path = new File("storage/emulated/0/WhatsApp Business/Media/.Statuses");
            if (path.isDirectory()) {
                File[] fileList = path.listFiles();

                if (fileList != null) {
                    if (fileList.length > 0) {
                        noDataContainer.setVisibility(View.GONE);
                        for (int fileNumber = 0; fileNumber < fileList.length; fileNumber++) {
                            if (fileList[fileNumber].getName().contains(".jpg") || fileList[fileNumber].getName().contains(".png"))
                                statuses.add(new TitlePathPair(fileList[fileNumber].getName(), fileList[fileNumber].getAbsolutePath()));
                        }
                        setupAdapter(statuses, "image");
                    } else {
                        noDataContainer.setVisibility(View.VISIBLE);
                    }
                }
                Log.d("PathExists", "PathExists");

            } else {
                // Unlike the two branches above, a missing folder here leaves the placeholder
                // untouched; the size check below is what shows it.
                Log.d("PathNotExists", "PathNotExists");
            }
        } else if (appName != null && appName.equals("WhatsAppBusiness") && mediaType != null && mediaType.equals("Videos")) {
            final File path = new File("storage/emulated/0/WhatsApp Business/Media/.Statuses");
            if (path.isDirectory()) {
                File[] fileList = path.listFiles();

                if (fileList != null) {
                    if (fileList.length > 0) {
                        noDataContainer.setVisibility(View.GONE);
                        for (int fileNumber = 0; fileNumber < fileList.length; fileNumber++) {
                            if (fileList[fileNumber].getName().contains(".mp4"))
                                statuses.add(new TitlePathPair(fileList[fileNumber].getName(), fileList[fileNumber].getAbsolutePath()));
                        }
                        setupAdapter(statuses, "video");
                    } else {
                        noDataContainer.setVisibility(View.VISIBLE);
                    }
                }
                Log.d("PathExists", "PathExists");

            } else {
                Log.d("PathNotExists", "PathNotExists");
            }
        }
        // Catches every case that ended with nothing collected: a missing folder, a null listing,
        // or a folder whose files all fail the filter, such as one holding only a .nomedia file.
        if (statuses.size() == 0)
            noDataContainer.setVisibility(View.VISIBLE);

        return view;
    }

    /**
     * Copies the first page into loadedStatuses, installs a new adapter over it, then attaches a
     * listener that pages through the full list. For example, 45 statuses give a first page of 20.
     * An empty list leaves loadedStatuses empty but still sets an adapter.
     */
    public void setupAdapter(List<TitlePathPair> statuses, String mediaType) {
        loadedStatuses.clear();
        // The first page holds at most 20 statuses
        if (statuses.size() > 20) {
            for (int index = 0; index < 20; index++) {
                loadedStatuses.add(statuses.get(index));
            }
        } else {
            if (statuses.size() >= 1 && statuses.size() <= 20) {
                for (int index = 0; index < statuses.size(); index++) {
                    loadedStatuses.add(statuses.get(index));
                }
            }
        }
        adapter = new MediaAdapter(context, loadedStatuses, recyclerView, mediaType);
        recyclerView.setAdapter(adapter);
        // The listener keeps the full list passed here and reads all later pages from it.
        adapter.listener = new LoadMoreListener(statuses);
    }

    public class LoadMoreListener implements OnLoadMoreListener {

        public final List statuses;

        public LoadMoreListener(List statuses) {
            this.statuses = statuses;
        }

        @Override
        public void loadMore() {
            // The guard means a fully loaded list gets no placeholder. The null row is announced
            // through the posted insert notification, and LoadNextPageRunnable removes it about
            // one second later on the main looper.
            if (loadedStatuses.size() < statuses.size()) {
                // A null entry stands for the loading row
                loadedStatuses.add(null);
                // Posting defers the insert notification to a later main-thread message instead of
                // issuing it inside the current call.
                recyclerView.post(new NotifyItemInsertedRunnable(this));
                new Handler(context.getMainLooper()).postDelayed(new LoadNextPageRunnable(this), 1000);
            }
        }

        public class NotifyItemInsertedRunnable implements Runnable {
            public final LoadMoreListener listener;

            public NotifyItemInsertedRunnable(LoadMoreListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                adapter.notifyItemInserted(loadedStatuses.size() - 1);
            }
        }

        public class LoadNextPageRunnable implements Runnable {
            public final LoadMoreListener listener;

            public LoadNextPageRunnable(LoadMoreListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                // Assumes the last entry is the null row added by loadMore. Removing it first
                // makes index equal the count of real entries.
                loadedStatuses.remove(loadedStatuses.size() - 1);
                adapter.notifyItemRemoved(loadedStatuses.size());

                //Generating more data
                int index = loadedStatuses.size();
                int end = index + 20;
                // With 45 statuses: index 20, end 40 fits, so entries 20 to 39 are added. On the
                // next pass index is 40 and end is 60; 60 - 45 = 15 is below 20, so the else
                // branch adds the last five, 40 to 44.
                if (end <= statuses.size()) {
                    for (int i = index; i < end; i++) {
                        loadedStatuses.add((TitlePathPair) listener.statuses.get(i));
                    }
                    adapter.notifyDataSetChanged();
                } else if (end - statuses.size() >= 20) {
                    Toast.makeText(context, "Loading data completed", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    for (int i = index; i < statuses.size(); i++) {
                        loadedStatuses.add((TitlePathPair) listener.statuses.get(i));
                    }
                    adapter.notifyDataSetChanged();
                }
                // The adapter's loading flag is cleared only after a page has been appended.
                adapter.loading = false;
            }
        }
    }
}
