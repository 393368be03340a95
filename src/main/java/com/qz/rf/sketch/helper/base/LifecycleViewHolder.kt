/*
 * Makes each view holder its own LifecycleOwner, so observers registered on it follow the item
 * instead of the screen. The registry receives ON_CREATE on every bind, ON_START and ON_STOP
 * through handleStart and handleStop, and ON_DESTROY through handleDestroy. LifecycleAdapter makes
 * these calls. isStarted follows the last start or stop call.
 */
package com.qz.rf.sketch.helper.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.chad.library.adapter4.viewholder.QuickViewHolder

open class LifecycleViewHolder<T>(itemView: View) : QuickViewHolder(itemView), LifecycleOwner {
    var isStarted: Boolean = false
    private val lifecycleRegistry = LifecycleRegistry(this)

    open fun applyWindowInsets(insets: WindowInsetsCompat) {
    }

    open fun onBind(item: T?) {
        // ON_CREATE is sent before onCreate so that observers added there see at least the CREATED
        // state.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        onCreate(item)
    }

    /** Shows [data] in the views; runs on every bind, once the holder is created. */
    open fun onCreate(data: T?) {
    }

    open fun handleDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    open fun handleStart() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        isStarted = true
    }

    open fun handleStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        isStarted = false
    }


    /**
     * Inflates with attachToRoot false so that the RecyclerView, not the inflater, adds the item
     * view to parent.
     */
    constructor(@LayoutRes layoutId: Int, parent: ViewGroup) : this(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    final override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
