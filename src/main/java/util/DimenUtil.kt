package util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.qz.rf.sketch.helper.R
import com.qz.rf.sketch.helper.base.BaseVmFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import status.LoadSirManager
import java.util.Collections
import java.util.WeakHashMap

/**
 * Sizes, status-bar room, the loading dialog and short tips, shared by every screen.
 */
object DimenUtil {

    /** The one loading dialog on screen, owned by the activity that showed it. */
    var loadingDialog: Dialog? = null

    /** Views already padded by the status bar, so a second call does not pad them again. */
    private val paddedViews: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())

    /**
     * This uses the system density and rounds half up. 10 dp at density 2.625 is 26.25 + 0.5,
     * which gives 26 px.
     */
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** Pads the view's top by the status bar's height (a fixed height grows by as much), once. */
    fun fitStatusBar(view: View) {
        // add returns false for a view padded before. The weak set lets a discarded view be
        // collected.
        if (!paddedViews.add(view)) return
        val top = statusBarHeight(view.context)
        view.setPadding(view.paddingLeft, view.paddingTop + top, view.paddingRight, view.paddingBottom)
        val params = view.layoutParams
        // Only a fixed height grows. MATCH_PARENT and WRAP_CONTENT are negative, so they are left
        // alone.
        if (params != null && params.height > 0) {
            params.height += top
            view.layoutParams = params
        }
    }

    /** Lets the screen draw under a transparent status bar. */
    fun applyStatusBar(fragment: Fragment) {
        drawUnderStatusBar(fragment.requireActivity())
    }

    /** The activity draws under the status bar and the title bar makes room for it. */
    fun fitTitleBar(activity: Activity, titleBar: View) {
        drawUnderStatusBar(activity)
        fitStatusBar(titleBar)
    }

    /**
     * Shows the loading dialog with [message] over [activity]. Every [style] shows this one dialog.
     */
    fun showLoadingDialog(activity: Activity, message: String?, style: Int) {
        // A dialog belongs to one activity's window. A new one is made when none exists or another
        // activity owns it, and the old one is dismissed first.
        if (loadingDialog?.ownerActivity !== activity) {
            loadingDialog?.dismiss()
            loadingDialog = Dialog(activity).apply {
                setOwnerActivity(activity)
                setContentView(R.layout.layout_loading_view)
                setCancelable(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        // For the same activity the dialog is reused: only the text changes and show() runs again.
        loadingDialog?.apply {
            findViewById<TextView>(R.id.loading_tips)?.text = message
            show()
        }
    }

    /** Shows the loading dialog; with [lifecycleScope] it also goes when that scope ends. */
    fun showLoading(activity: Activity, message: String?, lifecycleScope: CoroutineScope? = null) {
        showLoadingDialog(activity, message, 1)
        val dialog = loadingDialog
        lifecycleScope?.coroutineContext?.job?.invokeOnCompletion {
            // The identity check stops an ending scope from closing a newer dialog that replaced
            // this one.
            if (loadingDialog === dialog) dismissLoadingDialog(activity)
        }
    }

    fun showLoading(fragment: Fragment, message: String?) = showLoading(fragment.requireActivity(), message)

    /** Closes the loading dialog if [activity] showed it. */
    fun dismissLoadingDialog(activity: Activity) {
        // A dialog owned by another activity stays open.
        if (loadingDialog?.ownerActivity === activity) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /** Shows the fragment's empty page. */
    fun showPlaceholder(fragment: BaseVmFragment<*>) {
        fragment.uiStatusManger.showCallback(LoadSirManager.getInstance().config.emptyCallback.javaClass)
    }

    fun toast(context: Context, message: String?, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }

    private fun statusBarHeight(context: Context): Int {
        // 0 when the platform has no such dimension, so nothing is padded.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @Suppress("DEPRECATION")
    private fun drawUnderStatusBar(activity: Activity) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        // OR-ed into the current flags, so flags already set stay.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}

/** This many dp in pixels. */
val Int.dp: Int
    get() = DimenUtil.dp(this)

/** Pads this view's top by the status bar's height, once. */
fun View.applyStatusBarPadding() = DimenUtil.fitStatusBar(this)

/** Lets this fragment's screen draw under a transparent status bar. */
fun Fragment.initStatusBar() = DimenUtil.applyStatusBar(this)
