/*
 * Ties a coroutine scope to a LifecycleOwner. Coroutines run on the main dispatcher under one
 * shared Job, and at ON_DESTROY only that job's children are cancelled.
 */
package com.callevik.legacy.network.utilities.networking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.runOnUI
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

/**
 * Implementation of [CoroutineScope] that can be used to execute coroutines that are bound
 * to the LifecycleOwner's of the views.
 */
class LifecycleOwnerCoroutineScope(lifecycleOwner: LifecycleOwner) :
    CoroutineScope,
    LifecycleObserver {

    private val job = Job()

    init {
        // Lifecycle observers must be added on the main thread, so registration goes through
        // runOnUI.
        runOnUI {
            lifecycleOwner.lifecycle.addObserver(this@LifecycleOwnerCoroutineScope)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        ELog.i("Fragment is destroyed")
        // The job itself stays active, so this scope can still launch new coroutines after
        // destroy.
        job.cancelChildren()
    }
}
