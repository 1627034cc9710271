package era.com.statusdownloader.textToEmoji

import android.content.Context
import android.widget.TextView
import b.b.c.j
import common.app.tools.outline.OutlineSupport

// Helpers that lay the given emoji or letter out as rows of a text grid, `i` cells per row.
class TextToEmojiKTActivity : j()  {
    companion object {

        @JvmStatic
        fun buildSpacedRowsFirst(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = OutlineSupport.newBuilder(activity)
            // Cell 0 writes nothing, and every multiple of i writes a newline in place of a cell.
            // So the first row shows cells 1 to i-1 and each later row shows i-1 cells. With i=20
            // and length=120, newlines fall at 20, 40, 60, 80 and 100, giving six rows.
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    // i must not be 0: the remainder throws ArithmeticException as soon as
                    // progress reaches 1.
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        // In row 0 only cell 2 can be filled. With i of 2 or less, cell 2 is
                        // already a newline.
                        if (progress == 2 || progress >= i) {
                            // For i=20, row 1 leaves cell 21 and cells 25 to 39 blank and fills 22
                            // to 24. For i of 15 or less, 2i-15 is at most i, so the whole of row
                            // 1 is blank.
                            if (progress > i && (progress == i + 1 || progress >= i * 2 - 15) && progress < i * 2) {
                                // The result of concat is not kept, so this branch adds nothing
                                // and the cell gets the space appended after the branch. The same
                                // holds for every concat and appendAll call below.
                                OutlineSupport.concat("", progress, "Value=")
                            } else if (progress <= i * 2 || progress == i * 2 + 2 || progress == i * 5 / 2 || progress >= i * 3) {
                                // Each parenthesised clause restricts only one row. For a cell in
                                // row k, i*k < progress < i*(k+1), so every other clause is
                                // already true by its <= or >= bound. Rows from 5 onward pass
                                // every clause and are filled completely.
                                if ((progress <= i * 3 || progress != i * 3 + 1 && progress < i * 4 - 15 || progress >= i * 4)
                                    && (progress <= i * 4 || progress == i * 4 + 2 || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            // When length is 0 or less, the range is empty and the builder from newBuilder comes
            // back with nothing appended.
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsSecond(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = OutlineSupport.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        // Row 0 fills cells 3 through i-14, which is 3 to 6 for i=20. For i of 16
                        // or less, row 0 stays blank.
                        if ((progress > 2 && progress < i - 13) || progress >= i) {
                            // In row 1, only i+1 and the middle cell i*3/2 reach the fill branch.
                            // For i=20 these are 21 and 30.
                            if (progress > i && progress != i + 1 && progress != i * 3 / 2 && progress < i * 2) {
                                OutlineSupport.concat("", progress, "Value=")
                            } else if (progress <= i * 2 || progress > i * 2 + 2 && progress < i * 3 - 12 || progress >= i * 3) {
                                if ((progress <= i * 3 || progress == OutlineSupport.scaledIndex(i, 7, 2, 1) || progress >= i * 4)
                                    && (progress <= i * 4 || progress == OutlineSupport.scaledIndex(i, 9, 2, 1) || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsThird(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = OutlineSupport.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if (progress >= i) {
                            // Row 1 fills i*3/2+1, +5 and +6, which are 31, 35 and 36 for i=20.
                            // Row 0 is always blank in this pattern.
                            if (progress > i && progress != i * 3 / 2 + 1 && progress != i * 3 / 2 + 5
                                && progress != i * 3 / 2 + 6 && progress < i * 2) {
                                OutlineSupport.concat("", progress, "Value=")
                            } else if (progress <= i * 2 || progress == i * 5 / 2 + 1 || progress == i * 5 / 2 + 2 || progress >= i * 3) {
                                if ((progress <= i * 3 || progress == OutlineSupport.scaledIndex(i, 7, 2, 1) || progress >= i * 4)
                                    && (progress <= i * 4 || progress == OutlineSupport.scaledIndex(i, 9, 2, 1) || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsFourth(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = OutlineSupport.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if (progress >= i) {
                            // Row 1 fills only cells i+5 to i+7, which are 25 to 27 for i=20.
                            if (progress <= i || progress > i + 4 && progress <= i + 7 || progress >= i * 2) {
                                // Row 2 fills only i*2+4 and row 3 only i*3+12. For i=20 these are
                                // 44 and 72.
                                if ((progress <= i * 2 || progress == i * 2 + 4 || progress >= i * 3)
                                    && (progress <= i * 3 || progress == i * 3 + 12 || progress >= i * 4)
                                    && (progress <= i * 4 || progress > i * 4 + 4 && progress <= i * 4 + 7 || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            } else {
                                OutlineSupport.concat("", progress, "Value=")
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsFifth(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = OutlineSupport.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        // Row 0 fills only cell 5, and row 1 only i+5.
                        if (progress == 5 || progress >= i) {
                            if (progress > i && progress != i + 5 && progress < i * 2) {
                                OutlineSupport.concat("", progress, "Value=")
                            } else if (progress <= i * 2 || progress != i * 2 + 1 && progress < i * 3 - 15 || progress >= i * 3) {
                                if ((progress <= i * 3 || progress == i * 3 + 5 || progress >= i * 4)
                                    && (progress <= i * 4 || progress == i * 4 + 5 || progress == i * 4 + 6 || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsSixth(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = OutlineSupport.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if (progress >= i) {
                            // Row 1 is always blank in this pattern.
                            if (progress <= i || progress >= i * 2) {
                                if ((progress <= i * 2 || progress == OutlineSupport.scaledIndex(i, 5, 2, 4)
                                            || progress == i * 2 + 2 || progress >= i * 3)
                                    && (progress <= i * 3 || progress == OutlineSupport.scaledIndex(i, 7, 2, 3)
                                            || progress == i * 3 + 3 || progress >= i * 4)
                                    && (progress <= i * 4 || progress > i * 4 + 4 && progress <= i * 4 + 8
                                            || progress == i * 4 + 13 || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            } else {
                                OutlineSupport.concat("", progress, "Value=")
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsSeventh(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = OutlineSupport.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if (progress >= i) {
                            if (progress <= i || progress >= i * 2) {
                                if ((progress <= i * 2 || progress == OutlineSupport.scaledIndex(i, 5, 2, 2)
                                            || progress == i * 2 + 4 || progress >= i * 3)
                                    && (progress <= i * 3 || progress == i * 7 / 2 || progress == i * 3 + 6 || progress >= i * 4)
                                    && (progress <= i * 4 || progress == i * 4 + 9 || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            } else {
                                OutlineSupport.concat("", progress, "Value=")
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsEighth(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = OutlineSupport.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if (progress >= i) {
                            if (progress <= i || progress >= i * 2) {
                                if ((progress <= i * 2 || progress == OutlineSupport.scaledIndex(i, 5, 2, 6)
                                            || progress == i * 2 + 3 || progress >= i * 3)
                                    && (progress <= i * 3 || progress == OutlineSupport.scaledIndex(i, 7, 2, 3)
                                            || progress == i * 3 + 4 || progress == i * 3 + 9 || progress >= i * 4)
                                    && (progress <= i * 4 || progress == OutlineSupport.scaledIndex(i, 9, 2, 4)
                                            || progress == i * 4 + 5 || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            } else {
                                OutlineSupport.concat("", progress, "Value=")
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsNinth(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = OutlineSupport.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if (progress >= i) {
                            // Row 1 fills only i+5, i+6, i+10 and i+11. Row 3 repeats those
                            // columns, and row 4 has no exception, so it is blank.
                            if (progress > i && progress != i + 6 && progress != i + 5 && progress != i + 10
                                && progress != i + 11 && progress < i * 2) {
                                OutlineSupport.concat("", progress, "Value=")
                            } else if (progress <= i * 2 || progress == OutlineSupport.scaledIndex(i, 5, 2, 1) || progress >= i * 3) {
                                if ((progress <= i * 3 || progress == i * 3 + 6 || progress == i * 3 + 5
                                            || progress == i * 3 + 10 || progress == i * 3 + 11 || progress >= i * 4)
                                    && (progress <= i * 4 || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsTenth(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = OutlineSupport.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if (progress >= i) {
                            if (progress > i && progress != OutlineSupport.scaledIndex(i, 3, 2, 4) && progress != i + 5
                                && progress < i * 2) {
                                OutlineSupport.concat("", progress, "Value=")
                            } else if (progress <= i * 2 || progress == OutlineSupport.scaledIndex(i, 5, 2, 1) || progress >= i * 3) {
                                if ((progress <= i * 3 || progress == i * 3 + 8 || progress >= i * 4)
                                    && (progress <= i * 4 || progress == i * 4 + 6 || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsEleventh(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = OutlineSupport.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if (progress >= i) {
                            // This pattern matches the first one but uses a 14-cell blank tail in
                            // row 1: for i=20 that is cells 26 to 39.
                            if (progress > i && (progress == i + 1 || progress >= i * 2 - 14) && progress < i * 2) {
                                OutlineSupport.concat("", progress, "Value=")
                            } else if (progress <= i * 2 || progress == i * 5 / 2 || progress >= i * 3) {
                                if ((progress <= i * 3 || progress == i * 3 + 5 || progress >= i * 4)
                                    && (progress <= i * 4 || progress != i * 4 + 1 && progress < i * 5 - 14 || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsTwelfth(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = OutlineSupport.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    // Narrow letters (i, j, l, f, r) are written twice per filled cell.
                    val isLetterI =
                        emoji.contains("i") || emoji.contains("j") || emoji.contains("l") ||
                                emoji.contains("f") || emoji.contains("r")
                    // The text picks the pattern. One character other than "m" uses this one. "m"
                    // alone uses the column-9 pattern. Two characters containing "m" or "w" use
                    // the column-10 pattern with a short first row. Other two-character text uses
                    // the column-10 pattern with a longer first row. Any other length skips every
                    // cell, newlines included, so the result gets nothing appended.
                    if (emoji.length == 1 && !emoji.contains("m")) {
                        if (progress % i == 0) {
                            stringBuilder.append("\n")
                            // The continue is needed because the shared space append at the end of
                            // the loop sits after all branches. Without it every row break would
                            // be followed by a stray space.
                            continue
                        }
                        // Row 0 fills cells 2 through i-13, which are 2 to 7 for i=20.
                        if (progress != 1 && progress < i - 12 || progress >= i) {
                            if (progress > i && progress != OutlineSupport.scaledOffset(i, 3, 2, 1) && progress < i * 2) {
                                // appendAll writes into a new StringBuilder, not into
                                // stringBuilder, so nothing it produces reaches the result and
                                // this cell ends as the trailing space.
                                OutlineSupport.appendAll(StringBuilder(), "", progress, "Value=")
                            } else if ((progress <= i * 2 || progress == OutlineSupport.scaledOffset(i, 5, 2, 1) || progress >= i * 3)
                                && (progress <= i * 3 || progress == OutlineSupport.scaledOffset(i, 7, 2, 1) || progress >= i * 4)
                                && (progress <= i * 4 || progress == OutlineSupport.scaledOffset(i, 9, 2, 1) || progress >= i * 5)) {
                                if (isLetterI) {
                                    stringBuilder.append(emoji)
                                    stringBuilder.append(emoji)
                                } else {
                                    stringBuilder.append(emoji)
                                }
                                continue
                            }
                        }
                    } else if (emoji.length != 2 || emoji.contains("m") || emoji.contains("w")) {
                        if (emoji.length == 1 && emoji.contains("m")) {
                            if (progress % i == 0) {
                                stringBuilder.append("\n")
                                continue
                            }
                            // Row 0 fills cells 2 to 6 whatever i is. Rows 1 to 4 fill only column
                            // 9, for example 29, 49, 69 and 89 when i=20.
                            if (progress != 1 && progress < 7 || progress >= i) {
                                if (progress <= i || progress == i + 9 || progress >= i * 2) {
                                    if ((progress <= i * 2 || progress == i * 2 + 9 || progress >= i * 3)
                                        && (progress <= i * 3 || progress == i * 3 + 9 || progress >= i * 4)
                                        && (progress <= i * 4 || progress == i * 4 + 9 || progress >= i * 5)) {
                                        if (isLetterI) {
                                            stringBuilder.append(emoji)
                                            stringBuilder.append(emoji)
                                        } else {
                                            stringBuilder.append(emoji)
                                        }
                                        continue
                                    }
                                } else {
                                    OutlineSupport.appendAll(StringBuilder(), "", progress, "Value=")
                                }
                            }
                        } else {
                            // Any other text length adds nothing for this cell.
                            if (emoji.length != 2 || !emoji.contains("m") && !emoji.contains("w")) {
                                continue
                            }
                            if (progress % i == 0) {
                                stringBuilder.append("\n")
                                continue
                            }
                            // Row 0 fills cells 2 to 4. Rows 1 to 4 fill only column 10.
                            if (progress != 1 && progress < 5 || progress >= i) {
                                if (progress <= i || progress == i + 10 || progress >= i * 2) {
                                    if ((progress <= i * 2 || progress == i * 2 + 10 || progress >= i * 3)
                                        && (progress <= i * 3 || progress == i * 3 + 10 || progress >= i * 4)
                                        && (progress <= i * 4 || progress == i * 4 + 10 || progress >= i * 5)) {
                                        if (isLetterI) {
                                            stringBuilder.append(emoji)
                                            stringBuilder.append(emoji)
                                        } else {
                                            stringBuilder.append(emoji)
                                        }
                                        continue
                                    }
                                } else {
                                    OutlineSupport.appendAll(StringBuilder(), "", progress, "Value=")
                                }
                            }
                        }
                    } else {
                        if (progress % i == 0) {
                            stringBuilder.append("\n")
                            continue
                        }
                        // Row 0 fills cells 2 to 6. Rows 1 to 4 fill only column 10.
                        if (progress != 1 && progress < 7 || progress >= i) {
                            if (progress <= i || progress == i + 10 || progress >= i * 2) {
                                if ((progress <= i * 2 || progress == i * 2 + 10 || progress >= i * 3)
                                    && (progress <= i * 3 || progress == i * 3 + 10 || progress >= i * 4)
                                    && (progress <= i * 4 || progress == i * 4 + 10 || progress >= i * 5)) {
                                    if (isLetterI) {
                                        stringBuilder.append(emoji)
                                        stringBuilder.append(emoji)
                                    } else {
                                        stringBuilder.append(emoji)
                                    }
                                    continue
                                }
                            } else {
                                OutlineSupport.appendAll(StringBuilder(), "", progress, "Value=")
                            }
                        }
                    }
                    stringBuilder.append(" ")
                }
            }
            return stringBuilder
        }
    }

    /**
     * Reading either property before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var textView: TextView
    lateinit var context: Context

}
