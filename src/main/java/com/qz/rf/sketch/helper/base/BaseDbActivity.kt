/*
 * Activity base that inflates its ViewDataBinding through BindingExt, makes the activity the
 * binding's lifecycle owner so LiveData bindings follow it, and returns the binding root as the
 * content view.
 */
package com.qz.rf.sketch.helper.base

import android.view.View
import androidx.databinding.ViewDataBinding
import com.noober.background.BackgroundLibrary
import com.qz.rf.sketch.helper.ext.BindingExt

abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {

    lateinit var mBind: DB

    override fun createContentView(): View {
        mBind =
            (BindingExt.bindActivity(this) as DB)
        BackgroundLibrary.inject(this)
        mBind.lifecycleOwner = this
        return mBind.root
    }
}
