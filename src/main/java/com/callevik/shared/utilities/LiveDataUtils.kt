package com.callevik.shared.utilities

import androidx.lifecycle.LiveData
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.shared.fragments.CommonFragment

/**
 * This will avoid observing the same event more than once and therefore avoiding race conditions
 */
fun <T : NetworkEvent<*>> LiveData<T>.observe(
    fragment: CommonFragment<*>,
    block: (T) -> Unit
) {
    // Removing earlier observers keeps one observer per view lifecycle when this is called again.
    removeObservers(fragment.viewLifecycleOwner)
    observe(fragment.viewLifecycleOwner, {
        // The key combines LiveData identity, operation and status, so repeats of the same event
        // within 1000 ms run the block only once.
        fragment.runOnceFor(
            "$this${it.operation}${it.status.name}",
            1000L
        ) {
            block(it)
        }
    })
}
