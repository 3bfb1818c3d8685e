/*
 * Maps the domain discount model to the event detail discount view state, turning each known
 * discount into display content in its original order.
 */
package com.callevik.android.features.eventdetail.presentation.mapper

import com.callevik.android.features.eventdetail.domain.model.Discount
import com.callevik.android.features.eventdetail.domain.model.EventDiscount
import com.callevik.android.features.eventdetail.presentation.views.DiscountContent
import com.callevik.android.features.eventdetail.presentation.views.DiscountState
import com.callevik.shared.utilities.CurrencyUtils
import kotlinx.collections.immutable.toImmutableList

fun EventDiscount.toUiModel(): DiscountState {
    // HasDiscount always yields Content, even when every entry is of an unknown type and the list
    // ends up empty. Only NoDiscount yields DiscountState.NoDiscount.
    return when (this) {
        is EventDiscount.HasDiscount -> DiscountState.Content(
            discounts = this.discounts.mapNotNull { discount ->
                when (discount) {
                    is Discount.BogoDiscount -> {
                        // This is a bare reference with no arguments, so every Bogo entry maps to
                        // the same value.
                        DiscountContent.BogoDiscountContent
                    }

                    is Discount.OpenDiscount.PercentOff -> {
                        // The discount's value is passed through unchanged as capacity.
                        DiscountContent.OpenDiscountContent.PercentageOff(
                            capacity = discount.value
                        )
                    }

                    is Discount.OpenDiscount.AmountOff -> {
                        // The amount becomes a display string that CurrencyUtils.formatCurrency
                        // builds from the currency and the amount.
                        DiscountContent.OpenDiscountContent.AmountOff(
                            amount = CurrencyUtils.formatCurrency(
                                discount.currency,
                                discount.amount
                            )
                        )
                    }

                    // Unknown discount types are skipped
                    else -> null
                }
            }.toImmutableList()
        )

        is EventDiscount.NoDiscount -> {
            DiscountState.NoDiscount
        }
    }
}
