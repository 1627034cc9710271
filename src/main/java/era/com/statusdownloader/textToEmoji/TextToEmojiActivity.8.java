package era.com.statusdownloader.textToEmoji;

import android.widget.TextView;

import app.common.helpers.text.CollectionUtils;
import b.b.c.j;

/**
 * Builds emoji-art text in three layouts: each cell of a gridSize-wide grid gets a space, a
 * newline or the given text.
 */
public class TextToEmojiActivity extends j {

    public TextView textView;


    /**
     * Returns the builder from CollectionUtils.newBuilder with one entry per index 1..upto-1
     * appended. Only the first five rows (indices below gridSize * 5) hold spaces; every later
     * non-newline index gets text, so those rows come out fully filled. A gridSize of 0 with upto
     * above 1 throws ArithmeticException at the modulo.
     */
    public static StringBuilder buildGridText(TextToEmojiActivity mContext, int gridSize, int upto, String text) {
        StringBuilder sb = CollectionUtils.newBuilder(mContext);

        // Index 0 is skipped, so upto of 0 or 1 appends nothing and the output never starts with a
        // newline. The first row holds gridSize - 1 cells (1..gridSize-1); each later row starts
        // with its newline index and then has gridSize - 1 cells.
        for (int i = 0; i < upto; i++) {
            if (i > 0) {
                // Letters i, j, l, f and r are appended twice per cell
                boolean isCompact = false;
                // The doubling applies to the whole text, so a two-letter text holding one of
                // these letters is appended as four characters.
                if (text.contains("i") || text.contains("j") || text.contains("l") || text.contains("f") || text.contains("r")) {
                    isCompact = true;
                }
                // Only texts of length 1 or 2 reach a branch. Empty or longer text matches none,
                // so the loop appends nothing for any index. A single "w" lands here, since only
                // "m" is split out for length 1.
                if (text.length() == 1 && !text.contains("m")) {
                    // Every multiple of gridSize ends a row; this test comes first so a row's own
                    // space rules never see those indices.
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        // Within each of rows 0 to 4, a cell becomes a space unless it is one of
                        // the listed indices. The listed ones fall through every space test to the
                        // text branches below, which is how the shape is drawn. In row 0 the text
                        // goes at index 2 and at the CollectionUtils.scaledOffset position.
                        if (i != CollectionUtils.scaledOffset(gridSize, 1, 2, 4) && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != CollectionUtils.scaledOffset(gridSize, 3, 2, 4) && i != gridSize + 2 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != CollectionUtils.scaledOffset(gridSize, 5, 2, 4) && i != gridSize * 2 + 2 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != CollectionUtils.scaledOffset(gridSize, 7, 2, 3) && i != gridSize * 3 + 3 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && (i <= gridSize * 4 + 4 || i >= gridSize * 5 - 11) && i < gridSize * 5) {
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                } else if (text.length() == 2 && !text.contains("m") && !text.contains("w")) {
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        if (i != CollectionUtils.scaledOffset(gridSize, 1, 2, 4) && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != CollectionUtils.scaledOffset(gridSize, 3, 2, 4) && i != gridSize + 2 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != CollectionUtils.scaledOffset(gridSize, 5, 2, 4) && i != gridSize * 2 + 2 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != CollectionUtils.scaledOffset(gridSize, 7, 2, 3) && i != gridSize * 3 + 3 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && (i <= gridSize * 4 + 4 || i >= gridSize * 4 + 8) && i < gridSize * 5) {
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                } else if (text.length() == 1 && text.contains("m")) {
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        if (i != CollectionUtils.scaledOffset(gridSize, 1, 2, 4) && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != CollectionUtils.scaledOffset(gridSize, 3, 2, 4) && i != gridSize + 2 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != CollectionUtils.scaledOffset(gridSize, 5, 2, 4) && i != gridSize * 2 + 2 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != CollectionUtils.scaledOffset(gridSize, 7, 2, 3) && i != gridSize * 3 + 3 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && (i <= gridSize * 4 + 5 || i >= gridSize * 4 + 9) && i < gridSize * 5) {
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                } else if (text.length() == 2 && (text.contains("m") || text.contains("w"))) {
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        if (i != CollectionUtils.scaledOffset(gridSize, 1, 2, 4) && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != CollectionUtils.scaledOffset(gridSize, 3, 2, 4) && i != gridSize + 2 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != CollectionUtils.scaledOffset(gridSize, 5, 2, 4) && i != gridSize * 2 + 2 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != CollectionUtils.scaledOffset(gridSize, 7, 2, 3) && i != gridSize * 3 + 3 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && (i <= gridSize * 4 + 7 || i >= gridSize * 4 + 10) && i < gridSize * 5) {
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                }
            }
        }


        return sb;
    }

    /**
     * Same cell rules as buildGridText but with different listed positions. Rows 1 to 3 move their
     * second text index right by one cell per row (gridSize+3, 2g+4, 3g+6). Row 4 has a single
     * text cell.
     */
    public static StringBuilder buildGridTextWide(TextToEmojiActivity mContext, int gridSize, int upto, String text) {
        StringBuilder sb = CollectionUtils.newBuilder(mContext);

        for (int i = 0; i < upto; i++) {
            if (i > 0) {
                // Letters i, j, l, f and r are appended twice per cell
                boolean isCompact = false;
                if (text.contains("i") || text.contains("j") || text.contains("l") || text.contains("f") || text.contains("r")) {
                    isCompact = true;
                }
                if (text.length() == 1 && !text.contains("m")) {
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        if (i != CollectionUtils.scaledOffset(gridSize, 1, 2, 4) && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != CollectionUtils.scaledOffset(gridSize, 3, 2, 3) && i != gridSize + 3 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != CollectionUtils.scaledOffset(gridSize, 5, 2, 2) && i != gridSize * 2 + 4 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != gridSize * 7 / 2 && i != gridSize * 3 + 6 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && i != gridSize * 4 + 9 && i < gridSize * 5) {
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                } else if (text.length() == 2 && !text.contains("m") && !text.contains("w")) {
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        if (i != CollectionUtils.scaledOffset(gridSize, 1, 2, 4) && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != CollectionUtils.scaledOffset(gridSize, 3, 2, 3) && i != gridSize + 3 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != CollectionUtils.scaledOffset(gridSize, 5, 2, 2) && i != gridSize * 2 + 4 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != gridSize * 7 / 2 && i != gridSize * 3 + 6 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && i != gridSize * 4 + 10 && i < gridSize * 5) {
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                } else if (text.length() == 1 && text.contains("m")) {
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        if (i != CollectionUtils.scaledOffset(gridSize, 1, 2, 4) && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != CollectionUtils.scaledOffset(gridSize, 3, 2, 3) && i != gridSize + 3 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != CollectionUtils.scaledOffset(gridSize, 5, 2, 2) && i != gridSize * 2 + 4 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != gridSize * 7 / 2 && i != gridSize * 3 + 6 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && i != gridSize * 4 + 10 && i < gridSize * 5) {
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                } else if (text.length() == 2 && (text.contains("m") || text.contains("w"))) {
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        if (i != CollectionUtils.scaledOffset(gridSize, 1, 2, 4) && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != CollectionUtils.scaledOffset(gridSize, 3, 2, 3) && i != gridSize + 3 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != CollectionUtils.scaledOffset(gridSize, 5, 2, 2) && i != gridSize * 2 + 4 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != gridSize * 7 / 2 && i != gridSize * 3 + 6 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && i != gridSize * 4 + 11 && i < gridSize * 5) {
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                }
            }
        }


        return sb;
    }

    /**
     * Same cell rules again. Rows 3 and 4 list two or three text indices, so more cells per row
     * carry text than in the other two layouts.
     */
    public static StringBuilder buildGridTextCompact(TextToEmojiActivity mContext, int gridSize, int upto, String text) {
        StringBuilder sb = CollectionUtils.newBuilder(mContext);

        for (int i = 0; i < upto; i++) {
            if (i > 0) {
                // Letters i, j, l, f and r are appended twice per cell
                boolean isCompact = false;
                if (text.contains("i") || text.contains("j") || text.contains("l") || text.contains("f") || text.contains("r")) {
                    isCompact = true;
                }
                if (text.length() == 1 && !text.contains("m")) {
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        if (i != CollectionUtils.scaledOffset(gridSize, 1, 2, 8) && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != CollectionUtils.scaledOffset(gridSize, 3, 2, 7) && i != gridSize + 2 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != CollectionUtils.scaledOffset(gridSize, 5, 2, 6) && i != gridSize * 2 + 3 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != CollectionUtils.scaledOffset(gridSize, 7, 2, 3) && i != gridSize * 3 + 4 && i != gridSize * 3 + 9 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && i != CollectionUtils.scaledOffset(gridSize, 9, 2, 4) && i != gridSize * 4 + 5 && i < gridSize * 5) {
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                } else if (text.length() == 2 && !text.contains("m") && !text.contains("w")) {
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        // In this and the following branches the positions are fixed offsets, not
                        // scaled by gridSize. Column 19 can only be reached when gridSize is at
                        // least 20; below that, i < gridSize already excludes it and the row keeps
                        // just its other text cell.
                        if (i != 19 && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != gridSize + 19 && i != gridSize + 2 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != gridSize * 2 + 18 && i != gridSize * 2 + 3 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != gridSize * 3 + 13 && i != gridSize * 3 + 4 && i != gridSize * 3 + 9 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && i != gridSize * 4 + 16 && i != gridSize * 4 + 5 && i < gridSize * 5) {
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                } else if (text.length() == 1 && text.contains("m")) {
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        if (i != 19 && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != gridSize + 19 && i != gridSize + 2 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != gridSize * 2 + 18 && i != gridSize * 2 + 3 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != gridSize * 3 + 14 && i != gridSize * 3 + 4 && i != gridSize * 3 + 9 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && i != gridSize * 4 + 16 && i != gridSize * 4 + 5 && i < gridSize * 5) {
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                } else if (text.length() == 2 && (text.contains("m") || text.contains("w"))) {
                    if (i % gridSize == 0) {
                        sb.append("\n");
                    } else {
                        if (i != 19 && i != 2 && i < gridSize) {
                            sb.append(" ");
                        } else if (i > gridSize && i != gridSize + 19 && i != gridSize + 2 && i < gridSize * 2) {
                            StringBuilder valueLog = new StringBuilder();
                            CollectionUtils.appendValue(valueLog, "", i, "Value=");
                            sb.append(" ");
                        } else if (i > gridSize * 2 && i != gridSize * 2 + 19 && i != gridSize * 2 + 3 && i < gridSize * 3) {
                            sb.append(" ");
                        } else if (i > gridSize * 3 && i != gridSize * 3 + 14 && i != gridSize * 3 + 4 && i != gridSize * 3 + 9 && i < gridSize * 4) {
                            sb.append(" ");
                        } else if (i > gridSize * 4 && i != gridSize * 4 + 19 && i != gridSize * 4 + 5 && i < gridSize * 5) {
                            sb.append(" ");
                        } else if (isCompact) {
                            sb.append(text);
                            sb.append(text);
                        } else {
                            sb.append(text);
                        }
                    }
                }
            }
        }


        return sb;
    }

}
