/*
 * A MutableLiveData of Float starting at 0f, whose getValue asserts non-null.
 */
package com.qz.rf.sketch.helper.core.livedata

import androidx.lifecycle.MutableLiveData

class FloatLiveData : MutableLiveData<Float>(0f) {
    override fun getValue(): Float = super.getValue()!!
}
