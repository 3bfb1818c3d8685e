/*
 * Carries one last-selected entry's flags, optional location and tap callback, and ties it to
 * LastSelectedLocationHolder's factory.
 */
package com.callevik.attendee.legacy.location.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.location.utilities.AutocompleteLocation

class LastSelectedLocationRow(
    val isOnline: Boolean,
    val isCurrentLocation: Boolean,
    val location: AutocompleteLocation<*>?,
    val onClick: () -> Unit
) : BaseRow(
    newHolder = LastSelectedLocationHolder.newInstance
)
