/*
 * Replaces an unset or null value with "" so getValue() never returns null.
 */
package com.qz.rf.sketch.helper.core.livedata;

import androidx.lifecycle.MutableLiveData;

public final class StringLiveData extends MutableLiveData {
   @Override
   public final Object getValue() {
      String value = (String) super.getValue();
      return value == null ? "" : value;
   }
}
