/*
 * Load-more footer model whose mutable showError lets one row instance switch to the error state.
 */
package com.callevik.attendee.adapters.holders.common

import com.callevik.attendee.adapters.BaseRow

class LoadMoreRow(
    var showError: Boolean = false,
    val onClick: (() -> Unit)? = null
) : BaseRow(LoadMoreHolder.newInstance)
