// PROBE (temporary): stands for com/callevik/attendee/legacy/common/holders/LoadMoreRow.kt until its part lands
package com.callevik.attendee.legacy.common.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow

class LoadMoreRow(
    var showError: Boolean = false,
    val onClick: (() -> Unit)? = null,
) : BaseRow({ throw UnsupportedOperationException("probe of LoadMoreRow: its holder comes with part org") })
