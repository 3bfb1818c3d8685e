/*
 * Holds the four layout resource ids that DataBinderMapperImpl uses as keys in its lookup table.
 */
package com.callevik.app.ui;

public final class R$layout {
  public static final int collection_card = 2131558442;

  public static final int link_view = 2131558580;

  public static final int organizer_profile_card = 2131558674;

  public static final int signal = 2131558702;
}
