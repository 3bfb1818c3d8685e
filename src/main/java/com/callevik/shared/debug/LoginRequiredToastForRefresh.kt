/*
 * Shows the fragment's login-required toast when invoked; it takes no input.
 */
package com.callevik.shared.debug

internal class LoginRequiredToastForRefresh(
    private val fragment: SharedDebugFragment
) : () -> Unit {

    override fun invoke() {
        fragment.showLoginRequiredToast()
    }
}
