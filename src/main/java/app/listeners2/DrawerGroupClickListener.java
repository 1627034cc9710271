package app.listeners2;

import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;

import era.com.statusdownloader.MainActivity;
import era.com.statusdownloader.R;

import java.util.ArrayList;
import java.util.Objects;

public final class DrawerGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final MainActivity mainActivity;

    public DrawerGroupClickListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        MainActivity mainActivity = this.mainActivity;
        Objects.requireNonNull(mainActivity.getSupportFragmentManager());
        new ArrayList();
        // Only groups with expanded set and selectable unset act here. Any other group falls
        // through to the default handling.
        if (mainActivity.groupList.get(groupPosition).expanded && !mainActivity.groupList.get(groupPosition).selectable) {
            String title = mainActivity.groupList.get(groupPosition).title;
            // Titles must match exactly, including case. An unknown title posts nothing but still
            // reaches the drawer call below.
            if (title.equals("Privacy Policy")) {
                // Each page opens 250 ms later on the main looper, after closeDrawer(8388611) below
                // has already run.
                Handler handler = new Handler(mainActivity.getMainLooper());
                handler.postDelayed(new OpenPolicyRunnable(mainActivity), 250);
            } else if (title.equals("About Us")) {
                Handler handler2 = new Handler(mainActivity.getMainLooper());
                handler2.postDelayed(new OpenAboutUsRunnable(mainActivity), 250);
            } else if (title.equals("Terms & Conditions")) {
                Handler handler3 = new Handler(mainActivity.getMainLooper());
                handler3.postDelayed(new OpenTermsRunnable(mainActivity), 250);
            } else if (title.equals("About App")) {
                Handler handler4 = new Handler(mainActivity.getMainLooper());
                handler4.postDelayed(new OpenAboutAppRunnable(mainActivity), 250);
            }
            // 8388611 == Gravity.START
            ((DrawerLayout) mainActivity.findViewById(R.id.drawer_layout)).closeDrawer(8388611);
        }
        // Returning false lets ExpandableListView still expand or collapse the group itself.
        return false;
    }
}
