package era.com.statusdownloader.textToEmoji

import android.widget.TextView
import b.b.c.j
import common.app.util.text.CollectionUtils

/**
 * All layouts live in the companion object and take the activity as an argument; the shown code
 * uses it only to pass to createBuilder.
 */
class TextToEmojiKTActivity : j() {
    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var textView: TextView

    companion object {
        // Each layout walks the cells, starts a new line every [column] cells and writes [s]
        // (twice when it contains i, j, l, f or r) inside the shape and a space outside it.
        fun buildEmojiLayoutOne(activity: TextToEmojiKTActivity, column: Int, rows: Int, s: String): StringBuilder {
            val sb = CollectionUtils.createBuilder(activity)
            // rows bounds the cell index, not the line count. With column 20 and rows 120, cells
            // 1..119 give newlines at 20, 40, 60, 80 and 100, so there are six lines of 19 cells
            // each.
            for (i in 0 until rows) {
                // Cell 0 writes nothing, so the output never starts with a newline.
                if (i > 0) {
                    // contains is case-sensitive here, so "I" or "L" is written only once.
                    val alternate = s.contains("i") || s.contains("j") || s.contains("l") ||
                            s.contains("f") || s.contains("r")

                    // length counts UTF-16 units, so one emoji outside the basic plane has length
                    // 2 and takes a two-unit branch. An empty s, or one longer than 2, matches no
                    // branch, and sb gets nothing appended, not even newlines.
                    if (s.length == 1 && (!s.contains("m") && !s.contains("w"))) {
                        // A column of 0 makes i % column throw ArithmeticException once rows is
                        // above 1.
                        if (i % column != 0) {
                            // This is true on the second line for every cell except offsets 2 and
                            // column - 8. With column 20, cells 21..39 qualify except 22 and 32.
                            val logged = i > column && i != column + 2 && i != column * 2 - 8 && i < column * 2
                            // Worked example with column 20. Line 1 fills offsets 2..7, line 2
                            // fills offsets 2 and 12, line 3 fills 2..7, and lines 4 and 5 fill
                            // only offset 2. From cell column * 5 on, every non-newline cell gets
                            // s. When column is 13 or less, column - 12 is at most 1, so line 1 is
                            // blank.
                            if ((i != 1 && i < column - 12 || i >= column) && !logged
                                    && (i <= column * 2 || i != column * 2 + 1 && i < column * 3 - 12 || i >= column * 3)
                                    && !(i > column * 3 && i != column * 3 + 2 && i < column * 4)
                                    && !(i > column * 4 && i != column * 4 + 2 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    // The builder passed here is created on the spot and not kept,
                                    // so nothing from this call reaches sb.
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }

                    } else if (s.length == 2 && (!s.contains("m") && !s.contains("w"))) {
                        if (i % column != 0) {
                            val logged = i > column && i != column + 2 && i != column * 2 - 8 && i < column * 2
                            if ((i != 1 && i < 5 || i >= column) && !logged
                                    && !(i > column * 2 && (i == column * 2 + 1 || i >= column * 2 + 5) && i < column * 3)
                                    && !(i > column * 3 && i != column * 3 + 2 && i < column * 4)
                                    && !(i > column * 4 && i != column * 4 + 2 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    } else if (s.length == 1 && (s.contains("m") || s.contains("w"))) {
                        if (i % column != 0) {
                            val logged = i > column && i != column + 2 && i != column * 2 - 8 && i < column * 2
                            if ((i != 1 && i < 6 || i >= column) && !logged
                                    && !(i > column * 2 && (i == column * 2 + 1 || i >= column * 2 + 6) && i < column * 3)
                                    && !(i > column * 3 && i != column * 3 + 2 && i < column * 4)
                                    && !(i > column * 4 && i != column * 4 + 2 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    } else if (s.length == 2 && (s.contains("m") || s.contains("w"))) {
                        if (i % column != 0) {
                            val logged = i > column && i != column + 2 && i != column * 2 - 8 && i < column * 2
                            if ((i != 1 && i < 5 || i >= column) && !logged
                                    && !(i > column * 2 && (i == column * 2 + 1 || i >= column * 2 + 5) && i < column * 3)
                                    && !(i > column * 3 && i != column * 3 + 2 && i < column * 4)
                                    && !(i > column * 4 && i != column * 4 + 2 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    }
                }
            }
            return sb
        }

        /**
         * Same cell walk and newline rule as buildEmojiLayoutOne; only the filled offsets differ.
         */
        fun buildEmojiLayoutFour(activity: TextToEmojiKTActivity, column: Int, rows: Int, s: String): StringBuilder {
            val sb = CollectionUtils.createBuilder(activity)
            for (i in 0 until rows) {
                if (i > 0) {
                    val alternate = s.contains("i") || s.contains("j") || s.contains("l") ||
                            s.contains("f") || s.contains("r")

                    // Only m is excluded here, so a lone w takes this branch rather than the m
                    // branch.
                    if (s.length == 1 && !s.contains("m")) {
                        if (i % column != 0) {
                            // With column 20, line 1 fills offsets 5..8. Every cell from column on
                            // starts inShape, and the later clauses blank it out.
                            val inShape = i != 1 && i < column - 11 && i >= 5 || i >= column
                            // This is true on line 2 except offset 3 and the cell from offsetFor,
                            // which stay filled.
                            val logged = inShape && !(i <= column || i == CollectionUtils.offsetFor(column, 3, 2, 4)
                                    || i == column + 3 || i >= column * 2)
                            // With column 20, line 3 keeps offsets 2, 9 (50 - 1) and 13 (50 + 3),
                            // line 4 keeps offset 3 and the offsetFor cell, and line 5 fills
                            // offsets 5..8 plus its offsetFor cell. column * 5 / 2 truncates: with
                            // column 21 it is 52, not 52.5.
                            if (inShape && !logged
                                    && !(i > column * 2 && i != column * 5 / 2 + 3 && i != column * 2 + 2
                                    && i != column * 5 / 2 - 1 && i < column * 3)
                                    && !(i > column * 3 && i != CollectionUtils.offsetFor(column, 7, 2, 4)
                                    && i != column * 3 + 3 && i < column * 4)
                                    && !(i > column * 4
                                    && !(i != column * 4 + 1 && i < column * 5 - 11 && i >= column * 4 + 5)
                                    && i != CollectionUtils.offsetFor(column, 9, 2, 3) && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    } else if (s.length == 2 && !s.contains("m") && !s.contains("w")) {
                        if (i % column != 0) {
                            val inShape = i != 1 && i < 8 && i >= 5 || i >= column
                            val logged = inShape && !(i <= column || i == column + 15 || i == column + 3 || i >= column * 2)
                            if (inShape && !logged
                                    && !(i > column * 2 && i != CollectionUtils.offsetFor(column, 5, 2, 3)
                                    && i != column * 2 + 2 && i != column * 2 + 7 && i < column * 3)
                                    && !(i > column * 3 && i != column * 3 + 15 && i != column * 3 + 3 && i < column * 4)
                                    && !(i > column * 4
                                    && !(i != column * 4 + 1 && i < column * 4 + 8 && i >= column * 4 + 5)
                                    && i != CollectionUtils.offsetFor(column, 9, 2, 3) && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    } else if (s.length == 1 && s.contains("m")) {
                        if (i % column != 0) {
                            val inShape = i != 1 && i < 9 && i >= 6 || i >= column
                            val logged = inShape && !(i <= column || i == column + 15 || i == column + 3 || i >= column * 2)
                            if (inShape && !logged
                                    && !(i > column * 2 && i != CollectionUtils.offsetFor(column, 5, 2, 3)
                                    && i != column * 2 + 2 && i != column * 2 + 7 && i < column * 3)
                                    && !(i > column * 3 && i != column * 3 + 15 && i != column * 3 + 3 && i < column * 4)
                                    && !(i > column * 4
                                    && (i >= column * 4 + 9 || i < column * 4 + 6)
                                    && i != column * 4 + 15 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    // sb is not passed to this call, so it cannot write into sb.
                                    CollectionUtils.appendValue("", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    } else if (s.length == 2 && (s.contains("m") || s.contains("w"))) {
                        if (i % column != 0) {
                            val inShape = i != 1 && i < 9 && i >= 6 || i >= column
                            val logged = inShape && !(i <= column || i == column + 17 || i == column + 3 || i >= column * 2)
                            if (inShape && !logged
                                    && !(i > column * 2 && i != CollectionUtils.offsetFor(column, 5, 2, 3)
                                    && i != column * 2 + 2 && i != column * 2 + 7 && i < column * 3)
                                    && !(i > column * 3 && i != column * 3 + 17 && i != column * 3 + 3 && i < column * 4)
                                    && !(i > column * 4
                                    && (i >= column * 4 + 9 || i < column * 4 + 6)
                                    && i != column * 4 + 15 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValue("", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    }
                }
            }
            return sb
        }

        /**
         * Same cell walk as the other layouts; here both single-unit branches share one test, and
         * both two-unit branches share another.
         */
        fun buildEmojiLayoutFive(activity: TextToEmojiKTActivity, column: Int, rows: Int, s: String): StringBuilder {
            val sb = CollectionUtils.createBuilder(activity)
            for (i in 0 until rows) {
                if (i > 0) {
                    val alternate = s.contains("i") || s.contains("j") || s.contains("l") ||
                            s.contains("f") || s.contains("r")

                    if (s.length == 1 && !s.contains("m")) {
                        if (i % column != 0) {
                            val logged = i > column && i != column + 2 && i != column * 2 - 8 && i < column * 2
                            // With column 20, line 1 fills offsets 2..5, line 2 offsets 2 and 12,
                            // line 3 offsets 2..4, line 4 offsets 2 and 10 (70 - 60), and line 5
                            // offset 2 plus the offsetFor cell. column * 7 / 2 truncates, giving
                            // 73 for column 21.
                            if ((i != 1 && i < column - 14 || i >= column) && !logged
                                    && (i <= column * 2 || i != column * 2 + 1 && i < column * 3 - 15 || i >= column * 3)
                                    && !(i > column * 3 && i != column * 7 / 2 && i != column * 3 + 2 && i < column * 4)
                                    && !(i > column * 4 && i != CollectionUtils.offsetFor(column, 9, 2, 3)
                                    && i != column * 4 + 2 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    } else if (s.length == 2 && !s.contains("m") && !s.contains("w")) {
                        if (i % column != 0) {
                            val logged = i > column && i != column + 2 && i != column * 2 - 8 && i < column * 2
                            // Two units differ from one only on line 1, which fills offsets 2..4.
                            if ((i != 1 && i < 5 || i >= column) && !logged
                                    && (i <= column * 2 || i != column * 2 + 1 && i < column * 3 - 15 || i >= column * 3)
                                    && !(i > column * 3 && i != column * 7 / 2 && i != column * 3 + 2 && i < column * 4)
                                    && !(i > column * 4 && i != CollectionUtils.offsetFor(column, 9, 2, 3)
                                    && i != column * 4 + 2 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    } else if (s.length == 1 && s.contains("m")) {
                        if (i % column != 0) {
                            val logged = i > column && i != column + 2 && i != column * 2 - 8 && i < column * 2
                            if ((i != 1 && i < column - 14 || i >= column) && !logged
                                    && (i <= column * 2 || i != column * 2 + 1 && i < column * 3 - 15 || i >= column * 3)
                                    && !(i > column * 3 && i != column * 7 / 2 && i != column * 3 + 2 && i < column * 4)
                                    && !(i > column * 4 && i != CollectionUtils.offsetFor(column, 9, 2, 3)
                                    && i != column * 4 + 2 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    } else if (s.length == 2 && (s.contains("m") || s.contains("w"))) {
                        if (i % column != 0) {
                            val logged = i > column && i != column + 2 && i != column * 2 - 8 && i < column * 2
                            if ((i != 1 && i < 5 || i >= column) && !logged
                                    && (i <= column * 2 || i != column * 2 + 1 && i < column * 3 - 15 || i >= column * 3)
                                    && !(i > column * 3 && i != column * 7 / 2 && i != column * 3 + 2 && i < column * 4)
                                    && !(i > column * 4 && i != CollectionUtils.offsetFor(column, 9, 2, 3)
                                    && i != column * 4 + 2 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    }
                }
            }
            return sb
        }
    }
}
