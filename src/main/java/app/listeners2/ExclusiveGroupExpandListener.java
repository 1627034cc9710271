/*
 * Keeps MainActivity's navigation list to one open group at a time by storing the last expanded
 * position in selectedPosition.
 */
package app.listeners2;

import android.widget.ExpandableListView;

import era.com.statusdownloader.MainActivity;

public final class ExclusiveGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final MainActivity mainActivity;

    public ExclusiveGroupExpandListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {
        int previousPosition = mainActivity.selectedPosition;
        // keep only one group expanded at a time
        if (previousPosition != -1 && groupPosition != previousPosition) {
            mainActivity.navList.collapseGroup(previousPosition);
        }
        mainActivity.selectedPosition = groupPosition;
    }
}
