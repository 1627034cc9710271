package era.com.statusdownloader.textToEmoji;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.helpers.text.util.CollectionUtils;

/**
 * Static builders that lay an emoji string out on a grid screenWidth cells wide. The activity
 * argument is only handed to newBuilder.
 */
public class TextToEmojiActivity extends AppCompatActivity {

    public TextView textView;

    // Fills newStr cells with EmojiString, breaking the line every screenWidth cells and leaving blanks for the pattern's gaps.
    public static StringBuilder wrapTextPatternA(TextToEmojiActivity textToEmojiActivity, int screenWidth, int newStr, String EmojiString) {
        // Only read in row 4's bound, where sL-7 with sL at 5 gives the same 12-cell margin as row
        // 0.
        int sL = 5;
        // Every cell is appended after whatever the returned builder already holds.
        StringBuilder str = CollectionUtils.newBuilder(textToEmojiActivity);

        // Cell 0 is skipped because b stays 0. A newStr of 1 or less returns the builder exactly
        // as newBuilder gave it, and at most newStr-1 cells are written.
        for (int j = 0; j <newStr ; j++) {
            int b=0;
            if(j>b) {
                // String.length counts UTF-16 units, so an emoji longer than two units matches
                // none of the four branches and the call appends nothing at all.
                if ((EmojiString.length() == 1) && !EmojiString.contains("m") && !EmojiString.contains("w")) {
                    // The row break is tested before every other rule, so each multiple of
                    // screenWidth always gets a newline. A screenWidth of 0 throws
                    // ArithmeticException here once newStr exceeds 1.
                    if (j % (screenWidth) == 0)
                        str.append("\n");
                    else if ((j == 1 || (j >= screenWidth - 12))&& (j < screenWidth)) {
                        str.append(" ");
                    } else if ((j > screenWidth - 1) && (j != (CollectionUtils.scaledOffset(screenWidth, 3, 2, 4)) && j != screenWidth + 2) && (j < screenWidth * 2)) {
                        str.append(" ");

                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if ((j > (screenWidth * 2)) && (j != (CollectionUtils.scaledOffset(screenWidth, 5, 2, 5))) && (j != ((screenWidth * 2) + 2)) &&
                            (j < (screenWidth * 3))) {
                        str.append(" ");
                    } else if ((j > (screenWidth * 3)) && (j != (CollectionUtils.scaledOffset(screenWidth, 7, 2, 4))) && (j != ((screenWidth * 3) + 2)) &&
                            (j < (screenWidth * 4))) {
                        str.append(" ");
                    } else if ((j <= (screenWidth * 4)) || ((j != ((screenWidth * 4) + 1)) &&
                            (j < ((screenWidth * 5) - sL-7))) || (j >= (screenWidth * 5))) {
                        str.append(EmojiString);
                    } else {
                        str.append(" ");
                    }
                } else if ((EmojiString.length() == 2) && !EmojiString.contains("m") && !EmojiString.contains("w")) {
                    if (j % (screenWidth) == 0)
                        str.append("\n");
                    else if ((j == 1 || j >= 6) && j < (screenWidth)) {
                        str.append(" ");
                    } else if ((j > screenWidth - 1) && (j != (CollectionUtils.scaledOffset(screenWidth, 3, 2, 5))) && (j != (screenWidth + 2)) &&  (j < screenWidth * 2)) {
                        str.append(" ");

                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if ((j > (screenWidth * 2)) && (j != (CollectionUtils.scaledOffset(screenWidth, 5, 2, 6))) && (j != ((screenWidth * 2) + 2)) && (j < (screenWidth * 3))) {
                        str.append(" ");
                    } else if ((j > (screenWidth * 3)) && (j != (CollectionUtils.scaledOffset(screenWidth, 7, 2, 5)) )&& (j != ((screenWidth * 3) + 2)) && (j < (screenWidth * 4))) {
                        str.append(" ");
                    } else if ((j <= (screenWidth * 4)) || ((j != ((screenWidth * 4) + 1)) && (j < ((screenWidth * 4) + 6))) || (j >= (screenWidth * 5))) {
                        str.append(EmojiString);
                    } else {
                        str.append(" ");
                    }
                } else if ((EmojiString.length() == 1) && (EmojiString.contains("m") || EmojiString.contains("w"))) {
                    if (j % (screenWidth) == 0)
                        str.append("\n");
                    else if ((j == 1 || j >= 6) && (j < screenWidth) ) {
                        str.append(" ");
                    } else if ((j > screenWidth - 1) && (j !=(CollectionUtils.scaledOffset(screenWidth, 3, 2, 4))) && (j != (screenWidth + 2)) && (j < screenWidth * 2)) {
                        str.append(" ");

                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if ((j > (screenWidth * 2)) && (j != (CollectionUtils.scaledOffset(screenWidth, 5, 2, 5))) && (j != ((screenWidth * 2) + 2)) && (j < (screenWidth * 3))) {
                        str.append(" ");
                    } else if ((j > (screenWidth * 3)) && (j != (CollectionUtils.scaledOffset(screenWidth, 7, 2, 4))) && (j != ((screenWidth * 3) + 2)) && (j < (screenWidth * 4))) {
                        str.append(" ");
                    } else if ((j <= (screenWidth * 4)) || ((j != ((screenWidth * 4) + 1)) && (j < ((screenWidth * 4) + 6))) || (j >= (screenWidth * 5))) {
                        str.append(EmojiString);
                    } else {
                        str.append(" ");
                    }
                } else if ((EmojiString.length() == 2) && (EmojiString.contains("m") || EmojiString.contains("w"))) {
                    if (j % (screenWidth) == 0)
                        str.append("\n");
                    else if ((j == 1 || j >= 5) && (j < (screenWidth))) {
                        str.append(" ");
                    } else if ((j > screenWidth - 1) && (j != (CollectionUtils.scaledOffset(screenWidth, 3, 2, 5))) && (j != (screenWidth + 2)) && (j < screenWidth * 2)) {
                        str.append(" ");

                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if ((j > (screenWidth * 2)) && (j != (CollectionUtils.scaledOffset(screenWidth, 5, 2, 6))) && (j != ((screenWidth * 2) + 2)) && (j < (screenWidth * 3))) {
                        str.append(" ");
                    } else if ((j > (screenWidth * 3)) && (j != (CollectionUtils.scaledOffset(screenWidth, 7, 2, 5))) && (j != ((screenWidth * 3) + 2)) && (j < (screenWidth * 4))) {
                        str.append(" ");
                    } else if ((j <= (screenWidth * 4)) || ((j != ((screenWidth * 4) + 1)) && (j < ((screenWidth * 4) + 5))) || (j >= (screenWidth * 5))) {
                        str.append(EmojiString);
                    } else {
                        str.append(" ");
                    }
                }
            }
        }

        return str;
    }

    // Fills newStr cells with EmojiString, breaking the line every screenWidth cells and leaving blanks for the pattern's gaps.
    public static StringBuilder wrapTextPatternB(TextToEmojiActivity textToEmojiActivity, int screenWidth, int newStr, String EmojiString) {
        StringBuilder str = CollectionUtils.newBuilder(textToEmojiActivity);

        for (int j = 0; j < newStr; j++) {
            if(j>0) {
                // There is no m/w split here; any length-1 string takes this branch.
                if (EmojiString.length() == 1) {
                    if (j % (screenWidth) == 0) {
                        str.append("\n");
                    } else if ((j == 1 || (j >= screenWidth - 12)) && (j < screenWidth)) {
                        str.append(" ");
                    } else if (((j) > screenWidth - 1) && ((j != (screenWidth + 2)) && (j < screenWidth * 2))) {
                        str.append(" ");

                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if ((j > (screenWidth * 2)) && ((j == ((screenWidth * 2) + 1))
                            || (j >= ((screenWidth * 3) - 13))) && (j < (screenWidth * 3))) {
                        str.append(" ");
                    } else if ((j > (screenWidth * 3)) && (j != ((screenWidth * 3) + 2)) && (j < (screenWidth * 4))) {
                        str.append(" ");
                    } else if ((j > (screenWidth * 4-1)) && ((j == ((screenWidth * 4) + 1))
                            || (j >= ((screenWidth * 5)-12))) && (j < (screenWidth * 5))) {
                        str.append(" ");
                    } else {
                        str.append(EmojiString);
                    }
                }/* for 2 characters */
                else if (EmojiString.length() == 2) {
                    if (j % (screenWidth) == 0)
                        str.append("\n");

                    else if ((j == 1 || j >= 5) && j < (screenWidth)) {
                        str.append(" ");
                    } else if ((j > screenWidth - 1) && (j != (screenWidth + 2)) && (j < screenWidth * 2)) {
                        str.append(" ");

                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if ((j > (screenWidth * 2)) && ((j == (screenWidth * 2) + 1)
                            || j >= (screenWidth * 2) + 4) && (j < ((screenWidth * 3)))) {
                        str.append(" ");
                    } else if ((j > (screenWidth * 3)) && (j != ((screenWidth * 3) + 2))
                            && (j < (screenWidth * 4))) {
                        str.append(" ");
                    } else if (j <= (screenWidth * 4) || ((j != ((screenWidth * 4) + 1))
                            && (j < ((screenWidth * 4) + 5))) || j >= (screenWidth * 5)) {
                        str.append(EmojiString);
                    } else {
                        str.append(" ");
                    }
                }
            }
        }

        return str;
    }

    // Fills newStr cells with EmojiString, breaking the line every screenWidth cells and leaving blanks for the pattern's gaps.
    public static StringBuilder wrapTextPatternC(TextToEmojiActivity textToEmojiActivity, int screenWidth, int newStr, String EmojiString) {
        StringBuilder str = CollectionUtils.newBuilder(textToEmojiActivity);

        for (int j = 0; j < newStr; j++) {
            if(j>0) {
                if (EmojiString.length() == 1) {
                    if (j % (screenWidth) == 0) {
                        str.append("\n");
                    } else if ((j == 1 || j >= screenWidth - 12) && j < (screenWidth)) {
                        str.append(" ");
                    } else if ((j > screenWidth) && ((j != (screenWidth + 1))) && (j < screenWidth * 2)) {
                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if (j > (screenWidth * 2)) {
                        if (((j == (screenWidth * 2) + 1) || (j >= ((screenWidth * 3)-13))) && (j < (screenWidth * 3))) {
                            str.append(" ");
                        } else if ((j > (screenWidth * 3)) && (j != ((screenWidth * 3) + 2)) && (j < (screenWidth * 4))) {
                            str.append(" ");
                        } else if ((j <= (screenWidth * 4)) || (j == ((screenWidth * 4) + 2)) || (j >= (screenWidth * 5))) {
                            str.append(EmojiString);
                        } else
                            str.append(" ");
                    } else {
                        str.append(EmojiString);
                    }
                }/* for 2 characters */
                else if (EmojiString.length() == 2) {
                    if (j % (screenWidth) == 0)
                        str.append("\n");

                    else if ((j == 1 || j >= 5) && j < (screenWidth)) {
                        str.append(" ");
                    } else if (((j) > screenWidth) && ((j != (screenWidth + 3)) && (j < screenWidth * 2))) {
                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if (j > ((screenWidth * 2))) {
                        if (((j == ((screenWidth * 2) + 1)
                                || j >= (screenWidth * 2) + 4)) && (j < ((screenWidth * 3)))) {
                            str.append(" ");
                        } else if ((j > (screenWidth * 3)) && (j != ((screenWidth * 3) + 2)) && (j < (screenWidth * 4))) {
                            str.append(" ");
                        } else if ((j <= (screenWidth * 4)) || (j == ((screenWidth * 4) + 2)) || (j >= (screenWidth * 5))) {
                            str.append(EmojiString);
                        } else
                            str.append(" ");
                    } else {
                        str.append(EmojiString);
                    }
                }
            }
        }

        return str;
    }

    // Fills newStr cells with EmojiString, breaking the line every screenWidth cells and leaving blanks for the pattern's gaps.
    public static StringBuilder wrapTextPatternD(TextToEmojiActivity textToEmojiActivity, int screenWidth, int newStr, String EmojiString) {
        StringBuilder str = CollectionUtils.newBuilder(textToEmojiActivity);
        for (int j = 0; j < newStr; j++) {
            if(j>0) {
                if (EmojiString.length() == 1 && !EmojiString.contains("m") && !EmojiString.contains("w")) {
                    if (j % (screenWidth) == 0) {
                        str.append("\n");
                    } else if ((j == 1 || (j >= screenWidth - 12) || (j == 2)) && (j < (screenWidth))) {
                        str.append(" ");
                    } else if ((j > screenWidth - 1) && ((j != screenWidth + 2 && j < screenWidth * 2))) {
                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if ((j > screenWidth * 2) && (j != ((screenWidth*5)/2)+1) && (j != ((screenWidth*5)/2)) && (j != ((screenWidth * 2)+2)) && (j < (screenWidth * 3))) {
                        str.append(" ");
                    } else if ((j > (screenWidth * 3)) && ((j != (CollectionUtils.scaledOffset(screenWidth, 7, 2, 3)))
                            && (j != ((screenWidth * 3)+2)) && (j < (screenWidth * 4)))) {
                        str.append(" ");
                    } else if ((j <= (screenWidth * 4)) || ((j != ((screenWidth * 4) + 1)) && (j < ((screenWidth * 5)-12))
                            && (j != ((screenWidth * 4) + 2))) || j >= (screenWidth * 5)) {
                        str.append(EmojiString);
                    } else {
                        str.append(" ");
                    }
                } else if (EmojiString.length() == 2 && !EmojiString.contains("m") && !EmojiString.contains("w") ) {
                    if (j % (screenWidth) == 0)
                        str.append("\n");
                    else if ((j == 1 || j >= 6 || j == 2) && (j < (screenWidth))) {
                        str.append(" ");
                    } else if ((j > screenWidth - 1) && ((j != (screenWidth + 4)) && (j < screenWidth * 2))) {
                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if ((j > (screenWidth * 2)) && ((j != ((screenWidth * 2)+6) && (j != ((screenWidth * 2)+2)) && (j != ((screenWidth * 2)+7))) && (j < (screenWidth * 3)))) {
                        str.append(" ");
                    } else if ((j > (screenWidth * 3)) && (j != ((screenWidth * 3)+12)) && (j != ((screenWidth * 3)+2))
                            && (j < (screenWidth * 4))) {
                        str.append(" ");
                    } else if ((j <= (screenWidth * 4)) || ((j != ((screenWidth * 4) + 1)) && (j < ((screenWidth * 4)+6))
                            && (j != ((screenWidth * 4) + 2))) || j >= (screenWidth * 5)) {
                        str.append(EmojiString);
                    } else {
                        str.append(" ");
                    }
                } else if ((EmojiString.length() == 1) && (EmojiString.contains("m") || EmojiString.contains("w"))) {
                    if (j % (screenWidth) == 0)
                        str.append("\n");
                    else if ((j == 1 || j >= 6 || j == 2) && (j < (screenWidth)) ) {
                        str.append(" ");
                    } else if ((j > screenWidth - 1) && (j != screenWidth + 4 && j < screenWidth * 2)) {
                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    }  else if ((j > (screenWidth * 2)) && ((j != ((screenWidth * 2)+6) && (j != ((screenWidth * 2)+2)) && (j != ((screenWidth * 2)+7))) && (j < (screenWidth * 3)))) {
                        str.append(" ");
                    } else if ((j > (screenWidth * 3)) && (j != ((screenWidth * 3)+12)) && (j != ((screenWidth * 3)+2))
                            && (j < (screenWidth * 4))) {
                        str.append(" ");
                    } else if ((j <= (screenWidth * 4)) || ((j != ((screenWidth * 4) + 1)) && (j < ((screenWidth * 4)+6))
                            && (j != (screenWidth * 4) + 2)) || j >= (screenWidth * 5)) {
                        str.append(EmojiString);
                    } else {
                        str.append(" ");
                    }
                } else if ((EmojiString.length() == 2) && (EmojiString.contains("m") || EmojiString.contains("w"))) {
                    if (j % (screenWidth) == 0)
                        str.append("\n");
                    else if ((j == 1 || j >= 6 || j == 2) && (j < (screenWidth))) {
                        str.append(" ");
                    } else if ((j > screenWidth - 1) && ((j != (screenWidth + 4)) && (j < screenWidth * 2))) {
                        StringBuilder append = new StringBuilder();
                        CollectionUtils.appendValue(append, "", j, "Value=");
                    } else if ((j > (screenWidth * 2)) && ((j != ((screenWidth * 2)+6) && (j != ((screenWidth * 2)+2)) && (j != ((screenWidth * 2)+7))) && (j < (screenWidth * 3)))) {
                        str.append(" ");

                    } else if ((j > (screenWidth * 3)) && (j != ((screenWidth * 3)+12)) && (j != ((screenWidth * 3)+2))
                            && (j < (screenWidth * 4))) {
                        str.append(" ");
                    } else if ((j <= (screenWidth * 4)) || ((j != ((screenWidth * 4) + 1)) && (j < ((screenWidth * 4)+6))
                            && (j != (screenWidth * 4) + 2)) || j >= (screenWidth * 5)) {
                        str.append(EmojiString);
                    } else {
                        str.append(" ");
                    }
                }

            }
        }

        return str;
    }
}
