/*
 * Collects user feedback: an issue summary with a live character count, a required email address,
 * and a horizontal strip of picked images. Both text watchers recompute whether submit is enabled,
 * so typing in either field re-validates both. selectedUris is the single list shared by the image
 * adapter and the submit loop. FeedbackImageHandler is used both as the image click listener and
 * as the result callback of resultLauncher. On submit, each image is resolved to a path,
 * compressed and uploaded, with returned strings appended to fileList while a loading dialog is
 * shown.
 */
package com.qz.rf.sketch.player.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.base.R as BaseR
import com.qz.rf.sketch.base.base.BaseActivity
import com.qz.rf.sketch.base.ext.setupToolBar
import com.qz.rf.sketch.helper.ext.gson
import com.qz.rf.sketch.helper.ext.ViewExt.setOnClick
import com.qz.rf.sketch.helper.util.AppLogger
import com.qz.rf.sketch.helper.util.decoration.DividerOrientation
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ActivityFeedbackBinding
import com.qz.rf.sketch.player.ui.adapter.FeedbackImageAddDelegate
import com.qz.rf.sketch.player.ui.adapter.FeedbackImageAdapter
import com.qz.rf.sketch.player.ui.adapter.FeedbackImageDelegate
import com.qz.rf.sketch.player.ui.viewmodel.FeedbackViewModel
import com.yalantis.ucrop.util.FileUtils
import config.AppConfig
import id.zelory.compressor.Compressor
import kotlinx.coroutines.launch
import app.ui.listener.FeedbackImageHandler
import app.ui.listener.FeedbackItemRemoveListener
import delegate.addItemType
import com.qz.rf.sketch.helper.ext.divider
import router.Router
import util.DimenUtil
import watcher.TextChangeListener
import java.io.File
import kotlin.text.Regex

class FeedbackActivity : BaseActivity<FeedbackViewModel, ActivityFeedbackBinding>() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * This is assigned in onCreate after super, so reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    var imageAdapter: FeedbackImageAdapter? = null

    /**
     * The adapter receives this same list instance, so item count and view types follow its
     * current size.
     */
    val selectedUris = arrayListOf<Uri>()

    override fun initImmersionBar() {
        toolBar.run {
            setBackgroundResource(BaseR.color.black)
            DimenUtil.fitTitleBar(this@FeedbackActivity, this)

            setupToolBar(
                title = getString(R.string.feedback),
                navigationIcon = BaseR.drawable.short_icon_back,
                titleColor = Color.parseColor("#86909C"),
                onLeftClick = {
                    finish()
                }
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            // 问题描述字数
            issueSummaryCount.text = getString(R.string.feedback_issue_summary_count, 0)
            // Submit is enabled only when the summary is non-empty, the email is non-empty, and
            // the email fully matches the pattern. A null email text leaves email null, which
            // fails the == true check.
            issueSummary.addTextChangedListener(
                TextChangeListener(action = {
                    // 更新字数
                    issueSummaryCount.text =
                        getString(R.string.feedback_issue_summary_count, it.length)
                    val email = emailAddress.text?.let { text ->
                        val regex = Regex("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")
                        regex.matches(text)
                    }
                    submitButton.isEnabled =
                        issueSummary.length() > 0 && emailAddress.length() > 0 && email == true
                })
            )
            emailAddress.addTextChangedListener(
                TextChangeListener(action = {
                    val regex = Regex("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")
                    val email = regex.matches(it)

                    submitButton.isEnabled =
                        issueSummary.length() > 0 && emailAddress.length() > 0 && email == true
                })
            )

            AppConfig.markRequired(issueSummaryLabel)
            AppConfig.markRequired(emailAddressLabel)

            //图片管理
            imageAdapter = FeedbackImageAdapter(selectedUris).apply {
                // View type 0 is the trailing "add" cell and 1 is a picked image. Positions past
                // the selected images map to 0.
                addItemType(FeedbackImageAdapter.VIEW_TYPE_ADD, FeedbackImageAddDelegate())
                // Type 1 is the picked-image cell, and it is chosen for positions below
                // selectedUris.size.
                addItemType(1, FeedbackImageDelegate())
                onItemViewType { position, _ ->
                    if (position < selectedUris.size) 1 else FeedbackImageAdapter.VIEW_TYPE_ADD
                }
            }

            issueImages.run {
                adapter = imageAdapter
                layoutManager = LinearLayoutManager(
                    this@FeedbackActivity,
                    RecyclerView.HORIZONTAL,
                    false
                )

                // The same handler class also serves as the activity result callback in onCreate.
                imageAdapter?.setOnItemClickListener(FeedbackImageHandler(this@FeedbackActivity))
                imageAdapter?.addOnItemChildClickListener(
                    id = R.id.iv_delete,
                    listener = FeedbackItemRemoveListener(this@FeedbackActivity)
                )
                // This draws 10dp transparent gaps between images, with no gap before the first
                // cell and one after the last.
                divider {
                    setColor(Color.TRANSPARENT)
                    size = DimenUtil.dp(10)
                    startVisible = false
                    endVisible = true
                    orientation = DividerOrientation.HORIZONTAL
                }
            }
        }
    }

    override fun onBindViewClick() {
        binding.run {
            setOnClick(myFeedback, submitButton) {
                if (it == submitButton) {
                    //提交
                    lifecycleScope.launch {
                        DimenUtil.showLoading(this@FeedbackActivity, "1", lifecycleScope = lifecycleScope)

                        val fileList = arrayListOf<String>()
                        for (uri in selectedUris) {
                            // A URI whose path cannot be resolved is skipped without an upload.
                            FileUtils.getPath(this@FeedbackActivity, uri)?.let {
                                val compressFile = Compressor.compress(
                                    this@FeedbackActivity,
                                    File(it)
                                )
                                AppLogger.log("compressFile", Log.DEBUG, "${compressFile.length()}")
                                // uploadImage may return null, in which case nothing is observed.
                                // Otherwise each emitted value is appended to fileList when the
                                // observer fires.
                                viewModel.uploadImage(compressFile)?.apply {
                                    observe(this@FeedbackActivity) {
                                        fileList.add(it)
                                    }
                                }
                            }
                        }
                        AppLogger.log("fileList", Log.DEBUG, gson.toJson(fileList))

                        // The loading dialog shown before the loop is dismissed once every
                        // selected URI has been processed.
                        DimenUtil.dismissLoadingDialog(this@FeedbackActivity)
                    }
                } else if (it == myFeedback) {
                    // This opens the feedback history screen through the router path.
                    Router.build("/user/feedbackList").navigation()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate, before the activity is started, which is when
        // launchers must be registered.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FeedbackImageHandler(this)
        )
    }
}
