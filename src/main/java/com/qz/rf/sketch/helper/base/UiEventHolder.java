package com.qz.rf.sketch.helper.base;

import com.kunminx.architecture.domain.message.MutableResult;
import u4.c;

public final class UiEventHolder {
   public final c loading = kotlin.a.b(BaseViewModel$UiLoadingChange$loading$2.INSTANCE);
   public final c showEmpty = kotlin.a.b(BaseViewModel$UiLoadingChange$showEmpty$2.INSTANCE);
   public final c showError = kotlin.a.b(BaseViewModel$UiLoadingChange$showError$2.INSTANCE);
   public final c showSuccess = kotlin.a.b(BaseViewModel$UiLoadingChange$showSuccess$2.INSTANCE);

   /**
    * Casts the held value to MutableResult. A value of another type throws ClassCastException. The
    * other three events have no getter here.
    */
   public final MutableResult getLoading() {
      return (MutableResult) this.loading.getValue();
   }
}
