/*
 * Drops values delivered before the shared counter moves past its value at construction, then
 * forwards every value straight to the wrapped observer.
 */
package com.callevik.legacy.common.utilities

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

internal class ObserverWrapper<T>(
    private var currentSeq: AtomicInteger,
    private val observer: Observer<in T>
) : Observer<T> {


    private val initialSeq = currentSeq.get()

    private var _observer: Observer<in T> = Observer<T> {
        if (initialSeq != currentSeq.get()) {
            // Swapping in the real observer skips the counter check from then on.
            _observer = observer
            observer.onChanged(it)
        }
    }

    override fun onChanged(value: T) = _observer.onChanged(value)


}
