package config

import android.app.Application
import android.os.Bundle
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import appcore.AppInitializer
import com.hjq.toast.Toaster
import com.qz.rf.sketch.base.data.response.DeviceConfig
import com.qz.rf.sketch.base.data.response.UserInfo
import com.qz.rf.sketch.base.ext.kv
import com.qz.rf.sketch.player.ui.activity.MainActivity
import request.HttpRequest
import request.add
import rxhttp.toAwaitResponse
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.exception.ParseException

/**
 * Global app state: the application, the stored device config and user, and the toast, log and
 * error helpers that every screen uses.
 */
object AppConfig {
    /**
     * This must be set before any member that uses it is called; reading it first throws.
     */
    lateinit var app: Application

    /** The device config that startup stored, or the defaults before it arrives. */
    fun getConfig(): DeviceConfig = kv().decodeParcelable("device_config", DeviceConfig::class.java) ?: DeviceConfig()

    /** The logged-in user, or null before the first login. */
    val userInfo: UserInfo?
        get() = kv().decodeParcelable("user_info", UserInfo::class.java)

    /** The one-time library setup of the application, again; the test user screen asks for it. */
    fun initialize() {
        // This uses app, so it fails if app has not been set.
        AppInitializer.init(app)
    }

    fun saveUserInfo(user: UserInfo) {
        // Stored under the same key that userInfo reads, so the next read returns this user.
        kv().encode("user_info", user)
    }

    fun log(message: String) {
        Log.d("AppConfig", message)
    }

    fun showToast(message: String?) {
        // A null or empty message shows no toast.
        if (!message.isNullOrEmpty()) Toaster.show(message)
    }

    /** The server's error code of a failed request, or -1 when the failure has none. */
    fun errorCode(error: Throwable): Int = (error as? ParseException)?.errorCode?.toIntOrNull() ?: -1

    /**
     * When the error has no message, its class name stands in, so the result is never null.
     */
    fun errorMessage(error: Throwable): String = error.message ?: error.javaClass.simpleName

    /** POST /userZone/saveCollect: adds the drama to My List, or removes it. */
    fun saveCollect(playId: Int, collect: Boolean): CallAwait<Any> = HttpRequest.postForm(false, "/userZone/saveCollect")
        .add("play_id", playId)
        .add("is_collect", if (collect) 1 else 0)
        .toAwaitResponse()

    /** POST /userZone/playRecord: one watched span of an episode (reason 0 cut, 1 pause, 2 end). */
    fun reportPlayRecord(
        playId: Int,
        episodeId: Int,
        reason: Int,
        duration: Long,
        startWallTime: Long,
        endWallTime: Long,
        startPosition: Long,
        endPosition: Long,
    ): CallAwait<Any> = HttpRequest.postForm(false, "/userZone/playRecord")
        .add("play_id", playId)
        .add("play_episode_id", episodeId)
        .add("reason", reason)
        .add("duration", duration)
        .add("start_time", startWallTime)
        .add("end_time", endWallTime)
        .add("start_position", startPosition)
        .add("end_position", endPosition)
        .toAwaitResponse()

    /** Notes which screen the user opened. */
    fun recordScreen(name: String) {
        log("screen: $name")
    }

    /** Shows a screen's title bar, with its status-bar room, or takes it out of the layout. */
    fun setPaddingEnabled(view: View, enabled: Boolean) {
        // GONE also frees the bar's space; INVISIBLE would keep it.
        view.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /** Reads the /app/main route extras into the pending page, sub-page and scroll of [activity]. */
    fun handleExtras(activity: MainActivity, extras: Bundle?) {
        // Null extras leave the pending page, sub-page and scroll unchanged.
        extras ?: return
        // -1 stands for "not given" when the key is absent.
        activity.pendingPage = extras.getInt("pageIndex", -1)
        activity.pendingTabPosition = extras.getInt("subPageIndex", -1)
        activity.smoothScroll = extras.getBoolean("smoothScroll", false)
    }

    /** Marks a form field's label as required: a red asterisk after its text. */
    fun markRequired(view: TextView) {
        // EXCLUSIVE_EXCLUSIVE keeps text added at either edge uncolored; every call appends one
        // more asterisk.
        view.text = SpannableStringBuilder(view.text).append("*", ForegroundColorSpan(Color.RED), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
