/*
 * Pairs an autocomplete result with its click callback and ties it to SearchedLocationHolder's
 * factory through BaseRow.
 */
package com.callevik.attendee.location.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.location.utilities.AutocompleteLocation

internal class SearchedLocationRow(val location: AutocompleteLocation<*>, val onClick: () -> Unit) :
    BaseRow(SearchedLocationHolder.newInstance)
