/*
 * Checks the click throttle of ViewExt.setOnClick on the main looper's clock. A second click 499
 * ms after the first is dropped, and one at 500 ms goes through.
 */
package com.qz.rf.sketch.helper.ext

import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewExtTest {
    @Test
    fun aRepeatClickWithin500msIsIgnoredAndOneAfterItPasses() {
        val view = View(RuntimeEnvironment.getApplication())
        val clicked = mutableListOf<View>()
        ViewExt.setOnClick(view) { clicked += it }

        view.performClick()
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS)
        view.performClick()
        assertEquals(listOf(view), clicked)

        // One more millisecond makes 500 ms in all, which is no longer inside the window.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        view.performClick()
        assertEquals(listOf(view, view), clicked)
    }
}
