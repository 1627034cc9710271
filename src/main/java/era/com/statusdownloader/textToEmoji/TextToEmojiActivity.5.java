package era.com.statusdownloader.textToEmoji;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.android.app.util.CollectionUtils;

/**
 * Hosts static builders that lay out a symbol on a text grid. Each builder treats index i as row i
 * / width and column i % width.
 */
public class TextToEmojiActivity extends AppCompatActivity {
    public TextView textView;

    /**
     * Draws one fixed figure. r is the row width, counting the line-break slot, and realm is the
     * number of indices walked. If realm exceeds 1 and the symbol has one or two chars, r must not
     * be zero, or i % r throws ArithmeticException. A null symbol throws NullPointerException at
     * the first contains call.
     */
    public static StringBuilder buildPatternTextOne(TextToEmojiActivity activity, int r, int realm, String symbol) {
        StringBuilder resultString = CollectionUtils.newBuilder(activity);
        // Index 0 is skipped, so the output starts at column 1 with no leading line break.
        for (int i = 0; i < realm; i++) {
            if (i > 0) {
                // narrow letters take the symbol twice per cell
                boolean narrow = symbol.contains("i") || symbol.contains("j")
                        || symbol.contains("l") || symbol.contains("f")
                        || symbol.contains("r");
                boolean filled = false;
                // Branches choose column spans by symbol width. A lone "w" lands here, not in a
                // wide branch, because only the two-char branches test for "w".
                if (symbol.length() == 1 && !symbol.contains("m")) {
                    // Column 0 of every row is the line break, so each row holds r - 1 cells.
                    if (i % r == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    // In row 0 only column 2 can reach the fill test, so every other cell there
                    // prints a blank.
                    if (i == 2 || i >= r) {
                        // Every row 1 cell except column 2 takes this branch and prints a blank,
                        // since filled stays false.
                        if (i > r && i != r + 2 && i < r * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            // Rows 1 to 3 fill only column 2, and row 4 fills columns 2 through r
                            // - 13. With r = 20, row 4 fills columns 2 to 7, under a stroke
                            // running down column 2 from row 0. Any index at or past r * 5 passes
                            // every clause and is filled, so a realm above 5 * r adds solid rows.
                            filled = !(i > r * 2 && i != (r * 2) + 2 && i < r * 3)
                                    && !(i > r * 3 && i != (r * 3) + 2 && i < r * 4)
                                    && (i <= r * 4 || i != (r * 4) + 1 && i < (r * 5) - 12 || i >= r * 5);
                        }
                    }
                } else if (symbol.length() == 2 && !symbol.contains("m")
                        && !symbol.contains("w")) {
                    if (i % r == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    if (i == 2 || i >= r) {
                        if (i > r && i != r + 2 && i < r * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            // This uses the same frame as the single-char branch, but row 4 fills
                            // a fixed span, columns 2 to 6, whatever r is.
                            filled = !(i > r * 2 && i != (r * 2) + 2 && i < r * 3)
                                    && !(i > r * 3 && i != (r * 3) + 2 && i < r * 4)
                                    && !(i > r * 4 && (i == (r * 4) + 1 || i >= (r * 4) + 7) && i < r * 5);
                        }
                    }
                } else if (symbol.length() == 1 && symbol.contains("m")) {
                    if (i % r == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    if (i == 2 || i >= r) {
                        if (i > r && i != r + 2 && i < r * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            // This is the same test as the first branch, so a lone "m" draws the
                            // same figure.
                            filled = !(i > r * 2 && i != (r * 2) + 2 && i < r * 3)
                                    && !(i > r * 3 && i != (r * 3) + 2 && i < r * 4)
                                    && (i <= r * 4 || i != (r * 4) + 1 && i < (r * 5) - 12 || i >= r * 5);
                        }
                    }
                } else if (symbol.length() == 2 && (symbol.contains("m") || symbol.contains("w"))) {
                    if (i % r == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    if (i == 2 || i >= r) {
                        if (i > r && i != r + 2 && i < r * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            // For two-char symbols holding "m" or "w", the row 4 span shrinks to
                            // columns 2 to 5.
                            filled = !(i > r * 2 && i != (r * 2) + 2 && i < r * 3)
                                    && !(i > r * 3 && i != (r * 3) + 2 && i < r * 4)
                                    && !(i > r * 4 && (i == (r * 4) + 1 || i >= (r * 4) + 6) && i < r * 5);
                        }
                    }
                } else {
                    // Empty symbols and symbols over two chars append nothing, not even line
                    // breaks, so the result holds only what newBuilder put there.
                    continue;
                }
                if (filled) {
                    resultString.append(symbol);
                    // The narrow test also runs for two-char symbols, so "ri" appends four chars
                    // in one cell. The test is case-sensitive, so "I" is not doubled. Blank cells
                    // stay one space either way.
                    if (narrow) {
                        resultString.append(symbol);
                    }
                } else {
                    resultString.append(" ");
                }
            }
        }
        return resultString;
    }

    /**
     * Follows the same grid rules as buildPatternTextOne, with size as the row width. Only the
     * filled columns in each row differ.
     */
    public static StringBuilder buildPatternTextTwo(TextToEmojiActivity activity, int size, int realm, String symbol) {
        StringBuilder resultString = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < realm; i++) {
            if (i > 0) {
                // narrow letters take the symbol twice per cell
                boolean narrow = symbol.contains("i") || symbol.contains("j")
                        || symbol.contains("l") || symbol.contains("f")
                        || symbol.contains("r");
                boolean filled = false;
                if (symbol.length() == 1 && !symbol.contains("m")) {
                    if (i % size == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    // The literal 16 marks column 16 of row 0 only while size exceeds 16. With a
                    // smaller size, index 16 already satisfies i >= size, so this check adds
                    // nothing.
                    if (i == 16 || i == 2 || i >= size) {
                        if (i > size && i != size + 2 && i != size + 5 && i != size + 9 && i != size + 13
                                && i < size * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            // With size = 20 in this branch, row 0 fills columns 2 and 16, row 1
                            // fills 2, 5, 9 and 13, and row 2 fills 2, 8 and 14. Rows 3 and 4 fill
                            // columns 2 and 15. A column offset of size or more falls outside its
                            // row and never fills there.
                            filled = !(i > size * 2 && i != (size * 2) + 2 && i != (size * 2) + 8
                                    && i != (size * 2) + 14 && i < size * 3)
                                    && !(i > size * 3 && i != (size * 3) + 15 && i != (size * 3) + 2 && i < size * 4)
                                    && !(i > size * 4 && i != (size * 4) + 15 && i != (size * 4) + 2 && i < size * 5);
                        }
                    }
                } else if (symbol.length() == 2 && !symbol.contains("m")
                        && !symbol.contains("w")) {
                    if (i % size == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    // This two-char layout uses column 19 in rows 0, 3 and 4, so size must exceed
                    // 19 for those cells to stay in their rows. Row 1 fills 2, 5, 8 and 11, and
                    // row 2 fills 2, 8 and 15.
                    if (i == 19 || i == 2 || i >= size) {
                        if (i > size && i != size + 2 && i != size + 5 && i != size + 8 && i != size + 11
                                && i < size * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            filled = !(i > size * 2 && i != (size * 2) + 2 && i != (size * 2) + 8
                                    && i != (size * 2) + 15 && i < size * 3)
                                    && !(i > size * 3 && i != (size * 3) + 19 && i != (size * 3) + 2 && i < size * 4)
                                    && !(i > size * 4 && i != (size * 4) + 19 && i != (size * 4) + 2 && i < size * 5);
                        }
                    }
                } else if (symbol.length() == 1 && symbol.contains("m")) {
                    if (i % size == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    // A lone "m" keeps column 16 in row 0. Row 1 fills 2, 5, 8 and 11, and rows 3
                    // and 4 use column 17 instead of 15.
                    if (i == 16 || i == 2 || i >= size) {
                        if (i > size && i != size + 2 && i != size + 5 && i != size + 8 && i != size + 11
                                && i < size * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            filled = !(i > size * 2 && i != (size * 2) + 2 && i != (size * 2) + 8
                                    && i != (size * 2) + 14 && i < size * 3)
                                    && !(i > size * 3 && i != (size * 3) + 17 && i != (size * 3) + 2 && i < size * 4)
                                    && !(i > size * 4 && i != (size * 4) + 17 && i != (size * 4) + 2 && i < size * 5);
                        }
                    }
                } else if (symbol.length() == 2 && (symbol.contains("m") || symbol.contains("w"))) {
                    if (i % size == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    if (i == 16 || i == 2 || i >= size) {
                        if (i > size && i != size + 2 && i != size + 5 && i != size + 8 && i < size * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            // Wide two-char symbols fill columns 2 and 16 in rows 0, 2, 3 and 4,
                            // and columns 2, 5 and 8 in row 1.
                            filled = !(i > size * 2 && i != (size * 2) + 2 && i != (size * 2) + 16 && i < size * 3)
                                    && !(i > size * 3 && i != (size * 3) + 16 && i != (size * 3) + 2 && i < size * 4)
                                    && !(i > size * 4 && i != (size * 4) + 16 && i != (size * 4) + 2 && i < size * 5);
                        }
                    }
                } else {
                    continue;
                }
                if (filled) {
                    resultString.append(symbol);
                    if (narrow) {
                        resultString.append(symbol);
                    }
                } else {
                    resultString.append(" ");
                }
            }
        }
        return resultString;

    }

    /**
     * Follows the same grid rules with a third figure. Rows 0 to 4 each fill column 2 plus their
     * listed offsets, and every index from size * 5 on is filled.
     */
    public static StringBuilder buildPatternTextThree(TextToEmojiActivity activity, int size, int realm, String symbol) {
        StringBuilder resultString = CollectionUtils.newBuilder(activity);

        for (int i = 0; i < realm; i++) {
            if (i > 0) {
                // narrow letters take the symbol twice per cell
                boolean narrow = symbol.contains("i") || symbol.contains("j")
                        || symbol.contains("l") || symbol.contains("f")
                        || symbol.contains("r");
                boolean filled = false;
                if (symbol.length() == 1 && !symbol.contains("m")) {
                    if (i % size == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    // Each index returned by CollectionUtils.offset is one more filled cell. It
                    // shows only if it falls inside the row its clause tests.
                    if (i == CollectionUtils.offset(size, 1, 2, 4) || i == 2 || i >= size) {
                        if (i > size
                                && i != CollectionUtils.offset(size, 3, 2, 2)
                                && i != size + 2 && i != size + 5
                                && i < size * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            filled = !(i > size * 2
                                    && i != CollectionUtils.offset(size, 5, 2, 2)
                                    && i != (size * 2) + 2
                                    && i != (size * 2) + 7
                                    && i < size * 3)
                                    && !(i > size * 3
                                    && i != CollectionUtils.offset(size, 7, 2, 2)
                                    && i != (size * 3) + 2
                                    && i != (size * 3) + 9 && i < size * 4)
                                    && !(i > size * 4
                                    && i != CollectionUtils.offset(size, 9, 2, 4)
                                    && i != (size * 4) + 2
                                    && i < size * 5);
                        }
                    }
                } else if (symbol.length() == 2 && !symbol.contains("m")
                        && !symbol.contains("w")) {
                    if (i % size == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    // With size = 20, row 0 fills 2 and 16, row 1 fills 2, 5 and 12, and row 2
                    // fills 2, 7 and 12. Row 3 fills 2, 9 and 12, and row 4 fills 2 and 16.
                    if (i == 16 || i == 2 || i >= size) {
                        if (i > size
                                && i != size + 12
                                && i != size + 2
                                && i != size + 5 && i < size * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            filled = !(i > size * 2
                                    && i != (size * 2) + 12
                                    && i != (size * 2) + 2
                                    && i != (size * 2) + 7
                                    && i < size * 3)
                                    && !(i > size * 3
                                    && i != (size * 3) + 12
                                    && i != (size * 3) + 2
                                    && i != (size * 3) + 9 && i < size * 4)
                                    && !(i > size * 4
                                    && i != (size * 4) + 16
                                    && i != (size * 4) + 2
                                    && i < size * 5);
                        }
                    }
                } else if (symbol.length() == 1 && symbol.contains("m")) {
                    if (i % size == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    if (i == CollectionUtils.offset(size, 1, 2, 4) || i == 2 || i >= size) {
                        if (i > size
                                && i != CollectionUtils.offset(size, 3, 2, 2)
                                && i != size + 2 && i != size + 5 && i < size * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            filled = !(i > (size * 2)
                                    && i != CollectionUtils.offset(size, 5, 2, 2)
                                    && i != (size * 2) + 2
                                    && i != (size * 2) + 7
                                    && i < size * 3)
                                    && !(i > size * 3
                                    && i != CollectionUtils.offset(size, 7, 2, 2)
                                    && i != (size * 3) + 2
                                    && i != (size * 3) + 9 && i < size * 4)
                                    && !(i > size * 4
                                    && i != CollectionUtils.offset(size, 9, 2, 4)
                                    && i != (size * 4) + 2
                                    && i < size * 5);
                        }
                    }
                } else if (symbol.length() == 2 && (symbol.contains("m") || symbol.contains("w"))) {
                    if (i % size == 0) {
                        resultString.append("\n");
                        continue;
                    }
                    // This wide two-char layout matches the branch above, except that column 18
                    // replaces 16 in rows 0 and 4.
                    if (i == 18 || i == 2 || i >= size) {
                        if (i > size
                                && i != size + 12
                                && i != size + 2
                                && i != size + 5
                                && i < size * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                        } else {
                            filled = !(i > size * 2
                                    && i != (size * 2) + 12
                                    && i != (size * 2) + 2
                                    && i != (size * 2) + 7
                                    && i < size * 3)
                                    && !(i > size * 3
                                    && i != (size * 3) + 12
                                    && i != (size * 3) + 2
                                    && i != (size * 3) + 9 && i < size * 4)
                                    && !(i > size * 4
                                    && i != (size * 4) + 18
                                    && i != (size * 4) + 2
                                    && i < size * 5);
                        }
                    }
                } else {
                    continue;
                }
                if (filled) {
                    resultString.append(symbol);
                    if (narrow) {
                        resultString.append(symbol);
                    }
                } else {
                    resultString.append(" ");
                }
            }
        }
        return resultString;
    }


}
