/*
 * Converts Date to and from "yyyy-MM-dd HH:mm:ss" text in the default locale. Null converts to
 * null in both directions, and text that fails to parse gives null after its stack trace is
 * printed.
 */
package app.status.users;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateConverter {

    /**
     * A single formatter shared by both conversions.
     */
    public static DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public DateConverter() {
    }

    public static String fromDate(Date date) {
        if (date == null) return null;
        return DATE_FORMAT.format(date);
    }

    public static Date toDate(String date) {
        if (date != null) {
            try {
                return DATE_FORMAT.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
