package com.callevik.attendee.legacy.event

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Wrapper around our producer of the ViewModelStoreOwner that conforms to the same lambda signature
 * as the other providers
 */
class OwnerProviderAlt(
        private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer on every invoke, with no caching, so each call may yield a different
     * owner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
