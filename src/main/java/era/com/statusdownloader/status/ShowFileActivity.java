/*
 * Shows one status file named in the launching intent, either as an image loaded with Glide or as
 * a video played by an ExoPlayer instance built with small buffers and lowest-bitrate track
 * selection. The intent extras pick the mode, set filePath and decide whether the save button
 * stays visible. Saving and sharing both copy the file or folder into a folder named after the app
 * at the root of external storage through copyRecursive and copyFile. Each copy is then handed to
 * the media scanner with a ShareScanListener carrying the shared flag. The player is built in
 * onCreate and released in onPause when finishing, or else in onDestroy.
 */
package era.com.statusdownloader.status;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import e.a.a.share.ShareScanListener;

import era.com.statusdownloader.ExitHandler;
import era.com.statusdownloader.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class ShowFileActivity extends AppCompatActivity {
    public ZoomClass imageView;
    public CardView saveButton, shareButton;

    /**
     * The player objects stay null unless the intent asks for a video, so the release code in
     * onPause and onDestroy checks player before use.
     */
    public SimpleExoPlayer player = null;
    public PlayerView playerView;
    public DefaultLoadControl loadControl = null;
    public DefaultTrackSelector trackSelector = null;
    public DefaultBandwidthMeter bandwidthMeter = null;
    public DefaultDataSourceFactory dataSourceFactory = null;
    public MediaSource mediaSource = null;
    /**
     * Path of the shown file, read by both share handlers at tap time; it starts empty so sharing
     * does nothing when no known type was given, and becomes null if the path extra for the chosen
     * type is missing.
     */
    public String filePath = "";

    @Override
    public void onBackPressed() {
        // Finishes before calling ExitHandler.onExit; the toolbar Up arrow in
        // onOptionsItemSelected only finishes and skips that call.
        finish();
        ExitHandler.onExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_file);
        imageView = findViewById(R.id.image_file);
        saveButton = findViewById(R.id.save_file_button);
        shareButton = findViewById(R.id.share_file_button);
        playerView = findViewById(R.id.player_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A color resource id, not a color value; it is resolved with getResources().getColor when
        // the arrow is tinted below.
        int color = R.color.white;

        Drawable upArrow = getDrawable(R.drawable.ic_baseline_arrow_back_24);

            // Set the color of the drawable
            upArrow.setColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);

        // Set the drawable as the Up (Back) Button
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setElevation(0f);
        // Without extras nothing is loaded and neither button gets a listener.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            String type = extras.getString("type");
            String fromSaved = extras.getString("from_saved");
            // from_saved is compared as the string "true", not read as a boolean; a file opened
            // this way hides the save button and gets the title Saved File.
            if((fromSaved != null) && (fromSaved.equals("true"))){
                saveButton.setVisibility(View.GONE);
                getSupportActionBar().setTitle("Saved File");
            }
            if((type != null) && (type.equals("image"))){
                String path = extras.getString("imagePath");
                filePath = path;
                if(path != null){
                    Glide.with(this).load(path).into(imageView);
                    // The listener captures path, so each tap copies the file given at launch into
                    // the app folder with shared false; mkdir creates only that last folder level,
                    // not missing parents.
                    saveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // creating the app folder in external storage
                            File downloadFolder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
                            if (!downloadFolder.exists())
                                downloadFolder.mkdir();

                            // Copy the files to the new folder
                            copyRecursive(path, downloadFolder.getAbsolutePath(), false);
                        }
                    });
                }
            }else if((type != null) && (type.equals("video"))){
                String path = extras.getString("videoPath");
                filePath = path;
                if(path != null){
                    // Buffer durations are min buffer, max buffer, buffer for playback and buffer
                    // for playback after rebuffer, in milliseconds, so playback can start once 512
                    // ms of media is buffered and loading stops about one second ahead; time
                    // thresholds win over byte size.
                    loadControl = new DefaultLoadControl.Builder().setAllocator(new DefaultAllocator(true, 8))
                            .setBufferDurationsMs(1024, 1024, 512, 1024).setPrioritizeTimeOverSizeThresholds(true).build();

                    // Bandwidth meter whose initial estimate is 400 for every network type
                    bandwidthMeter = new DefaultBandwidthMeter.Builder(this).setInitialBitrateEstimate(400).build();

                    // User agent: "<app name>/<version> (Linux;Android <release>) ExoPlayerLib/2.12.1"
                    String applicationName = getResources().getString(R.string.app_name);
                    String versionName = "?";
                    try {
                        String packageName = getPackageName();
                        versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        // the version stays "?"
                    }
                    String userAgent = applicationName + "/" + versionName + " (Linux;Android "
                            + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.12.1";

                    // The factory takes the bandwidth meter as its transfer listener so each load
                    // updates the bitrate estimate; the user agent is sent only by HTTP sources.
                    dataSourceFactory = new DefaultDataSourceFactory(this, userAgent, bandwidthMeter);

                    //Instantiate track selector
                    trackSelector = new DefaultTrackSelector(this);
                    // Current parameters with the video size limited to 1279x719
                    trackSelector.setParameters(trackSelector.buildUponParameters()
                            .setMaxVideoSize(1279, 719).setForceLowestBitrate(true));

                    //Instantiate the player
                    player = new SimpleExoPlayer.Builder(this).setLoadControl(loadControl)
                            .setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
                    playerView.setShutterBackgroundColor(Color.BLACK);
                    playerView.setPlayer(player);

                    // A plain path has no scheme, and ExoPlayer's DefaultDataSource reads a
                    // scheme-less or file Uri as a local file.
                    Uri uri = Uri.parse(path);

                    //Turn the path to a MediaSource
                    mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(uri));

                    // Set the media source on the player
                    player.setMediaSource(mediaSource);

                    // Prepare the player
                    player.prepare();
                    // Starts playback as soon as enough media is buffered, with no tap on play
                    // needed.
                    player.setPlayWhenReady(true);
                    saveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // creating the app folder in external storage
                            File downloadFolder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
                            if (!downloadFolder.exists())
                                downloadFolder.mkdir();

                            // Copy the files to the new folder
                            copyRecursive(path, downloadFolder.getAbsolutePath(), false);
                        }
                    });
                }
            }
            // Sharing runs the same copy as saving but with shared true, so the copy in the app
            // folder is what the scan listener receives.
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if((filePath != null) && (!filePath.isEmpty())){
                        Log.d("pathFile", "=" + filePath);
                        File downloadFolder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
                        if (!downloadFolder.exists())
                            downloadFolder.mkdir();

                        // Copy the files to the new folder
                        copyRecursive(filePath, downloadFolder.getAbsolutePath(), true);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // player is set to null after release so a release already done in onPause is not repeated
        // here.
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop(false);
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only a finishing activity releases the player here, which stops playback at once instead
        // of waiting for onDestroy; an ordinary pause keeps the player alive.
        if (isFinishing()) {
            if (player != null) {
                player.setPlayWhenReady(false);
                player.stop(false);
                player.release();
                player = null;
            }
        }
        super.onPause();
    }

    /**
     * Copies one file only when the destination does not exist yet, then asks the media scanner to
     * index it, passing a ShareScanListener built with the shared flag as the scan callback.
     */
    public void copyFile(File source, File destination, boolean shared) throws IOException {

        //Make sure the path directories exist.
        if(!destination.getParentFile().exists())
            destination.getParentFile().mkdirs();

        // An existing destination is never overwritten: saving a.jpg twice copies it the first
        // time and only rescans the existing copy the second time.
        if (!destination.exists()) {
            destination.createNewFile();

            //Open channels for copying
            try (FileChannel src = new FileInputStream(source).getChannel();
                 FileChannel dst = new FileOutputStream(destination).getChannel()) {

                //Copy the file data
                dst.transferFrom(src, 0, src.size());

                // Null mime types let the scanner infer the type from the file extension; the scan
                // is requested only after transferFrom has written the data.
                MediaScannerConnection.scanFile(this, new String[]{destination.getAbsolutePath()}, null,
                        new ShareScanListener(this,shared));
                Log.d("FileCopy","FileCopy");
            } catch (Exception e) {
                e.printStackTrace();
                // A failed copy leaves no empty file behind, so a later save copies again.
                destination.delete();
            }
        } else {
            // Already copied: only scan it again
            try {
                MediaScannerConnection.scanFile(this, new String[]{destination.getAbsolutePath()}, null,
                        new ShareScanListener(this,shared));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items to the menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // share_file repeats the share button logic, including its check that filePath is set.
        switch (item.getItemId()){
            case R.id.share_file:
                if((filePath != null) && (!filePath.isEmpty())){
                    Log.d("pathFile", "=" + filePath);
                    File downloadFolder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
                    if (!downloadFolder.exists())
                        downloadFolder.mkdir();

                    // Copy the files to the new folder
                    copyRecursive(filePath, downloadFolder.getAbsolutePath(), true);
                }
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Mirrors sourcePath under sdPath: a file /a/x.jpg with sdPath /ext/App goes to
     * /ext/App/x.jpg, while a folder /a/S becomes /ext/App/S with each child copied into it,
     * recursing into subfolders.
     */
    public void copyRecursive(String sourcePath, String sdPath, boolean shared) {
        try {
            File src = new File(sourcePath);
            File dst = new File(sdPath, src.getName());

            if (src.isDirectory()) {
                String files[] = src.list();
                int filesLength = files.length;
                // Each child goes through its own recursive call with its own try, so a failure on
                // one child is printed inside that call and the loop moves on to the next.
                for (int i = 0; i < filesLength; i++) {
                    String src1 = (new File(src, files[i]).getPath());
                    String dst1 = dst.getPath();
                    copyRecursive(src1, dst1, shared);
                }

            } else {
                copyFile(src, dst, shared);
            }
        }catch (Exception e){
            // Any exception here, including an IOException from copyFile, is printed and
            // swallowed, so callers get no signal that a copy failed.
            e.printStackTrace();
        }

    }


}
