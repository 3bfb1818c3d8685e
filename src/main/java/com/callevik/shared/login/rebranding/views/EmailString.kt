/*
 * Looks up the email string resource during composition, and can be passed wherever a @Composable
 * () -> String is expected.
 */
package com.callevik.shared.login.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.shared.R

internal object EmailString : @Composable () -> String {
    @Composable
    override fun invoke(): String {
        return stringResource(id = R.string.email)
    }
}
