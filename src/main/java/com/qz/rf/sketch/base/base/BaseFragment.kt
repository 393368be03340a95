/*
 * Fragment version of the refresh handling: a matching event either reloads at once or sets
 * refreshPending for a later resume.
 */
package com.qz.rf.sketch.base.base

import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.qz.rf.sketch.helper.base.BaseVbFragment
import com.qz.rf.sketch.helper.base.BaseViewModel
import event.RefreshEvent
import bus.EventBus

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVbFragment<VM, VB>() {
    var firstResume = true
    var refreshPending = false

    fun observeRefreshEvent(code: Int, initiate: ((event: RefreshEvent) -> Unit)?) {
        if (code > 0) {
            EventBus.refreshEvent.observe(this) { event ->
                if ((event.code and code) > 0) {
                    if (initiate == null) {
                        if (lifecycle.currentState == Lifecycle.State.RESUMED)
                            onReload()
                        else refreshPending = true
                    } else initiate(event)
                }
            }
        }
    }

    /**
     * The first resume only clears firstResume and never reloads, even if refreshPending was
     * already set; the flag then waits for the next resume.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) firstResume = false
        else if (refreshPending) {
            refreshPending = false
            onReload()
        }
    }
}
