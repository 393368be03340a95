/*
 * Tests SearchViewModel and SearchResultAdapter under Robolectric against TestApi's server. search
 * calls searchDrama with resetPage and showDefItem both set to newQuery and waits until
 * searchResult holds a new object, so one view model carries paging and fetched recommendations
 * across the calls in a test. A page's datas mixes header strings, DramaInfo results and
 * recommendations. Its size counts the leading rows that belong to the results, header included.
 * showInList puts a page into the adapter with that count and lays the list out so each row has a
 * holder.
 */
package com.qz.rf.sketch.player.ui

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.base.data.response.ApiPagerResponse
import com.qz.rf.sketch.base.data.response.DramaInfo
import com.qz.rf.sketch.base.ext.kv
import com.qz.rf.sketch.helper.ext.linear
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.ui.activity.PlayerActivity
import com.qz.rf.sketch.player.ui.adapter.SearchResultAdapter
import com.qz.rf.sketch.player.ui.viewmodel.SearchViewModel
import com.tencent.mmkv.MMKV
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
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

/** The search screen's view model and result list against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchTest {
    /**
     * Read so the server is set up before any search.
     */
    private val server = TestApi.server
    /**
     * Shared by all searches in a test, so page position and recommendList carry over.
     */
    private val viewModel = SearchViewModel()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppConfig.app = app
        MMKV.initialize(app)
        kv().putString("device_id", "search-device")
    }

    /** Runs one search the way the screen does (a new query, or the next page) and waits for its page. */
    private fun search(keyword: String, newQuery: Boolean): ApiPagerResponse<Any> {
        // Compared by identity, so a page equal to the last one still ends the wait; gives up
        // after ten seconds.
        val before = viewModel.searchResult.value
        viewModel.searchDrama(keyword = keyword, resetPage = newQuery, showDefItem = newQuery)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.searchResult.value === before) {
            check(System.currentTimeMillis() < deadline) { "no search result for '$keyword'" }
            // Idled on each pass so work queued on the main looper can run.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return viewModel.searchResult.value!!
    }

    /**
     * Header strings pass through unchanged, so results and headers compare in one list.
     */
    private fun names(items: List<Any>) = items.map { if (it is DramaInfo) it.name else it }

    private val mightLike get() = app.getString(R.string.you_might_like)
    private val results get() = app.getString(R.string.results)

    @Test
    fun anEmptyKeywordShowsTheRecommendationsFetchedOnce() {
        // A blank keyword counts as empty: no results (size 0) and no more pages, only the
        // you_might_like header and four recommendations with positive ids.
        val page = search("  ", newQuery = true)
        assertEquals(mightLike, page.datas.first())
        assertEquals(4, page.datas.drop(1).count { it is DramaInfo && it.id > 0 })
        assertTrue(page.over)
        assertEquals(0, page.size)

        val kept = viewModel.recommendList.value
        search("", newQuery = true)
        // A second empty search reuses the same recommendation list object instead of fetching it
        // again.
        assertSame(kept, viewModel.recommendList.value)
    }

    @Test
    fun aKeywordFindsTheSeriesWhoseNamesContainIt() {
        val page = search("sec", newQuery = true)
        assertTrue(page.isRefresh)
        // For "sec" the page is the results header and two matches, then the you_might_like header
        // at index 3, so size is 3.
        assertEquals(listOf(results, "Second Chance Mom", "Secrets of Willow Lane"), names(page.datas.take(3)))
        assertEquals(3, page.size)
        assertEquals(mightLike, page.datas[3])
    }

    @Test
    fun loadMorePagesUntilTheServerHasNoMoreThenShowsYouMightLike() {
        val first = search("a", newQuery = true)
        assertFalse(first.over)
        // The first page for "a" holds the results header and four matches, with no
        // recommendations yet.
        assertEquals(5, first.datas.size)
        assertFalse(first.datas.contains(mightLike))

        val second = search("a", newQuery = false)
        assertFalse(second.isRefresh)
        assertTrue(second.over)
        // The last page holds one match and then the you_might_like header; the five matches found
        // are distinct and all contain "a".
        assertEquals(1, second.size)
        assertEquals(mightLike, second.datas[1])
        val found = (first.datas + second.datas.take(1)).filterIsInstance<DramaInfo>().map { it.name }
        assertEquals(5, found.toSet().size)
        assertTrue(found.all { it.contains("a", ignoreCase = true) })

        // A new query starts again from the first page.
        assertEquals(first.datas.map { (it as? DramaInfo)?.id ?: it }, search("a", newQuery = true).datas.map { (it as? DramaInfo)?.id ?: it })
    }

    @Test
    fun noResultShowsTheEmptyPlaceholderAndTheRecommendations() {
        val page = search("zzz", newQuery = true)
        assertEquals(results, page.datas[0])
        // A DramaInfo with id 0 fills the result slot when nothing matches, and the list shows it
        // as the empty-result text.
        assertEquals(0, (page.datas[1] as DramaInfo).id)
        assertEquals(mightLike, page.datas[2])
        assertTrue(page.over)

        val list = showInList(page)
        val types = (0 until 4).map { list.adapter!!.getItemViewType(it) }
        // Traced through the adapter: results header 1, empty slot 2, you_might_like header 1,
        // first recommendation 4.
        assertEquals(listOf(1, 2, 1, 4), types)
        val empty = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(app.getString(R.string.empty_search_result), (empty as android.widget.TextView).text.toString())
    }

    @Test
    fun tappingAResultOpensThePlayer() {
        val page = search("sec", newQuery = true)
        val list = showInList(page)
        val drama = page.datas[1] as DramaInfo
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val intent = shadowOf(list.context as FragmentActivity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        // The extra is the tapped result's playId; the 0 default would show it missing.
        assertEquals(drama.playId, intent.getIntExtra("playId", 0))
    }

    /** The page in the result list as the screen shows it: results before [ApiPagerResponse.size], recommendations after. */
    private fun showInList(page: ApiPagerResponse<Any>): RecyclerView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.linear()
        list.adapter = SearchResultAdapter().apply {
            // Tells the adapter how many leading rows are results; the rows after them are
            // recommendations.
            resultCount = page.size
            submitList(page.datas)
        }
        activity.setContentView(list)
        // Exact 1080 by 4000 measuring gives every row room to be laid out and get a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }
}
