/*
 * Shows the paged test list in an activity. initView wires pull and load more to the view model
 * and asks for the first page. The observer feeds each response to the adapter, and each load
 * status reaches both the base class and the adapter.
 */
package com.qz.rf.sketch.player.ui.activity

import android.os.Bundle
import com.qz.rf.sketch.base.base.BaseActivity
import com.qz.rf.sketch.helper.ext.handleLoadStatus
import com.qz.rf.sketch.helper.ext.handleResponse
import com.qz.rf.sketch.player.databinding.LayoutListBinding
import com.qz.rf.sketch.player.ui.adapter.TestAdapter
import com.qz.rf.sketch.player.ui.fragment.setupList
import com.qz.rf.sketch.player.ui.viewmodel.ListViewModel
import event.LoadStatus

/**
 * The test list on a screen of its own.
 */
class ListActivity : BaseActivity<ListViewModel, LayoutListBinding>() {
    private val listAdapter = TestAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.setupList(listAdapter, viewModel)
        // The first load passes true for both flags, while pull-to-refresh passes true, false and
        // load more passes false, false.
        viewModel.getList(true, true)
    }

    override fun onRequestSuccess() {
        viewModel.listData.observe(this) { listAdapter.handleResponse(it, binding.smartRefresh) }
    }

    override fun onLoadStatusChanged(loadStatus: LoadStatus) {
        super.onLoadStatusChanged(loadStatus)
        listAdapter.handleLoadStatus(loadStatus, binding.smartRefresh)
    }
}
