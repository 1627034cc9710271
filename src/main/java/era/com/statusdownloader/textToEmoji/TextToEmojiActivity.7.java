package era.com.statusdownloader.textToEmoji;

import android.content.Context;
import android.widget.TextView;

import app.util.text.helper.CollectionUtils;
import b.b.c.j;

/**
 * The three buildEmojiPattern methods share one cell numbering. Cell run sits in row run /
 * columnCount at column run % columnCount, and every multiple of columnCount is a line break. With
 * columnCount 20, row 1 holds cells 21 to 39 and cell 40 ends it.
 */
public class TextToEmojiActivity extends j {

    // Lays the text out on a grid of columnCount cells per row: cells inside the pattern get the
    // text (twice for narrow letters), the others a space, and every row ends with a line break.
    public static StringBuilder buildEmojiPatternOne(
            TextToEmojiActivity context, int columnCount, int stringLength, String text
    ) {

        StringBuilder stringBuilder = CollectionUtils.createBuilder(context);

        // Cells run from 1 to stringLength - 1 because cell 0 is skipped below, so a stringLength
        // of 1 or less appends nothing. stringLength bounds the grid only and is independent of
        // text.length().
        for (int run = 0; run < stringLength; run++) {

            if (run <= 0) {
                continue;
            }

            boolean wantSpace;
            // A null text throws NullPointerException here. wantSpace depends only on text, so it
            // has the same value on every pass. Matching is case-sensitive, so only lower-case i,
            // j, l, f and r make text cells doubled.
            if (!text.contains("i") && !text.contains("j") &&
                    !text.contains("l") && !text.contains("f") && !text.contains("r")) {
                wantSpace = false;
            } else {
                wantSpace = true;
            }

            boolean letter;
            // text.length() counts UTF-16 units, so a single emoji outside the Basic Multilingual
            // Plane has length 2 and takes a length-2 branch. For length 1, containing "m" means
            // text is exactly "m".
            if (text.length() == 1 && !text.contains("m")) {

                // The row-end test comes first, so a multiple of columnCount is always a line
                // break, even where the shape tests would put text there. A columnCount of 0 makes
                // % throw ArithmeticException.
                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if (run != 1 && run < columnCount - 14 || run >= columnCount) {
                    // Reached when (run != 1 && run < columnCount - 14) || run >= columnCount,
                    // since && binds before ||. With columnCount 20, row 0 gets text at cells 2 to
                    // 5. At 16 or less no row-0 cell qualifies. Row 1 is blank except cells
                    // columnCount + 2 and 2 * columnCount - 8 (with 20: 22 and 32).
                    if ((run > columnCount && run != columnCount + 2) &&
                            run != columnCount * 2 - 8 && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if ((run <= columnCount * 2 ||
                            run != columnCount * 2 + 1 && run < columnCount * 3 - 15) ||
                            run >= columnCount * 3) {
                        // Row 2 gets this far only at cells 2 * columnCount + 2 to 3 * columnCount
                        // - 16 (with 20: 42 to 44). Row 3 keeps cells 3 * columnCount + 2 and
                        // columnCount * 7 / 2, and integer division floors odd widths (21 gives
                        // 73). Row 4 keeps 4 * columnCount + 2 and the cell computeOffset returns.
                        if ((run > columnCount * 3 &&
                                run != columnCount * 7 / 2 && run != columnCount * 3 + 2 &&
                                run < columnCount * 4) ||
                                (run > columnCount * 4 &&
                                        run != CollectionUtils.computeOffset(columnCount, 9, 2, 3) &&
                                        run != columnCount * 4 + 2 && run < columnCount * 5)) {
                            letter = false;
                        } else {

                            // A text cell leaves through continue, so the separator append at the
                            // end of the loop is skipped and no space follows the text.
                            if (wantSpace) {
                                stringBuilder.append(text);
                                stringBuilder.append(text);

                                continue;
                            } else {
                                stringBuilder.append(text);

                                continue;
                            }
                        }
                    } else {
                        letter = false;
                    }
                } else {
                    letter = false;
                }
            } else if (text.length() == 2 &&
                    !text.contains("m") && !text.contains("w")) {

                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if (run != 1 && run < 5 || run >= columnCount) {
                    // Here row 0 is fixed at cells 2 to 4 whatever columnCount is. Rows 1 to 4 use
                    // the same tests as the length-1 branch.
                    if ((run > columnCount && run != columnCount + 2) &&
                            run != columnCount * 2 - 8 && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if ((run <= columnCount * 2 ||
                            run != columnCount * 2 + 1 && run < columnCount * 3 - 15) ||
                            run >= columnCount * 3) {
                        if ((run > columnCount * 3 &&
                                run != columnCount * 7 / 2 && run != columnCount * 3 + 2 &&
                                run < columnCount * 4) ||
                                (run > columnCount * 4 &&
                                        run != CollectionUtils.computeOffset(columnCount, 9, 2, 3) &&
                                        run != columnCount * 4 + 2 && run < columnCount * 5)) {
                            letter = false;
                        } else if (wantSpace) {
                            stringBuilder.append(text);
                            stringBuilder.append(text);

                            continue;
                        } else {
                            stringBuilder.append(text);

                            continue;
                        }
                    } else {
                        letter = false;
                    }
                } else {
                    letter = false;
                }
            } else if (text.length() == 1 && text.contains("m")) {

                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if (run != 1 && run < columnCount - 14 || run >= columnCount) {
                    // The tests match the first branch exactly, so "m" gets the same shape as any
                    // other single letter.
                    if ((run > columnCount && run != columnCount + 2) &&
                            run != columnCount * 2 - 8 && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if ((run <= columnCount * 2 ||
                            run != columnCount * 2 + 1 && run < columnCount * 3 - 15) ||
                            run >= columnCount * 3) {
                        if ((run > columnCount * 3 &&
                                run != columnCount * 7 / 2 && run != columnCount * 3 + 2 &&
                                run < columnCount * 4) ||
                                (run > columnCount * 4 &&
                                        run != CollectionUtils.computeOffset(columnCount, 9, 2, 3) &&
                                        run != columnCount * 4 + 2 && run < columnCount * 5)) {
                            letter = false;
                        } else if (wantSpace) {
                            stringBuilder.append(text);
                            stringBuilder.append(text);

                            continue;
                        } else {
                            stringBuilder.append(text);

                            continue;
                        }
                    } else {
                        letter = false;
                    }
                } else {
                    letter = false;
                }
            } else if (text.length() == 2 &&
                    (text.contains("m") || text.contains("w"))) {

                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if (run != 1 && run < 5 || run >= columnCount) {
                    if ((run > columnCount && run != columnCount + 2) &&
                            run != columnCount * 2 - 8 && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if (run > columnCount * 2 &&
                            (run == columnCount * 2 + 1 || run >= columnCount * 3 - 15) &&
                            run < columnCount * 3) {
                        // The condition above is the row-2 test of the other branches negated, so
                        // row 2 keeps the same cells, 2 * columnCount + 2 to 3 * columnCount - 16.
                        // Rows 3 and 4 are then tested at this level instead of nested, with the
                        // same result.
                        letter = false;
                    } else if ((run > columnCount * 3 &&
                            run != columnCount * 7 / 2 && run != columnCount * 3 + 2 &&
                            run < columnCount * 4) ||
                            (run > columnCount * 4 &&
                                    run != CollectionUtils.computeOffset(columnCount, 9, 2, 3) &&
                                    run != columnCount * 4 + 2 && run < columnCount * 5)) {
                        letter = false;
                    } else if (wantSpace) {
                        stringBuilder.append(text);
                        stringBuilder.append(text);

                        continue;
                    } else {
                        stringBuilder.append(text);

                        continue;
                    }
                } else {
                    letter = false;
                }
            } else {
                // Empty text, or text longer than two UTF-16 units, matches no branch. Nothing is
                // written for the cell, not even a line break.
                continue;
            }
            // Only blank cells and row ends reach this point. letter true means a row end.
            stringBuilder.append(letter == true ? "\n" : " ");
        }
        return stringBuilder;
    }

    // Same grid layout as buildEmojiPatternOne, with another pattern.
    public static StringBuilder buildEmojiPatternTwo(
            TextToEmojiActivity context, int columnCount, int stringLength, String text
    ) {

        StringBuilder stringBuilder = CollectionUtils.createBuilder(context);

        for (int run = 0; run < stringLength; run++) {

            if (run <= 0) {
                continue;
            }

            boolean wantSpace;
            if (!text.contains("i") && !text.contains("j") &&
                    !text.contains("l") && !text.contains("f") && !text.contains("r")) {
                wantSpace = false;
            } else {
                wantSpace = true;
            }

            boolean letter;
            if (text.length() == 1 && !text.contains("m")) {

                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                    } else if ((run != 1 && run < columnCount - 12 && run > 2) || run >= columnCount) {
                    // Row 0 gets text at cells 3 to columnCount - 13 (with 20: 3 to 7). Row 1
                    // keeps only cell columnCount + 2.
                    if ((run > columnCount && run != columnCount + 2) && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if ((run <= columnCount * 2 ||
                            run > columnCount * 2 + 2 && run < columnCount * 3 - 12) ||
                            run >= columnCount * 3) {
                        // Row 2 keeps cells 2 * columnCount + 3 to 3 * columnCount - 13 (with 20:
                        // 43 to 47). Row 3 keeps only the cell computeOffset returns. Row 4 keeps
                        // 4 * columnCount + 2 to 5 * columnCount - 14 (with 20: 82 to 86).
                        if ((run > columnCount * 3 &&
                                run != CollectionUtils.computeOffset(columnCount, 7, 2, 5) &&
                                run < columnCount * 4) ||
                                (run > columnCount * 4 &&
                                        (run == columnCount * 4 + 1 || run >= columnCount * 5 - 13) &&
                                        run < columnCount * 5)) {
                            letter = false;
                        } else {

                            if (wantSpace) {
                                stringBuilder.append(text);
                                stringBuilder.append(text);

                                continue;
                            } else {
                                stringBuilder.append(text);

                                continue;
                            }
                        }
                    } else {
                        letter = false;
                    }
                } else {
                    letter = false;
                }
            } else if (text.length() == 2 &&
                    !text.contains("m") && !text.contains("w")) {

                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if ((run < 6 && run > 2) || run >= columnCount) {
                    // Row 0 is fixed at cells 3 to 5, and row 1 keeps columnCount + 2. Row 2 keeps
                    // 2 * columnCount + 3 to 2 * columnCount + 5, and row 4 keeps 4 * columnCount
                    // + 2 to 4 * columnCount + 4. Row 3 keeps only cell 3 * columnCount + 17. At a
                    // width of 17 or less that cell lies outside row 3, which then gets no text.
                    if ((run > columnCount && run != columnCount + 2) && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if ((run <= columnCount * 2 ||
                            run > columnCount * 2 + 2 && run < columnCount * 2 + 6) ||
                            run >= columnCount * 3) {
                        if ((run > columnCount * 3  &&
                                run != columnCount * 3 + 17 &&
                                run < columnCount * 4) ||
                                (run > columnCount * 4 &&
                                        (run == columnCount * 4 + 1 || run >= columnCount * 4 + 5) &&
                                        run < columnCount * 5)) {
                            letter = false;
                        } else if (wantSpace) {
                            stringBuilder.append(text);
                            stringBuilder.append(text);

                            continue;
                        } else {
                            stringBuilder.append(text);

                            continue;
                        }
                    } else {
                        letter = false;
                    }
                } else {
                    letter = false;
                }
            } else if (text.length() == 1 && text.contains("m")) {

                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if ((run < 6 && run > 2) || run >= columnCount) {
                    // Same tests as the branch above except that row 3 keeps cell 3 * columnCount
                    // + 12, which needs a width above 12 to stay in row 3.
                    if ((run > columnCount && run != columnCount + 2) && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if ((run <= columnCount * 2 ||
                            run > columnCount * 2 + 2 && run < columnCount * 2 + 6) ||
                            run >= columnCount * 3) {
                        if ((run > columnCount * 3  &&
                                run != columnCount * 3 + 12 &&
                                run < columnCount * 4) ||
                                (run > columnCount * 4 &&
                                        (run == columnCount * 4 + 1 || run >= columnCount * 4 + 5) &&
                                        run < columnCount * 5)) {
                            letter = false;
                        } else if (wantSpace) {
                            stringBuilder.append(text);
                            stringBuilder.append(text);

                            continue;
                        } else {
                            stringBuilder.append(text);

                            continue;
                        }
                    } else {
                        letter = false;
                    }
                } else {
                    letter = false;
                }
            } else if (text.length() == 2 &&
                    (text.contains("m") || text.contains("w"))) {

                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if ((run < 6 && run > 2) || run >= columnCount) {
                    // Same tests again, with row 3 keeping cell 3 * columnCount + 19, which needs
                    // a width above 19.
                    if ((run > columnCount && run != columnCount + 2) && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if ((run <= columnCount * 2 ||
                            run > columnCount * 2 + 2 && run < columnCount * 2 + 6) ||
                            run >= columnCount * 3) {
                        if ((run > columnCount * 3  &&
                                run != columnCount * 3 + 19 &&
                                run < columnCount * 4) ||
                                (run > columnCount * 4 &&
                                        (run == columnCount * 4 + 1 || run >= columnCount * 4 + 5) &&
                                        run < columnCount * 5)) {
                            letter = false;
                        } else if (wantSpace) {
                            stringBuilder.append(text);
                            stringBuilder.append(text);

                            continue;
                        } else {
                            stringBuilder.append(text);

                            continue;
                        }
                    } else {
                        letter = false;
                    }
                } else {
                    letter = false;
                }
            } else {
                continue;
            }
            stringBuilder.append(letter == true ? "\n" : " ");
        }
        return stringBuilder;
    }

    // Same grid layout as buildEmojiPatternOne, with another pattern.
    public static StringBuilder buildEmojiPatternThree(
            TextToEmojiActivity context, int columnCount, int stringLength, String text
    ) {

        StringBuilder stringBuilder = CollectionUtils.createBuilder(context);

        for (int run = 0; run < stringLength; run++) {

            if (run <= 0) {
                continue;
            }

            boolean wantSpace;
            if (!text.contains("i") && !text.contains("j") &&
                    !text.contains("l") && !text.contains("f") && !text.contains("r")) {
                wantSpace = false;
            } else {
                wantSpace = true;
            }

            boolean letter;
            if (text.length() == 1 && !text.contains("m")) {

                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if (run != 1 && run < columnCount - 12 || run >= columnCount) {
                    // Row 0 gets text at cells 2 to columnCount - 13. Each of rows 1 to 4 keeps
                    // only the one cell computeOffsetAlt returns for it.
                    if ((run > columnCount &&
                            run != CollectionUtils.computeOffsetAlt(columnCount, 3, 2, 1)) &&
                            run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if ((run > columnCount * 2 &&
                            run != CollectionUtils.computeOffsetAlt(columnCount, 5, 2, 1)) &&
                            run < columnCount * 3) {
                        letter = false;
                    } else if ((run > columnCount * 3 &&
                            run != CollectionUtils.computeOffsetAlt(columnCount, 7, 2, 1)) &&
                            run < columnCount * 4) {
                        letter = false;
                    } else if ((run > columnCount * 4 &&
                            run != CollectionUtils.computeOffsetAlt(columnCount, 9, 2, 1)) &&
                            run < columnCount * 5) {
                        letter = false;
                    } else if (wantSpace) {
                        stringBuilder.append(text);
                        stringBuilder.append(text);

                        continue;
                    } else {
                        stringBuilder.append(text);

                        continue;
                    }
                } else {
                    letter = false;
                }
            } else if (text.length() == 2 &&
                    !text.contains("m") && !text.contains("w")) {

                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if ((run != 1 && run < 7) || run >= columnCount) {
                    // Row 0 gets cells 2 to 6 whatever the width. Rows 1 to 4 keep only column 10
                    // (with 20: cells 30, 50, 70 and 90). At a width of 10 or less that cell falls
                    // out of its row and the row stays blank.
                    if (run > columnCount && run != columnCount + 10 && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if (run > columnCount * 2 &&
                            run != columnCount * 2 + 10 &&
                            run < columnCount * 3) {
                        letter = false;
                    } else if ((run > columnCount * 3 &&
                            run != columnCount * 3 + 10) &&
                            run < columnCount * 4) {
                        letter = false;
                    } else if ((run > columnCount * 4 &&
                            run != columnCount * 4 + 10) &&
                            run < columnCount * 5) {
                        letter = false;
                    } else if (wantSpace) {
                        stringBuilder.append(text);
                        stringBuilder.append(text);

                        continue;
                    } else {
                        stringBuilder.append(text);

                        continue;
                    }
                } else {
                    letter = false;
                }
            } else if (text.length() == 1 && text.contains("m")) {

                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if ((run != 1 && run < 7) || run >= columnCount) {
                    // Same layout, with column 9 instead of 10, so rows 1 to 4 need a width above
                    // 9.
                    if (run > columnCount && run != columnCount + 9 && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if (run > columnCount * 2 &&
                            run != columnCount * 2 + 9 &&
                            run < columnCount * 3) {
                        letter = false;
                    } else if (run > columnCount * 3 &&
                            run != columnCount * 3 + 9 &&
                            run < columnCount * 4) {
                        letter = false;
                    } else if (run > columnCount * 4 &&
                            run != columnCount * 4 + 9 &&
                            run < columnCount * 5) {
                        letter = false;
                    } else if (wantSpace) {
                        stringBuilder.append(text);
                        stringBuilder.append(text);

                        continue;
                    } else {
                        stringBuilder.append(text);

                        continue;
                    }
                } else {
                    letter = false;
                }
            } else if (text.length() == 2 &&
                    (text.contains("m") || text.contains("w"))) {

                if (run % columnCount == 0) {
                    // end of a row
                    letter = true;
                } else if ((run != 1 && run < 5) || run >= columnCount) {
                    // Row 0 is narrower here, cells 2 to 4. Rows 1 to 4 keep column 10 as in the
                    // length-2 branch above.
                    if (run > columnCount && run != columnCount + 10 && run < columnCount * 2) {
                        // debug value, built and discarded
                        StringBuilder stringBuilder1 = new StringBuilder();
                        CollectionUtils.appendValue(stringBuilder1, "", run, "Value=");

                        letter = false;
                    } else if (run > columnCount * 2 &&
                            run != columnCount * 2 + 10 &&
                            run < columnCount * 3) {
                        letter = false;
                    } else if ((run > columnCount * 3 &&
                            run != columnCount * 3 + 10) &&
                            run < columnCount * 4) {
                        letter = false;
                    } else if ((run > columnCount * 4 &&
                            run != columnCount * 4 + 10) &&
                            run < columnCount * 5) {
                        letter = false;
                    } else if (wantSpace) {
                        stringBuilder.append(text);
                        stringBuilder.append(text);

                        continue;
                    } else {
                        stringBuilder.append(text);

                        continue;
                    }
                } else {
                    letter = false;
                }
            } else {
                continue;
            }
            stringBuilder.append(letter == true ? "\n" : " ");
        }
        return stringBuilder;
    }

    public TextView textView;
    public Context context;
}
