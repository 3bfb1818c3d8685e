/*
 * Footer row state; showError is mutable, so a later bind can switch between spinner and message.
 */
package com.callevik.attendee.legacy.common.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow

class LoadMoreRow(
    var showError: Boolean = false,
    val onClick: (() -> Unit)? = null,
) : BaseRow(LoadMoreHolder.Companion.newInstance), StateRow
