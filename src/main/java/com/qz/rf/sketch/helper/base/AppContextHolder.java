/*
 * Exposes the app's Application through a lazy value that is computed on first read and reused
 * after that.
 */
package com.qz.rf.sketch.helper.base;

import android.app.Application;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AppContextHolder {
   public final static Lazy<Application> appContext = LazyKt.lazy(ProjectHelperAppContext.Companion.getInstance());

   public static final Application getAppContext() {
      return appContext.getValue();
   }
}
