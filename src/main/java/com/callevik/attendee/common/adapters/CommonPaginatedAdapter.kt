/*
 * Turns a paged data source into rows for a grid or list adapter. The constructor registers
 * callbacks on the data source, and most of them rebuild the rows through refresh. That method
 * stacks the optional header rows, then the mapped elements, then either the load-more row or the
 * end-of-page rows. Binding the load-more row asks for the next page unless it is showing an
 * error, so reaching the end of the list pulls in more data.
 */
package com.callevik.attendee.common.adapters

import com.callevik.attendee.common.holders.LoadMoreRow
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.runOnUI
import com.callevik.models.common.Pagination
import com.callevik.network.utilities.transport.ConnectionException
import kotlinx.coroutines.Job

/**
 * see ApiV3DataSource which handles queue paging, etc.
 */
class CommonPaginatedAdapter<B>(
    val dataSource: ApiV3DataSource<B>,
    val mapPage: (List<B>) -> List<BaseRow>,
    val addHeaders: ((CommonPaginatedAdapter<B>) -> List<BaseRow>)? = null,
    val onLoading: ((CommonPaginatedAdapter<B>) -> Unit)? = null,
    val onLoadError: ((CommonPaginatedAdapter<B>, ConnectionException) -> Unit)? = null,
    val onDataLoaded: ((CommonPaginatedAdapter<B>) -> Unit)? = null,
    var addToEndOfPage: (() -> List<BaseRow>)? = null,
    spanCount: Int = 1
) : CommonAdapter(spanCount) {

    /**
     * The lambda given to this row calls loadNextPage on the data source.
     */
    val loadMoreRow = LoadMoreRow {
        dataSource.loadNextPage()
    }

    val lastPageLoaded: Pagination? get() = dataSource.lastPageLoaded
    val isLoading: Boolean get() = dataSource.isLoading
    val searchExecuted: Boolean get() = dataSource.searchExecuted

    fun isPagesEmpty() = dataSource.isEmpty()

    init {
        // Each time loading starts, the rows are rebuilt so the list shows the current state.
        dataSource.setOnLoading {
            refresh()
        }
        dataSource.setOnInitialLoading {
            try {
                onLoading?.let {
                    it(this)
                }
            } catch (e: IllegalStateException) {
                ELog.e("weird adapter state", e)
            }
        }
        dataSource.setOnDataLoaded {
            // Clearing the flag before the rebuild lets the load-more row request pages again when
            // it is bound.
            loadMoreRow.showError = false
            runOnUI {
                refresh()
                try {
                    onDataLoaded?.let {
                        it(this)
                    }
                } catch (e: IllegalStateException) {
                    ELog.e("weird adapter state", e)
                }
            }
        }

        dataSource.setOnLoadError { e ->
            try {
                // With this flag set, binding the load-more row no longer starts a load, so a
                // failing request is not retried on every bind.
                loadMoreRow.showError = true
                notifyChanged()
                runOnUI {
                    onLoadError?.let {
                        it(this, e)
                    }
                }
            } catch (e: IllegalStateException) {
                ELog.e("weird adapter state", e)
            }
        }

        refresh()
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = getItem(position)
        // The load-more row is always last; with 20 element rows it sits at position 20, and
        // binding it requests the next page.
        if (item == loadMoreRow) {
            if (loadMoreRow.showError) {
                // do nothing
            } else {
                dataSource.loadNextPage()
            }
        }
    }

    override fun clear() {
        super.clear()
        dataSource.clear()
        loadMoreRow.showError = false
    }

    /**
     * Clearing first drops the old rows and the data source's paging state, so the load starts
     * again from the beginning.
     */
    fun reload() {
        clear()
        dataSource.loadNextPage()
        notifyDataSetChanged()
    }

    fun loadPage(): Job = dataSource.loadNextPage()

    fun refresh() {
        try {
            val newData = mutableListOf<BaseRow>()
            this.addHeaders?.let {
                newData += it(this)
            }
            newData += mapPage(dataSource.getElements().data)
            // End-of-page rows are added only after some page has loaded and it reports no more
            // items.
            if (this.lastPageLoaded?.hasMoreItems == true) {
                newData += loadMoreRow
            } else {
                this.lastPageLoaded?.let {
                    val extra = this.addToEndOfPage?.let {
                        it()
                    }
                    extra?.let {
                        newData += it
                    }
                }
            }
            // This calls the base clear directly, because this class's clear would also reset the
            // data source and the error flag.
            super.clear()
            addAll(newData)
        } catch (e: IllegalStateException) {
            ELog.e("weird adapter state", e)
        }
    }


}
