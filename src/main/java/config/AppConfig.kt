package config

import android.app.Application
import android.util.Log
import android.view.View
import com.hjq.toast.Toaster
import com.qz.rf.sketch.base.data.response.DeviceConfig
import com.qz.rf.sketch.base.data.response.UserInfo
import com.qz.rf.sketch.base.ext.kv
import rxhttp.wrapper.exception.ParseException

/**
 * Global app state: the application, the stored device config and user, and the toast, log and
 * error helpers that every screen uses.
 */
object AppConfig {
    lateinit var app: Application

    /** The device config that startup stored, or the defaults before it arrives. */
    fun getConfig(): DeviceConfig = kv().decodeParcelable("device_config", DeviceConfig::class.java) ?: DeviceConfig()

    /** The logged-in user, or null before the first login. */
    val userInfo: UserInfo?
        get() = kv().decodeParcelable("user_info", UserInfo::class.java)

    fun saveUserInfo(user: UserInfo) {
        kv().encode("user_info", user)
    }

    fun log(message: String) {
        Log.d("AppConfig", message)
    }

    fun showToast(message: String?) {
        if (!message.isNullOrEmpty()) Toaster.show(message)
    }

    /** The server's error code of a failed request, or -1 when the failure has none. */
    fun errorCode(error: Throwable): Int = (error as? ParseException)?.errorCode?.toIntOrNull() ?: -1

    fun errorMessage(error: Throwable): String = error.message ?: error.javaClass.simpleName

    /** Notes which screen the user opened. */
    fun recordScreen(name: String) {
        log("screen: $name")
    }

    /** Shows a screen's title bar, with its status-bar room, or takes it out of the layout. */
    fun setPaddingEnabled(view: View, enabled: Boolean) {
        view.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
