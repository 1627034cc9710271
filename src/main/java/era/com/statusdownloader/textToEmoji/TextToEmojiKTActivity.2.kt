package era.com.statusdownloader.textToEmoji

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class TextToEmojiKTActivity : AppCompatActivity() {

    @JvmField
    var textView: TextView? = null
    @JvmField
    var context: Context? = null

    companion object {
        // Repeats str over len cells, lineWidth cells per row, leaving blanks to draw a pattern.
        @JvmStatic
        fun layoutTextFirst(activity: TextToEmojiKTActivity, lineWidth: Int, len: Int, str: String): StringBuilder {
            val sb = StringBuilder()
            // Index 0 is skipped, so row 0 holds lineWidth - 1 cells and each later multiple of
            // lineWidth becomes a newline instead of a cell. A len of 0 or 1 returns an empty
            // builder; a lineWidth of 0 throws ArithmeticException once a one- or two-character
            // str reaches the modulo.
            for (i in 0 until len) {
                if (i > 0) {

                    var str2 = " "
                    // Branches split on str: one character other than "m", "m" alone, two
                    // characters with "m" or "w", and two characters without them. Any other
                    // length, empty included, reaches the bare continue on every index and yields
                    // an empty builder.
                    if (str.length == 1 && !str.contains("m")) {
                        // In these tests `a && b || c` groups as `(a && b) || c`, so on row 0 only
                        // the listed range goes on and every later row reaches the nested checks.
                        // A cell that fails a check falls through and gets str2, a blank.
                        if (i % lineWidth == 0) {
                            str2 = "\n"
                        } else if (i != 1 && i < lineWidth - 12 || i >= lineWidth) {
                            // With lineWidth 20, row 0 fills cells 2..7, rows 1 to 3 fill only
                            // offset 11 (31, 51, 71), row 4 fills 82..87, and every cell from row
                            // 5 on is filled. Integer division keeps that column at offset
                            // lineWidth / 2 + 1 for odd widths too.
                            if (i > lineWidth && i != lineWidth * 3 / 2 + 1 && i < lineWidth * 2) {
                                // debug value, not used
                                val value = "Value=$i"
                            } else if (i <= lineWidth * 2 || i == lineWidth * 5 / 2 + 1 || i >= lineWidth * 3) {
                                if (i <= lineWidth * 3 || i == lineWidth * 7 / 2 + 1 || i >= lineWidth * 4) {
                                    // Row 4 repeats the top bar, cells 4 * lineWidth + 2 up to 5 *
                                    // lineWidth - 13. From row 5 on this test always passes, so
                                    // those rows are solid.
                                    if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < (lineWidth * 5) - 12 || i >= lineWidth * 5) {
                                        // The letters i, j, l, f and r are written twice per cell,
                                        // every other single character once, so row length in
                                        // characters depends on str.
                                        if (str != "i" && str != "j" && str != "l" && str != "f" && str != "r") {
                                            sb.append(str)
                                        } else {
                                            sb.append(str).append(str)
                                        }
                                        // continue skips the append of str2 below, so a filled
                                        // cell never also gets a blank.
                                        continue
                                    }
                                }
                            }
                        }
                    } else if (str.length != 2 || str.contains("m") || str.contains("w")) {
                        if (str.length == 1 && str.contains("m")) {
                            // "m" alone uses bars of fixed size, cells 2..6 on row 0 and 4 *
                            // lineWidth + 2..+6 on row 4, instead of lengths tied to lineWidth.
                            if (i % lineWidth == 0) {
                                str2 = "\n"
                            } else if (i != 1 && i < 7 || i >= lineWidth) {
                                if (i > lineWidth && i != lineWidth * 3 / 2 + 1 && i < lineWidth * 2) {
                                    val value = "Value=$i"
                                } else if (i <= lineWidth * 2 || i == lineWidth * 5 / 2 + 1 || i >= lineWidth * 3) {
                                    if (i <= lineWidth * 3 || i == lineWidth * 7 / 2 + 1 || i >= lineWidth * 4) {
                                        if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < (lineWidth * 4) + 7 || i >= lineWidth * 5) {
                                            if (!str.contains("i") && !str.contains("j") && !str.contains("l") && !str.contains("f") && !str.contains("r")) {
                                                sb.append(str)
                                            } else {
                                                sb.append(str).append(str)
                                            }
                                            continue
                                        }
                                    }
                                }
                            }
                        } else if (str.length == 2 && (str.contains("m") || str.contains("w"))) {
                            // Two characters with "m" or "w" get top cells 2..5, a column at the
                            // fixed offset 11 in rows 1 to 3, and 4 * lineWidth + 2..+5 on row 4.
                            if (i % lineWidth == 0) {
                                str2 = "\n"
                            } else if (i != 1 && i < 6 || i >= lineWidth) {
                                if (i <= lineWidth || i == lineWidth + 11 || i >= lineWidth * 2) {
                                    if (i <= lineWidth * 2 || i == lineWidth * 2 + 11 || i >= lineWidth * 3) {
                                        if (i <= lineWidth * 3 || i == lineWidth * 3 + 11 || i >= lineWidth * 4) {
                                            if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < lineWidth * 4 + 6 || i >= lineWidth * 5) {
                                                if (!str.contains("i") && !str.contains("j") && !str.contains("l") && !str.contains("f") && !str.contains("r")) {
                                                    sb.append(str)
                                                } else {
                                                    sb.append(str).append(str)
                                                }
                                                continue
                                            }
                                        }
                                    }
                                } else {
                                    // Row-1 cells other than lineWidth + 11 end here and are
                                    // written as blanks.
                                    val value = "Value=$i"
                                }
                            }
                        } else {
                            continue
                        }
                    } else if (i % lineWidth == 0) {
                        // Two characters without "m" or "w" get the 2..5 top bar, the column at
                        // offset lineWidth / 2 + 1, and 4 * lineWidth + 2..+5 on row 4.
                        str2 = "\n"
                    } else if (i != 1 && i < 6 || i >= lineWidth) {
                        if (i > lineWidth && i != lineWidth * 3 / 2 + 1 && i < lineWidth * 2) {
                            val value = "Value=$i"
                        } else if (i <= lineWidth * 2 || i == lineWidth * 5 / 2 + 1 || i >= lineWidth * 3) {
                            if (i <= lineWidth * 3 || i == lineWidth * 7 / 2 + 1 || i >= lineWidth * 4) {
                                if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < lineWidth * 4 + 6 || i >= lineWidth * 5) {
                                    if (!str.contains("i") && !str.contains("j") && !str.contains("l") && !str.contains("f") && !str.contains("r")) {
                                        sb.append(str)
                                    } else {
                                        sb.append(str).append(str)
                                    }
                                    continue
                                }
                            }
                        }
                    }
                    // Reached for newlines and for every cell a check turned down.
                    sb.append(str2)
                }
            }
            return sb
        }

        @JvmStatic
        fun layoutTextSecond(activity: TextToEmojiKTActivity, lineWidth: Int, len: Int, str: String): StringBuilder {
            val sb = StringBuilder()
            for (i in 0 until len) {
                if (i > 0) {

                    // TL marks a str holding any of i, j, l, f or r; such a str is written twice
                    // per cell.
                    var TL = false
                    if (str.contains("i") || str.contains("j") || str.contains("l") || str.contains("f") || str.contains("r")) {
                        TL = true
                    }

                    var str2 = " "
                    if (str.length == 1 && !str.contains("m")) {
                        // With lineWidth 20 a single character fills 2..7 on row 0, offset 10 on
                        // rows 1 and 2 (30, 50), offsets 1 and 12 on row 3 (61, 72), 82..84 on row
                        // 4, then solid rows.
                        if (i % lineWidth == 0) {
                            str2 = "\n"
                        } else if (i != 1 && i < lineWidth - 12 || i >= lineWidth) {
                            if (i > lineWidth && i != lineWidth * 3 / 2 && i < lineWidth * 2) {
                                val value = "Value=$i"
                            } else if (i <= lineWidth * 2 || i == lineWidth * 5 / 2 || i >= lineWidth * 3) {
                                if (i <= lineWidth * 3 || i == lineWidth * 7 / 2 + 2 || i == 1 + lineWidth * 3 || i >= lineWidth * 4) {
                                    if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < (lineWidth * 5) - 15 || i >= lineWidth * 5) {
                                        if (TL) {
                                            sb.append(str).append(str)
                                        } else {
                                            sb.append(str)
                                        }
                                        continue
                                    }
                                }
                            }
                        }
                    } else if (str.length != 2 || str.contains("m") || str.contains("w")) {
                        if (str.length == 1 && str.contains("m")) {
                            if (i % lineWidth == 0) {
                                str2 = "\n"
                            } else if (i != 1 && i < lineWidth - 12 || i >= lineWidth) {
                                if (i > lineWidth && i != lineWidth * 3 / 2 && i < lineWidth * 2) {
                                    val value = "Value=$i"
                                } else if (i <= lineWidth * 2 || i == lineWidth * 5 / 2 || i >= lineWidth * 3) {
                                    if (i <= lineWidth * 3 || i == lineWidth * 7 / 2 + 2 || i == 1 + lineWidth * 3 || i >= lineWidth * 4) {
                                        if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < (lineWidth * 5) - 15 || i >= lineWidth * 5) {
                                            if (TL) {
                                                sb.append(str).append(str)
                                            } else {
                                                sb.append(str)
                                            }
                                            continue
                                        }
                                    }
                                }
                            }
                        } else if (str.length == 2 && (str.contains("m") || str.contains("w"))) {
                            // With lineWidth 20, two characters with "m" or "w" fill 2..5 on row
                            // 0, offset 12 on rows 1 and 2 (32, 52), offsets 1 and 6 on row 3 (61,
                            // 66), and 82..83 on row 4.
                            if (i % lineWidth == 0) {
                                str2 = "\n"
                            } else if (i != 1 && i < 6 || i >= lineWidth) {
                                if (i > lineWidth && i != lineWidth + 12 && i < lineWidth * 2) {
                                    val value = "Value=$i"
                                } else if (i <= lineWidth * 2 || i == lineWidth * 2 + 12 || i >= lineWidth * 3) {
                                    if (i <= lineWidth * 3 || i == (6 + lineWidth * 3) || i == 1 + lineWidth * 3 || i >= lineWidth * 4) {
                                        if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < lineWidth * 4 + 4 || i >= lineWidth * 5) {
                                            if (TL) {
                                                sb.append(str).append(str)
                                            } else {
                                                sb.append(str)
                                            }
                                            continue
                                        }
                                    }
                                }
                            }
                        } else {
                            // Any other length, empty included, skips every index, so the result
                            // is empty.
                            continue
                        }
                    } else if (i % lineWidth == 0) {
                        // Two characters without "m" or "w" put rows 1 and 2 at lineWidth * 3 / 2
                        // and lineWidth * 5 / 2 (30, 50 at width 20), row 3 at offsets 1 and 6,
                        // and row 4 at 82..83.
                        str2 = "\n"
                    } else if (i != 1 && i < 6 || i >= lineWidth) {
                        if (i > lineWidth && i != lineWidth * 3 / 2 && i < lineWidth * 2) {
                            val value = "Value=$i"
                        } else if (i <= lineWidth * 2 || i == lineWidth * 5 / 2 || i >= lineWidth * 3) {
                            if (i <= lineWidth * 3 || i == (6 + lineWidth * 3) || i == 1 + lineWidth * 3 || i >= lineWidth * 4) {
                                if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < lineWidth * 4 + 4 || i >= lineWidth * 5) {
                                    if (TL) {
                                        sb.append(str).append(str)
                                    } else {
                                        sb.append(str)
                                    }
                                    continue
                                }
                            }
                        }
                    }
                    sb.append(str2)
                }
            }
            return sb
        }

        @JvmStatic
        fun layoutTextThird(activity: TextToEmojiKTActivity, lineWidth: Int, len: Int, str: String): StringBuilder {
            val sb = StringBuilder()
            for (i in 0 until len) {
                if (i > 0) {

                    // No length split here: any str is written as given and never doubled, and an
                    // empty str leaves only blanks and newlines.
                    var str2 = " "
                    // With lineWidth 20, row 0 fills offsets 2 and 6 (lineWidth / 2 - 4), rows 1
                    // and 3 offsets 2 and 10, row 2 offsets 2..4, row 4 offsets 2 and 6, and rows
                    // from 5 on are solid.
                    if (i % lineWidth == 0) {
                        str2 = "\n"
                    } else if (i == lineWidth / 2 - 4 || i == 2 || i >= lineWidth) {
                        // Row-1 cells other than lineWidth * 3 / 2 and lineWidth + 2 take this
                        // branch and stay blank.
                        if (i > lineWidth && i != lineWidth * 3 / 2 && i != lineWidth + 2 && i < lineWidth * 2) {
                            val value = "Value=$i"
                        } else if (i <= lineWidth * 2 || i != 1 + lineWidth * 2 && i < (lineWidth * 3) - 15 || i >= lineWidth * 3) {
                            if (i <= lineWidth * 3 || i == lineWidth * 7 / 2 || i == lineWidth * 3 + 2 || i >= lineWidth * 4) {
                                // Row 4 is tested in two parts; a match in either writes str.
                                if (i <= lineWidth * 4 || i == lineWidth * 9 / 2 - 4) {
                                    sb.append(str)
                                    continue
                                } else if (i == lineWidth * 4 + 2 || i >= lineWidth * 5) {
                                    sb.append(str)
                                    continue
                                }
                            }
                        }
                    }
                    sb.append(str2)
                }
            }
            return sb
        }

        @JvmStatic
        fun layoutTextFourth(activity: TextToEmojiKTActivity, lineWidth: Int, len: Int, str: String): StringBuilder {
            // TL only ever turns true, and str does not change in the loop, so it has one value
            // for every cell.
            var TL = false
            val sb = StringBuilder()
            for (i in 0 until len) {
                if (i > 0) {
                    if (str.contains("i") || str.contains("j") || str.contains("l") || str.contains("f") || str.contains("r")) {
                        TL = true
                    }
                    var str2 = " "
                    // Rows 0 to 3 fill only offset 2. Row 4 fills from offset 2 up to 5 *
                    // lineWidth - 13 for one character, +6 for two without "m" or "w", +5 for two
                    // with them; rows from 5 on are solid.
                    if (str.length == 1 && !str.contains("m")) {
                        if (i % lineWidth == 0) {
                            str2 = "\n"
                        } else if ((i == 2) || i >= lineWidth) {
                            if (i > lineWidth && i != (2 + lineWidth) && i < lineWidth * 2) {
                                val value = "Value=$i"
                            } else if (i <= lineWidth * 2 || i == (2 + (lineWidth * 2)) || i >= lineWidth * 3) {
                                if (i <= lineWidth * 3 || i == (2 + (lineWidth * 3)) || i >= lineWidth * 4) {
                                    if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < (lineWidth * 5) - 12 || i >= lineWidth * 5) {
                                        if (TL) {
                                            sb.append(str).append(str)
                                        } else {
                                            sb.append(str)
                                        }
                                        continue
                                    }
                                }
                            }
                        }
                    } else if (str.length == 2 && !str.contains("m") && !str.contains("w")) {
                        if (i % lineWidth == 0) {
                            str2 = "\n"
                        } else if ((i == 2) || i >= lineWidth) {
                            if (i <= lineWidth || i == (2 + lineWidth) || i >= lineWidth * 2) {
                                if (i <= lineWidth * 2 || i == (2 + (lineWidth * 2)) || i >= lineWidth * 3) {
                                    if (i <= lineWidth * 3 || i == (2 + (lineWidth * 3)) || i >= lineWidth * 4) {
                                        if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < lineWidth * 4 + 7 || i >= lineWidth * 5) {
                                            if (TL) {
                                                sb.append(str).append(str)
                                            } else {
                                                sb.append(str)
                                            }
                                            continue
                                        }
                                    }
                                }
                            } else {
                                val value = "Value=$i"
                            }
                        }
                    } else if (str.length == 1 && str.contains("m")) {
                        if (i % lineWidth == 0) {
                            str2 = "\n"
                        } else if ((i == 2) || i >= lineWidth) {
                            if (i > lineWidth && i != (2 + lineWidth) && i < lineWidth * 2) {
                                val value = "Value=$i"
                            } else if (i <= lineWidth * 2 || i == (2 + (lineWidth * 2)) || i >= lineWidth * 3) {
                                if (i <= lineWidth * 3 || i == (2 + (lineWidth * 3)) || i >= lineWidth * 4) {
                                    if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < (lineWidth * 5) - 12 || i >= lineWidth * 5) {
                                        if (TL) {
                                            sb.append(str).append(str)
                                        } else {
                                            sb.append(str)
                                        }
                                        continue
                                    }
                                }
                            }
                        }
                    } else if (str.length == 2 && (str.contains("m") || str.contains("w"))) {
                        if (i % lineWidth == 0) {
                            str2 = "\n"
                        } else if ((i == 2) || i >= lineWidth) {
                            if (i <= lineWidth || i == (2 + lineWidth) || i >= lineWidth * 2) {
                                if (i <= lineWidth * 2 || i == (2 + (lineWidth * 2)) || i >= lineWidth * 3) {
                                    if (i <= lineWidth * 3 || i == (2 + (lineWidth * 3)) || i >= lineWidth * 4) {
                                        if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < lineWidth * 4 + 6 || i >= lineWidth * 5) {
                                            if (TL) {
                                                sb.append(str).append(str)
                                            } else {
                                                sb.append(str)
                                            }
                                            continue
                                        }
                                    }
                                }
                            } else {
                                val value = "Value=$i"
                            }
                        }
                    } else {
                        // An empty or longer str skips every index and returns an empty builder.
                        continue
                    }
                    sb.append(str2)
                }
            }
            return sb
        }
    }
}
