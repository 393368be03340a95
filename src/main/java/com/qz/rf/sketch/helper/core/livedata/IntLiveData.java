/*
 * An unset or null value reads as 0, and any stored Integer is returned as is.
 */
package com.qz.rf.sketch.helper.core.livedata;

import androidx.lifecycle.MutableLiveData;

public final class IntLiveData extends MutableLiveData {
   @Override
   public final Object getValue() {
      Integer value = (Integer) super.getValue();
      return value == null ? 0 : value.intValue();
   }
}
