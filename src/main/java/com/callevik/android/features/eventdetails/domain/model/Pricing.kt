/*
 * Models an event's price as a starting, fixed or min-to-max ranged amount, each with a currency,
 * or as donation or free.
 */
package com.callevik.android.features.eventdetails.domain.model

sealed class Pricing {
    class Starting(val currency: String, val value: Int) : Pricing()

    class Fixed(val currency: String, val value: Int) : Pricing()

    class Ranged(
        val currency: String,
        val minimumPrice: Int,
        val maximumPrice: Int,
    ) : Pricing()

    object Donation : Pricing()
    object Free : Pricing()
}
