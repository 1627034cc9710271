/*
 * Handles a child tap in MainActivity's navigation ExpandableListView. It toggles the tapped
 * child's group and finds the child through groupList and the groupChildren map. It then schedules
 * a StatementRunnable for that child on the main looper and closes the drawer.
 */
package app.listeners2;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;

import e.a.a.expandable.GroupItem;
import era.com.statusdownloader.MainActivity;
import era.com.statusdownloader.R;

public final class DrawerChildClickListener implements ExpandableListView.OnChildClickListener {
    public final MainActivity mainActivity;

    public DrawerChildClickListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        if (mainActivity.navList.isGroupExpanded(groupPosition)) {
            mainActivity.navList.collapseGroup(groupPosition);
        } else {
            mainActivity.navList.expandGroup(groupPosition);
        }
        // The map lookup keyed by the group item can return null. In that case no runnable is
        // posted and the drawer stays open, although the group has already been toggled.
        if (mainActivity.groupChildren.get(mainActivity.groupList.get(groupPosition)) != null) {
            GroupItem groupItem = mainActivity.groupChildren.get(mainActivity.groupList.get(groupPosition)).get(childPosition);
            // Queued before closeDrawer(Gravity.START) runs, so StatementRunnable starts 250 ms
            // after the drawer call.
            new Handler(mainActivity.getMainLooper()).postDelayed(new StatementRunnable(groupItem), 250);
            ((DrawerLayout) mainActivity.findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
        }
        // Returning false reports the click as not consumed by this listener.
        return false;
    }
}
