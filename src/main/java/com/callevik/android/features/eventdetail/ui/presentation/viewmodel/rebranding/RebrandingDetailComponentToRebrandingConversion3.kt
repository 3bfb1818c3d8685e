/*
 * Returns the localized notice that sales tax is calculated at checkout. It is composable because
 * stringResource reads resources from the current composition.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.eventdetail.R

internal object RebrandingDetailComponentToRebrandingConversion3 {
    @Composable
    operator fun invoke(): String {
        return stringResource(
            id = R.string.sales_tax_calculated_at_checkout,
        )
    }
}
