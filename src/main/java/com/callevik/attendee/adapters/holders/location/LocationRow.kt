package com.callevik.attendee.adapters.holders.location

import com.callevik.attendee.adapters.BaseRow
import com.callevik.models.search.SearchLocation

/**
 * A [BaseRow] for [LocationHolder]
 */
class LocationRow(
    val location: SearchLocation,
    val selected: Boolean,
    val onClick: () -> Unit
) :
    BaseRow(
        holderInstance = LocationHolder.newInstance
    )
