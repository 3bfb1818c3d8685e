/*
 * Immutable state for the reset-password screen. Each method returns a new instance that changes
 * one aspect and copies the rest, including the private visibility flag. updatePassword clears the
 * field's error flag but keeps the error helper. withError sets both the flag and the helper.
 */
package com.callevik.shared.login.rebranding.views

import com.callevik.android.marmalade.textfield.HelperState
import com.callevik.android.marmalade.textfield.TextFieldState

/**
 * State class that handles the reset password model. It updates all the relevant data for ResetPassword UI
 */

class ResetPasswordState(
    val password: TextFieldState,
    val error: HelperState = HelperState.None,
    private val isPasswordVisible: Boolean = false,
    val loading: Boolean = false,
    val buttonEnabled: Boolean = false
) {

    /**
     * Copies every field and changes only the loading flag.
     */
    fun loading(loading: Boolean) = ResetPasswordState(
        password = password, isPasswordVisible = isPasswordVisible,
        loading = loading, buttonEnabled = buttonEnabled, error = error
    )

    /**
     * The button is enabled for any non-empty input, with no length rule. The previous error
     * helper is carried over even though the field's flag is reset.
     */
    fun updatePassword(password: String) =
        ResetPasswordState(
            isPasswordVisible = isPasswordVisible,
            password = this.password.plus(newText = password).onState(error = false),
            loading = loading,
            error = error,
            buttonEnabled = password.isNotEmpty()
        )

    /**
     * Marks the field as in error and stores the message. buttonEnabled and loading stay
     * unchanged.
     */
    fun withError(error: HelperState.Content) = ResetPasswordState(
        password = password.onState(error = true),
        loading = loading,
        isPasswordVisible = isPasswordVisible,
        buttonEnabled = buttonEnabled,
        error = error
    )
}
