package com.callevik.android.features.eventdetail.domain.di

/**
 * Tells whether the event listing shows its rebranded screen; read on each call.
 */
fun interface RebrandingListingEnabled {
    operator fun invoke(): Boolean
}
