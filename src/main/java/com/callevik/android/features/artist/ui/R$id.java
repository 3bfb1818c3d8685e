/*
 * Holds the int resource id of the view named layout.
 */
package com.callevik.android.features.artist.ui;

public final class R$id {
  public static final int layout = 2131362414;
}
