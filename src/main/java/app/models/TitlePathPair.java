/*
 * Plain holder pairing a title with a file path string.
 */
package app.models;

public class TitlePathPair {

    public String title;
    public String path;

    public TitlePathPair(String title, String path){
        this.title = title;
        this.path = path;
    }
}
