package com.callevik.attendee.event

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModelStoreOwner returned by the given producer.
 */
internal class OwnerFromProducerAlt(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    /**
     * The producer runs on every call; any caching is left to the Lazy that wraps this.
     */
    override fun invoke() = ownerProducer()
}
