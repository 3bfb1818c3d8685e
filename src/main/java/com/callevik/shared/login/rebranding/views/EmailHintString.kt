/*
 * Looks up the enter_confirm_email_edit_text_hint string resource during composition, and can be
 * passed wherever a @Composable () -> String is expected.
 */
package com.callevik.shared.login.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.shared.R

internal object EmailHintString : @Composable () -> String {
    @Composable
    override fun invoke(): String {
        return stringResource(id = R.string.enter_confirm_email_edit_text_hint)
    }
}
