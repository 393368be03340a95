/*
 * Builds a ViewBinding of a given class by reflectively calling its static inflate(LayoutInflater,
 * ViewGroup, boolean) with the stored inflater and optional parent.
 */
package com.qz.rf.sketch.helper.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 描述：带父布局的ViewBinding生成策略
 */
internal class ViewBindingInflater(
    private val inflater: LayoutInflater,
    private val group: ViewGroup?
) : (Class<ViewBinding>) -> ViewBinding {
    /**
     * Always false, so the parent only supplies layout params and never receives the view.
     */
    private val attachToRoot: Boolean = false

    override fun invoke(clazz: Class<ViewBinding>): ViewBinding {
        val inflateMethod = clazz.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, java.lang.Boolean.TYPE
        )
        return inflateMethod.invoke(null, inflater, group, attachToRoot) as ViewBinding
    }
}
