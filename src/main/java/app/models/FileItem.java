/*
 * One file row: absolute path, display name, index in its list, a selection flag, and an enabled
 * flag that starts as true.
 */
package app.models;

public class FileItem {
    public String path;
    public String name;
    public int position;
    public boolean selected;
    public boolean enabled = true;

    public FileItem(String path, int position){
        this.path = path;
        this.position = position;
    }
}
