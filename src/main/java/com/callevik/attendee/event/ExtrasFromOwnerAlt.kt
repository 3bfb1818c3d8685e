package com.callevik.attendee.event

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the producer's extras, falling back to the owner's default extras or to empty extras.
 */
internal class ExtrasFromOwnerAlt(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    /**
     * Producer extras take precedence; null from the producer or a non-default owner ends at
     * CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: run {
            // Resolved lazily, so the owner is not touched when the producer supplies extras.
            (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
    }
}
