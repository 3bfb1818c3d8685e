/*
 * Builds two discount banners that both hand off to GenericDiscountContent with the same discount
 * icon and icon description string, differing only in their title text. Two private composable
 * lambdas render Discount with a content state: one list holds only the BOGO entry, the other
 * holds a "$20" amount-off entry followed by the BOGO entry.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R
import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun BogoDiscountContent(modifier: Modifier = Modifier) = GenericDiscountContent(
    modifier = modifier,
    title = stringResource(id = R.string.bogo_discount_applied),
    icon = R.drawable.ic_discount,
    iconContentDescription = stringResource(R.string.bogo_discount_icon)
)

/**
 * Only the title differs from BogoDiscountContent; the icon and its description string are shared.
 */
@Composable
internal fun EarlyBirdDiscountContent(modifier: Modifier = Modifier) = GenericDiscountContent(
    modifier = modifier,
    title = stringResource(id = R.string.urgency_signal_early_bird_title),
    icon = R.drawable.ic_discount,
    iconContentDescription = stringResource(R.string.bogo_discount_icon)
)

/**
 * The list holds exactly one entry, the BOGO discount.
 */
private val lambda1: @Composable () -> Unit = {
    Discount(
        discountsState =
            DiscountState.Content(
                discountContents =
                    persistentListOf(DiscountContent.BogoDiscountContent)
            )
    )
}

/**
 * The list order is amount-off first, then BOGO, and the amount is passed as ready-made display
 * text.
 */
private val lambda2: @Composable () -> Unit = {
    Discount(
        discountsState =
            DiscountState.Content(
                discountContents =
                    persistentListOf(
                        DiscountContent.OpenDiscountContent.AmountOff(
                            amount = "$20"
                        ),
                        DiscountContent.BogoDiscountContent
                    )
            )
    )
}
