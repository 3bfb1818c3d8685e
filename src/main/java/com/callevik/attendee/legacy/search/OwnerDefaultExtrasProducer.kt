/*
 * Builds CreationExtras for a ViewModel whose store owner is resolved lazily. A given producer
 * wins when it returns non-null; otherwise the owner's default extras are used when it implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty when it does not. Reading
 * ownerDelegate.value resolves the owner on first use.
 */
package com.callevik.attendee.legacy.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class OwnerDefaultExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> CreationExtras {

  override fun invoke(): CreationExtras {
    val extrasProducer = this.extrasProducer
    // Falls back to the owner's default extras, then to empty extras
    return if (extrasProducer != null) (extrasProducer()?:((ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras) ?: CreationExtras.Empty) else ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras) ?: CreationExtras.Empty
  }
}
