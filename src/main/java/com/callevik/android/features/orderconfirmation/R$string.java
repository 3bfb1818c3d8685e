/*
 * Holds integer identifiers for string resources used on the order confirmation screen: confirmed
 * order and transfer messages, ticket and close button texts, organizer follow labels, online
 * event text and an image description.
 */
package com.callevik.android.features.orderconfirmation;

public final class R$string {
  public static final int compact_organizer_title = 2132017431;

  public static final int event_details_online_event = 2132017634;

  public static final int event_image_content_description = 2132017639;

  public static final int order_confirmation_close_button_description = 2132018091;

  public static final int order_confirmation_order_confirmed = 2132018095;

  public static final int order_confirmation_see_you_there = 2132018096;

  public static final int order_confirmation_transference_confirmed = 2132018098;

  public static final int order_confirmation_view_tickets_text = 2132018099;

  public static final int organizer_follow = 2132018120;

  public static final int organizer_following = 2132018123;
}
