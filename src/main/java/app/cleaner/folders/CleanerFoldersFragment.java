/*
 * Shows the WhatsApp or WhatsApp Business media folders, chosen by folderType, as a paged list
 * with a size per folder and a "used / total" summary. onViewCreated binds the views and starts
 * loadFolders, which scans on a background thread and posts the summary text and setFolders to the
 * main thread. setFolders builds a new FolderAdapter over the first page and hands the full list
 * to a LoadMoreCallback, which reads and grows displayedItems and drives adapter through
 * LoadMoreRunnable. A broadcast with action "updateData" reruns the scan. folderType and activity
 * are public fields that must be set before onViewCreated for the scan and the receiver to take
 * effect.
 */
package app.cleaner.folders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FolderAdapter;
import app.models.FolderItem;
import era.com.statusdownloader.R;
import era.com.statusdownloader.whatsAppCleaner.CleanerMainActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A simple {@link Fragment} subclass.
 */
public class CleanerFoldersFragment extends Fragment {

    /**
     * Taken from the view in onViewCreated; the adapter, the load-more Handler's looper and the
     * completion Toast all use it.
     */
    public Context context;


    /**
     * Only "whats_app" and "whats_app_business" start a scan; null or any other value scans
     * nothing, so the progress bar stays visible.
     */
    public String folderType;

    public RecyclerView recyclerView;
    public TextView sizeTextView;
    public FolderAdapter adapter;
    /**
     * The items the adapter currently shows; while a page is loading its last entry is a null
     * placeholder.
     */
    public List<FolderItem> displayedItems;
    /**
     * Full scan result of the latest reload; callbacks made by earlier reloads keep their own
     * list.
     */
    public List<FolderItem> folderItems;
    public RelativeLayout dataContainer;
    public ProgressBar progressBar;


    public CleanerFoldersFragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_cleaner_folders, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The data container stays hidden and the progress bar shown until the scan posts at least
        // one folder.
        context=view.getContext();
        sizeTextView=view.findViewById(R.id.text_size_detail);
        recyclerView=view.findViewById(R.id.recycler_view);
        dataContainer=view.findViewById(R.id.data_container);
        progressBar=view.findViewById(R.id.progress_bar);
        dataContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 1,false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // loadFolders only starts the scan, so the scan runs on its own thread after this method
        // returns.
        loadFolders();

        // The receiver is always created but registered only when activity is set; unregistering
        // in onPause depends on the same field.
        receiver=new CleanerFoldersFragment.UpdateReceiver();
        if(activity!=null){
            IntentFilter filter=new IntentFilter("updateData");
            activity.registerReceiver(receiver,filter);
        }
    }

    /**
     * Registered without a Handler, so onReceive runs on the main thread, which loadFolders needs
     * because it touches the RecyclerView and adapter.
     */
    public class UpdateReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("receiverCalled","receiverCalled");
            loadFolders();
        }
    }

    public CleanerMainActivity activity;

    @Override
    public void onPause() {
        // Unregisters only when the activity is finishing; on an ordinary pause the receiver stays
        // registered and can still trigger reloads.
        if (activity!=null&&activity.isFinishing()){
            if (receiver!=null) {
                activity.unregisterReceiver(receiver);
                Log.d("isFinishing","isFinishing");
            }

        }
        super.onPause();
    }

    public UpdateReceiver receiver;

    /**
     * Sums file lengths under root recursively. An unreadable directory lists as null and counts
     * as empty.
     */
    public  long computeSize(File root) {
        long size=0;
        File[] entries = root.listFiles();
        if (entries == null) return size;
        for (final File fileEntry : entries) {
            if (fileEntry.isFile()) {
                System.out.println(fileEntry.getName() + " "
                        + fileEntry.length());
                size+=fileEntry.length();
            } else
                size+=computeSize(fileEntry);
        }
        return size;
    }



    /**
     * Runs on the main thread via main.post. With 45 items the first 20 are shown; with 7, all 7;
     * with 0, the new adapter is empty.
     */
    public void setFolders(List<FolderItem> folderItems){
        displayedItems.clear();
        // Show only the first page of 20 items; more are appended on scroll
        if (folderItems.size() > 20) {
            for (int i = 0; i < 20; i++) {
                displayedItems.add(folderItems.get(i));
            }
        } else if (folderItems.size() >= 1 && folderItems.size() <= 20) {
            for (int i = 0; i < folderItems.size(); i++) {
                displayedItems.add(folderItems.get(i));
            }
        }
        adapter = new FolderAdapter(context, displayedItems, recyclerView, activity);
        recyclerView.setAdapter(adapter);

        // The callback keeps the list passed here, so paging reads the scan result this adapter
        // was built from.
        adapter.loadMoreListener = new LoadMoreCallback(this, folderItems);
    }

    /**
     * Must be called on the main thread because it clears the RecyclerView's scroll listeners and
     * notifies the adapter before starting the scan.
     */
    public final void loadFolders(){
        recyclerView.clearOnScrollListeners();
        // Each reload makes new list objects, while earlier adapters and callbacks keep the old
        // full list. The scan below fills its own reload's list, even when a later reload starts.
        final List<FolderItem> folderItems = this.folderItems = new ArrayList<>();
        displayedItems = new ArrayList<>();
        folderItems.clear();
        displayedItems.clear();
        if(adapter!=null) adapter.notifyDataSetChanged();
        // The scan runs on its own thread; the views are updated on the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        // Each reload gets a new single-thread executor; shutdown after execute lets its thread
        // end once the task finishes, so overlapping reloads can run at the same time.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (folderType != null && folderType.equals("whats_app")) {
                    File dir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media");
                    if (dir.isDirectory()) {
                        try {
                            File[] files = dir.listFiles();
                            Objects.requireNonNull(files);
                            // An empty Media folder posts nothing, so the summary text and list
                            // stay as they were.
                            if (files != null && files.length > 0) {
                                long size = 0;
                                for (int j = 0; j < files.length; j++) {
                                    File file = files[j];
                                    if (file.isDirectory()) {
                                        Log.d("FolderName" + j, file.getName() + "");
                                        // This folder is never listed, and its files don't count
                                        // toward the total.
                                        if (!file.getName().equals("WhatsApp Business Quick Reply Attachments")) {
                                            File[] fileArray = file.listFiles();
                                            // An unreadable folder is left out.
                                            if (fileArray == null) continue;
                                            long rootSize = 0;
                                            // Only files directly inside the folder are counted;
                                            // subfolders are not descended into. For a folder
                                            // holding one 1024-byte file and one subfolder,
                                            // rootSize is 1024 and the item shows "1.00 Kb".
                                            for (int i = 0, fileArraylength = fileArray.length; i < fileArraylength; i++) {
                                                File child = fileArray[i];
                                                if (child.isFile()) {
                                                    System.out.println(child.getName() + " "
                                                            + child.length());
                                                    size += child.length();
                                                    rootSize += child.length();
                                                }
                                            }
                                            folderItems.add(new FolderItem(file.getName(), formatSize((rootSize)), file.getAbsolutePath()));
                                        }

                                    }

                                }

                                Log.d("size", dir.length() + "");
                                // The total is the capacity of the data partition, not of the
                                // scanned external storage, so the text compares two different
                                // volumes.
                                String totalSize = getTotalStorageText();
                                String usedSize = formatSize(size);
                                // Posted because sizeTextView may only be changed on the main
                                // thread; size is the sum of every listed folder's direct files.
                                main.post(() -> sizeTextView.setText(usedSize + " / " + totalSize));

                                Log.d("ReadableSize", "" + formatSize(computeSize(dir)));

                                // Posted after the size text, so both run in that order on the
                                // main looper.
                                main.post(() -> setFolders(folderItems));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                else if(folderType!=null&&folderType.equals("whats_app_business")){
                    // Same scan as the "whats_app" branch, over the WhatsApp Business media path.
                    File dir = new File(Environment.getExternalStorageDirectory(), "WhatsApp Business/Media");
                    if (dir.isDirectory()) {
                        try {
                            File[] files=dir.listFiles();
                            Objects.requireNonNull(files);
                            if(files!=null&&files.length>0){
                                long size=0;
                                File file;
                                for(int j=0;j< files.length;j++) {
                                    file = files[j];
                                if (file.isDirectory()) {
                                    Log.d("FolderName"+j,file.getName()+"");
                                    if(!file.getName().equals("WhatsApp Business Quick Reply Attachments")) {
                                        int i;
                                        int fileArraylength;
                                        File[] fileArray=file.listFiles();
                                        if (fileArray == null) continue;
                                        long rootSize=0;
                                        for(i=0,fileArraylength=fileArray.length;i<fileArraylength;i++) {
                                            File child = fileArray[i];
                                            if (child.isFile()) {
                                                System.out.println(child.getName() + " "
                                                        + child.length());
                                                size+=child.length();
                                                rootSize+=child.length();
                                            }
                                        }
                                        folderItems.add(new FolderItem(file.getName(),formatSize((rootSize)),file.getAbsolutePath()));
                                    }

                                }

                            }

                                Log.d("size",dir.length()+"");
                                String totalSize=getTotalStorageText();
                                String usedSize=formatSize(size);
                                main.post(() -> sizeTextView.setText(usedSize+" / "+totalSize));

                                Log.d("ReadableSize",""+formatSize(computeSize(dir)));

                                main.post(() -> setFolders(folderItems));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

            // Runs after either branch or none; the list is revealed only when at least one folder
            // was found, otherwise the progress bar keeps spinning.
            main.post(() -> {
            if(folderItems!=null&&folderItems.size()>0){
                dataContainer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
            });
            }
        });
        executor.shutdown();
    }

    /**
     * Uses 1024-based units with two decimals. 1536 bytes gives "1.50 Kb", 500 bytes gives "0.49
     * Kb" and 0 gives "0.00 Kb".
     */
    public String formatSize(long sizeOfFolder) {
        DecimalFormat format= new DecimalFormat("0.00");
        float size = sizeOfFolder;
        if (size < 1048576f){
            return format.format((size / 1024f))+" Kb";
        }else if(size < 1073741824f){
            return format.format((size / 1048576f))+" Mb";
        } else if(size < 1099511627776f){
            return format.format((size / 1073741824f))+" Gb";
        }
        // Sizes of 1099511627776 bytes or more fall through every branch and give an empty string.
        return "";
    }

    public String getTotalStorageText(){
        // Capacity is the block count times the block size, formatted with formatSize.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSizeLong();
        return formatSize(stat.getBlockCountLong() * blockSize);
    }

}
