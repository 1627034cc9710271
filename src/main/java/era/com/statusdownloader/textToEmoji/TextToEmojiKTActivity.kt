package era.com.statusdownloader.textToEmoji

import android.content.Context
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import b.b.c.j
import com.google.android.gms.ads.AdView
import common.util.text.helper.CollectionUtils

/**
 * The activity instance is passed as `it` to each builder in the companion, which only hands it to
 * CollectionUtils.context.
 */
class TextToEmojiKTActivity : j() {

    /**
     * Each lateinit field must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    lateinit var clearView: TextView
    lateinit var showButton: TextView
    lateinit var targetEditText: EditText
    lateinit var counterView: TextView
    lateinit var editText: EditText
    lateinit var textView: TextView
    lateinit var resultView: TextView
    lateinit var adView: AdView

    /**
     * The builders share one grid scheme. Cell x sits in row x / count. Cell 0 is skipped, so the
     * output never starts with a row break.
     */
    companion object {

        // Rows of `count` cells: a newline at each row start, spaces for the gaps that shape the text, the emoji elsewhere.
        fun buildEmojiLayoutOne(it: TextToEmojiKTActivity, count: Int, value: Int, emojiOne: String): StringBuilder {

            // Every cell appends to this builder, and the same builder is returned.
            val result = CollectionUtils.context(it)
            // count must be positive, because x % count throws ArithmeticException at zero. Cells
            // at or past count*5 match no rule and get the emoji, so value sets how far the
            // pattern runs.
            for (x in 0 until value) {
                if (x > 0 ) run {
                    // length counts UTF-16 units, so an emoji outside the BMP has length 2. Any
                    // other length, including empty, appends nothing at all, not even row breaks.
                    if ( emojiOne.length == 1 ) {
                        // Take count = 20 with one unit. Row 0 gets a space at 1, the emoji at
                        // 2..7 and spaces at 8..19. Row 1 keeps only cell 22. Row 2 keeps 42..46.
                        // When count <= 12, count-12 is 0 or less and all of row 0 becomes spaces.
                        if (x % count == 0 ) result.append("\n")
                        else if((x == 1 || x >= count - 12) && x < count)  result.append(" ")
                        else if(x > count && x != count+2 && x < count*2) { CollectionUtils.appendValue(StringBuilder(), "", x, "Value="); result.append(" ") }
                        else if(x > count*2 && (x == count*2 + 1 || x >= count*3-13) && x < count*3) result.append(" ")
                        else if(x > count*3 && x != count*3+2 && x < count*4)  { result.append(" ") }
                        else if(x > count*4 && (x == count*4 + 1 || x >= count*5-12) && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    } else if (emojiOne.length == 2) {
                        // This branch uses fixed offsets (5, +4, +5), so the shape does not widen
                        // with count. With count = 10, row 0 is a space at 1, the emoji at 2..4
                        // and spaces at 5..9.
                        if (x % count == 0 ) result.append("\n")
                        else if((x == 1 || x >= 5)  && x < count)  result.append(" ")
                        else if(x > count && x != count+2 && x < count*2) { CollectionUtils.appendValue(StringBuilder(), "", x, "Value="); result.append(" ") }
                        else if (x > count * 2 && (x == count * 2 + 1 || x >= count * 2 + 4) && x < count * 3)  result.append(" ")
                        else if(x > count*3 && x != count*3+2 && x < count*4)  result.append(" ")
                        else if(x > count*4 && (x == count*4 + 1 || x >= count*4 + 5) && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    }
                }
            }
            return result
        }

        fun buildEmojiLayoutTwo(it: TextToEmojiKTActivity, count: Int, value: Int, emojiOne: String): StringBuilder {

            val result = CollectionUtils.context(it)
            for (x in 0 until value) {
                if (x > 0 ) run {
                    if ( emojiOne.length == 1 ) {
                        // In row 1, cells other than count+1 only call appendValue on a new
                        // StringBuilder and append nothing to result, so that row gets no padding
                        // spaces.
                        if (x % count == 0 ) result.append("\n")
                        else if((x == 1 || x >= count - 12) && x < count) result.append(" ")
                        else if(x > count && x != count+1 && x < count*2) CollectionUtils.appendValue(StringBuilder(), "", x, "Value=")
                        else if(x > count*2 && (x == count*2 + 1 || x >= count*3-13) && x < count*3) result.append(" ")
                        else if(x > count*3 && x != count*3+2 && x < count*4) result.append(" ")
                        else if(x > count*4 && x != count*4+2 && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    } else if (emojiOne.length == 2) {
                        // In this branch row 1 keeps cell count+3 instead of count+1. The other
                        // cells of that row append nothing, as above.
                        if (x % count == 0 ) result.append("\n")
                        else if((x == 1 || x >= 5)  && x < count) result.append(" ")
                        else if(x > count && x != count+3 && x < count*2) CollectionUtils.appendValue(StringBuilder(), "", x, "Value=")
                        else if(x > count*2 && (x == count*2+1 || x >= count*2+4) && x < count*3)  result.append(" ")
                        else if(x > count*3 && x != count*3+2 && x < count*4)  result.append(" ")
                        else if(x > count*4 && x != count*4+2 && x < count*5)   result.append(" ")
                        else result.append(emojiOne)
                    }
                }
            }
            return result
        }

        fun buildEmojiLayoutThree(it: TextToEmojiKTActivity, count: Int, value: Int, emojiOne: String): StringBuilder {

            val result = CollectionUtils.context(it)
            for (x in 0 until value) {
                if (x > 0 ) run {
                    // The branch is chosen by UTF-16 length and by a case-sensitive search for "m"
                    // or "w", so "M" and "W" fall to the first two branches. The three branches
                    // after the first apply identical cell rules.
                    if (emojiOne.length == 1 && !emojiOne.contains("m") && !emojiOne.contains("w")) run {
                        if (x % count == 0 ) result.append("\n")
                        else if ((x == 1 || x >= count-12 || x == 2) && x < count ) result.append(" ")
                        else if (x > count && x != count+2 && x < count*2) CollectionUtils.appendValue(StringBuilder(), "", x, "Value=")
                        else if (x > count*2 && x != count*5/2 + 1 && x != count*2 + 2 && x != count*5/2 && x < count*3) result.append(" ")
                        else if (x > count*3 && x != CollectionUtils.scaledIndex(count, 7, 2, 3) && x != count*3 + 2 && x < count*4) result.append(" ")
                        else if (x > count*4 && (x == count*4 + 1 || x >= count*5-12 || x == count*4 + 2) && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    } else if (emojiOne.length == 2 && !emojiOne.contains("m") && !emojiOne.contains("w")) run {
                        // The fixed offsets here need count > 12 for cell count*3+12 to fall
                        // inside row 3. Otherwise row 3 keeps only count*3+2.
                        if (x % count == 0 ) result.append("\n")
                        else if ((x == 1 || x >= 6 || x == 2) && x < count  ) result.append(" ")
                        else if(x > count && x != count+4 && x < count*2) CollectionUtils.appendValue(StringBuilder(), "", x, "Value=")
                        else if(x > count*2 && x != count*2 + 6 && x != count*2 + 2 && x != count*2 + 7 && x < count*3) result.append(" ")
                        else if(x > count*3 && x != count*3 + 12 && x != count*3 + 2 && x < count*4) result.append(" ")
                        else if(x > count*4 && (x == count*4 + 1 || x >= count*4 + 6 || x == count*4 + 2) && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    } else if (emojiOne.length == 1 && (emojiOne.contains("m") || emojiOne.contains("w"))) run {
                        // These rules match the two-unit branch above, so a change to one should
                        // be made to all three.
                        if (x % count == 0 ) result.append("\n")
                        else if ((x == 1 || x >= 6 || x == 2 ) && x < count ) result.append(" ")
                        else if(x > count && x != count+4 && x < count*2) CollectionUtils.appendValue(StringBuilder(), "", x, "Value=")
                        else if(x > count*2 && x != count*2 + 6 && x != count*2 + 2 && x != count*2 + 7 && x < count*3) result.append(" ")
                        else if(x > count*3 && x != count*3 + 12 && x != count*3 + 2 && x < count*4) result.append(" ")
                        else if(x > count*4 && (x == count*4 + 1 || x >= count*4 + 6 || x == count*4 + 2) && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    } else if (emojiOne.length == 2 && (emojiOne.contains("m") || emojiOne.contains("w"))) run {
                        if (x % count == 0 ) result.append("\n")
                        else if ((x == 1  || x >= 6 || x == 2 ) && x < count ) result.append(" ")
                        else if(x > count && x != count+4 && x < count*2) CollectionUtils.appendValue(StringBuilder(), "", x, "Value=")
                        else if(x > count*2 && x != count*2 + 6 && x != count*2 + 2 && x != count*2 + 7 && x < count*3) result.append(" ")
                        else if(x > count*3 && x != count*3 + 12 && x != count*3 + 2 && x < count*4) result.append(" ")
                        else if( x > count*4 && (x == count*4 + 1 || x >= count*4 + 6 || x == count*4 + 2) && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    }
                }
            }
            return result
        }

        fun buildEmojiLayoutFour(it: TextToEmojiKTActivity, count: Int, value: Int, emojiOne: String): StringBuilder {

            val result = CollectionUtils.context(it)
            for (x in 0 until value) {
                if (x > 0 ) run {
                    if (emojiOne.length == 1 && !emojiOne.contains("m") && !emojiOne.contains("w")) run {
                        // Row 0 keeps the emoji only at cell 2 and at the scaledIndex cell. Row 1
                        // keeps count+2 and count+14, and the second lies inside row 1 only when
                        // count > 14.
                        if (x % count == 0 ) result.append("\n")
                        else if (x != CollectionUtils.scaledIndex(count, 1, 2, 4) && x != 2 && x < count) result.append(" ")
                        else if (x > count && x != count+2 && x != count+14 && x < count*2) { CollectionUtils.appendValue(StringBuilder(), "", x, "Value="); result.append(" ") }
                        else if (x > count*2 && (x == count*2 + 1 || x >= count*2 + 9) && x < count*3) result.append(" ")
                        else if (x > count*3 && x != CollectionUtils.scaledIndex(count, 7, 2, 4) && x != count*3+2 && x < count*4) result.append(" ")
                        else if (x > count*4 && x != CollectionUtils.scaledIndex(count, 9, 2, 4) && x != count*4 + 2 && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    } else if (emojiOne.length == 2 && !emojiOne.contains("m") && !emojiOne.contains("w")) run {
                        // This branch differs from the one-unit branch only in row 2, where spaces
                        // start at count*2+6 instead of count*2+9.
                        if (x % count == 0 ) result.append("\n")
                        else if (x != CollectionUtils.scaledIndex(count, 1, 2, 4) && x != 2 && x < count) result.append(" ")
                        else if (x > count && x != count+2 && x != count+14 && x < count*2) { CollectionUtils.appendValue(StringBuilder(), "", x, "Value="); result.append(" ") }
                        else if (x > count*2 && (x == count*2 + 1 || x >= count*2 + 6) && x < count*3) result.append(" ")
                        else if (x > count*3 && x != CollectionUtils.scaledIndex(count, 7, 2, 4) && x != count*3+2 && x < count*4) result.append(" ")
                        else if (x > count*4 && x != CollectionUtils.scaledIndex(count, 9, 2, 4) && x != count*4 + 2 && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    } else if (emojiOne.length == 1 && (emojiOne.contains("m") || emojiOne.contains("w"))) run {
                        // Here row 2 spaces start at count*2+7. The other rows follow the one-unit
                        // rules.
                        if (x % count == 0 ) result.append("\n")
                        else if (x != CollectionUtils.scaledIndex(count, 1, 2, 4) && x != 2 && x < count) result.append(" ")
                        else if (x > count && x != count+2 && x != count+14 && x < count*2) { CollectionUtils.appendValue(StringBuilder(), "", x, "Value="); result.append(" ") }
                        else if (x > count*2 && (x == count*2 + 1 || x >= count*2 + 7) && x < count*3) result.append(" ")
                        else if (x > count*3 && x != CollectionUtils.scaledIndex(count, 7, 2, 4) && x != count*3+2 && x < count*4) result.append(" ")
                        else if (x > count*4 && x != CollectionUtils.scaledIndex(count, 9, 2, 4) && x != count*4 + 2 && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    } else if (emojiOne.length == 2 && (emojiOne.contains("m") || emojiOne.contains("w"))) run {
                        // Unlike the other branches, this one uses the fixed cell 10 instead of
                        // scaledIndex, so its columns do not move with count. Row 1 needs count >
                        // 10 to keep count+10.
                        if (x % count == 0 ) result.append("\n")
                        else if (x != 10 && x != 2 && x < count) result.append(" ")
                        else if (x > count && x != count+2 && x != count+10 && x < count*2) { CollectionUtils.appendValue(StringBuilder(), "", x, "Value="); result.append(" ") }
                        else if (x > count*2 && (x == count*2 + 1 || x >= count*2 + 5) && x < count*3) result.append(" ")
                        else if (x > count*3 && x != count*3 + 10 && x != count*3+2 && x < count*4) result.append(" ")
                        else if (x > count*4 && x != count*4 + 10 && x != count*4 + 2 && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    }
                }
            }
            return result
        }

        fun buildEmojiLayoutFive(it: TextToEmojiKTActivity, count: Int, value: Int, emojiOne: String): StringBuilder {

            val result = CollectionUtils.context(it)
            for (x in 0 until value) {
                if (x > 0 ) run {
                    if (emojiOne.length == 1 && !emojiOne.contains("m") && !emojiOne.contains("w")) run {
                        // This layout marks each row start with "|" instead of a newline, so the
                        // whole pattern stays on one line.
                        if (x % count == 0 ) result.append("|")
                        else {
                            // && binds tighter than ||, so this reads as (x == 1 || x < count-12)
                            // && x != 2 && x != count*3/4-11, or else row 2 up to count*3-13
                            // except count*5/4-7. Integer division truncates: with count = 20,
                            // count*3/4 - 11 is 4.
                            if ((x == 1 || x < count - 12) && x != 2 &&
                                x != count*3/4 - 11 || ( x >= count*2 && x < count*3-13) && x != count*5/4 - 7)
                                if ( run { result.append(" "); " " } != null ) Unit
                            else if(x == count+4 && x == count + 3) Log.d("ONEValue=", "$x")
                            else if (x == count*4/7 + 1 || x > count*2 && x == count*2 + 1
                                || ( x >= count*2 && x < count*3-12) && x != count*8/5 - 3
                            ) if ( result.append(" ") != null ) Unit
                            else if(x > count*3 && x == count*5/2 ||x != count*3 + 2
                                && x != count*3 + count/5 - 6 || ( x >= count*2 && x < count*3) && x != count*6/5 - 2
                            ) if ( result.append(" ") != null ) Unit
                            else if(x > count*4 && x == count*3
                                ||x == count*4 + 1 || ( x >= count*4 && x < count*5)
                            ) if ( result.append(" ") != null ) Unit
                            else result.append(emojiOne)
                        }
                    } else if (emojiOne.length == 2 && !emojiOne.contains("m") && !emojiOne.contains("w")) run {
                        if (x % count == 0 ) result.append("|")
                        else {
                            // Unlike the first branch, this condition is bounded by x < count, so
                            // it only touches row 0.
                            if ((x == 1 && x != count/2 - 1 || x < count - 12) && x != 2
                                && x != count*3/4 - 11 && x < count
                            ) if ( run { result.append(" "); " " } != null ) Unit
                            else if(x > count && x != count+2 && x < count*2) Log.d("ONEValue=", "$x")
                            else if (x == count*4/7 + 1 || x > count*2 && x == count*2 + 1 || x == count*8/3
                                || ( x >= count*2 && x < count*3-8)
                            ) if ( result.append(" ") != null ) Unit
                            else if (x > count*3 && x != count*3+2 && x != count*7/2
                                && x != count*3 + count/5 - 6 && x < count*4
                            ) if ( result.append(" ") != null ) Unit
                            else if(x > count*4 && x == count*3
                                ||x == count*4 + 1 || ( x >= count*4 && x < count*5)
                            ) if ( result.append(" ") != null ) Unit
                            else result.append(emojiOne)
                        }
                    } else if (emojiOne.length == 1 && (emojiOne.contains("m") || emojiOne.contains("w"))) run {
                        if (x % count == 0 ) result.append("|")
                        else {
                            // For length 1 the check x == 1 && x != count/2 + 3 matches cell 1
                            // whenever count/2 + 3 is not 1, and that holds for every count >= 0.
                            if ((x == 1 && x != count/2 + 3 || x < count - 12) && x != 2
                                && x != count*3/4 - 11 && x < count
                            ) if ( run { result.append(" "); " " } != null ) Unit
                            else if(x > count && x != count+2 && x < count*2) Log.d("ONEValue=", "$x")
                            else if (x > count*2 && x == count*2 + 1
                                ||( x >= count*2 && x < count*3-1) && x != count*7/5
                            ) if ( result.append(" ") != null ) Unit
                            else if(x > count*3 && x != count*3+2 && x != count*7/2
                                && x != count*3 + count/5 - 7 && x < count*4
                            ) if ( result.append(" ") != null ) Unit
                            else if (x > count*4 && x == count*4 + 1
                                ||x == count*4 + 2 || ( x >= count*4 && x < count*5)
                            ) if ( result.append(" ") != null ) Unit
                            else result.append(emojiOne)
                        }
                    } else if (emojiOne.length == 2 && (emojiOne.contains("m") || emojiOne.contains("w"))) run {
                        if (x % count == 0 ) result.append("|")
                        else {
                            // The clauses here match the branch above except at count*9/5 and
                            // count/5 - 8, which shift single cells by integer division.
                            if ((x == 1 && x != count/2 + 3 || x < count - 12) && x != 2
                                && x != count*3/4 - 11 && x < count
                            ) if ( run { result.append(" "); " " } != null ) Unit
                            else if (x > count && x != count+2 && x < count*2)
                                Log.d("ONEValue=", "$x")
                            else if ((x > count*2 && x == count*2 + 1
                                        || ( x >= count*2 && x < count*3-1))
                                        && x != count*9/5
                            ) if ( result.append(" ") != null ) Unit
                            else if(x > count*3 && x != count*3+2 && x != count*7/2
                                && x != count*3 + count/5 - 8 && x < count*4)
                                if ( result.append(" ") != null ) Unit
                            else if (x > count*4 && x == count*4 + 1
                                ||x == count*4 + 2 || ( x >= count*4 && x < count*5)
                            ) if ( result.append(" ") != null ) Unit
                            else result.append(emojiOne)
                        }
                    }
                }
            }
            return result
        }
    }

}
