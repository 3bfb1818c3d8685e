// PROBE (temporary): stands for com/callevik/attendee/legacy/common/adapters/PaginatedAdapter.kt until its part lands
package com.callevik.attendee.legacy.common.adapters

import com.callevik.shared.livedata.ResourceState

class PaginatedAdapter<T>(
    val loadPage: () -> Unit,
    private val mapItemToRows: (T, Int) -> List<BaseRow?>,
    private val addHeader: (() -> Unit)? = null,
) : CommonAdapter() {
    init {
        if (itemCount == 0) loadPage()
    }

    fun setPages(value: ResourceState<PageResult<T>>?) {
        if (value !is ResourceState.Success) return
        clear()
        if (value.value.page.isNotEmpty()) addHeader?.invoke()
        value.value.page.forEachIndexed { i, item -> addAll(mapItemToRows(item, i).filterNotNull()) }
    }
}
