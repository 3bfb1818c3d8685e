/*
 * Returns the ViewModelStore of the owner held in a Lazy, resolving that owner the first time it
 * is invoked.
 */
package com.callevik.attendee.legacy.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class OwnerViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {

  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
