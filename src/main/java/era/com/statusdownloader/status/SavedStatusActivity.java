/*
 * Shows media files previously saved to an external-storage folder named after the app, in a
 * two-column grid, together with a banner ad. onCreate lists that folder and keeps the entries
 * whose names contain an image or video extension. It hands at most the first 20 of them to a
 * MediaAdapter in its "saved" mode and gives the full list to the adapter's listener. A no-data
 * card is shown when the folder is missing, is empty, or holds no matching file.
 */
package era.com.statusdownloader.status;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MediaAdapter;
import app.models.TitlePathPair;
import e.a.a.share.SavedStatusLoadMore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import era.com.statusdownloader.BackPressHandler;
import era.com.statusdownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SavedStatusActivity extends AppCompatActivity {

    public AdView adView;
    public RecyclerView recyclerView;
    public Context context;
    /**
     * statusList holds every matching file; pageList is the subset handed to the adapter, which
     * receives this same list object.
     */
    public List<TitlePathPair> statusList;
    public List<TitlePathPair> pageList;
    public MediaAdapter statusAdapter;
    public CardView noDataContainer;

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();


                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void onBackPressed() {
        finish();
        BackPressHandler.handle();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_status);

        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);
        noDataContainer = findViewById(R.id.container_no_data);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable yourdrawable = ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_back_24);
        yourdrawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(yourdrawable);
        getSupportActionBar().setElevation(0);

        statusList = new ArrayList<>();
        pageList = new ArrayList<>();
        statusList.clear();
        pageList.clear();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The folder is the external storage root plus the app_name string, so changing that
        // string changes where saved files are looked up.
        File path = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
        if (path.isDirectory()) {
            File[] statusFile = path.listFiles();
            // listFiles returns null when the folder can't be read; in that case the no-data
            // card's visibility is left unchanged.
            if (statusFile != null) {
                int len = statusFile.length;
                if (len > 0) {
                    for (int i = 0; i < len; i++) {
                        // The test uses contains, not endsWith, so the extension may appear
                        // anywhere in the name (a.mp4.tmp matches); files keep the order listFiles
                        // returns.
                        if (statusFile[i].getName().contains(".jpg") || statusFile[i].getName().contains(".png") || statusFile[i].getName().contains(".mp4") || statusFile[i].getName().contains(".webp")) {
                            TitlePathPair l = new TitlePathPair(statusFile[i].getName(), statusFile[i].getAbsolutePath());
                            statusList.add(l);
                        }
                    }
                    // The no-data view stays when no entry is an image or a video.
                    noDataContainer.setVisibility(statusList.isEmpty() ? View.VISIBLE : View.GONE);

                    // mainList is the same list object as statusList, not a copy.
                    List<TitlePathPair> mainList = statusList;

                    pageList.clear();
                    int page = 1, j = 0;
                    // The first page is indices 0 to 19 when there are more than 20 files, and all
                    // of them otherwise; e.g. 35 files put 20 in pageList and leave the other 15
                    // only in mainList. With no match, pageList stays empty.
                    if (mainList.size() > 20) {

                        for (int i = j; i < 20 * page; i++) {
                            pageList.add(mainList.get(i));
                        }

                    } else if (mainList.size() >= 1 && mainList.size() <= 20) {
                        for (int i = j; i < mainList.size(); i++) {
                            pageList.add(mainList.get(i));
                        }
                    }

                    statusAdapter = new MediaAdapter(context, pageList, recyclerView,"saved");
                    recyclerView.setAdapter(statusAdapter);



                    //Load more data
                    statusAdapter.listener = new SavedStatusLoadMore(this, mainList);
                } else {
                    // The folder exists but lists no entries at all.
                    noDataContainer.setVisibility(View.VISIBLE);
                }
            }
            Log.d("PathExists", "PathExists");
        } else {
            noDataContainer.setVisibility(View.VISIBLE);
            Log.d("PathNotExists", "PathNotExists");
        }

        //Google Ads
        MobileAds.initialize(context, status -> {
        });


        //Google Add
        adView = findViewById(R.id.adView);
        //Google Ads
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

    }


    @Override
    public void onPause() {
        super.onPause();
    }
}
