/*
 * A row-style button whose icon, title and subtitle come from the EntryButton XML attributes, read
 * once at construction.
 */
package com.qz.rf.sketch.player.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.LayoutEntryButtonBinding

class EntryButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating into this view and then binding to this ties the binding to the views just
        // added.
        LayoutInflater.from(context).inflate(R.layout.layout_entry_button, this)
        val view = LayoutEntryButtonBinding.bind(this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EntryButton, defStyleAttr, 0)
        typedArray.apply {
            try {
                // A missing icon or subtitle hides its view instead of leaving empty space. The
                // title is always set, and is empty when its attribute is absent because getText
                // then returns null.
                if (hasValue(R.styleable.EntryButton_entryIcon)) {
                    view.iconImage.setImageDrawable(getDrawable(R.styleable.EntryButton_entryIcon))
                } else {
                    view.iconImage.visibility = View.GONE
                }
                view.titleText.text = getText(R.styleable.EntryButton_entryTitle)
                if (hasValue(R.styleable.EntryButton_entrySubtitle)) {
                    view.subtitleText.text = getText(R.styleable.EntryButton_entrySubtitle)
                } else {
                    view.subtitleText.visibility = View.GONE
                }
            } finally {
                // Recycled in finally so the TypedArray is released even if a setter throws.
                recycle()
            }
        }
    }
}
