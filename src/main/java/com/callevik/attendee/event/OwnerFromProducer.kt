package com.callevik.attendee.event

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModelStoreOwner returned by the given producer.
 */
internal class OwnerFromProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    /**
     * The producer runs on every call, so each invocation may return a different owner; callers
     * cache via Lazy.
     */
    override fun invoke() = ownerProducer()
}
