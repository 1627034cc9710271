package era.com.statusdownloader.textToEmoji

import c.d.b.b.a.w.b_2
import c.d.b.b.a.w.c_2

internal object EmptyCallback : c_2 {
    /**
     * Ignores the reported status; nothing runs once initialization completes.
     */
    override fun a(initializationStatus: b_2) {

    }
}
