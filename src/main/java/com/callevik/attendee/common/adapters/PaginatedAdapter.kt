/*
 * Shows a paged list as adapter rows and fetches more pages as the user scrolls. Assigning `pages`
 * sends each `ResourceState` to a handler. Running shows loading rows only while the adapter is
 * empty. Error calls `onError`, removes state rows and adds a retry row. Success rebuilds every
 * row from the page through `mapPage` and appends a `LoadMoreRow` when more pages exist. Binding
 * that row calls `loadPage`, which drives the next fetch, and construction starts the first load
 * when the adapter is empty.
 */
package com.callevik.attendee.common.adapters

import com.callevik.attendee.common.extensions.addEventLoadingRows
import com.callevik.attendee.common.holders.LoadMoreRow
import com.callevik.attendee.common.holders.SmallErrorRow
import com.callevik.attendee.common.holders.StateRow
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState

class PaginatedAdapter<T>(
    val loadPage: () -> Unit,
    val mapPage: (T, Int) -> List<BaseRow>,
    var onError: ((ConnectionException) -> Unit)? = null,
    var onLoading: ((PaginatedAdapter<T>) -> Unit)? = null,
    var onEmpty: ((PaginatedAdapter<T>) -> Unit)? = null,
    var onEndOfPages: ((PaginatedAdapter<T>) -> Unit)? = null,
    var onStartOfPages: ((PaginatedAdapter<T>) -> Unit)? = null,
    var onPageLoaded: ((PaginatedAdapter<T>) -> Unit)? = null,
    spanCount: Int = 1
) : CommonAdapter(spanCount) {

    var pages: ResourceState<PageResult<T>>? = null
        set(value) {
            field = value
            // Reading `pages` returns the value just stored, so null clears the rows and any other
            // state is dispatched.
            if (pages == null)
                clear()
            else
                onPageResult(value!!)
        }

    var lastPageLoaded: PageResult<T>? = null

    /**
     * True only while the latest state is Running.
     */
    val isLoading: Boolean
        get() {
            val pageResult = pages
            return pageResult is ResourceState.Running
        }

    init {
        // Any default has to be in place before the check below invokes `onLoading`.
        if (onLoading == null) onLoading =
            {
                it.addEventLoadingRows()
            }

        if (this.isEmpty()) {
            onLoading?.invoke(this)
            loadPage()
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Reaching the "load more" row triggers fetching the next page
        if (getItem(position) is LoadMoreRow) {
            loadPage.invoke()
        }
    }

    private fun onPageResult(pageResult: ResourceState<PageResult<T>>) {
        when (pageResult) {
            is ResourceState.Running -> this.onPagesLoading()
            is ResourceState.Error -> this.onPageError(pageResult.error)
            is ResourceState.Success -> this.onLoaded(pageResult.value)
        }
    }

    private fun onLoaded(pageResult: PageResult<T>) {
        // The adapter is cleared, including `lastPageLoaded`, so every Success redraws the whole
        // page list instead of appending to it.
        this.clear()

        val page = pageResult.page

        lastPageLoaded = pageResult

        // An empty page adds no `LoadMoreRow`, so binding starts no further loads.
        if (page.isEmpty()) {
            onEmpty?.invoke(this)
            onPageLoaded?.invoke(this)
            return
        }

        onStartOfPages?.invoke(this)

        // Each item is mapped with its index in the page and may produce several rows.
        page.forEachIndexed { i, t ->
            this.addAll(mapPage(t, i))
        }

        onPageLoaded?.invoke(this)

        // `LoadMoreRow` is kept last, so the next fetch starts only when the user reaches the end
        // of the list.
        if (pageResult.hasMorePages)
            this.add(LoadMoreRow())
        else
            onEndOfPages?.invoke(this)
    }

    private fun removeLoadingAndErrorRows() {
        rows.apply {
            // Removing loading rows and older error rows leaves a single retry row after each
            // error.
            val newRows = filter { it !is StateRow }
            clear()
            addAll(newRows)
        }
    }

    private fun onPageError(error: ConnectionException) {
        onError?.invoke(error)

        removeLoadingAndErrorRows()
        this.add(SmallErrorRow { loadPage() })
    }

    override fun clear() {
        super.clear()
        // Resets `lastPageLoaded` as well as the rows.
        lastPageLoaded = null
    }

    private fun onPagesLoading() {
        // Later pages show no loading row, because the list is no longer empty.
        if (this.isEmpty()) {
            onLoading?.invoke(this)
        }
    }
}
