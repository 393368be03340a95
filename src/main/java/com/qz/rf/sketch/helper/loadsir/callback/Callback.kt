package com.qz.rf.sketch.helper.loadsir.callback

import android.content.Context
import android.view.View

/**
 * One status page (loading, empty, error...). Its view is inflated from [onCreateView] on first use;
 * a tap on it asks for a reload unless [onReloadEvent] takes the tap.
 */
abstract class Callback {

    fun interface OnReloadListener {
        fun onReload(v: View)
    }

    var rootView: View? = null
        private set
    private var context: Context? = null
    private var onReloadListener: OnReloadListener? = null

    /**
     * Returns this so setup can be chained. The click handler reads the listener when the tap
     * happens, so a later call changes it for a view that already exists.
     */
    open fun setCallback(context: Context?, onReloadListener: OnReloadListener?): Callback {
        this.context = context
        this.onReloadListener = onReloadListener
        return this
    }

    fun obtainRootView(): View {
        // The view is inflated only once; every later call returns the same view.
        rootView?.let { return it }
        val view = View.inflate(context, onCreateView(), null)
        view.setOnClickListener { v ->
            if (!onReloadEvent(context, v)) {
                onReloadListener?.onReload(v)
            }
        }
        // Stored before onViewCreate runs, so rootView is already set when a subclass reads it
        // there.
        rootView = view
        onViewCreate(context, view)
        return view
    }

    /** The status page's layout. */
    abstract fun onCreateView(): Int

    /** True takes the tap, so no reload is asked for. */
    open fun onReloadEvent(context: Context?, view: View?): Boolean = false

    open fun onViewCreate(context: Context?, view: View?) {
    }
}
