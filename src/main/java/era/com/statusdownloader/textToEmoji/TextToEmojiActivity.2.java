package era.com.statusdownloader.textToEmoji;
import android.widget.TextView;

import b.b.c.j;

import helper.common.text.util.CollectionUtils;

import java.util.Objects;

/**
 * Holds static builders that lay a symbol out as a text grid, one line per row of cells.
 */
public class TextToEmojiActivity extends j {
    public TextView textView;

    /**
     * Lays the symbol out on rows of {@code columns} cells, starting a new line at each row
     * and leaving cells blank where the pattern has no symbol.
     */
    public static StringBuilder buildEmojiGrid(TextToEmojiActivity activity, int columns, int cellCount, String symbol) {
        // A null activity throws NullPointerException here, before any output is built.
        Objects.requireNonNull(activity);
        StringBuilder builder = new StringBuilder();
        // Cell 0 never produces output, so a cellCount of 0 or 1 returns an empty builder. A
        // columns of 0 throws ArithmeticException from the modulo once index reaches 1.
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                // A break out of appendSymbol's inner block appends a single space. Reaching the
                // end of appendSymbol appends the symbol itself.
                appendSymbol: {
                    String separator;
                    appendSpace: {
                        // Symbols are split by length and by whether they contain "m" or "w". Any
                        // length other than 1 or 2, including an empty symbol, ends in the last
                        // branch and appends nothing for every cell.
                        if (symbol.length() == 1 && !symbol.contains("m") && !symbol.contains("w")) {
                            // Each multiple of columns becomes a line break instead of a cell.
                            // Every line therefore holds columns - 1 cells, row 0 included,
                            // because cell 0 is skipped.
                            if (index % columns == 0) {
                                separator = "\n";
                                builder.append(separator);
                                continue;
                            }
                            // In row 0 only cell columns / 2 gets the symbol; the rest are spaces.
                            // With columns = 20 that is cell 10.
                            if (index == columns / 2 || index >= columns) {
                                // Row 1 shows the symbol only at 3 * columns / 2 - 2 and 3 *
                                // columns / 2 + 2. With columns = 20 these are cells 28 and 32.
                                if (index > columns) {
                                    int bound = columns * 3 / 2;
                                    if (index != bound - 2) {
                                        bound += 2;
                                        if (index != bound && index < columns * 2) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                // Row 2 shows a run from 2 * columns + 5 through 2 * columns + 10.
                                // With columns = 20 that is cells 45 to 50. When columns is 10 or
                                // less, the run's last cell falls on the line break.
                                int bound = columns * 2;
                                secondRow: {
                                    if (index > bound) {
                                        if (index >= bound + 5) {
                                            bound += 10;
                                            if (index <= bound) {
                                                break secondRow;
                                            }
                                        }
                                        if (index < columns * 3) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                // Row 3 shows the symbol only at 7 * columns / 2 - 6 and 7 *
                                // columns / 2 + 6. Integer division rounds odd widths down. With
                                // columns = 20 these are cells 64 and 76.
                                if (index > columns * 3) {
                                    int middle = columns * 7 / 2;
                                    if (index != middle - 6) {
                                        middle += 6;
                                        if (index != middle && index < columns * 4) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                // Row 4 shows the symbol only at 9 * columns / 2 - 8 and 9 *
                                // columns / 2 + 8. With columns = 20 these are cells 82 and 98.
                                if (index > columns * 4) {
                                    // columns * 9 overflows int once columns exceeds
                                    // Integer.MAX_VALUE / 9.
                                    int middle = columns * 9 / 2;
                                    if (index != middle - 8) {
                                        middle += 8;
                                        if (index != middle && index < columns * 5) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                // From cell 5 * columns on, none of the row checks apply, so every
                                // cell that isn't a line break gets the symbol.
                                break appendSymbol;
                            }
                        } else if (symbol.length() == 2 && (!symbol.contains("m") || !symbol.contains("w"))) {
                            if (index % columns == 0) {
                                separator = "\n";
                                builder.append(separator);
                                continue;
                            }
                            if (index == columns / 2 || index >= columns) {
                                if (index > columns) {
                                    int bound = columns * 3 / 2;
                                    if (index != bound - 2) {
                                        bound += 2;
                                        if (index != bound && index < columns * 2) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                int bound = columns * 2;
                                secondRow: {
                                    if (index > bound) {
                                        if (index >= bound + 5) {
                                            // Here the row 2 run is shorter than in the first
                                            // branch: 2 * columns + 5 through 2 * columns + 8,
                                            // e.g. 45 to 48 for columns = 20.
                                            bound += 8;
                                            if (index <= bound) {
                                                break secondRow;
                                            }
                                        }
                                        if (index < columns * 3) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                if (index > columns * 3) {
                                    int middle = columns * 7 / 2;
                                    if (index != middle - 6) {
                                        middle += 6;
                                        if (index != middle && index < columns * 4) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                if (index > columns * 4) {
                                    int middle = columns * 9 / 2;
                                    if (index != middle - 8) {
                                        middle += 8;
                                        if (index != middle && index < columns * 5) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                break appendSymbol;
                            }
                        } else if (symbol.length() == 1 && (symbol.contains("m") || symbol.contains("w"))) {
                            if (index % columns == 0) {
                                separator = "\n";
                                builder.append(separator);
                                continue;
                            }
                            if (index == columns / 2 || index >= columns) {
                                if (index > columns) {
                                    int bound = columns * 3 / 2;
                                    if (index != bound - 2) {
                                        bound += 2;
                                        if (index != bound && index < columns * 2) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                int bound = columns * 2;
                                secondRow: {
                                    if (index > bound) {
                                        if (index >= bound + 5) {
                                            bound += 8;
                                            if (index <= bound) {
                                                break secondRow;
                                            }
                                        }
                                        if (index < columns * 3) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                if (index > columns * 3) {
                                    int middle = columns * 7 / 2;
                                    if (index != middle - 6) {
                                        middle += 6;
                                        if (index != middle && index < columns * 4) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                if (index > columns * 4) {
                                    int middle = columns * 9 / 2;
                                    if (index != middle - 8) {
                                        middle += 8;
                                        if (index != middle && index < columns * 5) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                break appendSymbol;
                            }
                        } else {
                            // Only a two-character symbol containing both "m" and "w" gets past
                            // this check.
                            if (symbol.length() != 2 || !symbol.contains("m") && !symbol.contains("w")) {
                                continue;
                            }
                            if (index % columns == 0) {
                                separator = "\n";
                                builder.append(separator);
                                continue;
                            }
                            if (index == columns / 2 || index >= columns) {
                                if (index > columns) {
                                    int bound = columns * 3 / 2;
                                    if (index != bound - 2) {
                                        bound += 2;
                                        if (index != bound && index < columns * 2) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                int bound = columns * 2;
                                secondRow: {
                                    if (index > bound) {
                                        if (index >= bound + 5) {
                                            bound += 8;
                                            if (index <= bound) {
                                                break secondRow;
                                            }
                                        }
                                        if (index < columns * 3) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                if (index > columns * 3) {
                                    int middle = columns * 7 / 2;
                                    if (index != middle - 6) {
                                        // In this branch the right-hand cell of row 3 is 7 *
                                        // columns / 2 + 4. With columns = 20 the row 3 cells are
                                        // 64 and 74.
                                        middle += 4;
                                        if (index != middle && index < columns * 4) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                if (index > columns * 4) {
                                    int middle = columns * 9 / 2;
                                    if (index != middle - 8) {
                                        middle += 8;
                                        if (index != middle && index < columns * 5) {
                                            break appendSpace;
                                        }
                                    }
                                }
                                break appendSymbol;
                            }
                        }
                        // Reached when a row 0 cell isn't at columns / 2.
                        builder.append(' ');
                        continue;
                    }
                    // Target of every break appendSpace.
                    separator = " ";
                    builder.append(separator);
                    continue;
                }
                // Target of every break appendSymbol.
                builder.append(symbol);
            }
        }
        return builder;
    }

    /**
     * Lays the symbol out on rows of {@code columns} cells following a second pattern,
     * with blanks where the pattern has no symbol.
     */
    public static StringBuilder buildEmojiGridWithMarkers(TextToEmojiActivity activity, int columns, int cellCount, String symbol) {
        StringBuilder builder = CollectionUtils.newBuilder(activity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                // A line break leaves through appendSeparator. A break out of useSpace, or falling
                // off the end of a branch, gives a space. The symbol is appended only on the paths
                // that continue right after appending it.
                appendSeparator: {
                    useSpace: {
                        // Unlike buildEmojiGrid, the two-character branch here requires neither
                        // "m" nor "w". A two-character symbol containing either one goes to the
                        // last branch.
                        if (symbol.length() == 1 && !symbol.contains("m") && !symbol.contains("w")) {
                            if (index % columns == 0) {
                                separator = "\n";
                                break appendSeparator;
                            }
                            // Row 0 shows cells 2 to 7, capped by the row's end; cell 1 is left
                            // blank. In row 1 only columns + 2 and the scaledOffset cell pass.
                            // With columns = 20, row 0 shows cells 2 to 7 and row 1 shows cell 22
                            // plus that offset cell.
                            if ((index != 1 && index < 8 || index >= columns)
                                    && (index <= columns || index == CollectionUtils.scaledOffset(columns, 3, 2, 4) || index == columns + 2 || index >= columns * 2)) {
                                int bound = columns * 2;
                                // The pre-increment makes bound 2 * columns + 1 for the
                                // comparison. Row 2 shows the symbol from 2 * columns + 2 through
                                // 3 * columns - 13; its first cell and last twelve cells are
                                // blank. With columns = 20 that is cells 42 to 47.
                                if (index <= bound || index != ++bound && index < columns * 3 - 12 || index >= columns * 3) {
                                    int middle = columns * 3;
                                    // Row 3 shows the symbol only at 3 * columns + 2 and at the
                                    // scaledOffset cell.
                                    if (index > middle && index != CollectionUtils.scaledOffset(columns, 7, 2, 4)) {
                                        middle += 2;
                                        if (index != middle && index < columns * 4) {
                                            break useSpace;
                                        }
                                    }
                                    // Up to cell 4 * columns, every cell that reaches this point
                                    // is a symbol.
                                    int limit = columns * 4;
                                    if (index <= limit) {
                                        builder.append(symbol);
                                        continue;
                                    }
                                    // Row 4 shows cells 4 * columns + 2 through 4 * columns + 7,
                                    // with 4 * columns + 1 blank. With columns = 20 that is cells
                                    // 82 to 87. From 5 * columns on, every cell is a symbol.
                                    if (index != limit + 1) {
                                        limit += 8;
                                        if (index < limit) {
                                            builder.append(symbol);
                                            continue;
                                        }
                                    }
                                    if (index >= columns * 5) {
                                        builder.append(symbol);
                                        continue;
                                    }
                                }
                            }
                        } else if (symbol.length() == 2 && !symbol.contains("m") && !symbol.contains("w")) {
                            if (index % columns == 0) {
                                separator = "\n";
                                break appendSeparator;
                            }
                            // This branch narrows the runs to four cells: 2 to 5 in row 0, and
                            // from 2 * columns + 2 and 4 * columns + 2 in rows 2 and 4.
                            if ((index != 1 && index < 6 || index >= columns)
                                    && (index <= columns || index == CollectionUtils.scaledOffset(columns, 3, 2, 4) || index == columns + 2 || index >= columns * 2)) {
                                int bound = columns * 2;
                                secondRow: {
                                    if (index > bound) {
                                        if (index != bound + 1) {
                                            bound += 6;
                                            if (index < bound) {
                                                break secondRow;
                                            }
                                        }
                                        if (index < columns * 3) {
                                            break useSpace;
                                        }
                                    }
                                }
                                int middle = columns * 3;
                                if (index > middle && index != CollectionUtils.scaledOffset(columns, 7, 2, 4)) {
                                    middle += 2;
                                    if (index != middle && index < columns * 4) {
                                        break useSpace;
                                    }
                                }
                                int limit = columns * 4;
                                if (index <= limit) {
                                    builder.append(symbol);
                                    continue;
                                }
                                if (index != limit + 1) {
                                    limit += 6;
                                    if (index < limit) {
                                        builder.append(symbol);
                                        continue;
                                    }
                                }
                                if (index >= columns * 5) {
                                    builder.append(symbol);
                                    continue;
                                }
                            }
                        } else if (symbol.length() == 1 && (symbol.contains("m") || symbol.contains("w"))) {
                            if (index % columns == 0) {
                                separator = "\n";
                                break appendSeparator;
                            }
                            // Same layout as the two-character branch above.
                            if ((index != 1 && index < 6 || index >= columns)
                                    && (index <= columns || index == CollectionUtils.scaledOffset(columns, 3, 2, 4) || index == columns + 2 || index >= columns * 2)) {
                                int bound = columns * 2;
                                secondRow: {
                                    if (index > bound) {
                                        if (index != bound + 1) {
                                            bound += 6;
                                            if (index < bound) {
                                                break secondRow;
                                            }
                                        }
                                        if (index < columns * 3) {
                                            break useSpace;
                                        }
                                    }
                                }
                                int middle = columns * 3;
                                if (index > middle && index != CollectionUtils.scaledOffset(columns, 7, 2, 4)) {
                                    middle += 2;
                                    if (index != middle && index < columns * 4) {
                                        break useSpace;
                                    }
                                }
                                int limit = columns * 4;
                                if (index <= limit) {
                                    builder.append(symbol);
                                    continue;
                                }
                                if (index != limit + 1) {
                                    limit += 6;
                                    if (index < limit) {
                                        builder.append(symbol);
                                        continue;
                                    }
                                }
                                if (index >= columns * 5) {
                                    builder.append(symbol);
                                    continue;
                                }
                            }
                        } else {
                            // Lengths other than 1 or 2 append nothing for every cell, leaving the
                            // grid empty.
                            if (symbol.length() != 2 || !symbol.contains("m") && !symbol.contains("w")) {
                                continue;
                            }
                            if (index % columns == 0) {
                                separator = "\n";
                                break appendSeparator;
                            }
                            // This branch uses columns * 3 / 2 and columns * 7 / 2 directly for
                            // the odd cells in rows 1 and 3. Its runs are two cells wide: 2 to 3,
                            // 2 * columns + 2 to 2 * columns + 3, and 4 * columns + 2 to 4 *
                            // columns + 3.
                            if ((index != 1 && index < 4 || index >= columns)
                                    && (index <= columns || index == columns * 3 / 2 || index == columns + 2 || index >= columns * 2)) {
                                int bound = columns * 2;
                                secondRow: {
                                    if (index > bound) {
                                        if (index != bound + 1) {
                                            bound += 4;
                                            if (index < bound) {
                                                break secondRow;
                                            }
                                        }
                                        if (index < columns * 3) {
                                            break useSpace;
                                        }
                                    }
                                }
                                int middle = columns * 3;
                                if (index > middle && index != columns * 7 / 2) {
                                    middle += 2;
                                    if (index != middle && index < columns * 4) {
                                        break useSpace;
                                    }
                                }
                                int limit = columns * 4;
                                if (index <= limit) {
                                    builder.append(symbol);
                                    continue;
                                }
                                if (index != limit + 1) {
                                    limit += 4;
                                    if (index < limit) {
                                        builder.append(symbol);
                                        continue;
                                    }
                                }
                                if (index >= columns * 5) {
                                    builder.append(symbol);
                                    continue;
                                }
                            }
                        }
                    }
                    // Default for every cell not given the symbol or a line break.
                    separator = " ";
                }
                builder.append(separator);
            }
        }
        return builder;
    }

    /**
     * Lays a one- or two-character symbol out on rows of {@code columns} cells following a
     * third pattern; other symbol lengths leave the grid empty.
     */
    public static StringBuilder buildEmojiGridWithValues(TextToEmojiActivity activity, int columns, int cellCount, String symbol) {
        StringBuilder builder = CollectionUtils.newBuilder(activity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                appendSeparator: {
                    StringBuilder valueText;
                    // Only symbol length matters here; "m" and "w" are not checked. Any length
                    // other than 1 or 2 leaves the grid empty.
                    if (symbol.length() == 1) {
                        if (index % columns != 0) {
                            // Row 0 shows cells 3 through columns - 13, with cells 1 and 2 blank.
                            // With columns = 20 that is cells 3 to 7. When columns is 15 or less,
                            // row 0 has no symbol at all.
                            if (index != 1 && index < columns - 12 && index != 2 || index >= columns) {
                                // Row 1 cells other than columns + 2 end up as spaces, through the
                                // separator set after this block.
                                if (index > columns && index != columns + 2 && index < columns * 2) {
                                    valueText = new StringBuilder();
                                    CollectionUtils.appendValue(valueText, "", index, "Value=");
                                } else {
                                    // Rows 2 and 3 show the symbol only at their third cell, 2 *
                                    // columns + 2 and 3 * columns + 2.
                                    int bound = columns * 2;
                                    if (index > bound) {
                                        bound += 2;
                                        if (index != bound && index < columns * 3) {
                                            separator = " ";
                                            break appendSeparator;
                                        }
                                    }
                                    int middle = columns * 3;
                                    if (index > middle) {
                                        middle += 2;
                                        if (index != middle && index < columns * 4) {
                                            separator = " ";
                                            break appendSeparator;
                                        }
                                    }
                                    int limit = columns * 4;
                                    if (index <= limit) {
                                        builder.append(symbol);
                                        continue;
                                    }
                                    // Row 4 shows cells 4 * columns + 3 through 5 * columns - 13,
                                    // with 4 * columns + 1 and 4 * columns + 2 blank. With columns
                                    // = 20 that is cells 83 to 87.
                                    if (index != limit + 1 && index < columns * 5 - 12) {
                                        limit += 2;
                                        if (index != limit) {
                                            builder.append(symbol);
                                            continue;
                                        }
                                    }
                                    // From cell 5 * columns on, every cell that isn't a line break
                                    // is a symbol.
                                    if (index >= columns * 5) {
                                        builder.append(symbol);
                                        continue;
                                    }
                                }
                            }
                            separator = " ";
                        } else {
                            // Each multiple of columns becomes a line break.
                            separator = "\n";
                        }
                    } else {
                        if (symbol.length() != 2) {
                            continue;
                        }
                        if (index % columns != 0) {
                            // For two-character symbols, row 0 shows cells 3 to 5 and row 4 shows
                            // 4 * columns + 3 to 4 * columns + 5.
                            if (index != 1 && index < 6 && index != 2 || index >= columns) {
                                if (index > columns && index != columns + 2 && index < columns * 2) {
                                    valueText = new StringBuilder();
                                    CollectionUtils.appendValue(valueText, "", index, "Value=");
                                } else {
                                    int bound = columns * 2;
                                    if (index > bound) {
                                        bound += 2;
                                        if (index != bound && index < columns * 3) {
                                            separator = " ";
                                            break appendSeparator;
                                        }
                                    }
                                    int middle = columns * 3;
                                    if (index > middle) {
                                        middle += 2;
                                        if (index != middle && index < columns * 4) {
                                            separator = " ";
                                            break appendSeparator;
                                        }
                                    }
                                    int limit = columns * 4;
                                    if (index <= limit) {
                                        builder.append(symbol);
                                        continue;
                                    }
                                    if (index != limit + 1 && index < limit + 6) {
                                        limit += 2;
                                        if (index != limit) {
                                            builder.append(symbol);
                                            continue;
                                        }
                                    }
                                    if (index >= columns * 5) {
                                        builder.append(symbol);
                                        continue;
                                    }
                                }
                            }
                            separator = " ";
                        } else {
                            separator = "\n";
                        }
                    }
                }
                builder.append(separator);
            }
        }
        return builder;
    }
}
