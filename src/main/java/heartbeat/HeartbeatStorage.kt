/*
 * Keeps, in one private SharedPreferences file per storage key, a set of UTC day strings for each
 * user agent. Storing a heartbeat adds a day, collecting reads every agent's days back sorted, and
 * clearing empties the file.
 */
package heartbeat

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Stored heartbeats: for each user agent, the UTC days (yyyy-MM-dd) it was seen on. */
class HeartbeatStorage(context: Context, storageKey: String) {
    private val preferences = context.getSharedPreferences("heartbeat_$storageKey", Context.MODE_PRIVATE)

    fun storeHeartbeat(millis: Long, userAgent: String) {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Builds a new set instead of changing the one getStringSet returns. A day that is already
        // there adds nothing.
        val dates = preferences.getStringSet(userAgent, emptySet())!! + format.format(Date(millis))
        preferences.edit().putStringSet(userAgent, dates).apply()
    }

    fun collectEntries(): ArrayList<HeartbeatResult> =
        preferences.all.mapTo(ArrayList()) { (agent, dates) ->
            HeartbeatResult(agent, (dates as Set<*>).map { it.toString() }.sorted())
        }

    fun clearEntries() {
        preferences.edit().clear().apply()
    }
}
