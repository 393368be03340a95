/*
 * getValue() never returns null here: an unset or null value reads as false.
 */
package com.qz.rf.sketch.helper.core.livedata;

import androidx.lifecycle.MutableLiveData;

public final class BooleanLiveData extends MutableLiveData {
   @Override
   public final Object getValue() {
      Boolean value = (Boolean) super.getValue();
      return value == null ? false : value.booleanValue();
   }
}
