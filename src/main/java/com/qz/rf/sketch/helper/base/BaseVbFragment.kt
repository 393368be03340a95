/*
 * Fragment base that creates a ViewBinding for each view and clears it when the view is destroyed.
 */
package com.qz.rf.sketch.helper.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.noober.background.BackgroundLibrary
import com.qz.rf.sketch.helper.ext.BindingExt

/**
 * [Fragment] using [ViewBinding]
 */
abstract class BaseVbFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmFragment<VM>() {
    var viewBinding: VB? = null
    /**
     * Throws if read before createContentView or after onDestroyView, when viewBinding is null.
     */
    val binding: VB
        get() = viewBinding!!
    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        BackgroundLibrary.inject(requireContext())
        viewBinding = BindingExt.bindFragment(this, inflater, parent = parent) as VB?
        return viewBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding destroyed views.
        viewBinding = null
    }
}
