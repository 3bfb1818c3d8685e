/*
 * Prices an event as a starting, fixed or ranged amount in a currency, or as donation or free with
 * no amount.
 */
package com.callevik.android.features.eventdetails.model

sealed class Pricing {
    class Starting(val currency: String, val value: Int) : Pricing()
    class Fixed(val currency: String, val value: Int) : Pricing()
    class Ranged(val currency: String, val minimumPrice: Int, val maximumPrice: Int) : Pricing()
    object Donation : Pricing()
    object Free : Pricing()
}
