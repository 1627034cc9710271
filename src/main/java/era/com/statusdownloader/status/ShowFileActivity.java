package era.com.statusdownloader.status;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import b.b.c.j;

import c.d.b.a.b1;
import c.d.b.a.b2.k0;
import c.d.b.a.b2.x;
import c.d.b.a.d2.f_2;
import c.d.b.a.d2.m;
import c.d.b.a.e0;
import c.d.b.a.e2.k;
import c.d.b.a.f2.p;
import c.d.b.a.f2.q;
import c.d.b.a.f2.s;
import c.d.b.a.f2.u;
import c.d.b.a.g2.a0;
import c.d.b.a.g2.d_2;
import c.d.b.a.h0;
import c.d.b.a.h1;
import c.d.b.a.l0;
import c.d.b.a.n0;
import c.d.b.a.o0;
import c.d.b.a.o1;
import c.d.b.a.r0;
import c.d.b.a.t0;
import c.d.b.a.u0;
import c.d.b.a.x1.c0;
import c.d.b.a.x1.l;
import c.d.b.a.z0;
import c.d.c.b.n;
import c.d.c.b.v;

import com.google.android.exoplayer2.ui.PlayerView;

import e.a.a.share.ShareScanListener;

import era.com.statusdownloader.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class ShowFileActivity extends j {
    public ZoomClass imageView;
    public CardView saveButton, shareButton;

    public o1 player = null;
    public PlayerView playerView;
    public h0 loadControl = null;
    public f_2 trackSelector = null;
    public q bandwidthMeter = null;
    public s dataSourceFactory = null;
    public x mediaSource = null;
    public String filePath = "";

    @Override
    public void onBackPressed() {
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
        v(toolbar);

        r().m(true);
        int color = R.color.white;

        Drawable upArrow = getDrawable(R.drawable.ic_baseline_arrow_back_24);

            // Set the color of the drawable
            upArrow.setColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);

        // Set the drawable as the Up (Back) Button
        r().p(upArrow);
        r().n(0f);
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            String type = extras.getString("type");
            String fromSaved = extras.getString("from_saved");
            // The flag arrives as the string "true", not as a boolean extra.
            if((fromSaved != null) && (fromSaved.equals("true"))){
                saveButton.setVisibility(View.GONE);
                r().r("Saved File");
            }
            if((type != null) && (type.equals("image"))){
                String path = extras.getString("imagePath");
                // filePath is set even when the extra is missing. The share handlers check it for
                // null and empty before copying.
                filePath = path;
                if(path != null){
                    c.b.a.b_2.b(this).h.c(this).m(path).v(imageView);
                    saveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // creating the app folder in external storage
                            File downloadFolder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
                            // mkdir creates only the last folder, under the existing external
                            // storage root.
                            if (!downloadFolder.exists())
                                downloadFolder.mkdir();

                            // Copy the files to the new folder
                            copyRecursive(path, downloadFolder.getAbsolutePath(), false);
                        }
                    });
                }
            }else if((type != null) && (type.equals("video"))){
                String path = extras.getString("videoPath");
                // As with images, a null path is stored here and filtered out later by the share
                // handlers.
                filePath = path;
                if(path != null){
                    p multiAllocator = new p(true, 8);
                    k.g(true);
                    k.g(true);
                    h0.a(512, 0, "bufferForPlaybackMs", "0");
                    h0.a(1024, 0, "bufferForPlaybackAfterRebufferMs", "0");
                    h0.a(1024, 512, "minBufferMs", "bufferForPlaybackMs");
                    h0.a(1024, 1024, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
                    h0.a(1024, 1024, "maxBufferMs", "minBufferMs");
                    k.g(true);
                    k.g(true);
                    k.g(true);

                    // These numbers are the same ones checked by the h0.a calls above, paired by
                    // the names in those calls. Change both places together.
                    loadControl =  new h0(
                            multiAllocator,
                            1024,
                            1024,
                            512,
                            1024,
                            -1,
                            true,
                            0,
                            false);

                    // Bandwidth meter whose initial estimate is 400 for every network type
                    Context applicationContext = getApplicationContext();
                    TelephonyManager telephonyManager = (TelephonyManager) getSystemService("phone");
                    String countryCode;
                    // The country code is assigned inside the condition. When there is no
                    // TelephonyManager or no network country, the device locale's country is used
                    // instead.
                    if (telephonyManager != null
                            && !TextUtils.isEmpty(countryCode = telephonyManager.getNetworkCountryIso())) {
                        if (countryCode != null) {
                            // Upper-casing with Locale.US keeps the map key the same whatever the
                            // device language is.
                            countryCode = countryCode.toUpperCase(Locale.US);
                        }
                    } else {
                        countryCode = Locale.getDefault().getCountry();
                        if (countryCode != null) {
                            countryCode = countryCode.toUpperCase(Locale.US);
                        }
                    }
                    n countryGroups = q.n_2.c_4.get(countryCode);
                    if (countryGroups == null) {
                        countryGroups = v.g;
                    }
                    // The five lookups below read indices 0 to 4, so the fallback needs exactly
                    // five group entries.
                    if (countryGroups.isEmpty()) {
                        countryGroups = n.s(2, 2, 2, 2, 2);
                    }
                    HashMap<Integer, Long> initialBitrates = new HashMap<>(6);
                    initialBitrates.put(0, 1000000L);
                    List bitratesByGroup = q.o_2;
                    initialBitrates.put(2, (Long) bitratesByGroup.get((Integer) countryGroups.get(0)));
                    initialBitrates.put(3, q.p.get((Integer) countryGroups.get(1)));
                    initialBitrates.put(4, q.q_2.get((Integer) countryGroups.get(2)));
                    initialBitrates.put(5, q.r.get((Integer) countryGroups.get(3)));
                    initialBitrates.put(9, q.s.get((Integer) countryGroups.get(4)));
                    initialBitrates.put(7, (Long) bitratesByGroup.get((Integer) countryGroups.get(0)));
                    d_2 clock = d_2.a;
                    // This loop overwrites every bitrate picked above with 400, so the country
                    // lookup only decides which keys exist. Putting into keys that already exist
                    // is not a structural change, so iterating keySet() while doing it does not
                    // throw ConcurrentModificationException.
                    for (Integer networkType : initialBitrates.keySet()) {
                        initialBitrates.put(networkType.intValue(), 400L);
                    }
                    bandwidthMeter = new q(applicationContext, initialBitrates, 2000, clock, true);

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

                    dataSourceFactory = new s(this, userAgent, bandwidthMeter);

                    //Instantiate track selector
                    trackSelector = new f_2(this);
                    f_2.c_2 current = trackSelector.e.get();
                    SparseArray<Map<k0, f_2.e_2>> overrides = current.G;
                    // The overrides are copied map by map and the flags are cloned, so the new
                    // parameters do not share mutable maps with the current ones.
                    SparseArray overridesCopy = new SparseArray<>();
                    for (int i = 0; i < overrides.size(); i++) {
                        overridesCopy.put(overrides.keyAt(i), new HashMap<>(overrides.valueAt(i)));
                    }
                    SparseBooleanArray disabledFlags = current.H.clone();
                    // Current parameters with the video size limited to 1279x719
                    f_2.c_2 parameters = new f_2.c_2(1279, 719, current.k, current.l, current.m, current.n,
                            current.o, current.p, current.q, current.r, current.s, current.t, current.u, current.v,
                            current.c_4, current.w, current.x, current.y, current.z, current.A, current.B, current.d,
                            current.e, current.f, current.g, true, current.D, current.E, current.F, overridesCopy,
                            disabledFlags);
                    // getAndSet swaps the parameters in one step. The listener is only signalled
                    // when the old value differs from the new one.
                    if (!trackSelector.e.getAndSet(parameters).equals(parameters)) {
                        m.a_2 invalidationListener = trackSelector.a;
                        if (invalidationListener != null) {
                            ((n0) invalidationListener).i.c(10);
                        }
                    }

                    //Instantiate the player
                    o1.b_2 playerBuilder = new o1.b_2(this);
                    // Each field is set only while the builder is still unused. Setting o to true
                    // before building means the builder cannot be used a second time.
                    k.g(!playerBuilder.o);
                    playerBuilder.f = loadControl;
                    k.g(!playerBuilder.o);
                    playerBuilder.d = trackSelector;
                    k.g(!playerBuilder.o);
                    playerBuilder.g = bandwidthMeter;
                    k.g(!playerBuilder.o);
                    playerBuilder.o = true;
                    player = new o1(playerBuilder);
                    playerView.setShutterBackgroundColor(Color.BLACK);
                    playerView.setPlayer(player);

                    Uri uri = Uri.parse(path);

                    //Turn the path to a MediaSource
                    k.g(true);
                    t0.e_2 playbackProperties;
                    String mediaId;
                    if (uri != null) {
                        playbackProperties = new t0.e_2(uri, null, null, Collections.emptyList(), null,
                                Collections.emptyList(), null, null, null);
                        mediaId = uri.toString();
                    } else {
                        mediaId = null;
                        playbackProperties = null;
                    }
                    // A null uri leaves mediaId null, so this throws before uri is dereferenced at
                    // the toString() call below.
                    Objects.requireNonNull(mediaId);
                    t0.c_2 clipping = new t0.c_2(0L, Long.MIN_VALUE, false, false, false, null);
                    u0 metadata = new u0(null, null);
                    t0 mediaItem = new t0(mediaId, clipping, playbackProperties, metadata, null);
                    mediaItem.a().q = uri.toString();
                    c.d.b.a.y1.f_2 extractorsFactory = new c.d.b.a.y1.f_2();
                    c.d.b.a.f2.v loadErrorPolicy = new c.d.b.a.f2.v();
                    Objects.requireNonNull(mediaItem.b);
                    t0.e_2 properties = mediaItem.b;
                    t0.d_2 drmConfiguration = properties.c_4;
                    c.d.b.a.x1.v drmSessionManager;
                    if (drmConfiguration != null && drmConfiguration.b != null && a0.a >= 18) {
                        u httpDataSourceFactory = new u(o0.a, null);
                        c0 drmCallback = new c0(drmConfiguration.b.toString(), drmConfiguration.f,
                                httpDataSourceFactory);
                        for (Map.Entry<String, String> entry : drmConfiguration.c.entrySet()) {
                            String key = entry.getKey();
                            String value = entry.getValue();
                            Objects.requireNonNull(key);
                            Objects.requireNonNull(value);
                            // Header writes lock on the header map itself.
                            synchronized (drmCallback.d) {
                                drmCallback.d.put(key, value);
                            }
                        }
                        HashMap drmProperties = new HashMap<>();
                        c.d.b.a.f2.v drmLoadErrorPolicy = new c.d.b.a.f2.v();
                        UUID drmScheme = drmConfiguration.a;
                        Objects.requireNonNull(drmScheme);
                        int[] trackTypes = c.d.b.c.a_2.T(drmConfiguration.g);
                        for (int trackType : trackTypes) {
                            k.c(trackType == 2 || trackType == 1);
                        }
                        c.d.b.a.x1.q sessionManager = new c.d.b.a.x1.q(drmScheme, l.a, drmCallback,
                                drmProperties, drmConfiguration.d, trackTypes.clone(), drmConfiguration.e,
                                drmLoadErrorPolicy, 300000L, null);
                        byte[] keySetId = drmConfiguration.h;
                        // The key set id is copied, so later changes to the configuration's array
                        // do not reach the session manager.
                        byte[] keySetIdCopy = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
                        k.g(sessionManager.m.isEmpty());
                        sessionManager.v_2 = 0;
                        sessionManager.w = keySetIdCopy;
                        drmSessionManager = sessionManager;
                    } else {
                        drmSessionManager = c.d.b.a.x1.v.a;
                    }
                    c.d.b.a.b2.c0 source = new c.d.b.a.b2.c0(mediaItem, dataSourceFactory, extractorsFactory,
                            drmSessionManager, loadErrorPolicy, 1048576);
                    mediaSource = source;

                    // Set the media source on the player
                    player.Z();
                    Objects.requireNonNull(player.l);
                    l0 playerImpl = player.c_4;
                    Objects.requireNonNull(playerImpl);
                    List mediaSources = Collections.singletonList(source);
                    for (int i = 0; i < mediaSources.size(); i++) {
                        Objects.requireNonNull((x) mediaSources.get(i));
                    }
                    playerImpl.J();
                    playerImpl.H();
                    playerImpl.t++;
                    // Any existing items, from index 0 to the current size, are removed first. The
                    // list then holds only this one source.
                    if (!playerImpl.l.isEmpty()) {
                        playerImpl.Q(0, playerImpl.l.size());
                    }
                    ArrayList holders = new ArrayList<>();
                    for (int i = 0; i < mediaSources.size(); i++) {
                        x item = (x) mediaSources.get(i);
                        z0.c_2 holder = new z0.c_2(item, playerImpl.m);
                        holders.add(holder);
                        // Holders are inserted from index 0, in the same order as mediaSources.
                        playerImpl.l.add(i + 0, new l0.a_2(holder.b, holder.a.n));
                    }
                    c.d.b.a.b2.h0 shuffleOrder = playerImpl.x = playerImpl.x.d(0, holders.size());
                    h1 timeline = new h1(playerImpl.l, shuffleOrder);
                    if (!timeline.q() && -1 >= timeline.e) {
                        throw new r0(timeline, -1, -9223372036854775807L);
                    }
                    int windowIndex = timeline.a(playerImpl.s);
                    b1 playbackInfo = playerImpl.M(playerImpl.y, timeline,
                            playerImpl.K(timeline, windowIndex, -9223372036854775807L));
                    int state = playbackInfo.d;
                    // The state is kept as is when there is no window or it is already 1.
                    // Otherwise it becomes 2 for a window inside a non-empty timeline, and 4 if
                    // not.
                    if (windowIndex != -1 && state != 1) {
                        if (!timeline.q() && windowIndex < timeline.e) {
                            state = 2;
                        } else {
                            state = 4;
                        }
                    }
                    b1 newPlaybackInfo = playbackInfo.g(state);
                    n0 internalPlayer = playerImpl.g;
                    long startPosition = e0.a(-9223372036854775807L);
                    internalPlayer.i.b(17, new n0.a_2(holders, playerImpl.x, windowIndex, startPosition, null))
                            .sendToTarget();
                    playerImpl.T(newPlaybackInfo, false, 4, 0, 1, false);

                    // Prepare the player
                    player.Z();
                    boolean playWhenReady = player.k();
                    int playerCommand = player.n_2.d(playWhenReady, 2);
                    player.Y(playWhenReady, playerCommand, o1.N(playWhenReady, playerCommand));
                    playerImpl = player.c_4;
                    b1 currentInfo = playerImpl.y;
                    // This only runs when the state is 1. Otherwise this block sends nothing.
                    if (currentInfo.d == 1) {
                        b1 clearedInfo = currentInfo.e(null);
                        // The error is cleared first. The state then becomes 4 for an empty
                        // timeline, or 2 otherwise.
                        b1 preparedInfo = clearedInfo.g(clearedInfo.a.q() ? 4 : 2);
                        playerImpl.t++;
                        playerImpl.g.i.a.obtainMessage(0).sendToTarget();
                        playerImpl.T(preparedInfo, false, 4, 1, 1, false);
                    }
                    player.d(true);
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
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sharing first copies the file into the app folder, then shares it through
                    // the scan listener with shared set to true.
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
        // The null check covers the case where onPause already released the player, and also image
        // files, where no player is ever built.
        if (player != null) {
            player.d(false);
            player.X(false);
            player.P();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The player is released here only when the activity is finishing, so it survives an
        // ordinary pause. Setting it to null stops onDestroy from releasing it a second time.
        if (isFinishing()) {
            if (player != null) {
                player.d(false);
                player.X(false);
                player.P();
                player = null;
            }
        }
        super.onPause();
    }

    public void copyFile(File source, File destination, boolean shared) throws IOException {

        //Make sure the path directories exist.
        if(!destination.getParentFile().exists())
            destination.getParentFile().mkdirs();

        // An existing destination is never overwritten. Saving a file whose name is already in the
        // folder keeps the old content and only scans it again.
        if (!destination.exists()) {
            destination.createNewFile();

            //Open channels for copying
            try (FileChannel src = new FileInputStream(source).getChannel();
                 FileChannel dst = new FileOutputStream(destination).getChannel()) {

                //Copy the file data
                dst.transferFrom(src, 0, src.size());

                // The scan runs only after the data has been transferred, so the listener sees the
                // finished file.
                MediaScannerConnection.scanFile(this, new String[]{destination.getAbsolutePath()}, null,
                        new ShareScanListener(this,shared));
                Log.d("FileCopy","FileCopy");
            } catch (Exception e) {
                e.printStackTrace();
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
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share copies with shared set to true, while the save buttons pass false. Both write into
        // the same app folder.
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
                // The home button finishes the activity without calling ExitHandler.onExit, unlike
                // the back button.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void copyRecursive(String sourcePath, String sdPath, boolean shared) {
        try {
            File src = new File(sourcePath);
            // The destination keeps the source's file name. For a directory, dst becomes the new
            // parent for its children, which recreates the structure under sdPath.
            File dst = new File(sdPath, src.getName());

            if (src.isDirectory()) {
                // If list() returns null, the NullPointerException is caught below and nothing in
                // that directory is copied.
                String files[] = src.list();
                int filesLength = files.length;
                for (int i = 0; i < filesLength; i++) {
                    String src1 = (new File(src, files[i]).getPath());
                    String dst1 = dst.getPath();
                    copyRecursive(src1, dst1, shared);
                }

            } else {
                copyFile(src, dst, shared);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


}
