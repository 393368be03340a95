package com.qz.rf.sketch.base;

/**
 * Style ids for the circular and rounded image shapes.
 */
public final class R$style {
  public static int shapeImageCircle = 2131887238;

  public static int shapeImageRounded6dp = 2131887239;

  public static int shapeImageRounded8dp = 2131887240;

  private R$style() {
  }
}
