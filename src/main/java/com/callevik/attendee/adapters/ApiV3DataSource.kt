/*
 * Loads a paginated list page by page through loadPage and stores the items in elements under the
 * id that mapId gives. loadNextPage launches on the fragment, claims the loading flag and requests
 * the page after lastPageLoaded. It then passes the result to onDataLoad, or a ConnectionException
 * to onDataLoadError. lastQuery and lastPageLoaded let stale results be dropped. The object
 * observes the fragment lifecycle from construction until ON_STOP.
 */
package com.callevik.attendee.adapters

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.callevik.common.utilities.ListSet
import com.callevik.models.common.Pagination
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.PaginatedList
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

class ApiV3DataSource<B : Any?>(
        val fragment: CommonFragment<*>,
        val mapId: (B) -> Long,
        val loadPage: (Pagination?) -> PaginatedList<B>?,
        var onLoading: (() -> Unit)? = null,
        var onInitialLoading: (() -> Unit)? = null,
        var onLoadError: ((ConnectionException) -> Unit)? = null,
        var onDataLoaded: (() -> Unit)? = null,
        autoLoadFirstPage: Boolean = true
) : LifecycleObserver {

    val elements = ListSet<B>()
    var lastPageLoaded: Pagination? = null
    val searchExecuted: Boolean
        get() = lastPageLoaded != null
    val isEmpty: Boolean
        get() = elements.size == 0
    /**
     * Start time of the newest request; a result whose captured time no longer matches this value
     * is dropped.
     */
    private var lastQuery: Long = 0

    private val loading = AtomicBoolean(false)
    val isLoading: Boolean
        get() = loading.get()

    init {
        fragment.lifecycle.addObserver(this)
        if (autoLoadFirstPage) {
            loadNextPage()
        }
    }

    fun clear() {
        elements.clear()
        lastPageLoaded = null
        // Releasing the flag lets reload start a request at once even if one is still pending;
        // that older result then fails the query or page check.
        loading.set(false)
    }

    fun reload() {
        clear()
        loadNextPage()
    }

    fun loadNextPage(): Job = fragment.launch {
        // A call made while a load is running returns without requesting anything.
        if (!loading.compareAndSet(false, true)) return@launch

        lastQuery = System.currentTimeMillis()
        val currentQuery = lastQuery
        onLoading?.invoke()
        if (!searchExecuted) onInitialLoading?.invoke()
        try {
            val lastPage = lastPageLoaded
            suspendingNetworkCall {
                // A null page from loadPage releases the loading flag so a later loadNextPage can
                // request it again.
                loadPage(lastPage)?.let { list ->
                    // a newer query started meanwhile; drop this result
                    if (lastQuery == currentQuery) {
                        val nextPage = list.pagination
                        val data = list.content
                        onDataLoad(lastPage, nextPage, data)
                    } else {
                        loading.set(false)
                    }
                } ?: loading.set(false)
            }
        } catch (e: ConnectionException) {
            onDataLoadError(e)
        }
    }

    /**
     * Applies data only if its request continued from the current lastPageLoaded; e.g. a request
     * sent from page P that returns after clear() reset lastPageLoaded to null is discarded.
     */
    fun onDataLoad(currPageLoad: Pagination?, loadedPage: Pagination, data: List<B>) {
        // ensure we are the active page before updating data.
        if (currPageLoad != lastPageLoaded) {
            loading.set(false)
            return
        }

        lastPageLoaded = loadedPage
        for (item in data) {
            elements.set(mapId(item), item)
        }
        loading.set(false)
        onDataLoaded?.invoke()
    }

    /**
     * The flag is released before the callback, so onLoadError can call loadNextPage to retry.
     */
    fun onDataLoadError(exception: ConnectionException) {
        loading.set(false)
        onLoadError?.invoke(exception)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onDestroy() {
        fragment.lifecycle.removeObserver(this)
    }
}
