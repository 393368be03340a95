package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.qz.rf.sketch.base.data.response.LanguageConfig
import com.qz.rf.sketch.helper.base.AppContextHolder
import com.qz.rf.sketch.player.R
import app.ui.listeners.LanguageCheckListener
import app.ui.listeners.LanguageClickListener
import app.locale.LocaleHelper

/**
 * Marks the row whose language code matches the app language read once at construction; later
 * language changes are not reflected until a new adapter is built.
 */
class LanguageAdapter : BaseQuickAdapter<LanguageConfig, QuickViewHolder>() {
    /**
     * 系统当前的使用的是什么语言
     */
    val currentLanguage: String = LocaleHelper.getAppLanguage(AppContextHolder.getAppContext())

    var languageListener: ((View, Int) -> Unit)? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_language, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: LanguageConfig?
    ) {
        holder.setText(R.id.titleText, item?.name)
        holder.itemView.setOnClickListener(LanguageClickListener(this, item, position))
        //默认准备使用跟随系统选中的language
        val checkBox: CompoundButton? = holder.getViewOrNull<CheckBox>(R.id.statusBox)
        // The listener of the row's previous bind is dropped first, so restoring the state does
        // not report a stale position.
        checkBox?.setOnCheckedChangeListener(null)
        // Comparison ignores case; a null item or null code never matches, so that row is left
        // unchecked.
        checkBox?.isChecked = (currentLanguage.lowercase() == item?.shrink?.lowercase())

        //选择语言后的选中结果
        val box: CheckBox? = holder.getViewOrNull(R.id.statusBox)
        // The check listener is attached after isChecked is set, so only the user's own check
        // reaches it.
        box?.setOnCheckedChangeListener(LanguageCheckListener(this, position))
    }
}
