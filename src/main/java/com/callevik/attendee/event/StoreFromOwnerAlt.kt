package com.callevik.attendee.event

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModelStore of the lazily resolved owner.
 */
internal class StoreFromOwnerAlt(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    /**
     * Resolves the lazy owner on first call, which must happen only once the owner can be
     * produced.
     */
    override fun invoke() = ownerDelegate.value.viewModelStore
}
