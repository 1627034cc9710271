/*
 * Draws the text typed in one field as five-row block letters whose drawn cells hold the text of a
 * second field, and shows them in the output view. onCreate binds the views, toolbar, banner ad
 * and click listeners. The show listener uppercases the input, builds one grid per letter and
 * joins the grids with blank lines. Each builder walks cells 1 to 99, breaks the line at every
 * multiple of 20 and writes the fill or a space, giving five rows of 19 cells. Many builders shift
 * cells by the fill's UTF-16 length or by an m or w in it, and some write narrow letters twice.
 */
package era.com.statusdownloader.textToEmoji

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

import era.com.statusdownloader.ExitHelper
import era.com.statusdownloader.R

import helper.common.text.util.CollectionUtils

import java.util.Locale
import java.util.regex.Pattern

/**
 * Turns the typed text into large block letters. Each letter becomes a five-row grid: the fill
 * text goes in the drawn cells and a single space goes in every other cell. The result is shown in
 * tvTextureSize.
 *
 * The activity instance is passed as `it` to each builder in the companion, which only hands it to
 * CollectionUtils.newBuilder.
 */
@Suppress("DEPRECATION")
class TextToEmojiKTActivity : AppCompatActivity() {

    lateinit var clearView: TextView
    lateinit var showButton: TextView
    lateinit var targetEditText: EditText
    lateinit var counterView: TextView
    lateinit var textView: TextView

	private var isMaxClick: Boolean = false;

    /**
     * Holds the text to draw. The show listener takes its loop bound from this field's length and
     * its characters from an uppercased copy, so an empty field stops the build with a toast
     * before any grid is made.
     */
    private var editText: EditText? = null
    /**
     * Its whole text, not one character of it, is written into every drawn cell. A two-character
     * fill therefore makes each drawn cell two characters wide, and many builders choose different
     * cell patterns for fills of length 1 and length 2.
     */
    private var editTextFrom: EditText? = null
    /**
     * Output view for the joined grids. onCreate also measures the width of "A" with its paint and
     * gives it ButtonClickListener with code 0, so the layout must provide the texture_view id or
     * the !! dereferences in onCreate throw.
     */
    var tvTextureSize: TextView? = null
    /**
     * Tapping it runs the anonymous listener registered at the end of onCreate, which rebuilds the
     * whole output from both fields on every tap.
     */
    private var buttonShow: TextView? = null
    /**
     * The copy, clear and share views get ButtonClickListener codes 1, 2 and 3 in onCreate; what
     * each code does is decided inside that class, which also receives this activity.
     */
    private var buttonCopy: TextView? = null
    private var buttonClear: TextView? = null
    private var buttonShare: TextView? = null
    /**
     * Looked up in onCreate right after MobileAds.initialize and given a single AdRequest there;
     * it is not touched anywhere else in this class.
     */
    private var adView: AdView? = null
    /**
     * Null until onCreate runs. It is assigned before the MobileAds.initialize call, which
     * dereferences it with !!.
     */
    var context: Context? = null
    /**
     * Call order matters here: setContentView must run before every findViewById, and each !!
     * below throws NullPointerException when the layout lacks the matching id, since the cast to
     * the nullable type then gives null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_to_emoji)

        // Get references to the TextViews
        tvTextureSize = findViewById<View>(R.id.texture_view) as TextView?
        editText = findViewById<View>(R.id.editText) as EditText?
        editTextFrom = findViewById<View>(R.id.text_from) as EditText?
        buttonShow = findViewById<View>(R.id.button_show) as TextView?
        buttonCopy = findViewById<View>(R.id.text_copy) as TextView?
        buttonClear = findViewById<View>(R.id.text_clear) as TextView?
        buttonShare = findViewById<View>(R.id.text_share) as TextView?

        val paint = tvTextureSize!!.paint
        // Pixel width of one "A" measured with the output view's paint, so it follows that view's
        // text size and typeface; toInt() drops the fractional part.
        val emojiWidth = paint.measureText("A", 0, 1).toInt()

        val screenWidth = resources.displayMetrics.widthPixels
        // Worked example: a 1080-pixel-wide screen and a 27-pixel "A" give textCount = 1080 / 27 =
        // 40. The division is on Int, so any remainder is dropped, and a measured width of 0 would
        // throw ArithmeticException. The value feeds only the debug log on the next line.
        val textCount = screenWidth / emojiWidth
        Log.d("textCount", "" + textCount)

        // Must stay ahead of the MobileAds.initialize call further down, where context!! would
        // otherwise throw.
        context = this

        // Toolbar 객체 생성하기
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        // 액션바를 탭 객체로 지정하기
        setSupportActionBar(toolbar)
        // setSupportActionBar on the line above installs the toolbar as the action bar, which is
        // what keeps supportActionBar non-null for this !! and for the ones that follow.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // getDrawable returns null for a missing resource, and the !! on the next line would then
        // throw. SRC_ATOP paints white only where the arrow's own pixels are, so its shape and
        // transparency stay while its colour becomes white.
        val upArrow = getDrawable(R.drawable.ic_baseline_arrow_back_24)
        upArrow!!.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)
        // Zero elevation keeps the action bar flat, drawing no shadow over the content below it.
        supportActionBar!!.elevation = 0f

        // All four taps go to ButtonClickListener; the first argument tells that class which view
        // was tapped, 0 for the output view and 1 to 3 for copy, clear and share, and the second
        // gives it this activity.
        tvTextureSize!!.setOnClickListener(ButtonClickListener(0, this))
        buttonCopy!!.setOnClickListener(ButtonClickListener(1, this))
        buttonClear!!.setOnClickListener(ButtonClickListener(2, this))
        buttonShare!!.setOnClickListener(ButtonClickListener(3, this))

        // EmptyCallback is passed as the initialisation-complete listener. The ad request below is
        // built and loaded straight away in onCreate rather than from that callback.
        MobileAds.initialize(context!!, EmptyCallback)
        adView = findViewById<View>(R.id.adView) as AdView?
        val adRequest = AdRequest.Builder().build()

        // The only loadAd call in this class; the banner gets this one request per onCreate.
        adView!!.loadAd(adRequest)

        // Each tap starts a new StringBuilder and assigns the finished text to the output view, so
        // repeated taps replace the previous output instead of adding to it.
        buttonShow!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {

                // Both the text to draw and the fill must be non-empty; otherwise only the "Check
                // input" toast is shown and the output view keeps whatever it showed before.
                if (editText!!.length() > 0 && editTextFrom!!.length() > 0) {
                    // Locale.ROOT keeps the case mapping the same whatever the device language is,
                    // so "i" becomes "I" on every device.
                    val textValue: String = editText!!.text.toString().uppercase(Locale.ROOT)
                    // Read once per tap and passed unchanged to every builder; spaces or line
                    // breaks inside it are copied into each drawn cell as well.
                    val fromText: String = editTextFrom!!.text.toString()

                    // Collects each letter's grid followed by a blank line; nothing reaches the
                    // screen until the single assignment after the loop.
                    val sb = StringBuilder()
                    // The bound comes from the field while the characters come from textValue;
                    // index i picks the i-th character of the uppercased copy.
                    for (i in 0 until editText!!.length()) {
                        val str1 = textValue[i].toString()
                        // Applied with matches() to a one-character string, this pattern accepts
                        // one ASCII letter, '.', '?' or a space; digits, other punctuation and
                        // emoji fail it and are only logged further down.
                        val pattern = Pattern.compile("[a-zA-Z.? ]*")
                        val matches = pattern.matcher(str1).matches()
                        // Letters pick their grid by exact string comparison; '.', '?' and the
                        // space reach the else case, which adds its own spacing or nothing.
                        when {
                            matches -> {
                                // Each letter case yields a StringBuilder; the else case leaves
                                // with continue, so the two appends after the when run only for
                                // letters.
                                val patternWithOutEmojiType: StringBuilder = when {
                                    str1 == "a" -> {
                                        // 20 cells per row: newline at each row start, the emoji where the letter is drawn, blanks elsewhere
                                        val grid = StringBuilder()
                                        // Cell 0 is skipped by the cell > 0 test and cells 20, 40,
                                        // 60 and 80 become newlines, so the 99 remaining cells
                                        // form five rows of 19 visible cells: row r covers cells
                                        // 20 * r + 1 to 20 * r + 19.
                                        for (cell in 0 until 100) {
                                            if (cell > 0) {
                                                if (cell % 20 == 0) {
                                                    grid.append("\n")
                                                } else {
                                                    // Row 0 can draw only cells 5 to 8, since cell != 1
                                                    // adds nothing in that range; every other row-0 cell
                                                    // goes straight to the space append. All cells from
                                                    // 20 on go on to the row tests below.
                                                    if (cell != 1 && cell < 9 && cell >= 5 || cell >= 20) {
                                                        // Row 1 runs from 21 to 39: every cell there except
                                                        // 23 and 33 is logged and then blanked. Worked
                                                        // trace: cell 23 fails this test, then meets every
                                                        // clause of the next one because it is at most 40,
                                                        // 60 and 80, so it gets the fill.
                                                        if (cell > 20 && cell != 33 && cell != 23 && cell < 40) {
                                                            Log.d("Value=", "" + cell)
                                                        } else if ((cell <= 40 || cell == 53 || cell == 42 || cell >= 60)
                                                            && (cell <= 60 || cell == 73 || cell == 63 || cell >= 80) && (cell
                                                                    <= 80 || cell != 81 && cell < 89 && cell >= 85 || cell == 93
                                                                    || cell >= 100)
                                                        ) {
                                                            // Traced per row, the filled cells are 5 to 8 in row
                                                            // 0, 23 and 33 in row 1, 42 and 53 in row 2, 63 and
                                                            // 73 in row 3, and 85 to 88 plus 93 in row 4. Each
                                                            // clause lets the other rows through because it is
                                                            // true for every cell at or below its row's start.
                                                            grid.append(fromText)
                                                            // continue skips the space append below, so each
                                                            // cell adds exactly one piece: the fill, a newline
                                                            // or a single space.
                                                            continue
                                                        }
                                                    }
                                                    // Blank for row-0 cells outside 5 to 8, for the
                                                    // logged row-1 cells and for any cell the row
                                                    // clauses reject. A fill wider than one character
                                                    // makes these blanks narrower than the drawn cells.
                                                    grid.append(" ")
                                                }
                                            }
                                        }
                                        // The grid becomes this case's value and is copied into sb
                                        // through toString after the when.
                                        grid
                                    }
                                    str1 == "b" -> {
                                        // Same walk as the case above. With these tests the fill
                                        // lands on cell 2, then 22, then 42 to 46, then 62 and 72,
                                        // then 82 to 86: offset 2 in every row, widened to offsets
                                        // 2 to 6 in rows 2 and 4, with a second column at offset
                                        // 12 in row 3.
                                        val grid = StringBuilder()
                                        for (cell in 0 until 100) {
                                            if (cell > 0) {
                                                if (cell % 20 == 0) {
                                                    grid.append("\n")
                                                } else {
                                                    // Only cell 2 of row 0 gets past this test; from
                                                    // cell 20 on, the row clauses below decide.
                                                    if (cell == 2 || cell >= 20) {
                                                        // Row 1 keeps only 22. Worked trace: 22 fails this
                                                        // test, and the next test is true because 22 is at
                                                        // most 40, 60 and 80.
                                                        if (cell > 20 && cell != 22 && cell < 40) {
                                                            Log.d("Value=", "" + cell)
                                                        } else if ((cell <= 40 || cell != 41 && cell < 47 || cell >= 60)
                                                            && (cell <= 60 || cell == 62 || cell == 72 || cell >= 80)
                                                            && (cell <= 80 || cell != 81 && cell < 87 || cell >= 100)
                                                        ) {
                                                            grid.append(fromText)
                                                            continue
                                                        }
                                                    }
                                                    grid.append(" ")
                                                }
                                            }
                                        }
                                        grid
                                    }
                                    str1 == "c" -> {
                                        // Row 0 draws nothing because only cells from 20 on pass
                                        // the first test. Filled cells are 23 to 26, then 41, then
                                        // 63 to 66; row 4 stays blank because its clause admits
                                        // only cells up to 80 or from 100.
                                        val grid = StringBuilder()
                                        for (cell in 0 until 100) {
                                            if (cell > 0) {
                                                if (cell % 20 == 0) {
                                                    grid.append("\n")
                                                } else {
                                                    if (cell >= 20) {
                                                        // Blanks 21, 22 and 27 to 39, leaving 23 to 26 for
                                                        // the fill.
                                                        if (cell > 20 && (cell <= 22 || cell >= 27) && cell < 40) {
                                                            Log.d("Value=", "" + cell)
                                                        } else if ((cell <= 40 || cell == 41 || cell >= 60)
                                                            && (cell <= 60 || cell > 62 && cell < 67 || cell >= 80)
                                                            && (cell <= 80 || cell >= 100)
                                                        ) {
                                                            grid.append(fromText)
                                                            continue
                                                        }
                                                    }
                                                    grid.append(" ")
                                                }
                                            }
                                        }
                                        grid
                                    }
                                    str1 == "d" -> {
                                        // Filled cells: 9, 29, 43 to 46, 61 and 68, then 83 to 86.
                                        // Cell 9 is row 0's only drawn cell and 29 is row 1's,
                                        // both at offset 9; rows 2 and 4 are spans at offsets 3 to
                                        // 6.
                                        val grid = StringBuilder()
                                        for (cell in 0 until 100) {
                                            if (cell > 0) {
                                                if (cell % 20 == 0) {
                                                    grid.append("\n")
                                                } else {
                                                    if (cell == 9 || cell >= 20) {
                                                        // Row 1 keeps only 29. Row 3's clause keeps 61 and
                                                        // 68, offsets 1 and 8.
                                                        if (cell > 20 && cell != 29 && cell < 40) {
                                                            Log.d("Value=", "" + cell)
                                                        } else if ((cell <= 40 || cell > 42 && cell < 47 || cell >= 60)
                                                            && (cell <= 60 || cell == 61 || cell == 68 || cell >= 80)
                                                            && (cell <= 80 || cell > 82 && cell < 87 || cell >= 100)
                                                        ) {
                                                            grid.append(fromText)
                                                            continue
                                                        }
                                                    }
                                                    grid.append(" ")
                                                }
                                            }
                                        }
                                        grid
                                    }
                                    str1 == "e" -> {
                                        // Filled cells: none in row 0, 23 to 26 in row 1, 41 and
                                        // 43 to 45 in row 2, 61 in row 3 and 83 to 86 in row 4.
                                        val grid = StringBuilder()
                                        for (cell in 0 until 100) {
                                            if (cell > 0) {
                                                if (cell % 20 == 0) {
                                                    grid.append("\n")
                                                } else {
                                                    if (cell >= 20) {
                                                        // Row 1 blanks everything but 23 to 26. In row 2 the
                                                        // clause (cell == 41 || cell < 46) && cell != 42
                                                        // keeps 41, 43, 44 and 45 and drops 42.
                                                        if (cell > 20 && (cell <= 22 || cell >= 27) && cell < 40) {
                                                            Log.d("Value=", "" + cell)
                                                        } else if ((cell <= 40 || (cell == 41 || cell < 46) && cell != 42
                                                                    || cell >= 60) && (cell <= 60 || cell == 61 || cell >= 80)
                                                            && (cell <= 80 || cell > 82 && cell < 87 || cell >= 100)
                                                        ) {
                                                            grid.append(fromText)
                                                            continue
                                                        }
                                                    }
                                                    grid.append(" ")
                                                }
                                            }
                                        }
                                        grid
                                    }
                                    // From here each letter calls a companion builder with the
                                    // same arguments: 20 cells per row, 100 cells in total and
                                    // fromText as the fill, so every grid has the five-row shape
                                    // traced for the inline cases above.
                                    str1 == "f" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridP(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "g" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridQ(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "h" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridR(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "i" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridS(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "j" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridT(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "k" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridU(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "l" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridV(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "m" ->
                                        TextToEmojiKTActivity.buildGlyphGridSmallM(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "n" ->
                                        TextToEmojiKTActivity.buildEmojiPatternSmallN(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "o" ->
                                        TextToEmojiKTActivity.buildEmojiLayoutSmallO(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "p" ->
                                        TextToEmojiKTActivity.buildSpacedRowsFirst(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "q" ->
                                        TextToEmojiKTActivity.buildSpacedRowsSecond(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "r" ->
                                        TextToEmojiKTActivity.buildSpacedRowsThird(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "s" ->
                                        TextToEmojiKTActivity.buildSpacedRowsFourth(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "t" ->
                                        TextToEmojiKTActivity.buildSpacedRowsFifth(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "u" ->
                                        TextToEmojiKTActivity.buildSpacedRowsSixth(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "v" ->
                                        TextToEmojiKTActivity.buildSpacedRowsSeventh(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "w" ->
                                        TextToEmojiKTActivity.buildSpacedRowsEighth(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "x" ->
                                        TextToEmojiKTActivity.buildSpacedRowsNinth(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "y" ->
                                        TextToEmojiKTActivity.buildSpacedRowsTenth(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "z" ->
                                        TextToEmojiKTActivity.buildSpacedRowsEleventh(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    // The upper-case cases use a separate set of builders; several
                                    // of them test the fill's length, whether it contains m or w,
                                    // and whether it contains one of the letters that are written
                                    // twice per drawn cell.
                                    str1 == "A" ->
                                        TextToEmojiKTActivity.buildGlyphGridA(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "B" ->
                                        TextToEmojiKTActivity.buildEmojiPatternB(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "C" ->
                                        TextToEmojiKTActivity.buildEmojiPatternTwo(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "D" ->
                                        TextToEmojiKTActivity.buildEmojiPatternThree(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "E" ->
                                        TextToEmojiKTActivity.buildEmojiLayoutE(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "F" ->
                                        TextToEmojiKTActivity.buildEmojiLayoutTwo(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "G" ->
                                        TextToEmojiKTActivity.buildEmojiLayoutThree(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "H" ->
                                        TextToEmojiKTActivity.buildEmojiLayoutH(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "I" ->
                                        TextToEmojiKTActivity.layoutTextFirst(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "J" ->
                                        TextToEmojiKTActivity.layoutTextSecond(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "K" ->
                                        TextToEmojiKTActivity.layoutTextThird(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "L" ->
                                        TextToEmojiKTActivity.layoutTextFourth(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "M" ->
                                        TextToEmojiKTActivity.wrapTextToEmoji(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "N" ->
                                        TextToEmojiKTActivity.wrapTextToEmojiAlt(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "O" ->
                                        TextToEmojiKTActivity.wrapTextToEmojiCompact(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "P" ->
                                        TextToEmojiKTActivity.buildEmojiLayoutP(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "Q" ->
                                        TextToEmojiKTActivity.buildEmojiLayoutQ(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "R" ->
                                        TextToEmojiKTActivity.buildEmojiLayoutFive(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "S" ->
                                        TextToEmojiKTActivity.buildIjlfrEmojiGrid(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "T" ->
                                        TextToEmojiKTActivity.buildSpacedRowsTwelfth(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "U" ->
                                        TextToEmojiKTActivity.buildEmojiGridU(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "V" ->
                                        TextToEmojiKTActivity.buildEmojiGridV(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "W" ->
                                        TextToEmojiKTActivity.buildEmojiGridW(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "X" ->
                                        TextToEmojiKTActivity.buildOffsetGlyphGrid(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "Y" ->
                                        TextToEmojiKTActivity.buildUniformGrid(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "Z" ->
                                        TextToEmojiKTActivity.buildNarrowGlyphGrid(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    else -> {
                                        // a space separates words; other characters produce nothing
                                        if (str1 == " ") {
                                            // A space adds a second pair of newlines after the
                                            // pair that already follows the previous letter, so
                                            // words are separated by a wider gap than letters.
                                            sb.append("\n\n")
                                        }
                                        // '.' and '?' arrive here too and only skip; continue also
                                        // bypasses the letter appends below, so they leave no
                                        // trace in the output.
                                        continue
                                    }

                                }
                                // toString copies the grid's text into sb; the grid builder itself
                                // is not kept afterwards.
                                sb.append(patternWithOutEmojiType.toString())
                                // Two newlines end the grid's last row and leave one empty line
                                // before the next letter's grid.
                                sb.append("\n\n")
                            }
                            else -> {
                                // Characters outside the pattern, such as digits or emoji, are
                                // logged one by one and add nothing to the output.
                                Log.d("textValue", StringBuilder("").append(textValue[i].toString()).toString())
                            }
                        }
                    }
                    // Assigns rather than appends: if every character was skipped, for instance
                    // input made only of '.' and '?', the view shows an empty string.
                    tvTextureSize!!.text = sb.toString()
                } else {
                    // Shown when either field is empty; the output view is left unchanged in that
                    // case.
                    Toast.makeText(
                        this@TextToEmojiKTActivity,
                        "Check input",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles the toolbar's up arrow, enabled in onCreate, by finishing the activity; every
        // other item goes to the superclass.
        return if (item.itemId == android.R.id.home) {
            // 이전 화면으로 되돌아가기 -> finsh 함수 호출
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // isFinishing is true after finish(), as called by the up-arrow and back handlers, so this
        // log line only marks pauses on the way out.
        if (isFinishing) {
            Log.d("finish", "finish")
        }
        super.onPause()
    }

    override fun onBackPressed() {
        // Back is handled here in full: finish() runs first, then ExitHelper.onExit.
        finish()
        ExitHelper.onExit()
    }

    companion object {

        // Rows of `count` cells: a newline at each row start, spaces for the gaps that shape the text, the emoji elsewhere.
        fun buildEmojiLayoutE(it: TextToEmojiKTActivity, count: Int, value: Int, emojiOne: String): StringBuilder {

            // With count 20 and value 100, x runs over 0 to 99; x = 0 appends nothing, so the grid
            // starts directly with row 0's offset 1, and row r begins after the newline at x = 20
            // * r.
            val result = CollectionUtils.newBuilder(it)
            for (x in 0 until value) {
                // run only executes the block here; every piece appended below depends on x and
                // emojiOne alone.
                if (x > 0 ) run {
                    // length counts UTF-16 code units: a letter or most symbols give 1, while an
                    // emoji outside the Basic Multilingual Plane gives 2. Fills of any other
                    // length match neither branch, so no cell appends anything, newlines included.
                    if ( emojiOne.length == 1 ) {
                        // Length-1 trace with count 20: row 0 blanks 1 and from count - 12 = 8, so
                        // 2 to 7 are drawn; row 1 keeps 22; row 2 blanks 41 and from count * 3 -
                        // 13 = 47, keeping 42 to 46; row 3 keeps 62; row 4 blanks 81 and from
                        // count * 5 - 12 = 88, keeping 82 to 87. Cells that no blank test catches
                        // fall through to the final else.
                        if (x % count == 0 ) result.append("\n")
                        else if((x == 1 || x >= count - 12) && x < count)  result.append(" ")
                        else if(x > count && x != count+2 && x < count*2) { CollectionUtils.appendValue(StringBuilder(), "", x, "Value="); result.append(" ") }
                        else if(x > count*2 && (x == count*2 + 1 || x >= count*3-13) && x < count*3) result.append(" ")
                        else if(x > count*3 && x != count*3+2 && x < count*4)  { result.append(" ") }
                        else if(x > count*4 && (x == count*4 + 1 || x >= count*5-12) && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    } else if (emojiOne.length == 2) {
                        // Length-2 trace with count 20: rows 0, 2 and 4 keep 2 to 4, 42 and 43,
                        // and 82 to 84, while rows 1 and 3 still keep only offset 2. Row 2's blank
                        // run starts at count * 2 + 4 = 44 and row 4's at count * 4 + 5 = 85.
                        if (x % count == 0 ) result.append("\n")
                        else if((x == 1 || x >= 5)  && x < count)  result.append(" ")
                        else if(x > count && x != count+2 && x < count*2) { CollectionUtils.appendValue(StringBuilder(), "", x, "Value="); result.append(" ") }
                        else if (x > count * 2 && (x == count * 2 + 1 || x >= count * 2 + 4) && x < count * 3)  result.append(" ")
                        else if(x > count*3 && x != count*3+2 && x < count*4)  result.append(" ")
                        else if(x > count*4 && (x == count*4 + 1 || x >= count*4 + 5) && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    }
                }
            }
            // Returns the builder obtained from newBuilder with the cells appended; the caller
            // only reads it through toString.
            return result
        }

        fun buildEmojiLayoutTwo(it: TextToEmojiKTActivity, count: Int, value: Int, emojiOne: String): StringBuilder {

            // Same walk and newline rule as buildEmojiLayoutE, with the same first four rows; only
            // row 4 differs.
            val result = CollectionUtils.newBuilder(it)
            for (x in 0 until value) {
                if (x > 0 ) run {
                    // Length-1 cells drawn with count 20: 2 to 7, 22, 42 to 46, 62 and 82, because
                    // row 4 now blanks every cell except count * 4 + 2. The length-2 branch draws
                    // 2 to 4, 22, 42 and 43, 62 and 82. Fills of other lengths append nothing at
                    // all.
                    if ( emojiOne.length == 1 ) {
                        // Row 1 keeps cell count+2 and pads its other cells with spaces, as in
                        // buildEmojiLayoutE.
                        if (x % count == 0 ) result.append("\n")
                        else if((x == 1 || x >= count - 12) && x < count) result.append(" ")
                        else if(x > count && x != count+2 && x < count*2) { CollectionUtils.appendValue(StringBuilder(), "", x, "Value="); result.append(" ") }
                        else if(x > count*2 && (x == count*2 + 1 || x >= count*3-13) && x < count*3) result.append(" ")
                        else if(x > count*3 && x != count*3+2 && x < count*4) result.append(" ")
                        else if(x > count*4 && x != count*4+2 && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    } else if (emojiOne.length == 2) {
                        // Row 1 is the same in this branch.
                        if (x % count == 0 ) result.append("\n")
                        else if((x == 1 || x >= 5)  && x < count) result.append(" ")
                        else if(x > count && x != count+2 && x < count*2) { CollectionUtils.appendValue(StringBuilder(), "", x, "Value="); result.append(" ") }
                        else if(x > count*2 && (x == count*2+1 || x >= count*2+4) && x < count*3)  result.append(" ")
                        else if(x > count*3 && x != count*3+2 && x < count*4)  result.append(" ")
                        else if(x > count*4 && x != count*4+2 && x < count*5)   result.append(" ")
                        else result.append(emojiOne)
                    }
                }
            }
            // The last cell is 99, so the grid ends after row 4's offset 19 with no trailing
            // newline; the caller adds the blank line.
            return result
        }

        fun buildEmojiLayoutThree(it: TextToEmojiKTActivity, count: Int, value: Int, emojiOne: String): StringBuilder {

            // Four branches split the fill by length 1 or 2 and by whether it contains m or w; a
            // fill of any other length reaches none of them and appends nothing.
            val result = CollectionUtils.newBuilder(it)
            for (x in 0 until value) {
                if (x > 0 ) run {
                    // One unit without m or w. Drawn cells with count 20: 3 to 7 in row 0, 22 in
                    // row 1, 42, 50 and 51 in row 2, 62 plus the position
                    // CollectionUtils.scaledIndex(count, 7, 2, 3) returns in row 3, and 83 to 87
                    // in row 4.
                    if (emojiOne.length == 1 && !emojiOne.contains("m") && !emojiOne.contains("w")) run {
                        // count * 5 / 2 is exactly 50 for count 20 because 100 / 2 leaves no
                        // remainder; with an odd count, integer division would round the row-2
                        // columns down.
                        if (x % count == 0 ) result.append("\n")
                        else if ((x == 1 || x >= count-12 || x == 2) && x < count ) result.append(" ")
                        else if(x > count && x != count+2 && x < count*2) { CollectionUtils.appendValue(StringBuilder(), "", x, "Value="); result.append(" ") }
                        else if (x > count*2 && x != count*5/2 + 1 && x != count*2 + 2 && x != count*5/2 && x < count*3) result.append(" ")
                        else if (x > count*3 && x != CollectionUtils.scaledIndex(count, 7, 2, 3) && x != count*3 + 2 && x < count*4) result.append(" ")
                        else if (x > count*4 && (x == count*4 + 1 || x >= count*5-12 || x == count*4 + 2) && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    } else if (emojiOne.length == 2 && !emojiOne.contains("m") && !emojiOne.contains("w")) run {
                        // Two units without m or w: 3 to 5, 22, then 42 with 46 and 47, then 62
                        // with 72, then 83 to 85. Row 3's second column is the literal count * 3 +
                        // 12 here instead of the scaledIndex call.
                        if (x % count == 0 ) result.append("\n")
                        else if ((x == 1 || x >= 6 || x == 2) && x < count  ) result.append(" ")
                        else if(x > count && x != count+2 && x < count*2) { CollectionUtils.appendValue(StringBuilder(), "", x, "Value="); result.append(" ") }
                        else if(x > count*2 && x != count*2 + 6 && x != count*2 + 2 && x != count*2 + 7 && x < count*3) result.append(" ")
                        else if(x > count*3 && x != count*3 + 12 && x != count*3 + 2 && x < count*4) result.append(" ")
                        else if(x > count*4 && (x == count*4 + 1 || x >= count*4 + 6 || x == count*4 + 2) && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    } else if (emojiOne.length == 1 && (emojiOne.contains("m") || emojiOne.contains("w"))) run {
                        // A lone m or w runs exactly the tests of the two-unit branch above, so it
                        // draws the same cells even though it is one unit wide.
                        if (x % count == 0 ) result.append("\n")
                        else if ((x == 1 || x >= 6 || x == 2 ) && x < count ) result.append(" ")
                        else if(x > count && x != count+2 && x < count*2) { CollectionUtils.appendValue(StringBuilder(), "", x, "Value="); result.append(" ") }
                        else if(x > count*2 && x != count*2 + 6 && x != count*2 + 2 && x != count*2 + 7 && x < count*3) result.append(" ")
                        else if(x > count*3 && x != count*3 + 12 && x != count*3 + 2 && x < count*4) result.append(" ")
                        else if(x > count*4 && (x == count*4 + 1 || x >= count*4 + 6 || x == count*4 + 2) && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    } else if (emojiOne.length == 2 && (emojiOne.contains("m") || emojiOne.contains("w"))) run {
                        // Two units containing m or w: again the same tests and therefore the same
                        // cells as the two branches above.
                        if (x % count == 0 ) result.append("\n")
                        else if ((x == 1  || x >= 6 || x == 2 ) && x < count ) result.append(" ")
                        else if(x > count && x != count+2 && x < count*2) { CollectionUtils.appendValue(StringBuilder(), "", x, "Value="); result.append(" ") }
                        else if(x > count*2 && x != count*2 + 6 && x != count*2 + 2 && x != count*2 + 7 && x < count*3) result.append(" ")
                        else if(x > count*3 && x != count*3 + 12 && x != count*3 + 2 && x < count*4) result.append(" ")
                        else if( x > count*4 && (x == count*4 + 1 || x >= count*4 + 6 || x == count*4 + 2) && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    }
                }
            }
            return result
        }

        fun buildEmojiLayoutH(it: TextToEmojiKTActivity, count: Int, value: Int, emojiOne: String): StringBuilder {

            // Every row keeps offset 2 plus a second column or a span; which ones depends on the
            // fill's length and on m or w.
            val result = CollectionUtils.newBuilder(it)
            for (x in 0 until value) {
                if (x > 0 ) run {
                    // One unit without m or w: row 0 keeps 2 and the scaledIndex(count, 1, 2, 4)
                    // position, row 1 keeps 22 and 34, row 2 draws the span 42 to 48, row 3 keeps
                    // 62 and scaledIndex(count, 7, 2, 4), row 4 keeps 82 and scaledIndex(count, 9,
                    // 2, 4).
                    if (emojiOne.length == 1 && !emojiOne.contains("m") && !emojiOne.contains("w")) run {
                        // Row-0 cells other than the two kept ones get a space; the kept ones fall
                        // through every later test, each of which needs x above count, to the
                        // final else and get the fill.
                        if (x % count == 0 ) result.append("\n")
                        else if (x != CollectionUtils.scaledIndex(count, 1, 2, 4) && x != 2 && x < count) result.append(" ")
                        else if (x > count && x != count+2 && x != count+14 && x < count*2) { CollectionUtils.appendValue(StringBuilder(), "", x, "Value="); result.append(" ") }
                        else if (x > count*2 && (x == count*2 + 1 || x >= count*2 + 9) && x < count*3) result.append(" ")
                        else if (x > count*3 && x != CollectionUtils.scaledIndex(count, 7, 2, 4) && x != count*3+2 && x < count*4) result.append(" ")
                        else if (x > count*4 && x != CollectionUtils.scaledIndex(count, 9, 2, 4) && x != count*4 + 2 && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    } else if (emojiOne.length == 2 && !emojiOne.contains("m") && !emojiOne.contains("w")) run {
                        // Two units without m or w: identical except that the row-2 span stops at
                        // 45, since count * 2 + 6 = 46 starts its blank run.
                        if (x % count == 0 ) result.append("\n")
                        else if (x != CollectionUtils.scaledIndex(count, 1, 2, 4) && x != 2 && x < count) result.append(" ")
                        else if (x > count && x != count+2 && x != count+14 && x < count*2) { CollectionUtils.appendValue(StringBuilder(), "", x, "Value="); result.append(" ") }
                        else if (x > count*2 && (x == count*2 + 1 || x >= count*2 + 6) && x < count*3) result.append(" ")
                        else if (x > count*3 && x != CollectionUtils.scaledIndex(count, 7, 2, 4) && x != count*3+2 && x < count*4) result.append(" ")
                        else if (x > count*4 && x != CollectionUtils.scaledIndex(count, 9, 2, 4) && x != count*4 + 2 && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    } else if (emojiOne.length == 1 && (emojiOne.contains("m") || emojiOne.contains("w"))) run {
                        // A lone m or w: the row-2 span is 42 to 46, ending before count * 2 + 7 =
                        // 47.
                        if (x % count == 0 ) result.append("\n")
                        else if (x != CollectionUtils.scaledIndex(count, 1, 2, 4) && x != 2 && x < count) result.append(" ")
                        else if (x > count && x != count+2 && x != count+14 && x < count*2) { CollectionUtils.appendValue(StringBuilder(), "", x, "Value="); result.append(" ") }
                        else if (x > count*2 && (x == count*2 + 1 || x >= count*2 + 7) && x < count*3) result.append(" ")
                        else if (x > count*3 && x != CollectionUtils.scaledIndex(count, 7, 2, 4) && x != count*3+2 && x < count*4) result.append(" ")
                        else if (x > count*4 && x != CollectionUtils.scaledIndex(count, 9, 2, 4) && x != count*4 + 2 && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    } else if (emojiOne.length == 2 && (emojiOne.contains("m") || emojiOne.contains("w"))) run {
                        // Two units with m or w use literal columns instead of scaledIndex: 2 and
                        // 10, 22 and 30, the span 42 to 44, 62 and 70, 82 and 90.
                        if (x % count == 0 ) result.append("\n")
                        else if (x != 10 && x != 2 && x < count) result.append(" ")
                        else if (x > count && x != count+2 && x != count+10 && x < count*2) { CollectionUtils.appendValue(StringBuilder(), "", x, "Value="); result.append(" ") }
                        else if (x > count*2 && (x == count*2 + 1 || x >= count*2 + 5) && x < count*3) result.append(" ")
                        else if (x > count*3 && x != count*3 + 10 && x != count*3+2 && x < count*4) result.append(" ")
                        else if (x > count*4 && x != count*4 + 10 && x != count*4 + 2 && x < count*5) result.append(" ")
                        else result.append(emojiOne)
                    }
                }
            }
            return result
        }

        // Repeats str over len cells, lineWidth cells per row, leaving blanks to draw a pattern.
        @JvmStatic
        fun layoutTextFirst(activity: TextToEmojiKTActivity, lineWidth: Int, len: Int, str: String): StringBuilder {
            // A plain StringBuilder; the activity parameter is not read anywhere in this function.
            val sb = StringBuilder()
            for (i in 0 until len) {
                if (i > 0) {

                    // The cell's default piece. A branch either switches it to a newline or
                    // appends the fill and continues, so only blanks and row breaks reach the
                    // append at the end of the loop body.
                    var str2 = " "
                    // One unit other than m, so a lone w lands here. With lineWidth 20 the drawn
                    // cells are 2 to 7, 31, 51, 71 and 82 to 87: offsets 2 to 7 in rows 0 and 4,
                    // and offset 11 in rows 1 to 3.
                    if (str.length == 1 && !str.contains("m")) {
                        if (i % lineWidth == 0) {
                            str2 = "\n"
                        } else if (i != 1 && i < lineWidth - 12 || i >= lineWidth) {
                            // lineWidth * 3 / 2 + 1 = 31 is row 1's only drawn cell; other row-1
                            // cells leave this chain and get the default space.
                            if (i > lineWidth && i != lineWidth * 3 / 2 + 1 && i < lineWidth * 2) {
                                // debug value, not used
                                val value = "Value=$i"
                            } else if (i <= lineWidth * 2 || i == lineWidth * 5 / 2 + 1 || i >= lineWidth * 3) {
                                if (i <= lineWidth * 3 || i == lineWidth * 7 / 2 + 1 || i >= lineWidth * 4) {
                                    if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < (lineWidth * 5) - 12 || i >= lineWidth * 5) {
                                        if (str != "i" && str != "j" && str != "l" && str != "f" && str != "r") {
                                            sb.append(str)
                                        } else {
                                            sb.append(str).append(str)
                                        }
                                        continue
                                    }
                                }
                            }
                        }
                    } else if (str.length != 2 || str.contains("m") || str.contains("w")) {
                        if (str.length == 1 && str.contains("m")) {
                            if (i % lineWidth == 0) {
                                str2 = "\n"
                            } else if (i != 1 && i < 7 || i >= lineWidth) {
                                if (i > lineWidth && i != lineWidth * 3 / 2 + 1 && i < lineWidth * 2) {
                                    val value = "Value=$i"
                                } else if (i <= lineWidth * 2 || i == lineWidth * 5 / 2 + 1 || i >= lineWidth * 3) {
                                    if (i <= lineWidth * 3 || i == lineWidth * 7 / 2 + 1 || i >= lineWidth * 4) {
                                        if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < (lineWidth * 4) + 7 || i >= lineWidth * 5) {
                                            if (!str.contains("i") && !str.contains("j") && !str.contains("l") && !str.contains("f") && !str.contains("r")) {
                                                sb.append(str)
                                            } else {
                                                sb.append(str).append(str)
                                            }
                                            continue
                                        }
                                    }
                                }
                            }
                        } else if (str.length == 2 && (str.contains("m") || str.contains("w"))) {
                            if (i % lineWidth == 0) {
                                str2 = "\n"
                            } else if (i != 1 && i < 6 || i >= lineWidth) {
                                if (i <= lineWidth || i == lineWidth + 11 || i >= lineWidth * 2) {
                                    if (i <= lineWidth * 2 || i == lineWidth * 2 + 11 || i >= lineWidth * 3) {
                                        if (i <= lineWidth * 3 || i == lineWidth * 3 + 11 || i >= lineWidth * 4) {
                                            if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < lineWidth * 4 + 6 || i >= lineWidth * 5) {
                                                if (!str.contains("i") && !str.contains("j") && !str.contains("l") && !str.contains("f") && !str.contains("r")) {
                                                    sb.append(str)
                                                } else {
                                                    sb.append(str).append(str)
                                                }
                                                continue
                                            }
                                        }
                                    }
                                } else {
                                    val value = "Value=$i"
                                }
                            }
                        } else {
                            continue
                        }
                    } else if (i % lineWidth == 0) {
                        str2 = "\n"
                    } else if (i != 1 && i < 6 || i >= lineWidth) {
                        if (i > lineWidth && i != lineWidth * 3 / 2 + 1 && i < lineWidth * 2) {
                            val value = "Value=$i"
                        } else if (i <= lineWidth * 2 || i == lineWidth * 5 / 2 + 1 || i >= lineWidth * 3) {
                            if (i <= lineWidth * 3 || i == lineWidth * 7 / 2 + 1 || i >= lineWidth * 4) {
                                if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < lineWidth * 4 + 6 || i >= lineWidth * 5) {
                                    if (!str.contains("i") && !str.contains("j") && !str.contains("l") && !str.contains("f") && !str.contains("r")) {
                                        sb.append(str)
                                    } else {
                                        sb.append(str).append(str)
                                    }
                                    continue
                                }
                            }
                        }
                    }
                    sb.append(str2)
                }
            }
            return sb
        }

        @JvmStatic
        fun layoutTextSecond(activity: TextToEmojiKTActivity, lineWidth: Int, len: Int, str: String): StringBuilder {
            val sb = StringBuilder()
            for (i in 0 until len) {
                if (i > 0) {

                    var TL = false
                    if (str.contains("i") || str.contains("j") || str.contains("l") || str.contains("f") || str.contains("r")) {
                        TL = true
                    }

                    var str2 = " "
                    if (str.length == 1 && !str.contains("m")) {
                        if (i % lineWidth == 0) {
                            str2 = "\n"
                        } else if (i != 1 && i < lineWidth - 12 || i >= lineWidth) {
                            if (i > lineWidth && i != lineWidth * 3 / 2 && i < lineWidth * 2) {
                                val value = "Value=$i"
                            } else if (i <= lineWidth * 2 || i == lineWidth * 5 / 2 || i >= lineWidth * 3) {
                                if (i <= lineWidth * 3 || i == lineWidth * 7 / 2 + 2 || i == 1 + lineWidth * 3 || i >= lineWidth * 4) {
                                    if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < (lineWidth * 5) - 15 || i >= lineWidth * 5) {
                                        if (TL) {
                                            sb.append(str).append(str)
                                        } else {
                                            sb.append(str)
                                        }
                                        continue
                                    }
                                }
                            }
                        }
                    } else if (str.length != 2 || str.contains("m") || str.contains("w")) {
                        if (str.length == 1 && str.contains("m")) {
                            if (i % lineWidth == 0) {
                                str2 = "\n"
                            } else if (i != 1 && i < lineWidth - 12 || i >= lineWidth) {
                                if (i > lineWidth && i != lineWidth * 3 / 2 && i < lineWidth * 2) {
                                    val value = "Value=$i"
                                } else if (i <= lineWidth * 2 || i == lineWidth * 5 / 2 || i >= lineWidth * 3) {
                                    if (i <= lineWidth * 3 || i == lineWidth * 7 / 2 + 2 || i == 1 + lineWidth * 3 || i >= lineWidth * 4) {
                                        if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < (lineWidth * 5) - 15 || i >= lineWidth * 5) {
                                            if (TL) {
                                                sb.append(str).append(str)
                                            } else {
                                                sb.append(str)
                                            }
                                            continue
                                        }
                                    }
                                }
                            }
                        } else if (str.length == 2 && (str.contains("m") || str.contains("w"))) {
                            if (i % lineWidth == 0) {
                                str2 = "\n"
                            } else if (i != 1 && i < 6 || i >= lineWidth) {
                                if (i > lineWidth && i != lineWidth + 12 && i < lineWidth * 2) {
                                    val value = "Value=$i"
                                } else if (i <= lineWidth * 2 || i == lineWidth * 2 + 12 || i >= lineWidth * 3) {
                                    if (i <= lineWidth * 3 || i == (6 + lineWidth * 3) || i == 1 + lineWidth * 3 || i >= lineWidth * 4) {
                                        if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < lineWidth * 4 + 4 || i >= lineWidth * 5) {
                                            if (TL) {
                                                sb.append(str).append(str)
                                            } else {
                                                sb.append(str)
                                            }
                                            continue
                                        }
                                    }
                                }
                            }
                        } else {
                            continue
                        }
                    } else if (i % lineWidth == 0) {
                        str2 = "\n"
                    } else if (i != 1 && i < 6 || i >= lineWidth) {
                        if (i > lineWidth && i != lineWidth * 3 / 2 && i < lineWidth * 2) {
                            val value = "Value=$i"
                        } else if (i <= lineWidth * 2 || i == lineWidth * 5 / 2 || i >= lineWidth * 3) {
                            if (i <= lineWidth * 3 || i == (6 + lineWidth * 3) || i == 1 + lineWidth * 3 || i >= lineWidth * 4) {
                                if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < lineWidth * 4 + 4 || i >= lineWidth * 5) {
                                    if (TL) {
                                        sb.append(str).append(str)
                                    } else {
                                        sb.append(str)
                                    }
                                    continue
                                }
                            }
                        }
                    }
                    sb.append(str2)
                }
            }
            return sb
        }

        @JvmStatic
        fun layoutTextThird(activity: TextToEmojiKTActivity, lineWidth: Int, len: Int, str: String): StringBuilder {
            val sb = StringBuilder()
            for (i in 0 until len) {
                if (i > 0) {

                    var str2 = " "
                    // With lineWidth 20, row 0 fills offsets 2 and 14 (lineWidth / 2 + 4), rows 1
                    // and 3 offsets 2 and 10, row 2 offsets 2..4, row 4 offsets 2 and 14, and rows
                    // from 5 on are solid.
                    if (i % lineWidth == 0) {
                        str2 = "\n"
                    } else if (i == lineWidth / 2 + 4 || i == 2 || i >= lineWidth) {
                        if (i > lineWidth && i != lineWidth * 3 / 2 && i != lineWidth + 2 && i < lineWidth * 2) {
                            val value = "Value=$i"
                        } else if (i <= lineWidth * 2 || i != 1 + lineWidth * 2 && i < (lineWidth * 3) - 15 || i >= lineWidth * 3) {
                            if (i <= lineWidth * 3 || i == lineWidth * 7 / 2 || i == lineWidth * 3 + 2 || i >= lineWidth * 4) {
                                if (i <= lineWidth * 4 || i == lineWidth * 9 / 2 + 4) {
                                    sb.append(str)
                                    continue
                                } else if (i == lineWidth * 4 + 2 || i >= lineWidth * 5) {
                                    sb.append(str)
                                    continue
                                }
                            }
                        }
                    }
                    sb.append(str2)
                }
            }
            return sb
        }

        @JvmStatic
        fun layoutTextFourth(activity: TextToEmojiKTActivity, lineWidth: Int, len: Int, str: String): StringBuilder {
            var TL = false
            val sb = StringBuilder()
            for (i in 0 until len) {
                if (i > 0) {
                    if (str.contains("i") || str.contains("j") || str.contains("l") || str.contains("f") || str.contains("r")) {
                        TL = true
                    }
                    var str2 = " "
                    if (str.length == 1 && !str.contains("m")) {
                        if (i % lineWidth == 0) {
                            str2 = "\n"
                        } else if ((i == 2) || i >= lineWidth) {
                            if (i > lineWidth && i != (2 + lineWidth) && i < lineWidth * 2) {
                                val value = "Value=$i"
                            } else if (i <= lineWidth * 2 || i == (2 + (lineWidth * 2)) || i >= lineWidth * 3) {
                                if (i <= lineWidth * 3 || i == (2 + (lineWidth * 3)) || i >= lineWidth * 4) {
                                    if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < (lineWidth * 5) - 12 || i >= lineWidth * 5) {
                                        if (TL) {
                                            sb.append(str).append(str)
                                        } else {
                                            sb.append(str)
                                        }
                                        continue
                                    }
                                }
                            }
                        }
                    } else if (str.length == 2 && !str.contains("m") && !str.contains("w")) {
                        if (i % lineWidth == 0) {
                            str2 = "\n"
                        } else if ((i == 2) || i >= lineWidth) {
                            if (i <= lineWidth || i == (2 + lineWidth) || i >= lineWidth * 2) {
                                if (i <= lineWidth * 2 || i == (2 + (lineWidth * 2)) || i >= lineWidth * 3) {
                                    if (i <= lineWidth * 3 || i == (2 + (lineWidth * 3)) || i >= lineWidth * 4) {
                                        if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < lineWidth * 4 + 7 || i >= lineWidth * 5) {
                                            if (TL) {
                                                sb.append(str).append(str)
                                            } else {
                                                sb.append(str)
                                            }
                                            continue
                                        }
                                    }
                                }
                            } else {
                                val value = "Value=$i"
                            }
                        }
                    } else if (str.length == 1 && str.contains("m")) {
                        if (i % lineWidth == 0) {
                            str2 = "\n"
                        } else if ((i == 2) || i >= lineWidth) {
                            if (i > lineWidth && i != (2 + lineWidth) && i < lineWidth * 2) {
                                val value = "Value=$i"
                            } else if (i <= lineWidth * 2 || i == (2 + (lineWidth * 2)) || i >= lineWidth * 3) {
                                if (i <= lineWidth * 3 || i == (2 + (lineWidth * 3)) || i >= lineWidth * 4) {
                                    if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < (lineWidth * 5) - 12 || i >= lineWidth * 5) {
                                        if (TL) {
                                            sb.append(str).append(str)
                                        } else {
                                            sb.append(str)
                                        }
                                        continue
                                    }
                                }
                            }
                        }
                    } else if (str.length == 2 && (str.contains("m") || str.contains("w"))) {
                        if (i % lineWidth == 0) {
                            str2 = "\n"
                        } else if ((i == 2) || i >= lineWidth) {
                            if (i <= lineWidth || i == (2 + lineWidth) || i >= lineWidth * 2) {
                                if (i <= lineWidth * 2 || i == (2 + (lineWidth * 2)) || i >= lineWidth * 3) {
                                    if (i <= lineWidth * 3 || i == (2 + (lineWidth * 3)) || i >= lineWidth * 4) {
                                        if (i <= lineWidth * 4 || i != 1 + lineWidth * 4 && i < lineWidth * 4 + 6 || i >= lineWidth * 5) {
                                            if (TL) {
                                                sb.append(str).append(str)
                                            } else {
                                                sb.append(str)
                                            }
                                            continue
                                        }
                                    }
                                }
                            } else {
                                val value = "Value=$i"
                            }
                        }
                    } else {
                        continue
                    }
                    sb.append(str2)
                }
            }
            return sb
        }

        // The wrapTextToEmoji functions lay inputString out as a grid with wrapWidth cells per row,
        // one cell per index below length. Each returns the StringBuilder from
        // CollectionUtils.newBuilder with those cells appended.
        @JvmStatic
        fun wrapTextToEmoji(activity: TextToEmojiKTActivity, wrapWidth: Int, length: Int, inputString: String): StringBuilder {
            val builder = CollectionUtils.newBuilder(activity)
            for (i in 0 until length) {
                if (i > 0) {
                    // these letters are appended twice per filled cell
                    val im = ("i" in inputString || "j" in inputString || "l" in inputString || "f" in inputString || "r" in inputString)
                    if (inputString.length == 1 && !inputString.contains("m")) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        if (i == 16 || i == 2 || i >= wrapWidth) {
                            if (i <= wrapWidth || i == wrapWidth + 2 || i == wrapWidth + 5 || i == wrapWidth + 9 || i == wrapWidth + 13 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != wrapWidth * 2 + 2 && i != wrapWidth * 2 + 8 && i != wrapWidth * 2 + 14 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != wrapWidth * 3 + 15 && i != wrapWidth * 3 + 2 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && i != wrapWidth * 4 + 15 && i != wrapWidth * 4 + 2 && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    } else if (inputString.length == 2 && !inputString.contains("m") && !inputString.contains("w")) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        if (i == 19 || i == 2 || i >= wrapWidth) {
                            if (i <= wrapWidth || i == wrapWidth + 2 || i == wrapWidth + 5 || i == wrapWidth + 8 || i == wrapWidth + 11 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != wrapWidth * 2 + 2 && i != wrapWidth * 2 + 8 && i != wrapWidth * 2 + 15 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != wrapWidth * 3 + 19 && i != wrapWidth * 3 + 2 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && i != wrapWidth * 4 + 19 && i != wrapWidth * 4 + 2 && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    } else if (inputString.length == 1 && inputString.contains("m")) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        if (i == 16 || i == 2 || i >= wrapWidth) {
                            if (i <= wrapWidth || i == wrapWidth + 2 || i == wrapWidth + 5 || i == wrapWidth + 8 || i == wrapWidth + 11 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != wrapWidth * 2 + 2 && i != wrapWidth * 2 + 8 && i != wrapWidth * 2 + 14 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != wrapWidth * 3 + 17 && i != wrapWidth * 3 + 2 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && i != wrapWidth * 4 + 17 && i != wrapWidth * 4 + 2 && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    } else if (inputString.length == 2 && (inputString.contains("m") || inputString.contains("w"))) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        if (i == 16 || i == 2 || i >= wrapWidth) {
                            if (i <= wrapWidth || i == wrapWidth + 2 || i == wrapWidth + 5 || i == wrapWidth + 8 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != wrapWidth * 2 + 2 && i != wrapWidth * 2 + 16 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != wrapWidth * 3 + 16 && i != wrapWidth * 3 + 2 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && i != wrapWidth * 4 + 16 && i != wrapWidth * 4 + 2 && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    }
                }
            }
            return builder
        }

        @JvmStatic
        fun wrapTextToEmojiAlt(activity: TextToEmojiKTActivity, wrapWidth: Int, length: Int, inputString: String): StringBuilder {
            val builder = CollectionUtils.newBuilder(activity)
            for (i in 0 until length) {
                if (i > 0) {
                    // these letters are appended twice per filled cell
                    val im = ("i" in inputString || "j" in inputString || "l" in inputString || "f" in inputString || "r" in inputString)
                    if (inputString.length == 1 && !inputString.contains("m")) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        if (i == CollectionUtils.offset(wrapWidth, 1, 2, 4) || i == 2 || i >= wrapWidth) {
                            if (i <= wrapWidth || i == CollectionUtils.offset(wrapWidth, 3, 2, 2) || i == wrapWidth + 2 || i == wrapWidth + 5 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != CollectionUtils.offset(wrapWidth, 5, 2, 2) && i != wrapWidth * 2 + 2 && i != wrapWidth * 2 + 7 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != CollectionUtils.offset(wrapWidth, 7, 2, 2) && i != wrapWidth * 3 + 2 && i != wrapWidth * 3 + 9 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && i != CollectionUtils.offset(wrapWidth, 9, 2, 4) && i != wrapWidth * 4 + 2 && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    } else if (inputString.length == 2 && !inputString.contains("m") && !inputString.contains("w")) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        if (i == 16 || i == 2 || i >= wrapWidth) {
                            if (i <= wrapWidth || i == wrapWidth + 12 || i == wrapWidth + 2 || i == wrapWidth + 5 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != wrapWidth * 2 + 12 && i != wrapWidth * 2 + 2 && i != wrapWidth * 2 + 7 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != wrapWidth * 3 + 12 && i != wrapWidth * 3 + 2 && i != wrapWidth * 3 + 9 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && i != wrapWidth * 4 + 16 && i != wrapWidth * 4 + 2 && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    } else if (inputString.length == 1 && inputString.contains("m")) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        if (i == CollectionUtils.offset(wrapWidth, 1, 2, 4) || i == 2 || i >= wrapWidth) {
                            if (i <= wrapWidth || i == CollectionUtils.offset(wrapWidth, 3, 2, 2) || i == wrapWidth + 2 || i == wrapWidth + 5 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != CollectionUtils.offset(wrapWidth, 5, 2, 2) && i != wrapWidth * 2 + 2 && i != wrapWidth * 2 + 7 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != CollectionUtils.offset(wrapWidth, 7, 2, 2) && i != wrapWidth * 3 + 2 && i != wrapWidth * 3 + 9 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && i != CollectionUtils.offset(wrapWidth, 9, 2, 4) && i != wrapWidth * 4 + 2 && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    } else if (inputString.length == 2 && (inputString.contains("m") || inputString.contains("w"))) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        if (i == 18 || i == 2 || i >= wrapWidth) {
                            if (i <= wrapWidth || i == wrapWidth + 12 || i == wrapWidth + 2 || i == wrapWidth + 5 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != wrapWidth * 2 + 12 && i != wrapWidth * 2 + 2 && i != wrapWidth * 2 + 7 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != wrapWidth * 3 + 12 && i != wrapWidth * 3 + 2 && i != wrapWidth * 3 + 9 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && i != wrapWidth * 4 + 18 && i != wrapWidth * 4 + 2 && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    }
                }
            }
            return builder
        }

        @JvmStatic
        fun wrapTextToEmojiCompact(activity: TextToEmojiKTActivity, wrapWidth: Int, length: Int, inputString: String): StringBuilder {
            val builder = CollectionUtils.newBuilder(activity)
            for (i in 0 until length) {
                if (i > 0) {
                    // these letters are appended twice per filled cell
                    val im = ("i" in inputString || "j" in inputString || "l" in inputString || "f" in inputString || "r" in inputString)
                    if (inputString.length == 1 && !inputString.contains("m")) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        if (i < wrapWidth - 11 && i >= 5 || i >= wrapWidth) {
                            if (i <= wrapWidth || i == CollectionUtils.offset(wrapWidth, 3, 2, 4) || i == wrapWidth + 3 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != CollectionUtils.offset(wrapWidth, 5, 2, 5) && i != wrapWidth * 2 + 2 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != CollectionUtils.offset(wrapWidth, 7, 2, 4) && i != wrapWidth * 3 + 3 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && !(i != wrapWidth * 4 + 1 && i < wrapWidth * 5 - 11 && i >= wrapWidth * 4 + 5) && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    } else if (inputString.length == 2 && !inputString.contains("m") && !inputString.contains("w")) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        if (i < 8 && i >= 5 || i >= wrapWidth) {
                            if (i <= wrapWidth || i == CollectionUtils.offset(wrapWidth, 3, 2, 4) || i == wrapWidth + 3 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != CollectionUtils.offset(wrapWidth, 5, 2, 5) && i != wrapWidth * 2 + 2 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != CollectionUtils.offset(wrapWidth, 7, 2, 4) && i != wrapWidth * 3 + 3 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && !(i != wrapWidth * 4 + 1 && i < wrapWidth * 4 + 8 && i >= wrapWidth * 4 + 5) && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    } else if (inputString.length == 1 && inputString.contains("m")) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        if (i < 8 && i >= 4 || i >= wrapWidth) {
                            if (i <= wrapWidth || i == CollectionUtils.offset(wrapWidth, 3, 2, 4) || i == wrapWidth + 3 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != CollectionUtils.offset(wrapWidth, 5, 2, 5) && i != wrapWidth * 2 + 2 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != CollectionUtils.offset(wrapWidth, 7, 2, 4) && i != wrapWidth * 3 + 3 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && !(i != wrapWidth * 4 + 1 && i < wrapWidth * 4 + 8 && i >= wrapWidth * 4 + 4) && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    } else if (inputString.length == 2 && (inputString.contains("m") || inputString.contains("w"))) {
                        if (i % wrapWidth == 0) {
                            //create new line
                            builder.append("\n")
                            continue
                        }
                        if (i < 7 && i >= 4 || i >= wrapWidth) {
                            if (i <= wrapWidth || i == CollectionUtils.offset(wrapWidth, 3, 2, 4) || i == wrapWidth + 3 || i >= wrapWidth * 2) {
                                if (i > wrapWidth * 2 && i != CollectionUtils.offset(wrapWidth, 5, 2, 5) && i != wrapWidth * 2 + 2 && i < wrapWidth * 3
                                    || i > wrapWidth * 3 && i != CollectionUtils.offset(wrapWidth, 7, 2, 4) && i != wrapWidth * 3 + 3 && i < wrapWidth * 4
                                    || i > wrapWidth * 4 && !(i != wrapWidth * 4 + 1 && i < wrapWidth * 4 + 7 && i >= wrapWidth * 4 + 4) && i < wrapWidth * 5
                                ) {
                                    builder.append(" ")
                                } else {
                                    if (im)
                                        builder.append(inputString)
                                    builder.append(inputString)
                                }
                                continue
                            }
                            CollectionUtils.buildMessage(StringBuilder(), "", i, "Value=")
                        }
                        builder.append(" ")
                    }
                }
            }
            return builder
        }

        // The layouts below take the activity as an argument; the shown code uses it only to pass
        // to createBuilder.
        // Each layout walks the cells, starts a new line every [column] cells and writes [s]
        // (twice when it contains i, j, l, f or r) inside the shape and a space outside it.
        fun buildEmojiLayoutP(activity: TextToEmojiKTActivity, column: Int, rows: Int, s: String): StringBuilder {
            val sb = CollectionUtils.createBuilder(activity)
            for (i in 0 until rows) {
                if (i > 0) {
                    val alternate = s.contains("i") || s.contains("j") || s.contains("l") ||
                            s.contains("f") || s.contains("r")

                    if (s.length == 1 && (!s.contains("m") && !s.contains("w"))) {
                        if (i % column != 0) {
                            val logged = i > column && i != column + 2 && i != column * 2 - 8 && i < column * 2
                            if ((i != 1 && i < column - 12 || i >= column) && !logged
                                    && (i <= column * 2 || i != column * 2 + 1 && i < column * 3 - 12 || i >= column * 3)
                                    && !(i > column * 3 && i != column * 3 + 2 && i < column * 4)
                                    && !(i > column * 4 && i != column * 4 + 2 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }

                    } else if (s.length == 2 && (!s.contains("m") && !s.contains("w"))) {
                        if (i % column != 0) {
                            val logged = i > column && i != column + 2 && i != column * 2 - 8 && i < column * 2
                            if ((i != 1 && i < 5 || i >= column) && !logged
                                    && !(i > column * 2 && (i == column * 2 + 1 || i >= column * 2 + 5) && i < column * 3)
                                    && !(i > column * 3 && i != column * 3 + 2 && i < column * 4)
                                    && !(i > column * 4 && i != column * 4 + 2 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    } else if (s.length == 1 && (s.contains("m") || s.contains("w"))) {
                        if (i % column != 0) {
                            val logged = i > column && i != column + 2 && i != column * 2 - 8 && i < column * 2
                            if ((i != 1 && i < 6 || i >= column) && !logged
                                    && !(i > column * 2 && (i == column * 2 + 1 || i >= column * 2 + 6) && i < column * 3)
                                    && !(i > column * 3 && i != column * 3 + 2 && i < column * 4)
                                    && !(i > column * 4 && i != column * 4 + 2 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    } else if (s.length == 2 && (s.contains("m") || s.contains("w"))) {
                        if (i % column != 0) {
                            val logged = i > column && i != column + 2 && i != column * 2 - 8 && i < column * 2
                            if ((i != 1 && i < 5 || i >= column) && !logged
                                    && !(i > column * 2 && (i == column * 2 + 1 || i >= column * 2 + 5) && i < column * 3)
                                    && !(i > column * 3 && i != column * 3 + 2 && i < column * 4)
                                    && !(i > column * 4 && i != column * 4 + 2 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    }
                }
            }
            return sb
        }

        /**
         * Same cell walk and newline rule as buildEmojiLayoutP; only the filled offsets differ.
         */
        fun buildEmojiLayoutQ(activity: TextToEmojiKTActivity, column: Int, rows: Int, s: String): StringBuilder {
            val sb = CollectionUtils.createBuilder(activity)
            for (i in 0 until rows) {
                if (i > 0) {
                    val alternate = s.contains("i") || s.contains("j") || s.contains("l") ||
                            s.contains("f") || s.contains("r")

                    if (s.length == 1 && !s.contains("m")) {
                        if (i % column != 0) {
                            val inShape = i != 1 && i < column - 11 && i >= 5 || i >= column
                            val logged = inShape && !(i <= column || i == CollectionUtils.offsetFor(column, 3, 2, 4)
                                    || i == column + 3 || i >= column * 2)
                            if (inShape && !logged
                                    && !(i > column * 2 && i != column * 5 / 2 + 3 && i != column * 2 + 2
                                    && i != column * 5 / 2 - 1 && i < column * 3)
                                    && !(i > column * 3 && i != CollectionUtils.offsetFor(column, 7, 2, 4)
                                    && i != column * 3 + 3 && i < column * 4)
                                    && !(i > column * 4
                                    && !(i != column * 4 + 1 && i < column * 5 - 11 && i >= column * 4 + 5)
                                    && i != CollectionUtils.offsetFor(column, 9, 2, 3) && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    } else if (s.length == 2 && !s.contains("m") && !s.contains("w")) {
                        if (i % column != 0) {
                            val inShape = i != 1 && i < 8 && i >= 5 || i >= column
                            val logged = inShape && !(i <= column || i == column + 15 || i == column + 3 || i >= column * 2)
                            if (inShape && !logged
                                    && !(i > column * 2 && i != CollectionUtils.offsetFor(column, 5, 2, 3)
                                    && i != column * 2 + 2 && i != column * 2 + 7 && i < column * 3)
                                    && !(i > column * 3 && i != column * 3 + 15 && i != column * 3 + 3 && i < column * 4)
                                    && !(i > column * 4
                                    && !(i != column * 4 + 1 && i < column * 4 + 8 && i >= column * 4 + 5)
                                    && i != CollectionUtils.offsetFor(column, 9, 2, 3) && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    } else if (s.length == 1 && s.contains("m")) {
                        if (i % column != 0) {
                            val inShape = i != 1 && i < 9 && i >= 6 || i >= column
                            val logged = inShape && !(i <= column || i == column + 15 || i == column + 3 || i >= column * 2)
                            if (inShape && !logged
                                    && !(i > column * 2 && i != CollectionUtils.offsetFor(column, 5, 2, 3)
                                    && i != column * 2 + 2 && i != column * 2 + 7 && i < column * 3)
                                    && !(i > column * 3 && i != column * 3 + 15 && i != column * 3 + 3 && i < column * 4)
                                    && !(i > column * 4
                                    && (i >= column * 4 + 9 || i < column * 4 + 6)
                                    && i != column * 4 + 15 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValue("", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    } else if (s.length == 2 && (s.contains("m") || s.contains("w"))) {
                        if (i % column != 0) {
                            val inShape = i != 1 && i < 9 && i >= 6 || i >= column
                            val logged = inShape && !(i <= column || i == column + 17 || i == column + 3 || i >= column * 2)
                            if (inShape && !logged
                                    && !(i > column * 2 && i != CollectionUtils.offsetFor(column, 5, 2, 3)
                                    && i != column * 2 + 2 && i != column * 2 + 7 && i < column * 3)
                                    && !(i > column * 3 && i != column * 3 + 17 && i != column * 3 + 3 && i < column * 4)
                                    && !(i > column * 4
                                    && (i >= column * 4 + 9 || i < column * 4 + 6)
                                    && i != column * 4 + 15 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValue("", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    }
                }
            }
            return sb
        }

        fun buildEmojiLayoutFive(activity: TextToEmojiKTActivity, column: Int, rows: Int, s: String): StringBuilder {
            val sb = CollectionUtils.createBuilder(activity)
            for (i in 0 until rows) {
                if (i > 0) {
                    val alternate = s.contains("i") || s.contains("j") || s.contains("l") ||
                            s.contains("f") || s.contains("r")

                    if (s.length == 1 && !s.contains("m")) {
                        if (i % column != 0) {
                            val logged = i > column && i != column + 2 && i != column * 2 - 8 && i < column * 2
                            if ((i != 1 && i < column - 14 || i >= column) && !logged
                                    && (i <= column * 2 || i != column * 2 + 1 && i < column * 3 - 15 || i >= column * 3)
                                    && !(i > column * 3 && i != column * 7 / 2 && i != column * 3 + 2 && i < column * 4)
                                    && !(i > column * 4 && i != CollectionUtils.offsetFor(column, 9, 2, 3)
                                    && i != column * 4 + 2 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    } else if (s.length == 2 && !s.contains("m") && !s.contains("w")) {
                        if (i % column != 0) {
                            val logged = i > column && i != column + 2 && i != column * 2 - 8 && i < column * 2
                            if ((i != 1 && i < 5 || i >= column) && !logged
                                    && (i <= column * 2 || i != column * 2 + 1 && i < column * 3 - 15 || i >= column * 3)
                                    && !(i > column * 3 && i != column * 7 / 2 && i != column * 3 + 2 && i < column * 4)
                                    && !(i > column * 4 && i != CollectionUtils.offsetFor(column, 9, 2, 3)
                                    && i != column * 4 + 2 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    } else if (s.length == 1 && s.contains("m")) {
                        if (i % column != 0) {
                            val logged = i > column && i != column + 2 && i != column * 2 - 8 && i < column * 2
                            if ((i != 1 && i < column - 14 || i >= column) && !logged
                                    && (i <= column * 2 || i != column * 2 + 1 && i < column * 3 - 15 || i >= column * 3)
                                    && !(i > column * 3 && i != column * 7 / 2 && i != column * 3 + 2 && i < column * 4)
                                    && !(i > column * 4 && i != CollectionUtils.offsetFor(column, 9, 2, 3)
                                    && i != column * 4 + 2 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    } else if (s.length == 2 && (s.contains("m") || s.contains("w"))) {
                        if (i % column != 0) {
                            val logged = i > column && i != column + 2 && i != column * 2 - 8 && i < column * 2
                            if ((i != 1 && i < 5 || i >= column) && !logged
                                    && (i <= column * 2 || i != column * 2 + 1 && i < column * 3 - 15 || i >= column * 3)
                                    && !(i > column * 3 && i != column * 7 / 2 && i != column * 3 + 2 && i < column * 4)
                                    && !(i > column * 4 && i != CollectionUtils.offsetFor(column, 9, 2, 3)
                                    && i != column * 4 + 2 && i < column * 5)
                            ) {
                                sb.append(s)
                                if (alternate) {
                                    sb.append(s)
                                }
                            } else {
                                if (logged) {
                                    CollectionUtils.appendValueTo(StringBuilder(), "", i, "Value=")
                                }
                                sb.append(" ")
                            }
                        } else {
                            sb.append("\n")
                        }
                    }
                }
            }
            return sb
        }

        // Grid-building helpers that lay out a text string into emoji-style rows for the display.

        fun buildSpacedEmojiGridV(
            activity: TextToEmojiKTActivity,
            xGrid: Int, totalCells: Int, escapedText: String
        ) :StringBuilder{
            val grid = StringBuilder()
            var newLine = "\n"
            var skip = " "
            for (i in 0..totalCells - 1) {
                if (i > 0) {
                    var emojiGrid = if (i % xGrid == 0) {
                        newLine
                    } else if (i == xGrid / 2 - 1 || i >= xGrid) {
                        if (i > xGrid && i != (3 * xGrid / 2) - 1 && i < xGrid * 2) {
                            Log.e("Value=", "" + i);
                            skip
                        } else if (i <= xGrid * 2 || i == (5 * xGrid / 2) - 1 || i >= xGrid * 3) {
                            if (i <= xGrid * 3 || i == 7 * xGrid / 2 - 1 || i >= xGrid * 4) {
                                if (i <= xGrid * 4 || i == 9 * xGrid / 2 || i >= xGrid * 5) {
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
                                if (i <= xPixeoute * 3 || i == 7 * xPixeoute / 2 - 3 || i == xPixeoute * 3 + 1 || i >= xPixeoute * 4) {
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


        fun buildGlyphGridSmallM(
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

        fun buildEmojiLayoutSmallO(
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
         * Same shape as buildGlyphGridSmallM, except row 2 has no 2 * width + 9 exception and rows 3 and 4
         * use + 5 where that uses + 6.
         */
        fun buildEmojiPatternSmallN(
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
                    if (emojiStrings.contains("i") ||
                        emojiStrings.contains("j") ||
                        emojiStrings.contains("l") ||
                        emojiStrings.contains("f") ||
                        emojiStrings.contains("r")
                    ) {
                        emojiGridThree++
                    }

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
                        continue
                    }
                    emojiGrid.append(gridCell)
                }
            }
            return emojiGrid
        }

        // Helpers that lay the given emoji or letter out as rows of a text grid, `i` cells per row.

        @JvmStatic
        fun buildSpacedRowsFirst(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = CollectionUtils.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if (progress == 2 || progress >= i) {
                            if (progress > i && (progress == i + 1 || progress >= i * 2 - 15) && progress < i * 2) {
                                CollectionUtils.concat("", progress, "Value=")
                            } else if (progress <= i * 2 || progress == i * 2 + 2 || progress == i * 5 / 2 || progress >= i * 3) {
                                if ((progress <= i * 3 || progress != i * 3 + 1 && progress < i * 4 - 15 || progress >= i * 4)
                                    && (progress <= i * 4 || progress == i * 4 + 2 || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsSecond(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = CollectionUtils.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if ((progress > 2 && progress < i - 13) || progress >= i) {
                            if (progress > i && progress != i + 1 && progress != i * 3 / 2 && progress < i * 2) {
                                CollectionUtils.concat("", progress, "Value=")
                            } else if (progress <= i * 2 || progress > i * 2 + 2 && progress < i * 3 - 12 || progress >= i * 3) {
                                if ((progress <= i * 3 || progress == CollectionUtils.scaledIndex(i, 7, 2, 1) || progress >= i * 4)
                                    && (progress <= i * 4 || progress == CollectionUtils.scaledIndex(i, 9, 2, 1) || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsThird(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = CollectionUtils.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if (progress >= i) {
                            if (progress > i && progress != i * 3 / 2 + 1 && progress != i * 3 / 2 + 5
                                && progress != i * 3 / 2 + 6 && progress < i * 2) {
                                CollectionUtils.concat("", progress, "Value=")
                            } else if (progress <= i * 2 || progress == i * 5 / 2 + 1 || progress == i * 5 / 2 + 2 || progress >= i * 3) {
                                if ((progress <= i * 3 || progress == CollectionUtils.scaledIndex(i, 7, 2, 1) || progress >= i * 4)
                                    && (progress <= i * 4 || progress == CollectionUtils.scaledIndex(i, 9, 2, 1) || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsFourth(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = CollectionUtils.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if (progress >= i) {
                            if (progress <= i || progress > i + 4 && progress <= i + 7 || progress >= i * 2) {
                                if ((progress <= i * 2 || progress == i * 2 + 4 || progress >= i * 3)
                                    && (progress <= i * 3 || progress == i * 3 + 12 || progress >= i * 4)
                                    && (progress <= i * 4 || progress > i * 4 + 4 && progress <= i * 4 + 7 || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            } else {
                                CollectionUtils.concat("", progress, "Value=")
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsFifth(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = CollectionUtils.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if (progress == 5 || progress >= i) {
                            if (progress > i && progress != i + 5 && progress < i * 2) {
                                CollectionUtils.concat("", progress, "Value=")
                            } else if (progress <= i * 2 || progress != i * 2 + 1 && progress < i * 3 - 15 || progress >= i * 3) {
                                if ((progress <= i * 3 || progress == i * 3 + 5 || progress >= i * 4)
                                    && (progress <= i * 4 || progress == i * 4 + 5 || progress == i * 4 + 6 || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsSixth(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = CollectionUtils.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if (progress >= i) {
                            if (progress <= i || progress >= i * 2) {
                                if ((progress <= i * 2 || progress == CollectionUtils.scaledIndex(i, 5, 2, 4)
                                            || progress == i * 2 + 2 || progress >= i * 3)
                                    && (progress <= i * 3 || progress == CollectionUtils.scaledIndex(i, 7, 2, 3)
                                            || progress == i * 3 + 3 || progress >= i * 4)
                                    && (progress <= i * 4 || progress > i * 4 + 4 && progress <= i * 4 + 8
                                            || progress == i * 4 + 13 || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            } else {
                                CollectionUtils.concat("", progress, "Value=")
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsSeventh(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = CollectionUtils.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if (progress >= i) {
                            if (progress <= i || progress >= i * 2) {
                                if ((progress <= i * 2 || progress == CollectionUtils.scaledIndex(i, 5, 2, 2)
                                            || progress == i * 2 + 4 || progress >= i * 3)
                                    && (progress <= i * 3 || progress == i * 7 / 2 || progress == i * 3 + 6 || progress >= i * 4)
                                    && (progress <= i * 4 || progress == i * 4 + 9 || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            } else {
                                CollectionUtils.concat("", progress, "Value=")
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsEighth(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = CollectionUtils.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if (progress >= i) {
                            if (progress <= i || progress >= i * 2) {
                                if ((progress <= i * 2 || progress == CollectionUtils.scaledIndex(i, 5, 2, 6)
                                            || progress == i * 2 + 3 || progress >= i * 3)
                                    && (progress <= i * 3 || progress == CollectionUtils.scaledIndex(i, 7, 2, 3)
                                            || progress == i * 3 + 4 || progress == i * 3 + 9 || progress >= i * 4)
                                    && (progress <= i * 4 || progress == CollectionUtils.scaledIndex(i, 9, 2, 4)
                                            || progress == i * 4 + 5 || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            } else {
                                CollectionUtils.concat("", progress, "Value=")
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsNinth(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = CollectionUtils.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if (progress >= i) {
                            if (progress > i && progress != i + 6 && progress != i + 5 && progress != i + 10
                                && progress != i + 11 && progress < i * 2) {
                                CollectionUtils.concat("", progress, "Value=")
                            } else if (progress <= i * 2 || progress == CollectionUtils.scaledIndex(i, 5, 2, 1) || progress >= i * 3) {
                                if ((progress <= i * 3 || progress == i * 3 + 6 || progress == i * 3 + 5
                                            || progress == i * 3 + 10 || progress == i * 3 + 11 || progress >= i * 4)
                                    && (progress <= i * 4 || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsTenth(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = CollectionUtils.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if (progress >= i) {
                            if (progress > i && progress != CollectionUtils.scaledIndex(i, 3, 2, 4) && progress != i + 5
                                && progress < i * 2) {
                                CollectionUtils.concat("", progress, "Value=")
                            } else if (progress <= i * 2 || progress == CollectionUtils.scaledIndex(i, 5, 2, 1) || progress >= i * 3) {
                                if ((progress <= i * 3 || progress == i * 3 + 8 || progress >= i * 4)
                                    && (progress <= i * 4 || progress == i * 4 + 6 || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsEleventh(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = CollectionUtils.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    if (progress % i == 0) {
                        stringBuilder.append("\n")
                    } else {
                        if (progress >= i) {
                            if (progress > i && (progress == i + 1 || progress >= i * 2 - 14) && progress < i * 2) {
                                CollectionUtils.concat("", progress, "Value=")
                            } else if (progress <= i * 2 || progress == i * 5 / 2 || progress >= i * 3) {
                                if ((progress <= i * 3 || progress == i * 3 + 5 || progress >= i * 4)
                                    && (progress <= i * 4 || progress != i * 4 + 1 && progress < i * 5 - 14 || progress >= i * 5)) {
                                    stringBuilder.append(emoji)
                                    continue
                                }
                            }
                        }
                        stringBuilder.append(" ")
                    }
                }
            }
            return stringBuilder
        }

        @JvmStatic
        fun buildSpacedRowsTwelfth(activity: TextToEmojiKTActivity, i: Int, length: Int, emoji: String): java.lang.StringBuilder {
            val stringBuilder = CollectionUtils.newBuilder(activity)
            for (progress in 0..length - 1) {
                if (progress > 0) {
                    // Narrow letters (i, j, l, f, r) are written twice per filled cell.
                    val isLetterI =
                        emoji.contains("i") || emoji.contains("j") || emoji.contains("l") ||
                                emoji.contains("f") || emoji.contains("r")
                    if (emoji.length == 1 && !emoji.contains("m")) {
                        if (progress % i == 0) {
                            stringBuilder.append("\n")
                            continue
                        }
                        if (progress != 1 && progress < i - 12 || progress >= i) {
                            if (progress > i && progress != CollectionUtils.scaledOffset(i, 3, 2, 1) && progress < i * 2) {
                                CollectionUtils.appendAll(StringBuilder(), "", progress, "Value=")
                            } else if ((progress <= i * 2 || progress == CollectionUtils.scaledOffset(i, 5, 2, 1) || progress >= i * 3)
                                && (progress <= i * 3 || progress == CollectionUtils.scaledOffset(i, 7, 2, 1) || progress >= i * 4)
                                && (progress <= i * 4 || progress == CollectionUtils.scaledOffset(i, 9, 2, 1) || progress >= i * 5)) {
                                if (isLetterI) {
                                    stringBuilder.append(emoji)
                                    stringBuilder.append(emoji)
                                } else {
                                    stringBuilder.append(emoji)
                                }
                                continue
                            }
                        }
                    } else if (emoji.length != 2 || emoji.contains("m") || emoji.contains("w")) {
                        if (emoji.length == 1 && emoji.contains("m")) {
                            if (progress % i == 0) {
                                stringBuilder.append("\n")
                                continue
                            }
                            if (progress != 1 && progress < 7 || progress >= i) {
                                if (progress <= i || progress == i + 9 || progress >= i * 2) {
                                    if ((progress <= i * 2 || progress == i * 2 + 9 || progress >= i * 3)
                                        && (progress <= i * 3 || progress == i * 3 + 9 || progress >= i * 4)
                                        && (progress <= i * 4 || progress == i * 4 + 9 || progress >= i * 5)) {
                                        if (isLetterI) {
                                            stringBuilder.append(emoji)
                                            stringBuilder.append(emoji)
                                        } else {
                                            stringBuilder.append(emoji)
                                        }
                                        continue
                                    }
                                } else {
                                    CollectionUtils.appendAll(StringBuilder(), "", progress, "Value=")
                                }
                            }
                        } else {
                            // Any other text length adds nothing for this cell.
                            if (emoji.length != 2 || !emoji.contains("m") && !emoji.contains("w")) {
                                continue
                            }
                            if (progress % i == 0) {
                                stringBuilder.append("\n")
                                continue
                            }
                            if (progress != 1 && progress < 5 || progress >= i) {
                                if (progress <= i || progress == i + 10 || progress >= i * 2) {
                                    if ((progress <= i * 2 || progress == i * 2 + 10 || progress >= i * 3)
                                        && (progress <= i * 3 || progress == i * 3 + 10 || progress >= i * 4)
                                        && (progress <= i * 4 || progress == i * 4 + 10 || progress >= i * 5)) {
                                        if (isLetterI) {
                                            stringBuilder.append(emoji)
                                            stringBuilder.append(emoji)
                                        } else {
                                            stringBuilder.append(emoji)
                                        }
                                        continue
                                    }
                                } else {
                                    CollectionUtils.appendAll(StringBuilder(), "", progress, "Value=")
                                }
                            }
                        }
                    } else {
                        if (progress % i == 0) {
                            stringBuilder.append("\n")
                            continue
                        }
                        if (progress != 1 && progress < 7 || progress >= i) {
                            if (progress <= i || progress == i + 10 || progress >= i * 2) {
                                if ((progress <= i * 2 || progress == i * 2 + 10 || progress >= i * 3)
                                    && (progress <= i * 3 || progress == i * 3 + 10 || progress >= i * 4)
                                    && (progress <= i * 4 || progress == i * 4 + 10 || progress >= i * 5)) {
                                    if (isLetterI) {
                                        stringBuilder.append(emoji)
                                        stringBuilder.append(emoji)
                                    } else {
                                        stringBuilder.append(emoji)
                                    }
                                    continue
                                }
                            } else {
                                CollectionUtils.appendAll(StringBuilder(), "", progress, "Value=")
                            }
                        }
                    }
                    stringBuilder.append(" ")
                }
            }
            return stringBuilder
        }

		
		/**
		 * Lays out [emojiText] as the letter U in a grid of [rowCount] cells per line, [k] cells in total.
		 */
		@JvmStatic
		fun buildEmojiGridU(activity: TextToEmojiKTActivity, rowCount: Int, k: Int, emojiText: String): StringBuilder {
			val sb = StringBuilder()
			
			for (i in 0 until k) {
				if (i > 0) {
					// narrow letters are written twice to fill a cell
					var isTrhj: Boolean = false
					if (emojiText.contains("i") || emojiText.contains("j") ||
						emojiText.contains("l") || emojiText.contains("f") || emojiText.contains("r")) {
						isTrhj = true
					}
					
					if (emojiText.length == 1 && !emojiText.contains("m")) {
						if (i % rowCount == 0) {
							sb.append("\n")
						} else if (i == rowCount / 2 + 4 || i == 2 || i >= rowCount) {
							if (i <= rowCount || i == rowCount * 3 / 2 + 4 || i == rowCount + 2 || i >= rowCount * 2) {
								if (i > rowCount * 2 && i != rowCount * 5 / 2 + 4 && i != (rowCount * 2) + 2 && i < rowCount * 3) {
									sb.append(" ")
								} else if (i > rowCount * 3 && i != rowCount * 7 / 2 + 3 && i != (rowCount * 3) + 3 && i < rowCount * 4) {
									sb.append(" ")
								} else if (i > rowCount * 4 && (i <= (rowCount * 4) + 4 || i >= rowCount * 5 - 11) && i < rowCount * 5) {
									sb.append(" ")
								} else if (isTrhj) {
									sb.append(emojiText)
									sb.append(emojiText)
								} else {
									sb.append(emojiText)
								}
							} else {
								Log.i("Value=", "" + i)
								sb.append(" ")
							}
						} else {
							sb.append(" ")
						}
						
					} else if (emojiText.length == 2 && !(emojiText.contains("m")) && !(emojiText.contains("w"))) {
						if (i % rowCount == 0) {
							sb.append("\n")
						} else if (i == rowCount / 2 + 4 || i == 2 || i >= rowCount) {
							if (i <= rowCount || i == rowCount * 3 / 2 + 4 || i == rowCount + 2 || i >= rowCount * 2) {
								if (i > rowCount * 2 && i != rowCount * 5 / 2 + 4 && i != (rowCount * 2) + 2 && i < rowCount * 3) {
									sb.append(" ")
								} else if (i > rowCount * 3 && i != rowCount * 7 / 2 + 3 && i != (rowCount * 3) + 3 && i < rowCount * 4) {
									sb.append(" ")
								} else if (i > rowCount * 4 && (i <= (rowCount * 4) + 4 || i >= (rowCount * 4) + 8) && i < rowCount * 5) {
									sb.append(" ")
								} else if (isTrhj) {
									sb.append(emojiText)
									sb.append(emojiText)
								} else {
									sb.append(emojiText)
								}
							} else {
								Log.i("Value=", "" + i)
								sb.append(" ")
							}
						} else {
							sb.append(" ")
						}
						
					} else if (emojiText.length == 1 && emojiText.contains("m")) {
						if (i % rowCount == 0) {
							sb.append("\n")
						} else if (i == rowCount / 2 + 4 || i == 2 || i >= rowCount) {
							if (i <= rowCount || i == rowCount * 3 / 2 + 4 || i == rowCount + 2 || i >= rowCount * 2) {
								if (i > rowCount * 2 && i != rowCount * 5 / 2 + 4 && i != (rowCount * 2) + 2 && i < rowCount * 3) {
									sb.append(" ")
								} else if (i > rowCount * 3 && i != rowCount * 7 / 2 + 3 && i != (rowCount * 3) + 3 && i < rowCount * 4) {
									sb.append(" ")
								} else if (i > rowCount * 4 && (i <= (rowCount * 4) + 5 || i >= (rowCount * 4) + 9) && i < rowCount * 5) {
									sb.append(" ")
								} else if (isTrhj) {
									sb.append(emojiText)
									sb.append(emojiText)
								} else {
									sb.append(emojiText)
								}
							} else {
								Log.i("Value=", "" + i)
								sb.append(" ")
							}
						} else {
							sb.append(" ")
						}
					} else if (emojiText.length == 2 && (emojiText.contains("m") || emojiText.contains("w"))) {
						if (i % rowCount == 0) {
							sb.append("\n")
						} else if (i == rowCount / 2 + 4 || i == 2 || i >= rowCount) {
							if (i <= rowCount || i == rowCount * 3 / 2 + 4 || i == rowCount + 2 || i >= rowCount * 2) {
								if (i > rowCount * 2 && i != rowCount * 5 / 2 + 4 && i != (rowCount * 2) + 2 && i < rowCount * 3) {
									sb.append(" ")
								} else if (i > rowCount * 3 && i != rowCount * 7 / 2 + 3 && i != (rowCount * 3) + 3 && i < rowCount * 4) {
									sb.append(" ")
								} else if (i > rowCount * 4 && (i <= (rowCount * 4) + 7 || i >= (rowCount * 4) + 10) && i < rowCount * 5) {
									sb.append(" ")
								} else if (isTrhj) {
									sb.append(emojiText)
									sb.append(emojiText)
								} else {
									sb.append(emojiText)
								}
							} else {
								Log.i("Value=", "" + i)
								sb.append(" ")
							}
						} else {
							sb.append(" ")
						}
					}
				}
				
			}
			
			return sb
		}
		
		/**
		 * Lays out [emojiText] as the letter V in a grid of [rowCount] cells per line, [k] cells in total.
		 */
		@JvmStatic
		fun buildEmojiGridV(activity: TextToEmojiKTActivity, rowCount: Int, k: Int, emojiText: String): StringBuilder {
			val sb = StringBuilder()
			
			for (i in 0 until k) {
				if (i > 0) {
					// narrow letters are written twice to fill a cell
					var isTrhj: Boolean = false
					if (emojiText.contains("i") || emojiText.contains("j") ||
						emojiText.contains("l") || emojiText.contains("f") || emojiText.contains("r")) {
						isTrhj = true
					}
					
					if (emojiText.length == 1 && !emojiText.contains("m")) {
						if (i % rowCount == 0) {
							sb.append("\n")
						} else if (i == rowCount / 2 + 4 || i == 2 || i >= rowCount) {
							if (i <= rowCount || i == rowCount * 3 / 2 + 3 || i == rowCount + 3 || i >= rowCount * 2) {
								if (i > rowCount * 2 && i != rowCount * 5 / 2 + 2 && i != (rowCount * 2) + 4 && i < rowCount * 3) {
									sb.append(" ")
								} else if (i > rowCount * 3 && i != rowCount * 7 / 2 && i != (rowCount * 3) + 6 && i < rowCount * 4) {
									sb.append(" ")
								} else if (i > rowCount * 4 && i != (rowCount * 4) + 9 && i < rowCount * 5) {
									sb.append(" ")
								} else if (isTrhj) {
									sb.append(emojiText)
									sb.append(emojiText)
								} else {
									sb.append(emojiText)
								}
							} else {
								Log.i("Value=", "" + i)
								sb.append(" ")
							}
						} else {
							sb.append(" ")
						}
						
					} else if (emojiText.length == 2 && !(emojiText.contains("m")) && !(emojiText.contains("w"))) {
						if (i % rowCount == 0) {
							sb.append("\n")
						} else if (i == rowCount / 2 + 4 || i == 2 || i >= rowCount) {
							if (i <= rowCount || i == rowCount * 3 / 2 + 3 || i == rowCount + 3 || i >= rowCount * 2) {
								if (i > rowCount * 2 && i != rowCount * 5 / 2 + 2 && i != (rowCount * 2) + 4 && i < rowCount * 3) {
									sb.append(" ")
								} else if (i > rowCount * 3 && i != rowCount * 7 / 2 && i != (rowCount * 3) + 6 && i < rowCount * 4) {
									sb.append(" ")
								} else if (i > rowCount * 4 && i != (rowCount * 4) + 10 && i < rowCount * 5) {
									sb.append(" ")
								} else if (isTrhj) {
									sb.append(emojiText)
									sb.append(emojiText)
								} else {
									sb.append(emojiText)
								}
							} else {
								Log.i("Value=", "" + i)
								sb.append(" ")
							}
						} else {
							sb.append(" ")
						}
						
					} else if (emojiText.length == 1 && emojiText.contains("m")) {
						if (i % rowCount == 0) {
							sb.append("\n")
						} else if (i == rowCount / 2 + 4 || i == 2 || i >= rowCount) {
							if (i <= rowCount || i == rowCount * 3 / 2 + 3 || i == rowCount + 3 || i >= rowCount * 2) {
								if (i > rowCount * 2 && i != rowCount * 5 / 2 + 2 && i != (rowCount * 2) + 4 && i < rowCount * 3) {
									sb.append(" ")
								} else if (i > rowCount * 3 && i != rowCount * 7 / 2 && i != (rowCount * 3) + 6 && i < rowCount * 4) {
									sb.append(" ")
								} else if (i > rowCount * 4 && i != (rowCount * 4) + 10 && i < rowCount * 5) {
									sb.append(" ")
								} else if (isTrhj) {
									sb.append(emojiText)
									sb.append(emojiText)
								} else {
									sb.append(emojiText)
								}
							} else {
								Log.i("Value=", "" + i)
								sb.append(" ")
							}
						} else {
							sb.append(" ")
						}
					} else if (emojiText.length == 2 && (emojiText.contains("m") || emojiText.contains("w"))) {
						if (i % rowCount == 0) {
							sb.append("\n")
						} else if (i == rowCount / 2 + 4 || i == 2 || i >= rowCount) {
							if (i <= rowCount || i == rowCount * 3 / 2 + 3 || i == rowCount + 3 || i >= rowCount * 2) {
								if (i > rowCount * 2 && i != rowCount * 5 / 2 + 2 && i != (rowCount * 2) + 4 && i < rowCount * 3) {
									sb.append(" ")
								} else if (i > rowCount * 3 && i != rowCount * 7 / 2 && i != (rowCount * 3) + 6 && i < rowCount * 4) {
									sb.append(" ")
								} else if (i > rowCount * 4 && i != (rowCount * 4) + 11 && i < rowCount * 5) {
									sb.append(" ")
								} else if (isTrhj) {
									sb.append(emojiText)
									sb.append(emojiText)
								} else {
									sb.append(emojiText)
								}
							} else {
								Log.i("Value=", "" + i)
								sb.append(" ")
							}
						} else {
							sb.append(" ")
						}
					}
				}
				
			}
			
			return sb
		}
		
		/**
		 * Lays out [emojiText] as the letter W in a grid of [rowCount] cells per line, [k] cells in total.
		 */
		@JvmStatic
		fun buildEmojiGridW(activity: TextToEmojiKTActivity, rowCount: Int, k: Int, emojiText: String): StringBuilder {
			val sb = StringBuilder()
			
			for (i in 0 until k) {
				if (i > 0) {
					// narrow letters are written twice to fill a cell
					var isTrhj: Boolean = false
					if (emojiText.contains("i") || emojiText.contains("j") ||
						emojiText.contains("l") || emojiText.contains("f") || emojiText.contains("r")) {
						isTrhj = true
					}
					
					if (emojiText.length == 1 && !emojiText.contains("m")) {
						if (i % rowCount == 0) {
							sb.append("\n")
						} else if (i == rowCount / 2 + 8 || i == 2 || i >= rowCount) {
							if (i <= rowCount || i == rowCount * 3 / 2 + 7 || i == rowCount + 2 || i >= rowCount * 2) {
								if (i > rowCount * 2 && i != rowCount * 5 / 2 + 6 && i != (rowCount * 2) + 3 && i < rowCount * 3) {
									sb.append(" ")
								} else if (i > rowCount * 3 && i != rowCount * 7 / 2 + 3 && i != (rowCount * 3) + 4 && i != (rowCount * 3) + 9 && i < rowCount * 4) {
									sb.append(" ")
								} else if (i > rowCount * 4 && i != rowCount * 9 / 2 + 4 && i != (rowCount * 4) + 5 && i < rowCount * 5) {
									sb.append(" ")
								} else if (isTrhj) {
									sb.append(emojiText)
									sb.append(emojiText)
								} else {
									sb.append(emojiText)
								}
							} else {
								Log.i("Value=", "" + i)
								sb.append(" ")
							}
						} else {
							sb.append(" ")
						}
						
					} else if (emojiText.length == 2 && !(emojiText.contains("m")) && !(emojiText.contains("w"))) {
						if (i % rowCount == 0) {
							sb.append("\n")
						} else if (i == 19 || i == 2 || i >= rowCount) {
							if (i <= rowCount || i == rowCount + 19 || i == rowCount + 2 || i >= rowCount * 2) {
								if (i > rowCount * 2 && i != (rowCount * 2) + 18 && i != (rowCount * 2) + 3 && i < rowCount * 3) {
									sb.append(" ")
								} else if (i > rowCount * 3 && i != (rowCount * 3) + 13 && i != (rowCount * 3) + 4 && i != (rowCount * 3) + 9 && i < rowCount * 4) {
									sb.append(" ")
								} else if (i > rowCount * 4 && i != (rowCount * 4) + 16 && i != (rowCount * 4) + 5 && i < rowCount * 5) {
									sb.append(" ")
								} else if (isTrhj) {
									sb.append(emojiText)
									sb.append(emojiText)
								} else {
									sb.append(emojiText)
								}
							} else {
								Log.i("Value=", "" + i)
								sb.append(" ")
							}
						} else {
							sb.append(" ")
						}
						
					} else if (emojiText.length == 1 && emojiText.contains("m")) {
						if (i % rowCount == 0) {
							sb.append("\n")
						} else if (i == 19 || i == 2 || i >= rowCount) {
							if (i <= rowCount || i == rowCount + 19 || i == rowCount + 2 || i >= rowCount * 2) {
								if (i > rowCount * 2 && i != (rowCount * 2) + 18 && i != (rowCount * 2) + 3 && i < rowCount * 3) {
									sb.append(" ")
								} else if (i > rowCount * 3 && i != (rowCount * 3) + 14 && i != (rowCount * 3) + 4 && i != (rowCount * 3) + 9 && i < rowCount * 4) {
									sb.append(" ")
								} else if (i > rowCount * 4 && i != (rowCount * 4) + 16 && i != (rowCount * 4) + 5 && i < rowCount * 5) {
									sb.append(" ")
								} else if (isTrhj) {
									sb.append(emojiText)
									sb.append(emojiText)
								} else {
									sb.append(emojiText)
								}
							} else {
								Log.i("Value=", "" + i)
								sb.append(" ")
							}
						} else {
							sb.append(" ")
						}
					} else if (emojiText.length == 2 && (emojiText.contains("m") || emojiText.contains("w"))) {
						if (i % rowCount == 0) {
							sb.append("\n")
						} else if (i == 19 || i == 2 || i >= rowCount) {
							if (i <= rowCount || i == rowCount + 19 || i == rowCount + 2 || i >= rowCount * 2) {
								if (i > rowCount * 2 && i != (rowCount * 2) + 19 && i != (rowCount * 2) + 3 && i < rowCount * 3) {
									sb.append(" ")
								} else if (i > rowCount * 3 && i != (rowCount * 3) + 14 && i != (rowCount * 3) + 4 && i != (rowCount * 3) + 9 && i < rowCount * 4) {
									sb.append(" ")
								} else if (i > rowCount * 4 && i != (rowCount * 4) + 19 && i != (rowCount * 4) + 5 && i < rowCount * 5) {
									sb.append(" ")
								} else if (isTrhj) {
									sb.append(emojiText)
									sb.append(emojiText)
								} else {
									sb.append(emojiText)
								}
							} else {
								Log.i("Value=", "" + i)
								sb.append(" ")
							}
						} else {
							sb.append(" ")
						}
					}
				}
				
			}
			
			return sb
		}
		

        // Places the glyph on a grid of `columns` per line; the pattern depends on the glyph's length and on "m"/"w".
        @JvmStatic
        fun buildGlyphGridA(activity: TextToEmojiKTActivity, columns: Int, rows: Int, glyph: String): StringBuilder {
            val ret = StringBuilder()
            for (i in 0 until rows) {
                if (i > 0) {
                    when {
                        glyph.length == 1 && !glyph.contains("m") && !glyph.contains("w") -> when {
                            i % columns == 0 -> ret.append("\n")
                            i == columns / 2 || i >= columns -> {
                                when {
                                    i > columns && i != columns * 3 / 2 - 2 && i != columns * 3 / 2 + 2 && i < columns * 2
                                    -> ret.append(" ")
                                    i > columns * 2 && !(i >= columns * 2 + 5 && i <= columns * 2 + 10) && i < columns * 3
                                    -> ret.append(" ")
                                    i > columns * 3 && i != columns * 7 / 2 - 6 && i != columns * 7 / 2 + 6 && i < columns * 4
                                    -> ret.append(" ")
                                    i > columns * 4 && i != columns * 9 / 2 - 8 && i != columns * 9 / 2 + 8 && i < columns * 5
                                    -> ret.append(" ")
                                    else -> ret.append(glyph)
                                }
                            }
                            else -> ret.append(' ')
                        }
                        glyph.length == 2 && (!glyph.contains("m") || !glyph.contains("w")) -> when {
                            i % columns == 0 -> ret.append("\n")
                            i == columns / 2 || i >= columns -> {
                                when {
                                    i > columns && i != columns * 3 / 2 - 2 && i != columns * 3 / 2 + 2 && i < columns * 2 -> ret.append(" ")
                                    i > columns * 2 && !(i >= columns * 2 + 5 && i <= columns * 2 + 8) && i < columns * 3 -> ret.append(" ")
                                    i > columns * 3 && i != columns * 7 / 2 - 6 && i != columns * 7 / 2 + 6 && i < columns * 4 -> ret.append(" ")
                                    i > columns * 4 && i != columns * 9 / 2 - 8 && i != columns * 9 / 2 + 8 && i < columns * 5 -> ret.append(" ")
                                    else -> ret.append(glyph)
                                }
                            }
                            else -> ret.append(' ')
                        }
                        glyph.length == 1 && (glyph.contains("m") || glyph.contains("w")) -> when {
                            i % columns == 0 -> ret.append("\n")
                            i == columns / 2 || i >= columns -> {
                                when {
                                    i > columns && i != columns * 3 / 2 - 2 && i != columns * 3 / 2 + 2 && i < columns * 2 -> ret.append(" ")
                                    i > columns * 2 && !(i >= columns * 2 + 5 && i <= columns * 2 + 8) && i < columns * 3 -> ret.append(" ")
                                    i > columns * 3 && i != columns * 7 / 2 - 6 && i != columns * 7 / 2 + 6 && i < columns * 4 -> ret.append(" ")
                                    i > columns * 4 && i != columns * 9 / 2 - 8 && i != columns * 9 / 2 + 8 && i < columns * 5 -> ret.append(" ")
                                    else -> ret.append(glyph)
                                }
                            }
                            else -> ret.append(' ')
                        }
                        glyph.length == 2 && glyph.contains("m") && glyph.contains("w") -> when {
                            i % columns == 0 -> ret.append("\n")
                            i == columns / 2 || i >= columns -> {
                                when {
                                    i > columns && i != columns * 3 / 2 - 2 && i != columns * 3 / 2 + 2 && i < columns * 2
                                    -> ret.append(" ")
                                    i > columns * 2 && !(i >= columns * 2 + 5 && i <= columns * 2 + 8) && i < columns * 3
                                    -> ret.append(" ")
                                    i > columns * 3 && i != columns * 7 / 2 - 6 && i != columns * 7 / 2 + 4 && i < columns * 4
                                    -> ret.append(" ")
                                    i > columns * 4 && i != columns * 9 / 2 - 8 && i != columns * 9 / 2 + 8 && i < columns * 5
                                    -> ret.append(" ")
                                    else -> ret.append(glyph)
                                }
                            }
                            else -> ret.append(' ')
                        }
                    }
                }
            }
            return ret
        }

        // Places the glyph on a grid of `columns` per line, with extra single positions kept in the later lines.
        @JvmStatic
        fun buildOffsetGlyphGrid(activity: TextToEmojiKTActivity, columns: Int, rows: Int, glyph: String): StringBuilder {
            val ret = StringBuilder()
            for (i in 0 until rows) {
                if (i > 0) {
                    when {
                        i % columns == 0 -> ret.append("\n")
                        // The first line keeps the glyph only at index 2 and at the scaledOffset(columns,
                        // 1, 2, 8) position.
                        i == CollectionUtils.scaledOffset(columns, 1, 2, 8) || i == 2 || i >= columns -> {
                            when {
                                i > columns && i != CollectionUtils.scaledOffset(columns, 3, 2, 4) && i != columns + 5 && i < columns * 2 -> {
                                    CollectionUtils.formatValue("", i, "Value=")
                                    ret.append(" ")
                                }
                                !(i <= columns * 2 || i == CollectionUtils.scaledOffset(columns, 5, 2, 1) || i >= columns * 3) -> ret.append(" ")
                                i > columns * 3 && i != CollectionUtils.scaledOffset(columns, 7, 2, 5) && i != columns * 3 + 4 && i < columns * 4
                                -> ret.append(" ")
                                // Glyph cells of earlier lines also fall through to here. On the
                                // fifth line the glyph stays at the scaledOffset(columns, 9, 2, 8)
                                // position and at columns * 4 + 2. From columns * 5 on, every cell
                                // gets the glyph.
                                i <= columns * 4 || i == CollectionUtils.scaledOffset(columns, 9, 2, 8) -> ret.append(glyph)
                                i == columns * 4 + 2 || i >= columns * 5 -> ret.append(glyph)
                                else -> ret.append(" ")
                            }
                        }
                        else -> ret.append(" ")
                    }
                }
            }
            return ret
        }

        // Places the glyph on a grid of `columns` per line; rows 3 to 5 keep only one position each.
        @JvmStatic
        fun buildUniformGrid(activity: TextToEmojiKTActivity, columns: Int, rows: Int, glyph: String): StringBuilder {
            val ret = StringBuilder()
            for (i in 0 until rows) {
                if (i > 0) {
                    when {
                        i % columns == 0 -> ret.append("\n")
                        i == CollectionUtils.scaledOffset(columns, 1, 2, 8) || i == 2 || i >= columns -> {
                            when {
                                i > columns && i != CollectionUtils.scaledOffset(columns, 3, 2, 4) && i != columns + 5 && i < columns * 2 -> {
                                    CollectionUtils.formatValue("", i, "Value=")
                                    ret.append(" ")
                                }
                                !(i <= columns * 2 || i == CollectionUtils.scaledOffset(columns, 5, 2, 1) || i >= columns * 3) -> ret.append(" ")
                                // Lines three to five each keep one cell, at scaledOffset(columns, 5, 2,
                                // 1), scaledOffset(columns, 7, 2, 1) and scaledOffset(columns, 9, 2, 1). Unlike
                                // buildOffsetGlyphGrid, nothing is kept at columns * 4 + 2.
                                !(i <= columns * 3 || i == CollectionUtils.scaledOffset(columns, 7, 2, 1) || i >= columns * 4) -> ret.append(" ")
                                !(i <= columns * 4 || i == CollectionUtils.scaledOffset(columns, 9, 2, 1) || i >= columns * 5) -> ret.append(" ")
                                else -> ret.append(glyph)
                            }
                        }
                        else -> ret.append(" ")
                    }
                }
            }
            return ret
        }

        // Like the other grids, but narrow letters (i, j, l, f, r) are written twice per position.
        @JvmStatic
        fun buildNarrowGlyphGrid(activity: TextToEmojiKTActivity, columns: Int, rows: Int, glyph: String): StringBuilder {
            val ret = StringBuilder()
            for (i in 0 until rows) {
                if (i > 0) {
                    val narrow = (glyph.contains("i") || glyph.contains("j") || glyph.contains("l") || glyph.contains("f")
                            || glyph.contains("r"))
                    when {
                        glyph.length == 1 && !glyph.contains("m") -> when {
                            i % columns == 0 -> ret.append("\n")
                            i != 1 && i < 9 || i >= columns -> {
                                when {
                                    i > columns && i != CollectionUtils.scaledOffset(columns, 3, 2, 4) && i < columns * 2 -> {
                                        CollectionUtils.appendValue(StringBuilder(), "", i, "Value=")
                                        ret.append(" ")
                                    }
                                    !(i <= columns * 2 || i == columns * 5 / 2 || i >= columns * 3) -> ret.append(" ")
                                    i > columns * 3 && i != columns * 3 + 5 && i < columns * 4 -> ret.append(" ")
                                    i > columns * 4 && (i == columns * 4 + 1 || i >= columns * 4 + 9) && i < columns * 5 ->
                                        ret.append(" ")
                                    narrow -> {
                                        ret.append(glyph)
                                        ret.append(glyph)
                                    }
                                    else -> ret.append(glyph)
                                }
                            }
                            else -> ret.append(" ")
                        }
                        glyph.length == 2 && !glyph.contains("m") && !glyph.contains("w") -> when {
                            i % columns == 0 -> ret.append("\n")
                            i != 1 && i < 6 || i >= columns -> {
                                when {
                                    i > columns && i != CollectionUtils.scaledOffset(columns, 3, 2, 4) && i < columns * 2 -> {
                                        CollectionUtils.appendValue(StringBuilder(), "", i, "Value=")
                                        ret.append(" ")
                                    }
                                    !(i <= columns * 2 || i == columns * 5 / 2 || i >= columns * 3) -> ret.append(" ")
                                    i > columns * 3 && i != columns * 3 + 5 && i < columns * 4 -> ret.append(" ")
                                    i > columns * 4 && (i == columns * 4 + 1 || i >= columns * 4 + 6) && i < columns * 5 ->
                                        ret.append(" ")
                                    narrow -> {
                                        ret.append(glyph)
                                        ret.append(glyph)
                                    }
                                    else -> ret.append(glyph)
                                }
                            }
                            else -> ret.append(" ")
                        }
                        glyph.length == 1 && glyph.contains("m") -> when {
                            i % columns == 0 -> ret.append("\n")
                            i != 1 && i < 7 || i >= columns -> {
                                when {
                                    i > columns && i != CollectionUtils.scaledOffset(columns, 3, 2, 4) && i < columns * 2 -> {
                                        CollectionUtils.appendValue(StringBuilder(), "", i, "Value=")
                                        ret.append(" ")
                                    }
                                    !(i <= columns * 2 || i == columns * 5 / 2 || i >= columns * 3) -> ret.append(" ")
                                    i > columns * 3 && i != columns * 3 + 5 && i < columns * 4 -> ret.append(" ")
                                    i > columns * 4 && (i == columns * 4 + 1 || i >= columns * 4 + 7) && i < columns * 5 ->
                                        ret.append(" ")
                                    narrow -> {
                                        ret.append(glyph)
                                        ret.append(glyph)
                                    }
                                    else -> ret.append(glyph)
                                }
                            }
                            else -> ret.append(" ")
                        }
                        glyph.length == 2 && (glyph.contains("m") || glyph.contains("w")) -> when {
                            i % columns == 0 -> ret.append("\n")
                            i != 1 && i < 5 || i >= columns -> {
                                when {
                                    i > columns && i != CollectionUtils.scaledOffset(columns, 3, 2, 4) && i < columns * 2 -> {
                                        CollectionUtils.appendValue(StringBuilder(), "", i, "Value=")
                                        ret.append(" ")
                                    }
                                    !(i <= columns * 2 || i == columns * 5 / 2 || i >= columns * 3) -> ret.append(" ")
                                    i > columns * 3 && i != columns * 3 + 5 && i < columns * 4 -> ret.append(" ")
                                    i > columns * 4 && (i == columns * 4 + 1 || i >= columns * 4 + 5) && i < columns * 5 ->
                                        ret.append(" ")
                                    narrow -> {
                                        ret.append(glyph)
                                        ret.append(glyph)
                                    }
                                    else -> ret.append(glyph)
                                }
                            }
                            else -> ret.append(" ")
                        }
                    }
                }
            }
            return ret
        }

        // Emoji pattern builders: the output is laid out in rows of mainCount cells,
        // each cell being a line break, a space or the emoji.
        @JvmStatic
        fun buildEmojiPatternB(context: TextToEmojiKTActivity, mainCount: Int, item: Int, mainEmoji: String): StringBuilder {
            val result = CollectionUtils.newBuilder(context);
            for (i in 0 until item) {
                if (i > 0) {
                    if (mainEmoji.length == 1 && !mainEmoji.contains("m") && !mainEmoji.contains("w")) {
                        if (i % mainCount == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= 8) && i < mainCount) {
                            result.append(" ")
                        } else if (i > mainCount && i != CollectionUtils.scaledOffset(mainCount, 3, 2, 4) && i != mainCount + 2 && i < mainCount * 2) {
                            result.append(" ")
                        } else if (i > mainCount * 2 && (i == mainCount * 2 + 1 || i >= mainCount * 3 - 12) && i < mainCount * 3) {
                            result.append(" ")
                        } else if (i > mainCount * 3 && i != CollectionUtils.scaledOffset(mainCount, 7, 2, 4) && i != mainCount * 3 + 2 && i < mainCount * 4) {
                            result.append(" ")
                        } else if (i <= mainCount * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainCount * 4 + 1 && i < mainCount * 4 + 8) {
                            result.append(mainEmoji)
                        } else if (i >= mainCount * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else if (mainEmoji.length == 2 && !mainEmoji.contains("m") && !mainEmoji.contains("w")) {
                        if (i % mainCount == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= 6) && i < mainCount) {
                            result.append(" ")
                        } else if (i > mainCount && i != CollectionUtils.scaledOffset(mainCount, 3, 2, 4) && i != mainCount + 2 && i < mainCount * 2) {
                            result.append(" ")
                        } else if (i > mainCount * 2 && (i == mainCount * 2 + 1 || i >= mainCount * 2 + 6) && i < mainCount * 3) {
                            result.append(" ")
                        } else if (i > mainCount * 3 && i != CollectionUtils.scaledOffset(mainCount, 7, 2, 4) && i != mainCount * 3 + 2 && i < mainCount * 4) {
                            result.append(" ")
                        } else if (i <= mainCount * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainCount * 4 + 1 && i < mainCount * 4 + 6) {
                            result.append(mainEmoji)
                        } else if (i >= mainCount * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else if (mainEmoji.length == 1 && (mainEmoji.contains("m") || mainEmoji.contains("w"))) {
                        if (i % mainCount == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= 6) && i < mainCount) {
                            result.append(" ")
                        } else if (i > mainCount && i != CollectionUtils.scaledOffset(mainCount, 3, 2, 4) && i != mainCount + 2 && i < mainCount * 2) {
                            result.append(" ")
                        } else if (i > mainCount * 2 && (i == mainCount * 2 + 1 || i >= mainCount * 2 + 6) && i < mainCount * 3) {
                            result.append(" ")
                        } else if (i > mainCount * 3 && i != CollectionUtils.scaledOffset(mainCount, 7, 2, 4) && i != mainCount * 3 + 2 && i < mainCount * 4) {
                            result.append(" ")
                        } else if (i <= mainCount * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainCount * 4 + 1 && i < mainCount * 4 + 6) {
                            result.append(mainEmoji)
                        } else if (i >= mainCount * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else if (mainEmoji.length == 2 && (mainEmoji.contains("m") || mainEmoji.contains("w"))) {
                        if (i % mainCount == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= 4) && i < mainCount) {
                            result.append(" ")
                        } else if (i > mainCount && i != mainCount * 3 / 2 && i != mainCount + 2 && i < mainCount * 2) {
                            result.append(" ")
                        } else if (i > mainCount * 2 && (i == mainCount * 2 + 1 || i >= mainCount * 2 + 4) && i < mainCount * 3) {
                            result.append(" ")
                        } else if (i > mainCount * 3 && i != mainCount * 7 / 2 && i != mainCount * 3 + 2 && i < mainCount * 4) {
                            result.append(" ")
                        } else if (i <= mainCount * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainCount * 4 + 1 && i < mainCount * 4 + 4) {
                            result.append(mainEmoji)
                        } else if (i >= mainCount * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else {
                        result.append("")
                    }
                }
            }
            return result;
        }

        @JvmStatic
        fun buildEmojiPatternTwo(context: TextToEmojiKTActivity, mainItem: Int, item: Int, mainEmoji: String): StringBuilder {
            val result = CollectionUtils.newBuilder(context);
            for (i in 0 until item) {
                if (i > 0) {
                    if (mainEmoji.length == 1) {
                        if (i % mainItem == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= mainItem - 12 || i == 2) && i < mainItem) {
                            result.append(" ")
                        } else if (i > mainItem && i != mainItem + 2 && i < mainItem * 2) {
                            // a "Value=" entry is formatted for the cell, which itself stays blank
                            CollectionUtils.appendValue(StringBuilder(), "", i, "Value=")
                            result.append(" ")
                        } else if (i > mainItem * 2 && i != mainItem * 2 + 2 && i < mainItem * 3) {
                            result.append(" ")
                        } else if (i > mainItem * 3 && i != mainItem * 3 + 2 && i < mainItem * 4) {
                            result.append(" ")
                        } else if (i <= mainItem * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainItem * 4 + 1 && i < mainItem * 5 - 12 && i != mainItem * 4 + 2) {
                            result.append(mainEmoji)
                        } else if (i >= mainItem * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else if (mainEmoji.length == 2) {
                        if (i % mainItem == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= 6 || i == 2) && i < mainItem) {
                            result.append(" ")
                        } else if (i > mainItem && i != mainItem + 2 && i < mainItem * 2) {
                            CollectionUtils.appendValue(StringBuilder(), "", i, "Value=")
                            result.append(" ")
                        } else if (i > mainItem * 2 && i != mainItem * 2 + 2 && i < mainItem * 3) {
                            result.append(" ")
                        } else if (i > mainItem * 3 && i != mainItem * 3 + 2 && i < mainItem * 4) {
                            result.append(" ")
                        } else if (i <= mainItem * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainItem * 4 + 1 && i < mainItem * 4 + 6 && i != mainItem * 4 + 2) {
                            result.append(mainEmoji)
                        } else if (i >= mainItem * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else {
                        result.append("")
                    }
                }
            }
            return result;
        }

        @JvmStatic
        fun buildEmojiPatternThree(context: TextToEmojiKTActivity, mainItem: Int, item: Int, mainEmoji: String): StringBuilder {
            val result = CollectionUtils.newBuilder(context);
            for (i in 0 until item) {
                if (i > 0) {
                    if (mainEmoji.length == 1 && !mainEmoji.contains("m") && !mainEmoji.contains("w")) {
                        if (i % mainItem == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= mainItem - 12) && i < mainItem) {
                            result.append(" ")
                        } else if (i > mainItem && i != CollectionUtils.scaledOffset(mainItem, 3, 2, 4) && i != mainItem + 2 && i < mainItem * 2) {
                            CollectionUtils.appendValue(StringBuilder(), "", i, "Value=")
                            result.append(" ")
                        } else if (i > mainItem * 2 && i != CollectionUtils.scaledOffset(mainItem, 5, 2, 5) && i != mainItem * 2 + 2 && i < mainItem * 3) {
                            result.append(" ")
                        } else if (i > mainItem * 3 && i != CollectionUtils.scaledOffset(mainItem, 7, 2, 4) && i != mainItem * 3 + 2 && i < mainItem * 4) {
                            result.append(" ")
                        } else if (i <= mainItem * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainItem * 4 + 1 && i < mainItem * 5 - 12) {
                            result.append(mainEmoji)
                        } else if (i >= mainItem * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else if (mainEmoji.length == 2 && !mainEmoji.contains("m") && !mainEmoji.contains("w")) {
                        if (i % mainItem == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= 6) && i < mainItem) {
                            result.append(" ")
                        } else if (i > mainItem && i != CollectionUtils.scaledOffset(mainItem, 3, 2, 5) && i != mainItem + 2 && i < mainItem * 2) {
                            CollectionUtils.appendValue(StringBuilder(), "", i, "Value=")
                            result.append(" ")
                        } else if (i > mainItem * 2 && i != CollectionUtils.scaledOffset(mainItem, 5, 2, 6) && i != mainItem * 2 + 2 && i < mainItem * 3) {
                            result.append(" ")
                        } else if (i > mainItem * 3 && i != CollectionUtils.scaledOffset(mainItem, 7, 2, 5) && i != mainItem * 3 + 2 && i < mainItem * 4) {
                            result.append(" ")
                        } else if (i <= mainItem * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainItem * 4 + 1 && i < mainItem * 4 + 6) {
                            result.append(mainEmoji)
                        } else if (i >= mainItem * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else if (mainEmoji.length == 1 && (mainEmoji.contains("m") || mainEmoji.contains("w"))) {
                        if (i % mainItem == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= 6) && i < mainItem) {
                            result.append(" ")
                        } else if (i > mainItem && i != CollectionUtils.scaledOffset(mainItem, 3, 2, 4) && i != mainItem + 2 && i < mainItem * 2) {
                            CollectionUtils.appendValue(StringBuilder(), "", i, "Value=")
                            result.append(" ")
                        } else if (i > mainItem * 2 && i != CollectionUtils.scaledOffset(mainItem, 5, 2, 5) && i != mainItem * 2 + 2 && i < mainItem * 3) {
                            result.append(" ")
                        } else if (i > mainItem * 3 && i != CollectionUtils.scaledOffset(mainItem, 7, 2, 4) && i != mainItem * 3 + 2 && i < mainItem * 4) {
                            result.append(" ")
                        } else if (i <= mainItem * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainItem * 4 + 1 && i < mainItem * 4 + 6) {
                            result.append(mainEmoji)
                        } else if (i >= mainItem * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else if (mainEmoji.length == 2 && (mainEmoji.contains("m") || mainEmoji.contains("w"))) {
                        if (i % mainItem == 0) {
                            result.append("\n")
                        } else if ((i == 1 || i >= 5) && i < mainItem) {
                            result.append(" ")
                        } else if (i > mainItem && i != CollectionUtils.scaledOffset(mainItem, 3, 2, 5) && i != mainItem + 2 && i < mainItem * 2) {
                            CollectionUtils.appendValue(StringBuilder(), "", i, "Value=")
                            result.append(" ")
                        } else if (i > mainItem * 2 && i != CollectionUtils.scaledOffset(mainItem, 5, 2, 6) && i != mainItem * 2 + 2 && i < mainItem * 3) {
                            result.append(" ")
                        } else if (i > mainItem * 3 && i != CollectionUtils.scaledOffset(mainItem, 7, 2, 5) && i != mainItem * 3 + 2 && i < mainItem * 4) {
                            result.append(" ")
                        } else if (i <= mainItem * 4) {
                            result.append(mainEmoji)
                        } else if (i != mainItem * 4 + 1 && i < mainItem * 4 + 5) {
                            result.append(mainEmoji)
                        } else if (i >= mainItem * 5) {
                            result.append(mainEmoji)
                        } else {
                            result.append(" ")
                        }
                    } else {
                        result.append("")
                    }
                }
            }
            return result;
        }
    }
}
