package com.qz.rf.sketch.player.app

import com.qz.rf.sketch.base.ext.kv
import task.InitTask
import java.util.UUID

/** Stores a random device id under "device_id" once; later runs keep the stored one. */
class DeviceIdTask(name: String, isAsync: Boolean) : InitTask(name, isAsync) {

    override fun run(name: String) {
        // Written only when nothing is stored yet, so an id saved on an earlier run is never
        // replaced.
        if (kv().getString("device_id", null) == null) {
            kv().putString("device_id", UUID.randomUUID().toString())
        }
    }
}
