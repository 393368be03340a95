package com.qz.rf.sketch.helper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.qz.rf.sketch.helper.R
import com.qz.rf.sketch.helper.loadsir.callback.SuccessCallback
import util.DimenUtil
import config.AppConfig
import support.MessageHandler
import support.RetryAction
import support.ShareOwnerRegistry
import support.StatusAction
import status.LoadSirManager
import status.UiStatusManager
import event.LoadStatus
import java.lang.reflect.ParameterizedType

/**
 * 通用基础Activity，提供ViewModel、LoadSir、消息处理等核心能力。
 *
 * 通过泛型实现统一的ViewModel管理和注入。
 * 集成LoadSir实现页面状态管理，支持加载中、错误和成功状态。
 * 协调LoadSir、ViewModel和LiveData事件。
 *
 * @param VM 与此Activity绑定的[BaseViewModel]子类
 */
abstract class
BaseVmActivity<VM : BaseViewModel> : AppCompatActivity(), MessageHandler {

    // ==================== LoadSir支持字段 ====================

    private lateinit var uiStatusManger: UiStatusManager

    private var contentView: View? = null
    private var headerView: View? = null

    /**
     * 懒加载获取ViewModel实例，使用反射从泛型参数获取类型。
     * ViewModel存放在以类名为键的共享Owner中。
     */
    @Suppress("UNCHECKED_CAST")
    private val _mViewModel: VM by lazy {
        // The cast only works when this class's direct superclass is BaseVmActivity with a
        // concrete type argument. A subclass of a concrete subclass has a Class here, not a
        // ParameterizedType, and throws ClassCastException on first access.
        val type = javaClass.genericSuperclass as ParameterizedType
        val vmClass = type.actualTypeArguments[0] as Class<VM>
        // The key depends only on the ViewModel class, so activities with the same VM type
        // argument pass the same key to ShareOwnerRegistry.
        ShareOwnerRegistry.getOwner("Owner:" + vmClass.canonicalName, this).run {
            ViewModelProvider(
                viewModelStore,
                this@BaseVmActivity.defaultViewModelProviderFactory,
                this@BaseVmActivity.defaultViewModelCreationExtras
            ).get(vmClass)
        }
    }

    /**
     * 获取ViewModel实例的公开访问器。
     *
     * 提供对ViewModel的安全访问以进行数据操作。
     * ViewModel是延迟初始化的，仅在首次访问时创建。
     *
     * @return ViewModel实例
     */
    val viewModel: VM
        get() {
        // The first call runs the reflection and owner lookup. onCreate makes that call while
        // attaching the observers.
        return _mViewModel
    }

    /**
     * 可选子类覆盖的头部视图获取方法。
     *
     * 返回要显示在内容区域上方的头部布局视图。
     * 默认返回null表示不显示头部。
     *
     * @return 代表头部视图的[View]实例，按需替换
     */
    open fun getTitleBarContentView(): View? {
        return null
    }

    /**
     * 获取UiStatusManager实例以管理UI状态切换。
     * @return [UiStatusManager]实例
     */
    fun getUiStatusManager(): UiStatusManager {
        return uiStatusManger
    }

    /**
     * 根据业务逻辑为头部视图应用状态栏内边距。
     *
     * 根据业务逻辑调整头部视图的内边距。
     * 默认情况下，MainActivity不应用自定义内边距。
     * 子类可以根据需要重写此逻辑。
     */
    open fun applyHeaderPadding() {
        headerView?.let { header->
            if(getWhiteTitleBarEnable()){
                DimenUtil.fitTitleBar(this,header)
            }
        }
    }

    /**
     * 可选子类覆盖的内容视图获取方法。
     *
     * 返回要显示在内容区域中的主要内容视图。
     * 默认返回null。
     *
     * @return 代表内容视图的[View]实例，按需替换
     */
    open fun createContentView(): View? {
        return null
    }

    /**
     * Activity的初始创建入口点。
     *
     * 设置基础活动内容布局。 Initializes observers for the
     * ViewModel's UnPeek LiveData. Sets up header and content views based on
     * getHeaderView() and getContentView() methods. Registers the layout with LoadSir for
     * state management. Handles header padding application. Calls setupViews(), initObserver()
     * and initData() for view setup and initial data loading.
     *
     * @param savedInstanceState Bundle containing saved instance state data
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //读取base根布局
        setContentView(R.layout.activity_base)
        /**
         * 观察ViewModel的加载和状态变更事件。 Sets up handlers for LiveData
         * loading, empty, error, and success states from the ViewModel. Uses a unified approach by
         * leveraging the ViewModel's loadingChange property which contains all state LiveData
         * instances. Implements appropriate observers for each state type to manage UI consistently
         * across the application.
         */

        viewModel.loadingChange.apply {
            // These observers are registered before uiStatusManger is assigned below. LiveData
            // delivers only to an owner that is at least STARTED, so no event reaches
            // uiStatusManger before onCreate has finished assigning it.
            loading.observe(this@BaseVmActivity) { event ->
                when (event.loadingType) {
                    1 -> {
                        if (event.show) {
                            DimenUtil.showLoadingDialog(
                                this@BaseVmActivity,
                                event.message,
                                event.loadingType
                            )
                        } else {
                            DimenUtil.dismissLoadingDialog(this@BaseVmActivity)
                        }
                    }

                    2 -> {
                        if (event.show) {
                            // Action 2 covers the status target with the LoadSir loading page.
                            // Only showSuccess switches it back.
                            val loadingClass = LoadSirManager.getInstance().config.loadingCallback.javaClass
                            uiStatusManger.setStatusAction(
                                loadingClass,
                                StatusAction(message = event.message)
                            )
                            uiStatusManger.showCallback(loadingClass)
                        }
                    }

                    3 -> {
                        if (event.show) {
                            DimenUtil.showLoadingDialog(
                                this@BaseVmActivity,
                                event.message,
                                event.loadingType
                            )
                        } else {
                            DimenUtil.dismissLoadingDialog(this@BaseVmActivity)
                        }
                    }
                }
            }
            showEmpty.observe(this@BaseVmActivity) {
                showEmpty()
            }
            showError.observe(this@BaseVmActivity) { loadStatus ->
                if (loadStatus.loadingType == 2) {
                    showErrorState(loadStatus.errorMessage)
                }
                onLoadStatusChanged(loadStatus)
            }
            showSuccess.observe(this@BaseVmActivity) {
                // The success page replaces only the loading page, so a later success does not
                // hide an error or failure page.
                if (getUiStatusManager().loadLayout.currentCallback == LoadSirManager.getInstance()
                        .config.loadingCallback.javaClass
                ) {
                    getUiStatusManager().loadLayout.showCallback(SuccessCallback::class.java)
                }
            }
        }
        // 根据业务需求，为content和header设置不同的布局。
        headerView = getTitleBarContentView()
        contentView = createContentView()
        headerView?.let { header ->
            //header填充到baseRootView
            val rootView: LinearLayout = findViewById<LinearLayout>(R.id.baseRootView)!!
            // Index 0 puts the header above the content container in the base root LinearLayout.
            rootView.addView(header, 0)
            AppConfig.setPaddingEnabled(header, getWhiteTitleBarEnable())
        }
        // This applies padding only when a header exists and getWhiteTitleBarEnable() returns true.
        applyHeaderPadding()
        initImmersionBar()
        val contentContainer: FrameLayout = findViewById<FrameLayout>(R.id.baseContentView)!!
        //如果contentView为空，固定用布局替代
        val childContent = contentView ?: LayoutInflater.from(this).inflate(0, null)
        contentContainer.addView(childContent)
        // Registration comes after the content is attached, so the status target already holds the
        // content when LoadSir takes it over. getStatusTargetView() is called twice, so an
        // override should return the same view each time.
        uiStatusManger = LoadSirManager.getInstance().register(
            if (getStatusTargetView() == null) findViewById<View>(R.id.baseContentView)!! else getStatusTargetView()!!,
            RetryAction {
                onReload()
            })
        // These hooks run after registration, so subclasses can call getUiStatusManager() in them
        // without touching an unassigned lateinit.
        initView(savedInstanceState)
        initObserver()
        onRequestSuccess()
        onBindViewClick()
        initData()
    }

    /**
     * 获取状态目标视图的可选子类覆盖的LoadSir。
     *
     * 允许子类指定作为LoadSir注册目标的视图。
     * 默认情况下使用baseContentView容器。
     *
     * @return 要与LoadSir一起使用的[View]实例
     */
    open fun getStatusTargetView(): View? {
        return null
    }

    /**
     * 初始化视图的强制子类方法。
     *
     * 子类必须实现此方法以完成视图的初始化。
     *
     * @param savedInstanceState 来自onCreate方法的Bundle数据，用于恢复先前的状态
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 为ViewModel事件初始化观察者的可选子类覆盖。
     *
     * 子类可以实现此方法以设置标准处理之外的附加观察者。
     */
    open fun initObserver() {

    }

    /**
     * Sets up the title bar once it is in place; by default nothing.
     */
    open fun initImmersionBar() {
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
     * 处理加载状态事件的可选子类覆盖。
     *
     * 默认以吐司显示消息。
     *
     * @param loadStatus 表示当前加载状态和消息的LoadStatus事件
     */
    open fun onLoadStatusChanged(loadStatus: LoadStatus) {
        AppConfig.showToast(loadStatus.errorMessage)
    }

    /**
     * 处理基础错误状态的可选子类覆盖。
     *
     * 调用以显示错误状态视图，并使用指定的消息。
     * 子类可以根据需要自定义以显示自定义错误UI。
     *
     * @param message 要在错误视图中显示的错误消息
     */
    open fun showErrorState(message: String) {
        val callbackClass = LoadSirManager.getInstance().config.errorCallback.javaClass
        uiStatusManger.setStatusAction(
            callbackClass,
            StatusAction(message = message)
        )
        uiStatusManger.showCallback(callbackClass)
    }

    /**
     * 在请求重新加载时调用的可选子类覆盖的方法。
     *
     * 子类应实现此方法以触发必要的重新加载逻辑，例如ViewModel数据获取。
     */
    open fun onReload() {
        //OverRide this method to handle reload operation
    }

    /**
     * 显示默认加载状态的可选子类覆盖。
     *
     * 调用以显示不带消息的加载对话框。
     * 子类可以根据需要自定义以显示自定义加载UI。
     */
    open fun showEmpty() {
        DimenUtil.showLoadingDialog(this, null, 3)
    }

    /**
     * 初始数据获取或处理的可选子类覆盖。
     *
     * 在Activity创建的最后阶段调用以加载或刷新数据。
     * 子类应实现此方法以描述何时以及如何获取新数据。
     */
    open fun initData() {

    }

    /**
     * 指示是否应将各种填充应用于视图的可选方法。 根据业务操作，应用于HeaderView/RootView.
     * MainActivity默认不应用填充。
     *
     * @return 如果应应用填充，则为true，否则为false
     */
    open fun getWhiteTitleBarEnable(): Boolean {
        // MainActivity overrides this to get no title bar.
        return true
    }

    /**
     * Activity关闭时调用的方法。
     * 在finish操作之前关闭加载对话框
     */
    final override fun finish() {
        // The loading dialog is closed before the activity finishes, so a dialog from any action
        // is not left open.
        DimenUtil.dismissLoadingDialog(this)
        super.finish()
    }

    final override fun showStatus(errorCode: Int, message: String?) {
        // Like showErrorState, but errorCode is passed along with the message.
        val callbackClass = LoadSirManager.getInstance().config.errorCallback.javaClass
        uiStatusManger.setStatusAction(callbackClass,StatusAction(errorCode,message))
        uiStatusManger.showCallback(callbackClass)
    }

    companion object {

        const val INITIAL_STATE = 0
    }
}
