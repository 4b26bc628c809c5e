/*
 * Two fixed integer ids: _all is zero and user is one.
 */
package com.elvatra.lifepyramid;

public class BR {
  public static final int _all = 0;

  public static final int user = 1;
}
