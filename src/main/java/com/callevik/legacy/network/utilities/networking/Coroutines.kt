/*
 * Coroutine helpers that run blocking network calls on a dispatcher built from NetworkThreadPool's
 * executor. suspendingNetworkCall switches to that dispatcher with withContext, and the
 * single-call and paging helpers are built on it, so callers suspend while the request runs on the
 * pool. getPagesSuspending keeps requesting pages by passing each response's pagination back to
 * the caller's factory. It stops when there are no more items, when the page limit is reached, or
 * when a continuation token repeats. enqueueNetworkCall and synchronizeInBackground launch
 * fire-and-forget work that logs ConnectionException instead of rethrowing it.
 */
package com.callevik.legacy.network.utilities.networking

import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.PaginatedList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Created once when the file loads, and shared by every helper that defaults to NETWORK.
 */
private val NETWORK: ExecutorCoroutineDispatcher = NetworkThreadPool.threadPoolExecutor.asCoroutineDispatcher()

suspend fun <T> suspendingNetworkCall(
    dispatcher: CoroutineDispatcher = NETWORK,
    block: suspend () -> T
): T {
    // The caller suspends; block's value is returned, or its exception rethrown, back in the
    // caller's context.
    return withContext(dispatcher) {
        block()
    }
}

fun CoroutineScope.enqueueNetworkCall(
    dispatcher: CoroutineDispatcher = NETWORK,
    block: suspend CoroutineScope.() -> Unit
) =
    launch(dispatcher) {
        try {
            block()
        } catch (cException: ConnectionException) {
            ELog.e("Uncaught ConnectionException! ${cException.message.orEmpty()}", cException)
        }
    }

fun CoroutineScope.synchronizeInBackground(processName: String?, function: suspend CoroutineScope.() -> Unit) {
    // When sync is disabled, nothing is launched at all.
    if (!TestUtils.isSyncEnabled) {
        return
    }

    enqueueNetworkCall {
        val scope = this
        // With no process name given, falls back to the runtime class name of the launched
        // coroutine's scope.
        val name = processName ?: scope::class.java.name
        ELog.i("running $name")
        val start = System.currentTimeMillis()
        function(scope)
        // Integer division truncates, so 1999 ms is logged as 1 second.
        val seconds = (System.currentTimeMillis() - start) / 1000
        ELog.i("finished $name in $seconds seconds")
    }
}

fun CoroutineScope.runInMainThread(functionBlock: () -> Unit) {
    runOnUI { functionBlock() }
}

@Throws(ConnectionException::class)
suspend fun <T> SimpleCall<T>.executeSuspending(dispatcher: CoroutineDispatcher = NETWORK): T {
    return suspendingNetworkCall(dispatcher) { execute() }
}

/**
 * Runs one page request of this [PaginatedCall] off the caller's thread, as executeSuspending does
 * for a SimpleCall.
 */
@Throws(ConnectionException::class)
suspend fun <T> PaginatedCall<T>.executeSuspendingNoInline(dispatcher: CoroutineDispatcher = NETWORK): PaginatedList<T> {
    return suspendingNetworkCall(dispatcher) { execute() }
}

@Throws(ConnectionException::class)
suspend fun <T> getPagesSuspending(
    maxPages: Int,
    dispatcher: CoroutineDispatcher = NETWORK,
    call: suspend (continuationPagination: Pagination?) -> PaginatedCall<T>
): List<T> {
    // In tests the factory is called one extra time, only to log the first request.
    if (TestUtils.isRunningTests) {
        ELog.i(call(null).toString())
    }

    return suspendingNetworkCall(dispatcher) {
        val continuationTokens = mutableSetOf<String>()
        val result = mutableListOf<T>()

        var page = 0
        var paginatedCall = call(null)

        do {
            val response = paginatedCall.execute()
            result.addAll(response.list)

            val pagination = response.pagination

            // page counts completed requests, so with maxPages 3 the loop ends after the third
            // response even if hasMoreItems is still true.
            page++

            if (pagination.continuationToken != null) {
                // A repeated continuation token means the server is looping; stop paging.
                if (continuationTokens.contains(pagination.continuationToken)) {
                    // Setting page to maxPages makes both checks below false, so this page's items
                    // are kept but no further request is sent.
                    page = maxPages
                }
                continuationTokens.add(pagination.continuationToken)
            }
            if (pagination.hasMoreItems && page < maxPages) {
                // The next request is built only when the loop will continue, so the factory is
                // never called for a page that is not fetched.
                paginatedCall = call(pagination)
            }
        } while (pagination.hasMoreItems && page < maxPages)

        return@suspendingNetworkCall result
    }
}

/**
 * With no page cap, paging ends only on hasMoreItems being false or on a repeated token.
 */
@Suppress("unused")
@Throws(ConnectionException::class)
suspend fun <T> getAllPagesSuspending(call: suspend (continuationPagination: Pagination?) -> PaginatedCall<T>): List<T> =
    getPagesSuspending(Int.MAX_VALUE, call = call)

@Throws(ConnectionException::class)
suspend fun <T, R> getAllPagesFromList(
    sourceList: List<T>,
    pageSize: Int,
    call: (source: List<T>, pagination: Pagination?) -> PaginatedCall<R>
): List<R> {
    val result = mutableListOf<R>()
    // For example, 250 items with pageSize 100 give chunks of 100, 100 and 50, each paged to
    // completion in turn. chunked throws IllegalArgumentException if pageSize is not positive.
    val chunks = sourceList.chunked(pageSize)

    for (chunk in chunks) {
        result += getPagesSuspending(Int.MAX_VALUE) { call(chunk, it) }
    }

    return result
}

/**
 * Launches [action] on [Dispatchers.IO] inside a standalone [CoroutineScope].
 */
fun launchInBackground(action: suspend () -> Unit) =
    StandaloneCoroutineScope().launch { withContext(Dispatchers.IO) { action() } }
