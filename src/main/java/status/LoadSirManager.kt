package status

import android.view.View
import com.qz.rf.sketch.helper.loadsir.callback.Callback
import loadstate.CallbackRegistry

/** Wraps a screen's view in a status layout with the pages of [config]. */
class LoadSirManager private constructor() {

    /**
     * Read when register is called, so a replacement reaches only screens registered afterwards.
     */
    var config = CallbackRegistry()

    fun register(target: View, onReload: Callback.OnReloadListener): UiStatusManager =
        UiStatusManager(target, onReload, config)

    companion object {
        // Created eagerly with the class. getInstance is JvmStatic for Java callers.
        private val instance = LoadSirManager()

        @JvmStatic
        fun getInstance(): LoadSirManager = instance
    }
}
