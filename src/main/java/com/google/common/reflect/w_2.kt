/*
 * Serves several unrelated roles selected by kind, reusing the untyped fields owner, name and
 * bounds for each. Kind 0, from the GenericDeclaration constructor, acts as a type variable: owner
 * is the declaring element, name a String and bounds an immutable list, read by equals, hashCode
 * and toString. Kind 1, from the ImageLoader constructor, prepares image request Options: owner
 * holds the loader, name the SystemCallbacks and bounds a HardwareBitmapService chosen by API
 * level, and adjustOptions revises what buildRequestOptions produced. As a router
 * InterceptorCallback, owner is read as a CountDownLatch, name as an Iterator and bounds as a
 * Map.Entry, and kind 2 keeps Object identity.
 */
package com.google.common.reflect

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import coil.request.CachePolicy
import coil.request.NullRequestDataException
import coil.size.Scale
import coil.target.GenericViewTarget
import com.google.common.collect.ImmutableList
import com.google.gson.internal.ObjectConstructor
import com.wyjson.router.exception.RouterException
import imageutil.HardwareBitmapService
import imageutil.HardwareBitmapSupport
import imageutil.ImmutableHardwareBitmapService
import imageutil.LimitedFileDescriptorHardwareBitmapService
import imageutil.RequestUtils
import imageutil.SystemCallbacks
import imageutil.TransformationConfigs
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.Options
import router.Card
import routing.RouterCore
import java.util.concurrent.CountDownLatch
import routing.InterceptorCallback
import coil.size.Size
import coil.size.Dimension
import sizing.BitmapConfigs
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.Objects

class w_2 : ObjectConstructor<Any>, InterceptorCallback {

    companion object {
        @JvmStatic
        fun createErrorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            val drawable: Drawable?
            if (throwable is NullRequestDataException) {
                drawable = request.fallback
                    ?: request.error
            } else {
                drawable = request.error
            }
            return ErrorResult(drawable, request, throwable)
        }

        @JvmStatic
        fun isHardwareAllowed(request: ImageRequest, config: Bitmap.Config): Boolean {
            if (!BitmapConfigs.isHardware(config)) { // Non-hardware types are all allowed
                return true
            }

            if (!request.allowHardware) {
                return false
            }

            // An attached view that is drawn in software cannot show a hardware bitmap
            val target = request.target
            // Only view targets are checked; a detached view, or any other kind of target, passes.
            if (target is GenericViewTarget<*>) {
                val targetView: View = target.view
                if (targetView.isAttachedToWindow && !targetView.isHardwareAccelerated) {
                    return false
                }
            }
            return true
        }
    }

    /**
     * 0 for a type variable, 1 for the image options helper, 2 from the plain constructors;
     * equals, hashCode and toString switch on it.
     */
    @JvmField
    var kind: Int = 0
    @JvmField
    var owner: Any? = null
    @JvmField
    var name: Any? = null
    @JvmField
    var bounds: Any? = null

    override fun onInterrupt(card: Card, e: Throwable?) {
        // A null cause is replaced with a RouterException, so the card always records a cause.
        card.interruptCause = e ?: RouterException("The jump is blocked!")
        Objects.toString((bounds as Map.Entry<*, *>).key)
        checkNotNull((bounds as Map.Entry<*, *>).value)
        throw NullPointerException()
    }

    /**
     * Releases one count on the latch held in owner, which lets a thread waiting on it proceed
     * once the count reaches zero.
     */
    override fun onContinue(card: Card) {
        (owner as CountDownLatch).countDown()
        val iterator = name as Iterator<*>
        if (iterator.hasNext()) {
            checkNotNull((iterator.next() as Map.Entry<*, *>).value)
            throw NullPointerException()
        }
    }

    override fun construct(): Any {
        checkNotNull(owner)
        throw NullPointerException()
    }


    /**
     * Needs kind 1 fields: bounds is cast to HardwareBitmapService, but only for a hardware config
     * the request itself allows.
     */
    fun buildRequestOptions(request: ImageRequest, size: Size): Options {
        val transformations = request.transformations
        var config = request.bitmapConfig
        // Fall back to ARGB_8888 when the transformations don't support the config
        // or a hardware config is not allowed.
        if (!transformations.isEmpty() && !TransformationConfigs.supported.contains(config) ||
            BitmapConfigs.isHardware(config) &&
            (!isHardwareAllowed(request, config) || !(bounds as HardwareBitmapService).allowHardwareMainThread(size))
        ) {
            config = Bitmap.Config.ARGB_8888
        }

        // Scale is forced to FIT if either dimension is Undefined; RGB_565 stays allowed only when
        // the request permits it, there are no transformations and the config is not ALPHA_8.
        val scale = if (size.width != Dimension.Undefined && size.height != Dimension.Undefined) request.scale else Scale.FIT
        val allowRgb565 =
            request.allowRgb565 && transformations.isEmpty() && config != Bitmap.Config.ALPHA_8

        val allowInexactSize: Boolean = RequestUtils.allowInexactSize(request)
        return Options(
            request.context,
            config,
            request.colorSpace,
            size,
            scale,
            allowInexactSize,
            allowRgb565,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            request.networkCachePolicy
        )
    }


    /**
     * Revises Options made by buildRequestOptions. A hardware config drops to ARGB_8888 when the
     * service refuses worker-thread hardware. The original instance is returned when nothing
     * changed; otherwise the copy differs only in config and network policy.
     */
    fun adjustOptions(options: Options): Options {
        var config = options.config
        var networkCachePolicy = options.networkCachePolicy
        val isHardware = BitmapConfigs.isHardware(config) && !(bounds as HardwareBitmapService).allowHardwareWorkerThread()
        if (isHardware) config = Bitmap.Config.ARGB_8888
        // Network reads are disabled while offline.
        val changed: Boolean
        if (options.networkCachePolicy.readEnabled) {
            val systemCallbacks = name as SystemCallbacks
            // Registration and the read of online happen together under the lock on the
            // SystemCallbacks object.
            val online = synchronized(systemCallbacks) {
                systemCallbacks.registerNetworkObserver()
                systemCallbacks.online
            }
            if (!online) {
                networkCachePolicy = CachePolicy.DISABLED
                changed = true
            } else {
                changed = isHardware
            }
        } else {
            changed = isHardware
        }
        return if (changed) {
            Options(
                options.context,
                config,
                options.colorSpace,
                options.size,
                options.scale,
                options.allowInexactSize,
                options.allowRgb565,
                options.premultipliedAlpha,
                options.diskCacheKey,
                options.headers,
                options.tags,
                options.parameters,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                networkCachePolicy
            )
        } else options
    }


    override fun hashCode(): Int {

        return when (kind) {
            // Combines the same owner and name that equals compares against a plain TypeVariable;
            // bounds play no part.
            0 -> (owner as GenericDeclaration).hashCode() xor (name as String).hashCode()
            else -> super.hashCode()
        }

    }

    override fun equals(other: Any?): Boolean {

        when (kind) {
            // When nativeOnly is set, only proxies whose handler is a TypeVariableInvocationHandler
            // can be equal, compared by name, owner and bounds.
            0 -> if (NativeTypeVariableEquals.nativeOnly) {
                if (other != null && Proxy.isProxyClass(other.javaClass) &&
                    Proxy.getInvocationHandler(other) is TypeVariableInvocationHandler
                ) {
                    val that: w_2 =
                        (Proxy.getInvocationHandler(other) as TypeVariableInvocationHandler).typeVariable
                    return name == that.name && owner == that.owner && bounds == that.bounds
                }
                return false
            } else if (other !is TypeVariable<*>) {
                return false
            } else {
                return name == other.name && owner == other.genericDeclaration
            }

        }
        // Kinds 1 and 2 fall through to identity equality.
        return super.equals(other)
    }

    override fun toString(): String {

        return when (kind) {
            // A type variable prints as its bare name, such as T.
            0 -> name as String
            else -> super.toString()
        }

    }

    constructor() : this(2)
    /**
     * The marker argument is ignored; both plain constructors give kind 2.
     */
    constructor(marker: Int) {

        kind = 2
    }

    constructor(owner: GenericDeclaration, name: String, bounds: Array<Type>) {

        kind = 0
        // A primitive class such as int as a bound throws IllegalArgumentException before any
        // field is set. The bounds array is copied into an ImmutableList, so later changes to the
        // array are not seen.
        bounds.forEach { require(!(it is Class<*> && it.isPrimitive)) { "Primitive type '$it' used as bound for type variable" } }
        this.owner = owner
        this.name = name
        this.bounds = ImmutableList.copyOf(bounds)
    }

    constructor(imageLoader: ImageLoader, systemCallbacks: SystemCallbacks) {

        kind = 1
        this.owner = imageLoader
        this.name = systemCallbacks
        // API 26 and 27 get the limited file-descriptor service. Later levels get
        // ImmutableHardwareBitmapService(true) unless HardwareBitmapSupport.hardwareDisabled is
        // set. Older levels, or disabled hardware, get ImmutableHardwareBitmapService(false).
        bounds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!HardwareBitmapSupport.hardwareDisabled) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) LimitedFileDescriptorHardwareBitmapService() else ImmutableHardwareBitmapService(
                    true
                )
            } else {
                ImmutableHardwareBitmapService(false)
            }
        } else {
            ImmutableHardwareBitmapService(false)
        }
    }


}
