/*
 * Keeps ActivityStack.activities in step with activity lifetimes, adding each activity when it is
 * created and removing it when it is destroyed. Create, pause and resume also log the activity's
 * simple class name at verbose level, while the start, stop and save-state callbacks do nothing.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.qz.rf.sketch.helper.util.AppLogger
import navigation.ActivityStack

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        AppLogger.log(null, Log.VERBOSE, activity.javaClass.simpleName)
        ActivityStack.activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removing here drops the list's reference to the destroyed activity.
        ActivityStack.activities.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        AppLogger.log(null, Log.VERBOSE, activity.javaClass.simpleName)
    }

    override fun onActivityResumed(activity: Activity) {
        AppLogger.log(null, Log.VERBOSE, activity.javaClass.simpleName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
