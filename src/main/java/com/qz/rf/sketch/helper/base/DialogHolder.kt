package com.qz.rf.sketch.helper.base

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

/**
 * Sets up and holds one BaseDialog. A subclass picks its layout and window options in init,
 * registers its buttons with addButtons and handles their clicks in onClick; the dialog itself is
 * built on the first showDialog.
 */
open class DialogHolder(private val context: Context) : View.OnClickListener {
    private var contentView: View? = null
    private var dialog: BaseDialog? = null
    private var gravity = Gravity.CENTER
    private var widthRatio = 0f
    private var animStyle = 0
    private var windowBackground: Int? = null

    /** False keeps back presses and outside taps from closing the dialog. */
    var isCancelable = true

    /** Told when the dialog is dismissed. */
    val listeners = mutableListOf<BaseDialog.DismissListener>()

    fun setLayout(@LayoutRes id: Int) {
        // Inflated against a throwaway parent so the root keeps the size its layout gives it.
        contentView = LayoutInflater.from(context).inflate(id, FrameLayout(context), false)
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setWindowBackground(@ColorInt color: Int) {
        windowBackground = color
    }

    /** The dialog takes this share of the screen width. */
    fun setWidthRatio(ratio: Float) {
        widthRatio = ratio
    }

    fun setAnimStyle(@StyleRes id: Int) {
        animStyle = id
    }

    /** Clicks on these views reach onClick; null views are skipped. */
    fun addButtons(vararg views: View?) {
        views.forEach { it?.setOnClickListener(this) }
    }

    fun <V : View> findViewById(@IdRes id: Int): V? = contentView?.findViewById(id)

    open fun create(): BaseDialog? {
        val dialog = BaseDialog(context, 0)
        // Without setLayout there is no content view, and the dialog is shown empty.
        contentView?.let { dialog.setContentView(it, it.layoutParams) }
        dialog.setCancelable(isCancelable)
        dialog.initDismissListeners(listeners)
        dialog.window?.let { window ->
            window.setGravity(gravity)
            windowBackground?.let { window.setBackgroundDrawable(ColorDrawable(it)) }
            // 0 keeps the window's default animations.
            if (animStyle != 0) window.setWindowAnimations(animStyle)
            // 0 or less keeps the window's own width. Example: ratio 0.8 on a 1080 px wide screen
            // gives 864 px.
            if (widthRatio > 0f) {
                val width = (context.resources.displayMetrics.widthPixels * widthRatio).toInt()
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
        // Kept so later showDialog and dismiss calls reuse this dialog instead of building
        // another.
        this.dialog = dialog
        return dialog
    }

    /**
     * The dialog is built only once, so options set after the first show never reach it.
     */
    fun showDialog() {
        (dialog ?: create())?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    override fun onClick(view: View) {
    }

    /**
     * Lets taps up to size px around this view, inside parent, count as taps on it. Call it after
     * layout, when the view has its bounds.
     */
    protected fun View.expandClickRegion(size: Int, parent: View) {
        val bounds = Rect()
        // The hit rect is in the parent's coordinates, so parent must be this view's direct
        // parent.
        getHitRect(bounds)
        // A negative inset grows each side by size. Example: 40×40 with size 10 becomes 60×60.
        bounds.inset(-size, -size)
        // A view holds one TouchDelegate, so a second call on the same parent replaces the first.
        parent.touchDelegate = TouchDelegate(bounds, this)
    }
}
