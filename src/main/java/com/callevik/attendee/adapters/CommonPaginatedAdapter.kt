/*
 * Wraps a paginated data source in a list adapter. Its rows are rebuilt from optional headers, the
 * mapped page elements and a trailing load-more row whenever the source reports loading or new
 * data. Callbacks registered in init pass initial-loading, loaded and error events on to the
 * optional listeners. A load error flags the load-more row, and binding a flagged row stops
 * triggering further fetches.
 */
package com.callevik.attendee.adapters

import com.callevik.attendee.adapters.holders.common.LoadMoreRow
import com.callevik.common.utilities.runOnUI
import com.callevik.models.common.Pagination
import com.callevik.network.utilities.transport.ConnectionException
import kotlinx.coroutines.Job

class CommonPaginatedAdapter<B>(
    val dataSource: ApiV3DataSource<B>,
    val mapPage: (List<B>) -> List<BaseRow>,
    val addHeaders: ((CommonPaginatedAdapter<B>) -> List<BaseRow>?)? = null,
    val onLoading: ((CommonPaginatedAdapter<B>) -> Unit)? = null,
    val onLoadError: ((CommonPaginatedAdapter<B>, ConnectionException) -> Unit)? = null,
    val onDataLoaded: ((CommonPaginatedAdapter<B>) -> Unit)? = null,
    spanCount: Int = 1
) : CommonAdapter(spanCount) {
    /**
     * The lambda given to the row asks the source for its next page.
     */
    val loadMoreRow: LoadMoreRow = LoadMoreRow { dataSource.loadNextPage() }

    init {
        dataSource.setOnLoading {
            refresh()
        }
        dataSource.setOnInitialLoading {
            onLoading?.invoke(this)
        }
        dataSource.setOnDataLoaded {
            // Clearing the error flag before rebuilding lets the load-more row trigger fetches
            // again once it is bound.
            loadMoreRow.showError = false
            runOnUI {
                refresh()
                onDataLoaded?.invoke(this)
            }
        }
        dataSource.setOnLoadError {
            // While this flag is set, onBindViewHolder skips loadNextPage, so a failing page is
            // not refetched every time the row is bound.
            loadMoreRow.showError = true
            notifyChanged()
            runOnUI {
                onLoadError?.invoke(this, it)
            }
        }
        // Builds the first rows from whatever the source already holds.
        refresh()
    }

    fun getLastPageLoaded(): Pagination? {
        return dataSource.lastPageLoaded
    }

    fun isLoading(): Boolean {
        return dataSource.isLoading()
    }

    fun getSearchExecuted(): Boolean {
        return dataSource.searchExecuted
    }

    fun isPagesEmpty(): Boolean {
        return dataSource.isEmpty()
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Reaching the load-more row fetches the next page unless it is showing an error
        if (getItem(position) == loadMoreRow && !loadMoreRow.showError) {
            dataSource.loadNextPage()
        }
    }

    override fun clear() {
        super.clear()
        // Empties the source as well as the rows and resets the error flag, so the loadNextPage in
        // reload starts from an emptied source.
        dataSource.clear()
        loadMoreRow.showError = false
    }

    fun reload() {
        clear()
        dataSource.loadNextPage()
    }

    fun loadPage(): Job? {
        return dataSource.loadNextPage()
    }

    /**
     * Rows go in the order headers, mapped elements, then the load-more row. That row is added
     * only when the last loaded page reports more items, so it is left out while no page has
     * loaded.
     */
    fun refresh() {
        val updatedRows: MutableList<BaseRow> = mutableListOf()

        addHeaders?.invoke(this)?.let { rows ->
            updatedRows.addAll(rows)
        }

        updatedRows.addAll(mapPage(dataSource.elements.data))

        getLastPageLoaded()?.let { lastPageLoaded ->
            if (lastPageLoaded.hasMoreItems) {
                updatedRows.add(loadMoreRow)
            }
        }

        // super.clear is used because this class's clear would also wipe the data source's
        // elements.
        super.clear()
        addAll(updatedRows)
    }
}
