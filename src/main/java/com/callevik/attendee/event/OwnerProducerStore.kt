/*
 * Calls the wrapped owner producer again on each invocation, so this class keeps no owner of its
 * own.
 */
package com.callevik.attendee.event

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerStore(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
