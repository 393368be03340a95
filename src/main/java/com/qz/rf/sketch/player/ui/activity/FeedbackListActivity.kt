/*
 * Sets up a feedback list screen: the toolbar gets a black background, is fitted by
 * DimenUtil.fitTitleBar and is given a title and a back icon that finishes the activity, then the
 * list is bound to a FeedbackAdapter with a vertical LinearLayoutManager and transparent 14 dp
 * gaps, and a long notice reading "No feedback record" is raised.
 */
package com.qz.rf.sketch.player.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.qz.rf.sketch.base.base.BaseActivity
import com.qz.rf.sketch.base.ext.setupToolBar
import com.qz.rf.sketch.helper.util.decoration.DividerOrientation
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ActivityFeedbackListBinding
import com.qz.rf.sketch.player.ui.adapter.FeedbackAdapter
import com.qz.rf.sketch.player.ui.viewmodel.TestViewModel
import com.qz.rf.sketch.helper.ext.divider
import util.DimenUtil

/**
 * FeedbackListActivity 反馈列表Activity
 */
class FeedbackListActivity : BaseActivity<TestViewModel, ActivityFeedbackListBinding>() {
    
    /**
     * Assigned in initView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var mFeedbackAdapter: FeedbackAdapter
    
    override fun initImmersionBar() {
        toolBar.setBackgroundResource(com.qz.rf.sketch.base.R.color.black)
        DimenUtil.fitTitleBar(this, toolBar)
        // The left click handler calls finish(), so the back icon closes only this activity.
        toolBar.setupToolBar(getString(R.string.feedback), com.qz.rf.sketch.base.R.drawable.short_icon_back, Color.parseColor("#86909C"), onLeftClick = { finish() })
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        mFeedbackAdapter = FeedbackAdapter()
        binding.feedbackList.run {
            adapter = mFeedbackAdapter
            layoutManager = LinearLayoutManager(this@FeedbackListActivity)
            // The divider color is transparent, so each divider works only as empty spacing
            // between items.
            divider {
                startVisible = false
                endVisible = true
                setColor(Color.TRANSPARENT)
                // DimenUtil.dp turns 14 dp into the pixel size the divider uses.
                size = DimenUtil.dp(14)
                orientation = DividerOrientation.HORIZONTAL
            }
        }
        // Raised on every initView call, whatever the adapter holds.
        DimenUtil.toast(this, "No feedback record", Toast.LENGTH_LONG)
    }
}
