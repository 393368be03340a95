package com.qz.rf.sketch.base;

/**
 * Attribute ids for this module. R$styleable copies these values, so both must change together.
 */
public final class R$attr {
  public static int playerScaleType = 2130904264;

  public static int postWindowBackground = 2130904271;

  public static int srcPause = 2130904372;

  public static int srcPlay = 2130904373;

  public static int webBackgroundColor = 2130904746;

  private R$attr() {
  }
}
