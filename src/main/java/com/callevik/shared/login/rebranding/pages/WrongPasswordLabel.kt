/*
 * Gives the wrong-password helper text as a composable lambda, resolved from resources during
 * composition.
 */
package com.callevik.shared.login.rebranding.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.shared.R

internal val WrongPasswordLabel: @Composable () -> String
    get() = {
        stringResource(R.string.wrong_password)
    }
