/*
 * Supplies the ViewModelStore from an owner held behind a Lazy, so the owner is resolved only when
 * first invoked.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

internal class StoreSupplier8(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
