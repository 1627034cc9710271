/*
 * Handles taps on top-level entries of MainActivity's navigation list. For an entry flagged
 * expanded but not selectable, it picks one of four pages by exact title, schedules the matching
 * Open runnable and closes the drawer.
 */
package app.listeners2;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;

import era.com.statusdownloader.MainActivity;
import era.com.statusdownloader.R;

public final class DrawerGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final MainActivity mainActivity;

    public DrawerGroupClickListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        // Both flags are read from the same groupList item. A selectable entry, or one whose
        // expanded flag is false, gets no page and no drawer close.
        if (mainActivity.groupList.get(groupPosition).expanded && !mainActivity.groupList.get(groupPosition).selectable) {
            String title = mainActivity.groupList.get(groupPosition).title;
            // Titles are compared with equals, so any difference in case or spacing matches
            // nothing. An unmatched title still closes the drawer without opening a page.
            if (title.equals("Privacy Policy")) {
                // Each page opens 250 ms later on the main looper, after closeDrawer(Gravity.START)
                // below has already run.
                new Handler(mainActivity.getMainLooper()).postDelayed(new OpenPolicyRunnable(mainActivity), 250);
            } else if (title.equals("About Us")) {
                new Handler(mainActivity.getMainLooper()).postDelayed(new OpenAboutUsRunnable(mainActivity), 250);
            } else if (title.equals("Terms & Conditions")) {
                new Handler(mainActivity.getMainLooper()).postDelayed(new OpenTermsRunnable(mainActivity), 250);
            } else if (title.equals("About App")) {
                new Handler(mainActivity.getMainLooper()).postDelayed(new OpenAboutAppRunnable(mainActivity), 250);
            }
            ((DrawerLayout) mainActivity.findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
        }
        // Returning false lets ExpandableListView apply its own expand or collapse handling to the
        // tapped group.
        return false;
    }
}
