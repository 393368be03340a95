package com.google.common.reflect

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Type

/** Answers the TypeVariable calls of a proxy from the type variable [a] (a w_2 of kind 0). */
class x_2(@JvmField val a: w_2) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
        "getName" -> a.name
        "getGenericDeclaration" -> a.owner
        "getBounds" -> (a.bounds as List<*>).map { it as Type }.toTypedArray()
        "equals" -> a == args!![0]
        "hashCode" -> a.hashCode()
        "toString" -> a.toString()
        else -> throw UnsupportedOperationException(method.name)
    }
}

/** Whether type variables compare equal only to the platform's own kind; on Android they do not. */
object u_2 {
    @JvmField
    val a = false
}
