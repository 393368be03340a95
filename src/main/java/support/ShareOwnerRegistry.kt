package support

import androidx.lifecycle.LifecycleOwner
import com.qz.rf.sketch.helper.base.ShareViewModelStoreOwner

/**
 * One view-model store per key, shared by every lifecycle owner that asks for it while the store
 * lives; the store drops itself from [instances] when its last owner is destroyed.
 */
object ShareOwnerRegistry {
    val instances = HashMap<String, ShareViewModelStoreOwner>()

    fun getOwner(key: String, owner: LifecycleOwner): ShareViewModelStoreOwner {
        val store = instances.getOrPut(key) { ShareViewModelStoreOwner(key) }
        // The check makes each owner register the store as an observer once, however often it asks
        // for the same key.
        if (!store.owners.contains(owner)) {
            store.owners.add(owner)
            owner.lifecycle.addObserver(store)
        }
        return store
    }
}
