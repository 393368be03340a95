/*
 * Defines an invisible view that measures to zero and draws nothing. It serves only as a holder
 * for translation values, and its setters report to an optional SlideListener.
 */
package com.qz.rf.sketch.helper.widget

import slide.SlideListener

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class TranslationView : View {
    var listener: SlideListener? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Starting INVISIBLE keeps the view out of drawing while its translation properties can
        // still be animated.
        visibility = INVISIBLE
    }

    override fun onDraw(canvas: Canvas) {}
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    override fun setTranslationX(translationX: Float) {
        super.setTranslationX(translationX)
        // With no listener set, nothing is reported.
        listener?.let {
            it.onSlide(translationY)
        }
    }

    override fun setTranslationY(translationY: Float) {
        // The super call runs first, so translationY already holds the new value when the listener
        // reads it.
        super.setTranslationY(translationY)
        listener?.let {
            it.onSlide(translationY)
        }
    }

    override fun setTranslationZ(translationZ: Float) {
        super.setTranslationZ(translationZ)
        listener?.let {
            it.onSlide(translationY)
        }
    }
}
