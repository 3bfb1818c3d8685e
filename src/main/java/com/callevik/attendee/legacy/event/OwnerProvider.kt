package com.callevik.attendee.legacy.event

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Wrapper around our producer of the ViewModelStoreOwner.
 */
class OwnerProvider(
        private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer on every invoke, so each call may yield a different owner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
