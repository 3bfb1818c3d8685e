/*
 * Supplier that returns the held CommonFragment cast to ViewModelStoreOwner each time it is
 * invoked.
 */
package com.callevik.attendee.event

import androidx.lifecycle.ViewModelStoreOwner
import com.callevik.shared.fragments.CommonFragment

class ViewModelStoreOwnerProvider(private val fragment: CommonFragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment as ViewModelStoreOwner
    }
}
