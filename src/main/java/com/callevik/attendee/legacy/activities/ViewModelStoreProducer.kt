/*
 * Returns the activity's ViewModel store on each invocation, deferring access until the lambda is
 * called.
 */
package com.callevik.attendee.legacy.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
