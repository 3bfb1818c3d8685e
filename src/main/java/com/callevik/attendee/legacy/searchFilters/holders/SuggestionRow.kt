package com.callevik.attendee.legacy.searchFilters.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow

/**
 * Common active/inactive state model on row
 */
class SuggestionRow(
        var title: String,
        var selected: Boolean,
        var listener: () -> Unit
) : BaseRow(
        TagsSuggestionHolder.newInstance
)
