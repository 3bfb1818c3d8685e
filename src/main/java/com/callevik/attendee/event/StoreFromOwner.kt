package com.callevik.attendee.event

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModelStore of the lazily resolved owner.
 */
internal class StoreFromOwner(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    /**
     * Reading the value resolves the owner on first use, so the owner must be available by the
     * time the store is requested.
     */
    override fun invoke() = ownerDelegate.value.viewModelStore
}
