// PROBE (temporary): stands for com/callevik/attendee/legacy/common/holders/SectionHeaderRow.kt until its part lands
package com.callevik.attendee.legacy.common.holders

import androidx.annotation.ColorRes
import com.callevik.attendee.legacy.common.adapters.BaseRow

class SectionHeaderRow(
    @ColorRes titleColorRes: Int = 0,
    val showDivider: Boolean,
    val title: String,
    isRebrandingEnabled: Boolean = false
) : BaseRow({ throw UnsupportedOperationException("probe of SectionHeaderRow: its holder comes with part org") })
