/*
 * Turns the domain EventDiscount into the DiscountState rendered by the rebranded event-detail
 * discount view. Each Discount becomes its matching DiscountContent, and only fixed-amount
 * discounts have their money formatted as text.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.domain.model.Discount
import com.callevik.android.features.eventdetail.domain.model.EventDiscount
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.DiscountContent
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.DiscountState
import com.callevik.shared.utilities.CurrencyUtils
import kotlinx.collections.immutable.toImmutableList

/**
 * The order of discounts is kept, and the list is made immutable for the UI state. An empty
 * HasDiscount list still yields Content with no items, not NoDiscount.
 */
internal fun EventDiscount.toUiModel(): DiscountState = when (this) {
    is EventDiscount.HasDiscount -> DiscountState.Content(
        content = discounts.map {
            // This when has no else, so a new Discount subtype stops compilation here. AmountOff
            // passes its currency and amount through CurrencyUtils.formatCurrency, while BOGO and
            // early-bird map to fixed objects carrying no value.
            when (it) {
                is Discount.OpenDiscount.PercentOff -> DiscountContent.OpenDiscountContent.PercentageOff(
                    value = it.value,
                )
                is Discount.OpenDiscount.AmountOff -> DiscountContent.OpenDiscountContent.AmountOff(
                    value = CurrencyUtils.formatCurrency(
                        it.currency,
                        it.amount,
                    ),
                )
                is Discount.BogoDiscount -> DiscountContent.BogoDiscountContent
                is Discount.EarlyBirdDiscount -> DiscountContent.EarlyBirdDiscountContent
            }
        }.toImmutableList(),
    )
    is EventDiscount.NoDiscount -> DiscountState.NoDiscount
}
