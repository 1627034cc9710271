package era.com.statusdownloader.textToEmoji;

import android.widget.TextView;

import b.b.c.j;
import common.util.helper.shared.CollectionUtils;

/**
 * The three builders are static and use the activity only to get the starting builder from
 * CollectionUtils.newBuilder; they never read textView.
 */
public class TextToEmojiActivity extends j {

    public TextView textView;

    // Lays the emoji out in rows of "columns" cells; cells outside the pattern stay blank.
    public static StringBuilder buildWidePattern(TextToEmojiActivity activity, int columns, int count, String emoji) {
        // Every emitted cell is a newline, one space, or the emoji. A null emoji throws at the
        // first contains call, and count <= 1 appends nothing.
        StringBuilder textToEmojiPatternServiceCons = CollectionUtils.newBuilder(activity);

        String string = " ";
        for (int i = 0; i < count; i++) {

            // Cell 0 is skipped because 0 % columns is 0, so it would open the output with an
            // empty line. Cells run row = i / columns, column = i % columns. Requires columns > 0,
            // since the modulo throws otherwise.
            if (i > 0) {

                // Narrow letters get the emoji twice to keep the columns aligned
                boolean flagDoubleEmoji = false;
                // The flag depends only on emoji, so it is the same for every cell. When set, each
                // drawn cell holds the emoji twice.
                if (emoji.contains("i") || emoji.contains("j") || emoji.contains("l") || emoji.contains("f") || emoji.contains("r")) {
                    flagDoubleEmoji = true;
                }

                // A one-character "w" lands in this first branch, because only the length-2
                // branches test for "w".
                if (emoji.length() == 1 && emoji.contains("m") == false) {

                    // This check must stay first: a row-start cell such as 2*columns also passes
                    // the later tests, because every blank range below needs i > 2*columns, so
                    // without it that cell would get the emoji instead of a line break.
                    if (i % columns == 0) {
                        string = "\n";
                    } else if ((i != 1 && i < columns - 11 && i >= 5) || i >= columns) {

                        // Row 1 shows the emoji only at columns+3 and at the scaledOffset cell;
                        // other cells there take the blank else branch.
                        if (i <= columns || i == CollectionUtils.scaledOffset(columns, 3, 2, 4) || i == (columns + 3) || i >= (columns * 2)) {

                            // This selects blank cells in rows 2-4, and falling to the else draws
                            // the emoji. Row 2 gets it at 2c+2, 5c/2-1 and 5c/2+3 with integer
                            // division; for columns = 20 that is 42, 49 and 53. Row 3 gets it at
                            // 3c+3 and the scaledOffset cell. Row 4 gets it at 4c+5..5c-12 plus
                            // the scaledOffset cell, so 85..88 for columns = 20. No range covers i
                            // >= 5*columns, so every later non-row-start cell is emoji.
                            if ((i > (columns * 2) && i != (columns * 5 / 2) + 3 && i != (columns * 2) + 2 && i != (columns * 5 / 2) - 1 && i < (columns * 3)) ||
                                    (i > (columns * 3) && i != CollectionUtils.scaledOffset(columns, 7, 2, 4) && i != (columns * 3) + 3 && i < (columns * 4)) ||
                                    (i > (columns * 4) && (i == (columns * 4) + 1 || i >= (columns * 5) - 11 || i < (columns * 4) + 5) && i != CollectionUtils.scaledOffset(columns, 9, 2, 3) && i < (columns * 5))) {
                                string = " ";
                            } else {
                                if (flagDoubleEmoji) {
                                    textToEmojiPatternServiceCons.append(emoji);
                                }
                                textToEmojiPatternServiceCons.append(emoji);
                                continue;
                            }

                        } else {
                            CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                            string = " ";
                        }
                    } else {
                        string = " ";
                    }

                } else if (emoji.length() == 2 && emoji.contains("m") == false && emoji.contains("w") == false) {

                    if (i % columns == 0) {
                        string = "\n";
                    } else if ((i != 1 && i < 8 && i >= 5) || i >= columns) {

                        if (i <= columns || i == (columns + 15) || i == (columns + 3) || i >= (columns * 2)) {

                            if ((i > (columns * 2) && i != CollectionUtils.scaledOffset(columns, 5, 2, 3) && i != (columns * 2) + 2 && i != (columns * 2) + 7 && i < (columns * 3)) ||
                                    (i > (columns * 3) && i != (columns * 3) + 15 && i != (columns * 3) + 3 && i < (columns * 4)) ||
                                    (i > (columns * 4) && (i == (columns * 4) + 1 || i >= (columns * 4) + 8 || i < (columns * 4) + 5) && i != CollectionUtils.scaledOffset(columns, 9, 2, 3) && i < (columns * 5))) {
                                string = " ";
                            } else {
                                if (flagDoubleEmoji) {
                                    textToEmojiPatternServiceCons.append(emoji);
                                }
                                textToEmojiPatternServiceCons.append(emoji);
                                continue;
                            }

                        } else {
                            CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                            string = " ";
                        }
                    } else {
                        string = " ";
                    }

                } else if (emoji.length() == 1 && emoji.contains("m") == true) {

                    if (i % columns == 0) {
                        string = "\n";
                    } else if ((i != 1 && i < 9 && i >= 6) || i >= columns) {

                        if (i <= columns || i == (columns + 15) || i == (columns + 3) || i >= (columns * 2)) {

                            if ((i > (columns * 2) && i != CollectionUtils.scaledOffset(columns, 5, 2, 3) && i != (columns * 2) + 2 && i != (columns * 2) + 7 && i < (columns * 3)) ||
                                    (i > (columns * 3) && i != (columns * 3) + 15 && i != (columns * 3) + 3 && i < (columns * 4)) ||
                                    (i > (columns * 4) && (i >= (columns * 4) + 9 || i < (columns * 4) + 6) && i != (columns * 4) + 15 && i < (columns * 5))) {
                                string = " ";
                            } else {
                                if (flagDoubleEmoji) {
                                    textToEmojiPatternServiceCons.append(emoji);
                                }
                                textToEmojiPatternServiceCons.append(emoji);
                                continue;
                            }

                        } else {
                            CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                            string = " ";
                        }
                    } else {
                        string = " ";
                    }

                } else if (emoji.length() == 2 && (emoji.contains("m") == true || emoji.contains("w") == true)) {

                    if (i % columns == 0) {
                        string = "\n";
                    } else if ((i != 1 && i < 9 && i >= 6) || i >= columns) {

                        if (i <= columns || i == (columns + 17) || i == (columns + 3) || i >= (columns * 2)) {

                            if ((i > (columns * 2) && i != CollectionUtils.scaledOffset(columns, 5, 2, 3) && i != (columns * 2) + 2 && i != (columns * 2) + 7 && i < (columns * 3)) ||
                                    (i > (columns * 3) && i != (columns * 3) + 17 && i != (columns * 3) + 3 && i < (columns * 4)) ||
                                    (i > (columns * 4) && (i >= (columns * 4) + 9 || i < (columns * 4) + 6) && i != (columns * 4) + 15 && i < (columns * 5))) {
                                string = " ";
                            } else {
                                if (flagDoubleEmoji) {
                                    textToEmojiPatternServiceCons.append(emoji);
                                }
                                textToEmojiPatternServiceCons.append(emoji);
                                continue;
                            }

                        } else {
                            CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                            string = " ";
                        }
                    } else {
                        string = " ";
                    }

                } else {
                    // Any emoji length other than 1 or 2 ends here for every cell, so nothing is
                    // appended and count has no effect.
                    continue;
                }

                // Only blank and row-start cells reach this; emoji cells continue past it, so an
                // emoji is never followed by a separator.
                textToEmojiPatternServiceCons.append(string);

            }
        }

        return textToEmojiPatternServiceCons;
    }

    // Lays the emoji out in rows of "columns" cells; cells outside the pattern stay blank.
    public static StringBuilder buildAlternatingPattern(TextToEmojiActivity activity, int columns, int count, String emoji) {
        // This uses the same cell scheme as buildWidePattern: cell 0 is skipped, the newline check
        // comes first, and columns must be positive.
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        String string = " ";
        for (int i = 0; i < count; i++) {

            if (i > 0) {

                // Narrow letters get the emoji twice to keep the columns aligned
                boolean flagDoubleEmoji = false;
                if (emoji.contains("i") || emoji.contains("j") || emoji.contains("l") || emoji.contains("f") || emoji.contains("r")) {
                    flagDoubleEmoji = true;
                }

                // Here a one-character "w" is sent to the third branch together with "m", unlike
                // in the other two builders.
                if (emoji.length() == 1 && emoji.contains("m") == false && emoji.contains("w") == false) {

                    if (i % columns == 0) {
                        string = "\n";
                    } else if ((i != 1 && i < columns - 12) || i >= columns) {

                        // Row 1 is blank except at columns+2 and 2*columns-8, which fall to the
                        // next test and get the emoji; for columns = 20 those are 22 and 32.
                        if (i > columns && i != (columns + 2) && i != (columns * 2) - 8 && i < (columns * 2)) {
                            CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                            string = " ";
                        } else if (i <= (columns * 2) || (i != (columns * 2) + 1 && i < (columns * 3) - 12) || i >= (columns * 3)) {

                            if ((i > (columns * 3) && i != (columns * 3) + 2 && i < (columns * 4)) ||
                                    (i > (columns * 4) && i != (columns * 4) + 2 && i < (columns * 5))) {
                                string = " ";
                            } else {
                                if (flagDoubleEmoji) {
                                    sb.append(emoji);
                                }
                                sb.append(emoji);
                                continue;
                            }

                        } else {
                            string = " ";
                        }
                    } else {
                        string = " ";
                    }

                } else if (emoji.length() == 2 && emoji.contains("m") == false && emoji.contains("w") == false) {

                    if (i % columns == 0) {
                        string = "\n";
                    } else if ((i != 1 && i < 5) || i >= columns) {

                        if (i > columns && i != (columns + 2) && i != (columns * 2) - 8 && i < (columns * 2)) {
                            CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                            string = " ";
                        } else if ((i > (columns * 2) && (i == (columns * 2) + 1 || i >= (columns * 2) + 5) && i < (columns * 3)) ||
                                (i > (columns * 3) && i != (columns * 3) + 2 && i < (columns * 4)) ||
                                (i > (columns * 4) && i != (columns * 4) + 2 && i < (columns * 5))) {
                            string = " ";
                        } else {
                            if (flagDoubleEmoji) {
                                sb.append(emoji);
                            }
                            sb.append(emoji);
                            continue;
                        }
                    } else {
                        string = " ";
                    }

                } else if (emoji.length() == 1 && (emoji.contains("m") == true || emoji.contains("w") == true)) {

                    if (i % columns == 0) {
                        string = "\n";
                    } else if ((i != 1 && i < 6) || i >= columns) {

                        if (i > columns && i != (columns + 2) && i != (columns * 2) - 8 && i < (columns * 2)) {
                            CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                            string = " ";
                        } else if ((i > (columns * 2) && (i == (columns * 2) + 1 || i >= (columns * 2) + 6) && i < (columns * 3)) ||
                                (i > (columns * 3) && i != (columns * 3) + 2 && i < (columns * 4)) ||
                                (i > (columns * 4) && i != (columns * 4) + 2 && i < (columns * 5))) {
                            string = " ";
                        } else {
                            if (flagDoubleEmoji) {
                                sb.append(emoji);
                            }
                            sb.append(emoji);
                            continue;
                        }
                    } else {
                        string = " ";
                    }

                } else if (emoji.length() == 2 && (emoji.contains("m") == true || emoji.contains("w") == true)) {

                    if (i % columns == 0) {
                        string = "\n";
                    } else if ((i != 1 && i < 5) || i >= columns) {

                        if (i > columns && i != (columns + 2) && i != (columns * 2) - 8 && i < (columns * 2)) {
                            CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                            string = " ";
                        } else if ((i > (columns * 2) && (i == (columns * 2) + 1 || i >= (columns * 2) + 5) && i < (columns * 3)) ||
                                (i > (columns * 3) && i != (columns * 3) + 2 && i < (columns * 4)) ||
                                (i > (columns * 4) && i != (columns * 4) + 2 && i < (columns * 5))) {
                            string = " ";
                        } else {
                            if (flagDoubleEmoji) {
                                sb.append(emoji);
                            }
                            sb.append(emoji);
                            continue;
                        }
                    } else {
                        string = " ";
                    }

                } else {
                    // Any emoji length other than 1 or 2 ends here for every cell.
                    continue;
                }

                sb.append(string);

            }
        }

        return sb;

    }

    // Lays the emoji out in rows of "columns" cells; cells outside the pattern stay blank.
    public static StringBuilder buildSpacedPattern(TextToEmojiActivity activity, int columns, int count, String emoji) {
        // This uses the same cell scheme as buildWidePattern; only the offsets of the drawn cells
        // differ.
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        String string = " ";
        for (int i = 0; i < count; i++) {

            if (i > 0) {

                // Narrow letters get the emoji twice to keep the columns aligned
                boolean flagDoubleEmoji = false;
                if (emoji.contains("i") || emoji.contains("j") || emoji.contains("l") || emoji.contains("f") || emoji.contains("r")) {
                    flagDoubleEmoji = true;
                }

               if (emoji.length() == 1 && emoji.contains("m") == false) {

                   if (i % columns == 0) {
                       string = "\n";
                   } else if ((i < columns - 11 && i >= 5) || i >= columns) {

                       if (i <= columns || i == CollectionUtils.scaledOffset(columns, 3, 2, 4) || i == (columns + 3) || i >= (columns * 2)) {

                           if ((i > (columns * 2) && i != CollectionUtils.scaledOffset(columns, 5, 2, 5) && i != (columns * 2) + 2 && i < (columns * 3)) ||
                                   (i > (columns * 3) && i != CollectionUtils.scaledOffset(columns, 7, 2, 4) && i != (columns * 3) + 3 && i < (columns * 4)) ||
                                   (i > (columns * 4) && (i == (columns * 4) + 1 || i >= (columns * 5) - 11 || i < (columns * 4) + 5) && i < (columns * 5))) {
                               string = " ";
                           } else {
                               if (flagDoubleEmoji) {
                                   sb.append(emoji);
                               }
                               sb.append(emoji);
                               continue;
                           }

                       } else {
                           CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                           string = " ";
                       }
                   } else {
                       string = " ";
                   }

               } else if (emoji.length() == 2 && emoji.contains("m") == false && emoji.contains("w") == false) {

                   if (i % columns == 0) {
                       string = "\n";
                   } else if ((i < 8 && i >= 5) || i >= columns) {

                       if (i <= columns || i == CollectionUtils.scaledOffset(columns, 3, 2, 4) || i == (columns + 3) || i >= (columns * 2)) {

                           if ((i > (columns * 2) && i != CollectionUtils.scaledOffset(columns, 5, 2, 5) && i != (columns * 2) + 2 && i < (columns * 3)) ||
                                   (i > (columns * 3) && i != CollectionUtils.scaledOffset(columns, 7, 2, 4) && i != (columns * 3) + 3 && i < (columns * 4)) ||
                                   (i > (columns * 4) && (i == (columns * 4) + 1 || i >= (columns * 4) + 8 || i < (columns * 4) + 5) && i < (columns * 5))) {
                               string = " ";
                           } else {
                               if (flagDoubleEmoji) {
                                   sb.append(emoji);
                               }
                               sb.append(emoji);
                               continue;
                           }

                       } else {
                           CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                           string = " ";
                       }
                   } else {
                       string = " ";
                   }

               } else if (emoji.length() == 1 && emoji.contains("m") == true) {

                   if (i % columns == 0) {
                       string = "\n";
                   } else if ((i < 8 && i >= 4) || i >= columns) {

                       if (i <= columns || i == CollectionUtils.scaledOffset(columns, 3, 2, 4) || i == (columns + 3) || i >= (columns * 2)) {

                           if ((i > (columns * 2) && i != CollectionUtils.scaledOffset(columns, 5, 2, 5) && i != (columns * 2) + 2 && i < (columns * 3)) ||
                                   (i > (columns * 3) && i != CollectionUtils.scaledOffset(columns, 7, 2, 4) && i != (columns * 3) + 3 && i < (columns * 4)) ||
                                   (i > (columns * 4) && (i == (columns * 4) + 1 || i >= (columns * 4) + 8 || i < (columns * 4) + 4) && i < (columns * 5))) {
                               string = " ";
                           } else {
                               if (flagDoubleEmoji) {
                                   sb.append(emoji);
                               }
                               sb.append(emoji);
                               continue;
                           }

                       } else {
                           CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                           string = " ";
                       }
                   } else {
                       string = " ";
                   }

               } else if (emoji.length() == 2 && (emoji.contains("m") == true || emoji.contains("w") == true)) {

                   if (i % columns == 0) {
                       string = "\n";
                   } else if ((i < 7 && i >= 4) || i >= columns) {

                       if (i <= columns || i == CollectionUtils.scaledOffset(columns, 3, 2, 4) || i == (columns + 3) || i >= (columns * 2)) {

                           if ((i > (columns * 2) && i != CollectionUtils.scaledOffset(columns, 5, 2, 5) && i != (columns * 2) + 2 && i < (columns * 3)) ||
                                   (i > (columns * 3) && i != CollectionUtils.scaledOffset(columns, 7, 2, 4) && i != (columns * 3) + 3 && i < (columns * 4)) ||
                                   (i > (columns * 4) && (i == (columns * 4) + 1 || i >= (columns * 4) + 7 || i < (columns * 4) + 4) && i < (columns * 5))) {
                               string = " ";
                           } else {
                               if (flagDoubleEmoji) {
                                   sb.append(emoji);
                               }
                               sb.append(emoji);
                               continue;
                           }

                       } else {
                           CollectionUtils.formatValue(new StringBuilder(), "", i, "Value=");
                           string = " ";
                       }
                   } else {
                       string = " ";
                   }

               } else {
                   // Any emoji length other than 1 or 2 ends here for every cell.
                   continue;
               }

                sb.append(string);

            }
        }

        return sb;

    }

}
