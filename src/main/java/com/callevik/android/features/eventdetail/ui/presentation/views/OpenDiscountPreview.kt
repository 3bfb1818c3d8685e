/*
 * Previews the discount row in three cases: a percentage, a fixed amount and no discount. Each
 * case is wrapped in EBTheme, which follows the system dark-mode setting. The previews call
 * GenericDiscountContent directly with literal values instead of OpenDiscountContent, so no
 * DiscountContent instance is needed.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.eventdetail.R
import com.callevik.android.theme.EBTheme

class OpenDiscountPreview {
    @Preview(showBackground = true)
    @Composable
    private fun PreviewOpenDiscountPercentage() {
        // MaterialTheme.colors.secondary is read inside EBTheme's content, so the background uses
        // whatever colors that theme provides for the current dark-mode setting.
        EBTheme(isSystemInDarkTheme()) {
            GenericDiscountContent(
                modifier = Modifier.background(MaterialTheme.colors.secondary),
                text = stringResource(id = R.string.short_discount_applied, "10%"),
                icon = R.drawable.ic_discount,
                contentDescription = stringResource(id = R.string.discount_icon),
            )
        }
    }

    @Preview(showBackground = true)
    @Composable
    private fun PreviewOpenDiscountAmount() {
        EBTheme(isSystemInDarkTheme()) {
            // This uses the same format string as the percentage case, with a currency amount as
            // its argument instead.
            GenericDiscountContent(
                modifier = Modifier.background(MaterialTheme.colors.secondary),
                text = stringResource(id = R.string.short_discount_applied, "$5.00"),
                icon = R.drawable.ic_discount,
                contentDescription = stringResource(id = R.string.discount_icon),
            )
        }
    }

    @Preview(showBackground = true)
    @Composable
    private fun PreviewNoDiscount() {
        EBTheme(isSystemInDarkTheme()) {
            // The no-discount string is passed no format argument, but the row keeps the same
            // discount icon.
            GenericDiscountContent(
                modifier = Modifier.background(MaterialTheme.colors.secondary),
                text = stringResource(id = R.string.no_discount_applied),
                icon = R.drawable.ic_discount,
                contentDescription = stringResource(id = R.string.discount_icon),
            )
        }
    }
}
