/*
 * Holds integer resource ids for the add-to-wallet notification strings. They cover a base title
 * and message, a completed title with two message variants, and title and message pairs for the
 * no-connectivity, server-down, unauthenticated, unauthorized and unknown cases.
 */
package com.callevik.app.presentation;

public final class R$string {
  public static final int add_to_wallet_notification_completed_message = 2132017184;

  public static final int add_to_wallet_notification_completed_message_default = 2132017185;

  public static final int add_to_wallet_notification_completed_title = 2132017186;

  public static final int add_to_wallet_notification_message = 2132017187;

  /**
   * Each named case below has both a title id and a message id.
   */
  public static final int add_to_wallet_notification_no_connectivity_message = 2132017188;

  public static final int add_to_wallet_notification_no_connectivity_title = 2132017189;

  public static final int add_to_wallet_notification_server_down_message = 2132017190;

  public static final int add_to_wallet_notification_server_down_title = 2132017191;

  public static final int add_to_wallet_notification_title = 2132017192;

  public static final int add_to_wallet_notification_unauthenticated_message = 2132017193;

  public static final int add_to_wallet_notification_unauthenticated_title = 2132017194;

  public static final int add_to_wallet_notification_unauthorized_message = 2132017195;

  public static final int add_to_wallet_notification_unauthorized_title = 2132017196;

  public static final int add_to_wallet_notification_unknown_message = 2132017197;

  public static final int add_to_wallet_notification_unknown_title = 2132017198;
}
