/*
 * Shorthands over Transformations.map and switchMap, an observe that first removes the owner's
 * existing observers, and a one-time emitter.
 */
package com.callevik.attendee.common.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

fun <T, R> LiveData<T>.map(transform: (T) -> R): LiveData<R> {
    return Transformations.map(this, transform)
}

fun <T, R> LiveData<T>.switch(transform: (T) -> LiveData<R>): LiveData<R> {
	return Transformations.switchMap(this) {
		transform(it)
	}
}

@Deprecated("use LiveData<T>.observe(fragment : CommonFragment<*> ...) instead.")
fun <T> LiveData<T>.observe(viewLifecycleOwner: LifecycleOwner, callback: (T) -> Unit) {
    // Clearing this owner's observers first means repeated calls leave a single active callback.
    this.removeObservers(viewLifecycleOwner)
    this.observe(viewLifecycleOwner, Observer<T> {
        callback(it)
    })
}

/**
 * Sources that have already emitted, keyed by the source's hash code as a string. Entries are
 * never removed here, so a source passes a value through emitOnce only once for the life of the
 * process, even through new mediators.
 */
val emittedLiveData = mutableSetOf<String>()

/**
 * Emits this [LiveData] once. Thereafter, subsequent emissions of this [LiveData] will be ignored.
 */

fun <T> LiveData<T>.emitOnce(): LiveData<T> = MediatorLiveData<T>().also { mediator ->
    val oneTimeObserver = Observer<T> {
        if (!emittedLiveData.contains(this.hashCode().toString())) {
            mediator.value = it
            emittedLiveData.add(this.hashCode().toString())
        }
    }

    mediator.addSource(this, oneTimeObserver)
}
