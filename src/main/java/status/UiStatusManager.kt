package status

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qz.rf.sketch.helper.R
import com.qz.rf.sketch.helper.loadsir.callback.Callback
import com.qz.rf.sketch.helper.loadsir.core.LoadLayout
import loadstate.CallbackRegistry
import support.StatusAction

/**
 * The status pages of one target view. The target is put into a [LoadLayout] that takes its place
 * (same parent, index and layout params); the content shows first.
 */
class UiStatusManager(target: View, onReload: Callback.OnReloadListener, config: CallbackRegistry) {

    val loadLayout = LoadLayout(target.context, onReload)

    init {
        // A target with no parent is still wrapped, but the layout is then attached nowhere.
        val parent = target.parent as ViewGroup?
        val index = parent?.indexOfChild(target) ?: 0
        val params = target.layoutParams
        // The target must leave its parent before it becomes the layout's content, since a view
        // has one parent.
        parent?.removeView(target)
        loadLayout.setupSuccessLayout(target)
        // Only the pages in config now are set up. A page added later never reaches this layout.
        config.callbacks.forEach { loadLayout.setupCallback(it) }
        if (parent != null) {
            parent.addView(loadLayout, index, params)
        }
    }

    fun showCallback(callbackClass: Class<out Callback>) {
        loadLayout.showCallback(callbackClass)
    }

    fun setCallbackAction(callbackClass: Class<out Callback>, action: (Context, View) -> Unit) {
        loadLayout.setCallBack(callbackClass, action)
    }

    /** Puts the action's message into the page's message view. */
    fun setStatusAction(callbackClass: Class<out Callback>, action: StatusAction) {
        setCallbackAction(callbackClass) { _, view ->
            view.findViewById<TextView>(R.id.tv_message)?.text = action.message
        }
    }
}
