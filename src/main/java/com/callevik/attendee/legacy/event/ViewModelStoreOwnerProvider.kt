/*
 * Returns the given fragment cast to ViewModelStoreOwner. If the fragment lacks that interface,
 * the cast throws ClassCastException.
 */
package com.callevik.attendee.legacy.event

import androidx.lifecycle.ViewModelStoreOwner
import com.callevik.shared.fragments.CommonFragment

class ViewModelStoreOwnerProvider(
    private val fragment: CommonFragment
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        fragment as ViewModelStoreOwner
}
