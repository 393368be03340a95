package com.qz.rf.sketch.base;

/**
 * Id of the xml/network_security_config resource, which the manifest refers to by name.
 */
public final class R$xml {
  public static int network_security_config = 2132017155;

  private R$xml() {
  }
}
