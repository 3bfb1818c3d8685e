package com.callevik.legacy.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.network.utilities.transport.ConnectionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches in viewModelScope, so the job is cancelled when the ViewModel is cleared. Only
 * ConnectionException is caught; any other exception still propagates.
 */
fun ViewModel.launch(
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return viewModelScope.launch(
        context = viewModelScope.coroutineContext,
        start = start
    ) {
        try {
            block()
        } catch (e: ConnectionException) {
            // A connection failure is logged rather than rethrown, so the coroutine ends quietly
            // instead of crashing.
            ELog.e("Uncaught ConnectionException! ${e.message ?: ""}", e)
        }
    }
}
