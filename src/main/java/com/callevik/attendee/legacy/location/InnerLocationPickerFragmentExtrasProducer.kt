/*
 * Supplies CreationExtras for a view model lookup: a caller-given producer wins when it returns
 * non-null; otherwise the lazily resolved owner's default extras are used, or
 * CreationExtras.Empty.
 */
package com.callevik.attendee.legacy.location

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class InnerLocationPickerFragmentExtrasProducer(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> by {
  extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
    else CreationExtras.Empty
  }
}
