/*
 * Row model that holds only a click action, shown by LocationCurrentHolder.
 */
package com.callevik.attendee.adapters.holders.location

import com.callevik.attendee.adapters.BaseRow

class LocationCurrentRow(
        val onClick: () -> Unit
) : BaseRow(LocationCurrentHolder.newInstance)
