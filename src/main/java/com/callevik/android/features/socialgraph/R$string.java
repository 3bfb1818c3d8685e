/*
 * Integer resource IDs for the socialgraph feature's strings, held as static final int constants
 * that Java inlines where they are used, so code that uses them must be recompiled when a value
 * changes.
 */
package com.callevik.android.features.socialgraph;

public final class R$string {
  /**
   * Accepting a follow request has a paired error and success message, and sending one has a
   * matching pair further down.
   */
  public static final int accept_follow_request_error = 2132017179;

  public static final int accept_follow_request_success = 2132017180;

  public static final int close = 2132017368;

  /**
   * Two dismiss labels follow, one for the invitation to connect and one for the
   * load-friends-on-follow-sent prompt, whose description and title come later.
   */
  public static final int dismiss_invitation_to_connect_action_label = 2132017537;

  public static final int dismiss_load_friends_on_follow_sent_label = 2132017538;

  public static final int event_shared_by_title = 2132017647;

  public static final int friends_content_description = 2132017779;

  public static final int friends_loaded_confirmation_text = 2132017780;

  public static final int image = 2132017817;

  /**
   * The invite_to_* entries group by invitation kind: accept request, follow back, login and
   * connect, and send request. Each kind has an action label and a description, and only the first
   * two kinds also have a title.
   */
  public static final int invite_to_accept_follow_request_action_label = 2132017825;

  public static final int invite_to_accept_follow_request_description = 2132017826;

  public static final int invite_to_accept_follow_request_title = 2132017827;

  public static final int invite_to_follow_back_action_label = 2132017828;

  public static final int invite_to_follow_back_description = 2132017829;

  public static final int invite_to_follow_back_title = 2132017830;

  public static final int invite_to_login_and_connect_action_label = 2132017831;

  public static final int invite_to_login_and_connect_description = 2132017832;

  public static final int invite_to_send_follow_request_action_label = 2132017833;

  public static final int invite_to_send_follow_request_description = 2132017834;

  public static final int load_friends_on_follow_sent_description = 2132017863;

  public static final int load_friends_on_follow_sent_title = 2132017864;

  public static final int send_follow_request_error = 2132018266;

  public static final int send_follow_request_success = 2132018267;

  public static final int sign_in_and_find_friends_button = 2132018286;

  /**
   * The social_find_friends_* entries supply a button, a description, how-it-works text and a
   * title that share one prefix.
   */
  public static final int social_find_friends_button = 2132018292;

  public static final int social_find_friends_description = 2132018293;

  public static final int social_find_friends_how_it_works = 2132018294;

  public static final int social_find_friends_title = 2132018295;

  public static final int social_who_is_going = 2132018297;
}
