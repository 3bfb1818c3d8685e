/*
 * Holds integer resource ids for four weights of one font family, so code can refer to each
 * typeface by a constant.
 */
package com.callevik.android.theme;

public final class R$font {
  public static final int founders_grotesk_r_bold = 2131296257;

  public static final int founders_grotesk_r_medium = 2131296258;

  public static final int founders_grotesk_r_regular = 2131296259;

  public static final int founders_grotesk_r_semibold = 2131296260;
}
