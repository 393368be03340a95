package storage

import android.content.Context
import heartbeat.HeartbeatStorage
import provider.Provider

/** Opens the heartbeat storage under storageKey when it is first asked for. */
class StorageProvider(context: Context, storageKey: String) : Provider<HeartbeatStorage> {
    /**
     * lazy is synchronized by default, so concurrent first calls open the storage once.
     */
    private val storage by lazy { HeartbeatStorage(context, storageKey) }

    override fun get(): HeartbeatStorage = storage
}
