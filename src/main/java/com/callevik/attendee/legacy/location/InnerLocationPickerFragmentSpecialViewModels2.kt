/*
 * ViewModelStoreOwner producer that delegates to the wrapped producer, calling it again on each
 * invoke.
 */
package com.callevik.attendee.legacy.location

import androidx.lifecycle.ViewModelStoreOwner

class InnerLocationPickerFragmentSpecialViewModels2(val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
