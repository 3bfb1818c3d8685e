/*
 * Holds the int resource id of the lineup list layout.
 */
package com.callevik.android.features.artist.ui;

public final class R$layout {
  public static final int lineup_list_fragment = 2131558577;
}
