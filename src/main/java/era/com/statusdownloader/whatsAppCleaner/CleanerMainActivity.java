/*
 * Shows a two-page cleaner screen, a folder list first and a clean-data page second, behind an
 * optional interstitial ad. onCreate takes the interstitial held by MyApplication; when one exists
 * it is shown and setupViews runs only after the ad is dismissed or fails to show, otherwise
 * setupViews runs at once. setupViews builds the toolbar and the ViewPager2 and fills
 * CleanerPagerAdapter with the two fragments, so viewPager and pageChangeListener stay null until
 * then. Back and the toolbar arrow step from page 1 to page 0 before finishing. When the activity
 * finishes, onPause asks the application to load another interstitial and unregisters the page
 * callback.
 */
package era.com.statusdownloader.whatsAppCleaner;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.cleaner.folders.CleanDataFragment;
import app.cleaner.folders.CleanerFoldersFragment;
import app.models.FolderItem;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import era.com.statusdownloader.BackPressHandler;
import era.com.statusdownloader.MyApplication;
import era.com.statusdownloader.R;

import java.util.ArrayList;
import java.util.List;

public class CleanerMainActivity extends AppCompatActivity {
    /**
     * Set to this activity in setupViews and handed to the folders fragment.
     */
    public CleanerMainActivity activity;
    public ViewPager2 viewPager;
    public CleanerPagerAdapter pagerAdapter;
    public ViewPager2.OnPageChangeCallback pageChangeListener;
    public static final int defaultCode = 0;
    /**
     * Replaced by new empty lists each time setupViews runs.
     */
    public List<FolderItem> items, filteredItems;
    public RecyclerView recyclerView;
    public InterstitialAd interstitialAd;
    @Override
    public void onBackPressed() {
        // viewPager is still null while the ad is on screen or if setupViews never ran; then back
        // neither pages nor finishes and only calls BackPressHandler.handle().
        if(viewPager != null) {
            // On page 1, back moves to page 0 and returns early, so BackPressHandler.handle() is
            // not called; on page 0 it finishes and then calls it.
            if(viewPager.getCurrentItem() == 1) {
                viewPager.setCurrentItem(0);
                return;
            }else {
                finish();
            }
        }
        BackPressHandler.handle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleaner_main);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        MyApplication application = (MyApplication) this.getApplication();
        // If the application were null, only the log below runs, setupViews is never called and
        // the screen has no toolbar or pager.
        if(application != null) {
            Log.d("notNull", "notNull");
            interstitialAd = null;
            // The ad object belongs to MyApplication; this activity takes the reference and
            // attaches its own callback to it.
            interstitialAd = application.interstitialAd;
            if(interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "The ad was dismissed.");
                        // Building the views waits for the ad to close, so the toolbar and pager
                        // appear only after it.
                        setupViews();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        // A failed show falls back to the same setup, so the screen is still
                        // built.
                        setupViews();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        interstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
                // onCreate returns right after this call; setupViews is reached later through the
                // callback above.
                interstitialAd.show(this);

            } else {
                // With no cached ad, the views are built immediately.
                setupViews();
            }
        }
        else {
            Log.d("applicationNull", "applicationNull");
        }
    }

    public final void setupViews() {
        activity = CleanerMainActivity.this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = getDrawable(R.drawable.ic_baseline_arrow_back_24);
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setElevation(0.0F);
        pagerAdapter = new CleanerPagerAdapter(getSupportFragmentManager(), getLifecycle());
        viewPager = findViewById(R.id.view_pager_cleaner);
        // Swiping is disabled, so pages change only through setCurrentItem calls, such as the back
        // and home handling in this class.
        viewPager.setUserInputEnabled(false);
        // With only two pages, a limit of 2 keeps both fragments alive while the other page is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        items = new ArrayList<>();
        filteredItems = new ArrayList<>();
        items.clear();
        filteredItems.clear();
        TextView totalSizeDetailsTv = findViewById(R.id.text_size_detail);
        recyclerView = findViewById(R.id.recycler_view);
        // Orientation 1 is RecyclerView.VERTICAL; false keeps the normal, non-reversed order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        Bundle b = getIntent().getExtras();
        // Without extras, no fragments are added and no adapter is set, so the pager stays empty.
        if(b != null) {
            String type = b.getString("type");
            CleanerFoldersFragment foldersFragment = new CleanerFoldersFragment();
            Bundle foldersArgs = new Bundle();
            // The folders fragment gets the activity and the type extra through public fields; its
            // argument bundle stays empty, as does the clean-data fragment's.
            foldersFragment.activity = activity;
            foldersFragment.folderType = type;
            foldersFragment.setArguments(foldersArgs);
            CleanDataFragment cleanDataFragment = new CleanDataFragment();
            Bundle cleanDataArgs = new Bundle();
            cleanDataFragment.setArguments(cleanDataArgs);
            // Order matters: index 0 is the folders page and index 1 the clean-data page, matching
            // the page checks in the back and home handling.
            pagerAdapter.fragments.add(foldersFragment);
            pagerAdapter.fragments.add(cleanDataFragment);
            viewPager.setAdapter(pagerAdapter);
            pageChangeListener = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Only page 0 sets the title here; selecting page 1 leaves whatever title is
                    // current.
                    if(position == 0) {
                        if(CleanerMainActivity.this.getSupportActionBar() != null) {
                            CleanerMainActivity.this.getSupportActionBar().setTitle("Whats App Cleaner");
                        }
                    }
                }
            };
            // Removed in onPause when the activity finishes.
            viewPager.registerOnPageChangeCallback(pageChangeListener);
        }
    }

    /**
     * Serves a fixed list of prebuilt fragments, which setupViews fills before attaching the
     * adapter.
     */
    public class CleanerPagerAdapter extends FragmentStateAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public CleanerPagerAdapter(FragmentManager fragment, Lifecycle lifecycle) {
            super(fragment, lifecycle);
        }

        @Override
        public int getItemViewType(int position) {
            // Every page uses view type 0.
            return 0;
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the stored instance at that index rather than creating a new one; after
            // setupViews the positions are 0 and 1.
            return fragments.get(position);

        }

        @Override
        public int getItemCount() {
            // Stays 0 until setupViews adds the two fragments.
            return fragments.size();
        }
    }

    @Override
    public void onPause() {
        // This work runs only when the activity is really closing, not on every pause, such as
        // when an ad covers it.
        if (isFinishing()) {
            MyApplication application = (MyApplication) this.getApplication();
            if(application != null) {
                // Calls MyApplication.loadInterstitialAd() once per finishing activity.
                application.loadInterstitialAd();
            }
            // activity is finishing
            if(viewPager!= null && pageChangeListener != null) {
                viewPager.unregisterOnPageChangeCallback(pageChangeListener);
            }
        }
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow is enabled only in setupViews, which also assigns viewPager. Page 1
                // goes back to page 0 and page 0 finishes, without the BackPressHandler.handle()
                // call that the back key makes.
                if(viewPager.getCurrentItem() == 1) {
                    viewPager.setCurrentItem(0);
                }else {
                    finish();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
