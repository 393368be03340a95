/*
 * Activity base that inflates its ViewBinding through BindingExt and uses the binding's root as
 * the content view.
 */
package com.qz.rf.sketch.helper.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.noober.background.BackgroundLibrary
import com.qz.rf.sketch.helper.ext.BindingExt

abstract class BaseVBActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmActivity<VM>() {

    lateinit var binding: VB

    override fun createContentView(): View {
        // The cast to VB is unchecked and relies on bindActivity building the declared binding
        // type.
        binding = BindingExt.bindActivity(this) as VB
        BackgroundLibrary.inject(this)
        return binding.root
    }
}
