/*
 * Pairs one search result with its tap callback and selects SearchedLocationHolder's factory to
 * build its view.
 */
package com.callevik.attendee.legacy.location.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.location.utilities.AutocompleteLocation

class SearchedLocationRow(
    val location: AutocompleteLocation<*>,
    val onClick: () -> Unit
) : BaseRow(
    newHolder = SearchedLocationHolder.newInstance
)
