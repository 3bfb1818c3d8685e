/*
 * Closed set of conversion labels: the three price cases carry preformatted price text, while
 * SoldOut, Free and Donation carry nothing.
 */
package com.callevik.android.features.eventdetails.presentation

internal sealed class ConversionType {
    object SoldOut : ConversionType()

    object Free : ConversionType()

    object Donation : ConversionType()

    class Price(val price: String) : ConversionType()

    class PriceRange(val price: String) : ConversionType()

    class StartingPrice(val price: String) : ConversionType()
}
