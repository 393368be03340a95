/*
 * Error status page whose retry button gives the click to the base class's onReloadEvent first and
 * then, only if that returns false, to the listener saved in setCallback.
 */
package com.qz.rf.sketch.base.widget.callback

import android.content.Context
import android.view.View
import android.widget.Button
import com.qz.rf.sketch.base.R
import com.qz.rf.sketch.helper.loadsir.callback.Callback

class ErrorCallback : Callback() {

    private var onReloadListener: OnReloadListener? = null

    override fun onCreateView(): Int {
        return R.layout.layout_error
    }


    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        // Clicks on the root of the status page are consumed without action
        view?.setOnClickListener {
        }
        val retryButton = view?.findViewById<Button>(R.id.retryButton)
        retryButton?.setOnClickListener {
            if (onReloadEvent(context, rootView)) {
                return@setOnClickListener
            }

            // With no listener stored, a retry tap that onReloadEvent does not handle has no
            // effect.
            if (onReloadListener != null) {
                onReloadListener!!.onReload(it)
            }
        }
    }

    override fun setCallback(
        context: Context?,
        onReloadListener: OnReloadListener?
    ): Callback {
        // The listener is kept here, and the base class receives it too.
        this.onReloadListener = onReloadListener
        return super.setCallback(context, onReloadListener)
    }
}
