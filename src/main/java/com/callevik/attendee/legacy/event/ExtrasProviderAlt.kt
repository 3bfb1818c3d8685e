package com.callevik.attendee.legacy.event

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provider of the CreationExtras, with the ViewModelStoreOwner obtained from a Lazy
 * of one. Uses the given extras producer first and falls back to CreationExtras.Empty
 * when neither it nor the owner yields any extras.
 */
class ExtrasProviderAlt(
        private val extrasProducer: (() -> CreationExtras)?,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A supplied producer wins outright; the owner is only resolved when it is absent or
        // returns null.
        val extras = extrasProducer?.invoke()
        if (extras != null) return extras
        val owner = ownerDelegate.value
        // Owners without default extras get CreationExtras.Empty rather than null, so callers
        // always receive a usable value.
        return (if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else CreationExtras.Empty)
    }
}
