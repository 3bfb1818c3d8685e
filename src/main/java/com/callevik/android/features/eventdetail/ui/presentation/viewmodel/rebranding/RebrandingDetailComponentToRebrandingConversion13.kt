/*
 * Returns the localized notice that paid online events cannot be purchased in the app. It can only
 * be called during composition, since stringResource needs the composition's resources.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.eventdetail.R

internal object RebrandingDetailComponentToRebrandingConversion13 {
    @Composable
    operator fun invoke(): String {
        return stringResource(
            id = R.string.online_paid_events_cannot_be_purchased_on_app,
        )
    }
}
