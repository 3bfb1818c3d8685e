/*
 * Holds the integer view id compose_view, which the binding maps to its ComposeView.
 */
package com.callevik.platform.agesignals.ui;

public final class R$id {
  public static final int compose_view = 2131362123;
}
