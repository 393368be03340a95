package com.qz.rf.sketch.base;

/**
 * Layout ids. EmptyCallback and LoadingCallback return layout_empty and layout_loading.
 */
public final class R$layout {
  public static int layout_empty = 2131427437;

  public static int layout_error = 2131427439;

  public static int layout_loading = 2131427441;

  public static int layout_player = 2131427444;

  public static int layout_titlebar_view = 2131427448;

  public static int toolbar_layout_custom = 2131427527;

  private R$layout() {
  }
}
