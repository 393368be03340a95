package com.qz.rf.sketch.base;

/**
 * Colour resource ids looked up by name. Each value must match the id the resource table assigns
 * to that name, or lookups resolve to another resource.
 */
public final class R$color {
  /**
   * The fields are static but not final, so users read the current value at run time instead of an
   * inlined constant.
   */
  public static int black = 2131034145;

  public static int colorBackground = 2131034164;

  public static int colorError = 2131034165;

  public static int colorErrorContainer = 2131034166;

  public static int colorLinEEE = 2131034167;

  public static int colorLine = 2131034168;

  public static int colorOnBackground = 2131034169;

  public static int colorOnError = 2131034170;

  public static int colorOnErrorContainer = 2131034171;

  public static int colorOnPrimary = 2131034172;

  public static int colorOnPrimaryContainer = 2131034173;

  public static int colorOnSecondary = 2131034174;

  public static int colorOnSecondaryContainer = 2131034175;

  public static int colorOnSurface = 2131034176;

  public static int colorOnSurfaceInverse = 2131034177;

  public static int colorOnSurfaceVariant = 2131034178;

  public static int colorOnTertiary = 2131034179;

  public static int colorOnTertiaryContainer = 2131034180;

  public static int colorOutline = 2131034181;

  public static int colorPrimary = 2131034182;

  public static int colorPrimaryContainer = 2131034183;

  public static int colorPrimaryInverse = 2131034185;

  public static int colorSecondary = 2131034187;

  public static int colorSecondaryContainer = 2131034188;

  public static int colorSurface = 2131034190;

  public static int colorSurfaceInverse = 2131034191;

  public static int colorSurfaceVariant = 2131034192;

  public static int colorTertiary = 2131034193;

  public static int colorTertiaryContainer = 2131034194;

  public static int common_text_color = 2131034206;

  public static int common_text_hint_color = 2131034207;

  public static int elevationOverlayColor = 2131034254;

  public static int white = 2131034941;

  private R$color() {
  }
}
