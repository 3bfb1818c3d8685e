/*
 * Supplier that returns the held CommonFragment cast to SavedStateRegistryOwner on each
 * invocation.
 */
package com.callevik.attendee.event

import androidx.savedstate.SavedStateRegistryOwner
import com.callevik.shared.fragments.CommonFragment

class SavedStateOwnerProvider(private val fragment: CommonFragment<*>) : () -> SavedStateRegistryOwner {
    override fun invoke(): SavedStateRegistryOwner {
        return fragment as SavedStateRegistryOwner
    }
}
