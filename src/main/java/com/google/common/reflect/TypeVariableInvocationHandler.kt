package com.google.common.reflect

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Type

/** Answers the TypeVariable calls of a proxy from [typeVariable] (a w_2 of kind 0). */
class TypeVariableInvocationHandler(@JvmField val typeVariable: w_2) : InvocationHandler {
    /**
     * Only these TypeVariable methods are answered. Any other call throws
     * UnsupportedOperationException, and every bound must be a Type or the cast fails.
     */
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
        "getName" -> typeVariable.name
        "getGenericDeclaration" -> typeVariable.owner
        "getBounds" -> (typeVariable.bounds as List<*>).map { it as Type }.toTypedArray()
        "equals" -> typeVariable == args!![0]
        "hashCode" -> typeVariable.hashCode()
        "toString" -> typeVariable.toString()
        else -> throw UnsupportedOperationException(method.name)
    }
}

/** Whether type variables compare equal only to the platform's own kind; on Android they do not. */
object NativeTypeVariableEquals {
    @JvmField
    val nativeOnly = false
}
