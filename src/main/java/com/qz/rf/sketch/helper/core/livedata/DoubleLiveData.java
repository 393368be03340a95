/*
 * An unset or null value reads as 0.0, so callers can unbox getValue() without a null check.
 */
package com.qz.rf.sketch.helper.core.livedata;

import androidx.lifecycle.MutableLiveData;

public final class DoubleLiveData extends MutableLiveData {
   @Override
   public final Object getValue() {
      Double value = (Double) super.getValue();
      return value == null ? Double.valueOf(0.0) : value.doubleValue();
   }
}
