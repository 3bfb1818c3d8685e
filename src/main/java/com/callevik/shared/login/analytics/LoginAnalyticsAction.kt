/*
 * Enumerates the actions that the login analytics helpers accept, each carrying a fixed string
 * value. The value is set apart from the constant name and often reads differently; for example,
 * LOGIN_WITH_EMAIL_CLICKED holds "EBLoginClicked". Renaming a constant therefore leaves its value
 * unchanged. In LoginAnalytics.trackEvent only LOGIN and SIGNUP change behaviour, and every other
 * entry is just passed along.
 */
package com.callevik.shared.login.analytics

enum class LoginAnalyticsAction(val value: String) {
    LOGIN_WITH_EMAIL_CLICKED("EBLoginClicked"),
    LOGIN_WITH_PASSWORD_VIEW("EBLoginPassword_view"),
    EMAIL_LOGIN_ATTEMPT("EmailLoginAttempt"),
    LOGIN_CLICK("LoginClick"),
    SIGNUP_ATTEMPT("SignupAttempt"),
    /**
     * When trackEvent gets this with the label "success", it also logs LOGIN_SUCCESS to the
     * experiment logger with accountCreated client data.
     */
    SIGNUP("Signup"),
    PASSWORDLESS_CLICKED("PasswordlessClicked"),
    /**
     * The value does not follow the constant name: the name speaks of a password click, while the
     * value speaks of an email request.
     */
    PASSWORDLESS_LOGIN_PASSWORD_CLICKED("PasswordlessRequestEmail"),
    PASSWORDLESS_EMAIL_SEND_CLICKED("PasswordlessEmailSendClicked"),
    PASSWORDLESS_EMAIL_DOES_NOT_EXIST("PasswordlessEmailDoesNotExist"),
    PASSWORDLESS_EMAIL_SENT("PasswordlessEmailSent"),
    PASSWORDLESS_EMAIL_FAILED("PasswordlessEmailSendingFailed"),
    PASSWORDLESS_EMAIL_RESEND("PasswordlessResendEmail "),
    PASSWORDLESS_TOS("PasswordlessTOS"),
    PASSWORDLESS_LINK_OPENED("PasswordlessLinkOpened"),
    PASSWORDLESS_LOGIN("PasswordlessLogin"),
    PASSWORDLESS_MODAL_CONTINUE_WITHOUT_PASSWORD_CLICKED("PasswordlessContinueWithoutPassword"),
    PASSWORDLESS_MODAL_SET_PASSWORD_CLICKED("PasswordlessSetPassword"),
    /**
     * This is distinct from PASSWORDLESS_MODAL_SET_PASSWORD_CLICKED above because it carries the
     * unprefixed value "SetPassword", so the two stay separate actions.
     */
    PASSWORDLES_SET_PASSWORD_CLICKED("SetPassword"),
    /**
     * MAGIC_LINK_SENT and MAGIC_LINK_SEND differ by one letter in name but hold different values,
     * "MagicLinkSent" and "SendMagicLink".
     */
    MAGIC_LINK_SENT("MagicLinkSent"),
    MAGIC_LINK_SEND("SendMagicLink"),
    SKIP_MAGIC_LINK("SkipMagicLink"),
    CHANGE_EMAIL_SELECTED("ChangeEmailSelected"),
    RESEND_MAGIC_LINK("ResendMagicLink"),
    MAGIC_LINK_OPENED("MagicLinkOpened"),
    MAGIC_LINK_LOGIN_ATTEMPT("MagicLinkLoginAttempt"),
    MAGIC_LINK_LOGIN_FAILED("MagicLinkLoginFailed"),
    MAGIC_LINK_LOGIN_SUCCESS("MagicLinkLoginSuccess"),
    ENTER_EMAIL_ADDRESS("EnterEmailAddress"),
    HAS_PW("HasPW"),
    HAS_FB_LOGIN("GetStarted_AlreadyConnectedToFB "),
    SKIP("Skip"),
    /**
     * When trackEvent gets this with AnalyticsLabel.SUCCESS.value as the label, it also logs
     * LOGIN_SUCCESS to the experiment logger, with no client data.
     */
    LOGIN("Login"),
    FORGOT_PWD("ForgotPwd"),
    HAS_GOOGLE_LOGIN("GetStarted_AlreadyConnectedToGoogle "),
    FB_LOGIN_CLICKED("FBLogin_Clicked"),
    FB_LOGIN_FAIL("FBLogin_Failed"),
    FB_LOGIN_RETURNING_USER_LOG_IN_SUCCESS("FBLogin_ReturningUserLogInSuccess"),
    FB_LOGIN_CREATE_USER_LOG_IN_SUCCESS("FBLoginNewUser"),
    FB_LOGIN_PERMISSION_NOT_GRANTED("FBLogin_PermissionsNotGranted"),
    FB_LOGIN_NO_EMAIL_ADDRESS("FBLogin_NoEmailAddress"),
    FB_LOGIN_EMAIL_NOT_SHARED("FBLogin_EmailNotShared"),
    FB_LOGIN_EMAIL_ALREADY_EXISTS("FBLogin_EmailAlreadyExists"),
    FB_LOGIN_EMAIL_ALREADY_EXISTS_ON_SOFT_ACCOUNT("FBLogin_EmailAlreadyExistsOnSoftAccount"),
    GOOGLE_LOGIN_CLICKED("GoogleLogin_Clicked"),
    GOOGLE_LOGIN_FAIL("GoogleLogin_Failed"),
    GOOGLE_LOGIN_PERMISSION_GRANTED("GoogleLogin_PermissionsGranted"),
    GOOGLE_LOGIN_EMAIL_NOT_SHARED("GoogleLogin_EmailNotShared"),
    GOOGLE_LOGIN_PERMISSION_NOT_GRANTED("GoogleLogin_PermissionsNotGranted"),
    GOOGLE_LOGIN_PERMISSION_ERROR("GoogleLogin_PermissionsConnectionError"),
    GOOGLE_LOGIN_ACCOUNT_CREATED("GoogleLogin_AccountCreated"),
    GOOGLE_LOGIN_RETURNING_USER("GoogleLogin_ReturningUserLogInSuccess"),
    GOOGLE_LOGIN_EMAIL_ALREADY_EXISTS_ON_SOFT_ACCOUNT("GoogleLogin_EmailAlreadyExistsOnSoftAccount"),
    GOOGLE_LOGIN_EMAIL_ALREADY_EXISTS("GoogleLogin_EmailAlreadyExists"),
    TAP_SET_PASSWORD("TapSetPassword"),
    VIEW_RESET_PASSWORD("ViewResetPassword"),
    /**
     * This value and those of the next two entries carry no reset-password prefix, so they only
     * tie to that flow through a category such as the one trackResetPasswordEvent sets.
     */
    VIEW_RESET_PASSWORD_TRIGGER("SubmitButtonClicked"),
    VIEW_RESET_PASSWORD_ATTEMPT("SubmitPasswordAttempt"),
    VIEW_RESET_PASSWORD_CLOSE("Close"),
    VIEW_RESET_PASSWORD_SUCCESS("ResetPasswordSuccess"),
    VIEW_RESET_PASSWORD_FAILURE("ResetPasswordFailed"),
    AUTOLINK_SUCCESS("AccountAutoLinked"),
    TOS_SHOWN_FOR_SOCIAL("ToSModal_Social_Showed"),
    TOS_ACCEPTED_FOR_SOCIAL("ToSModal_Social_Accepted"),
    SOCIAL_LOGIN("SocialLogin"),
    TOS_DECLINED_FOR_SOCIAL("ToSModal_Social_Denied"),
    TOS_SHOWN_FOR_SOFT_ACCOUNTS("ToSModal_SoftAccount_Showed"),
    TOS_ACCEPTED_FOR_SOFT_ACCOUNTS("ToSModal_SoftAccount_Accepted"),
    TOS_DECLINED_FOR_SOFT_ACCOUNTS("ToSModal_SoftAccount_Denied"),
    TOS_SHOWN_FOR_NEW_ACCOUNTS("ToSModal_NewAccount_Showed"),
    TOS_ACCEPTED_FOR_NEW_ACCOUNTS("ToSModal_NewAccount_Accepted"),
    TOS_DECLINED_FOR_NEW_ACCOUNTS("ToSModal_NewAccount_Denied"),
    BACK("Back"),
    ACCOUNTS_LINKING_SUCCESS("AccountLinked"),
    ACCOUNTS_LINKING_FAIL("AccountLinkFailed")
}
