package com.callevik.legacy.components.utilities

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference

/**
 * Observer main-thread *only while fragment is minState*
 *
 * @param minState is minimum state of fragment for block execution
 * @property fragmentRef weakly references the [Fragment] that is passed into this constructor and
 * doesn't hold a persistent reference.
 * @property block Observer returns reference to *this* and value to perform task
 */
class StateAwareObserver<T>(
    fragment: Fragment,
    private val block: Fragment.(T)->Unit,
    private val minState: Lifecycle.State
) : Observer<T> {

    /**
     * A weak reference lets an observer outliving its fragment not keep it in memory; once
     * collected, updates are silently dropped.
     */
    private val fragmentRef = WeakReference(fragment)

    /**
     * Values arriving below minState are discarded, not replayed when the fragment reaches it.
     */
    override fun onChanged(t: T) {
        fragmentRef.get()?.let { fragment ->
            if (fragment.lifecycle.currentState.isAtLeast(minState)) {
                fragment.block(t)
            }
        }
    }
}
