/*
 * Wraps MutableLiveData so that observers get only values emitted after they subscribe. emit bumps
 * a shared sequence counter, and each observe call wraps the caller's observer in an
 * ObserverWrapper that remembers the counter at that moment. A map from each original observer to
 * its wrapper lets removeObserver unregister the right object.
 */
package com.callevik.legacy.common.utilities

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

open class LiveEvent<T> : MutableLiveData<T>() {

    /**
     * Every wrapper shares this counter; it is incremented before the value is set, so a wrapper
     * sees the change when the value is delivered.
     */
    private val lastValueSeq = AtomicInteger(0)
    private val wrappers: MutableMap<Observer<in T>, Observer<T>> = HashMap()

    @Deprecated(message = "Live event does not use this method, please use emit(T) instead")
    override fun setValue(value: T) {
        emit(value)
    }

    fun emit(value: T) {
        lastValueSeq.incrementAndGet()
        when {
            // Unit tests set the value directly on the calling thread; otherwise the set goes
            // through runOnUI.
            TestUtils.isUnitTest -> super.setValue(value)
            else -> runOnUI {
                super.setValue(value)
            }
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(lastValueSeq, observer)
        wrappers[observer] = wrapper

        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = ObserverWrapper(lastValueSeq, observer)
        wrappers[observer] = wrapper
        super.observeForever(wrapper)
    }

    /**
     * Removes the given observer from the observers list.
     *
     * @param observer The Observer to receive events.
     */
    override fun removeObserver(observer: Observer<in T>) {
        val toRemove = wrappers[observer]
        if (toRemove != null) {
            wrappers.remove(observer)
            super.removeObserver(toRemove)
        } else {
            wrappers.values.removeAll { it === observer }
            super.removeObserver(observer)
        }
    }
}
