package com.callevik.shared.login.rebranding.views

/**
 * The reset-password screen's actions: submit the typed password, and each change of it. Both do
 * nothing unless given (as in the screen's preview).
 */
class ResetPasswordListeners(
    onNextClicked: (password: String) -> Unit = {},
    onPasswordTextChanged: (password: String) -> Unit = {},
) {
    val onNextClicked: (password: String) -> Unit = onNextClicked
    val onPasswordUpdated: (password: String) -> Unit = onPasswordTextChanged
}
