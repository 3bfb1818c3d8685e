// PROBE (temporary): stands for com/callevik/attendee/legacy/common/holders/SmallEventRow.kt until its part lands
package com.callevik.attendee.legacy.common.holders

import android.view.ViewGroup
import android.widget.TextView
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.utilities.AnalyticsDimension
import com.callevik.legacy.models.destination.DestinationEvent

class SmallEventRow(
    category: AnalyticsCategory,
    customDimension: AnalyticsDimension? = null,
    val eventId: String,
    val label: String,
    val showMoreLabel: Boolean = true,
    val onClickHandler: (() -> Unit)? = null,
    private val showShareButton: Boolean,
    val showSaveButton: Boolean = true,
    val customDescription: String? = null,
    val event: DestinationEvent? = null,
) : BaseRow({ parent: ViewGroup ->
    object : BaseHolder(TextView(parent.context)) {
        override fun bindHolder(row: BaseRow) { (view as TextView).text = (row as SmallEventRow).event?.name }
    }
})
