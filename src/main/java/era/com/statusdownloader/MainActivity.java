/*
 * Builds the main screen: a toolbar with a drawer toggle, a side drawer whose expandable list
 * holds four fixed entries, and a ViewPager2 whose adapter serves a single HomeFragment. onCreate
 * sets things up in a fixed order: the toolbar becomes the action bar, the drawer toggle is wired,
 * the pager is filled before it is attached, storage permissions are requested through Dexter, and
 * then the drawer list is built. Drawer clicks and expansion go to listener classes that each
 * receive this activity. Back presses first close the drawer, then return to page 0, and exit only
 * on a second press within two seconds.
 */
package era.com.statusdownloader;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.listeners2.CancelDialogListener;
import app.listeners2.DrawerChildClickListener;
import app.listeners2.DrawerGroupClickListener;
import app.listeners2.ExclusiveGroupExpandListener;
import app.listeners2.OpenAppSettingsListener;
import e.a.a.expandable.ExpandableItemAdapter;
import e.a.a.expandable.GroupItem;
import era.com.statusdownloader.home.HomeFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity{
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public ActionBarDrawerToggle drawerToggle;
    public ExpandableListView navList;
    /**
     * Order of this list is the order of the drawer entries; the adapter reads it together with
     * groupChildren.
     */
    public List<GroupItem> groupList;
    /**
     * Gets a key, mapped to a null child list, only for items whose selectable flag is false.
     */
    public HashMap<GroupItem, List<GroupItem>> groupChildren;
    public ExpandableItemAdapter menuAdapter;
    /**
     * Starts at -1, which is outside every valid list position.
     */
    public int selectedPosition = -1;
    public HomePagerAdapter pagerAdapter;
    public ViewPager2 viewPager;
    /**
     * Set by the first back press on page 0 and cleared by a delayed runnable 2000 ms later; a
     * second press while it is true exits.
     */
    public boolean backPressedOnce = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        // Must come before the getSupportActionBar() calls below, which otherwise have no action
        // bar to return.
        setSupportActionBar(toolbar);

        groupChildren = new HashMap<>();
        groupList = new ArrayList<GroupItem>();
        groupChildren.clear();
        groupList.clear();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0f);
        navList = findViewById(R.id.expandableListView);
        drawerLayout = findViewById(R.id.drawer_layout);
        // Links the toolbar's navigation icon to the drawer; the two strings describe the open and
        // close actions for accessibility.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        //Setting the actionbarToggle to drawer layout
        drawerLayout.addDrawerListener(this.drawerToggle);
        //syncing the toggle icon with the current drawer state
        this.drawerToggle.syncState();

        // Bound to this activity's fragment manager and lifecycle, so pages are kept and restored
        // with the activity.
        this.pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), getLifecycle());
        viewPager = findViewById(R.id.view_pager_home);
        // Disabling the swiping in viewpager2 //
        viewPager.setUserInputEnabled(false);

        // Keeps up to four pages on each side of the current one created instead of released; with
        // one page it has nothing to hold yet.
        viewPager.setOffscreenPageLimit(4);

        // The request runs asynchronously: onCreate carries on, and the outcome arrives later in
        // the listener after check() starts it.
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Granting only logs; nothing else depends on it here.
                        if (report.areAllPermissionsGranted()) {
                            Log.d("permissionGranted", "permissionGranted");
                        }
                        // A permanently denied permission no longer brings up the system prompt,
                        // so the dialog offers the app settings route instead.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            MainActivity activity = MainActivity.this;
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle(activity.getString(R.string.dialog_permission_title));
                            builder.setMessage(activity.getString(R.string.dialog_permission_message));
                            String settingsText = activity.getString(R.string.go_to_settings);
                            OpenAppSettingsListener settingsListener = new OpenAppSettingsListener(activity);
                            builder.setPositiveButton(settingsText, settingsListener);
                            builder.setNegativeButton(activity.getString(android.R.string.cancel), CancelDialogListener.instance);
                            builder.show();
                        }
                    }


                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // No rationale is shown; the system is asked again.
                        token.continuePermissionRequest();
                    }
                }).check();

        // Both expected arguments are supplied as empty strings.
        HomeFragment homeFragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("param1", "");
        args.putString("param2", "");
        homeFragment.setArguments(args);

        // The fragment goes into the list before setAdapter, because the pager reads getItemCount
        // when the adapter is attached and later list changes would need a notify call.
        pagerAdapter.fragments.add(homeFragment);
        viewPager.setAdapter(pagerAdapter);

        // Each entry is built with an empty string and its own icon; the same add-then-maybe-map
        // step repeats for all four.
        GroupItem item = new GroupItem("Privacy Policy", true, false, "",
                R.drawable.ic_baseline_policy_24);
        groupList.add(item);
        if (!item.selectable) {
            groupChildren.put(item, null);
        }

        item = new GroupItem("About Us", true, false, "",
                R.drawable.ic_baseline_assignment_24);
        groupList.add(item);
        if (!item.selectable) {
            groupChildren.put(item, null);
        }

        item = new GroupItem("Terms & Conditions", true, false, "",
                R.drawable.ic_baseline_text_snippet_24);
        groupList.add(item);
        if (!item.selectable) {
            groupChildren.put(item, null);
        }

        item = new GroupItem("About App", true, false, "",
                R.drawable.ic_baseline_info_24);
        groupList.add(item);
        if (!item.selectable) {
            groupChildren.put(item, null);
        }
        // Created only after all four groups are in the list and map, so the drawer shows them
        // from the start.
        menuAdapter = new ExpandableItemAdapter(this, groupList, groupChildren);
        navList.setAdapter(menuAdapter);

        // Each handler gets this activity rather than a view reference.
        navList.setOnGroupExpandListener(new ExclusiveGroupExpandListener(this));
        navList.setOnGroupClickListener(new DrawerGroupClickListener(this));
        navList.setOnChildClickListener(new DrawerChildClickListener(this));
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        }  else if (viewPager.getCurrentItem() != 0) {
            final String titleApp = getResources().getString(R.string.app_name);
            this.setTitle(titleApp);
            this.viewPager.setCurrentItem(0, false);
        } else {
            if (this.backPressedOnce) {
                // finishAffinity closes this activity and those below it in the same task.
                finishAffinity();
                finish();
                return;
            }
            this.backPressedOnce = true;
            Toast.makeText(this, "Please click Back again to exit", Toast.LENGTH_SHORT).show();

            // Clears the flag after 2000 ms: a press at 0 ms shows the toast, a press at 1500 ms
            // exits, a press at 2500 ms only shows the toast again.
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Pages come from a list of ready-made fragments; positions run from 0 to size minus 1, and
     * createFragment hands back the stored instance for that position.
     */
    public class HomePagerAdapter extends FragmentStateAdapter {
        public final List<Fragment> fragments = new ArrayList<>();

        public HomePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public int getItemCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment createFragment(int position) {
            return this.fragments.get(position);
        }
    }

    /**
     * These lifecycle overrides only pass through to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
