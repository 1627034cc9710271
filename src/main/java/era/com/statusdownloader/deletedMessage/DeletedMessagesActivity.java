/*
 * A screen that pages between two chat lists, one per messaging app, under a toolbar with a white
 * back arrow. onCreate adds the tabs first, then attaches the pager adapter. It then links pager
 * and tabs both ways, so a swipe selects the matching tab and a tab tap moves the pager. Pressing
 * Up finishes the screen.
 */
package era.com.statusdownloader.deletedMessage;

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

import com.google.android.material.tabs.TabLayout;

import app.status.users.BusinessUsersFragment;
import app.status.users.WhatsAppUsersFragment;

import era.com.statusdownloader.R;

/**
 * Two tabs (WhatsApp, WhatsApp Business) over the stored chats of each app.
 */
public class DeletedMessagesActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deleted_messages);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.view_pager);
        // Tab order must match TabPagerAdapter positions 0 and 1.
        tabLayout.addTab(tabLayout.newTab().setText("WhatsApp"));
        tabLayout.addTab(tabLayout.newTab().setText("WhatsApp Business"));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = getDrawable(R.drawable.ic_baseline_arrow_back_24);
        // Tints the arrow white so it shows on the toolbar. SRC_ATOP keeps the arrow's own shape
        // and replaces only its colour.
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setElevation(0.0F);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // Moves the tab indicator whenever the pager changes page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Turns the pager to a tab when that tab is tapped, which completes the two-way link.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class TabPagerAdapter extends FragmentStatePagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            // With this behaviour only the visible page is resumed, and the other page is held at
            // most in the started state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // Fixed at two, matching the two tabs added in onCreate.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gives the Business list. Each call creates a new fragment,
            // because this state adapter may destroy a page and ask for it again.
            return position == 0 ? new WhatsAppUsersFragment() : new BusinessUsersFragment();
        }
    }
}
