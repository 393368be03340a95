/*
 * Fragment base that creates a ViewDataBinding for each view, ties it to the view's lifecycle, and
 * drops it once the view is destroyed.
 */
package com.qz.rf.sketch.helper.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.noober.background.BackgroundLibrary
import com.qz.rf.sketch.helper.ext.BindingExt

/**
 * [Fragment] using [ViewDataBinding]
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmFragment<VM>() {
    var binding: DB? = null
    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        BackgroundLibrary.inject(requireContext())
        // The !! below throws when bindFragment returns null, so a subclass whose binding cannot
        // be created fails here.
        binding = BindingExt.bindFragment(this, inflater, parent = parent) as DB?
        //允许使用LiveData订阅LiveData,宿主销毁,订阅自动取消
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding destroyed views; binding is null
        // from here until the next createContentView.
        binding = null
    }
}
