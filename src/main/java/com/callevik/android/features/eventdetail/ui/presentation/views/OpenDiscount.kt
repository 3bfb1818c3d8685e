/*
 * Shows the short discount-applied message for an open discount. It formats the content's display
 * value into the string resource, then passes that text and the discount icon to
 * GenericDiscountContent.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R

@Composable
fun OpenDiscountContent(
    modifier: Modifier = Modifier,
    content: DiscountContent.OpenDiscountContent,
) {
    GenericDiscountContent(
        modifier = modifier,
        text = stringResource(R.string.short_discount_applied, content.displayValue),
        icon = R.drawable.ic_discount,
        contentDescription = stringResource(R.string.discount_icon),
    )
}
