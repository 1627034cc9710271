/*
 * Holds a title plus a normal and an active icon drawable for one entry.
 */
package app.models;

import android.graphics.drawable.Drawable;

public class DrawableItem {
    public Drawable icon;
    public String title = "";
    public Drawable activeIcon;

    public DrawableItem(String title, Drawable icon, int positon, Drawable activeIcon){
        this.icon = icon;
        this.title = title;
        this.activeIcon = activeIcon;
    }

}
