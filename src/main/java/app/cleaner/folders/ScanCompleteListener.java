package app.cleaner.folders;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

/**
 * The scanner calls this once per scanned path; deleting several files shows one toast.
 */
public class ScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {

    public final MediaFragment fragment;
    public boolean reported;

    public ScanCompleteListener(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // One toast for the whole deletion, for a path whose file is gone.
        if (reported || new File(path).exists()) {
            return;
        }
        reported = true;
        // The callback may arrive off the main thread, so the toast is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(fragment.context, "Deleted Successfully", Toast.LENGTH_SHORT).show();
            }
        });
        Log.i("TAG", "Finished scanning " + path);

    }
}
