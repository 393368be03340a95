/*
 * Builds a ViewBinding of a given class by reflectively calling its inflate(LayoutInflater) with
 * the activity's layout inflater.
 */
package com.qz.rf.sketch.helper.ext

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * 描述：ActivityViewBinding生成策略
 */
internal class ActivityViewBindingInflater(private val activity: AppCompatActivity) :
    (Class<ViewBinding>) -> ViewBinding {
    override fun invoke(clazz: Class<ViewBinding>): ViewBinding {
        val inflateMethod = clazz.getMethod("inflate", LayoutInflater::class.java)
        // A null receiver works only because inflate is looked up as a static method.
        return inflateMethod.invoke(null, activity.layoutInflater) as ViewBinding
    }
}
