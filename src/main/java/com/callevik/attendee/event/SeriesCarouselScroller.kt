/*
 * Callback that scrolls the series carousel's RecyclerView so that the item at
 * fragment.positionToScroll ends up centred horizontally.
 */
package com.callevik.attendee.event

import com.callevik.attendee.common.adapters.PaginatedAdapter
import com.callevik.models.destination.DestinationEvent
import com.callevik.components.kotlin.scrollAndCenterHorizontalItem

class SeriesCarouselScroller(
    private val fragment: InnerEventDetailsFragment
) : (PaginatedAdapter<DestinationEvent>) -> Unit {
    override fun invoke(adapter: PaginatedAdapter<DestinationEvent>) {
        // Returns without scrolling when no target position is set or any link in the binding
        // chain is null.
        val position = fragment.positionToScroll ?: return
        val recyclerView = fragment.binding?.details?.seriesCarrousel?.seriesEventBinding?.recyclerview ?: return
        recyclerView.scrollAndCenterHorizontalItem(position)
    }
}
