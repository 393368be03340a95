/*
 * Tracks whether the device has a network. Registering reads the active network once, then a
 * default-network callback flips online as networks come and go.
 */
package imageutil

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/** Follows the device's network so image requests know whether they can go online. */
class SystemCallbacks(private val context: Context) {
    @Volatile
    var online = true
        private set

    private var registered = false

    fun registerNetworkObserver() {
        // A second call returns here, so the callback is registered once.
        if (registered) return
        registered = true
        // Without a connectivity service, online stays true.
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return
        online = manager.activeNetwork != null
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                online = true
            }

            override fun onLost(network: Network) {
                online = false
            }
        })
    }
}
