/*
 * Runs after the media scanner finishes with a saved file, then switches to the main thread. In
 * share mode it sends the file through a share chooser, if the file still exists. Otherwise it
 * only shows a toast that the save succeeded.
 */
package e.a.a.share;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import era.com.statusdownloader.R;

import era.com.statusdownloader.status.ShowFileActivity;

import java.io.File;

public class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final ShowFileActivity activity;
    public final boolean share;

    public ShareScanListener(ShowFileActivity activity, boolean share){
        this.activity = activity;
        this.share = share;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Handler handler = new Handler(activity.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (share){
                    File file = new File(path);
                    if (file.exists()) {
                        Uri fileUri;
                        // From Android N on, the file is shared through this app's FileProvider,
                        // with the package name plus ".fileprovider" as the authority; earlier
                        // versions use a plain file URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                        } else {
                            fileUri = Uri.fromFile(file);
                        }
                        Log.d("ContentValues", "onScanCompleted_more_Share_Video_uri=" + fileUri);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.app_name));
                        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                        // Lets the receiving app read the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Any path containing ".mp4" is shared as video, and anything else as an
                        // image.
                        intent.setType(path.contains(".mp4") ? "video/*" : "image/*");
                        Intent chooser = Intent.createChooser(intent, "Share File");
                        activity.startActivity(chooser);
                    }
                }else{
                    Toast.makeText(activity, "Saved Successfully", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Log.i("TAG", "Finished scanning " + path);
    }
}
