/*
 * Tests the Discover feed's paging, its banner items, the agreement dialog and the web page under
 * Robolectric, with TestApi's server answering requests. setUp prepares storage and a device id,
 * registers the load-state callbacks with LoadSirManager and routes "/app/web" to WebActivity.
 * load calls getList and pumps the main looper until discoverResult holds a new object. bindBanner
 * binds one banner in a themed activity without laying it out. The web test finds the page's
 * WebView by walking the layout and reads what it loaded through Robolectric's shadow.
 */
package com.qz.rf.sketch.player.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.DialogListener
import com.qz.rf.sketch.base.data.response.DiscoverBannerBean
import com.qz.rf.sketch.base.data.response.DiscoverBean
import com.qz.rf.sketch.base.ext.kv
import com.qz.rf.sketch.helper.loadsir.callback.SuccessCallback
import com.qz.rf.sketch.helper.widget.state.BaseEmptyCallback
import com.qz.rf.sketch.helper.widget.state.BaseErrorCallback
import com.qz.rf.sketch.helper.widget.state.BaseLoadingCallback
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.ui.activity.PlayerActivity
import com.qz.rf.sketch.player.ui.adapter.DiscoverBannerAdapter
import com.qz.rf.sketch.player.ui.dialog.AgreementDialog
import com.qz.rf.sketch.player.ui.viewmodel.HomeDiscoverViewModel
import com.qz.rf.sketch.player.ui.web.WebActivity
import com.tencent.mmkv.MMKV
import config.AppConfig
import loadstate.CallbackRegistry
import navigation.ActivityStack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import request.TestApi
import routing.RouteRegistry
import status.LoadSirManager

/** Discover's paging against the stand-in server, its banner jumps, the agreement dialog and the web page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeDiscoverWebTest {
    private val server = TestApi.server

    @Before
    fun setUp() {
        // AppConfig.app and MMKV must be set before kv() is used below.
        AppConfig.app = RuntimeEnvironment.getApplication()
        MMKV.initialize(AppConfig.app)
        kv().putString("device_id", "test-device")
        // Registers the error, empty and loading callbacks, each also added to the callbacks list,
        // and SuccessCallback as the success state.
        LoadSirManager.getInstance().config = CallbackRegistry().apply {
            errorCallback = BaseErrorCallback().also { callbacks += it }
            emptyCallback = BaseEmptyCallback().also { callbacks += it }
            loadingCallback = BaseLoadingCallback().also { callbacks += it }
            successCallback = SuccessCallback::class.java
        }
        RouteRegistry.build("/app/web").commitActivity(WebActivity::class.java)
    }

    /**
     * Compares by identity with the value held before the call, so even a page equal to the
     * previous one counts as new; it polls up to 250 times with a 20 ms sleep, about five seconds,
     * before throwing.
     */
    private fun HomeDiscoverViewModel.load(refresh: Boolean): DiscoverBean {
        val before = discoverResult.value
        getList(refresh, false)
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            discoverResult.value?.takeIf { it !== before }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no discover result")
    }

    @Test
    fun discoverLoadsPageOneThenAppendsUntilNoMore() {
        val viewModel = HomeDiscoverViewModel()
        val first = viewModel.load(refresh = true)
        assertTrue(first.isRefresh())
        // A refreshed first page carries three banners, three partitions of which the first has
        // four items, and four recommendations.
        assertEquals(listOf(1, 2, 3), first.banner.map { it.id })
        assertEquals(listOf("Trending", "New Releases", "Family & Life"), first.partition.map { it.title })
        assertEquals(4, first.partition[0].shortData.size)
        assertEquals(4, first.recommend.size)

        // The next page has no banner and still has more, and none of its recommended ids repeat
        // those of page one.
        val second = viewModel.load(refresh = false)
        assertFalse(second.isRefresh())
        assertTrue(second.banner.isEmpty())
        assertTrue(second.hasMore())
        assertTrue((first.recommend.map { it.id } intersect second.recommend.map { it.id }.toSet()).isEmpty())

        // A third page reports no more, while a refresh starts over with the three banners.
        assertFalse(viewModel.load(refresh = false).hasMore())
        assertEquals(3, viewModel.load(refresh = true).banner.size)
    }

    /**
     * The theme is set before setup() creates the activity, so its views inflate with the app
     * theme.
     */
    private fun themedActivity(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.Theme_Project) }.setup().get()

    private fun bindBanner(bean: DiscoverBannerBean): Pair<AppCompatActivity, DiscoverBannerAdapter.BannerHolder> {
        val activity = themedActivity()
        ActivityStack.activities += activity
        // The list only gives the holder a parent; the holder below is created and bound directly,
        // never laid out.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = DiscoverBannerAdapter().apply { submitList(listOf(bean)) }
        val holder = adapter.createViewHolder(list, 0) as DiscoverBannerAdapter.BannerHolder
        adapter.bindViewHolder(holder, 0)
        return activity to holder
    }

    @Test
    fun bannerOfJumpTypeTwoOpensTheWebPageWithUrlAndTitle() {
        // For this bean the play button is hidden, and a cover click opens the web page with the
        // bean's url and title as extras.
        val (activity, holder) = bindBanner(DiscoverBannerBean(3, "Terms", "", 2, "https://www.app.example/terms"))
        assertEquals(View.GONE, holder.binding.playButton.visibility)
        holder.binding.coverImage.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals("https://www.app.example/terms", intent.getStringExtra("url"))
        assertEquals("Terms", intent.getStringExtra("title"))
    }

    @Test
    fun bannerOfJumpTypeOneOpensThePlayer() {
        val (activity, holder) = bindBanner(DiscoverBannerBean(1, "Dragon", "", 1, "3"))
        holder.binding.coverImage.performClick()
        // Here the cover click starts nothing; only the play button opens the player.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        holder.binding.playButton.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun agreementDialogStoresTheAnswerForEitherButton() {
        val activity = themedActivity()
        // Runs once per button and resets read_agreement each time, so each pass shows that its
        // own button stored true.
        for (button in listOf(R.id.positiveButton, R.id.negativeButton)) {
            kv().putBoolean("read_agreement", false)
            val answers = mutableListOf<String>()
            val dialog = AgreementDialog(activity).apply {
                listener = object : DialogListener {
                    override fun onConfirm() { answers += "confirm" }
                    override fun onCancel() { answers += "cancel" }
                }
            }
            dialog.showDialog()
            dialog.findViewById<Button>(button)!!.performClick()
            assertTrue(kv().getBoolean("read_agreement", false))
            // Each button calls exactly one listener method.
            assertEquals(listOf(if (button == R.id.positiveButton) "confirm" else "cancel"), answers)
        }
    }

    /**
     * Depth-first; returns the first WebView found, or null if there is none.
     */
    private fun webViewOf(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewOf(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun webPageLoadsUrlWithParametersAndBackWalksHistoryThenFinishes() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("url", "https://www.app.example/page?a=1").putExtra("title", "Page")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("Page", activity.toolBar.centerTitle.text.toString())
        val webView = webViewOf(activity.binding.webLayout)!!
        // Parsed so each query parameter can be checked on its own; the page's own a=1 survives
        // next to the added ones.
        val url = android.net.Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)
        assertEquals("1", url.getQueryParameter("a"))
        assertEquals("7", url.getQueryParameter("version_code"))
        assertEquals("1", url.getQueryParameter("device"))
        assertEquals(activity.packageName, url.getQueryParameter("package_name"))
        assertEquals("gi00001", url.getQueryParameter("channel"))
        // With no user stored, the uid parameter falls back to "0".
        assertEquals(AppConfig.userInfo?.uid ?: "0", url.getQueryParameter("uid"))

        // Back with history goes back one page and keeps the screen; with no history left it
        // finishes the activity.
        shadowOf(webView).setCanGoBack(true)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)

        shadowOf(webView).setCanGoBack(false)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
