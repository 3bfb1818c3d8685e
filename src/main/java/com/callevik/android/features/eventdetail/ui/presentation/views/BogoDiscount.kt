package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R

/**
 * Thin wrapper that fixes the BOGO title, the shared discount icon and its description for the
 * generic discount layout.
 */
@Composable
internal fun BogoDiscountContent(modifier: Modifier = Modifier) = GenericDiscountContent(
    modifier = modifier,
    title = stringResource(id = R.string.bogo_discount_applied),
    icon = R.drawable.ic_discount,
    iconContentDescription = stringResource(R.string.bogo_discount_icon)
)

/**
 * Shows the early bird title but reuses the BOGO discount icon and its content description.
 */
@Composable
internal fun EarlyBirdDiscountContent(modifier: Modifier = Modifier) = GenericDiscountContent(
    modifier = modifier,
    title = stringResource(id = R.string.urgency_signal_early_bird_title),
    icon = R.drawable.ic_discount,
    iconContentDescription = stringResource(R.string.bogo_discount_icon)
)
