/*
 * Gives each LifecycleViewHolder a lifecycle driven by binding, window attachment and the
 * adapter's own start and stop calls. Binding sends ON_CREATE through onBind and records the
 * holder in boundHolders. Attach and detach start or stop a holder only while the adapter is
 * started, and track it in attachedHolders. Recycling destroys the holder and forgets it. start
 * and stop forward to every currently attached holder, and destroyHolders sends ON_DESTROY to
 * every bound one.
 */
package com.qz.rf.sketch.helper.base

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import java.util.HashSet

abstract class LifecycleAdapter<T : Any, VH : LifecycleViewHolder<*>>() : BaseQuickAdapter<T, VH>() {
    /** The Int is not used. */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()
    private var isStarted: Boolean = false
    val boundHolders = HashSet<LifecycleViewHolder<*>>()
    private val attachedHolders = HashSet<LifecycleViewHolder<*>>()

    var insets: WindowInsetsCompat? = null

    final override fun onBindViewHolder(holder: VH, position: Int, item: T?) {
        // Insets are applied before onBind so the holder can use them while it fills its views.
        insets?.also { holder.applyWindowInsets(it) }
        @Suppress("UNCHECKED_CAST")
        (holder as LifecycleViewHolder<T>).onBind(item)
        boundHolders.add(holder)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
        onCreateHolder(parent, viewType, context) as VH

    /** The holder for [viewType], for adapters that do not override onCreateViewHolder. */
    open fun onCreateHolder(parent: ViewGroup, viewType: Int, context: Context): RecyclerView.ViewHolder =
        throw UnsupportedOperationException("no holder for view type $viewType")

    fun start() {
        isStarted = true
        attachedHolders.forEach { it.handleStart() }
    }

    fun stop() {
        isStarted = false
        attachedHolders.forEach { it.handleStop() }
    }

    fun destroyHolders() {
        boundHolders.forEach { it.handleDestroy() }
    }

    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder !is LifecycleViewHolder<*>) {
            return
        }
        // A holder attached before start() gets ON_START from start() instead, because it is
        // already in attachedHolders.
        if (isStarted) {
            holder.handleStart()
        }
        attachedHolders.add(holder)
    }

    final override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder !is LifecycleViewHolder<*>) {
            return
        }
        // Stops only while started, which pairs with the start given on attach or by start().
        if (isStarted) {
            holder.handleStop()
        }
        attachedHolders.remove(holder)
    }

    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder !is LifecycleViewHolder<*>) {
            return
        }
        // Recycling ends the holder's lifecycle, so observers registered on it are removed before
        // it is bound again.
        holder.handleDestroy()
        boundHolders.remove(holder)
    }
}
