/*
 * Plain holder pairing a label string with a value string.
 */
package app.models;

public class LabelValuePair {

    public String label;
    public String value;

    public LabelValuePair(String label, String value){
        this.label = label;
        this.value = value;
    }
}
