/*
 * Holds int resource ids for strings, each a key for loading text from resources. The values are
 * fixed ints, so entries in different modules can match, as nav_bar_back does with the artist
 * module.
 */
package com.callevik.android.features.eventdetail;

public final class R$string {
  /**
   * Age rule labels: age_plus, all_ages and, further down, under_age_with_guardian.
   */
  public static final int age_plus = 2132017199;

  public static final int agenda_content_description = 2132017227;

  public static final int all_ages = 2132017230;

  /**
   * The broken link error set has a title, a message and a button. The generic, no network and
   * temporary error sets below follow the same three-part shape.
   */
  public static final int broken_link_error_button = 2132017296;

  public static final int broken_link_error_message = 2132017297;

  public static final int broken_link_error_title = 2132017298;

  public static final int carousel_content_description = 2132017309;

  public static final int close = 2132017368;

  public static final int continue_label = 2132017460;

  /**
   * Conversion bar strings for checking availability and for multiple dates.
   */
  public static final int conversion_bar_check_availability = 2132017462;

  public static final int conversion_bar_multiple_dates = 2132017463;

  public static final int copy_address = 2132017464;

  public static final int discount_icon = 2132017535;

  public static final int donation = 2132017540;

  public static final int doors_open = 2132017542;

  /**
   * One string per duration unit: days, hours and minutes.
   */
  public static final int duration_days = 2132017545;

  public static final int duration_hours = 2132017547;

  public static final int duration_minutes = 2132017549;

  public static final int event_details_agenda = 2132017632;

  /**
   * Event status labels for cancelled, event_signal_no_yet_on_sale, postponed, sales ended and
   * sold out. The repeating events banner subtitles below cover cancelled, postponed, sales ended,
   * sold out and unavailable.
   */
  public static final int event_signal_cancelled = 2132017648;

  public static final int event_signal_no_yet_on_sale = 2132017650;

  public static final int event_signal_postponed = 2132017651;

  public static final int event_signal_sales_ended = 2132017652;

  public static final int event_signal_sold_out = 2132017653;

  public static final int free = 2132017778;

  public static final int friends_content_description = 2132017779;

  public static final int from = 2132017781;

  public static final int generic_error_button = 2132017785;

  public static final int generic_error_message = 2132017786;

  public static final int generic_error_title = 2132017787;

  public static final int get_directions = 2132017788;

  public static final int get_tickets = 2132017789;

  public static final int good_to_know_title = 2132017790;

  public static final int good_to_know_view_all = 2132017791;

  public static final int highlights = 2132017810;

  public static final int join_waitlist = 2132017836;

  public static final int listings_screen_content_description = 2132017862;

  /**
   * Location strings: a marker snippet, a title, online and in-person types, and location_unknown.
   */
  public static final int location_marker_snippet = 2132017867;

  public static final int location_title = 2132017869;

  public static final int location_type_online = 2132017870;

  public static final int location_type_person = 2132017871;

  public static final int location_unknown = 2132017872;

  /**
   * Labels for the three navigation bar actions: back, more and share.
   */
  public static final int nav_bar_back = 2132018062;

  public static final int nav_bar_more = 2132018063;

  public static final int nav_bar_share = 2132018064;

  public static final int navigate_to = 2132018065;

  public static final int next_date = 2132018073;

  public static final int no_network_error_button = 2132018075;

  public static final int no_network_error_message = 2132018076;

  public static final int no_network_error_title = 2132018077;

  public static final int on_external_ticket = 2132018083;

  public static final int online = 2132018087;

  public static final int online_event = 2132018088;

  public static final int online_paid_events_cannot_be_purchased_on_app = 2132018090;

  public static final int organizer_organized_by = 2132018124;

  public static final int overview = 2132018132;

  /**
   * Three parking answers: free, no and paid.
   */
  public static final int parking_free = 2132018133;

  public static final int parking_no = 2132018134;

  public static final int parking_paid = 2132018135;

  public static final int read_less = 2132018187;

  public static final int read_more = 2132018188;

  /**
   * Discount applied messages in a bogo form and a short form.
   */
  public static final int rebranding_bogo_discount_applied = 2132018189;

  public static final int rebranding_short_discount_applied = 2132018194;

  /**
   * Refund policy texts: a general entry, no refunds, refunds_reviwed_case_by_case, and "up to"
   * entries given either generally or as one, seven or thirty days.
   */
  public static final int refund_policy = 2132018199;

  public static final int refund_policy_no_refunds = 2132018200;

  public static final int refunds_reviwed_case_by_case = 2132018201;

  public static final int refunds_up_to = 2132018202;

  public static final int refunds_up_to_one_day = 2132018203;

  public static final int refunds_up_to_seven_days = 2132018204;

  public static final int refunds_up_to_thirty_days = 2132018205;

  /**
   * Subtitles for the repeating events banner, with repeating_events_banner_title as its heading.
   */
  public static final int repeating_events_banner_subtitle_cancelled = 2132018208;

  public static final int repeating_events_banner_subtitle_postponed = 2132018209;

  public static final int repeating_events_banner_subtitle_sales_ended = 2132018210;

  public static final int repeating_events_banner_subtitle_sold_out = 2132018211;

  public static final int repeating_events_banner_subtitle_unavailable = 2132018212;

  public static final int repeating_events_banner_title = 2132018213;

  public static final int report_event_title = 2132018222;

  public static final int reserve_a_spot = 2132018236;

  public static final int sales_tax_calculated_at_checkout = 2132018248;

  public static final int similar_events = 2132018289;

  public static final int temporary_error_button = 2132018340;

  public static final int temporary_error_message = 2132018341;

  public static final int temporary_error_title = 2132018342;

  public static final int to_be_announced = 2132018354;

  public static final int under_age_with_guardian = 2132018365;

  /**
   * Urgency signal titles for early bird, few tickets left, going fast, new, popular and sales end
   * soon. Four of these share a name stem with an icon in R$drawable.
   */
  public static final int urgency_signal_early_bird_title = 2132018369;

  public static final int urgency_signal_few_tickets_left_title = 2132018370;

  public static final int urgency_signal_going_fast_title = 2132018373;

  public static final int urgency_signal_new_title = 2132018376;

  public static final int urgency_signal_popular_title = 2132018378;

  public static final int urgency_signal_sales_end_soon_title = 2132018379;

  /**
   * The venue counterpart of to_be_announced.
   */
  public static final int venue_to_be_announced = 2132018383;
}
