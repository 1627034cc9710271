/*
 * Stateless static helpers in three groups: integer index arithmetic, StringBuilder creation, and
 * append-then-log formatting. Each alias passes its arguments unchanged to one core method of its
 * group, so changing a core method changes every alias that calls it. Nothing is stored between
 * calls.
 */
package helper.common.text.util;

import android.content.Context;
import android.util.Log;

/**
 * Helpers of the text-to-emoji grid builders. Several names stand for one thing, as the builders
 * call them.
 */
public class CollectionUtils {

    // A cell index from the row width: x * a / b + c, the division rounding down before c is
    // added. For example, scaledOffset(20, 3, 2, 4) is 34.
    public static int scaledOffset(int x, int a, int b, int c) {
        // b of 0 throws ArithmeticException. x * a is computed in int, so a very large product
        // wraps around before the division.
        return x * a / b + c;
    }

    public static int scaledIndex(int x, int a, int b, int c) {
        return scaledOffset(x, a, b, c);
    }

    public static int shiftedIndex(int x, int a, int b, int c) {
        return scaledOffset(x, a, b, c);
    }

    public static int offset(int x, int a, int b, int c) {
        return scaledOffset(x, a, b, c);
    }

    public static int offsetOf(int x, int a, int b, int c) {
        return scaledOffset(x, a, b, c);
    }

    public static int computeOffset(int x, int a, int b, int c) {
        return scaledOffset(x, a, b, c);
    }

    public static int computeOffsetAlt(int x, int a, int b, int c) {
        return scaledOffset(x, a, b, c);
    }

    public static int offsetFor(int x, int a, int b, int c) {
        return scaledOffset(x, a, b, c);
    }

    // x * a / b - c: offsetOfAlt(20, 3, 2, 2) is 28.
    public static int offsetOfAlt(int x, int a, int b, int c) {
        // Uses the same arithmetic as scaledOffset but subtracts c, so equal inputs give results
        // 2c apart. For (20, 3, 2, 2) they are 32 and 28.
        return x * a / b - c;
    }

    // The builder a letter grid is appended to: a new, empty one.
    public static StringBuilder newBuilder(Context context) {
        // The context is ignored. Every call returns a separate builder, so two grids never share
        // content.
        return new StringBuilder();
    }

    public static StringBuilder createBuilder(Context context) {
        return newBuilder(context);
    }

    public static StringBuilder newLogBuilder(String s) {
        // The builder starts with s as its content, and later appends go after it.
        return new StringBuilder(s);
    }

    // Whether the character of text at k is s.
    public static boolean matchesCharAt(String text, int k, String s) {
        // Compares a single char as a one-character string. An s longer than one char never
        // matches, including an emoji that takes a surrogate pair. A k outside the text throws
        // StringIndexOutOfBoundsException.
        return String.valueOf(text.charAt(k)).equals(s);
    }

    // Appends prefix and value to builder (never a grid) and logs the result under tag.
    public static String appendValue(StringBuilder builder, String prefix, int value, String tag) {
        // The builder is changed in place, so repeated calls on one builder accumulate. After
        // ("n=", 1) and then ("n=", 2), it holds and returns "n=1n=2".
        String text = builder.append(prefix).append(value).toString();
        // Logs at debug level under the caller's tag. The returned text is the builder's whole
        // content, not only the part just added.
        Log.d(tag, text);
        return text;
    }

    public static String appendParts(StringBuilder builder, String prefix, int value, String tag) {
        return appendValue(builder, prefix, value, tag);
    }

    public static String appendValueTo(StringBuilder builder, String prefix, int value, String tag) {
        return appendValue(builder, prefix, value, tag);
    }

    public static String appendAll(StringBuilder builder, String prefix, int value, String tag) {
        return appendValue(builder, prefix, value, tag);
    }

    public static String buildMessage(StringBuilder builder, String prefix, int value, String tag) {
        return appendValue(builder, prefix, value, tag);
    }

    public static String formatValue(StringBuilder builder, String prefix, int value, String tag) {
        return appendValue(builder, prefix, value, tag);
    }

    public static String formatValue(String prefix, int value, String tag) {
        // A fresh builder means the result is just the prefix followed by the value. For example,
        // ("n=", 5, tag) returns "n=5".
        return appendValue(new StringBuilder(), prefix, value, tag);
    }

    public static String concat(String prefix, int value, String tag) {
        return formatValue(prefix, value, tag);
    }

    public static String appendValue(String prefix, int value, String tag) {
        return formatValue(prefix, value, tag);
    }

    public static String joinParts(String prefix, int value, String tag) {
        return formatValue(prefix, value, tag);
    }

    public static String logValue(String prefix, int value, String tag) {
        return formatValue(prefix, value, tag);
    }
}
