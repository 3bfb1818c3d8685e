/*
 * Numeric ids for data-binding variable names, letting bindings refer to a variable by number
 * instead of by string.
 */
package com.callevik.shared;

public class BR {
  public static final int buttonListener = 1;

  public static final int buttonText = 2;

  public static final int html = 4;

  public static final int plainText = 5;

  public static final int shutterTranslation = 6;

  public static final int state = 7;

  public static final int subtitle = 8;

  public static final int title = 9;
}
