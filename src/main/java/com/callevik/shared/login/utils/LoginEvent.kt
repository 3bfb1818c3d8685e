/*
 * Carries one message of the login flow, posted on the shared event bus by LoginPage.sendMessage:
 * a Type naming what happened or which screen to open, plus an optional untyped payload that
 * receivers cast themselves.
 */
package com.callevik.shared.login.utils

/**
 * Data-class equality compares both type and payload.
 */
data class LoginEvent(
    val type: Type,
    val data: Any? = null
) {

    @Suppress("unused")
    enum class Type {
        OPEN_ONBOARDING,
        OPEN_EMAIL_VERIFICATION,
        OPEN_SIGN_UP,
        OPEN_LOGIN,
        OPEN_LOGIN_SOCIAL_EMAIL_EXISTS,
        OPEN_PASSWORDLESS,
        LOGIN_SUCCESS,
        SIGN_UP_SUCCESS,
        EMAIL_CHANGED,
        LOGIN_PASSWORD_FAIL,
        USER_CHANGED,
        START_PASSWORD_RESET,
        START_EMAIL_ACTIVATION,
        START_EMAIL_PASSWORDLESS_SOFT,
        START_EMAIL_PASSWORDLESS_HARD,
        START_SOCIAL_EMAIL_ACTIVATION,
        SMARTLOCK_CREDENTIALS_FOUND,
        SMARTLOCK_CREDENTIALS_FOUND_PASSWORDLESS,
        SMARTLOCK_CREDENTIALS_SELECTED,
        SMARTLOCK_DELETE_CREDENTIALS,
        CLEAR_TOKENS,
        EXIT,
        SKIP,
        EMAIL_VERIFICATION_NEEDED,
        HIT_RATE_LIMIT_REACH
    }
}
