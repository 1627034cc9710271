package era.com.statusdownloader.textToEmoji

import android.content.Context
import android.widget.TextView
import b.b.c.j
import c.a.a.a.a_2
import g.d.e_2

@Suppress("DEPRECATION")
class TextToEmojiKTActivity : j() {

    @JvmField
    var textView: TextView? = null
    @JvmField
    var context: Context? = null

    /**
     * super is not called, so these two calls fully replace the default back handling.
     */
    override fun onBackPressed() {
        // finish() only asks the framework to close the activity, so onExit() runs while this
        // activity is still alive.
        finish()
        ExitHelper.onExit()
    }

    // Emoji pattern builders: the output is laid out in rows of mainCount cells,
    // each cell being a line break, a space or the emoji.
    companion object {
        /**
         * Worked example, mainCount = 10 and a one-char emoji outside the "m"/"w" branches: row 0
         * gives a space at 1, emoji at 2..7 and spaces at 8 and 9. Index 10 is a newline. Row 4
         * gives a space at 41, emoji at 42..47 and spaces at 48 and 49. Every cell from 50 on is
         * an emoji or a newline.
         */
        @JvmStatic
        fun buildEmojiPatternOne(context: TextToEmojiKTActivity, mainCount: Int, item: Int, mainEmoji: String): StringBuilder {
            val result = a_2.t(context);
            // Index 0 is skipped and every multiple of mainCount becomes "\n", so each line holds
            // mainCount - 1 cells, and an item of 1 or less appends nothing. A mainCount of 0
            // makes i % mainCount throw ArithmeticException once a length-1 or length-2 branch is
            // reached.
            for (i in 0 until item) {
                if (i > 0) {
                    // length counts UTF-16 chars, so an emoji outside the Basic Multilingual Plane
                    // counts as 2. Longer sequences fall to the last else and add nothing for any
                    // index.
                    if (mainEmoji.length == 1 && !e_2.a(mainEmoji, "m", false, 2) && !e_2.a(mainEmoji, "w", false, 2)) {
                        if (i % mainCount == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= 8) && i < mainCount) {
                            result.append(" ")
                        } else if (i > mainCount && i != a_2.m(mainCount, 3, 2, 4) && i != mainCount + 2 && i < mainCount * 2) {
                            result.append(" ")
                        } else if (i > mainCount * 2 && (i == mainCount * 2 + 1 || i >= mainCount * 3 - 12) && i < mainCount * 3) {
                            result.append(" ")
                        } else if (i > mainCount * 3 && i != a_2.m(mainCount, 7, 2, 4) && i != mainCount * 3 + 2 && i < mainCount * 4) {
                            result.append(" ")
                        } else if (i <= mainCount * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainCount * 4 + 1 && i < mainCount * 4 + 8) {
                            result.append(mainEmoji)
                        } else if (i >= mainCount * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else if (mainEmoji.length == 2 && !e_2.a(mainEmoji, "m", false, 2) && !e_2.a(mainEmoji, "w", false, 2)) {
                        if (i % mainCount == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= 6) && i < mainCount) {
                            result.append(" ")
                        } else if (i > mainCount && i != a_2.m(mainCount, 3, 2, 4) && i != mainCount + 2 && i < mainCount * 2) {
                            result.append(" ")
                        } else if (i > mainCount * 2 && (i == mainCount * 2 + 1 || i >= mainCount * 2 + 6) && i < mainCount * 3) {
                            result.append(" ")
                        } else if (i > mainCount * 3 && i != a_2.m(mainCount, 7, 2, 4) && i != mainCount * 3 + 2 && i < mainCount * 4) {
                            result.append(" ")
                        } else if (i <= mainCount * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainCount * 4 + 1 && i < mainCount * 4 + 6) {
                            result.append(mainEmoji)
                        } else if (i >= mainCount * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else if (mainEmoji.length == 1 && (e_2.a(mainEmoji, "m", false, 2) || e_2.a(mainEmoji, "w", false, 2))) {
                        if (i % mainCount == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= 6) && i < mainCount) {
                            result.append(" ")
                        } else if (i > mainCount && i != a_2.m(mainCount, 3, 2, 4) && i != mainCount + 2 && i < mainCount * 2) {
                            result.append(" ")
                        } else if (i > mainCount * 2 && (i == mainCount * 2 + 1 || i >= mainCount * 2 + 6) && i < mainCount * 3) {
                            result.append(" ")
                        } else if (i > mainCount * 3 && i != a_2.m(mainCount, 7, 2, 4) && i != mainCount * 3 + 2 && i < mainCount * 4) {
                            result.append(" ")
                        } else if (i <= mainCount * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainCount * 4 + 1 && i < mainCount * 4 + 6) {
                            result.append(mainEmoji)
                        } else if (i >= mainCount * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else if (mainEmoji.length == 2 && (e_2.a(mainEmoji, "m", false, 2) || e_2.a(mainEmoji, "w", false, 2))) {
                        // These thresholds are written as mainCount * 3 / 2 and mainCount * 7 / 2,
                        // and Int division truncates: a mainCount of 11 gives 11 * 3 / 2 = 16.
                        if (i % mainCount == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= 4) && i < mainCount) {
                            result.append(" ")
                        } else if (i > mainCount && i != mainCount * 3 / 2 && i != mainCount + 2 && i < mainCount * 2) {
                            result.append(" ")
                        } else if (i > mainCount * 2 && (i == mainCount * 2 + 1 || i >= mainCount * 2 + 4) && i < mainCount * 3) {
                            result.append(" ")
                        } else if (i > mainCount * 3 && i != mainCount * 7 / 2 && i != mainCount * 3 + 2 && i < mainCount * 4) {
                            result.append(" ")
                        } else if (i <= mainCount * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainCount * 4 + 1 && i < mainCount * 4 + 4) {
                            result.append(mainEmoji)
                        } else if (i >= mainCount * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else {
                        result.append("")
                    }
                }
            }
            return result;
        }

        @JvmStatic
        fun buildEmojiPatternTwo(context: TextToEmojiKTActivity, mainItem: Int, item: Int, mainEmoji: String): StringBuilder {
            val result = a_2.t(context);
            for (i in 0 until item) {
                if (i > 0) {
                    if (mainEmoji.length == 1) {
                        if (i % mainItem == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= mainItem - 12 || i == 2) && i < mainItem) {
                            result.append(" ")
                        } else if (i > mainItem && i != mainItem + 2 && i < mainItem * 2) {
                            // a "Value=" entry is formatted for the cell, which itself stays blank
                            a_2.C(StringBuilder(), "", i, "Value=")
                            result.append(" ")
                        } else if (i > mainItem * 2 && i != mainItem * 2 + 2 && i < mainItem * 3) {
                            result.append(" ")
                        } else if (i > mainItem * 3 && i != mainItem * 3 + 2 && i < mainItem * 4) {
                            result.append(" ")
                        } else if (i <= mainItem * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainItem * 4 + 1 && i < mainItem * 5 - 12 && i != mainItem * 4 + 2) {
                            result.append(mainEmoji)
                        } else if (i >= mainItem * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else if (mainEmoji.length == 2) {
                        if (i % mainItem == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= 6 || i == 2) && i < mainItem) {
                            result.append(" ")
                        } else if (i > mainItem && i != mainItem + 2 && i < mainItem * 2) {
                            a_2.C(StringBuilder(), "", i, "Value=")
                            result.append(" ")
                        } else if (i > mainItem * 2 && i != mainItem * 2 + 2 && i < mainItem * 3) {
                            result.append(" ")
                        } else if (i > mainItem * 3 && i != mainItem * 3 + 2 && i < mainItem * 4) {
                            result.append(" ")
                        } else if (i <= mainItem * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainItem * 4 + 1 && i < mainItem * 4 + 6 && i != mainItem * 4 + 2) {
                            result.append(mainEmoji)
                        } else if (i >= mainItem * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else {
                        result.append("")
                    }
                }
            }
            return result;
        }

        @JvmStatic
        fun buildEmojiPatternThree(context: TextToEmojiKTActivity, mainItem: Int, item: Int, mainEmoji: String): StringBuilder {
            val result = a_2.t(context);
            for (i in 0 until item) {
                if (i > 0) {
                    if (mainEmoji.length == 1 && !e_2.a(mainEmoji, "m", false, 2) && !e_2.a(mainEmoji, "w", false, 2)) {
                        if (i % mainItem == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= mainItem - 12) && i < mainItem) {
                            result.append(" ")
                        } else if (i > mainItem && i != a_2.m(mainItem, 3, 2, 4) && i != mainItem + 2 && i < mainItem * 2) {
                            a_2.C(StringBuilder(), "", i, "Value=")
                            result.append(" ")
                        } else if (i > mainItem * 2 && i != a_2.m(mainItem, 5, 2, 5) && i != mainItem * 2 + 2 && i < mainItem * 3) {
                            result.append(" ")
                        } else if (i > mainItem * 3 && i != a_2.m(mainItem, 7, 2, 4) && i != mainItem * 3 + 2 && i < mainItem * 4) {
                            result.append(" ")
                        } else if (i <= mainItem * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainItem * 4 + 1 && i < mainItem * 5 - 12) {
                            result.append(mainEmoji)
                        } else if (i >= mainItem * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else if (mainEmoji.length == 2 && !e_2.a(mainEmoji, "m", false, 2) && !e_2.a(mainEmoji, "w", false, 2)) {
                        if (i % mainItem == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= 6) && i < mainItem) {
                            result.append(" ")
                        } else if (i > mainItem && i != a_2.m(mainItem, 3, 2, 5) && i != mainItem + 2 && i < mainItem * 2) {
                            a_2.C(StringBuilder(), "", i, "Value=")
                            result.append(" ")
                        } else if (i > mainItem * 2 && i != a_2.m(mainItem, 5, 2, 6) && i != mainItem * 2 + 2 && i < mainItem * 3) {
                            result.append(" ")
                        } else if (i > mainItem * 3 && i != a_2.m(mainItem, 7, 2, 5) && i != mainItem * 3 + 2 && i < mainItem * 4) {
                            result.append(" ")
                        } else if (i <= mainItem * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainItem * 4 + 1 && i < mainItem * 4 + 6) {
                            result.append(mainEmoji)
                        } else if (i >= mainItem * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else if (mainEmoji.length == 1 && (e_2.a(mainEmoji, "m", false, 2) || e_2.a(mainEmoji, "w", false, 2))) {
                        if (i % mainItem == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= 6) && i < mainItem) {
                            result.append(" ")
                        } else if (i > mainItem && i != a_2.m(mainItem, 3, 2, 4) && i != mainItem + 2 && i < mainItem * 2) {
                            a_2.C(StringBuilder(), "", i, "Value=")
                            result.append(" ")
                        } else if (i > mainItem * 2 && i != a_2.m(mainItem, 5, 2, 5) && i != mainItem * 2 + 2 && i < mainItem * 3) {
                            result.append(" ")
                        } else if (i > mainItem * 3 && i != a_2.m(mainItem, 7, 2, 4) && i != mainItem * 3 + 2 && i < mainItem * 4) {
                            result.append(" ")
                        } else if (i <= mainItem * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainItem * 4 + 1 && i < mainItem * 4 + 6) {
                            result.append(mainEmoji)
                        } else if (i >= mainItem * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else if (mainEmoji.length == 2 && (e_2.a(mainEmoji, "m", false, 2) || e_2.a(mainEmoji, "w", false, 2))) {
                        // In this pattern the length-2 "m"/"w" branch uses 5 where the others use
                        // 6. The length-1 "m"/"w" branch also differs from the length-2 plain
                        // branch, unlike in pattern one.
                        if (i % mainItem == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= 5) && i < mainItem) {
                            result.append(" ")
                        } else if (i > mainItem && i != a_2.m(mainItem, 3, 2, 5) && i != mainItem + 2 && i < mainItem * 2) {
                            a_2.C(StringBuilder(), "", i, "Value=")
                            result.append(" ")
                        } else if (i > mainItem * 2 && i != a_2.m(mainItem, 5, 2, 6) && i != mainItem * 2 + 2 && i < mainItem * 3) {
                            result.append(" ")
                        } else if (i > mainItem * 3 && i != a_2.m(mainItem, 7, 2, 5) && i != mainItem * 3 + 2 && i < mainItem * 4) {
                            result.append(" ")
                        } else if (i <= mainItem * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainItem * 4 + 1 && i < mainItem * 4 + 5) {
                            result.append(mainEmoji)
                        } else if (i >= mainItem * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else {
                        result.append("")
                    }
                }
            }
            return result;
        }
    }
}
