/*
 * Shows the fragment's login-required toast when invoked, taking no arguments.
 */
package com.callevik.shared.debug

internal class LoginRequiredToastForInvalidToken(
    private val fragment: SharedDebugFragment
) : () -> Unit {

    override fun invoke() {
        fragment.showLoginRequiredToast()
    }
}
