/*
 * Looks up the enter_password_password_login_hint_rebrand string resource during composition, and
 * can be passed wherever a @Composable () -> String is expected.
 */
package com.callevik.shared.login.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.shared.R

internal object PasswordHintString : @Composable () -> String {
    @Composable
    override fun invoke(): String {
        return stringResource(id = R.string.enter_password_password_login_hint_rebrand)
    }
}
