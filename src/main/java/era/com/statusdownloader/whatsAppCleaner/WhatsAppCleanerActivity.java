package era.com.statusdownloader.whatsAppCleaner;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import b.b.c.j;
import b.n.a.q;

import c.d.b.a.e2.k;
import c.d.b.b.a.e_2;
import c.d.b.b.a.w.c_2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import app.cleaner.folders.MediaFragment;

import era.com.statusdownloader.R;

/**
 * Three tabs (Images, Videos, Stickers) of media for WhatsApp or WhatsAppBusiness, chosen by the
 * "isWhatsApp" extra.
 */
public class WhatsAppCleanerActivity extends j{
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public com.google.android.gms.ads.AdView adView;
    public int[] tabIcons = {
            R.drawable.ic_baseline_image_24,
            R.drawable.ic_baseline_video_library_24,
            R.drawable.ic_baseline_emoji_emotions_24
    };

    @Override
    public void onBackPressed() {
        finish();
        BackPressHandler.handle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_app_cleaner);
        tabLayout = (TabLayout)findViewById(R.id.tablayout);
        viewPager = (ViewPager)findViewById(R.id.view_pager);
        // Tab order must match TabPagerAdapter positions 0, 1, 2 and the tabIcons indices.
        TabLayout.g_2 imagesTab = tabLayout.h();
        imagesTab.c("Images");
        tabLayout.a(imagesTab, tabLayout.c_4.isEmpty());
        TabLayout.g_2 videosTab = tabLayout.h();
        videosTab.c("Videos");
        tabLayout.a(videosTab, tabLayout.c_4.isEmpty());
        TabLayout.g_2 stickersTab = tabLayout.h();
        stickersTab.c("Stickers");
        tabLayout.a(stickersTab, tabLayout.c_4.isEmpty());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        v(toolbar);
        r().m(true);
        Drawable drawable = getDrawable(R.drawable.ic_baseline_arrow_back_24);
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        r().p(drawable);
        r().n(0.0F);
        // Without extras, no adapter or tab listener is attached, so the tabs show over an empty
        // pager.
        Bundle b = getIntent().getExtras();
        if(b != null) {
            String isWhatsApp = b.getString("isWhatsApp");
            String title = b.getString("title");
            if(title != null){
                // Titles are matched exactly; any other title keeps the default toolbar title.
                if (title.equals("WhatsApp Status")){
                    r().r("Clean WhatsApp Data");
                }
                else if(title.equals("WhatsApp Business Status")){
                    r().r("Clean WhatsAppBusiness Data");
                }
            }
            // Only the exact string "true" selects WhatsApp. Null or any other value falls through
            // to WhatsAppBusiness.
            if(isWhatsApp != null && isWhatsApp.equals("true")) {
                // The tab count is read after the three tabs are added, so the adapter gets 3.
                TabPagerAdapter adapter = new TabPagerAdapter(WhatsAppCleanerActivity.this, m(),
                        tabLayout.getTabCount(), "WhatsApp");
                viewPager.setAdapter(adapter);
                viewPager.b(new TabLayout.h(tabLayout));
                // A limit of 3 with three pages keeps every fragment retained.
                viewPager.setOffscreenPageLimit(3);
                // Must run after the tabs exist; index 2 requires three tabs.
                addTabIcons();
                TabLayout.d_2 tabSelectedListener = new TabLayout.d_2() {
                    @Override
                    public void c(TabLayout.g_2 tab) {
                        viewPager.setCurrentItem(tab.d);
                    }

                    @Override
                    public void a(TabLayout.g_2 tab) {

                    }

                    @Override
                    public void b(TabLayout.g_2 tab) {

                    }
                };
                if (!tabLayout.I.contains(tabSelectedListener)) {
                    tabLayout.I.add(tabSelectedListener);
                }
            } else {
                TabPagerAdapter adapter = new TabPagerAdapter(WhatsAppCleanerActivity.this, m(),
                        tabLayout.getTabCount(), "WhatsAppBusiness");
                viewPager.setAdapter(adapter);
                viewPager.b(new TabLayout.h(tabLayout));
                viewPager.setOffscreenPageLimit(3);
                addTabIcons();
                TabLayout.d_2 tabSelectedListener = new TabLayout.d_2() {
                    @Override
                    public void c(TabLayout.g_2 tab) {
                        viewPager.setCurrentItem(tab.d);
                    }

                    @Override
                    public void a(TabLayout.g_2 tab) {

                    }

                    @Override
                    public void b(TabLayout.g_2 tab) {

                    }
                };
                if (!tabLayout.I.contains(tabSelectedListener)) {
                    tabLayout.I.add(tabSelectedListener);
                }
            }
        }
        // Initialize the Mobile Ads SDK.
        k.q(null, new c_2() {
            @Override
            public void a(c.d.b.b.a.w.b_2 initializationStatus) {
            }
        });
        adView = (com.google.android.gms.ads.AdView)findViewById(R.id.adView);
        e_2.a_2 builder = new e_2.a_2();
        e_2 adRequest = new e_2(builder);
        adView.a(adRequest);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public class TabPagerAdapter extends q{
        public int tabCount;
        public String  platformName;
        public TabPagerAdapter(Context c, b.n.a.j fm , int tabCount, String platformName) {
            super(fm, 1);
            this.tabCount = tabCount;
            this.platformName = platformName;
        }
        @Override
        public int c() {
        // The count comes from the constructor. Positions past 2 get no fragment, so it must not
        // exceed 3.
        return tabCount;
        }

        @Override
        public Fragment e(int position) {
            Log.d("asasas", position + "");
            switch (position) {
                case 0:
                    return MediaFragment.newInstance(platformName, "Images");
                case 1:
                    return MediaFragment.newInstance(platformName, "Videos");
                case 2:
                    return MediaFragment.newInstance(platformName, "Stickers");
            }
            // Any position outside 0..2 yields null.
            return null;
        }
    }

    /**
     * Icons are applied by index, matching the tab order set in onCreate.
     */
    public final void addTabIcons() {
        tabLayout.g(0).a(tabIcons[0]);
        tabLayout.g(1).a(tabIcons[1]);
        tabLayout.g(2).a(tabIcons[2]);
    }
}
