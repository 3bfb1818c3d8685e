/*
 * Gives the password placeholder hint as a composable lambda, resolved from resources during
 * composition.
 */
package com.callevik.shared.login.rebranding.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.shared.R

internal val PasswordHintText: @Composable () -> String
    get() = {
        stringResource(id = R.string.enter_password_password_login_hint_rebrand)
    }
