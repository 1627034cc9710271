/*
 * Holds one stored WhatsAppItem row: id, keyword, update time and a map of label-value lists.
 */
package app.status.users;

import app.models.LabelValuePair;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WhatsAppItem {


    public   int id;

    public    String keyword;
    public Date updatedOn;

    public   HashMap<String, List<LabelValuePair>> hashMap;
}
