/*
 * Supplies the CreationExtras for creating a view model, resolving them again on every call.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class EventDetailFragmentExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * The sources are tried in order: the explicit producer, then the owner's default extras if
     * the owner offers them, and otherwise Empty. Reaching the second step resolves the lazy
     * owner.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
