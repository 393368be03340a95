/*
 * An unset or null value reads as short 0, and stored values must be Short for the cast.
 */
package com.qz.rf.sketch.helper.core.livedata;

import androidx.lifecycle.MutableLiveData;

public final class ShortLiveData extends MutableLiveData {
   @Override
   public final Object getValue() {
      Short value = (Short) super.getValue();
      return value == null ? Short.valueOf((short) 0) : value.shortValue();
   }
}
