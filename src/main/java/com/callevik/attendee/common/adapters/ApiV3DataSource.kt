/*
 * Loads paginated data one page at a time into elements, stored under the id from mapId, while
 * tied to a fragment's lifecycle. loadNextPage passes the last loaded Pagination to loadPage, and
 * onDataLoad stores the returned page and data. The loading flag keeps only one load running, and
 * lastQuery lets a reload discard the answer of a load it superseded. Callers learn of progress
 * through the optional callbacks, which may be set after construction.
 */
package com.callevik.attendee.common.adapters

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.callevik.common.utilities.ListSet
import com.callevik.models.common.Pagination
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.PaginatedList
import com.callevik.shared.fragments.CommonFragment
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

class ApiV3DataSource<B>(
        val fragment: CommonFragment<*>,
        val mapId: (B) -> Long,
        val loadPage: (Pagination?) -> PaginatedList<B>?,
        var onLoading: (() -> Unit)? = null,
        var onInitialLoading: (() -> Unit)? = null,
        var onLoadError: ((ConnectionException) -> Unit)? = null,
        var onDataLoaded: (() -> Unit)? = null,
        autoLoadFirstPage: Boolean = true
) : LifecycleObserver {
    /**
     * Stays null until the first page arrives, so the first request passes null to loadPage;
     * searchExecuted is derived from it.
     */
    var lastPageLoaded: Pagination? = null
    internal var lastQuery: Long = 0
    val elements = ListSet<B>()
    /**
     * Reset by clear, onDataLoad and onDataLoadError, and also when a page comes back null or is
     * dropped.
     */
    internal val loading = AtomicBoolean()

    init {
        fragment.lifecycle.addObserver(this)

        if (autoLoadFirstPage)
            loadNextPage()
    }

    fun clear() {
        elements.clear()
        lastPageLoaded = null
        // Clearing the flag lets reload start a new request even while an older one is still in
        // flight.
        loading.set(false)
    }

    fun reload() {
        clear()
        loadNextPage()
    }

    fun loadNextPage(): Job = fragment.launch {
        // Returns at once if a load is already running, so repeated calls do not stack requests.
        if (!loading.compareAndSet(false, true))
            return@launch

        // For example, a load started at 1000 ms that is overtaken by a reload at 1005 ms finds
        // lastQuery 1005 on return, so its data is dropped.
        lastQuery = System.currentTimeMillis()
        val currentQuery = lastQuery
        onLoading?.invoke()
        if (!searchExecuted)
            onInitialLoading?.invoke()
        try {
            // Captured before the call so that onDataLoad can tell whether the paging state
            // changed in the meantime.
            val lastPage = lastPageLoaded
            suspendingNetworkCall {
                loadPage(lastPage)?.let {
                    // Results of a query that has since been superseded are dropped
                    if (lastQuery == currentQuery)
                        onDataLoad(lastPage, loadedPage = it.pagination, data = it.content)
                    else
                        loading.set(false)
                } ?: loading.set(false)
            }
        } catch (e: ConnectionException) {
            onDataLoadError(e)
        }
    }

    fun onDataLoad(currPageLoad: Pagination?, loadedPage: Pagination, data: List<B>) {
        // Discards data for a page that is no longer current, such as after clear has reset
        // lastPageLoaded to null.
        if (currPageLoad != lastPageLoaded) {
            loading.set(false)
            return
        }

        lastPageLoaded = loadedPage
        data.forEach { elements[mapId(it)] = it }
        loading.set(false)
        onDataLoaded?.invoke()
    }

    fun onDataLoadError(exception: ConnectionException) {
        loading.set(false)
        onLoadError?.invoke(exception)
    }

    val isLoading: Boolean
        get() = loading.get()

    val isEmpty: Boolean
        get() = elements.size == 0

    val searchExecuted: Boolean
        get() = lastPageLoaded != null

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onDestroy() {
        fragment.lifecycle.removeObserver(this)
    }
}
