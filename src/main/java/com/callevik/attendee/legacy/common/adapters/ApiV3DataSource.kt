/*
 * Loads a paged list through loadPage inside fragment coroutines and stores the items in elements,
 * keyed by mapId. loadNextPage passes the last stored Pagination, which is null for the first
 * page, and onDataLoad stores the returned page and fires onDataLoaded. An atomic loading flag
 * allows one request at a time. A start timestamp and the captured page drop answers that no
 * longer match the current state.
 */
package com.callevik.attendee.legacy.common.adapters

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.callevik.legacy.common.utilities.ListSet
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.PaginatedList
import com.callevik.shared.fragments.CommonFragment
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean

class ApiV3DataSource<B>(
    private val fragment: CommonFragment<*>,
    private val mapId: (B) -> Long,
    val loadPage: (pagination: Pagination?) -> PaginatedList<B>?,
    onLoading: (() -> Unit)? = null,
    onInitialLoading: (() -> Unit)? = null,
    onLoadError: ((ConnectionException) -> Unit)? = null,
    onDataLoaded: (() -> Unit)? = null,
    autoLoadFirstPage: Boolean = true,
) : LifecycleObserver {
    val elements = ListSet<B>()
    var lastPageLoaded: Pagination? = null
        private set
    private var lastQuery = 0L
    private val loading = AtomicBoolean(false)
    var onLoading: (() -> Unit)? = onLoading
    var onInitialLoading: (() -> Unit)? = onInitialLoading
    private var onLoadError: ((ConnectionException) -> Unit)? = onLoadError
    private var onDataLoaded: (() -> Unit)? = onDataLoaded

    init {
        fragment.lifecycle.addObserver(this)
        if (autoLoadFirstPage) {
            loadNextPage()
        }
    }

    fun setOnLoadError(onLoadError: ((ConnectionException) -> Unit)?) {
        this.onLoadError = onLoadError
    }

    fun setOnDataLoaded(onDataLoaded: (() -> Unit)?) {
        this.onDataLoaded = onDataLoaded
    }

    val searchExecuted: Boolean get() = lastPageLoaded != null

    fun clear() {
        elements.clear()
        lastPageLoaded = null
        loading.set(false)
    }

    fun loadNextPage(): Job = fragment.launch {
        // A call made while a load is already running returns at once, so its Job finishes without
        // sending a request.
        if (!loading.compareAndSet(false, true)) return@launch
        // Each load records its start time; if another load starts before this answer arrives,
        // lastQuery no longer matches and the answer is dropped.
        lastQuery = System.currentTimeMillis()
        val currentQuery = lastQuery
        onLoading?.invoke()
        if (!searchExecuted) {
            onInitialLoading?.invoke()
        }
        try {
            // A null page means the first page is requested
            val lastPage = lastPageLoaded
            suspendingNetworkCall {
                val page = loadPage(lastPage)
                // A null page releases the loading flag so a later loadNextPage can request it
                // again.
                page?.run {
                    if (lastQuery == currentQuery) {
                        onDataLoad(lastPage, pagination, list)
                    } else {
                        loading.set(false)
                    }
                } ?: loading.set(false)
            }
        } catch (e: ConnectionException) {
            onDataLoadError(e)
        }
    }

    fun onDataLoad(currPageLoad: Pagination?, loadedPage: Pagination, data: List<B>) {
        // The page this request started from must still be the stored one: if clear() ran
        // meanwhile, a request made from page 1 now meets null and its data is discarded.
        if (currPageLoad != lastPageLoaded) {
            loading.set(false)
            return
        }
        lastPageLoaded = loadedPage
        data.forEach {
            elements[mapId(it)] = it
        }
        loading.set(false)
        onDataLoaded?.invoke()
    }

    /**
     * The flag is released before onLoadError runs, so the handler can call loadNextPage to retry.
     */
    fun onDataLoadError(exception: ConnectionException) {
        loading.set(false)
        onLoadError?.invoke(exception)
    }

    /**
     * Runs on ON_STOP and only detaches this observer; it does not cancel a load that is already
     * running.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onDestroy() {
        fragment.lifecycle.removeObserver(this)
    }
}
