/*
 * Integer ID of one plurals resource, which is looked up with a count.
 */
package com.callevik.android.features.socialgraph;

public final class R$plurals {
  public static final int social_friends_going_count = 2131886084;
}
