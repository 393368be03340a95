// Stands in for Play services availability (com.google.android.gms.common.GoogleApiAvailability): the sign-in stand-ins need no Play services, so they are always available.
package com.google.android.gms.common

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleApiAvailability private constructor() {
    /**
     * Always succeeds at once, unlike Play services, which may prompt the user to install or
     * update them.
     */
    fun makeGooglePlayServicesAvailable(activity: Activity): Task<Void> = Tasks.forResult<Void>(null)

    companion object {
        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance() = instance
    }
}
