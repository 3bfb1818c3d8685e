/*
 * A composable factory that returns the pricing text produced by toRestylePricing from the
 * ticketing's pricing and the discount, both fixed at construction. Because invoke is @Composable,
 * it can only be called from within a composition.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import androidx.compose.runtime.Composable

import com.callevik.android.features.eventdetail.domain.model.EventDiscount
import com.callevik.android.features.eventdetail.domain.model.Ticketing
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toRestylePricing

internal class ToRebrandingConversion1(
    private val ticketing: Ticketing,
    private val discount: EventDiscount
) : @Composable () -> String {
    @Composable
    override operator fun invoke() = toRestylePricing(ticketing.pricing, discount)
}
