/*
 * Checks that AutoLoginTask ends with a guest user (userType 0) when the shared server keeps
 * failing device login with code 1030100. Before the task runs, the test prepares MMKV,
 * AppConfig.app and a device id.
 */
package request

import android.app.Application
import com.qz.rf.sketch.base.ext.kv
import com.qz.rf.sketch.player.app.AutoLoginTask
import com.tencent.mmkv.MMKV
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoLoginTest {
    @Test
    fun loginAnsweringUseGuestSwitchesToGuestLogin() {
        val server = TestApi.server
        MMKV.initialize(RuntimeEnvironment.getApplication())
        AppConfig.app = RuntimeEnvironment.getApplication()
        kv().putString("device_id", "guest-device")
        assertNull(AppConfig.userInfo)
        server.failLoginWith(1030100)
        // get() waits at most 20 seconds, so a task that never finishes fails with a
        // TimeoutException instead of hanging the run.
        try {
            // Device login keeps failing, so the task can only finish through the guest login.
            Executors.newSingleThreadExecutor().submit { AutoLoginTask("auto_login_task", true).run("auto_login_task") }
                .get(20, TimeUnit.SECONDS)
        } finally {
            // The server is shared with ApiRequestTest, so the login failure must be cleared here.
            server.failLoginWith(null)
        }
        assertEquals(0, AppConfig.userInfo!!.userType)
    }
}
