/*
 * Shows a paged list whose rows are rebuilt from each ResourceState the caller passes to setPages.
 * Running shows loading rows only while the adapter is empty. Error replaces the state rows with a
 * retry row. Success rebuilds every row from the page it carries. Binding the trailing LoadMoreRow
 * calls loadPage, so reaching the end of the list asks for the next page, and that result comes
 * back through setPages.
 */
package com.callevik.attendee.legacy.common.adapters

import com.callevik.attendee.legacy.common.extensions.addEventLoadingRows
import com.callevik.attendee.legacy.common.holders.LoadMoreRow
import com.callevik.attendee.legacy.common.holders.SmallErrorRow
import com.callevik.attendee.legacy.common.holders.StateRow
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState

/**
 * For a non-empty page, onStartOfPages runs before the item rows are added and onPageLoaded runs
 * after them. onEndOfPages runs last when hasMorePages is false. For an empty page, onEmpty runs
 * and then onPageLoaded.
 */
class PaginatedAdapter<T>(
    val loadPage: () -> Unit,
    private val mapPage: (T, Int) -> List<BaseRow>,
    private var onError: ((ConnectionException) -> Unit)? = null,
    private var onLoading: ((PaginatedAdapter<T>) -> Unit)? = null,
    private var onEmpty: ((PaginatedAdapter<T>) -> Unit)? = null,
    private var onEndOfPages: ((PaginatedAdapter<T>) -> Unit)? = null,
    private var onStartOfPages: ((PaginatedAdapter<T>) -> Unit)? = null,
    private var onPageLoaded: ((PaginatedAdapter<T>) -> Unit)? = null,
    spanCount: Int = 1
) :
    CommonAdapter(spanCount) {

    init {
        // When the caller gives no loading hook, loading shows the rows added by
        // addEventLoadingRows.
        this.onLoading = onLoading ?: {
            it.addEventLoadingRows()
        }
        // A new adapter with no rows requests its first page at once, showing loading rows first.
        if (isEmpty) {
            this.onLoading?.invoke(this)
            loadPage()
        }
    }

    private var pages: ResourceState<PageResult<T>>? = null

    fun setPages(value: ResourceState<PageResult<T>>?) {
        pages = value
        // Null resets the adapter to no rows.
        if (value == null) {
            this.clear()
        } else {
            onPageResult(value)
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val row = getItem(position)

        if (row is LoadMoreRow) {
            // Each bind of that row calls loadPage again, so the caller can get repeated requests
            // for the same page.
            this.loadPage()
        }
    }

    private var lastPageLoaded: PageResult<T>? = null

    private fun onPageResult(pageResult: ResourceState<PageResult<T>>) {
        when (pageResult) {
            is ResourceState.Running -> onPagesLoading()
            is ResourceState.Error -> {
                onPageError(pageResult.error)
            }

            is ResourceState.Success -> {
                onLoaded(pageResult.value)
            }
        }
    }

    private fun onLoaded(pageResult: PageResult<T>) {
        // Rows are rebuilt from scratch, which also drops any loading row, error row or earlier
        // LoadMoreRow.
        this.clear()

        val page = pageResult.page
        lastPageLoaded = pageResult

        if (page.isEmpty()) {
            this.onEmpty?.invoke(this)
            this.onPageLoaded?.invoke(this)
        } else {
            this.onStartOfPages?.invoke(this)
            // The index passed to mapPage is the item's position in page, so the third item gets
            // 2.
            page.forEachIndexed { i, item ->
                this.addAll(mapPage(item, i))
            }

            this.onPageLoaded?.invoke(this)
            if (pageResult.hasMorePages) {
                this.add(LoadMoreRow())
            } else {
                this.onEndOfPages?.invoke(this)
            }
        }
    }

    private fun removeLoadingAndErrorRows() {
        // Every row that is not a StateRow is kept in its order, so items already shown stay on
        // screen after an error.
        val previousListWithoutStateRows =
            this.rows.filterNot { it is StateRow }
        this.rows.clear()
        this.rows.addAll(previousListWithoutStateRows)
    }

    private fun onPageError(error: ConnectionException) {
        this.onError?.invoke(error)
        this.removeLoadingAndErrorRows()
        // The retry row calls loadPage again.
        this.add(SmallErrorRow { loadPage() })
    }

    override fun clear() {
        super.clear()
        lastPageLoaded = null
    }

    private fun onPagesLoading() {
        // Loading rows appear only on an empty list, so a later page loads with no loading
        // indicator.
        if (isEmpty) {
            onLoading?.invoke(this)
        }
    }
}
