package app.cleaner.folders;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.util.Log;

import app.adapters.MediaGridAdapter;
import app.models.FileItem;

import java.io.File;
import java.util.Stack;

/**
 * Removes selected items from both lists, deletes their files, then rescans the paths so the media
 * store updates.
 */
public class DeleteCallback implements MediaGridAdapter.MediaSelectionListener {
    public final CleanDataFragment fragment;

    public DeleteCallback(CleanDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionDone(Stack<FileItem> items) {
        Log.d("sizeListener", "" + items.size());

        if (items.size() > 0) {
            try {
                // Walks backwards so removals do not shift unvisited entries. Using the same index
                // in fileList relies on shownList being its leading part, in the same order. The
                // loading row (null) is skipped, and an item whose file cannot be deleted stays.
                for (int i = fragment.shownList.size() - 1; i >= 0; i--) {
                    FileItem item = fragment.shownList.get(i);
                    if (item != null && item.selected && (new File(item.path).delete() || !new File(item.path).exists())) {
                        fragment.fileList.remove(i);
                        fragment.shownList.remove(i);
                        fragment.adapter.notifyItemRemoved(i);
                        fragment.adapter.notifyItemRangeChanged(i, fragment.shownList.size());
                    }
                }

                fragment.deleteFab.hide();
                // items can include files that select-all marked but that were never paged in.
                String[] pathsMore = new String[items.size()];
                for (int i = 0; i < items.size(); i++) {
                    pathsMore[i] = items.get(i).path;
                    Log.d("name", items.get(i).path + "");
                    File file = new File(items.get(i).path);
                    if (file.exists()) {
                        // Files not yet paged in are deleted here.
                        file.delete();
                    }
                }

                if (pathsMore.length > 0) {
                    MediaScannerConnection.scanFile(fragment.context, pathsMore, null,
                            new DeleteScanListener(fragment));

                    // After a select-all delete, the folder is reloaded from disk.
                    if (fragment.selectAllCheckBox.isChecked()) {
                        fragment.loadPath(fragment.path);
                    }

                    Intent intent = new Intent("updateData");
                    fragment.context.sendBroadcast(intent);
                }

                // Empties the caller's selection stack in place.
                items.removeAllElements();
                fragment.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
