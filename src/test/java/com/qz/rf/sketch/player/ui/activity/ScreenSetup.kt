package com.qz.rf.sketch.player.ui.activity

import android.os.Looper
import com.hjq.toast.Toaster
import com.qz.rf.sketch.helper.loadsir.callback.SuccessCallback
import com.qz.rf.sketch.helper.widget.state.BaseEmptyCallback
import com.qz.rf.sketch.helper.widget.state.BaseErrorCallback
import com.qz.rf.sketch.helper.widget.state.BaseLoadingCallback
import com.tencent.mmkv.MMKV
import config.AppConfig
import loadstate.CallbackRegistry
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import status.LoadSirManager

/** What App.onCreate sets up that a screen needs: the app, MMKV, toasts and the status pages. */
fun setUpScreens() {
    AppConfig.app = RuntimeEnvironment.getApplication()
    MMKV.initialize(AppConfig.app)
    Toaster.init(AppConfig.app)
    // Each status page is both named and added to callbacks; the success page is given as a class,
    // not an instance.
    LoadSirManager.getInstance().config = CallbackRegistry().apply {
        errorCallback = BaseErrorCallback().also { callbacks += it }
        emptyCallback = BaseEmptyCallback().also { callbacks += it }
        loadingCallback = BaseLoadingCallback().also { callbacks += it }
        successCallback = SuccessCallback::class.java
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [value] gives a result; the server answers on other threads. */
fun <T> waitFor(value: () -> T?): T {
    // Ten seconds of wall-clock time: the answer comes from other threads, which idling the looper
    // does not drive.
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** Runs the main looper until [condition] holds. */
fun waitUntil(condition: () -> Boolean) {
    // takeIf turns false into null, so waitFor keeps looping until the condition holds.
    waitFor { true.takeIf { condition() } }
}
