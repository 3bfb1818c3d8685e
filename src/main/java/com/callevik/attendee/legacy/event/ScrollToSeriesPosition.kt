/*
 * Handler that receives the series adapter and scrolls the carousel's recycler view so the
 * fragment's stored position is centred horizontally.
 */
package com.callevik.attendee.legacy.event

import com.callevik.attendee.legacy.common.adapters.PaginatedAdapter
import com.callevik.legacy.components.kotlin.scrollAndCenterHorizontalItem
import com.callevik.legacy.models.destination.DestinationEvent

private class ScrollToSeriesPosition(private val fragment: InnerEventDetailsFragment) : (PaginatedAdapter<DestinationEvent>) -> Unit {
    override fun invoke(frontAdapter: PaginatedAdapter<DestinationEvent>) {
        // Nothing happens when no position is stored or when any view along the binding chain is
        // null.
        this.fragment.positionToScroll?.let { positionToScroll ->
            this.fragment.binding?.details?.seriesCarrousel?.seriesEventBinding?.recyclerview?.let { recyclerview ->
                recyclerview.scrollAndCenterHorizontalItem(positionToScroll)
            }
        }
    }
}
