/*
 * Row data for a city: the location, the current location it is compared against, the list to
 * scroll, and a selection callback.
 */
package com.callevik.attendee.adapters.holders.location

import androidx.recyclerview.widget.RecyclerView
import com.callevik.attendee.adapters.BaseRow
import com.callevik.models.search.SearchLocation

class CityRow(val location: SearchLocation, val currentLocation: SearchLocation?, val parent: RecyclerView, val onSelected: (SearchLocation) -> Unit) : BaseRow(CityHolder.newInstance) {
}
