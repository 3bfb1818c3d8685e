package com.callevik.android.features.eventdetail.domain.di

/**
 * Tells whether the listing shows an event's partial data while the rest loads; read on each call.
 */
fun interface ListingsShowPartialEventEnabled {
    operator fun invoke(): Boolean
}
