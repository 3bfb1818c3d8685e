/*
 * Gives the password field label as a composable lambda, resolved from resources during
 * composition.
 */
package com.callevik.shared.login.rebranding.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.shared.R

internal val PasswordLabelText: @Composable () -> String
    get() = {
        stringResource(id = R.string.password)
    }
