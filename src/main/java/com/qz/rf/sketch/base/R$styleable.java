package com.qz.rf.sketch.base;

/**
 * Each array lists attribute ids in index order. Each _name constant is a position in its array
 * and must match that order.
 */
public final class R$styleable {
  public static int[] ImmersiveTheme = {2130904271};

  public static int ImmersiveTheme_postWindowBackground;

  public static int[] PlayPauseButton = {2130904372, 2130904373};

  /**
   * Left unassigned, so it is 0, the index of srcPause. srcPlay is 1.
   */
  public static int PlayPauseButton_srcPause;

  public static int PlayPauseButton_srcPlay = 1;

  public static int[] PlayerView = {2130904264};

  public static int PlayerView_playerScaleType;

  public static int[] WebLayout = {2130904746};

  public static int WebLayout_webBackgroundColor;

  private R$styleable() {
  }
}
