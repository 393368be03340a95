package com.qz.rf.sketch.helper.base;

import com.kunminx.architecture.domain.message.MutableResult;
import event.LoadStatus;
import kotlin.Lazy;
import kotlin.LazyKt;
import u2.LoadEvent;

/**
 * A view model's screen events: loading start and end, an empty result, a failed request and a
 * success that ends a status-page load. Request code writes them and the base screens observe them.
 */
public final class UiEventHolder {
   private final Lazy<MutableResult<LoadEvent>> loading = LazyKt.lazy(MutableResult::new);
   private final Lazy<MutableResult<Boolean>> showEmpty = LazyKt.lazy(MutableResult::new);
   private final Lazy<MutableResult<LoadStatus>> showError = LazyKt.lazy(MutableResult::new);
   private final Lazy<MutableResult<Boolean>> showSuccess = LazyKt.lazy(MutableResult::new);

   /**
    * Each event is created on first use.
    */
   public final MutableResult<LoadEvent> getLoading() {
      return this.loading.getValue();
   }

   public final MutableResult<Boolean> getShowEmpty() {
      return this.showEmpty.getValue();
   }

   public final MutableResult<LoadStatus> getShowError() {
      return this.showError.getValue();
   }

   public final MutableResult<Boolean> getShowSuccess() {
      return this.showSuccess.getValue();
   }
}
