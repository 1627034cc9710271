package era.com.statusdownloader.textToEmoji;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.util.outline.CollectionUtils;

import com.google.android.gms.ads.AdView;

public class TextToEmojiActivity extends AppCompatActivity {
    public Context context;
    public AdView mAdView;
    public EditText inputEditText;
    public EditText outputEditText;
    public EditText textView;
    public TextView copyButton;
    public TextView clearButton;
    public TextView convertButton;
    public TextView outputTextView;

    // Each pattern fills cellCount cells, columns per row, with the emoji or a space.
    public static StringBuilder buildPatternA(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        // Everything is appended to the builder returned by CollectionUtils.createBuilder; when
        // cellCount is 1 or less, nothing is appended. Row r is the index range from r*columns up
        // to (r+1)*columns. In every pattern each non-newline cell at index 5*columns or beyond is
        // emoji, so the differences between patterns lie in rows 0 to 4.
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        // Index 0 appends nothing, and every later multiple of columns appends only the newline.
        // So each printed line holds columns - 1 cells, and a columns of 0 throws
        // ArithmeticException from the modulo once cellCount exceeds 1.
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    // An emoji cell appends the emoji and continues, skipping the separator.
                    // Leaving this block normally or by break blank makes the cell a space, so a
                    // cell is always exactly one of emoji or space, never both.
                    blank: {
                        if (index >= columns) {
                            // Row 1 is blank at its first two cells and its last 13. With columns
                            // = 20, only 23 to 26 are emoji, and at columns of 16 or less the row
                            // has no emoji at all.
                            if (index > columns && (index <= columns + 2 || index >= columns * 2 - 13) && index < columns * 2) {
                                CollectionUtils.concat("", index, "Value=");
                            } else {
                                int rowTwo = columns * 2;
                                // Row 2 gets the emoji only at 2*columns + 1 and at columns*5/2.
                                // The division rounds down, so columns = 21 gives 52. The ++rowTwo
                                // runs only once index is past 2*columns, and rowTwo is not read
                                // afterwards.
                                if (index <= rowTwo || index == ++rowTwo || index == columns * 5 / 2 || index >= columns * 3) {
                                    int rowThree = columns * 3;
                                    if (index > rowThree) {
                                        rowThree += 2;
                                        // Row 3 is blank at 3*columns + 1 and + 2 and from
                                        // 4*columns - 13 on, so columns = 20 leaves 63 to 66 as
                                        // emoji.
                                        if ((index <= rowThree || index >= columns * 4 - 13) && index < columns * 4) {
                                            break blank;
                                        }
                                    }
                                    // Every row 4 cell fails both tests and stays blank.
                                    if (index <= columns * 4 || index >= columns * 5) {
                                        alphabetView_temp.append(emoji);
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    public static StringBuilder buildPatternB(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        // Index 2 is the only emoji in row 0.
                        if (index == 2 || index >= columns) {
                            // Row 1 is blank at columns + 1 and from 2*columns - 15 on; its other
                            // cells reach the emoji below.
                            if (index > columns && (index == columns + 1 || index >= columns * 2 - 15) && index < columns * 2) {
                                CollectionUtils.concat("", index, "Value=");
                            } else {
                                int rowTwo = columns * 2;
                                if (index > rowTwo) {
                                    rowTwo += 2;
                                    // In row 2 only 2*columns + 2 and columns*5/2 stay emoji.
                                    if (index != rowTwo && index != columns * 5 / 2 && index < columns * 3) {
                                        break blank;
                                    }
                                }
                                int rowThree = columns * 3;
                                // Because && binds tighter than ||, row 3 is emoji when index is
                                // not 3*columns + 1 and lies below 4*columns - 15. With columns =
                                // 20 that is 62 to 64.
                                if (index <= rowThree || index != ++rowThree && index < columns * 4 - 15 || index >= columns * 4) {
                                    int rowFour = columns * 4;
                                    if (index <= rowFour) {
                                        alphabetView_temp.append(emoji);
                                        continue;
                                    }
                                    rowFour += 2;
                                    // Row 4 keeps only 4*columns + 2, since rowFour was moved by 2
                                    // just above.
                                    if (index == rowFour || index >= columns * 5) {
                                        alphabetView_temp.append(emoji);
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    public static StringBuilder buildPatternC(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        // Row 0 is emoji from 3 up to below columns - 13; columns = 20 gives 3 to
                        // 6.
                        if (index > 2 && index < columns - 13 || index >= columns) {
                            // Row 1 keeps only columns + 1 and columns*3/2.
                            if (index > columns && index != columns + 1 && index != columns * 3 / 2 && index < columns * 2) {
                                CollectionUtils.concat("", index, "Value=");
                            } else {
                                int rowTwo = columns * 2;
                                if (index > rowTwo) {
                                    rowTwo += 2;
                                    // Row 2 is emoji from 2*columns + 3 through 3*columns - 13, so
                                    // columns = 20 gives 43 to 47.
                                    if ((index <= rowTwo || index >= columns * 3 - 12) && index < columns * 3) {
                                        break blank;
                                    }
                                }
                                // Rows 3 and 4 each keep only the single cell given by
                                // scaledOffset.
                                if ((index <= columns * 3 || index == CollectionUtils.scaledOffset(columns, 7, 2, 1) || index >= columns * 4)
                                        && (index <= columns * 4 || index == CollectionUtils.scaledOffset(columns, 9, 2, 1) || index >= columns * 5)) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    public static StringBuilder buildPatternD(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        if (index >= columns) {
                            if (index > columns) {
                                int rowOneMiddle = columns * 3 / 2;
                                // Both offsets build on the columns*3/2 base, so row 1 keeps base
                                // + 1, + 5 and + 6. For columns = 20 that is 31, 35 and 36.
                                if (index != rowOneMiddle + 1 && index != rowOneMiddle + 5) {
                                    rowOneMiddle += 6;
                                    if (index != rowOneMiddle && index < columns * 2) {
                                        CollectionUtils.concat("", index, "Value=");
                                        // Without this break, a row 1 cell that should be blank
                                        // would fall through to the emoji test below and be
                                        // filled.
                                        break blank;
                                    }
                                }
                            }
                            if (index > columns * 2) {
                                int rowTwoMiddle = columns * 5 / 2;
                                if (index != rowTwoMiddle + 1) {
                                    // The + 2 builds on the columns*5/2 base, so row 2 keeps base
                                    // + 1 and base + 2.
                                    rowTwoMiddle += 2;
                                    if (index != rowTwoMiddle && index < columns * 3) {
                                        break blank;
                                    }
                                }
                            }
                            if ((index <= columns * 3 || index == CollectionUtils.scaledOffset(columns, 7, 2, 1) || index >= columns * 4)
                                    && (index <= columns * 4 || index == CollectionUtils.scaledOffset(columns, 9, 2, 1) || index >= columns * 5)) {
                                alphabetView_temp.append(emoji);
                                continue;
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    public static StringBuilder buildPatternE(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        if (index >= columns) {
                            // index <= columns can only match columns itself, which the newline
                            // branch already took. So row 1 keeps just columns + 5 to + 7.
                            if (index <= columns || index > columns + 4 && index <= columns + 7 || index >= columns * 2) {
                                int rowTwo = columns * 2;
                                if (index > rowTwo) {
                                    rowTwo += 4;
                                    if (index != rowTwo && index < columns * 3) {
                                        break blank;
                                    }
                                }
                                int rowThree = columns * 3;
                                if (index > rowThree) {
                                    // Row 2 keeps only 2*columns + 4 and row 3 only 3*columns +
                                    // 12. That last cell falls inside row 3 only when columns is
                                    // over 12.
                                    rowThree += 12;
                                    if (index != rowThree && index < columns * 4) {
                                        break blank;
                                    }
                                }
                                int rowFour = columns * 4;
                                if (index <= rowFour) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                                // Row 4 keeps 4*columns + 5 to + 7; the lower bound is read before
                                // rowFour is moved by 7.
                                if (index > rowFour + 4) {
                                    rowFour += 7;
                                    if (index <= rowFour) {
                                        alphabetView_temp.append(emoji);
                                        continue;
                                    }
                                }
                                if (index >= columns * 5) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                            } else {
                                CollectionUtils.concat("", index, "Value=");
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    public static StringBuilder buildPatternF(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        // Index 5 is the only emoji in row 0, and row 1 keeps only columns + 5.
                        if (index == 5 || index >= columns) {
                            if (index > columns && index != columns + 5 && index < columns * 2) {
                                CollectionUtils.concat("", index, "Value=");
                            } else {
                                int rowTwo = columns * 2;
                                // && binds first here as well, so row 2 is emoji from 2*columns +
                                // 2 up to below 3*columns - 15.
                                if (index <= rowTwo || index != ++rowTwo && index < columns * 3 - 15 || index >= columns * 3) {
                                    int rowThree = columns * 3;
                                    if (index > rowThree) {
                                        rowThree += 5;
                                        // Row 3 keeps only 3*columns + 5.
                                        if (index != rowThree && index < columns * 4) {
                                            break blank;
                                        }
                                    }
                                    int rowFour = columns * 4;
                                    // Row 4 keeps 4*columns + 5 and, after the move by 6,
                                    // 4*columns + 6.
                                    if (index <= rowFour || index == rowFour + 5) {
                                        alphabetView_temp.append(emoji);
                                        continue;
                                    }
                                    rowFour += 6;
                                    if (index == rowFour || index >= columns * 5) {
                                        alphabetView_temp.append(emoji);
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    public static StringBuilder buildPatternG(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        if (index >= columns) {
                            // Every reachable row 1 cell fails this test, so row 1 is blank.
                            if (index <= columns || index >= columns * 2) {
                                int rowTwo = columns * 2;
                                if (index > rowTwo && index != CollectionUtils.scaledOffset(columns, 5, 2, 4)) {
                                    rowTwo += 2;
                                    if (index != rowTwo && index < columns * 3) {
                                        break blank;
                                    }
                                }
                                int rowThree = columns * 3;
                                if (index > rowThree && index != CollectionUtils.scaledOffset(columns, 7, 2, 3)) {
                                    rowThree += 3;
                                    if (index != rowThree && index < columns * 4) {
                                        break blank;
                                    }
                                }
                                int rowFour = columns * 4;
                                // Row 4 keeps 4*columns + 5 to + 8 and 4*columns + 13. With
                                // columns of 13 or less that last cell lands at or past 5*columns,
                                // where every cell is emoji anyway.
                                if (index <= rowFour || index > rowFour + 4 && index <= rowFour + 8) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                                rowFour += 13;
                                if (index == rowFour || index >= columns * 5) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                            } else {
                                CollectionUtils.concat("", index, "Value=");
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    public static StringBuilder buildPatternH(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        if (index >= columns) {
                            // Row 1 is blank here too, since only index values outside that row
                            // pass.
                            if (index <= columns || index >= columns * 2) {
                                int rowTwo = columns * 2;
                                if (index > rowTwo && index != CollectionUtils.scaledOffset(columns, 5, 2, 2)) {
                                    rowTwo += 4;
                                    if (index != rowTwo && index < columns * 3) {
                                        break blank;
                                    }
                                }
                                int rowThree = columns * 3;
                                // Row 3 keeps columns*7/2 and 3*columns + 6; row 2 keeps the
                                // scaledOffset cell and 2*columns + 4.
                                if (index > rowThree && index != columns * 7 / 2) {
                                    rowThree += 6;
                                    if (index != rowThree && index < columns * 4) {
                                        break blank;
                                    }
                                }
                                int rowFour = columns * 4;
                                if (index <= rowFour) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                                // Row 4 keeps only 4*columns + 9.
                                rowFour += 9;
                                if (index == rowFour || index >= columns * 5) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                            } else {
                                CollectionUtils.concat("", index, "Value=");
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    public static StringBuilder buildPatternI(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        if (index >= columns) {
                            if (index <= columns || index >= columns * 2) {
                                int rowTwo = columns * 2;
                                if (index > rowTwo && index != CollectionUtils.scaledOffset(columns, 5, 2, 6)) {
                                    rowTwo += 3;
                                    if (index != rowTwo && index < columns * 3) {
                                        break blank;
                                    }
                                }
                                int rowThree = columns * 3;
                                // Row 3 keeps three cells: the scaledOffset one, 3*columns + 4 and
                                // 3*columns + 9.
                                if (index > rowThree && index != CollectionUtils.scaledOffset(columns, 7, 2, 3) && index != rowThree + 4) {
                                    rowThree += 9;
                                    if (index != rowThree && index < columns * 4) {
                                        break blank;
                                    }
                                }
                                int rowFour = columns * 4;
                                // Row 4 keeps its scaledOffset cell and, after the move by 5,
                                // 4*columns + 5.
                                if (index <= rowFour || index == CollectionUtils.scaledOffset(columns, 9, 2, 4)) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                                rowFour += 5;
                                if (index == rowFour || index >= columns * 5) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                            } else {
                                CollectionUtils.concat("", index, "Value=");
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    public static StringBuilder buildPatternJ(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        if (index >= columns) {
                            // Row 1 keeps columns + 5, + 6, + 10 and + 11, and row 3 repeats those
                            // offsets. With columns = 20, row 1 keeps 25, 26, 30 and 31.
                            if (index > columns && index != columns + 6 && index != columns + 5 && index != columns + 10 && index != columns + 11 && index < columns * 2) {
                                CollectionUtils.concat("", index, "Value=");
                            } else if (index <= columns * 2 || index == CollectionUtils.scaledOffset(columns, 5, 2, 1) || index >= columns * 3) {
                                int rowThree = columns * 3;
                                if (index > rowThree && index != rowThree + 6 && index != rowThree + 5 && index != rowThree + 10) {
                                    rowThree += 11;
                                    if (index != rowThree && index < columns * 4) {
                                        break blank;
                                    }
                                }
                                if (index <= columns * 4 || index >= columns * 5) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    public static StringBuilder buildPatternK(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        if (index >= columns) {
                            // Row 1 keeps the scaledOffset cell and columns + 5; row 3 keeps
                            // 3*columns + 8 and row 4 keeps 4*columns + 6.
                            if (index > columns && index != CollectionUtils.scaledOffset(columns, 3, 2, 4) && index != columns + 5 && index < columns * 2) {
                                CollectionUtils.concat("", index, "Value=");
                            } else if (index <= columns * 2 || index == CollectionUtils.scaledOffset(columns, 5, 2, 1) || index >= columns * 3) {
                                int rowThree = columns * 3;
                                if (index > rowThree) {
                                    rowThree += 8;
                                    if (index != rowThree && index < columns * 4) {
                                        break blank;
                                    }
                                }
                                int rowFour = columns * 4;
                                if (index <= rowFour) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                                rowFour += 6;
                                if (index == rowFour || index >= columns * 5) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }

    public static StringBuilder buildPatternL(TextToEmojiActivity textToEmojiActivity, int columns, int cellCount, String emoji) {
        StringBuilder alphabetView_temp = CollectionUtils.createBuilder(textToEmojiActivity);
        for (int index = 0; index < cellCount; index++) {
            if (index > 0) {
                String separator;
                if (index % columns == 0) {
                    separator = "\n";
                } else {
                    blank: {
                        if (index >= columns) {
                            // Row 1 is blank at columns + 1 and from 2*columns - 14 on, and row 2
                            // keeps only columns*5/2.
                            if (index > columns && (index == columns + 1 || index >= columns * 2 - 14) && index < columns * 2) {
                                CollectionUtils.concat("", index, "Value=");
                            } else if (index <= columns * 2 || index == columns * 5 / 2 || index >= columns * 3) {
                                int rowThree = columns * 3;
                                if (index > rowThree) {
                                    rowThree += 5;
                                    if (index != rowThree && index < columns * 4) {
                                        break blank;
                                    }
                                }
                                int rowFour = columns * 4;
                                // && binds first: row 4 is emoji from 4*columns + 2 up to below
                                // 5*columns - 14. With columns = 20, row 1 gets 22 to 25 and row 4
                                // gets 82 to 85.
                                if (index <= rowFour || index != ++rowFour && index < columns * 5 - 14 || index >= columns * 5) {
                                    alphabetView_temp.append(emoji);
                                    continue;
                                }
                            }
                        }
                    }
                    separator = " ";
                }
                alphabetView_temp.append(separator);
            }
        }
        return alphabetView_temp;
    }
}
