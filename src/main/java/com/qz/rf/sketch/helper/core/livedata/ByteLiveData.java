/*
 * An unset or null value reads as byte 0, and a stored value comes back boxed as Byte.
 */
package com.qz.rf.sketch.helper.core.livedata;

import androidx.lifecycle.MutableLiveData;

public final class ByteLiveData extends MutableLiveData {
    @Override
    public final Object getValue() {
        Byte value = (Byte) super.getValue();
        return value == null ? Byte.valueOf((byte) 0) : value.byteValue();
    }
}
