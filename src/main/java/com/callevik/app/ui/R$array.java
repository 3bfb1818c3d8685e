/*
 * Holds the resource id of the string array of ad violation report choices.
 */
package com.callevik.app.ui;

public final class R$array {
  public static final int report_ad_violations = 2130903044;
}
