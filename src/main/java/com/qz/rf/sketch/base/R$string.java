package com.qz.rf.sketch.base;

/**
 * String resource ids used by the retry and player controls.
 */
public final class R$string {
  public static int artwork = 2131820580;

  public static int click_to_retry = 2131820612;

  public static int empty = 2131820651;

  public static int error = 2131820656;

  public static int pause = 2131820833;

  public static int play = 2131820834;

  private R$string() {
  }
}
