/*
 * Singleton function object that returns AppConfig.app each time it is invoked.
 */
package com.qz.rf.sketch.helper.base

import android.app.Application
import config.AppConfig

class ProjectHelperAppContext private constructor() : () -> Application {
    override fun invoke(): Application = AppConfig.app

    companion object {
        val instance = ProjectHelperAppContext()
    }
}
