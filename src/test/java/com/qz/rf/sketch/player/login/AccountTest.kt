/*
 * Exercises the account screens under Robolectric against TestApi's server. Before each test,
 * setUp prepares the screens and storage, stores a device id, routes "/app/main" to a plain
 * Activity and clears the next Google sign-in result. open builds activities and keeps their
 * controllers so leaveScreens can destroy them afterwards. googleLogin signs the Google account
 * into Firebase, hands the Firebase id token to LoginViewModel and waits until AppConfig holds a
 * user of type 1, the type the tests treat as logged in; type 0 marks a guest. The tests then
 * check the Mine fragment, the login screen's result handling, logout, account deletion and the
 * language list.
 */
package com.qz.rf.sketch.player.login

import com.qz.rf.sketch.player.ui.activity.setUpScreens
import com.qz.rf.sketch.player.ui.activity.waitUntil
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.locale.LocaleHelper
import app.login.GoogleAuthResult
import bus.EventBus
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.qz.rf.sketch.base.data.response.DeviceConfig
import com.qz.rf.sketch.base.data.response.LanguageConfig
import com.qz.rf.sketch.base.data.response.LoginBean
import com.qz.rf.sketch.base.data.response.UserInfo
import com.qz.rf.sketch.base.ext.kv
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.ui.activity.DeregisterActivity
import com.qz.rf.sketch.player.ui.activity.LanguageActivity
import com.qz.rf.sketch.player.ui.fragment.MineFragment
import com.qz.rf.sketch.player.ui.viewmodel.SettingViewModel
import config.AppConfig
import event.RefreshEvent
import kotlinx.coroutines.runBlocking
import navigation.ActivityStack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import request.TestApi
import routing.RouteRegistry
import rxhttp.RxHttp
import rxhttp.toAwaitResponse
import java.time.Duration
import java.util.UUID

/** The account screens against the stand-in server: Mine, Google login, log out, delete, language. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountTest {
    private val server = TestApi.server
    /**
     * A random id per test instance, so each test's logins come from a device id no other test
     * uses.
     */
    private val deviceId = "account-" + UUID.randomUUID()
    /**
     * Every opened screen is kept here so leaveScreens can take it down after the test.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        setUpScreens()
        kv().putString("device_id", deviceId)
        // The Google login test checks that the screen opened after success is this plain
        // Activity.
        RouteRegistry.build("/app/main").commitActivity(Activity::class.java)
        // Cleared before each test; the failed sign-in test sets an ApiException as the next
        // result.
        GoogleSignIn.setNextResult(null)
    }

    /** Screens share view models by class until they are destroyed, as when the user leaves them. */
    @After
    fun leaveScreens() {
        // Steps each screen through pause, stop and destroy in that order.
        screens.forEach { it.pause().stop().destroy() }
    }

    /**
     * setup() takes the activity through its startup lifecycle before it is returned.
     */
    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type).setup().also { screens += it }.get()

    /** Signs the stand-in Google account into Firebase and logs in through the login view model. */
    private fun googleLogin(): UserInfo {
        // The account comes from GoogleSignIn's next result, not from the null intent.
        val account = GoogleSignIn.getSignedInAccountFromIntent(null).result
        val user = FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null)).result.user!!
        // The view model receives the Firebase token, not the Google one, and the user is saved
        // later, hence the wait.
        LoginViewModel().onLoginSuccess(GoogleAuthResult(idToken = user.getIdToken(false).result.token))
        waitUntil { AppConfig.userInfo?.userType == 1 }
        return AppConfig.userInfo!!
    }

    /**
     * Click, then idle so the sign-in activity is started, then feed RESULT_OK back with an empty
     * intent and idle again so the result is handled; what the handler finds is decided by
     * GoogleSignIn.setNextResult.
     */
    private fun clickGoogleAndReturn(activity: LoginActivity) {
        activity.binding.googleButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun mineShowsStoredUserAndLoginButtonOnlyForGuest() {
        // A type 0 user is a guest, so the login button shows.
        AppConfig.saveUserInfo(UserInfo(uid = "7", username = "Guest 7", userType = 0))
        val host = open(AppCompatActivity::class.java)
        val fragment = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals("Guest 7", fragment.binding.nicknameText.text.toString())
        assertEquals(host.getString(R.string.uid, "7"), fragment.binding.uidText.text.toString())
        assertTrue(fragment.binding.loginButton.isVisible)

        AppConfig.saveUserInfo(UserInfo(uid = "8", username = "Player", userType = 1))
        // The fragment rereads the stored user on a refresh event, which reaches it when the main
        // looper idles.
        EventBus.refreshEvent.value = RefreshEvent(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Player", fragment.binding.nicknameText.text.toString())
        assertFalse(fragment.binding.loginButton.isVisible)
    }

    @Test
    fun googleLoginSavesTheUserAndOpensTheMainScreen() {
        val activity = open(LoginActivity::class.java)
        // Kept in ActivityStack only for this test and removed at the end.
        ActivityStack.activities += activity
        clickGoogleAndReturn(activity)
        waitUntil { activity.isFinishing }

        val user = AppConfig.userInfo!!
        assertEquals(1, user.userType)
        assertEquals("Local Player", user.username)
        assertEquals(true, EventBus.loggedIn.value)
        assertEquals("Google login successful", ShadowToast.getTextOfLatestToast())
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(Activity::class.java.name, main.component!!.className)
        // The -1 default tells a missing extra apart from page index 0.
        assertEquals(0, main.getIntExtra("pageIndex", -1))
        ActivityStack.activities -= activity
    }

    @Test
    fun failedSignInShowsItsCodeAndCancelShowsNothing() {
        val activity = open(LoginActivity::class.java)
        // A cancelled sign-in shows no toast at all.
        GoogleSignIn.setNextResult(ApiException(Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        clickGoogleAndReturn(activity)
        assertNull(ShadowToast.getLatestToast())

        // Any other status code appears in the toast.
        GoogleSignIn.setNextResult(ApiException(Status(10)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the button's repeat-click guard
        clickGoogleAndReturn(activity)
        assertEquals("Google sign in error: 10", ShadowToast.getTextOfLatestToast())
        // A failed sign-in leaves the login screen open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun logoutLogsTheDeviceInAgainAsGuest() {
        val google = googleLogin()
        // Logout must end with the device logged in again as a guest, under a new uid and with
        // Firebase signed out.
        SettingViewModel().logout()
        waitUntil { AppConfig.userInfo?.userType == 0 }

        assertNotEquals(google.uid, AppConfig.userInfo!!.uid)
        assertEquals(false, EventBus.loggedIn.value)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun deleteWithoutTheTickOnlyShowsTheTip() {
        googleLogin()
        val activity = open(DeregisterActivity::class.java)
        // The agreement box is left unticked.
        activity.binding.deleteButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.deletion_terms_tip), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // Nothing is deleted, so the user is still of type 1.
        assertEquals(1, AppConfig.userInfo!!.userType)
    }

    @Test
    fun deleteWithTheTickDeletesTheAccountOnTheServer() {
        val google = googleLogin()
        val activity = open(DeregisterActivity::class.java)
        // Ticking the box first lets the click go on to the deletion.
        activity.binding.agreementBox.isChecked = true
        activity.binding.deleteButton.performClick()
        waitUntil { activity.isFinishing }

        // The screen returns RESULT_OK to whoever started it, and the user is a guest again.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(0, AppConfig.userInfo!!.userType)
        // The deleted account's uid and token no longer log in: the device's guest answers.
        val again = runBlocking {
            // Sends the old uid and token straight to the server, bypassing the screens.
            RxHttp.post("/login").add("device_id", deviceId).add("uid", google.uid).add("token", google.token)
                .toAwaitResponse<LoginBean>().await()
        }
        assertEquals(0, again.userInfo.userType)
    }

    @Test
    fun chosenLanguageBecomesTheAppLanguageAndIsTickedOnReturn() {
        // Seeds two languages with lower-case codes; the app language is then reported upper-case,
        // as "ES".
        kv().encode("device_config", DeviceConfig(lang = listOf(LanguageConfig(1, "English", "en"), LanguageConfig(2, "Español", "es"))))
        val first = open(LanguageActivity::class.java)
        rowOf(first, "Español").performClick()
        // Clicking a row takes effect at once, with no confirming step.
        assertEquals("ES", LocaleHelper.getAppLanguage(AppConfig.app))

        val again = open(LanguageActivity::class.java)
        // A screen opened afterwards ticks the stored language and only that one.
        assertTrue(rowOf(again, "Español").findViewById<CheckBox>(R.id.statusBox)!!.isChecked)
        assertFalse(rowOf(again, "English").findViewById<CheckBox>(R.id.statusBox)!!.isChecked)

        // A row bound again for another language reports no choice of its own.
        val list = again.binding.languageList
        // Position 1 holds Español in the seeded list, so the English row's holder is rebound to
        // it, and the app language must stay ES.
        list.adapter!!.bindViewHolder(list.getChildViewHolder(rowOf(again, "English")), 1)
        assertEquals("ES", LocaleHelper.getAppLanguage(AppConfig.app))
    }

    private fun rowOf(activity: LanguageActivity, name: String): View {
        val list = activity.binding.languageList
        // Only rows laid out as children are searched; first throws if no row has that title.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.titleText)!!.text.toString() == name }
    }
}
