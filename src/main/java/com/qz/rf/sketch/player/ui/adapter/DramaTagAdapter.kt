/*
 * Shows each String in the list as a single tag row by writing it into the view with id tagText.
 * There is one view type and no click handling.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.qz.rf.sketch.helper.base.LifecycleAdapter
import com.qz.rf.sketch.helper.base.LifecycleViewHolder
import com.qz.rf.sketch.player.R

class DramaTagAdapter : LifecycleAdapter<String,DramaTagAdapter.DramaTagHolder> (){
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DramaTagHolder {
        return DramaTagHolder(R.layout.item_drama_tag, parent)
    }

    class DramaTagHolder(layoutId: Int, parentView: ViewGroup) :
        LifecycleViewHolder<String>(layoutId,parentView){
        override fun onCreate(data: String?) {
            super.onCreate(data)
            // The data is passed straight through, so a null item reaches setText as null.
            setText(R.id.tagText, data)
        }
    }
}
