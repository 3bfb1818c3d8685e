package com.callevik.legacy.network.utilities.networking

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Implementation of [CoroutineScope] that can be used for the coroutines that live outside the lifecycle.
 */
class StandaloneCoroutineScope : CoroutineScope {

    /**
     * Nothing cancels this job, so coroutines launched here run until they finish on their own.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
