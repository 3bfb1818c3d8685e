package com.callevik.shared.login.rebranding.views

/**
 * The set-password screen's actions: set the checked password, skip, and each change of the typed
 * password.
 */
class SetPasswordListeners(
    onSetPassword: (password: String) -> Unit,
    onSkip: () -> Unit,
    onPasswordChanged: (password: String) -> Unit,
) {
    val onSetPasswordClicked: (password: String) -> Unit = onSetPassword
    val onSkipClicked: () -> Unit = onSkip
    val onPasswordSet: (password: String) -> Unit = onPasswordChanged
}
