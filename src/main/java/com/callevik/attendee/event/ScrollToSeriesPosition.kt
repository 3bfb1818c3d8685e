/*
 * Given the series adapter, scrolls the series carousel's recycler view so that the fragment's
 * pending position is centred horizontally.
 */
package com.callevik.attendee.event

import com.callevik.attendee.common.adapters.PaginatedAdapter
import com.callevik.components.kotlin.scrollAndCenterHorizontalItem
import com.callevik.models.destination.DestinationEvent

internal class ScrollToSeriesPosition(
    private val fragment: EventDetailsFragment,
) : (PaginatedAdapter<DestinationEvent>) -> Unit {
    override fun invoke(it: PaginatedAdapter<DestinationEvent>) {

                // Does nothing when no position is set or when any link from the binding down to
                // the recycler view is null.
                fragment.positionToScroll?.let { position ->
                    fragment.binding?.details?.seriesCarrousel?.seriesEventBinding?.recyclerview?.scrollAndCenterHorizontalItem(
                        position
                    )
                }
    }
}
