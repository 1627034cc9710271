package era.com.statusdownloader.textToEmoji

import android.widget.TextView
import b.b.c.j
import c.a.a.a.a_2
import com.google.android.gms.ads.AdView

class TextToEmojiKTActivity : j() {
    /**
     * Reading either property before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var textView: TextView
    lateinit var adView: AdView

    companion object {
        // Places the glyph on a grid of `columns` per line; the pattern depends on the glyph's length and on "m"/"w".
        @JvmStatic
        fun buildGlyphGrid(activity: TextToEmojiKTActivity, columns: Int, rows: Int, glyph: String): StringBuilder {
            val ret = StringBuilder()
            // `rows` counts cells, not lines: i is a flat index whose line is i / columns, so rows
            // = columns * 6 yields six lines.
            for (i in 0 until rows) {
                // Index 0 is skipped and every multiple of columns becomes a line break, so each
                // line holds columns - 1 cells and the text never starts with a break.
                if (i > 0) {
                    // A glyph of length 0 or longer than 2 matches no branch, so nothing is
                    // appended at all, not even line breaks.
                    when {
                        glyph.length == 1 && !glyph.contains("m") && !glyph.contains("w") -> when {
                            i % columns == 0 -> ret.append("\n")
                            // On the first line only the cell at columns / 2 gets the glyph. From
                            // columns * 5 on, no space rule matches and every cell gets the glyph.
                            i == columns / 2 || i >= columns -> {
                                when {
                                    // With columns = 20, the second line keeps the glyph at 28 and
                                    // 32, the third at 45 to 50, the fourth at 64 and 76, and the
                                    // fifth at 82 and 98. Integer division truncates, so columns =
                                    // 21 gives 29 and 33 on the second line.
                                    i > columns && i != columns * 3 / 2 - 2 && i != columns * 3 / 2 + 2 && i < columns * 2
                                    -> ret.append(" ")
                                    i > columns * 2 && !(i >= columns * 2 + 5 && i <= columns * 2 + 10) && i < columns * 3
                                    -> ret.append(" ")
                                    i > columns * 3 && i != columns * 7 / 2 - 6 && i != columns * 7 / 2 + 6 && i < columns * 4
                                    -> ret.append(" ")
                                    i > columns * 4 && i != columns * 9 / 2 - 8 && i != columns * 9 / 2 + 8 && i < columns * 5
                                    -> ret.append(" ")
                                    else -> ret.append(glyph)
                                }
                            }
                            else -> ret.append(' ')
                        }
                        // This is true unless both "m" and "w" are present, so every two-character
                        // glyph except one holding both letters lands here.
                        glyph.length == 2 && (!glyph.contains("m") || !glyph.contains("w")) -> when {
                            i % columns == 0 -> ret.append("\n")
                            i == columns / 2 || i >= columns -> {
                                when {
                                    i > columns && i != columns * 3 / 2 - 2 && i != columns * 3 / 2 + 2 && i < columns * 2 -> ret.append(" ")
                                    i > columns * 2 && !(i >= columns * 2 + 5 && i <= columns * 2 + 8) && i < columns * 3 -> ret.append(" ")
                                    i > columns * 3 && i != columns * 7 / 2 - 6 && i != columns * 7 / 2 + 6 && i < columns * 4 -> ret.append(" ")
                                    i > columns * 4 && i != columns * 9 / 2 - 8 && i != columns * 9 / 2 + 8 && i < columns * 5 -> ret.append(" ")
                                    else -> ret.append(glyph)
                                }
                            }
                            else -> ret.append(' ')
                        }
                        // Only the single characters "m" and "w" reach this branch. Its third line
                        // ends at columns * 2 + 8 instead of + 10.
                        glyph.length == 1 && (glyph.contains("m") || glyph.contains("w")) -> when {
                            i % columns == 0 -> ret.append("\n")
                            i == columns / 2 || i >= columns -> {
                                when {
                                    i > columns && i != columns * 3 / 2 - 2 && i != columns * 3 / 2 + 2 && i < columns * 2 -> ret.append(" ")
                                    i > columns * 2 && !(i >= columns * 2 + 5 && i <= columns * 2 + 8) && i < columns * 3 -> ret.append(" ")
                                    i > columns * 3 && i != columns * 7 / 2 - 6 && i != columns * 7 / 2 + 6 && i < columns * 4 -> ret.append(" ")
                                    i > columns * 4 && i != columns * 9 / 2 - 8 && i != columns * 9 / 2 + 8 && i < columns * 5 -> ret.append(" ")
                                    else -> ret.append(glyph)
                                }
                            }
                            else -> ret.append(' ')
                        }
                        glyph.length == 2 && glyph.contains("m") && glyph.contains("w") -> when {
                            i % columns == 0 -> ret.append("\n")
                            i == columns / 2 || i >= columns -> {
                                when {
                                    i > columns && i != columns * 3 / 2 - 2 && i != columns * 3 / 2 + 2 && i < columns * 2
                                    -> ret.append(" ")
                                    i > columns * 2 && !(i >= columns * 2 + 5 && i <= columns * 2 + 8) && i < columns * 3
                                    -> ret.append(" ")
                                    i > columns * 3 && i != columns * 7 / 2 - 6 && i != columns * 7 / 2 + 4 && i < columns * 4
                                    -> ret.append(" ")
                                    i > columns * 4 && i != columns * 9 / 2 - 8 && i != columns * 9 / 2 + 8 && i < columns * 5
                                    -> ret.append(" ")
                                    else -> ret.append(glyph)
                                }
                            }
                            else -> ret.append(' ')
                        }
                    }
                }
            }
            // The result is empty when rows is 1 or less.
            return ret
        }

        // Places the glyph on a grid of `columns` per line, with extra single positions kept in the later lines.
        @JvmStatic
        fun buildOffsetGlyphGrid(activity: TextToEmojiKTActivity, columns: Int, rows: Int, glyph: String): StringBuilder {
            val ret = StringBuilder()
            for (i in 0 until rows) {
                if (i > 0) {
                    when {
                        i % columns == 0 -> ret.append("\n")
                        // The first line keeps the glyph only at index 2 and at the a_2.m(columns,
                        // 1, 2, 8) position.
                        i == a_2.m(columns, 1, 2, 8) || i == 2 || i >= columns -> {
                            when {
                                i > columns && i != a_2.m(columns, 3, 2, 4) && i != columns + 5 && i < columns * 2 -> {
                                    a_2.B("", i, "Value=")
                                    ret.append(" ")
                                }
                                !(i <= columns * 2 || i == a_2.m(columns, 5, 2, 1) || i >= columns * 3) -> ret.append(" ")
                                i > columns * 3 && i != a_2.m(columns, 7, 2, 5) && i != columns * 3 + 4 && i < columns * 4
                                -> ret.append(" ")
                                // Glyph cells of earlier lines also fall through to here. On the
                                // fifth line the glyph stays at the a_2.m(columns, 9, 2, 8)
                                // position and at columns * 4 + 2. From columns * 5 on, every cell
                                // gets the glyph.
                                i <= columns * 4 || i == a_2.m(columns, 9, 2, 8) -> ret.append(glyph)
                                i == columns * 4 + 2 || i >= columns * 5 -> ret.append(glyph)
                                else -> ret.append(" ")
                            }
                        }
                        else -> ret.append(" ")
                    }
                }
            }
            return ret
        }

        // Places the glyph on a grid of `columns` per line; rows 3 to 5 keep only one position each.
        @JvmStatic
        fun buildUniformGrid(activity: TextToEmojiKTActivity, columns: Int, rows: Int, glyph: String): StringBuilder {
            val ret = StringBuilder()
            for (i in 0 until rows) {
                if (i > 0) {
                    when {
                        i % columns == 0 -> ret.append("\n")
                        i == a_2.m(columns, 1, 2, 8) || i == 2 || i >= columns -> {
                            when {
                                i > columns && i != a_2.m(columns, 3, 2, 4) && i != columns + 5 && i < columns * 2 -> {
                                    a_2.B("", i, "Value=")
                                    ret.append(" ")
                                }
                                !(i <= columns * 2 || i == a_2.m(columns, 5, 2, 1) || i >= columns * 3) -> ret.append(" ")
                                // Lines three to five each keep one cell, at a_2.m(columns, 5, 2,
                                // 1), a_2.m(columns, 7, 2, 1) and a_2.m(columns, 9, 2, 1). Unlike
                                // buildOffsetGlyphGrid, nothing is kept at columns * 4 + 2.
                                !(i <= columns * 3 || i == a_2.m(columns, 7, 2, 1) || i >= columns * 4) -> ret.append(" ")
                                !(i <= columns * 4 || i == a_2.m(columns, 9, 2, 1) || i >= columns * 5) -> ret.append(" ")
                                else -> ret.append(glyph)
                            }
                        }
                        else -> ret.append(" ")
                    }
                }
            }
            return ret
        }

        // Like the other grids, but narrow letters (i, j, l, f, r) are written twice per position.
        @JvmStatic
        fun buildNarrowGlyphGrid(activity: TextToEmojiKTActivity, columns: Int, rows: Int, glyph: String): StringBuilder {
            val ret = StringBuilder()
            for (i in 0 until rows) {
                if (i > 0) {
                    // One of these letters anywhere in a two-character glyph doubles the whole
                    // glyph, so that cell adds four characters. Lines holding such cells come out
                    // longer than the rest.
                    val narrow = (glyph.contains("i") || glyph.contains("j") || glyph.contains("l") || glyph.contains("f")
                            || glyph.contains("r"))
                    when {
                        // A single "w" is not excluded here, so only "m" reaches the third branch.
                        // Every length-1 and length-2 glyph matches exactly one branch.
                        glyph.length == 1 && !glyph.contains("m") -> when {
                            i % columns == 0 -> ret.append("\n")
                            // The first line's run covers cells 2 to 8. The fifth line has spaces
                            // at columns * 4 + 1 and from columns * 4 + 9, so its run, columns * 4
                            // + 2 to + 8, sits under the first. With columns = 20, the glyph is
                            // also kept at 50 (columns * 5 / 2), at 65, and at 82 to 88.
                            i != 1 && i < 9 || i >= columns -> {
                                when {
                                    i > columns && i != a_2.m(columns, 3, 2, 4) && i < columns * 2 -> {
                                        a_2.C(StringBuilder(), "", i, "Value=")
                                        ret.append(" ")
                                    }
                                    !(i <= columns * 2 || i == columns * 5 / 2 || i >= columns * 3) -> ret.append(" ")
                                    i > columns * 3 && i != columns * 3 + 5 && i < columns * 4 -> ret.append(" ")
                                    i > columns * 4 && (i == columns * 4 + 1 || i >= columns * 4 + 9) && i < columns * 5 ->
                                        ret.append(" ")
                                    narrow -> {
                                        ret.append(glyph)
                                        ret.append(glyph)
                                    }
                                    else -> ret.append(glyph)
                                }
                            }
                            else -> ret.append(" ")
                        }
                        glyph.length == 2 && !glyph.contains("m") && !glyph.contains("w") -> when {
                            i % columns == 0 -> ret.append("\n")
                            // The run ends at 5 here and at columns * 4 + 5 on the fifth line,
                            // keeping both runs the same width.
                            i != 1 && i < 6 || i >= columns -> {
                                when {
                                    i > columns && i != a_2.m(columns, 3, 2, 4) && i < columns * 2 -> {
                                        a_2.C(StringBuilder(), "", i, "Value=")
                                        ret.append(" ")
                                    }
                                    !(i <= columns * 2 || i == columns * 5 / 2 || i >= columns * 3) -> ret.append(" ")
                                    i > columns * 3 && i != columns * 3 + 5 && i < columns * 4 -> ret.append(" ")
                                    i > columns * 4 && (i == columns * 4 + 1 || i >= columns * 4 + 6) && i < columns * 5 ->
                                        ret.append(" ")
                                    narrow -> {
                                        ret.append(glyph)
                                        ret.append(glyph)
                                    }
                                    else -> ret.append(glyph)
                                }
                            }
                            else -> ret.append(" ")
                        }
                        glyph.length == 1 && glyph.contains("m") -> when {
                            i % columns == 0 -> ret.append("\n")
                            // The run ends at 6 on both the first and fifth lines.
                            i != 1 && i < 7 || i >= columns -> {
                                when {
                                    i > columns && i != a_2.m(columns, 3, 2, 4) && i < columns * 2 -> {
                                        a_2.C(StringBuilder(), "", i, "Value=")
                                        ret.append(" ")
                                    }
                                    !(i <= columns * 2 || i == columns * 5 / 2 || i >= columns * 3) -> ret.append(" ")
                                    i > columns * 3 && i != columns * 3 + 5 && i < columns * 4 -> ret.append(" ")
                                    i > columns * 4 && (i == columns * 4 + 1 || i >= columns * 4 + 7) && i < columns * 5 ->
                                        ret.append(" ")
                                    narrow -> {
                                        ret.append(glyph)
                                        ret.append(glyph)
                                    }
                                    else -> ret.append(glyph)
                                }
                            }
                            else -> ret.append(" ")
                        }
                        glyph.length == 2 && (glyph.contains("m") || glyph.contains("w")) -> when {
                            i % columns == 0 -> ret.append("\n")
                            // The run ends at 4 on both the first and fifth lines.
                            i != 1 && i < 5 || i >= columns -> {
                                when {
                                    i > columns && i != a_2.m(columns, 3, 2, 4) && i < columns * 2 -> {
                                        a_2.C(StringBuilder(), "", i, "Value=")
                                        ret.append(" ")
                                    }
                                    !(i <= columns * 2 || i == columns * 5 / 2 || i >= columns * 3) -> ret.append(" ")
                                    i > columns * 3 && i != columns * 3 + 5 && i < columns * 4 -> ret.append(" ")
                                    i > columns * 4 && (i == columns * 4 + 1 || i >= columns * 4 + 5) && i < columns * 5 ->
                                        ret.append(" ")
                                    narrow -> {
                                        ret.append(glyph)
                                        ret.append(glyph)
                                    }
                                    else -> ret.append(glyph)
                                }
                            }
                            else -> ret.append(" ")
                        }
                    }
                }
            }
            return ret
        }
    }
}
