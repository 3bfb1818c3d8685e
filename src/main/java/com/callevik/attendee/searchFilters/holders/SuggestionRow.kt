/*
 * Mutable row model for one tag suggestion, bound by TagsSuggestionHolder.
 */
package com.callevik.attendee.searchFilters.holders

import com.callevik.attendee.common.adapters.BaseRow

class SuggestionRow(var title: String, var selected: Boolean, var listener: () -> Unit) :
    BaseRow(TagsSuggestionHolder.newInstance)
