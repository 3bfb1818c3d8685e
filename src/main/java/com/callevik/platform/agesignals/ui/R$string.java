/*
 * Holds integer string resource ids for the age-signals feature. They cover the loading text,
 * titles and subtitles for the approval states, button labels and verification statuses. There is
 * also one error message per failure kind, from network and internal errors to missing or outdated
 * Play services and Play Store. The values are only ids, so code must resolve the text through
 * Android resources instead of using the numbers.
 */
package com.callevik.platform.agesignals.ui;

public final class R$string {
  public static final int age_signals_loading = 2132017225;

  public static final int button_close_app = 2132017299;

  public static final int button_verify_your_age = 2132017300;

  public static final int error_api_not_available = 2132017584;

  public static final int error_app_not_owned = 2132017586;

  public static final int error_cannot_bind_to_service = 2132017588;

  public static final int error_client_transient_error = 2132017589;

  public static final int error_internal_error = 2132017599;

  public static final int error_network = 2132017617;

  public static final int error_play_services_not_found = 2132017620;

  public static final int error_play_services_version_outdated = 2132017621;

  public static final int error_play_store_not_found = 2132017622;

  public static final int error_play_store_version_outdated = 2132017623;

  public static final int error_title = 2132017626;

  public static final int error_unknown = 2132017627;

  public static final int learn_more = 2132017858;

  public static final int status_supervised = 2132018319;

  public static final int status_verified = 2132018325;

  public static final int subtitle_approval_denied = 2132018327;

  public static final int subtitle_approval_pending = 2132018328;

  public static final int subtitle_unknown = 2132018329;

  public static final int title_access_not_approved = 2132018351;

  public static final int title_cannot_confirm_age = 2132018352;

  public static final int title_waiting_parental_approval = 2132018353;
}
