/*
 * Coroutine scope on the main dispatcher whose coroutines are cancelled when the given lifecycle
 * owner is destroyed. The constructor registers the scope as a lifecycle observer through runOnUI,
 * and the ON_DESTROY handler cancels every child of the shared job.
 */
package com.callevik.network.utilities.networking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.callevik.common.logs.ELog
import com.callevik.common.utilities.runOnUI

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

class LifecycleOwnerCoroutineScope(lifecycleOwner: LifecycleOwner) : CoroutineScope, LifecycleObserver {
    private val job: CompletableJob = Job()
    /**
     * Each read builds a new context, but all of them share the one job, so coroutines launched at
     * any time are children of it.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    init {
        runOnUI {
            lifecycleOwner.lifecycle.addObserver(this@LifecycleOwnerCoroutineScope)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        ELog.i("Fragment is destroyed")
        // Only the children are cancelled; the job itself stays active, so coroutines launched
        // after destruction still run.
        job.cancelChildren()
    }
}
