/*
 * Exposes the wrapped common fragment as a saved state registry owner, returning that same
 * fragment on every invocation.
 */
package com.callevik.attendee.event

import androidx.savedstate.SavedStateRegistryOwner
import com.callevik.shared.fragments.CommonFragment

class FragmentSavedStateOwner(
    private val fragment: CommonFragment<*>,
) : () -> SavedStateRegistryOwner {
    override fun invoke(): SavedStateRegistryOwner {
        return fragment
    }
}
