package com.callevik.attendee.legacy.event

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provider of the ViewModelStore, with the ViewModelStoreOwner
 * obtained from ownerDelegate.
 */
class StoreProviderAlt(
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Resolves the owner lazily, so the store comes from whichever owner the Lazy first yields.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
