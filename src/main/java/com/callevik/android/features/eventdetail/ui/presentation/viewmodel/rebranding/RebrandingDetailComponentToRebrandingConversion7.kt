/*
 * Produces the pricing text for the detail screen inside composition. It passes the ticketing's
 * pricing and the optional applied discount to toRestylePricing.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import androidx.compose.runtime.Composable

import com.callevik.android.features.eventdetail.domain.model.EventDiscount
import com.callevik.android.features.eventdetail.domain.model.Ticketing
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toRestylePricing

internal class RebrandingDetailComponentToRebrandingConversion7 constructor(
    private val ticketing: Ticketing,
    private val discount: EventDiscount?,
) {
    @Composable
    operator fun invoke(): String {
        // The discount may be null and is forwarded unchanged, so toRestylePricing alone decides
        // the text when no discount applies.
        return ticketing.pricing.toRestylePricing(
            appliedDiscount = discount,
        )
    }
}
