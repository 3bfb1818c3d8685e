/*
 * Forwards each call to the wrapped owner producer, keeping no cached result of its own.
 */
package com.callevik.attendee.event

import androidx.lifecycle.ViewModelStoreOwner

class EventDetailsOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
