/*
 * Static helpers that keep no state. One builds a repeated string and the other is a hook for a
 * declined notification-access request.
 */
package app.util;

import android.content.Context;

/**
 * Text helpers of the app.
 */
public class AppHelper {

    // The input repeated count times; a count of 0 or less gives "".
    public static String repeat(String input, int count) {
        // Appends the input once per loop pass, so repeat("ab", 3) gives "ababab". A null input
        // appends "null" on each pass.
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < count; i++) {
            result.append(input);
        }
        return result.toString();
    }

    // Called with "false" when the notification-access dialog is cancelled; nothing in the code
    // shows it doing more.
    public static void onNotificationAccessDeclined(Context context, String value) {
    }
}
