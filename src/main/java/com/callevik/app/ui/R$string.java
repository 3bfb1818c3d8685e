/*
 * Holds integer resource ids for this module's strings. They cover avatar, image and organizer
 * content descriptions, the promoted event labels, and the text of the ad report flow, from title,
 * subtitle and violation list title to optional comments, character limit, email, hide, submit and
 * cancel actions.
 */
package com.callevik.app.ui;

public final class R$string {
  public static final int avatar_loading_description = 2132017280;

  public static final int avatar_missing_description = 2132017281;

  public static final int cancel = 2132017308;

  public static final int comments_optional = 2132017411;

  public static final int email = 2132017555;

  public static final int event_image_content_description = 2132017639;

  public static final int hide_ad_event = 2132017808;

  public static final int max_characters = 2132017978;

  public static final int organizer_picture_description = 2132018125;

  public static final int promoted_event_accessibility = 2132018173;

  public static final int promoted_event_label = 2132018174;

  public static final int promoted_event_tooltip_label = 2132018175;

  public static final int report_ad_event = 2132018214;

  public static final int report_ad_event_description = 2132018215;

  public static final int report_ad_subtitle = 2132018216;

  public static final int report_ad_title = 2132018217;

  public static final int report_ad_violation_list_title = 2132018218;

  public static final int report_this_ad_event = 2132018234;

  public static final int submit_report = 2132018326;
}
