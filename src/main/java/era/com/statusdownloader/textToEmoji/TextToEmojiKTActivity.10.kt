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

import c.d.b.a.e2.k

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import era.com.statusdownloader.R

import java.util.Locale
import java.util.regex.Pattern

/**
 * Turns the typed text into large block letters. Each letter becomes a five-row grid: the fill
 * text goes in the drawn cells and a single space goes in every other cell. The result is shown in
 * tvTextureSize.
 */
class TextToEmojiKTActivity : AppCompatActivity() {

    /**
     * All views are nullable and assigned in onCreate. Every later access uses !!, so a layout
     * missing any of these ids throws NullPointerException on first use rather than at inflation.
     */
    private var editText: EditText? = null
    private var editTextFrom: EditText? = null
    private var tvTextureSize: TextView? = null
    private var buttonShow: TextView? = null
    private var buttonCopy: TextView? = null
    private var buttonClear: TextView? = null
    private var buttonShare: TextView? = null
    private var adView: AdView? = null
    /**
     * Null until onCreate runs. It is assigned before the k.q call, which dereferences it with !!.
     */
    var context: Context? = null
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
        // Width in pixels of one "A" in the output view's current paint, truncated to Int.
        val emojiWidth = paint.measureText("A", 0, 1).toInt()

        val screenWidth = resources.displayMetrics.widthPixels
        // Rough number of such glyphs per screen line, for example 1080 px / 27 px = 40. It is
        // only logged and does not affect the grids below.
        val textCount = screenWidth / emojiWidth
        Log.d("textCount", "" + textCount)

        // Must stay ahead of the k.q call further down, where context!! would otherwise throw.
        context = this

        // Toolbar 객체 생성하기
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        // 액션바를 탭 객체로 지정하기
        setSupportActionBar(toolbar)
        // supportActionBar is non-null only after setSupportActionBar above, so these calls must
        // follow it.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val upArrow = getDrawable(R.drawable.ic_baseline_arrow_back_24)
        // Tints the back arrow white before it is handed to the action bar. getDrawable can return
        // null, which the !! turns into a crash.
        upArrow!!.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)
        // Zero elevation removes the shadow between the toolbar and the content.
        supportActionBar!!.elevation = 0f

        // The output view also gets a listener. The four listeners differ only in the integer
        // passed.
        tvTextureSize!!.setOnClickListener(ButtonClickListener(0, this))
        buttonCopy!!.setOnClickListener(ButtonClickListener(1, this))
        buttonClear!!.setOnClickListener(ButtonClickListener(2, this))
        buttonShare!!.setOnClickListener(ButtonClickListener(3, this))

        k.q(context!!) { }
        adView = findViewById<View>(R.id.adView) as AdView?
        val adRequest = AdRequest.Builder().build()

        adView!!.loadAd(adRequest)

        buttonShow!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {

                // Both the letters and the fill text are required. If either is empty, nothing is
                // rendered, the previous output stays, and a toast is shown instead.
                if (editText!!.length() > 0 && editTextFrom!!.length() > 0) {
                    // Locale.ROOT keeps the mapping locale-independent, so "i" becomes "I" even on
                    // a Turkish-locale device and still matches the pattern below. Every
                    // comparison below therefore sees the uppercased character.
                    val textValue: String = editText!!.text.toString().uppercase(Locale.ROOT)
                    // Inserted whole into every drawn cell, so a fill of several characters makes
                    // drawn cells wider than the single-space blanks.
                    val fromText: String = editTextFrom!!.text.toString()

                    val sb = StringBuilder()
                    for (i in 0 until editText!!.length()) {
                        val str1 = textValue[i].toString()
                        // A one-character string matches only if it is an ASCII letter, '.', '?'
                        // or a space. Anything else goes to the logging branch.
                        val pattern = Pattern.compile("[a-zA-Z.? ]*")
                        val matches = pattern.matcher(str1).matches()
                        when {
                            matches -> {
                                // Holds the finished grid for one character. The else branch never
                                // assigns it, because it ends with continue.
                                val patternWithOutEmojiType: StringBuilder = when {
                                    str1 == "a" -> {
                                        // 20 cells per row: newline at each row start, the emoji where the letter is drawn, blanks elsewhere
                                        val grid = StringBuilder()
                                        // Cell 0 emits nothing and cells 20, 40, 60 and 80 emit
                                        // newlines. So each of the five rows holds 19 cells (1-19,
                                        // 21-39, ..., 81-99), and the grid ends without a trailing
                                        // newline.
                                        for (cell in 0 until 100) {
                                            if (cell > 0) {
                                                if (cell % 20 == 0) {
                                                    grid.append("\n")
                                                } else {
                                                    // For this letter the drawn cells are 5-8, 23, 33,
                                                    // 42, 53, 63, 73, 85-88 and 93. Multiples of 20 were
                                                    // already handled above, so "cell >= 20" here means
                                                    // rows two to five.
                                                    if (cell != 1 && cell < 9 && cell >= 5 || cell >= 20) {
                                                        if (cell > 20 && cell != 33 && cell != 23 && cell < 40) {
                                                            // Only logs. There is no continue, so it falls
                                                            // through to the blank below and these cells stay
                                                            // empty.
                                                            Log.d("Value=", "" + cell)
                                                        } else if ((cell <= 40 || cell == 53 || cell == 42 || cell >= 60)
                                                            && (cell <= 60 || cell == 73 || cell == 63 || cell >= 80) && (cell
                                                                    <= 80 || cell != 81 && cell < 89 && cell >= 85 || cell == 93
                                                                    || cell >= 100)
                                                        ) {
                                                            grid.append(fromText)
                                                            // Skips the blank append so each cell contributes
                                                            // exactly one item, either the fill or a space.
                                                            continue
                                                        }
                                                    }
                                                    // Reached by every cell that is not drawn, including
                                                    // the logged ones.
                                                    grid.append(" ")
                                                }
                                            }
                                        }
                                        grid
                                    }
                                    // Drawn cells for this letter: 2, 22, 42-46, 62, 72 and 82-86.
                                    str1 == "b" -> {
                                        val grid = StringBuilder()
                                        for (cell in 0 until 100) {
                                            if (cell > 0) {
                                                if (cell % 20 == 0) {
                                                    grid.append("\n")
                                                } else {
                                                    if (cell == 2 || cell >= 20) {
                                                        // Logged cells fall through to the blank, as in the
                                                        // branch above.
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
                                    // Drawn cells: 23-26, 41 and 63-66. Rows one and five stay
                                    // entirely blank.
                                    str1 == "c" -> {
                                        val grid = StringBuilder()
                                        for (cell in 0 until 100) {
                                            if (cell > 0) {
                                                if (cell % 20 == 0) {
                                                    grid.append("\n")
                                                } else {
                                                    if (cell >= 20) {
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
                                    // Drawn cells: 9, 29, 43-46, 61, 68 and 83-86.
                                    str1 == "d" -> {
                                        val grid = StringBuilder()
                                        for (cell in 0 until 100) {
                                            if (cell > 0) {
                                                if (cell % 20 == 0) {
                                                    grid.append("\n")
                                                } else {
                                                    if (cell == 9 || cell >= 20) {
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
                                    // Drawn cells: 23-26, 41, 43-45, 61 and 83-86.
                                    str1 == "e" -> {
                                        val grid = StringBuilder()
                                        for (cell in 0 until 100) {
                                            if (cell > 0) {
                                                if (cell % 20 == 0) {
                                                    grid.append("\n")
                                                } else {
                                                    if (cell >= 20) {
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
                                    // From here on, each grid comes from a companion helper. Every
                                    // call passes the same 20 and 100, the values the inline grids
                                    // above hard-code as row length and cell count.
                                    str1 == "f" ->
                                        TextToEmojiKTActivity.buildGlyphGrid(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "g" ->
                                        TextToEmojiKTActivity.buildEmojiPatternOne(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "h" ->
                                        TextToEmojiKTActivity.buildEmojiPatternTwo(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "i" ->
                                        TextToEmojiKTActivity.buildEmojiPatternThree(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "j" ->
                                        TextToEmojiKTActivity.buildEmojiLayoutOne(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "k" ->
                                        TextToEmojiKTActivity.buildEmojiLayoutTwo(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "l" ->
                                        TextToEmojiKTActivity.buildEmojiLayoutThree(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "m" ->
                                        TextToEmojiKTActivity.buildEmojiLayoutFour(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "n" ->
                                        TextToEmojiKTActivity.layoutTextFirst(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "o" ->
                                        TextToEmojiKTActivity.layoutTextSecond(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "p" ->
                                        TextToEmojiKTActivity.layoutTextThird(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "q" ->
                                        TextToEmojiKTActivity.layoutTextFourth(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "r" ->
                                        TextToEmojiKTActivity.wrapTextToEmoji(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "s" ->
                                        TextToEmojiKTActivity.wrapTextToEmojiAlt(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "t" ->
                                        TextToEmojiKTActivity.wrapTextToEmojiCompact(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "u" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridL(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "v" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridM(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "w" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridN(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "x" ->
                                        TextToEmojiKTActivity.buildIjlfrEmojiGrid(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "y" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridP(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "z" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridQ(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "A" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridR(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "B" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridS(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "C" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridT(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "D" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridU(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "E" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridV(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "F" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridW(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "G" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridX(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "H" ->
                                        TextToEmojiKTActivity.buildSpacedEmojiGridY(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "I" ->
                                        TextToEmojiKTActivity.buildSpacedRowsFirst(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "J" ->
                                        TextToEmojiKTActivity.buildSpacedRowsSecond(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "K" ->
                                        TextToEmojiKTActivity.buildSpacedRowsThird(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "L" ->
                                        TextToEmojiKTActivity.buildSpacedRowsFourth(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "M" ->
                                        TextToEmojiKTActivity.buildSpacedRowsFifth(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "N" ->
                                        TextToEmojiKTActivity.buildSpacedRowsSixth(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "O" ->
                                        TextToEmojiKTActivity.buildSpacedRowsSeventh(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "P" ->
                                        TextToEmojiKTActivity.buildSpacedRowsEighth(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "Q" ->
                                        TextToEmojiKTActivity.buildSpacedRowsNinth(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "R" ->
                                        TextToEmojiKTActivity.buildSpacedRowsTenth(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "S" ->
                                        TextToEmojiKTActivity.buildSpacedRowsEleventh(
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
                                        TextToEmojiKTActivity.buildEmojiGridA(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "V" ->
                                        TextToEmojiKTActivity.buildEmojiGridB(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "W" ->
                                        TextToEmojiKTActivity.buildEmojiGridC(
                                            this@TextToEmojiKTActivity,
                                            20,
                                            100,
                                            fromText
                                        )
                                    str1 == "X" ->
                                        TextToEmojiKTActivity.buildNewlineGrid(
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
                                            // Together with the "\n\n" that follows every letter,
                                            // a space leaves two blank-line pairs between words.
                                            // Example: "AB C" gives grid A, "\n\n", grid B,
                                            // "\n\n", "\n\n", grid C, "\n\n".
                                            sb.append("\n\n")
                                        }
                                        // Skips the per-letter separator below. So '.' and '?' add
                                        // nothing at all, and a space adds only its own "\n\n".
                                        continue
                                    }

                                }
                                // A grid ends without a newline. The first "\n" closes its last
                                // row and the second leaves one blank line, so consecutive grids
                                // never touch.
                                sb.append(patternWithOutEmojiType.toString())
                                sb.append("\n\n")
                            }
                            else -> {
                                // Characters outside the pattern, such as digits or non-ASCII
                                // letters, are only logged and leave no trace in the output.
                                Log.d("textValue", StringBuilder("").append(textValue[i].toString()).toString())
                            }
                        }
                    }
                    // Replaces the previous output rather than appending to it.
                    tvTextureSize!!.text = sb.toString()
                } else {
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
        // The toolbar's up arrow closes this activity rather than navigating to a parent.
        // Returning true consumes the event.
        return if (item.itemId == android.R.id.home) {
            // 이전 화면으로 되돌아가기 -> finsh 함수 호출
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Tells a real finish apart from an ordinary pause. It only logs, and the super call runs
        // in both cases.
        if (isFinishing) {
            Log.d("finish", "finish")
        }
        super.onPause()
    }
}
