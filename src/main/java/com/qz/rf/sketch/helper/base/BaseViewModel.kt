/*
 * Base ViewModel exposing one UiEventHolder, created lazily.
 */
package com.qz.rf.sketch.helper.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    /**
     * Created on first access and then shared by all readers of this ViewModel.
     */
    val loadingChange by lazy { UiEventHolder() }


}
