/*
 * Holds int resource ids for drawables, used as keys when loading images from resources.
 */
package com.callevik.android.features.eventdetail;

public final class R$drawable {
  /**
   * Six pattern images: 1x1 and 2x1 shapes, each in blue, pink and yellow.
   */
  public static final int eb_default_image_pattern_1x1_blue = 2131230982;

  public static final int eb_default_image_pattern_1x1_pink = 2131230983;

  public static final int eb_default_image_pattern_1x1_yellow = 2131230984;

  public static final int eb_default_image_pattern_2x1_blue = 2131230985;

  public static final int eb_default_image_pattern_2x1_pink = 2131230986;

  public static final int eb_default_image_pattern_2x1_yellow = 2131230987;

  /**
   * Icons for actions and markers follow. The ic_like pair has a plain and a filled variant.
   */
  public static final int ic_android_share = 2131231110;

  public static final int ic_chevron = 2131231267;

  public static final int ic_copy_address = 2131231314;

  public static final int ic_cross_24dp = 2131231327;

  public static final int ic_default_avatar = 2131231337;

  public static final int ic_horizontal_dots_chunky_24dp = 2131231456;

  public static final int ic_like = 2131231490;

  public static final int ic_like_filled = 2131231491;

  public static final int ic_location_marker = 2131231506;

  /**
   * Three rebranding signal icons: calendar, cancel and discount.
   */
  public static final int ic_rebranding_signal_calendar = 2131231707;

  public static final int ic_rebranding_signal_cancel = 2131231708;

  public static final int ic_rebranding_signal_discount = 2131231709;

  /**
   * Five urgency signal icons; the string table holds titles under similar names.
   */
  public static final int ic_urgency_signals_few_tickets = 2131231911;

  public static final int ic_urgency_signals_going_fast = 2131231912;

  public static final int ic_urgency_signals_just_added = 2131231913;

  public static final int ic_urgency_signals_popular = 2131231914;

  public static final int ic_urgency_signals_sales_end_soon = 2131231915;

  /**
   * Image for an error state.
   */
  public static final int image_error_state_ufo = 2131231939;
}
