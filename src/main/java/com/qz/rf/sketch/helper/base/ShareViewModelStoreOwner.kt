/*
 * A ViewModelStore owner shared by the lifecycle owners of one scope key. On each ON_DESTROY the
 * source is removed from owners. Once none remain, the store's view models are cleared and the
 * scope's entry is removed from ShareOwnerRegistry.
 */
package com.qz.rf.sketch.helper.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import support.ShareOwnerRegistry

/**
 * PackageName com.qz.rf.sketch.helper.base
 */

class ShareViewModelStoreOwner(private val scope: String) : ViewModelStoreOwner, LifecycleEventObserver {
    /**
     * This class only removes from the list. It is filled elsewhere.
     */
    val owners = ArrayList<LifecycleOwner>()
    override val viewModelStore = ViewModelStore()
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_DESTROY == event) {
            owners.remove(source)
            // A destroyed source that was never in the list still runs this check, so an empty
            // list clears the store at once.
            if (owners.isEmpty()) {
                viewModelStore.clear()
                ShareOwnerRegistry.instances.remove(scope)
            }
        }
    }
}
