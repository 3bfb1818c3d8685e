/*
 * Lists the login analytics actions, each holding the exact string that gets reported, which is
 * read through value rather than the enum name. Entries are grouped by flow: two parent actions,
 * then sign-in, reset password, email sign-up, Facebook, Google and passwordless actions. Most
 * flows have an attempt entry, a success entry and several failure reasons. No entry holds state
 * or logic.
 */
package com.callevik.shared.login.analytics

@SuppressWarnings("ktlint:standard:enum-entry-name-case")
enum class LoginAnalyticsDatadogAction(val value: String) {

    // Action parents
    SIGNIN("SIGNIN"),
    /**
     * Only these two parent entries have upper-case values. Every other value is the entry name in
     * lower snake case, apart from PASSWORDLESS_EMAIL_SENT.
     */
    SIGNUP("SIGNUP"),

    // Sign in actions
    SIGNIN_ATTEMPT("signin_attempt"),
    SIGNIN_SUCCESS("signin_success"),
    /**
     * Within each group, failure values share the group's prefix, so signin_failure_wrong_password
     * and the other sign-in failures can be grouped by the text signin_failure_.
     */
    SIGNIN_FAILURE_UNKNOWN("signin_failure_unknown"),
    SIGNIN_FAILURE_UNKNOWN_USER("signin_failure_unknown_user"),
    SIGNIN_FAILURE_NETWORK_ERROR("signin_failure_network_error"),
    SIGNIN_FAILURE_VERIFICATION_REQUIRED("signin_failure_verification_required"),
    SIGNIN_FAILURE_RATE_LIMIT_HIT("signin_failure_rate_limit_hit"),
    SIGNIN_FAILURE_INVALID_EMAIL("signin_failure_invalid_email"),
    SIGNIN_FAILURE_WRONG_PASSWORD("signin_failure_wrong_password"),
    SIGNIN_FAILURE_PASSWORD_NOT_SET("signin_failure_password_not_set"),

    // Reset password actions
    RESET_PASSWORD_SUCCESS("reset_password_success"),
    RESET_PASSWORD_ATTEMPT("reset_password_attempt"),
    RESET_PASSWORD_AUTO_LOGIN_SUCCESS("reset_password_auto_login_success"),
    RESET_PASSWORD_FAILURE_UNKNOWN("reset_password_failure_unknown"),
    RESET_PASSWORD_FAILURE_INVALID_PASSWORD_ENTRY("reset_password_failure_invalid_password_entry"),
    RESET_PASSWORD_FAILURE_LINK_EXPIRED(
        "reset_password_failure_link_expired",
    ),

    // standard sign up (email)
    SIGNUP_ATTEMPT("signup_attempt"),
    SIGNUP_SUCCESS("signup_success"),
    FACEBOOK_SIGNUP_SUCCESS("facebook_signup_success"),
    GOOGLE_SIGNUP_SUCCESS("google_signup_success"),
    SIGNUP_FAILURE_UNKNOWN("signup_failure_unknown"),
    SIGNUP_FAILURE_UNKNOWN_USER("signup_failure_unknown_user"),
    /**
     * The 8 appears only in the reported string. The length actually required comes from the
     * login_password_min_length_requirement resource provided in SignUpModule, and this value does
     * not follow that resource.
     */
    SIGNUP_FAILURE_PASSWORD_MIN_8_CHAR("signup_failure_password_min_8_char"),
    SIGNUP_FAILURE_EMAIL_ALREADY_TAKEN("signup_failure_email_already_taken"),

    // Facebook login actions
    FACEBOOK_SIGNIN_ATTEMPT("facebook_signin_attempt"),
    FACEBOOK_SIGNIN_SUCCESS("facebook_signin_success"),
    FACEBOOK_SIGNIN_FAILURE("facebook_signin_failure"),
    FACEBOOK_SIGNIN_FAILURE_USER("facebook_signin_failure_user"),
    FACEBOOK_SIGNIN_FAILURE_NO_EMAIL_ADDRESS("facebook_signin_failure_no_email_address"),
    FACEBOOK_SIGNIN_FAILURE_TOKEN_NOT_AUTHORIZED("facebook_signin_failure_token_not_authorized"),
    FACEBOOK_SIGNIN_FAILURE_EMAIL_ALREADY_EXISTS("facebook_signin_failure_email_already_exists"),
    FACEBOOK_SIGNIN_FAILURE_EMAIL_NOT_SHARED("facebook_signin_failure_email_not_shared"),
    FACEBOOK_SIGNIN_FAILURE_EMAIL_EXISTS_ON_SOFT_ACCOUNT("facebook_signin_failure_email_exists_on_soft_account"),

    // Google login actions
    GOOGLE_SIGNIN_ATTEMPT("google_signin_attempt"),
    GOOGLE_SIGNIN_SUCCESS("google_signin_success"),
    GOOGLE_SIGNIN_FAILURE("google_signin_failure"),
    GOOGLE_SIGNIN_FAILURE_USER("google_signin_failure_user"),
    GOOGLE_SIGNIN_FAILURE_EMAIL_ALREADY_EXISTS("google_signin_failure_email_already_exists"),
    GOOGLE_SIGNIN_FAILURE_EMAIL_EXISTS_ON_SOFT_ACCOUNT("google_signin_failure_email_exists_on_soft_account"),
    GOOGLE_SIGNIN_FAILURE_EMAIL_NOT_SHARED("google_signin_failure_email_not_shared"),
    GOOGLE_SIGNIN_FAILURE_NO_EMAIL_ADDRESS("google_signin_failure_no_email_address"),

    //passwordless login actions
    PASSWORDLESS_EMAIL_SENT("passwordless_email_attempt"),
    PASSWORDLESS_SIGNIN_SUCCESS("passwordless_signin_success"),
    PASSWORDLESS_SIGNIN_FAILURE("passwordless_signin_failure"),
    PASSWORDLESS_SIGNIN_USER_FAILURE("passwordless_signin_user_failure"),
    PASSWORDLESS_SIGNIN_FAILURE_MUST_ACCEPT_TOS("passwordless_signin_failure_must_accept_tos"),
    PASSWORDLESS_SIGNIN_FAILURE_LINK_EXPIRED("passwordless_signin_failure_link_expired")
}
