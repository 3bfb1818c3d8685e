/*
 * Returns the given fragment cast to SavedStateRegistryOwner. The cast throws ClassCastException
 * if the fragment does not implement that interface.
 */
package com.callevik.attendee.legacy.event

import androidx.savedstate.SavedStateRegistryOwner
import com.callevik.shared.fragments.CommonFragment

class SavedStateRegistryOwnerProvider(
    private val fragment: CommonFragment
) : () -> SavedStateRegistryOwner {
    override fun invoke(): SavedStateRegistryOwner =
        fragment as SavedStateRegistryOwner
}
