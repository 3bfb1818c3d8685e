/*
 * Integer resource IDs, one per drawable of the socialgraph feature; as static final int
 * constants, they are inlined at each place that uses them.
 */
package com.callevik.android.features.socialgraph;

public final class R$drawable {
  public static final int action_close = 2131230852;

  public static final int ic_action_close = 2131231096;

  public static final int load_friends_on_follow_sent = 2131231973;

  public static final int lock_icon = 2131231974;

  public static final int nav_arrow_right = 2131232127;

  public static final int person_couple = 2131232223;

  public static final int placeholder_friend_1 = 2131232226;

  public static final int placeholder_friend_2 = 2131232227;
}
