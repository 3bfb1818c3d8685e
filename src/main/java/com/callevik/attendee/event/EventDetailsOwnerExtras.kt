/*
 * Supplies view-model creation extras. An explicit producer wins if one is given; otherwise the
 * lazily resolved owner's default extras are used, and empty extras are the last fallback.
 */
package com.callevik.attendee.event

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class EventDetailsOwnerExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The lazy owner is only forced when no producer was passed or the producer returned null.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }
}
