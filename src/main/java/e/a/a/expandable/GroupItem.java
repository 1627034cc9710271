/*
 * Row data for ExpandableItemAdapter, used both for group headers and for children: title, icon
 * resource id and two flags.
 */
package e.a.a.expandable;

public class GroupItem {
    public String title;
    public boolean expanded;
    public boolean selectable;
    public int iconRes;

    public GroupItem(String title, boolean expanded, boolean selectable, String fileName, int iconRes) {
        this.title = title;
        this.expanded = expanded;
        this.selectable = selectable;
        this.iconRes = iconRes;
    }
}
