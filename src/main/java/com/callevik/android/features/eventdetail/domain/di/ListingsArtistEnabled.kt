package com.callevik.android.features.eventdetail.domain.di

/**
 * Determine if artists should be displayed in Listings or not
 */
fun interface ListingsArtistEnabled {
    /**
     * Read on each call, so the result can change between calls and should not be cached by the
     * caller.
     */
    operator fun invoke(): Boolean
}
