/*
 * Immutable state holding an avatar, an email, a password field state and two flags. Each method
 * builds a new instance that changes one part and copies the rest, so callers must keep the
 * returned value. The plus operator merges a Play services Credential into this state.
 */
package com.callevik.shared.login.rebranding.views

import com.callevik.android.marmalade.images.AvatarState
import com.callevik.android.marmalade.textfield.HelperState
import com.callevik.android.marmalade.textfield.PasswordState
import com.google.android.gms.auth.api.credentials.Credential

class SplitLoginPasswordState(
    val avatar: AvatarState,
    val email: String,
    val password: PasswordState,
    val passwordlessEnabled: Boolean,
    val loading: Boolean,
) {
    /**
     * The credential id replaces the email, and cred.id!! throws a NullPointerException if the id
     * is null. A missing password is added as an empty string.
     */
    operator fun plus(cred: Credential): SplitLoginPasswordState =
        SplitLoginPasswordState(
            avatar = avatar,
            email = cred.id!!,
            password = password + (cred.password ?: ""),
            loading = loading,
            passwordlessEnabled = passwordlessEnabled,
        )

    fun loading(loading: Boolean): SplitLoginPasswordState =
        SplitLoginPasswordState(avatar, email, password, passwordlessEnabled, loading)

    fun setEmail(email: String): SplitLoginPasswordState =
        SplitLoginPasswordState(avatar, email, password, passwordlessEnabled, loading)

    fun clearPassword(): SplitLoginPasswordState =
        SplitLoginPasswordState(avatar, email, password + "", passwordlessEnabled, loading)

    /**
     * Infix calls bind more loosely than +, so this is evaluated as (this.password + password)
     * onState false.
     */
    fun updatePassword(password: String): SplitLoginPasswordState =
        SplitLoginPasswordState(avatar, email, this.password + password onState false, passwordlessEnabled, loading)

    /**
     * Infix calls associate to the left, so this is evaluated as (this.password onState true)
     * withError error.
     */
    fun withError(error: HelperState.Content): SplitLoginPasswordState =
        SplitLoginPasswordState(avatar, email, this.password onState true withError error, passwordlessEnabled, loading)
}
