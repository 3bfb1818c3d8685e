/*
 * Returns the view-model store of the lazily resolved owner. The first call forces that owner to
 * be produced.
 */
package com.callevik.attendee.event

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EventDetailsOwnerStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
