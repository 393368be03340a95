package com.qz.rf.sketch.helper.base;

import android.app.Application;
import u4.c;

public abstract class AppContextHolder {
   public final static c appContext = kotlin.a.b(ProjectHelperKt$appContext$2.INSTANCE);

   /**
    * Throws ClassCastException if the held value is not an Application.
    */
   public static final Application getAppContext() {
      return (Application) appContext.getValue();
   }
}
