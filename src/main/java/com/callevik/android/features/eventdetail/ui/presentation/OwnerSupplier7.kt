/*
 * Calls the wrapped owner producer afresh each time and returns its ViewModelStoreOwner, caching
 * nothing.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerSupplier7(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
