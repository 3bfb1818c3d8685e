/*
 * Chooses the ViewModelProvider.Factory for a view model lookup: the owner's default factory when
 * the owner implements HasDefaultViewModelProviderFactory, otherwise the fragment's own default.
 * The owner is resolved on invocation, not construction.
 */
package com.callevik.attendee.legacy.location

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class InnerLocationPickerFragmentFactoryProducer(
  private val fragment: Fragment,
  private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> by {
  ownerDelegate.value.let { owner ->
    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
    else null
  } ?: fragment.defaultViewModelProviderFactory
}
