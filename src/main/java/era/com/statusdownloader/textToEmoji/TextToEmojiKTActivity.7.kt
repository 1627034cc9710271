package era.com.statusdownloader.textToEmoji

import android.util.Log
import android.widget.TextView
import b.b.c.j

class TextToEmojiKTActivity : j(){
	
	
	private var isMaxClick: Boolean = false;
	
	lateinit var textView: TextView
	
	/**
	 * Cell index i sits on line i / rowCount at column i % rowCount. Column 0 of every line
	 * becomes "\n" and index 0 produces nothing, so the result has no leading break. Only the
	 * first five lines are shaped: every cell from 5 * rowCount on gets the text, so k above 5 *
	 * rowCount adds solid lines. A rowCount of 0 throws ArithmeticException once k exceeds 1.
	 */
	companion object {
		
		/**
		 * Lays out [emojiText] as the letter U in a grid of [rowCount] cells per line, [k] cells in total.
		 */
		@JvmStatic
		fun buildEmojiGridU(activity: TextToEmojiKTActivity, rowCount: Int, k: Int, emojiText: String): StringBuilder {
			val sb = StringBuilder()
			
			// A k of 0 or less returns an empty builder.
			for (i in 0 until k) {
				if (i > 0) {
					// narrow letters are written twice to fill a cell
					var isTrhj: Boolean = false
					// The test uses contains, so two-character text holding one of these letters
					// is doubled too: "ri" becomes "riri". It depends only on emojiText, so it is
					// the same for every cell.
					if (emojiText.contains("i") || emojiText.contains("j") ||
						emojiText.contains("l") || emojiText.contains("f") || emojiText.contains("r")) {
						isTrhj = true
					}
					
					// At most one of the four branches runs. Text of length 0 or more than 2
					// matches none, so nothing is appended, not even line breaks. A single "w"
					// takes this first branch.
					if (emojiText.length == 1 && !emojiText.contains("m")) {
						if (i % rowCount == 0) {
							sb.append("\n")
						} else if (i == rowCount / 2 + 4 || i == 2 || i >= rowCount) {
							// Second line: only rowCount * 3 / 2 + 4 and rowCount + 2 are drawn.
							// With rowCount 20 that is indices 34 and 22, again columns 14 and 2.
							// Lines from the third on always pass this test and are shaped below.
							if (i <= rowCount || i == rowCount * 3 / 2 + 4 || i == rowCount + 2 || i >= rowCount * 2) {
								// Third line keeps the same two columns. With rowCount 20, index
								// 54 is column 14 and index 42 is column 2.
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
								// Logs the index of every blank cell in the second line.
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
							// Each line's pair of columns moves inward. With rowCount 20 they are
							// 2/14, 3/13, 4/12 and 6/10, then one cell at column 9. That cell is
							// column 10 in the two middle variants and column 11 in the last.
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
								// Unlike the two variants above, column 19 is kept here on the
								// third line and on the bottom line.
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
		
		
	}
}
