/*
 * Holds one binding variable ID constant, _all, whose value is 0.
 */
package com.ralrivel;

public class BR {
  public static final int _all = 0;
}
