/*
 * Holds one drawer child item and is posted 250 ms after a child tap. When run, it only compares
 * the item's title with "Statement" and changes nothing.
 */
package app.listeners2;

import e.a.a.expandable.GroupItem;

public final class StatementRunnable implements Runnable {
    public final GroupItem item;

    public StatementRunnable(GroupItem groupItem){
        this.item = groupItem;
    }

    @Override
    public final void run() {
        GroupItem groupItem = this.item;
        // result is not used
        groupItem.title.equals("Statement");
    }
}
