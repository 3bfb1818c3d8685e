package com.callevik.attendee.adapters.holders.location

import com.callevik.attendee.adapters.BaseRow

/**
 * A [BaseRow] for [LocationOnlineHolder]
 */
class LocationOnlineRow(val onClick: () -> Unit) : BaseRow(
    holderInstance = LocationOnlineHolder.newInstance
)
