/*
 * Connects an ApiV3DataSource to CommonAdapter. The constructor wires the source's callbacks, and
 * each later load rebuilds every row from the source's accumulated elements through refresh. The
 * rows are headers, then the mapped data, then either a LoadMoreRow when more pages exist or
 * end-of-list rows once the last page has loaded. Binding the LoadMoreRow requests the next page,
 * so reaching the end loads more on its own. After a load error, that row shows the error and
 * stops requesting until a successful load clears the flag.
 */
package com.callevik.attendee.legacy.common.adapters

import com.callevik.attendee.legacy.common.holders.LoadMoreRow
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.network.utilities.transport.ConnectionException

class CommonPaginatedAdapter<B>(
    val dataSource: ApiV3DataSource<B>,
    private val mapPage: (List<B>) -> List<BaseRow>,
    private val addHeaders: ((CommonPaginatedAdapter<B>) -> List<BaseRow>)? = null,
    val onLoading: ((CommonPaginatedAdapter<B>) -> Unit)? = null,
    val onLoadError: ((CommonPaginatedAdapter<B>, flow: ConnectionException) -> Unit)? = null,
    val onDataLoaded: ((CommonPaginatedAdapter<B>) -> Unit)? = null,
    private var addToEndOfPage: (() -> List<BaseRow>)? = null,
    spanCount: Int = 1
) :
    CommonAdapter(spanCount) {

    /**
     * onBindViewHolder recognises the load-more row by comparing against this single instance.
     */
    val loadMoreRow = LoadMoreRow { dataSource.loadNextPage() }

    init {
        dataSource.onLoading = { refresh() }
        dataSource.onInitialLoading = {
            try {
                onLoading?.invoke(this)
            } catch (e: IllegalStateException) {
                ELog.e("weird adapter state", e)
            }
        }
        // The flag is reset before refreshing so the rebuilt LoadMoreRow binds without an error
        // and automatic loading resumes.
        dataSource.setOnDataLoaded {
            loadMoreRow.showError = false
            runOnUI {
                refresh()
                try {
                    onDataLoaded?.invoke(this)
                } catch (e: IllegalStateException) {
                    ELog.e("weird adapter state", e)
                }
            }
        }
        dataSource.setOnLoadError { flow ->
            try {
                loadMoreRow.showError = true
                // This redraws the row in its error state; the user's callback is then posted to
                // the UI thread.
                notifyChanged()

                runOnUI {
                    onLoadError?.invoke(this, flow)
                }
            } catch (e: IllegalStateException) {
                ELog.e("weird adapter state", e)
            }
        }
        // Until a page has loaded, lastPageLoaded is null, so the rows hold only headers and any
        // mapped data.
        refresh()
    }

    val lastPageLoaded: Pagination?
        get() = dataSource.lastPageLoaded

    /** Whether a first page has loaded. */
    val searchExecuted: Boolean
        get() = dataSource.searchExecuted

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Skipping the request in the error state keeps a failed page from being retried on every
        // rebind.
        if (getItem(position) == loadMoreRow && !loadMoreRow.showError) {
            dataSource.loadNextPage()
        }
    }

    override fun clear() {
        super.clear()
        dataSource.clear()
        loadMoreRow.showError = false
    }

    fun reload() {
        clear()
        dataSource.loadNextPage()
        // This notifies directly rather than through runOnUI, so it assumes the caller is on the
        // UI thread.
        notifyDataSetChanged()
    }

    fun refresh() {
        try {
            val dataset = arrayListOf<BaseRow>()
            addHeaders?.invoke(this)?.let { dataset.addAll(it) }
            dataset.addAll(mapPage(dataSource.elements.data))

            // When lastPageLoaded is null, neither branch runs, so nothing is appended.
            if (dataSource.lastPageLoaded?.hasMoreItems == true) {
                dataset.add(loadMoreRow)
            } else if (dataSource.lastPageLoaded != null) {
                addToEndOfPage?.invoke()?.let { dataset.addAll(it) }
            }

            // super.clear is used so the data source keeps its elements; the clear and addAll each
            // notify.
            super.clear()
            addAll(dataset)
        } catch (e: IllegalStateException) {
            ELog.e("weird adapter state", e)
        }
    }
}
