/*
 * Drives a ProbeActivity built by Robolectric through its base class. ProbeViewModel fires one
 * request whose failure each test picks, and ProbeActivity records the LoadStatus values and
 * reload calls that the base chain hands it. Each test starts a fresh screen after installing a
 * CallbackRegistry with error, empty and loading pages, so the status page can be switched. The
 * tests idle the main looper before asserting, so that queued work has run.
 */
package com.qz.rf.sketch.base.base

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import bus.EventBus
import com.qz.rf.sketch.helper.R
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.ext.rxHttpRequest
import com.qz.rf.sketch.helper.loadsir.callback.SuccessCallback
import com.qz.rf.sketch.helper.widget.state.BaseEmptyCallback
import com.qz.rf.sketch.helper.widget.state.BaseErrorCallback
import com.qz.rf.sketch.helper.widget.state.BaseLoadingCallback
import com.tencent.mmkv.MMKV
import config.AppConfig
import event.LoadStatus
import event.RefreshEvent
import loadstate.CallbackRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import rxhttp.wrapper.exception.ParseException
import status.LoadSirManager

/**
 * A binding whose root is a bare FrameLayout, so the screen needs no layout resource. The static
 * inflate(LayoutInflater) has the same shape as a generated binding's.
 */
class ProbeBinding(private val root: FrameLayout) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ProbeBinding(FrameLayout(inflater.context))
    }
}

/**
 * Wraps rxHttpRequest so a test picks the outcome of one request to /probe.
 */
class ProbeViewModel : BaseViewModel() {
    /** One request that shows the status page while it runs; [failure] makes it fail. */
    fun load(failure: Throwable?, onError: (Throwable) -> Unit = {}) = rxHttpRequest {
        url = "/probe"
        // Type 2 routes loading to the status page's callback instead of the loading dialog.
        loadingType = 2
        // A non-null failure is thrown here, which sends the request down its error path. With
        // null the request succeeds.
        onRequest = { if (failure != null) throw failure }
        this.onError = onError
    }
}

/**
 * Records each LoadStatus and counts onReload calls instead of acting on them, so the tests can
 * assert what the base class delivered.
 */
class ProbeActivity : BaseActivity<ProbeViewModel, ProbeBinding>() {
    val statuses = mutableListOf<LoadStatus>()
    var reloads = 0

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onLoadStatusChanged(loadStatus: LoadStatus) {
        statuses += loadStatus
    }

    override fun onReload() {
        reloads++
    }
}

/** A screen on the base chain: binding, view model, request errors, status pages and refreshes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseChainTest {
    private lateinit var controller: ActivityController<ProbeActivity>
    private lateinit var activity: ProbeActivity

    /**
     * The app, MMKV and the status-page registry are set before setup(), because setup() creates
     * and resumes the activity within that call.
     */
    @Before
    fun startScreen() {
        AppConfig.app = RuntimeEnvironment.getApplication()
        MMKV.initialize(AppConfig.app)
        // Each page is put in its own slot and also added to callbacks; the success page is given
        // only as a class.
        LoadSirManager.getInstance().config = CallbackRegistry().apply {
            errorCallback = BaseErrorCallback().also { callbacks += it }
            emptyCallback = BaseEmptyCallback().also { callbacks += it }
            loadingCallback = BaseLoadingCallback().also { callbacks += it }
            successCallback = SuccessCallback::class.java
        }
        controller = Robolectric.buildActivity(ProbeActivity::class.java).setup()
        activity = controller.get()
    }

    /**
     * Runs the tasks already queued on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The code string "1020100" of ParseException arrives as the Int errorCode 1020100, with its
     * message and the request's url. onError runs once and hands over the same throwable that the
     * LoadStatus carries.
     */
    @Test
    fun requestErrorReachesTheScreenAsLoadStatus() {
        val errors = mutableListOf<Throwable>()
        activity.viewModel.load(ParseException("1020100", "bad", null)) { errors += it }
        idle()

        assertEquals(1, errors.size)
        val status = activity.statuses.single()
        assertEquals(1020100, status.errorCode)
        assertEquals("bad", status.errorMessage)
        assertEquals("/probe", status.requestUrl)
        assertSame(errors[0], status.throwable)
    }

    /**
     * observeRefreshEvent(2, null) reloads on codes that share a bit with 2. So 1 (0b001) is
     * ignored and 2 reloads. 6 (0b110) also matches, but it arrives while the screen is paused, so
     * it is held and runs on resume without an idle().
     */
    @Test
    fun refreshEventReloadsByBitMaskAndWaitsForResume() {
        activity.observeRefreshEvent(2, null)
        EventBus.refreshEvent.value = RefreshEvent(1)
        idle()
        assertEquals(0, activity.reloads)

        EventBus.refreshEvent.value = RefreshEvent(2)
        idle()
        assertEquals(1, activity.reloads)

        controller.pause()
        EventBus.refreshEvent.value = RefreshEvent(6)
        idle()
        assertEquals(1, activity.reloads)
        controller.resume()
        assertEquals(2, activity.reloads)
    }

    /**
     * The error page is the layout's second child, above the content, and clicking it calls
     * onReload. A later successful load switches to SuccessCallback and leaves one child, a
     * FrameLayout that wraps the binding's root.
     */
    @Test
    fun statusPageShowsErrorRetriesAndGivesWayToContent() {
        val layout = activity.getUiStatusManager().loadLayout
        activity.viewModel.load(ParseException("500", "server down", null))
        idle()
        assertEquals(BaseErrorCallback::class.java, layout.currentCallback)
        val errorPage = layout.getChildAt(1)
        assertEquals("server down", errorPage.findViewById<TextView>(R.id.tv_message)!!.text.toString())

        errorPage.performClick()
        assertEquals(1, activity.reloads)

        activity.viewModel.load(null)
        idle()
        assertEquals(SuccessCallback::class.java, layout.currentCallback)
        assertEquals(1, layout.childCount)
        assertSame(activity.binding.root, layout.getChildAt(0).let { it as FrameLayout }.getChildAt(0))
    }
}
