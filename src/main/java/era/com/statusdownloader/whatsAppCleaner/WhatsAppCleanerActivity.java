/*
 * Shows a three-tab cleaner screen for WhatsApp or WhatsApp Business media, with Images, Videos
 * and Stickers pages. Intent extras drive it: title picks the action bar title, and isWhatsApp
 * picks the platform name that TabPagerAdapter passes with each category to
 * MediaFragment.newInstance. The tabs and the ViewPager are kept in step both ways, since pager
 * swipes update the selected tab and tab taps move the pager, and the icons are added once the
 * adapter is set. A banner ad is requested at the end of onCreate.
 */
package era.com.statusdownloader.whatsAppCleaner;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;

import app.cleaner.folders.MediaFragment;

import era.com.statusdownloader.BackPressHandler;
import era.com.statusdownloader.R;

public class WhatsAppCleanerActivity extends AppCompatActivity{
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public com.google.android.gms.ads.AdView adView;
    /**
     * Icons for tabs 0, 1 and 2, in the same order as the Images, Videos and Stickers tabs created
     * in onCreate.
     */
    public int[] tabIcons = {
            R.drawable.ic_baseline_image_24,
            R.drawable.ic_baseline_video_library_24,
            R.drawable.ic_baseline_emoji_emotions_24
    };

    @Override
    public void onBackPressed() {
        // Finishes and then calls BackPressHandler.handle(); super.onBackPressed() is not called.
        finish();
        BackPressHandler.handle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_app_cleaner);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        // Tabs are added before the adapter is built, so tabLayout.getTabCount() is 3 when it is
        // passed to TabPagerAdapter below.
        TabLayout.Tab imagesTab = tabLayout.newTab();
        imagesTab.setText("Images");
        tabLayout.addTab(imagesTab);
        TabLayout.Tab videosTab = tabLayout.newTab();
        videosTab.setText("Videos");
        tabLayout.addTab(videosTab);
        TabLayout.Tab stickersTab = tabLayout.newTab();
        stickersTab.setText("Stickers");
        tabLayout.addTab(stickersTab);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = getDrawable(R.drawable.ic_baseline_arrow_back_24);
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setElevation(0.0F);
        Bundle b = getIntent().getExtras();
        // Without extras, no adapter, icons or tab listener are set, and the screen shows only the
        // bare tabs.
        if(b != null) {
            String isWhatsApp = b.getString("isWhatsApp");
            String title = b.getString("title");
            // Only these two exact titles change the action bar; any other or missing title leaves
            // it as it is.
            if(title != null){
                if (title.equals("WhatsApp Status")){
                    getSupportActionBar().setTitle("Clean WhatsApp Data");
                }
                else if(title.equals("WhatsApp Business Status")){
                    getSupportActionBar().setTitle("Clean WhatsAppBusiness Data");
                }
            }
            // Only the exact string "true" selects WhatsApp; a missing, null or other value falls
            // through to WhatsAppBusiness.
            if(isWhatsApp != null && isWhatsApp.equals("true")) {
                TabPagerAdapter adapter = new TabPagerAdapter(WhatsAppCleanerActivity.this, getSupportFragmentManager(),
                        tabLayout.getTabCount(), "WhatsApp");
                viewPager.setAdapter(adapter);
                // Pager to tabs: swiping updates the selected tab.
                viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                // With three pages, a limit of 3 keeps every page's fragment alive once it is
                // created.
                viewPager.setOffscreenPageLimit(3);
                addTabIcons();
                TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Tabs to pager: tapping a tab moves the pager to the same index.
                        viewPager.setCurrentItem(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                };
                tabLayout.addOnTabSelectedListener(tabSelectedListener);
            } else {
                // Same as the branch above except for the platform name.
                TabPagerAdapter adapter = new TabPagerAdapter(WhatsAppCleanerActivity.this, getSupportFragmentManager(),
                        tabLayout.getTabCount(), "WhatsAppBusiness");
                viewPager.setAdapter(adapter);
                viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                viewPager.setOffscreenPageLimit(3);
                addTabIcons();
                TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        viewPager.setCurrentItem(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                };
                tabLayout.addOnTabSelectedListener(tabSelectedListener);
            }
        }
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(null, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad request is sent right away, without waiting for the initialization callback,
        // which is empty.
        adView = (com.google.android.gms.ads.AdView)findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar arrow finishes without the BackPressHandler.handle() call that the
                // back key makes.
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one MediaFragment per tab position, passing along the platform name chosen in
     * onCreate.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter{
        public int tabCount;
        public String  platformName;
        public TabPagerAdapter(Context c, FragmentManager fm , int tabCount, String platformName) {
            // 1 is FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
            // page on screen is resumed and the kept neighbours stay started.
            super(fm, 1);
            this.tabCount = tabCount;
            this.platformName = platformName;
        }
        @Override
        public int getCount() {
        // Built with 3 in onCreate, matching the three cases in getItem.
        return tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            Log.d("asasas", position + "");
            // Position maps to category: 0 is Images, 1 is Videos and 2 is Stickers, each paired
            // with the platform name.
            switch (position) {
                case 0:
                    return MediaFragment.newInstance(platformName, "Images");
                case 1:
                    return MediaFragment.newInstance(platformName, "Videos");
                case 2:
                    return MediaFragment.newInstance(platformName, "Stickers");
            }
            // Reached only for positions past 2, which a count of 3 does not produce.
            return null;
        }
    }

    public final void addTabIcons() {
        // getTabAt would return null if fewer than three tabs existed; onCreate adds exactly three
        // before this is called.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
    }
}
