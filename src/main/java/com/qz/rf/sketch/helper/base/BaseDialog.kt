/*
 * Dialog that is also a LifecycleOwner and fans its show, cancel and dismiss callbacks out to
 * lists of listeners. The first time a list is used, the single DialogDispatcher is registered
 * with the framework for that event, and the dispatcher forwards each event to onShow, onCancel or
 * onDismiss, which go through the list in order. Framework listeners passed to the
 * setOn...Listener overrides are wrapped in weak references and appended rather than replacing
 * earlier ones, so several screens can listen at once. The lifecycle moves to CREATED in onCreate,
 * STARTED in onStart, RESUMED on show, back through onStop, and to DESTROYED on dismiss.
 */
package com.qz.rf.sketch.helper.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.util.ArrayList
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

open class BaseDialog(context: Context?, themeResId: Int) : AppCompatDialog(context, themeResId),
    LifecycleOwner,
    View.OnClickListener, DialogInterface.OnShowListener,
    DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /**
     * Each list stays null until its first listener or builder list arrives, which is also when
     * the dispatcher is installed for that event.
     */
    private var showListeners: MutableList<ShowListener>? = null
    private var cancelListeners: MutableList<ListenerRef>? = null
    private var dismissListeners: MutableList<DismissListener>? = null
    private val dialogDispatcher: DialogDispatcher = DialogDispatcher(this)

    /**
     * The builder's list is stored as is, not copied, so later additions and the builder share the
     * same list.
     */
    internal fun initCancelListeners(builderListeners: MutableList<ListenerRef>) {
        super.setOnCancelListener(dialogDispatcher)
        cancelListeners = builderListeners
    }

    internal fun initDismissListeners(builderListeners: MutableList<DismissListener>) {
        super.setOnDismissListener(dialogDispatcher)
        dismissListeners = builderListeners
    }

    internal fun initShowListeners(builderListeners: MutableList<ShowListener>) {
        super.setOnShowListener(dialogDispatcher)
        showListeners = builderListeners
    }

    /**
     * 如果当前焦点存在，从该窗口隐藏输入法后再隐藏dialog
     */
    override fun dismiss() {
        //清除所有显示页面的消息
        DialogHandler.mainHandler.removeCallbacksAndMessages(this)
        // When a view holds focus, the soft keyboard is hidden from its window before the dialog
        // closes.
        currentFocus?.apply {
            ContextCompat.getSystemService(this@BaseDialog.context, InputMethodManager::class.java)!!
                .hideSoftInputFromWindow(windowToken, 0)
        }
        super.dismiss()
    }

    /**
     * Duplicates are not checked; a listener added twice is called twice.
     */
    fun addDismissListener(listener: DismissListener) {
        if (dismissListeners == null) {
            dismissListeners = ArrayList()
            super.setOnDismissListener(dialogDispatcher)
        }
        dismissListeners?.add(listener)
    }

    fun addShowListener(listener: ShowListener) {
        if (showListeners == null) {
            showListeners = ArrayList()
            super.setOnShowListener(dialogDispatcher)
        }
        showListeners?.add(listener)
    }


    fun setDefaultKeyListener() {
        super.setOnKeyListener(DefaultKeyListener())
    }

    /**
     * Entries whose referents have been collected are skipped without being removed.
     */
    override fun onCancel(dialog: DialogInterface?) {
        cancelListeners?.apply {
            for (i in indices) {
                (get(i) as WeakCancelRef?)?.get()?.onCancel(this@BaseDialog)
            }
        }
    }

    /**
     * 针对视图的点击事件的默认处理
     */
    override fun onClick(view: View) {

    }

    /**
     * A null listener is ignored and does not clear earlier ones; each non-null one is appended as
     * a weak reference.
     */
    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        listener?.let {
            val cancelListener = WeakCancelRef(it)
            if (cancelListeners == null) {
                cancelListeners = ArrayList()
                super.setOnCancelListener(dialogDispatcher)
            }
            cancelListeners?.add(cancelListener)
        }

    }

    /**
     * Like setOnCancelListener, this appends a weak wrapper instead of replacing the previous
     * listener.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        listener?.let {
            addDismissListener(WeakDismissRef(it))
        }

    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        listener?.let {
            addShowListener(WeakShowRef(it))
        }

    }

    /**
     * Unlike the other listener setters, this keeps the key listener strongly and a new one
     * replaces the old.
     */
    override fun setOnKeyListener(listener: DialogInterface.OnKeyListener?) {
        super.setOnKeyListener(listener)
    }

    /**
     * Returns the Lifecycle of the provider.
     *
     * @return The lifecycle of the provider.
     */
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Returns the LifecycleRegistry.
     */
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this);

    /**
     * ON_CREATE is sent after the superclass has built the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    /**
     * The lifecycle reaches DESTROYED before the dismiss listeners run, so lifecycle observers are
     * already gone when they are called.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        dismissListeners?.apply {
            for (i in indices) {
                get(i)?.onDismissed(this@BaseDialog)
            }
        }
    }

    /**
     * The framework show callback marks the dialog RESUMED, and the show listeners run after that.
     */
    override fun onShow(dialog: DialogInterface?) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        showListeners?.apply {
            for (i in indices) {
                get(i)?.onShown(this@BaseDialog)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onStop() {
        super.onStop()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    /** Told when the dialog is shown. */
    interface ShowListener {
        fun onShown(dialog: BaseDialog)
    }

    /** Told when the dialog is dismissed. */
    interface DismissListener {
        fun onDismissed(dialog: BaseDialog)
    }

    /** An entry of the cancel listeners; onCancel reads each one as a WeakCancelRef. */
    interface ListenerRef

    /**
     * The framework listeners are held weakly, so a dialog does not keep the screen that listens
     * to it alive.
     */
    class WeakCancelRef(listener: DialogInterface.OnCancelListener) :
        WeakReference<DialogInterface.OnCancelListener>(listener), ListenerRef

    class WeakDismissRef(listener: DialogInterface.OnDismissListener) :
        WeakReference<DialogInterface.OnDismissListener>(listener), DismissListener {
        override fun onDismissed(dialog: BaseDialog) {
            get()?.onDismiss(dialog)
        }
    }

    class WeakShowRef(listener: DialogInterface.OnShowListener) :
        WeakReference<DialogInterface.OnShowListener>(listener), ShowListener {
        override fun onShown(dialog: BaseDialog) {
            get()?.onShow(dialog)
        }
    }

    /** Leaves every key to the dialog's own handling. */
    class DefaultKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean = false
    }

    /** The one framework listener of each kind; it hands the callback to the dialog. */
    class DialogDispatcher(private val dialog: BaseDialog) : DialogInterface.OnShowListener,
        DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
        override fun onShow(d: DialogInterface?) = dialog.onShow(d)

        override fun onCancel(d: DialogInterface?) = dialog.onCancel(d)

        override fun onDismiss(d: DialogInterface?) = dialog.onDismiss(d)
    }

    private companion object DialogHandler {
        /**
         * Handler on the main thread; dismiss removes only messages and callbacks posted to it
         * with this dialog as the token.
         */
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
