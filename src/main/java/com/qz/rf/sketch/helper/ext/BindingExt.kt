/*
 * Both entry points find the binding class the same way and differ only in the inflater used: an
 * activity's binding goes through ActivityViewBindingInflater, a fragment's through the given
 * LayoutInflater and parent.
 */
package com.qz.rf.sketch.helper.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates a screen's ViewBinding, whose class is the screen's ViewBinding type argument (found on
 * the nearest generic superclass that has one).
 */
object BindingExt {

    fun bindActivity(activity: AppCompatActivity): ViewBinding =
        ActivityViewBindingInflater(activity).invoke(bindingClass(activity.javaClass))

    fun bindFragment(fragment: Fragment, inflater: LayoutInflater, parent: ViewGroup?): ViewBinding =
        ViewBindingInflater(inflater, parent).invoke(bindingClass(fragment.javaClass))

    @Suppress("UNCHECKED_CAST")
    private fun bindingClass(screen: Class<*>): Class<ViewBinding> {
        // Walks up from the screen's own class, so a subclass that fixes the type argument is
        // found before a generic base class.
        var type: Class<*>? = screen
        while (type != null) {
            (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
                // Only a concrete class counts; an unresolved type variable is skipped, and the
                // first ViewBinding argument of a superclass is taken.
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) {
                    return it as Class<ViewBinding>
                }
            }
            type = type.superclass
        }
        // Reached when no class in the chain names a concrete ViewBinding type.
        error("${screen.name} names no ViewBinding type")
    }
}
