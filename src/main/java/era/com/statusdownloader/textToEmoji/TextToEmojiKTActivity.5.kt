package era.com.statusdownloader.textToEmoji

import android.content.Context
import android.util.Log
import android.widget.TextView

import b.b.c.j

// Grid-building helpers that lay out a text string into emoji-style rows for the display.
class TextToEmojiKTActivity : j() {

    lateinit var textView: TextView
    lateinit var context: Context

    /**
     * Walks indices 0 until totalCells as a row-major grid xGrid wide: the row is i / xGrid and
     * the column is i % xGrid. Cell 0 emits nothing. Other column-0 cells emit "\n", so each
     * output line holds at most xGrid - 1 cells. A filled cell appends escapedText and any other
     * cell one space. From index 5 * xGrid on, every cell is filled. totalCells of 0 or less gives
     * an empty builder. An xGrid of 0 with totalCells above 1 throws ArithmeticException from the
     * modulo.
     */
    fun buildSpacedEmojiGridV(
        activity: TextToEmojiKTActivity,
        xGrid: Int, totalCells: Int, escapedText: String
    ) :StringBuilder{
        val grid = StringBuilder()
        var newLine = "\n"
        var skip = " "
        for (i in 0..totalCells - 1) {
            // Cell 0 still counts toward i, so i / xGrid stays the row number.
            if (i > 0) {
                // Integer division: with xGrid = 20, xGrid / 2 - 1 is 9. Rows 0 to 3 then fill
                // only 9, 29, 49 and 69, and row 4 fills only 90.
                var emojiGrid = if (i % xGrid == 0) {
                    newLine
                } else if (i == xGrid / 2 - 1 || i >= xGrid) {
                    // Each blank row-1 index is written to the error log.
                    if (i > xGrid && i != (3 * xGrid / 2) - 1 && i < xGrid * 2) {
                        Log.e("Value=", "" + i);
                        skip
                    } else if (i <= xGrid * 2 || i == (5 * xGrid / 2) - 1 || i >= xGrid * 3) {
                        if (i <= xGrid * 3 || i == 7 * xGrid / 2 - 1 || i >= xGrid * 4) {
                            if (i <= xGrid * 4 || i == 9 * xGrid / 2 || i >= xGrid * 5) {
                                // continue gives this branch type Nothing, so the shared append
                                // below never runs for a filled cell.
                                grid.append(escapedText)
                                continue
                            } else skip

                        } else skip
                    } else skip
                } else skip
                grid.append(emojiGrid)
            }
        }
        return grid
    }

    /**
     * Same walk and edge cases as buildSpacedEmojiGridV. With xGrid = 20, row 0 fills only 2 and
     * row 1 only 22 and 28.
     */
    fun buildSpacedEmojiGridU(
        activity: TextToEmojiKTActivity,
        xGrid: Int,
        totalCells: Int,
        escapedText: String
    ): StringBuilder {
        val grid = StringBuilder()
        var newLine = "\n"
        var skip = " "

        for (i in 0..totalCells - 1) {
            if (i > 0) {
                var emojiGrid = if (i % xGrid == 0) {
                    newLine
                } else if (i == 2 || i >= xGrid) {
                    if (i > xGrid && i != xGrid * 3 / 2 - 2 && i != xGrid + 2 && i < xGrid * 2) {
                        Log.e("Value=", "" + i);
                        skip
                    } else if (i <= xGrid * 2 || i != xGrid * 2 + 1 && i < xGrid * 3 - 16 || i >= xGrid * 3) {
                        if (i > xGrid * 3 && i != 7 * xGrid / 2 - 2 && i != xGrid * 3 + 2 && i < xGrid * 4) {
                            skip
                        } else if (i <= xGrid * 4 || i == xGrid * 4 + 2 || i >= xGrid * 5) {
                            grid.append(escapedText)
                            continue
                        } else skip
                    } else skip
                } else skip
                grid.append(emojiGrid)
            }
        }
            return grid
        }

        /**
         * Same walk as buildSpacedEmojiGridV, but row 1 has no kept column, so all its cells are
         * spaces.
         */
        fun buildSpacedEmojiGridT(
        activity: TextToEmojiKTActivity,
            xPixeoute: Int, totalCells1: Int, escapedText: String
        ):StringBuilder {
            val grid1 = StringBuilder()

            var newLine = "\n"
            var skip = " "
            for (i in 0..totalCells1 - 1) {
                if (i > 0) {
                    var emojiGrid = if (i % xPixeoute == 0) {
                        newLine
                    } else if (i == xPixeoute / 2 - 1 || i >= xPixeoute) {
                        if (i > xPixeoute && i < xPixeoute * 2) {
                            Log.e("Value=", "" + i);
                            skip
                        } else if (i <= xPixeoute * 2 || i == (5 * xPixeoute / 2) - 1 || i >= xPixeoute * 3) {
                            // Row 3 fills 7 * xPixeoute / 2 - 3 and xPixeoute * 3 + 1, e.g. 67 and
                            // 61 for 20.
                            if (i <= xPixeoute * 3 || i == 7 * xPixeoute / 2 - 3 || i == xPixeoute * 3 + 1 || i >= xPixeoute * 4) {
                                // Row 4 fills 4 * xPixeoute + 2 through 5 * xPixeoute - 16, e.g.
                                // 82 to 84 for 20.
                                if (i <= xPixeoute * 4 || i != xPixeoute * 4 + 1 && i < xPixeoute * 5 - 15 || i >= xPixeoute * 5) {
                                    grid1.append(escapedText)
                                    continue
                                } else skip
                            } else skip

                        } else skip
                    } else skip
                    grid1.append(emojiGrid)
                }
            }
            return grid1
        }


    /**
     * glyphGridHeight is the cell count and glyphGridWidth the row width. Row 0 is all spaces,
     * since no row-0 index reaches glyphGridWidth. Rows 1 to 3 are blank except their listed
     * indices, e.g. 21, 26 and 31 in row 1 for a width of 20.
     */
    fun buildGlyphGrid(
        activity: TextToEmojiKTActivity,
        glyphGridWidth: Int,
        glyphGridHeight: Int,
        emojiSymbols: String
    ): StringBuilder {


        val grid = StringBuilder()
        var newLine = "\n"
        var space = " "

        for (i in 0..glyphGridHeight - 1) {
            if (i > 0) {
                var emojiGrid = if (i % glyphGridWidth == 0) {
                    newLine
                } else if (i >= glyphGridWidth) {
                    if (i > glyphGridWidth && i != (glyphGridWidth * 3 / 2) + 1 && i != glyphGridWidth + 1 && i != (glyphGridWidth * 3) / 2 - 4 && i < glyphGridWidth * 2) {
                        Log.e("Value=", "" + i);
                        space
                    } else if (i > glyphGridWidth * 2 && i != 5 * glyphGridWidth / 2 + 4 && i != 2 * glyphGridWidth + 4 && i != 2 * glyphGridWidth + 9 && i < glyphGridWidth * 3) {
                        space
                    } else if (i > glyphGridWidth * 3 && i != 7 * glyphGridWidth / 2 + 6 && i != glyphGridWidth * 3 + 4 && i < glyphGridWidth * 4) {
                        space
                    } else if (i <= glyphGridWidth * 4 || i == 9 * glyphGridWidth / 2 + 6 || i == glyphGridWidth * 4 + 4 || i >= glyphGridWidth * 5) {
                        grid.append(emojiSymbols)
                        continue
                    } else space
                } else space
                grid.append(emojiGrid)
            }
        }
        return grid
    }

    /**
     * horizontalFour is the cell count and emojiPattenFour the row width. Row 0 is all spaces.
     */
    fun buildEmojiLayoutFour(
        activity: TextToEmojiKTActivity,
        emojiPattenFour: Int,
        horizontalFour: Int,
        emojiString: String
    ):StringBuilder {
        val EmojiGrid = StringBuilder()
        var newLineThree = "\n"
        var spaceThree = " "

        for (i in 0..horizontalFour - 1) {
            if (i > 0) {
                var emojiGrid = if (i % emojiPattenFour == 0) {
                    newLineThree
                } else if (i >= emojiPattenFour) {
                    // Row 1 keeps only emojiPattenFour + 3 through 2 * emojiPattenFour - 14, e.g.
                    // 23 to 26 for 20. That range is empty below a width of 17. Row 3 follows the
                    // same rule.
                    if (i > emojiPattenFour && (i <= emojiPattenFour + 2 || i >= emojiPattenFour * 2 - 13) && i < emojiPattenFour * 2) {
                        Log.e("Value=", "" + i);
                        spaceThree
                    } else if (i <= emojiPattenFour * 2 || i == emojiPattenFour * 2 + 1 || i == emojiPattenFour * 5 / 2 || i >= emojiPattenFour * 3) {
                        if (i > emojiPattenFour * 3 && (i <= emojiPattenFour * 3 + 2 || i >= emojiPattenFour * 4 - 13) && i < emojiPattenFour * 4) {
                            spaceThree
                        } else if (i <= emojiPattenFour * 4 || i >= emojiPattenFour * 5) {
                            EmojiGrid.append(emojiString)
                            continue
                        } else spaceThree
                    } else spaceThree
                } else spaceThree
                EmojiGrid.append(emojiGrid)
            }
        }
        return EmojiGrid
    }

    /**
     * Same shape as buildGlyphGrid, except row 2 has no 2 * width + 9 exception and rows 3 and 4
     * use + 5 where that uses + 6.
     */
    fun buildEmojiPatternOne(
        activity: TextToEmojiKTActivity,
        emojiPatternOne: Int,
        hgtPatternOne: Int,
        emojiStringOne: String
    ): StringBuilder {
        val EmojiGridOne = StringBuilder()

        var newLineOne = "\n"
        var spaceOne = " "

        for (i in 0..hgtPatternOne - 1) {
            if (i > 0) {
                var emojiGrid = if (i % emojiPatternOne == 0) {
                    newLineOne
                } else if (i >= emojiPatternOne) {
                    if (i > emojiPatternOne && i != (emojiPatternOne * 3 / 2) + 1 && i != emojiPatternOne + 1 && i != (emojiPatternOne * 3) / 2 - 4 && i < emojiPatternOne * 2) {
                        Log.e("Value=", "" + i);
                        spaceOne
                    } else if (i > emojiPatternOne * 2 && i != 5 * emojiPatternOne / 2 + 4 && i != 2 * emojiPatternOne + 4 && i < emojiPatternOne * 3) {
                        spaceOne
                    } else if (i > emojiPatternOne * 3 && i != 7 * emojiPatternOne / 2 + 5 && i != emojiPatternOne * 3 + 4 && i < emojiPatternOne * 4) {
                        spaceOne
                    } else if (i <= emojiPatternOne * 4 || i == 9 * emojiPatternOne / 2 + 5 || i == emojiPatternOne * 4 + 4 || i >= emojiPatternOne * 5) {
                        EmojiGridOne.append(emojiStringOne)
                        continue
                    } else spaceOne
                } else spaceOne
                EmojiGridOne.append(emojiGrid)
            }
        }
        return EmojiGridOne
    }

    /**
     * Row 1 is all spaces. Rows 0, 2, 3 and 4 each fill one index: xGridthree / 2 - 1, then 5, 7
     * and 9 halves minus 1. For 20 that is 9, 49, 69 and 89, all in column 9.
     */
    fun buildSpacedEmojiGridS(
        activity: TextToEmojiKTActivity,
        xGridthree: Int, totalCellsthree: Int, escapedTextthree: String
    ):StringBuilder {
        val gridThree = StringBuilder()
        var newLineFour = "\n"
        var skipFour = " "
        for (i in 0..totalCellsthree - 1) {
            if (i > 0) {
                var emojiGrid = if (i % xGridthree == 0) {
                    newLineFour
                } else if (i == xGridthree / 2 - 1 || i >= xGridthree) {
                    if (i > xGridthree && i < xGridthree * 2) {
                        Log.e("Value=", "" + i);
                        skipFour
                    } else if (i <= xGridthree * 2 || i == (5 * xGridthree / 2) - 1 || i >= xGridthree * 3) {
                        if (i <= xGridthree * 3 || i == 7 * xGridthree / 2 - 1 || i >= xGridthree * 4) {
                            if (i <= xGridthree * 4 || i == 9 * xGridthree / 2 - 1 || i >= xGridthree * 5) {
                                gridThree.append(escapedTextthree)
                                continue
                            } else skipFour
                        } else skipFour
                    } else skipFour
                } else skipFour
                gridThree.append(emojiGrid)
            }
        }
        return gridThree
    }

    /**
     * Row 0 fills 6 through xGridFour - 13, empty below a width of 19. Rows 1, 3 and 4 fill only
     * column 5. Row 2 fills 2 * xGridFour + 2 through 3 * xGridFour - 16.
     */
    fun buildSpacedEmojiGridP(
        activity: TextToEmojiKTActivity,
        xGridFour: Int, totalCellsFour: Int, escapedTextFour: String
    ):StringBuilder {
        val gridFour = StringBuilder()

        var newLineFiver = "\n"
        var skipFiver = " "
        for (i in 0..totalCellsFour - 1) {
            if (i > 0) {
                var emojiGrid = if (i % xGridFour == 0) {
                    newLineFiver
                } else if (i > 5 && i < xGridFour - 12 || i >= xGridFour) {
                    if (i > xGridFour && i != xGridFour + 5 && i < xGridFour * 2) {
                        Log.e("Value=", "" + i);
                        skipFiver
                    } else if (i <= xGridFour * 2 || i != xGridFour * 2 + 1 && i < xGridFour * 3 - 15 || i >= xGridFour * 3) {
                        if (i > xGridFour * 3 && i != xGridFour * 3 + 5 && i < xGridFour * 4) {
                            skipFiver
                        } else if (i <= xGridFour * 4 || i == xGridFour * 4 + 5 || i >= xGridFour * 5) {
                            gridFour.append(escapedTextFour)
                            continue
                        } else skipFiver
                    } else skipFiver
                } else skipFiver
                gridFour.append(emojiGrid)
            }
        }
        return gridFour
    }

    /**
     * Row 0 fills 8 through xGridIx - 11. Row 1 keeps 3 * xGridIx / 2 + 3 and xGridIx + 5, e.g. 33
     * and 25 for 20.
     */
    fun buildSpacedEmojiGridQ(
        activity: TextToEmojiKTActivity,
        xGridIx: Int, totalCellsIx: Int, escapedTextIx: String): StringBuilder {

        val gridIx = StringBuilder()
        var newLineIx = "\n"
        var skipQ = " "
        for (i in 0..totalCellsIx - 1) {
            if (i > 0) {
                var emojiGrid = if (i % xGridIx == 0) {
                    newLineIx
                } else if (i > 7 && i < xGridIx - 10 || i >= xGridIx) {
                    if (i > xGridIx && i != (3 * xGridIx / 2) + 3 && i != xGridIx + 5 && i < xGridIx * 2) {
                        Log.e("Value=", "" + i);
                        skipQ
                    } else if (i > xGridIx * 2 && (i <= xGridIx * 2 + 6 || i >= xGridIx * 5 / 2) && i < xGridIx * 3) {
                        skipQ
                    } else if (i <= xGridIx * 3 || i == 7 * xGridIx / 2 + 5 || i >= xGridIx * 4) {
                        // Row 4 fills 4 * xGridIx + 6 through 5 * xGridIx - 13, e.g. 86 and 87 for
                        // 20.
                        if (i <= xGridIx * 4 || i > xGridIx * 4 + 5 && i < xGridIx * 5 - 12 || i >= xGridIx * 5) {
                            gridIx.append(escapedTextIx)
                            continue
                        } else skipQ
                    } else skipQ
                } else skipQ
                gridIx.append(emojiGrid)
            }
        }
        return gridIx
    }

    /**
     * Row 0 fills only 2 and row 1 only xGridTwo + 2. Row 2 fills 2 * xGridTwo + 2 through 3 *
     * xGridTwo - 13. Rows 3 and 4 each keep two listed indices.
     */
    fun buildSpacedEmojiGridR(
        activity: TextToEmojiKTActivity,
        xGridTwo: Int, analystCells: Int, escapedTextTwo: String):StringBuilder {
        val gridTwo = StringBuilder()
        var newLineTwo = "\n"
        var skipThree = " "
        for (i in 0..analystCells - 1) {
            if (i > 0) {
                var emojiGrid = if (i % xGridTwo == 0) {
                    newLineTwo
                } else if (i == 2 || i >= xGridTwo) {
                    if (i > xGridTwo && i != xGridTwo + 2 && i < xGridTwo * 2) {
                        Log.e("Value=", "" + i);
                        skipThree
                    } else if (i <= xGridTwo * 2 || i != xGridTwo * 2 + 1 && i < xGridTwo * 3 - 12 || i >= xGridTwo * 3) {
                        if (i > xGridTwo * 3 && i != 7 * xGridTwo / 2 + 4 && i != xGridTwo * 3 + 2 && i < xGridTwo * 4) {
                            skipThree
                        } else if (i <= xGridTwo * 4 || i == 9 * xGridTwo / 2 + 4 || i == xGridTwo * 4 + 2 || i >= xGridTwo * 5) {
                            gridTwo.append(escapedTextTwo)
                            continue
                        } else skipThree
                    } else skipThree
                } else skipThree
                gridTwo.append(emojiGrid)
            }
        }
        return gridTwo
    }

    /**
     * Picks a layout from emojiStrings in four cases: length 1 without "m", length 1 with "m",
     * length 2 with "m" or "w", and any other length 2. The letter tests are case-sensitive
     * contains checks. Rows from index 5 * emojiPattern on are solid text in every case.
     */
    fun buildIjlfrEmojiGrid(
        activity: TextToEmojiKTActivity,
        emojiPattern: Int,
        emojiPatternCounts: Int,
        emojiStrings: String
    ):StringBuilder {
        val emojiGrid = StringBuilder()

        for (i in 0..emojiPatternCounts - 1) {
            if (i > 0) {
                var itemLengthIJLFR = emojiStrings.length
                // cells of text holding i, j, l, f or r are written twice
                var emojiGridThree = 0
                // This depends only on emojiStrings, so every cell gets the same value, never
                // above 1.
                if (emojiStrings.contains("i") ||
                    emojiStrings.contains("j") ||
                    emojiStrings.contains("l") ||
                    emojiStrings.contains("f") ||
                    emojiStrings.contains("r")
                ) {
                    emojiGridThree++
                }

                // Row 0 fills indices 3 through emojiPattern - 13, which is empty below a width of
                // 16.
                var gridCell = if (itemLengthIJLFR == 1 && !emojiStrings.contains("m")) {
                    if (i % emojiPattern == 0) {
                        "\n"
                    } else if (i != 1 && i < emojiPattern - 12 && i > 2 || i >= emojiPattern) {
                        if (i > emojiPattern && i != emojiPattern + 2 && i < emojiPattern * 2) {
                            Log.e("Value=", "" + i);
                            " "
                        } else if (i > emojiPattern * 2 &&
                            !(i != emojiPattern * 2 + 1 && i > emojiPattern * 2 + 2 && i < emojiPattern * 3 - 12) &&
                            i < emojiPattern * 3
                        ) {
                            " "
                        } else if ((i <= emojiPattern * 3 || i == 7 * emojiPattern / 2 + 5 || i >= emojiPattern * 4) &&
                            (i <= emojiPattern * 4 || i != emojiPattern * 4 + 1 && i < emojiPattern * 5 - 13 || i >= emojiPattern * 5)
                        ) {
                            if (emojiGridThree != 0) {
                                emojiGrid.append(emojiStrings)
                                emojiGrid.append(emojiStrings)
                            } else {
                                emojiGrid.append(emojiStrings)
                            }
                            continue
                        } else {
                            " "
                        }
                    } else {
                        " "
                    }
                } else if (itemLengthIJLFR == 1 && emojiStrings.contains("m")) {
                    // Row 0 fills indices 3 to 5 whatever the width. Row 2 keeps 2 * emojiPattern
                    // + 3 to + 5, and row 4 keeps 4 * emojiPattern + 2 to + 4. Row 3 keeps one
                    // index, offset 12 here, 19 and 17 in the two length-2 cases.
                    if (i % emojiPattern == 0) {
                        "\n"
                    } else if (i < 6 && i > 2 || i >= emojiPattern) {
                        if (i > emojiPattern && i != emojiPattern + 2 && i < emojiPattern * 2) {
                            Log.e("Value=", "" + i);
                            " "
                        } else if (i > emojiPattern * 2 &&
                            !(i != emojiPattern * 2 + 1 && i > emojiPattern * 2 + 2 && i < emojiPattern * 2 + 6) &&
                            i < emojiPattern * 3
                        ) {
                            " "
                        } else if (i > emojiPattern * 3 && i != emojiPattern * 3 + 12 && i < emojiPattern * 4) {
                            " "
                        } else if (i > emojiPattern * 4 &&
                            !(i != emojiPattern * 4 + 1 && i < emojiPattern * 4 + 5) &&
                            i < emojiPattern * 5
                        ) {
                            " "
                        } else {
                            if (emojiGridThree != 0) {
                                emojiGrid.append(emojiStrings)
                                emojiGrid.append(emojiStrings)
                            } else {
                                emojiGrid.append(emojiStrings)
                            }
                            continue
                        }
                    } else {
                        " "
                    }
                } else if (itemLengthIJLFR == 2 && (emojiStrings.contains("m") || emojiStrings.contains("w"))) {
                    if (i % emojiPattern == 0) {
                        "\n"
                    } else if (i < 6 && i > 2 || i >= emojiPattern) {
                        if (i > emojiPattern && i != emojiPattern + 2 && i < emojiPattern * 2) {
                            Log.e("Value=", "" + i);
                            " "
                        } else if (i > emojiPattern * 2 &&
                            !(i != emojiPattern * 2 + 1 && i > emojiPattern * 2 + 2 && i < emojiPattern * 2 + 6) &&
                            i < emojiPattern * 3
                        ) {
                            " "
                        } else if (i > emojiPattern * 3 && i != emojiPattern * 3 + 19 && i < emojiPattern * 4) {
                            " "
                        } else if (i > emojiPattern * 4 &&
                            !(i != emojiPattern * 4 + 1 && i < emojiPattern * 4 + 5) &&
                            i < emojiPattern * 5
                        ) {
                            " "
                        } else {
                            if (emojiGridThree != 0) {
                                emojiGrid.append(emojiStrings)
                                emojiGrid.append(emojiStrings)
                            } else {
                                emojiGrid.append(emojiStrings)
                            }
                            continue
                        }
                    } else {
                        " "
                    }
                } else if (itemLengthIJLFR == 2 && !emojiStrings.contains("m") && !emojiStrings.contains("w")) {
                    if (i % emojiPattern == 0) {
                        "\n"
                    } else if (i < 6 && i > 2 || i >= emojiPattern) {
                        if (i > emojiPattern && i != emojiPattern + 2 && i < emojiPattern * 2) {
                            Log.e("Value=", "" + i);
                            " "
                        } else if (i > emojiPattern * 2 &&
                            !(i != emojiPattern * 2 + 1 && i > emojiPattern * 2 + 2 && i < emojiPattern * 2 + 6) &&
                            i < emojiPattern * 3
                        ) {
                            " "
                        } else if (i > emojiPattern * 3 && i != emojiPattern * 3 + 17 && i < emojiPattern * 4) {
                            " "
                        } else if (i > emojiPattern * 4 &&
                            !(i != emojiPattern * 4 + 1 && i < emojiPattern * 4 + 5) &&
                            i < emojiPattern * 5
                        ) {
                            " "
                        } else {
                            if (emojiGridThree != 0) {
                                emojiGrid.append(emojiStrings)
                                emojiGrid.append(emojiStrings)
                            } else {
                                emojiGrid.append(emojiStrings)
                            }
                            continue
                        }
                    } else {
                        " "
                    }
                } else {
                    // Texts of any other length, including empty ones, skip every cell, newlines
                    // too, so the result is an empty builder.
                    continue
                }
                emojiGrid.append(gridCell)
            }
        }
        return emojiGrid
    }
}
