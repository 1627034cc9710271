package app.cleaner.folders;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

/**
 * Reports deletion once the first deleted path's scan completes.
 */
public class DeleteScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final CleanDataFragment fragment;
    public boolean reported;

    public DeleteScanListener(CleanDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // One toast for the whole deletion, for a path whose file is gone.
        if (reported || new File(path).exists()) {
            return;
        }
        reported = true;
        // Posted to the main looper because the scan callback may arrive on another thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(fragment.context, "Deleted Successfully", Toast.LENGTH_SHORT).show();
            }
        });
        Log.i("TAG", "Finished scanning " + path);
    }
}
