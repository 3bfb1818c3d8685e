package com.callevik.attendee.legacy.common.holders

import androidx.annotation.ColorRes
import com.callevik.attendee.R
import com.callevik.attendee.legacy.common.adapters.BaseRow

/**
 * This is the row that would be used as a section header (section separator)
 *
 * @param titleColorRes
 * If not given, default color for the title would be "body_text" but it can override
 *
 * @param showDivider
 * If we want to show the Divider at the bottom of the section
 *
 * @param title
 * Title of the section
 *
 * @param isRebrandingEnabled
 * By default it is 'false', which uses the legacy holder.
 * When true, the rebranded holder is used.
 *
 */
class SectionHeaderRow(
    @ColorRes titleColorRes: Int = R.color.body_text,
    val showDivider: Boolean,
    val title: String,
    isRebrandingEnabled: Boolean = false
) : BaseRow(
    newHolder = if (isRebrandingEnabled) SectionHeaderHolder.newInstance else SectionHeaderLegacyHolder.newInstance
) {

    /**
     * Only this class can reassign the title colour; callers set it once through the constructor.
     */
    var titleColorRes: Int = titleColorRes
        private set
}
