/*
 * Returns the localized sales-tax-at-checkout notice as a String. It must be called from a
 * composable because stringResource reads the composition's resources.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.eventdetail.R

internal object RebrandingDetailComponentToRebrandingConversion10 {
    @Composable
    operator fun invoke(): String {
        return stringResource(
            id = R.string.sales_tax_calculated_at_checkout,
        )
    }
}
