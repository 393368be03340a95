package com.qz.rf.sketch.helper.loadsir.core

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.qz.rf.sketch.helper.loadsir.callback.Callback
import com.qz.rf.sketch.helper.loadsir.callback.SuccessCallback

/**
 * Holds the content and shows one status page over it at a time, or none for [SuccessCallback].
 * Each layout has its own copy of every registered callback, so pages are not shared between screens.
 */
class LoadLayout(context: Context, private val onReloadListener: Callback.OnReloadListener?) : FrameLayout(context) {

    /**
     * Keyed by class, so registering a second callback of the same class replaces the first one.
     */
    private val callbacks = HashMap<Class<out Callback>, Callback>()

    var currentCallback: Class<out Callback>? = null
        private set

    fun setupSuccessLayout(content: View) {
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        currentCallback = SuccessCallback::class.java
    }

    fun setupCallback(callback: Callback) {
        // Only the class of the passed callback is used. Every Callback class needs an accessible
        // no-argument constructor, or newInstance throws.
        val copy = callback.javaClass.getDeclaredConstructor().newInstance()
        callbacks[callback.javaClass] = copy.setCallback(context, onReloadListener)
    }

    fun showCallback(callbackClass: Class<out Callback>) {
        // Only the current page's view is removed; the content view added in setupSuccessLayout
        // always stays underneath.
        currentCallback?.let { callbacks[it]?.rootView?.let(::removeView) }
        // An unregistered class adds nothing here, but it still becomes the current page.
        callbacks[callbackClass]?.let {
            addView(it.obtainRootView(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        currentCallback = callbackClass
    }

    /** Runs [action] on the page's view, creating the view if it is not there yet. */
    fun setCallBack(callbackClass: Class<out Callback>, action: (Context, View) -> Unit) {
        // Does nothing for a class that was never registered.
        callbacks[callbackClass]?.let { action(context, it.obtainRootView()) }
    }
}
