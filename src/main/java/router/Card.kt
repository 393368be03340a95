package router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.wyjson.router.enums.RouteType
import navigation.ActivityStack

/** One navigation to a route's screen, with the extras the screen gets. */
class Card(val path: String) {
    val extras = Bundle()

    /** Why an interceptor stopped the navigation, when one did. */
    var interruptCause: Throwable? = null

    fun withString(key: String, value: String?) = apply { extras.putString(key, value) }

    /**
     * -1 means no request code, so the activity starts without waiting for a result.
     */
    fun navigation() = navigation(null, -1)

    /**
     * Starts the route's activity with the extras, from [context] or else the current activity, for
     * a result when [requestCode] is 0 or more. A fragment route instead returns a new fragment with
     * the extras as its arguments.
     */
    fun navigation(context: Context?, requestCode: Int): Any? {
        val route = Router.route(path)
        if (route.type == RouteType.FRAGMENT) {
            // The fragment class needs a public no-argument constructor, or getConstructor throws.
            return (route.destination.getConstructor().newInstance() as Fragment).apply { arguments = extras }
        }
        // With no context, the newest activity on the stack is used, so the stack must not be
        // empty.
        val from = context ?: ActivityStack.activities.last()
        val intent = Intent(from, route.destination).putExtras(extras)
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK, and requestCode is
        // ignored there.
        if (from !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            from.startActivity(intent)
        } else if (requestCode >= 0) {
            from.startActivityForResult(intent, requestCode)
        } else {
            from.startActivity(intent)
        }
        return null
    }
}
