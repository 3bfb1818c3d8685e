/*
 * A section header row that holds only its title, rendered by SectionHeaderHolder.
 */
package com.callevik.attendee.legacy.location.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow

class LocationHeaderRow(
    val title: String
) : BaseRow(
    newHolder = SectionHeaderHolder.newInstance
)
