/*
 * Holds integer identifiers for the organizer feature's string resources: avatar description,
 * follow and following states, follow and unfollow toasts, tenure and follower titles, contact,
 * close, and the verified organizer sheet texts. Each constant is only an id; the text itself
 * lives in the string resources.
 */
package com.callevik.android.features.organizer;

public final class R$string {
  public static final int close = 2132017368;

  public static final int compact_organizer_followers = 2132017430;

  public static final int compact_organizer_title = 2132017431;

  public static final int followed_organizer_toast_description = 2132017756;

  public static final int followed_organizer_toast_title = 2132017757;

  public static final int organizer_avatar_content_description = 2132018117;

  public static final int organizer_contact = 2132018118;

  public static final int organizer_events_title = 2132018119;

  public static final int organizer_follow = 2132018120;

  public static final int organizer_followers_title = 2132018122;

  public static final int organizer_following = 2132018123;

  public static final int organizer_tenure_title = 2132018130;

  public static final int unfollowed_organizer_toast = 2132018366;

  public static final int verified_organizer = 2132018384;

  public static final int verified_sheet_button = 2132018385;

  public static final int verified_sheet_description = 2132018386;
}
