package com.qz.rf.sketch.player.ui.fragment

import android.os.Bundle
import com.qz.rf.sketch.base.base.BaseFragment
import com.qz.rf.sketch.helper.ext.handleLoadStatus
import com.qz.rf.sketch.helper.ext.handleResponse
import com.qz.rf.sketch.helper.ext.linear
import com.qz.rf.sketch.helper.ext.loadMore
import com.qz.rf.sketch.helper.ext.refresh
import com.qz.rf.sketch.player.databinding.LayoutListBinding
import com.qz.rf.sketch.player.ui.adapter.TestAdapter
import com.qz.rf.sketch.player.ui.viewmodel.ListViewModel
import event.LoadStatus

/**
 * One test page: the paged test list, loaded from its first page when the page is first shown.
 * The pages of TestActivity share one ListViewModel, so they all show the same list.
 */
class ListFragment : BaseFragment<ListViewModel, LayoutListBinding>() {
    private val listAdapter = TestAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        // A pull or load more is wired here, before any data arrives.
        binding.setupList(listAdapter, viewModel)
    }

    override fun onRequestSuccess() {
        // Observed with the view's lifecycle owner, so updates stop once the fragment's view is
        // gone.
        viewModel.listData.observe(viewLifecycleOwner) { listAdapter.handleResponse(it, binding.smartRefresh) }
    }

    override fun onLoadStatusChanged(loadStatus: LoadStatus) {
        super.onLoadStatusChanged(loadStatus)
        // The adapter also shows the failure in the list and ends the running refresh or load
        // more.
        listAdapter.handleLoadStatus(loadStatus, binding.smartRefresh)
    }

    override fun onResume() {
        // Read before super.onResume, so the check sees the value from before this resume.
        val firstShown = firstResume
        super.onResume()
        // Only the first showing loads; later resumes keep the list as it was.
        if (firstShown) viewModel.getList(true, true)
    }
}

/** A pull refreshes the list from its first page; load more asks for the next page. */
fun LayoutListBinding.setupList(adapter: TestAdapter, viewModel: ListViewModel) {
    recyclerView.linear()
    recyclerView.adapter = adapter
    smartRefresh.refresh { viewModel.getList(true, false) }
    smartRefresh.loadMore { viewModel.getList(false, false) }
}
