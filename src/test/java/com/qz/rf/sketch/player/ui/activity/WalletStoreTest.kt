package com.qz.rf.sketch.player.ui.activity

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.ui.adapter.SkuAdapter
import com.wyjson.router.enums.ParamType
import navigation.ActivityStack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import routing.RouteRegistry

/** Wallet → store and coin history; the store's package grid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletStoreTest {

    @Before
    fun setUp() {
        setUpScreens()
        // As RouteInitializer registers them.
        RouteRegistry.build("/system/store").commitActivity(StoreActivity::class.java)
        // The history route takes pageType as an Int parameter; the click test reads it back with
        // getIntExtra.
        RouteRegistry.build("/user/coinsHistory").apply { putParam("pageType", ParamType.Int) }
            .commitActivity(CoinsHistoryActivity::class.java)
    }

    @Test
    fun walletButtonsOpenTheStoreAndTheHistoryOfTheirPageType() {
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        // The wallet is on ActivityStack only for the clicks and is taken off again before any
        // assert runs.
        ActivityStack.activities.add(wallet)
        val opened = listOf(wallet.binding.topUpButton, wallet.binding.topUpHistoryLayout,
            wallet.binding.bonusHistoryLayout, wallet.binding.unlockingHistoryLayout).map {
            it.performClick()
            // Each click's intent is taken right away, so opened keeps button order: store, then
            // page types 0, 1 and 2.
            shadowOf(wallet).nextStartedActivity
        }
        ActivityStack.activities.remove(wallet)

        assertEquals(StoreActivity::class.java.name, opened[0].component!!.className)
        assertEquals(listOf(0, 1, 2), opened.drop(1).map {
            assertEquals(CoinsHistoryActivity::class.java.name, it.component!!.className)
            it.getIntExtra("pageType", -1)
        })
    }

    private fun openHistory(pageType: Int): CoinsHistoryActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CoinsHistoryActivity::class.java).putExtra("pageType", pageType)
        return Robolectric.buildActivity(CoinsHistoryActivity::class.java, intent).setup().get()
    }

    @Test
    fun unlockingHistoryShowsItsTitleAndTheNoRecordToast() {
        // Page type 2 opens the unlocking history, which has no records here.
        val history = openHistory(2)
        assertEquals(history.getString(R.string.unlocking_history), history.toolBar.centerTitle.text.toString())
        assertEquals("No unlock record", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnknownPageTypeFallsBackToTheUnlockingTitleWithoutAToast() {
        val history = openHistory(7)
        assertEquals(history.getString(R.string.unlocking_history), history.toolBar.centerTitle.text.toString())
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun storeSelectsTheTappedPackageAndRestoreResetsIt() {
        val store = Robolectric.buildActivity(StoreActivity::class.java).setup().get()
        // Runs posted main-thread work so the grid's holders exist before they are looked up by
        // position.
        idle()
        val list = store.binding.skuList
        val adapter = list.adapter as SkuAdapter
        assertTrue(store.binding.skuTipsContent.text.startsWith("1. "))
        assertEquals(4, adapter.itemCount)
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        // The backslash keeps the dollar sign literal in the Kotlin string.
        assertEquals("\$20.99", second.findViewById<TextView>(R.id.tv_sku_price)!!.text.toString())
        assertEquals(store.getString(R.string.popular),
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_sku_event)!!.text.toString())

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(2, adapter.selectedPosition)

        // The toolbar's right view is found by its "rightView" tag; tapping it moves the selection
        // back to the first package.
        store.toolBar.toolBarRoot.findViewWithTag<View>("rightView").performClick()
        assertEquals(0, adapter.selectedPosition)
    }
}
