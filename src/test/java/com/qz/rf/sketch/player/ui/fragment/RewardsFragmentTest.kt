/*
 * Drives the Rewards tab in a Robolectric activity and checks what a user sees after each tap.
 * openTab adds the fragment to a fresh AppCompatActivity for every test, and the tests then reach
 * its views through the fragment's binding. Taps are checked through the toast, dialog, popup
 * window or started intent they leave behind, read from Robolectric shadows.
 * ActivityStack.activities is shared between tests, so the one test that adds the activity relies
 * on leave() to remove it.
 */
package com.qz.rf.sketch.player.ui.fragment

import com.qz.rf.sketch.player.ui.activity.setUpScreens
import com.qz.rf.sketch.player.ui.activity.waitUntil
import android.app.Activity
import android.app.Application
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.player.R
import config.AppConfig
import navigation.ActivityStack
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import routing.RouteRegistry

/** The Rewards tab as a user meets it: its demo check-in, tooltips, watch rewards and tasks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class RewardsFragmentTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: RewardsFragment

    @Before
    fun openTab() {
        setUpScreens()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = RewardsFragment()
        // commitNow attaches the fragment at once so its binding exists; idle() then runs what was
        // posted to the main looper, so the lists have laid out their rows before a test looks
        // them up.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
    }

    @After
    fun leave() {
        // This undoes the add in goToPlayAsksForTheMainScreenOnHomeWithASmoothScroll, so later
        // tests do not find this finished activity on the stack.
        ActivityStack.activities.remove(activity)
    }

    /**
     * In Robolectric's paused looper mode, posted work runs only when the looper is idled, so
     * tests call this after a tap whose result may be posted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The !! turns a missing view into an immediate test failure instead of a null that fails
     * later.
     */
    private fun <V : View> View.find(id: Int): V = findViewById<V>(id)!!

    /**
     * Only rows that have been laid out have a view holder, so an off-screen position gives null
     * and fails here.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private val clockIn get() = fragment.binding.clockInView.clockInBinding

    /**
     * For example, dayLabel(3) reads the day text of the fourth cell, which the first test expects
     * to be "Today".
     */
    private fun dayLabel(position: Int) = clockIn.rewardsList.row(position).find<TextView>(R.id.tvDayNumber).text.toString()

    @Test
    fun checkInShowsDayFourOfSevenThenTheBonusAndReturnTomorrow() {
        assertEquals("Check in for 7 days in a row", clockIn.currentText.text.toString())
        assertEquals(7, clockIn.rewardsList.adapter!!.itemCount)
        // Position 3 is day 4: earlier cells show their day number, and the current day shows
        // "Today" instead.
        assertEquals("Day 3", dayLabel(2))
        assertEquals("Today", dayLabel(3))
        assertEquals("Day 5", dayLabel(4))

        clockIn.btnClockIn.performClick()
        idle()

        // The reward dialog is the most recent one shown, so nothing else in this test may open a
        // dialog before it.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("1000", dialog.findViewById<TextView>(R.id.tvCoinCount)!!.text.toString())
        assertEquals("Return tomorrow", clockIn.btnClockIn.text.toString())
        assertFalse(clockIn.btnClockIn.isEnabled)
    }

    @Test
    fun aDayTapShowsWhichDay() {
        // Row 1 is the second cell, so the toast names day 2.
        clockIn.rewardsList.row(1).performClick()
        assertEquals("Day 2 clicked", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theHelpIconsShowTheirTooltips() {
        clockIn.helpImage.performClick()
        val clockInTip = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(clockInTip.isShowing)
        assertTrue((clockInTip.contentView as TextView).text.isNotEmpty())

        val title = fragment.binding.taskList.row(0)
        title.find<TextView>(R.id.tvMainTitle).let { assertEquals("Title 1", it.text.toString()) }
        title.find<View>(R.id.ivTitleHelp).performClick()
        // Read again after the second tap, so this is the title's popup and not the clock-in one.
        val titleTip = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(titleTip.isShowing)
        assertEquals("helpFile", (titleTip.contentView as TextView).text.toString())
    }

    @Test
    fun goToPlayAsksForTheMainScreenOnHomeWithASmoothScroll() {
        // Maps the /app/main route to plain Activity, so the started intent names a class the test
        // can check.
        RouteRegistry.build("/app/main").commitActivity(Activity::class.java)
        // nextStartedActivity below only sees intents started from this activity, so it is put on
        // the stack that navigation uses.
        ActivityStack.activities.add(activity)
        val watch = fragment.binding.taskList.row(1)
        assertEquals("22", watch.find<TextView>(R.id.tv_watch_today_count).text.toString())

        watch.find<View>(R.id.btnGotoPlay).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Activity::class.java.name, intent.component!!.className)
        // The defaults -1 and false make a missing extra fail these checks instead of passing by
        // accident.
        assertEquals(0, intent.getIntExtra("pageIndex", -1))
        assertEquals(0, intent.getIntExtra("subPageIndex", -1))
        assertTrue(intent.getBooleanExtra("smoothScroll", false))
    }

    @Test
    fun aTaskActionShowsWhichTaskAndSubTask() {
        val taskList = fragment.binding.taskList.row(2).find<RecyclerView>(R.id.rvTaskList)
        assertEquals(2, taskList.adapter!!.itemCount)

        taskList.row(1).find<View>(R.id.btnTaskAction).performClick()
        // The toast names the outer row's position (2) and this inner position (1).
        assertEquals("Task 2 - SubTask 1 clicked", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRecycledRowShowsAndReportsItsOwnDayOrTasks() {
        // Day 1's cell, bound again as day 3, shows the coin in place of day 1's claimed icon.
        val days = clockIn.rewardsList
        val dayOne = days.findViewHolderForAdapterPosition(0)!!
        val icon = dayOne.itemView.find<ImageView>(R.id.ivRewardIcon)
        fun iconColor() = (icon.drawable as? GradientDrawable)?.color?.defaultColor
        waitUntil { iconColor() == 0xFF00B26F.toInt() }
        // This rebinds day 1's holder to position 2, as recycling would, so the icon must be
        // replaced rather than kept from day 1.
        days.adapter!!.bindViewHolder(dayOne, 2)
        waitUntil { iconColor() == 0xFFFFD846.toInt() }

        // The task row of item 2, bound again for item 6, lists six tasks and reports its own row.
        val tasks = fragment.binding.taskList
        val row = tasks.findViewHolderForAdapterPosition(2)!!
        tasks.adapter!!.bindViewHolder(row, 4)
        val taskList = row.itemView.find<RecyclerView>(R.id.rvTaskList)
        // Counted from the rebound row: two tasks for position 2 would mean the old binding was
        // kept.
        assertEquals(6, taskList.adapter!!.itemCount)
        taskList.row(1).find<View>(R.id.btnTaskAction).performClick()
        assertEquals("Task 4 - SubTask 1 clicked", ShadowToast.getTextOfLatestToast())
    }
}
