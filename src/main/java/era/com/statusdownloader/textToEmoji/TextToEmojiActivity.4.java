package era.com.statusdownloader.textToEmoji;

import android.content.Context;
import android.widget.TextView;

import b.b.c.j;
import common.app.util.text.CollectionUtils;

/**
 * The grid builders are static and only hand the activity on to CollectionUtils.createBuilder.
 * Cell i is a flat index, and row r covers r*grid_column_quant up to (r+1)*grid_column_quant - 1.
 */
public class TextToEmojiActivity extends j {

    public Context context;
    public TextView textView;

    // Fills a grid of grid_size cells, grid_column_quant per row, with gridText or spaces.
    public static StringBuilder buildEmojiGridOne(TextToEmojiActivity textToEmojiActivity, int grid_column_quant, int grid_size, String gridText) {
        // Output is appended to the builder from createBuilder, and that same builder is returned.
        // With grid_size of 1 or less the loop appends nothing.
        StringBuilder sb = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int i = 0; i < grid_size; i++) {
            // Cell 0 is skipped, and each later multiple of grid_column_quant becomes only a
            // newline. So every line carries grid_column_quant - 1 cells and none ends in a
            // newline. With 20 columns and grid_size 100, newlines fall at 20, 40, 60 and 80,
            // giving five lines of 19 cells.
            if (i > 0) {
                // Breaking out of appendSpace appends one space, and so does falling off the end
                // of the inner if-chain. Breaking out of appendText skips that space and appends
                // gridText.
                appendText: {
                    String cEmoji;
                    appendSpace: {
                        StringBuilder valueBuilder;
                        // gridText must not be null. The layout depends on the text: one character
                        // other than m or w, two characters without m or w, a lone m or w, or two
                        // characters containing m or w. Empty text or text longer than two
                        // characters reaches the continue in the last branch, so no cell appends
                        // anything.
                        if (gridText.length() == 1 && !gridText.contains("m") && !gridText.contains("w")) {
                            // A grid_column_quant of 0 throws ArithmeticException here.
                            if (i % grid_column_quant == 0) {
                                cEmoji = "\n";
                                sb.append(cEmoji);
                                continue;
                            }
                            // In row 0 only cell 2 and the shiftedIndex cell can carry text. Every
                            // other cell below grid_column_quant becomes a space.
                            if (i == CollectionUtils.shiftedIndex(grid_column_quant, 1, 2, 4) || i == 2 || i >= grid_column_quant) {
                                // Row 1 is all spaces except grid_column_quant + 2 and + 14, which
                                // pass the checks below and end up as text.
                                if (i > grid_column_quant && i != grid_column_quant + 2 && i != grid_column_quant + 14 && i < grid_column_quant * 2) {
                                    valueBuilder = new StringBuilder();
                                    CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                                } else {
                                    int twoRows = grid_column_quant * 2;
                                    // rowTwoCheck decides row 2. With 20 columns, cell 41 and
                                    // cells 49 to 59 become spaces. Cells 42 to 48 break out here
                                    // and come out as text.
                                    rowTwoCheck: {
                                        if (i > twoRows) {
                                            if (i > twoRows + 1) {
                                                twoRows += 9;
                                                if (i < twoRows) {
                                                    break rowTwoCheck;
                                                }
                                            }
                                            if (i < grid_column_quant * 3) {
                                                break appendSpace;
                                            }
                                        }
                                    }
                                    int threeRows = grid_column_quant * 3;
                                    // Row 3 keeps text only at 3*grid_column_quant + 2 (62 with 20
                                    // columns) and at the shiftedIndex cell.
                                    if (i > threeRows && i != CollectionUtils.shiftedIndex(grid_column_quant, 7, 2, 4)) {
                                        threeRows += 2;
                                        if (i != threeRows && i < grid_column_quant * 4) {
                                            break appendSpace;
                                        }
                                    }
                                    int fourRows = grid_column_quant * 4;
                                    // Any cell up to 4*grid_column_quant that was not diverted
                                    // above is text. Row 4 is text only at 4*grid_column_quant + 2
                                    // and the shiftedIndex cell, and every cell from row 5 on is
                                    // text.
                                    if (i <= fourRows || i == CollectionUtils.shiftedIndex(grid_column_quant, 9, 2, 4)) {
                                        break appendText;
                                    }
                                    fourRows += 2;
                                    if (i == fourRows || i >= grid_column_quant * 5) {
                                        break appendText;
                                    }
                                }
                            }
                        } else if (gridText.length() == 2 && !gridText.contains("m") && !gridText.contains("w")) {
                            if (i % grid_column_quant == 0) {
                                cEmoji = "\n";
                                sb.append(cEmoji);
                                continue;
                            }
                            if (i == CollectionUtils.shiftedIndex(grid_column_quant, 1, 2, 4) || i == 2 || i >= grid_column_quant) {
                                if (i > grid_column_quant && i != grid_column_quant + 2 && i != grid_column_quant + 14 && i < grid_column_quant * 2) {
                                    valueBuilder = new StringBuilder();
                                    CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                                } else {
                                    int twoRows = grid_column_quant * 2;
                                    rowTwoCheck: {
                                        if (i > twoRows) {
                                            if (i != twoRows + 1) {
                                                twoRows += 6;
                                                if (i < twoRows) {
                                                    break rowTwoCheck;
                                                }
                                            }
                                            if (i < grid_column_quant * 3) {
                                                break appendSpace;
                                            }
                                        }
                                    }
                                    int threeRows = grid_column_quant * 3;
                                    if (i > threeRows && i != CollectionUtils.shiftedIndex(grid_column_quant, 7, 2, 4)) {
                                        threeRows += 2;
                                        if (i != threeRows && i < grid_column_quant * 4) {
                                            break appendSpace;
                                        }
                                    }
                                    int fourRows = grid_column_quant * 4;
                                    if (i <= fourRows || i == CollectionUtils.shiftedIndex(grid_column_quant, 9, 2, 4)) {
                                        break appendText;
                                    }
                                    fourRows += 2;
                                    if (i == fourRows || i >= grid_column_quant * 5) {
                                        break appendText;
                                    }
                                }
                            }
                        } else if (gridText.length() == 1 && (gridText.contains("m") || gridText.contains("w"))) {
                            if (i % grid_column_quant == 0) {
                                cEmoji = "\n";
                                sb.append(cEmoji);
                                continue;
                            }
                            if (i == CollectionUtils.shiftedIndex(grid_column_quant, 1, 2, 4) || i == 2 || i >= grid_column_quant) {
                                // This is the negation of the row-1 test in the branch above.
                                // Row-1 cells other than grid_column_quant + 2 and + 14 drop to
                                // the spaces below.
                                if (i <= grid_column_quant || i == grid_column_quant + 2 || i == grid_column_quant + 14 || i >= grid_column_quant * 2) {
                                    int twoRows = grid_column_quant * 2;
                                    rowTwoCheck: {
                                        if (i > twoRows) {
                                            if (i > twoRows + 1) {
                                                // Row 2 text runs from 2*grid_column_quant + 2 to +
                                                // 6.
                                                twoRows += 7;
                                                if (i < twoRows) {
                                                    break rowTwoCheck;
                                                }
                                            }
                                            if (i < grid_column_quant * 3) {
                                                break appendSpace;
                                            }
                                        }
                                    }
                                    int threeRows = grid_column_quant * 3;
                                    if (i > threeRows && i != CollectionUtils.shiftedIndex(grid_column_quant, 7, 2, 4)) {
                                        threeRows += 2;
                                        if (i != threeRows && i < grid_column_quant * 4) {
                                            break appendSpace;
                                        }
                                    }
                                    int fourRows = grid_column_quant * 4;
                                    // Row 4 follows the same pattern as row 3, keeping only offset
                                    // 2 and the shiftedIndex cell.
                                    if (i > fourRows && i != CollectionUtils.shiftedIndex(grid_column_quant, 9, 2, 4)) {
                                        fourRows += 2;
                                        if (i != fourRows && i < grid_column_quant * 5) {
                                            break appendSpace;
                                        }
                                    }
                                    // Every cell not sent to a space by the checks above is text,
                                    // including all of row 5 and later.
                                    break appendText;
                                }
                                valueBuilder = new StringBuilder();
                                CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                            }
                        } else {
                            // Only two characters containing m or w get past this test.
                            if (gridText.length() != 2 || !gridText.contains("m") && !gridText.contains("w")) {
                                continue;
                            }
                            if (i % grid_column_quant == 0) {
                                cEmoji = "\n";
                                sb.append(cEmoji);
                                continue;
                            }
                            // This branch uses a fixed cell 10 where the other branches call
                            // shiftedIndex.
                            if (i == 10 || i == 2 || i >= grid_column_quant) {
                                if (i <= grid_column_quant || i == grid_column_quant + 2 || i == grid_column_quant + 10 || i >= grid_column_quant * 2) {
                                    int twoRows = grid_column_quant * 2;
                                    rowTwoCheck: {
                                        if (i > twoRows) {
                                            if (i > twoRows + 1) {
                                                // Row 2 text runs from 2*grid_column_quant + 2 to +
                                                // 4.
                                                twoRows += 5;
                                                if (i < twoRows) {
                                                    break rowTwoCheck;
                                                }
                                            }
                                            if (i < grid_column_quant * 3) {
                                                break appendSpace;
                                            }
                                        }
                                    }
                                    int threeRows = grid_column_quant * 3;
                                    // Rows 3 and 4 keep text only at offsets 2 and 10 within the
                                    // row.
                                    if (i > threeRows && i != threeRows + 10) {
                                        threeRows += 2;
                                        if (i != threeRows && i < grid_column_quant * 4) {
                                            break appendSpace;
                                        }
                                    }
                                    int fourRows = grid_column_quant * 4;
                                    if (i > fourRows && i != fourRows + 10) {
                                        fourRows += 2;
                                        if (i != fourRows && i < grid_column_quant * 5) {
                                            break appendSpace;
                                        }
                                    }
                                    break appendText;
                                }
                                valueBuilder = new StringBuilder();
                                CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                            }
                        }
                    }
                    cEmoji = " ";
                    sb.append(cEmoji);
                    continue;
                }
                sb.append(gridText);
            }
        }
        return sb;
    }

    // Fills a grid of grid_size cells, grid_column_quant per row, with gridText or spaces.
    public static StringBuilder buildEmojiGridTwo(TextToEmojiActivity context, int grid_column_quant, int grid_size, String gridText) {
        StringBuilder sb = CollectionUtils.createBuilder(context);
        for (int i = 0; i < grid_size; i++) {
            // The row layout matches buildEmojiGridOne: cell 0 is skipped and multiples of
            // grid_column_quant become a lone newline.
            if (i > 0) {
                String cEmoji;
                // Breaking out of appendSpace sets a space, and breaking out of appendSeparator
                // appends cEmoji, which is either a space or a newline. Text cells append directly
                // and continue.
                appendSeparator: {
                    appendSpace: {
                        StringBuilder valueBuilder;
                        // Unlike in buildEmojiGridOne, a lone w takes this first branch here. Only
                        // a lone m is routed separately.
                        if (gridText.length() == 1 && !gridText.contains("m")) {
                            if (i % grid_column_quant == 0) {
                                cEmoji = "\n";
                                break appendSeparator;
                            }
                            // && binds tighter than ||. Row-0 candidates therefore run from 2 up
                            // to grid_column_quant - 13, which is 2 to 7 with 20 columns.
                            if (i != 1 && i < grid_column_quant - 12 || i >= grid_column_quant) {
                                // Row 1 is spaces except the scaledIndex cell. The test after this
                                // one keeps rows 2 and 3 as spaces except their scaledIndex cells.
                                if (i > grid_column_quant && i != CollectionUtils.scaledIndex(grid_column_quant, 3, 2, 1) && i < grid_column_quant * 2) {
                                    valueBuilder = new StringBuilder();
                                    CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                                } else if ((i <= grid_column_quant * 2 || i == CollectionUtils.scaledIndex(grid_column_quant, 5, 2, 1) || i >= grid_column_quant * 3)
                                        && (i <= grid_column_quant * 3 || i == CollectionUtils.scaledIndex(grid_column_quant, 7, 2, 1) || i >= grid_column_quant * 4)) {
                                    int fourRows = grid_column_quant * 4;
                                    // ++fourRows runs only when i > 4*grid_column_quant, so the
                                    // comparison is with 4*grid_column_quant + 1. With 20 columns,
                                    // cells up to 80 are text, 81 is a space, 82 to 87 are text,
                                    // 88 to 99 are spaces, and 100 onward is text.
                                    if (i <= fourRows || i != ++fourRows && i < grid_column_quant * 5 - 12 || i >= grid_column_quant * 5) {
                                        // A cell for i, j, l, f or r gets the text twice, and any
                                        // other text once.
                                        if (!gridText.equals("i") && !gridText.equals("j") && !gridText.equals("l") && !gridText.equals("f")
                                                && !gridText.equals("r")) {
                                            sb.append(gridText);
                                            continue;
                                        }
                                        sb.append(gridText);
                                        sb.append(gridText);
                                        continue;
                                    }
                                }
                            }
                        } else if (gridText.length() != 2 || gridText.contains("m") || gridText.contains("w")) {
                            if (gridText.length() == 1 && gridText.contains("m")) {
                                if (i % grid_column_quant == 0) {
                                    cEmoji = "\n";
                                    break appendSeparator;
                                }
                                // Row-0 text cells here are fixed at 2 to 6 and do not depend on
                                // grid_column_quant.
                                if (i != 1 && i < 7 || i >= grid_column_quant) {
                                    if (i > grid_column_quant && i != CollectionUtils.scaledIndex(grid_column_quant, 3, 2, 1) && i < grid_column_quant * 2) {
                                        valueBuilder = new StringBuilder();
                                        CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                                    } else if ((i <= grid_column_quant * 2 || i == CollectionUtils.scaledIndex(grid_column_quant, 5, 2, 1) || i >= grid_column_quant * 3)
                                            && (i <= grid_column_quant * 3 || i == CollectionUtils.scaledIndex(grid_column_quant, 7, 2, 1) || i >= grid_column_quant * 4)) {
                                        int fourRows = grid_column_quant * 4;
                                        // In row 4 with 20 columns, cells 82 to 86 are text and
                                        // cells 81 and 87 to 99 are spaces.
                                        rowFourCheck: {
                                            if (i > fourRows) {
                                                if (i != fourRows + 1) {
                                                    fourRows += 7;
                                                    if (i < fourRows) {
                                                        break rowFourCheck;
                                                    }
                                                }
                                                if (i < grid_column_quant * 5) {
                                                    break appendSpace;
                                                }
                                            }
                                        }
                                        if (!gridText.contains("i") && !gridText.contains("j") && !gridText.contains("l") && !gridText.contains("f")
                                                && !gridText.contains("r")) {
                                            sb.append(gridText);
                                            continue;
                                        }
                                        sb.append(gridText);
                                        sb.append(gridText);
                                        continue;
                                    }
                                }
                            } else {
                                // Empty text or text longer than two characters appends nothing
                                // for any cell.
                                if (gridText.length() != 2 || !gridText.contains("m") && !gridText.contains("w")) {
                                    continue;
                                }
                                if (i % grid_column_quant == 0) {
                                    cEmoji = "\n";
                                    break appendSeparator;
                                }
                                // Row-0 text cells are 2 to 5.
                                if (i != 1 && i < 6 || i >= grid_column_quant) {
                                    // Rows 1, 2 and 3 keep text only at offset 11 within the row.
                                    // The rest of row 1 falls through to a space.
                                    if (i <= grid_column_quant || i == grid_column_quant + 11 || i >= grid_column_quant * 2) {
                                        int twoRows = grid_column_quant * 2;
                                        if (i > twoRows) {
                                            twoRows += 11;
                                            if (i != twoRows && i < grid_column_quant * 3) {
                                                break appendSpace;
                                            }
                                        }
                                        int threeRows = grid_column_quant * 3;
                                        if (i > threeRows) {
                                            threeRows += 11;
                                            if (i != threeRows && i < grid_column_quant * 4) {
                                                break appendSpace;
                                            }
                                        }
                                        int fourRows = grid_column_quant * 4;
                                        // In row 4 with 20 columns, cells 82 to 85 are text and
                                        // cells 81 and 86 to 99 are spaces.
                                        rowFourCheck: {
                                            if (i > fourRows) {
                                                if (i != fourRows + 1) {
                                                    fourRows += 6;
                                                    if (i < fourRows) {
                                                        break rowFourCheck;
                                                    }
                                                }
                                                if (i < grid_column_quant * 5) {
                                                    break appendSpace;
                                                }
                                            }
                                        }
                                        if (!gridText.contains("i") && !gridText.contains("j") && !gridText.contains("l") && !gridText.contains("f")
                                                && !gridText.contains("r")) {
                                            sb.append(gridText);
                                            continue;
                                        }
                                        sb.append(gridText);
                                        sb.append(gridText);
                                        continue;
                                    }
                                    valueBuilder = new StringBuilder();
                                    CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                                }
                            }
                        } else {
                            // Two characters with neither m nor w take this branch. Row 0 keeps
                            // cells 2 to 5, rows 1 to 3 follow the first branch, and row 4 matches
                            // the branch above.
                            if (i % grid_column_quant == 0) {
                                cEmoji = "\n";
                                break appendSeparator;
                            }
                            if (i != 1 && i < 6 || i >= grid_column_quant) {
                                if (i > grid_column_quant && i != CollectionUtils.scaledIndex(grid_column_quant, 3, 2, 1) && i < grid_column_quant * 2) {
                                    valueBuilder = new StringBuilder();
                                    CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                                } else if ((i <= grid_column_quant * 2 || i == CollectionUtils.scaledIndex(grid_column_quant, 5, 2, 1) || i >= grid_column_quant * 3)
                                        && (i <= grid_column_quant * 3 || i == CollectionUtils.scaledIndex(grid_column_quant, 7, 2, 1) || i >= grid_column_quant * 4)) {
                                    int fourRows = grid_column_quant * 4;
                                    rowFourCheck: {
                                        if (i > fourRows) {
                                            if (i != fourRows + 1) {
                                                fourRows += 6;
                                                if (i < fourRows) {
                                                    break rowFourCheck;
                                                }
                                            }
                                            if (i < grid_column_quant * 5) {
                                                break appendSpace;
                                            }
                                        }
                                    }
                                    if (!gridText.contains("i") && !gridText.contains("j") && !gridText.contains("l") && !gridText.contains("f")
                                            && !gridText.contains("r")) {
                                        sb.append(gridText);
                                        continue;
                                    }
                                    sb.append(gridText);
                                    sb.append(gridText);
                                    continue;
                                }
                            }
                        }
                    }
                    cEmoji = " ";
                }
                sb.append(cEmoji);
            }
        }
        return sb;
    }

    // Fills a grid of grid_size cells, grid_column_quant per row, with gridText or spaces.
    public static StringBuilder buildEmojiGridThree(TextToEmojiActivity context, int grid_column_quant, int grid_size, String gridText) {
        StringBuilder sb = CollectionUtils.createBuilder(context);
        for (int i = 0; i < grid_size; i++) {
            if (i > 0) {
                // This flag depends only on gridText, so it is the same for every cell. Any i, j,
                // l, f or r in the text doubles each text cell.
                boolean needTwoEmojis = false;
                if (gridText.contains("i") || gridText.contains("j") || gridText.contains("l") || gridText.contains("f") || gridText.contains("r")) {
                    needTwoEmojis = true;
                }
                String cEmoji;
                // Every path either appends text and continues, or sets cEmoji, which is appended
                // after this block.
                appendSeparator: {
                    StringBuilder valueBuilder;
                    // A lone w takes this branch as well.
                    if (gridText.length() == 1 && !gridText.contains("m")) {
                        if (i % grid_column_quant == 0) {
                            cEmoji = "\n";
                        } else {
                            if (i != 1 && i < grid_column_quant - 12 || i >= grid_column_quant) {
                                // This uses integer division, so with 21 columns the kept row-1
                                // cell is 31.
                                if (i > grid_column_quant && i != grid_column_quant * 3 / 2 && i < grid_column_quant * 2) {
                                    valueBuilder = new StringBuilder();
                                    CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                                } else if (i <= grid_column_quant * 2 || i == grid_column_quant * 5 / 2 || i >= grid_column_quant * 3) {
                                    int threeRows = grid_column_quant * 3;
                                    // The pre-increment runs only after the earlier tests fail, so
                                    // it checks 3*grid_column_quant + 1.
                                    if (i <= threeRows || i == CollectionUtils.scaledIndex(grid_column_quant, 7, 2, 2) || i == ++threeRows || i >= grid_column_quant * 4) {
                                        int fourRows = grid_column_quant * 4;
                                        // In row 4 with 20 columns, cell 81 is a space, 82 to 84
                                        // are text because they fall below 85, and 85 to 99 are
                                        // spaces.
                                        if (i <= fourRows || i != ++fourRows && i < grid_column_quant * 5 - 15 || i >= grid_column_quant * 5) {
                                            if (needTwoEmojis) {
                                                sb.append(gridText);
                                                sb.append(gridText);
                                                continue;
                                            }
                                            sb.append(gridText);
                                            continue;
                                        }
                                    }
                                }
                            }
                            cEmoji = " ";
                        }
                    } else if (gridText.length() != 2 || gridText.contains("m") || gridText.contains("w")) {
                        // A lone m gets the same layout as the first branch.
                        if (gridText.length() == 1 && gridText.contains("m")) {
                            if (i % grid_column_quant == 0) {
                                cEmoji = "\n";
                            } else {
                                if (i != 1 && i < grid_column_quant - 12 || i >= grid_column_quant) {
                                    if (i > grid_column_quant && i != grid_column_quant * 3 / 2 && i < grid_column_quant * 2) {
                                        valueBuilder = new StringBuilder();
                                        CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                                    } else if (i <= grid_column_quant * 2 || i == grid_column_quant * 5 / 2 || i >= grid_column_quant * 3) {
                                        int threeRows = grid_column_quant * 3;
                                        if (i <= threeRows || i == CollectionUtils.scaledIndex(grid_column_quant, 7, 2, 2) || i == ++threeRows || i >= grid_column_quant * 4) {
                                            int fourRows = grid_column_quant * 4;
                                            if (i <= fourRows || i != ++fourRows && i < grid_column_quant * 5 - 15 || i >= grid_column_quant * 5) {
                                                if (needTwoEmojis) {
                                                    sb.append(gridText);
                                                    sb.append(gridText);
                                                    continue;
                                                }
                                                sb.append(gridText);
                                                continue;
                                            }
                                        }
                                    }
                                }
                                cEmoji = " ";
                            }
                        } else {
                            // Empty text or text longer than two characters appends nothing for
                            // any cell.
                            if (gridText.length() != 2 || !gridText.contains("m") && !gridText.contains("w")) {
                                continue;
                            }
                            if (i % grid_column_quant == 0) {
                                cEmoji = "\n";
                            } else if (i != 1 && i < 6 || i >= grid_column_quant) {
                                // Row 1 keeps only grid_column_quant + 12, and row 2 keeps only
                                // 2*grid_column_quant + 12.
                                if (i > grid_column_quant && i != grid_column_quant + 12 && i < grid_column_quant * 2) {
                                    valueBuilder = new StringBuilder();
                                    CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                                    cEmoji = " ";
                                } else {
                                    int twoRows = grid_column_quant * 2;
                                    if (i > twoRows) {
                                        twoRows += 12;
                                        if (i != twoRows && i < grid_column_quant * 3) {
                                            cEmoji = " ";
                                            break appendSeparator;
                                        }
                                    }
                                    int threeRows = grid_column_quant * 3;
                                    // Row 3 keeps text only at offsets 1 and 6.
                                    if (i <= threeRows || i == threeRows + 6 || i == ++threeRows || i >= grid_column_quant * 4) {
                                        int fourRows = grid_column_quant * 4;
                                        // Row 4 keeps text only at offsets 2 and 3.
                                        rowFourCheck: {
                                            if (i > fourRows) {
                                                if (i != fourRows + 1) {
                                                    fourRows += 4;
                                                    if (i < fourRows) {
                                                        break rowFourCheck;
                                                    }
                                                }
                                                if (i < grid_column_quant * 5) {
                                                    cEmoji = " ";
                                                    break appendSeparator;
                                                }
                                            }
                                        }
                                        if (needTwoEmojis) {
                                            sb.append(gridText);
                                            sb.append(gridText);
                                            continue;
                                        }
                                        sb.append(gridText);
                                        continue;
                                    }
                                    cEmoji = " ";
                                }
                            } else {
                                cEmoji = " ";
                            }
                        }
                    } else if (i % grid_column_quant == 0) {
                        cEmoji = "\n";
                    } else if (i != 1 && i < 6 || i >= grid_column_quant) {
                        if (i > grid_column_quant && i != grid_column_quant * 3 / 2 && i < grid_column_quant * 2) {
                            valueBuilder = new StringBuilder();
                            CollectionUtils.appendValue(valueBuilder, "", i, "Value=");
                            cEmoji = " ";
                        } else {
                            // Row 2 keeps only 5*grid_column_quant/2, using integer division. Rows
                            // 3 and 4 follow the branch above.
                            if (i <= grid_column_quant * 2 || i == grid_column_quant * 5 / 2 || i >= grid_column_quant * 3) {
                                int threeRows = grid_column_quant * 3;
                                if (i <= threeRows || i == threeRows + 6 || i == ++threeRows || i >= grid_column_quant * 4) {
                                    int fourRows = grid_column_quant * 4;
                                    rowFourCheck: {
                                        if (i > fourRows) {
                                            if (i != fourRows + 1) {
                                                fourRows += 4;
                                                if (i < fourRows) {
                                                    break rowFourCheck;
                                                }
                                            }
                                            if (i < grid_column_quant * 5) {
                                                cEmoji = " ";
                                                break appendSeparator;
                                            }
                                        }
                                    }
                                    if (needTwoEmojis) {
                                        sb.append(gridText);
                                        sb.append(gridText);
                                        continue;
                                    }
                                    sb.append(gridText);
                                    continue;
                                }
                            }
                            cEmoji = " ";
                        }
                    } else {
                        cEmoji = " ";
                    }
                }
                sb.append(cEmoji);
            }
        }
        return sb;
    }

    // Fills a grid of grid_size cells, grid_column_quant per row, with gridText or spaces.
    public static StringBuilder buildEmojiGridFour(TextToEmojiActivity context, int grid_column_quant, int grid_size, String gridText) {
        StringBuilder sb = CollectionUtils.createBuilder(context);
        for (int i = 0; i < grid_size; i++) {
            if (i > 0) {
                String cEmoji;
                // This builder never checks gridText's length or letters, and it never doubles a
                // text cell.
                if (i % grid_column_quant == 0) {
                    cEmoji = "\n";
                } else {
                    appendSpace: {
                        // Row 0 has text only at cell 2 and the shiftedIndex cell.
                        if (i == CollectionUtils.shiftedIndex(grid_column_quant, 1, 2, 4) || i == 2 || i >= grid_column_quant) {
                            // Row 1 is spaces except grid_column_quant*3/2 and grid_column_quant +
                            // 2. Cells taking the formatValue path still end as a space.
                            if (i > grid_column_quant && i != grid_column_quant * 3 / 2 && i != grid_column_quant + 2 && i < grid_column_quant * 2) {
                                CollectionUtils.formatValue("", i, "Value=");
                            } else {
                                int twoRows = grid_column_quant * 2;
                                // ++twoRows runs only when i > 2*grid_column_quant. With 20
                                // columns, cell 41 is a space, 42 to 44 are text, and 45 to 59 are
                                // spaces.
                                if (i <= twoRows || i != ++twoRows && i < grid_column_quant * 3 - 15 || i >= grid_column_quant * 3) {
                                    int threeRows = grid_column_quant * 3;
                                    // Row 3 keeps 7*grid_column_quant/2 and 3*grid_column_quant +
                                    // 2.
                                    if (i > threeRows && i != grid_column_quant * 7 / 2) {
                                        threeRows += 2;
                                        if (i != threeRows && i < grid_column_quant * 4) {
                                            break appendSpace;
                                        }
                                    }
                                    int fourRows = grid_column_quant * 4;
                                    // Row 4 keeps the shiftedIndex cell and 4*grid_column_quant +
                                    // 2, and every cell from row 5 on is text.
                                    if (i <= fourRows || i == CollectionUtils.shiftedIndex(grid_column_quant, 9, 2, 4)) {
                                        sb.append(gridText);
                                        continue;
                                    }
                                    fourRows += 2;
                                    if (i == fourRows || i >= grid_column_quant * 5) {
                                        sb.append(gridText);
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    cEmoji = " ";
                }
                sb.append(cEmoji);
            }
        }
        return sb;
    }
}
