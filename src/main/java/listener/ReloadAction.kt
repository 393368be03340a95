package listener

import android.view.View
import com.qz.rf.sketch.base.widget.WebLayout
import com.qz.rf.sketch.helper.loadsir.callback.Callback

/**
 * The retry of a web page's status pages: loads the page again.
 */
class ReloadAction(private val webLayout: WebLayout, private val kind: Int) : Callback.OnReloadListener {

    override fun onReload(v: View) {
        webLayout.reload()
    }
}
