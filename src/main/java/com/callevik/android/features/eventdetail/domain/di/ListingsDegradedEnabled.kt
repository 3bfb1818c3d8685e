/*
 * Injectable check that reports whether the listings degraded experience is turned on.
 */
package com.callevik.android.features.eventdetail.domain.di

internal interface ListingsDegradedEnabled {

    operator fun invoke(): Boolean
}
