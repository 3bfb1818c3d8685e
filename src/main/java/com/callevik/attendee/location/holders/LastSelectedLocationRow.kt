/*
 * Describes one last-selected entry. Both flags default to false, and a null location shows as
 * empty text.
 */
package com.callevik.attendee.location.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.location.utilities.AutocompleteLocation

class LastSelectedLocationRow(
    val isOnline: Boolean = false,
    val isCurrentLocation: Boolean = false,
    val location: AutocompleteLocation<*>?,
    val onClick: () -> Unit
) : BaseRow(LastSelectedLocationHolder.newInstance)
