/*
 * Ignores the result of ads initialization, because the callback body is empty and completion
 * triggers nothing.
 */
package era.com.statusdownloader.textToEmoji

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

internal object EmptyCallback : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {

    }
}
