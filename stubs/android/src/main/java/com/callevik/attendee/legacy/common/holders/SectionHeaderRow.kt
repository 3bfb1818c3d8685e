// PROBE (temporary): stands for com/callevik/attendee/legacy/common/holders/SectionHeaderRow.kt until its part lands
package com.callevik.attendee.legacy.common.holders

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import com.callevik.attendee.R
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class SectionHeaderRow(
    @ColorRes titleColorRes: Int = R.color.body_text,
    val showDivider: Boolean,
    val title: String,
    isRebrandingEnabled: Boolean = false
) : BaseRow({ parent: ViewGroup ->
    object : BaseHolder(TextView(parent.context)) {
        override fun bindHolder(row: BaseRow) { (view as TextView).text = (row as SectionHeaderRow).title }
    }
})
