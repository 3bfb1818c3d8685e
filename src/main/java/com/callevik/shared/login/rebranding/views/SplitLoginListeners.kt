package com.callevik.shared.login.rebranding.views

/**
 * The password page's actions: sign in with the typed password, e-mail a passwordless link to the
 * address, change the e-mail, and reset a forgotten password.
 */
class SplitLoginListeners(
    onLoginClickedListener: (password: String) -> Unit,
    onPasswordLessListener: (email: String) -> Unit,
    val onChangeEmailClicked: () -> Unit,
    val onForgotPasswordClicked: () -> Unit,
) {
    val onNextClicked: (password: String) -> Unit = onLoginClickedListener
    val onEmailMeClicked: (email: String) -> Unit = onPasswordLessListener
}
