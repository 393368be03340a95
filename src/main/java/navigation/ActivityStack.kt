package navigation

import android.app.Activity

/** The activities that are created and not yet destroyed, oldest first. */
object ActivityStack {
    /**
     * The newest activity is last.
     */
    val activities: MutableList<Activity> = mutableListOf()
}
