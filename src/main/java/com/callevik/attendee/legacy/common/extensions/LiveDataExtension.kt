package com.callevik.attendee.legacy.common.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map as mapLiveData
import androidx.lifecycle.switchMap as switchMapLiveData

/**
 * Global and never cleared: keys stay for the process lifetime, shared across every emitOnce
 * source.
 */
val emittedLiveData = mutableSetOf<String>()

fun <T, R> LiveData<T>.map(transform: (value: T) -> R): LiveData<R> =
    mapLiveData(transform)

fun <T, R> LiveData<T>.switch(transform: (value: T) -> LiveData<R>): LiveData<R> =
    switchMapLiveData(transform)

@Deprecated("use LiveData<T>.observe(fragment : CommonFragment<*> ...) instead.")
fun <T> LiveData<T>.observe(viewLifecycleOwner: LifecycleOwner, callback: (T) -> Unit) {
    // Drop earlier observers of this owner so the callback isn't registered more than once.
    removeObservers(viewLifecycleOwner)
    observe(viewLifecycleOwner, { t: T -> callback(t) })
}

/**
 * @return a new [MediatorLiveData] that will only emit the events that haven't been emitted before.
 * Once an event is emitted, any try to register the same event again won't trigger the callback.
 */
fun <T> LiveData<T>.emitOnce(): LiveData<T> {
    val liveData = MediatorLiveData<T>()
    // The key is the source LiveData's hashCode, so only the first value of each source passes;
    // later values are dropped, and sources with equal hash codes block each other.
    liveData.addSource(this) {
        if (!emittedLiveData.contains(this.hashCode().toString())) {
            liveData.value = it
            emittedLiveData.add(this.hashCode().toString())
        }
    }
    return liveData
}
