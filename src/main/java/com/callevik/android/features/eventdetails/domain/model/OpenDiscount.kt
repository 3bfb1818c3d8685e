/*
 * Models an event's open discount as a percent off, a currency-formatted amount off, or no
 * discount, with both discount kinds carrying a code.
 */
package com.callevik.android.features.eventdetails.domain.model

import com.callevik.android.features.eventdetails.presentation.mapper.formatCurrency
import com.callevik.shared.utilities.CurrencyUtils

sealed class OpenDiscount {
    sealed class HasDiscount(val code: String) : OpenDiscount() {
        class PercentOff(amount: Int, code: String) : HasDiscount(code) {
            val value = amount
        }

        class AmountOff(amount: Int, currency: String, code: String) : HasDiscount(code) {
            /**
             * The currency text is formatted on first read and then cached.
             */
            val value by lazy { CurrencyUtils.formatCurrency(currency, amount) }
        }
    }

    object NoDiscount : OpenDiscount()
}
