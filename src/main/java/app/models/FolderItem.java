/*
 * Plain holder for one folder row. Its three public fields are set by the constructor and can be
 * changed afterwards.
 */
package app.models;

/**
 * A media folder: its name, the formatted size text of its files and its absolute path.
 */
public class FolderItem {

    public String name;
    public String size;
    public String path;

    public FolderItem(String name, String size, String path){
        this.name = name;
        this.size = size;
        this.path = path;
    }
}
