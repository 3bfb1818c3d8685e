/*
 * Yields the owner's ViewModelStore, resolving the lazy owner on first invocation rather than at
 * construction.
 */
package com.callevik.attendee.legacy.location

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class InnerLocationPickerFragmentStoreProducer(
  private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> by { ownerDelegate.value.viewModelStore }
