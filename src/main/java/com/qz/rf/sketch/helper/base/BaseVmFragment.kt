/*
 * Resolves this fragment's view model from the subclass's type argument, wraps its content in a
 * status layout, and turns the view model's loading, empty, error and success events into dialogs,
 * status pages and toasts. The lifecycle overrides feed a FragmentVisibilityDelegate, and its
 * flags needDispatch, invisibleWhenLeave, compatReplace and destroyState decide when
 * dispatchSupportVisible runs across hide and show, pause and resume, pager hints and view
 * recreation. Two of those flags are kept in the saved-state bundle. The status manager is
 * registered either in onCreateView around the whole content or in onViewCreated around
 * getStatusTargetView, and the view-model observers then drive it. Subclass hooks run in a fixed
 * order at the end of onViewCreated.
 */
package com.qz.rf.sketch.helper.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.qz.rf.sketch.helper.R
import com.qz.rf.sketch.helper.loadsir.callback.SuccessCallback
import config.AppConfig
import event.LoadStatus
import java.lang.reflect.ParameterizedType
import status.LoadSirManager
import status.UiStatusManager
import support.MessageHandler
import support.RetryAction
import support.ShareOwnerRegistry
import util.DimenUtil
import kotlin.text.startsWith

abstract class BaseVmFragment<VM : BaseViewModel> : Fragment(), MessageHandler {

    /**
     * Reset on each onCreateView and cleared inside the block posted from onResume, so
     * onEnterAnimationEnd runs once per created view.
     */
    private var shouldDispatchOnResume = true

    /**
     * Assigned in onCreateView when getStatusTargetView is null, otherwise in onViewCreated.
     * showStatus and the observers read it, so calling them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiStatusManger: UiStatusManager

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        // Reads the first type argument of the runtime class's direct superclass. The concrete
        // fragment must therefore extend BaseVmFragment<SomeVm> directly. If it extends another
        // subclass, genericSuperclass is a plain Class and this cast throws.
        val modelClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        // View models of the same class share one store owner.
        val owner = ShareOwnerRegistry.getOwner("Owner:" + modelClass.canonicalName, this)
        // Only the store comes from the shared owner. The fragment's own default factory and
        // creation extras still build the model the first time it is requested.
        ViewModelProvider(owner.viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(modelClass)
    }

    val visibilityDelegate by lazy { FragmentVisibilityDelegate(this) }

    /**
     * Switches the status layout to the configured error callback. The callback action registered
     * just before showCallback writes message into the page's tv_message view.
     */
    final override fun showStatus(loadSir: Int, message: String?) {
        uiStatusManger.apply {
            val oldCallback = LoadSirManager.getInstance().config.errorCallback::class.java
            setCallbackAction(oldCallback) { _, view ->
                view.findViewById<TextView>(R.id.tv_message)?.text = message
            }
            showCallback(oldCallback)
        }
    }

    @CallSuper
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val delegate = visibilityDelegate
        val fragment = delegate.fragment
        if (!delegate.compatReplace) {
            // Pages added by a FragmentPagerAdapter get their visibility through setUserVisibleHint.
            val tag = fragment.tag
            if (tag != null && tag.startsWith("android:switcher:")) {
                return
            }
        }
        // compatReplace is consumed here, so the next onActivityCreated applies the pager-tag
        // check again.
        if (delegate.compatReplace) {
            delegate.compatReplace = false
        }
        if (!delegate.invisibleWhenLeave && !fragment.isHidden && fragment.userVisibleHint) {
            val parentFragment = fragment.parentFragment
            if (parentFragment == null || !parentFragment.isHidden && parentFragment.userVisibleHint) {
                delegate.needDispatch = false
                // After the view has been destroyed once, the dispatch is posted to the delegate's
                // handler so that it runs after this callback returns instead of inside it.
                if (delegate.destroyState) {
                    delegate.handler.post { delegate.dispatchSupportVisible(true) }
                } else {
                    delegate.dispatchSupportVisible(true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val delegate = visibilityDelegate
        // With no saved state the delegate keeps its defaults. The keys must match the ones
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            delegate.invisibleWhenLeave = savedInstanceState.getBoolean("fragmentation_invisible_when_leave")
            delegate.compatReplace = savedInstanceState.getBoolean("fragmentation_compat_replace")
        }
    }

    @CallSuper
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        shouldDispatchOnResume = true
        // Passes the simple class name of the concrete fragment, not of BaseVmFragment.
        AppConfig.recordScreen(this::class.java.simpleName)

        var contentView = createContentView(inflater, container)
        if (contentView == null) {
            contentView = inflater.inflate(0, container, false)
        }

        // With no target view the whole content is wrapped. The returned loadLayout becomes the
        // fragment's root, and it is removed from container first so that it has no parent when
        // the fragment manager adds it.
        if (getStatusTargetView() == null) {
            uiStatusManger = LoadSirManager.getInstance().register(contentView, RetryAction { onReload() })
            container?.removeView(uiStatusManger.loadLayout)
            contentView = uiStatusManger.loadLayout
        }

        return contentView!!
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // From now on, visible dispatches from onActivityCreated and setUserVisibleHint are
        // posted, onResume skips its dispatch, and hiding no longer dispatches invisible.
        visibilityDelegate.destroyState = true
    }

    @CallSuper
    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val delegate = visibilityDelegate
        if (!hidden && !delegate.fragment.isResumed) {
            delegate.invisibleWhenLeave = false
        } else if (hidden) {
            if (!delegate.destroyState) {
                delegate.dispatchSupportVisible(false)
            }
        } else {
            delegate.handler.post { delegate.dispatchSupportVisible(true) }
        }
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        val delegate = visibilityDelegate
        // A fragment that is visible when paused dispatches invisible and records
        // invisibleWhenLeave = false so that onResume restores it. Any other case sets
        // invisibleWhenLeave, which blocks the visible dispatch in onResume.
        if (delegate.isSupportVisible) {
            val fragment = delegate.fragment
            if (!fragment.isHidden && fragment.userVisibleHint) {
                delegate.needDispatch = false
                delegate.invisibleWhenLeave = false
                delegate.dispatchSupportVisible(false)
                return
            }
        }
        delegate.invisibleWhenLeave = true
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        val delegate = visibilityDelegate
        // Restores visibility only if the view was not destroyed, the fragment is not already
        // visible, and it was not invisible when it was paused.
        if (!delegate.destroyState && !delegate.isSupportVisible && !delegate.invisibleWhenLeave) {
            val fragment = delegate.fragment
            if (!fragment.isHidden && fragment.userVisibleHint) {
                delegate.needDispatch = false
                delegate.dispatchSupportVisible(true)
            }
        }

        // Posting to the view defers onEnterAnimationEnd until after the current frame's work.
        if (lifecycle.currentState == Lifecycle.State.STARTED && shouldDispatchOnResume) {
            view?.post {
                shouldDispatchOnResume = false
                onEnterAnimationEnd()
            }
        }
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val delegate = visibilityDelegate
        outState.putBoolean("fragmentation_invisible_when_leave", delegate.invisibleWhenLeave)
        outState.putBoolean("fragmentation_compat_replace", delegate.compatReplace)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A target view gets its own status layout here, after the content view exists, instead of
        // the wrapping done in onCreateView.
        getStatusTargetView()?.let {
            uiStatusManger = LoadSirManager.getInstance().register(it, RetryAction { onReload() })
        }
        viewModel.let { loadSirVm ->
            loadSirVm.loadingChange.loading.observe(viewLifecycleOwner) { loadEvent ->
                val type = loadEvent.loadingType
                val message = loadEvent.message
                val show = loadEvent.show
                // Types 1 and 3 both show or dismiss the DimenUtil loading dialog. Type 2 only
                // shows the loading page, and the showSuccess observer takes it away. Any other
                // type is ignored.
                when (type) {
                    1 -> {
                        if (show) {
                            DimenUtil.showLoading(this@BaseVmFragment, message)
                        } else {
                            DimenUtil.loadingDialog?.dismiss()
                            // Clearing the reference makes a later hide with no dialog a no-op
                            // through the safe call.
                            DimenUtil.loadingDialog = null
                        }
                    }

                    2 -> {
                        if (show) {
                            uiStatusManger.apply {
                                val oldCallback = LoadSirManager.getInstance().config.loadingCallback::class.java
                                setCallbackAction(oldCallback) { _, callbackView ->
                                    callbackView.findViewById<TextView>(R.id.tv_message)?.text = message
                                }
                                showCallback(oldCallback)
                            }
                        }
                    }

                    3 -> {
                        if (show) {
                            DimenUtil.showLoading(this@BaseVmFragment, message)
                        } else {
                            DimenUtil.loadingDialog?.dismiss()
                            DimenUtil.loadingDialog = null
                        }
                    }
                }
            }
            loadSirVm.loadingChange.showEmpty.observe(viewLifecycleOwner) {
                // The showEmpty event only calls onRetry, whose default shows DimenUtil's
                // placeholder.
                onRetry()
            }
            loadSirVm.loadingChange.showError.observe(viewLifecycleOwner) {
                // Status code 2 shows the empty callback; every status still reaches
                // onLoadStatusChanged.
                if (it.loadingType == 2) {
                    val obj = it.errorMessage
                    uiStatusManger.apply {
                        val oldCallback = LoadSirManager.getInstance().config.emptyCallback::class.java
                        setCallbackAction(oldCallback) { _, callbackView ->
                            callbackView.findViewById<TextView>(R.id.tv_message)?.text = obj
                        }
                        showCallback(oldCallback)
                    }
                }
                onLoadStatusChanged(it)
            }
            loadSirVm.loadingChange.showSuccess.observe(viewLifecycleOwner) {
                uiStatusManger.apply {
                    val oldCallback = LoadSirManager.getInstance().config.loadingCallback::class.java
                    // Only a page still on the loading callback is switched to success. An error
                    // or empty page that was shown meanwhile stays.
                    if (loadLayout.currentCallback == oldCallback) {
                        loadLayout.showCallback(SuccessCallback::class.java)
                    }
                }
            }
        }
        // Order: views first, then lazy init, listeners and the subclass observers, all after the
        // observers above are registered.
        initView(savedInstanceState)
        onLazyInitView()
        initListener()
        initObserver()
        onRequestSuccess()
        onBindViewClick()
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val delegate = visibilityDelegate
        val fragment = delegate.fragment
        // Acts only while the fragment is resumed, or before it is added when the hint turns true.
        // It dispatches only when the hint differs from the delegate's current state, so repeated
        // equal hints do nothing.
        if (fragment.isResumed || !fragment.isAdded && isVisibleToUser) {
            val supportVisible = delegate.isSupportVisible
            if (!supportVisible && isVisibleToUser) {
                if (delegate.destroyState) {
                    delegate.handler.post { delegate.dispatchSupportVisible(true) }
                } else {
                    delegate.dispatchSupportVisible(true)
                }
            } else if (supportVisible && !isVisibleToUser) {
                delegate.dispatchSupportVisible(false)
            }
        }
    }

    open fun initListener() {
    }

    /**
     * Returning a view makes onViewCreated wrap only that view with the status layout. The whole
     * content is then returned unwrapped from onCreateView.
     */
    open fun getStatusTargetView(): View? {
        return null
    }

    /**
     * The returned view becomes the content. It is wrapped in the status layout unless
     * getStatusTargetView returns a view.
     */
    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    open fun onSupportVisible() {
    }

    open fun onLazyInitView() {
    }

    open fun onSupportInvisible() {
    }

    open fun onEnterAnimationEnd() {
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Called for each showEmpty event. Overriding it replaces the placeholder.
     */
    open fun onRetry() {
        DimenUtil.showPlaceholder(this)
    }

    open fun initObserver() {
    }

    /**
     * Observes the view model's results, after initObserver.
     */
    open fun onRequestSuccess() {
    }

    /**
     * Binds the screen's click listeners, after onRequestSuccess.
     */
    open fun onBindViewClick() {
    }

    /**
     * Runs when the status page asks to load again, and for a refresh event.
     */
    open fun onReload() {
    }

    /**
     * Runs for every showError event, after any empty page is shown. The default shows
     * errorMessage as a toast.
     */
    open fun onLoadStatusChanged(loadStatus: LoadStatus) {
        AppConfig.showToast(loadStatus.errorMessage)
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = context as AppCompatActivity
    }

    final override fun onStart() {
        super.onStart()
        // Makes sure the visibility delegate is created.
        visibilityDelegate
    }

    final override fun onStop() {
        super.onStop()
        // Makes sure the visibility delegate is created.
        visibilityDelegate
    }

    companion object {
        const val NO_FLAG = 0
    }
}
