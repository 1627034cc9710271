/*
 * Status browser: two tabs backed by a pager of status fragments, and each fragment learns its
 * platform and media kind from its arguments. onCreate builds the tabs and toolbar first. It wires
 * the adapter only when the launching intent has extras, so without extras the pager stays empty.
 * It also starts the ads SDK and loads a banner. Back and Up both finish the screen, but only Back
 * also calls the close hook.
 */
package era.com.statusdownloader.status;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

import era.com.statusdownloader.BackPressHandler;
import era.com.statusdownloader.R;
import era.com.statusdownloader.statuses.StatusesFragment;

/**
 * Two tabs (Images, Videos) of the statuses of WhatsApp or WhatsAppBusiness, chosen by the
 * "isWhatsApp" extra.
 */
public class WhatsAppStatusActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public AdView adView;

    @Override
    public void onBackPressed() {
        // finish() runs before the hook, so the screen is already closing when the hook runs. The
        // default back handling is never called.
        finish();
        BackPressHandler.handle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_app_status);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        tabLayout.addTab(tabLayout.newTab().setText("Images"));
        tabLayout.addTab(tabLayout.newTab().setText("Videos"));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = getDrawable(R.drawable.ic_baseline_arrow_back_24);
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setElevation(0.0F);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // The title comes from the intent. If the key is absent, getString returns null.
            getSupportActionBar().setTitle(b.getString("title"));
            // Only the exact string "true" selects WhatsApp.
            String platformName = "true".equals(b.getString("isWhatsApp")) ? "WhatsApp" : "WhatsAppBusiness";
            // The tab count is read after both tabs were added, so it is 2 here and the pages
            // match the tabs one to one.
            viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), platformName));
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            // A limit of 2 keeps the other tab's fragment alive beside the visible one, so
            // switching tabs does not recreate it.
            viewPager.setOffscreenPageLimit(2);
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        }
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> {
        });
        adView = findViewById(R.id.adView);
        // Builds a fresh request on every onCreate, including a recreation after a configuration
        // change.
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Number of pages, taken from the tab count when the adapter is built.
         */
        public int tabCount;
        /**
         * Either "WhatsApp" or "WhatsAppBusiness", passed to every page as param1.
         */
        public String platformName;

        public TabPagerAdapter(FragmentManager fm, int tabCount, String platformName) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabCount = tabCount;
            this.platformName = platformName;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            args.putString("param1", platformName);
            // Position 0 is Images and any other position is Videos, so with two tabs position 1
            // shows videos.
            args.putString("param2", position == 0 ? "Images" : "Videos");
            Fragment fragment = new StatusesFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
