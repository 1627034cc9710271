package era.com.statusdownloader.textToEmoji;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.app.text.util.CollectionUtils;

import com.google.android.gms.ads.AdView;

/**
 * Screen whose static buildGrid methods lay s out over five rows of split columns and return the
 * result as a StringBuilder from CollectionUtils.newBuilder. The pattern of spaces and s cells is
 * fixed per method.
 */
public class TextToEmojiActivity extends AppCompatActivity {
    public Context context;
    public TextView textView;
    public AdView adView;


//--------------------Grid Part-------------

    public static StringBuilder buildGridA(TextToEmojiActivity activity, int split, int length, String s) {
        // Cells are numbered i = row * split + column. With split 10, i 23 is row 2, column 3.
        // Column 0 of each row only emits the newline, and i 0 emits nothing, so every row holds
        // split - 1 cells, each a space or s.
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                // split must not be zero. Zero makes this modulo throw ArithmeticException as soon
                // as i reaches 1.
                if (i % split == 0)
                    sb.append("\n");
                else {
                    // In row 0 only the cells named here reach the inner tests. They fail every
                    // row test and fall through to s. All other row 0 cells stay blank.
                    if (i == CollectionUtils.offsetOf(split, 1, 2, 8) || i == 2 || i >= split) {
                        int blacks = CollectionUtils.offsetOf(split, 3, 2, 4);
                        // Each row test blanks its whole row except the listed exceptions. An
                        // excepted cell drops through to the final else and gets s.
                        if (i > split && i != blacks && i != split + 5 &&
                                i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else {
                            if (i > split * 2 && i != CollectionUtils.offsetOf(split, 5, 2, 1) &&
                                    i < split * 3) {
                                sb.append(" ");

                            } else if (i > split * 3 && i != CollectionUtils.offsetOf(split, 7, 2, 5)
                                    && i != split * 3 + 4 && i < split * 4) {
                                sb.append(" ");
                            } else if (i > split * 4 && i != CollectionUtils.offsetOf(split, 9, 2, 8)
                                    && i != split * 4 + 2 && i < split * 5) {
                                sb.append(" ");
                            } else {

                                // Cells from row 5 on (i >= split * 5) match no row test and all
                                // get s. A length beyond split * 5 therefore adds solid rows, and
                                // this holds in every builder.
                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Same layout as buildGridA except rows 3 and 4, each of which keeps only a single s at its
     * offsetOf position.
     */
    public static StringBuilder buildGridB(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                if (i % split == 0)
                    sb.append("\n");
                else {
                    if (i == CollectionUtils.offsetOf(split, 1, 2, 8) || i == 2 || i >= split) {
                        int blacks = CollectionUtils.offsetOf(split, 3, 2, 4);
                        if (i > split && i != blacks && i != split + 5 &&
                                i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else {
                            if (i > split * 2 && i != CollectionUtils.offsetOf(split, 5, 2, 1) &&
                                    i < split * 3) {
                                sb.append(" ");

                            } else if (i > split * 3 && i != CollectionUtils.offsetOf(split, 7, 2, 1)
                                    && i < split * 4) {
                                sb.append(" ");
                            } else if (i > split * 4 && i != CollectionUtils.offsetOf(split, 9, 2, 1)
                                    && i < split * 5) {
                                sb.append(" ");
                            } else {

                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }

    public static StringBuilder buildGridC(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                // the letters i, j, l, f and r are written twice per cell
                boolean m = s.contains("i")|| s.contains("j")|| s.contains("l")||
                        s.contains("f") || s.contains("r");
                // Only four shapes of s produce output: one character other than m, the single
                // letter m, two characters without m or w, and two characters with m or w. Any
                // other length, including an empty s, matches no branch, so not even the newlines
                // are appended and the builder comes back as newBuilder returned it. A null s
                // throws NullPointerException at the first contains call.
                if (s.length() == 1 && !s.contains("m")) {
                    if (i % split == 0)
                        sb.append("\n");
                    else {
                        // The top bar gets fewer cells as s gets longer or holds m or w. It spans
                        // columns 2 to 8 here (seven cells), 2 to 5 for two characters, 2 to 6 for
                        // "m", and 2 to 4 for two characters with m or w.
                        if ((i != 1 && i < 9) || i >= split) {
                            int blacks = CollectionUtils.offsetOf(split, 3, 2, 4);
                            if (i > split && i != blacks &&
                                    i < 2 * split) {
                                CollectionUtils.appendParts(new StringBuilder(), "", i, "Value=");
                                sb.append(" ");
                            } else {
                                // split * 5 / 2 uses integer division. With split 11 it gives 27,
                                // which is row 2, column 5, the same column as split * 3 + 5 in
                                // row 3.
                                if (i > split * 2 && i != split * 5 / 2 &&
                                        i < split * 3) {
                                    sb.append(" ");

                                } else if (i > split * 3 && i != split * 3 + 5
                                        && i < split * 4) {
                                    sb.append(" ");
                                } else if (i > split * 4 && (i == split * 4 + 1 || i >= split * 4 + 9)
                                        && i < split * 5) {
                                    // Row 4 blanks column 1 and every column from 9 on, so the
                                    // bottom bar covers the same columns 2 to 8 as row 0. The
                                    // other branches do the same with their own limits.
                                    sb.append(" ");
                                } else {
                                    // The flag m means s holds one of i, j, l, f or r; it does not
                                    // mean the letter m. Such cells get s twice, so "i" prints as
                                    // "ii" and "li" as "lili".
                                    if (m == true) {
                                        sb.append(s).append(s);
                                    } else {
                                        sb.append(s);
                                    }


                                }

                            }
                        } else {
                            sb.append(" ");
                        }
                    }

                } else if (s.length() == 2 && !s.contains("m") && !s.contains("w")) {
                    if (i % split == 0)
                        sb.append("\n");
                    else {
                        if ((i != 1 && i < 6) || i >= split) {
                            int blacks = CollectionUtils.offsetOf(split, 3, 2, 4);
                            if (i > split && i != blacks &&
                                    i < 2 * split) {
                                CollectionUtils.appendParts(new StringBuilder(), "", i, "Value=");
                                sb.append(" ");
                            } else {
                                if (i > split * 2 && i != split * 5 / 2 &&
                                        i < split * 3) {
                                    sb.append(" ");

                                } else if (i > split * 3 && i != split * 3 + 5
                                        && i < split * 4) {
                                    sb.append(" ");
                                } else if (i > split * 4 && (i == split * 4 + 1 || i >= split * 4 + 6)
                                        && i < split * 5) {
                                    sb.append(" ");
                                } else {
                                    if (m == true) {
                                        sb.append(s).append(s);
                                    } else {
                                        sb.append(s);
                                    }
                                }

                            }
                        } else {
                            sb.append(" ");
                        }
                    }
                } else if ( s.length() == 1 && s.contains("m")) {
                    if (i % split == 0)
                        sb.append("\n");
                    else {
                        if ((i != 1 && i < 7) || i >= split) {
                            int blacks = CollectionUtils.offsetOf(split, 3, 2, 4);
                            if (i > split && i != blacks &&
                                    i < 2 * split) {
                                CollectionUtils.appendParts(new StringBuilder(), "", i, "Value=");
                                sb.append(" ");
                            } else {
                                if (i > split * 2 && i != split * 5 / 2 &&
                                        i < split * 3) {
                                    sb.append(" ");

                                } else if (i > split * 3 && i != split * 3 + 5
                                        && i < split * 4) {
                                    sb.append(" ");
                                } else if (i > split * 4 && (i == split * 4 + 1 || i >= split * 4 + 7)
                                        && i < split * 5) {
                                    sb.append(" ");
                                } else {
                                    if (m == true) {
                                        sb.append(s).append(s);
                                    } else {
                                        sb.append(s);
                                    }


                                }

                            }
                        } else {
                            sb.append(" ");
                        }
                    }



                } else if ( s.length() == 2 && (s.contains("m") || s.contains("w"))) {
                    if (i % split == 0)
                        sb.append("\n");
                    else {
                        if ((i != 1 && i < 5) || i >= split) {
                            int blacks = CollectionUtils.offsetOf(split, 3, 2, 4);
                            if (i > split && i != blacks &&
                                    i < 2 * split) {
                                CollectionUtils.appendParts(new StringBuilder(), "", i, "Value=");
                                sb.append(" ");
                            } else {
                                if (i > split * 2 && i != split * 5 / 2 &&
                                        i < split * 3) {
                                    sb.append(" ");

                                } else if (i > split * 3 && i != split * 3 + 5
                                        && i < split * 4) {
                                    sb.append(" ");
                                } else if (i > split * 4 && (i == split * 4 + 1 || i >= split * 4 + 5)
                                        && i < split * 5) {
                                    sb.append(" ");
                                } else {
                                    if (m == true) {
                                        sb.append(s).append(s);
                                    } else {
                                        sb.append(s);
                                    }


                                }

                            }
                        } else {
                            sb.append(" ");
                        }
                    }

                }

            }
        }
        return sb;
    }

    /**
     * Row 0 fills columns 8 to split - 11, so it stays blank unless split is at least 19. Row 2
     * fills columns 7 up to just before split * 5 / 2, which is columns 7 to 9 for split 20. Row 4
     * fills columns 6 to split - 13, which is 6 and 7 for split 20.
     */
    public static StringBuilder buildGridD(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                if (i % split == 0)
                    sb.append("\n");
                else {
                    if ((i > 7 && i < split - 10) || i >= split) {
                        int blacks = CollectionUtils.offsetOf(split, 3, 2, 3);
                        if (i > split && i != blacks && i != split + 5 &&
                                i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else {
                            if (i > split * 2 && (i <= split * 2 + 6 || i >= split * 5 / 2) && i < split * 3) {
                                sb.append(" ");

                            } else if (i > split * 3 && i != CollectionUtils.offsetOf(split, 7, 2, 5)
                                    && i < split * 4) {
                                sb.append(" ");
                            } else if (i > split * 4 && (i <= split * 4 + 5 || i >= split * 5 - 12)
                                    && i < split * 5) {
                                sb.append(" ");
                            } else {

                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Column 2 holds s in every row. Row 2 also fills columns 2 to split - 13, and rows 3 and 4
     * each add one offsetOf cell.
     */
    public static StringBuilder buildGridE(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                if (i % split == 0)
                    sb.append("\n");
                else {
                    if (i == 2 || i >= split) {
                        int blacks = split + 2;
                        if (i > split && i != blacks &&
                                i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else {
                            if (i > split * 2 && (i == split * 2 + 1 || i >= split * 3 - 12) && i < split * 3) {
                                sb.append(" ");

                            } else if (i > split * 3 && i != CollectionUtils.offsetOf(split, 7, 2, 4)
                                    && i != split * 3 + 2 && i < split * 4) {
                                sb.append(" ");
                            } else if (i > split * 4 && i != CollectionUtils.offsetOf(split, 9, 2, 4)
                                    && i != split * 4 + 2 && i < split * 5) {
                                sb.append(" ");
                            } else {

                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Row 0 has a single s at column split / 2 - 1, which is column 4 for split 10. Row 1 is
     * always blank. Rows 2 to 4 each hold one s at their offsetOf position.
     */
    public static StringBuilder buildGridF(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                if (i % split == 0)
                    sb.append("\n");
                else {
                    if (i == split / 2 - 1 || i >= split) {
                        if (i > split && i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else {
                            if (i > split * 2 && i != CollectionUtils.offsetOf(split, 5, 2, -1) && i < split * 3) {
                                sb.append(" ");

                            } else if (i > split * 3 && i != CollectionUtils.offsetOf(split, 7, 2, -1)
                                    && i < split * 4) {
                                sb.append(" ");
                            } else if (i > split * 4 && i != CollectionUtils.offsetOf(split, 9, 2, -1)
                                    && i < split * 5) {
                                sb.append(" ");
                            } else {

                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Rows 0 to 2 match buildGridF. Row 3 keeps column 1 and one offsetOf cell, and row 4 fills
     * columns 2 to split - 16.
     */
    public static StringBuilder buildGridG(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                if (i % split == 0)
                    sb.append("\n");
                else {
                    if (i == split / 2 - 1 || i >= split) {
                        if (i > split && i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else {
                            if (i > split * 2 && i != CollectionUtils.offsetOf(split, 5, 2, -1) && i < split * 3) {
                                sb.append(" ");

                            } else if (i > split * 3 && i != CollectionUtils.offsetOf(split, 7, 2, -3)
                                    && i != split * 3 + 1 && i < split * 4) {
                                sb.append(" ");
                            } else if (i > split * 4 && (i == split * 4 + 1 || i >= split * 5 - 15)
                                    && i < split * 5) {
                                sb.append(" ");
                            } else {

                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Column 2 holds s in every row. Row 1 adds an offsetOfAlt cell, row 2 fills columns 2 to
     * split - 17, and row 3 adds another offsetOfAlt cell.
     */
    public static StringBuilder buildGridH(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                if (i % split == 0)
                    sb.append("\n");
                else {
                    if (i == 2 || i >= split) {
                        int blacks = CollectionUtils.offsetOfAlt(split, 3, 2, 2);
                        if (i > split && i != blacks && i != split + 2 &&
                                i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else {
                            if (i > split * 2 && (i == split * 2 + 1 || i >= split * 3 - 16) && i < split * 3) {
                                sb.append(" ");

                            } else if (i > split * 3 && i != CollectionUtils.offsetOfAlt(split, 7, 2, 2)
                                    && i != split * 3 + 2 && i < split * 4) {
                                sb.append(" ");
                            } else if (i > split * 4 && i != split * 4 + 2 && i < split * 5) {
                                sb.append(" ");
                            } else {

                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Rows 0 to 3 each keep one offsetOf cell. Row 4 keeps split * 9 / 2, which is 45 for split 10
     * and 49 for split 11, column 5 in both cases.
     */
    public static StringBuilder buildGridI(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                if (i % split == 0)
                    sb.append("\n");
                else {
                    if (i == CollectionUtils.offsetOf(split, 1, 2, -1) || i >= split) {
                        int blacks = CollectionUtils.offsetOf(split, 3, 2, -1);
                        if (i > split && i != blacks &&
                                i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else {
                            if (i > split * 2 && i != CollectionUtils.offsetOf(split, 5, 2, -1) && i < split * 3) {
                                sb.append(" ");

                            } else if (i > split * 3 && i != CollectionUtils.offsetOf(split, 7, 2, -1)
                                    && i < split * 4) {
                                sb.append(" ");
                            } else if (i > split * 4 && i != split * 9 / 2
                                    && i < split * 5) {
                                sb.append(" ");
                            } else {
                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Row 0 is always blank, since only i >= split reaches the tests. Row 1 keeps column 1, split
     * * 3 / 2 - 4 and split * 3 / 2 + 1, which for split 20 are i 21, 26 and 31 (columns 1, 6 and
     * 11). Rows 2 to 4 keep column 4 plus one offsetOf cell, and row 2 also keeps column 9.
     */
    public static StringBuilder buildGridJ(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                if (i % split == 0)
                    sb.append("\n");
                else {
                    if (i >= split) {
                        if (i > split && i != split * 3 / 2 + 1 && i != split + 1 &&
                                i != split * 3 / 2 - 4 && i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else if (i > split * 2 && i != CollectionUtils.offsetOf(split, 5, 2, 4) &&
                                i != split * 2 + 4 && i != split * 2 + 9 && i < split * 3) {
                            sb.append(" ");
                        } else {
                            if (i > split * 3 && i != CollectionUtils.offsetOf(split, 7, 2, 6) && i != split * 3 + 4
                                    && i < split * 4) {
                                sb.append(" ");

                            } else if (i > split * 4 && i != CollectionUtils.offsetOf(split, 9, 2, 6)
                                    && i != split * 4 + 4 && i < split * 5) {
                                sb.append(" ");
                            } else {

                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Same as buildGridJ, except that row 2 has no cell at column 9 and rows 3 and 4 pass a
     * different last argument to offsetOf.
     */
    public static StringBuilder buildGridK(TextToEmojiActivity activity, int split, int length, String s) {
        StringBuilder sb = CollectionUtils.newBuilder(activity);
        for (int i = 0; i < length; i++) {


            if (i > 0) {
                if (i % split == 0)
                    sb.append("\n");
                else {
                    if (i >= split) {
                        if (i > split && i != split * 3 / 2 + 1 && i != split + 1 &&
                                i != split * 3 / 2 - 4 && i < 2 * split) {
                            CollectionUtils.joinParts("", i, "Value=");
                            sb.append(" ");
                        } else if (i > split * 2 && i != CollectionUtils.offsetOf(split, 5, 2, 4) &&
                                i != split * 2 + 4 && i < split * 3) {
                            sb.append(" ");
                        } else {
                            if (i > split * 3 && i != CollectionUtils.offsetOf(split, 7, 2, 5) && i != split * 3 + 4
                                    && i < split * 4) {
                                sb.append(" ");

                            } else if (i > split * 4 && i != CollectionUtils.offsetOf(split, 9, 2, 5)
                                    && i != split * 4 + 4 && i < split * 5) {
                                sb.append(" ");
                            } else {

                                sb.append(s);
                            }

                        }
                    } else {
                        sb.append(" ");
                    }
                }
            }
        }
        return sb;
    }


    /**
     * super is not called. finish() closes this screen, and ExitHelper.handleExit() runs after it.
     */
    @Override
    public void onBackPressed() {
        finish();
        ExitHelper.handleExit();
    }
}
