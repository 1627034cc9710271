/*
 * Feeds an expandable list from a list of group headers and a map from each header to its child
 * items, all of type GroupItem. Group rows show a title, an icon and an up or down arrow for the
 * expanded state; child rows show only a title. Children are looked up by the group object itself,
 * and GroupItem does not override equals or hashCode, so the map must be keyed by the same
 * instances held in groups.
 */
package e.a.a.expandable;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import era.com.statusdownloader.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableItemAdapter extends BaseExpandableListAdapter {
    public Context context;
    public List<GroupItem> groups;
    public HashMap<GroupItem, List<GroupItem>> childMap;

    public ExpandableItemAdapter(Context context, List<GroupItem> groups, HashMap<GroupItem, List<GroupItem>> children) {
        super();
        this.context = context;
        this.groups = groups;
        this.childMap = children;
    }

    @Override
    public GroupItem getChild(int groupPosition, int childPosititon) {
        // The same map lookup as getChildrenCount, but this one has no null check.
        return childMap.get(groups.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        final GroupItem child = (GroupItem) this.getChild(groupPosition, childPosition);
        String childText = child.title;
        // A recycled row is reused; a new one is inflated without a parent.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_group_child, null);
        }

        TextView txtListChild = (TextView) view
                .findViewById(R.id.lblListItem);

        txtListChild.setText(childText);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A group with no entry in the map counts as having no children.
        if(childMap.get(groups.get(groupPosition)) == null){
            return 0;
        }

        return childMap.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View view, ViewGroup parent) {
        String headerTitle = ((GroupItem) getGroup(groupPosition)).title;
        int iconResource = ((GroupItem) getGroup(groupPosition)).iconRes;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_group_header, null);
        }

        TextView lblListHeader = (TextView) view
                .findViewById(R.id.lblListHeader);

        ImageView imageIcon = view.findViewById(R.id.image);
        ImageView image_down_arrow = view.findViewById(R.id.image_down_arrow);
        ImageView image_up_arrow = view.findViewById(R.id.image_up_arrow);
        lblListHeader.setTypeface(null, Typeface.NORMAL);
        lblListHeader.setText(headerTitle);
        imageIcon.setImageDrawable(context.getDrawable(iconResource));
        // The up arrow marks an expanded group and the down arrow a collapsed one.
        if (isExpanded) {
            image_down_arrow.setVisibility(View.GONE);
            image_up_arrow.setVisibility(View.VISIBLE);
        } else {
            image_up_arrow.setVisibility(View.GONE);
            image_down_arrow.setVisibility(View.VISIBLE);
        }

        // A group with no children shows no arrow at all, overriding the choice above.
        if (getChildrenCount(groupPosition) == 0){
            image_down_arrow.setVisibility(View.GONE);
            image_up_arrow.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
