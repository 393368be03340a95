package com.qz.rf.sketch.base;

/**
 * View ids used with findViewById in the state, toolbar and player layouts. Each value must stay
 * equal to the id built into those layouts.
 */
public final class R$id {
  public static int coverImage = 2131230911;

  public static int crop = 2131230913;

  public static int customToolBar = 2131230918;

  public static int errorIcon = 2131230977;

  public static int inside = 2131231039;

  public static int loadingAnimation = 2131231097;

  public static int retryButton = 2131231262;

  public static int state_empty_img = 2131231358;

  public static int state_empty_tip = 2131231359;

  public static int state_error_tip = 2131231361;

  public static int state_loading_img = 2131231362;

  public static int toolBar = 2131231435;

  public static int toolbarTitle = 2131231437;

  public static int videoSurface = 2131231524;

  private R$id() {
  }
}
