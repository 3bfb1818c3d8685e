/*
 * Exposes the wrapped common fragment as a view model store owner, returning that same fragment on
 * every invocation.
 */
package com.callevik.attendee.event

import androidx.lifecycle.ViewModelStoreOwner
import com.callevik.shared.fragments.CommonFragment

class FragmentViewModelStoreOwner(
    private val fragment: CommonFragment<*>,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment
    }
}
