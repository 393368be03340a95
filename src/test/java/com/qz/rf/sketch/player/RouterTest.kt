/*
 * Registers routes with RouteRegistry and follows them with Router, using plain framework Activity
 * and Fragment classes as targets. A fragment route returns a new fragment that carries the extras
 * as arguments. An activity route starts from the activity held in ActivityStack, passing its
 * params as intent extras. From a context that is not an activity, it sets FLAG_ACTIVITY_NEW_TASK.
 * Both activity tests register /test/web themselves, so neither depends on the other's order.
 */
package com.qz.rf.sketch.player

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import com.wyjson.router.enums.ParamType
import com.wyjson.router.enums.RouteType
import navigation.ActivityStack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.Router
import routing.RouteRegistry

/**
 * Routes registered in RouteRegistry, as RouteInitializer registers them. RouteInitializer itself is
 * not in the build yet (its screens are not), so these routes lead to framework classes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouterTest {

    @Test
    fun aFragmentRouteGivesANewFragmentWithTheExtrasAsArguments() {
        RouteRegistry.build("/test/fragment").commit(Fragment::class.java, RouteType.FRAGMENT)
        val fragment = Router.build("/test/fragment").withString("title", "Home").navigation() as Fragment
        assertEquals("Home", fragment.requireArguments().getString("title"))
    }

    @Test
    fun anActivityRouteStartsFromTheCurrentActivity() {
        RouteRegistry.build("/test/web").apply { putParam("url", ParamType.String) }.commitActivity(Activity::class.java)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The activity is in ActivityStack only for this navigation, so the router starts from it;
        // it is then removed so later tests do not see it.
        ActivityStack.activities.add(activity)
        Router.build("/test/web").withString("url", "https://app.example").navigation()
        ActivityStack.activities.remove(activity)
        // Robolectric records the started intent on the activity instead of launching it.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Activity::class.java.name, intent.component!!.className)
        assertEquals("https://app.example", intent.getStringExtra("url"))
    }

    @Test
    fun fromAContextThatIsNoActivityTheActivityStartsInANewTask() {
        RouteRegistry.build("/test/web").commitActivity(Activity::class.java)
        val app = RuntimeEnvironment.getApplication()
        Router.build("/test/web").navigation(app, -1)
        val intent = shadowOf(app).nextStartedActivity
        // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK, so only
        // that bit is checked.
        assertNotEquals(0, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
