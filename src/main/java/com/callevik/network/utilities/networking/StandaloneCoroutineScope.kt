package com.callevik.network.utilities.networking

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Coroutine scope on the main dispatcher that is not bound to any lifecycle.
 */
class StandaloneCoroutineScope : CoroutineScope {
    private val job: CompletableJob = Job()
    /**
     * Nothing ever cancels this job, so launched coroutines run until they finish on their own.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job
}
