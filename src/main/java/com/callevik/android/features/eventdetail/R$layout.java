/*
 * Holds the int resource id of the event detail layout.
 */
package com.callevik.android.features.eventdetail;

public final class R$layout {
  public static final int listings_event_detail_fragment = 2131558581;
}
