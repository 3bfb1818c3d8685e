/*
 * Models an event's price as a closed set of cases: no pricing, free, donation, or a priced amount
 * that is fixed, a starting minimum, or a minimum-to-maximum range.
 */
package com.callevik.android.features.eventdetail.domain.model

sealed class Pricing(val currency: String) {
    /**
     * True only for the Free case, so Donation, NoPricing and a Fixed price of 0 all report false.
     */
    val free: Boolean
        get() = this is Free

    data object NoPricing : Pricing(currency = "")

    data object Free : Pricing(currency = "")

    data object Donation : Pricing(currency = "")

    sealed class Priced(currency: String) : Pricing(currency) {
        class Fixed(currency: String, val value: Int) : Priced(currency)

        class Starting(currency: String, val value: Int) : Priced(currency)

        class Ranged(currency: String, val minimumPrice: Int, val maximumPrice: Int) : Priced(currency)
    }
}
