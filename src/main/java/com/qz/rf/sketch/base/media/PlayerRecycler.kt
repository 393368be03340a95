/*
 * Refreshes the whole adapter of a RecyclerView each time an observed string changes, and can
 * empty the view's pool of recycled rows.
 */
package com.qz.rf.sketch.base.media

import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.helper.util.AppLogger

class PlayerRecycler(private val recyclerView: RecyclerView) : Observer<String> {
    override fun onChanged(value: String) {
        AppLogger.log("Tamsin", Log.VERBOSE, "PlayerListRecycler: $value")
        val refreshTask = Runnable {
            recyclerView.adapter?.notifyDataSetChanged()
        }
        // Posting queues the refresh on the view's thread rather than running it inside the
        // observer callback; if the adapter is null when the task runs, nothing happens.
        recyclerView.post(refreshTask)
    }

    /** Drops the rows kept for reuse, with the views they hold. */
    fun release() {
        recyclerView.recycledViewPool.clear()
    }
}
