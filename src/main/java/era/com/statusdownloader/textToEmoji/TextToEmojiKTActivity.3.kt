package era.com.statusdownloader.textToEmoji

import android.widget.TextView
import b.b.c.j
import common.app.util.helpers.CollectionUtils

/**
 * The companion functions lay inputString out as a grid with wrapWidth cells per row, one cell per
 * index below length. Each returns the StringBuilder from CollectionUtils.newBuilder with those
 * cells appended.
 */
class TextToEmojiKTActivity : j(){

    /**
     * JvmField exposes textView to Java as a plain public field, with no getter or setter.
     */
    @JvmField
    var textView: TextView? = null

    companion object{
        /**
         * JvmStatic lets Java call this on TextToEmojiKTActivity directly instead of through
         * Companion. The same holds for the two functions below.
         */
        @JvmStatic
        fun wrapTextToEmoji(activity: TextToEmojiKTActivity, wrapWidth: Int, length: Int, inputString: String): StringBuilder {
            val builder = CollectionUtils.newBuilder(activity)
            // Index 0 appends nothing, so the first row holds only wrapWidth - 1 cells and the
            // output never starts with a break. A length of 0 or 1 returns the builder untouched.
            // If wrapWidth is 0 and length is at least 2, i % wrapWidth throws
            // ArithmeticException.
            for (i in 0 until length) {
                if (i > 0) {
                    // these letters are appended twice per filled cell
                    val im = ("i" in inputString || "j" in inputString || "l" in inputString || "f" in inputString || "r" in inputString)
                    // The four branches are keyed on the length of inputString and on whether it
                    // contains "m" or "w". An empty input, or one of three or more chars, matches
                    // none of them, so nothing is appended. A one-char "w" lands in this first
                    // branch, because only the two-char branches test for "w".
                    if (inputString.length == 1 && !inputString.contains("m")) {
                        // Every multiple of wrapWidth becomes a row break instead of a cell. The
                        // continue keeps the trailing space from following the break.
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        // Row 0 is filled only at the absolute indexes 2 and 16. With wrapWidth of
                        // 16 or less, index 16 falls in a later row and is judged by that row's
                        // rules instead.
                        if (i == 16 || i == 2 || i >= wrapWidth) {
                            // Row 1 is filled only at wrapWidth + 2, 5, 9 and 13. For wrapWidth 20
                            // that is indexes 22, 25, 29 and 33, which are columns 2, 5, 9 and 13.
                            if (i <= wrapWidth || i == wrapWidth + 2 || i == wrapWidth + 5 || i == wrapWidth + 9 || i == wrapWidth + 13 || i >= wrapWidth * 2) {
                                // Rows 2 to 4 are blank except for the excluded offsets. For
                                // wrapWidth 20, row 2 fills columns 2, 8 and 14, and rows 3 and 4
                                // fill columns 2 and 15. From wrapWidth * 5 on, no clause holds,
                                // so every cell past row 4 is filled. Keep length at or below
                                // wrapWidth * 5 to keep the five-row shape.
                                if (i > wrapWidth * 2 && i != wrapWidth * 2 + 2 && i != wrapWidth * 2 + 8 && i != wrapWidth * 2 + 14 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != wrapWidth * 3 + 15 && i != wrapWidth * 3 + 2 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && i != wrapWidth * 4 + 15 && i != wrapWidth * 4 + 2 && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    // A filled cell is inputString once, or twice when im holds.
                                    // An empty cell is a single space, so rows differ in character
                                    // count.
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                // Skipping the space below makes each cell append exactly one
                                // thing.
                                continue
                            }
                            // Cells that reach this point still end up as the space appended
                            // below.
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    } else if (inputString.length == 2 && !inputString.contains("m") && !inputString.contains("w")) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        // Same layout rules as the first branch, with different columns. Row 0
                        // fills columns 2 and 19.
                        if (i == 19 || i == 2 || i >= wrapWidth) {
                            // Row 1 fills columns 2, 5, 8 and 11. Row 2 fills columns 2, 8 and 15.
                            // Rows 3 and 4 fill columns 2 and 19.
                            if (i <= wrapWidth || i == wrapWidth + 2 || i == wrapWidth + 5 || i == wrapWidth + 8 || i == wrapWidth + 11 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != wrapWidth * 2 + 2 && i != wrapWidth * 2 + 8 && i != wrapWidth * 2 + 15 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != wrapWidth * 3 + 19 && i != wrapWidth * 3 + 2 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && i != wrapWidth * 4 + 19 && i != wrapWidth * 4 + 2 && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    } else if (inputString.length == 1 && inputString.contains("m")) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        // For "m", row 0 fills columns 2 and 16.
                        if (i == 16 || i == 2 || i >= wrapWidth) {
                            // Row 1 fills columns 2, 5, 8 and 11. Row 2 fills columns 2, 8 and 14.
                            // Rows 3 and 4 fill columns 2 and 17.
                            if (i <= wrapWidth || i == wrapWidth + 2 || i == wrapWidth + 5 || i == wrapWidth + 8 || i == wrapWidth + 11 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != wrapWidth * 2 + 2 && i != wrapWidth * 2 + 8 && i != wrapWidth * 2 + 14 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != wrapWidth * 3 + 17 && i != wrapWidth * 3 + 2 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && i != wrapWidth * 4 + 17 && i != wrapWidth * 4 + 2 && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    } else if (inputString.length == 2 && (inputString.contains("m") || inputString.contains("w"))) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        // Row 0 fills columns 2 and 16.
                        if (i == 16 || i == 2 || i >= wrapWidth) {
                            // Row 1 fills columns 2, 5 and 8. Rows 2 to 4 fill columns 2 and 16.
                            if (i <= wrapWidth || i == wrapWidth + 2 || i == wrapWidth + 5 || i == wrapWidth + 8 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != wrapWidth * 2 + 2 && i != wrapWidth * 2 + 16 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != wrapWidth * 3 + 16 && i != wrapWidth * 3 + 2 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && i != wrapWidth * 4 + 16 && i != wrapWidth * 4 + 2 && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    }
                }
            }
            return builder
        }

        @JvmStatic
        fun wrapTextToEmojiAlt(activity: TextToEmojiKTActivity, wrapWidth: Int, length: Int, inputString: String): StringBuilder {
            val builder = CollectionUtils.newBuilder(activity)
            for (i in 0 until length) {
                if (i > 0) {
                    // these letters are appended twice per filled cell
                    val im = ("i" in inputString || "j" in inputString || "l" in inputString || "f" in inputString || "r" in inputString)
                    if (inputString.length == 1 && !inputString.contains("m")) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        // Apart from the fixed columns, each row's extra filled index comes from
                        // CollectionUtils.offset. Row 0 also fills column 2.
                        if (i == CollectionUtils.offset(wrapWidth, 1, 2, 4) || i == 2 || i >= wrapWidth) {
                            // Row 1 fills columns 2 and 5 plus the offset index. Row 2 adds column
                            // 7, row 3 adds column 9, and row 4 has column 2 only.
                            if (i <= wrapWidth || i == CollectionUtils.offset(wrapWidth, 3, 2, 2) || i == wrapWidth + 2 || i == wrapWidth + 5 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != CollectionUtils.offset(wrapWidth, 5, 2, 2) && i != wrapWidth * 2 + 2 && i != wrapWidth * 2 + 7 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != CollectionUtils.offset(wrapWidth, 7, 2, 2) && i != wrapWidth * 3 + 2 && i != wrapWidth * 3 + 9 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && i != CollectionUtils.offset(wrapWidth, 9, 2, 4) && i != wrapWidth * 4 + 2 && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    } else if (inputString.length == 2 && !inputString.contains("m") && !inputString.contains("w")) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        // Row 0 fills columns 2 and 16.
                        if (i == 16 || i == 2 || i >= wrapWidth) {
                            // Row 1 fills columns 2, 5 and 12. Row 2 fills columns 2, 7 and 12.
                            // Row 3 fills columns 2, 9 and 12. Row 4 fills columns 2 and 16.
                            if (i <= wrapWidth || i == wrapWidth + 12 || i == wrapWidth + 2 || i == wrapWidth + 5 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != wrapWidth * 2 + 12 && i != wrapWidth * 2 + 2 && i != wrapWidth * 2 + 7 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != wrapWidth * 3 + 12 && i != wrapWidth * 3 + 2 && i != wrapWidth * 3 + 9 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && i != wrapWidth * 4 + 16 && i != wrapWidth * 4 + 2 && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    } else if (inputString.length == 1 && inputString.contains("m")) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        if (i == CollectionUtils.offset(wrapWidth, 1, 2, 4) || i == 2 || i >= wrapWidth) {
                            if (i <= wrapWidth || i == CollectionUtils.offset(wrapWidth, 3, 2, 2) || i == wrapWidth + 2 || i == wrapWidth + 5 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != CollectionUtils.offset(wrapWidth, 5, 2, 2) && i != wrapWidth * 2 + 2 && i != wrapWidth * 2 + 7 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != CollectionUtils.offset(wrapWidth, 7, 2, 2) && i != wrapWidth * 3 + 2 && i != wrapWidth * 3 + 9 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && i != CollectionUtils.offset(wrapWidth, 9, 2, 4) && i != wrapWidth * 4 + 2 && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    } else if (inputString.length == 2 && (inputString.contains("m") || inputString.contains("w"))) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        // This follows the two-char branch above, except that rows 0 and 4 use
                        // column 18 instead of 16.
                        if (i == 18 || i == 2 || i >= wrapWidth) {
                            if (i <= wrapWidth || i == wrapWidth + 12 || i == wrapWidth + 2 || i == wrapWidth + 5 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != wrapWidth * 2 + 12 && i != wrapWidth * 2 + 2 && i != wrapWidth * 2 + 7 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != wrapWidth * 3 + 12 && i != wrapWidth * 3 + 2 && i != wrapWidth * 3 + 9 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && i != wrapWidth * 4 + 18 && i != wrapWidth * 4 + 2 && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    }
                }
            }
            return builder
        }

        @JvmStatic
        fun wrapTextToEmojiCompact(activity: TextToEmojiKTActivity, wrapWidth: Int, length: Int, inputString: String): StringBuilder {
            val builder = CollectionUtils.newBuilder(activity)
            for (i in 0 until length) {
                if (i > 0) {
                    // these letters are appended twice per filled cell
                    val im = ("i" in inputString || "j" in inputString || "l" in inputString || "f" in inputString || "r" in inputString)
                    if (inputString.length == 1 && !inputString.contains("m")) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        // Row 0 fills a run of columns, from 5 through wrapWidth - 12. With
                        // wrapWidth 20 that is columns 5 to 8. With wrapWidth of 16 or less, the
                        // run is empty and row 0 stays blank.
                        if (i < wrapWidth - 11 && i >= 5 || i >= wrapWidth) {
                            // Row 1 fills column 3, row 2 fills column 2, and row 3 fills column
                            // 3, each plus its CollectionUtils.offset index. Row 4 repeats the run
                            // from row 0.
                            if (i <= wrapWidth || i == CollectionUtils.offset(wrapWidth, 3, 2, 4) || i == wrapWidth + 3 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != CollectionUtils.offset(wrapWidth, 5, 2, 5) && i != wrapWidth * 2 + 2 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != CollectionUtils.offset(wrapWidth, 7, 2, 4) && i != wrapWidth * 3 + 3 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && !(i != wrapWidth * 4 + 1 && i < wrapWidth * 5 - 11 && i >= wrapWidth * 4 + 5) && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    } else if (inputString.length == 2 && !inputString.contains("m") && !inputString.contains("w")) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        // Here the run in rows 0 and 4 is fixed at columns 5 to 7, whatever
                        // wrapWidth is.
                        if (i < 8 && i >= 5 || i >= wrapWidth) {
                            if (i <= wrapWidth || i == CollectionUtils.offset(wrapWidth, 3, 2, 4) || i == wrapWidth + 3 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != CollectionUtils.offset(wrapWidth, 5, 2, 5) && i != wrapWidth * 2 + 2 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != CollectionUtils.offset(wrapWidth, 7, 2, 4) && i != wrapWidth * 3 + 3 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && !(i != wrapWidth * 4 + 1 && i < wrapWidth * 4 + 8 && i >= wrapWidth * 4 + 5) && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    } else if (inputString.length == 1 && inputString.contains("m")) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        // For "m", the run in rows 0 and 4 is columns 4 to 7.
                        if (i < 8 && i >= 4 || i >= wrapWidth) {
                            if (i <= wrapWidth || i == CollectionUtils.offset(wrapWidth, 3, 2, 4) || i == wrapWidth + 3 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != CollectionUtils.offset(wrapWidth, 5, 2, 5) && i != wrapWidth * 2 + 2 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != CollectionUtils.offset(wrapWidth, 7, 2, 4) && i != wrapWidth * 3 + 3 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && !(i != wrapWidth * 4 + 1 && i < wrapWidth * 4 + 8 && i >= wrapWidth * 4 + 4) && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    } else if (inputString.length == 2 && (inputString.contains("m") || inputString.contains("w"))) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        // The run in rows 0 and 4 is columns 4 to 6.
                        if (i < 7 && i >= 4 || i >= wrapWidth) {
                            if (i <= wrapWidth || i == CollectionUtils.offset(wrapWidth, 3, 2, 4) || i == wrapWidth + 3 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != CollectionUtils.offset(wrapWidth, 5, 2, 5) && i != wrapWidth * 2 + 2 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != CollectionUtils.offset(wrapWidth, 7, 2, 4) && i != wrapWidth * 3 + 3 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && !(i != wrapWidth * 4 + 1 && i < wrapWidth * 4 + 7 && i >= wrapWidth * 4 + 4) && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    }
                }
            }
            return builder
        }
    }
}
