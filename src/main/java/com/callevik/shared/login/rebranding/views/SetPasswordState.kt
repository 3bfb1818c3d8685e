package com.callevik.shared.login.rebranding.views

import com.callevik.android.marmalade.textfield.HelperState
import com.callevik.android.marmalade.textfield.TextFieldState

/**
 * State class that handles the SetPassword model. It updates all the relevant data for SetPassword UI
 */

class SetPasswordState(
    val password: TextFieldState,
    val error: HelperState = HelperState.None,
    private val isPasswordVisible: Boolean = false,
    val loading: Boolean = false,
    val buttonEnabled: Boolean = false
) {

    fun updatePassword(password: String) =
        SetPasswordState(
            isPasswordVisible = isPasswordVisible,
            password = this.password.plus(newText = password).onState(error = false),
            loading = loading,
            error = error,
            buttonEnabled = password.isNotEmpty() && password.length >= 8
        )
}
