/*
 * Builds and owns the paginated list of events related to one event. init creates a
 * CommonPaginatedAdapter whose ApiV3DataSource fetches pages from eventService.getRelatedEvents,
 * maps each loaded id to a FeedMiniEventRow, and starts loading. Load outcomes are reported to
 * observers as LOAD_ADAPTER events on networkEvent.
 */
package com.callevik.attendee.event.viewModel

import androidx.lifecycle.ViewModel
import com.callevik.attendee.common.adapters.ApiV3DataSource
import com.callevik.attendee.common.adapters.CommonPaginatedAdapter
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.event.holders.FeedMiniEventRow
import com.callevik.common.analytics.GALabel
import com.callevik.models.network.getApiLongObjectId
import com.callevik.shared.fragments.CommonFragment
import com.callevik.viewmodel.GenericNetworkOperation
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkOperationControllerLiveEvent
import com.callevik.viewmodel.NetworkStatus
import javax.inject.Inject

class RelatedEventsViewModel @Inject constructor() : ViewModel() {

    /**
     * Receives one LOAD_ADAPTER event per load outcome: DONE after a load finishes, or ERROR
     * carrying the ConnectionException when it fails.
     */
    val networkEvent = NetworkOperationControllerLiveEvent<GenericNetworkOperation>()

    var eventId: String? = null
    /**
     * Set only by init, so reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CommonPaginatedAdapter<*>

    /**
     * Must run before adapter is used. Calling it again replaces the adapter with a new one and
     * reloads; destinationId becomes the eventId sent to getRelatedEvents.
     */
    fun init(fragment: CommonFragment<*>, destinationId: String) {
        adapter = createAdapter(fragment, destinationId)
        adapter.reload()
    }

    private fun createAdapter(fragment: CommonFragment<*>, eventId: String): CommonPaginatedAdapter<*> {

        // getId turns each API object into its long id. dataSource makes a blocking execute() call
        // for the page argument it is given, using the eventId captured by this method.
        val eventDataSource = ApiV3DataSource(
            fragment = fragment,
            getId = { it.getApiLongObjectId() },
            dataSource = {
                AttendeeComponent.getComponent().eventService
                    .getRelatedEvents(
                        eventId,
                        it
                    )
                    .execute()
            }
        )

        return CommonPaginatedAdapter(
            eventDataSource,
            { events ->
                events.map {
                    // Each related-event id becomes one mini row, tagged with the fragment's GA
                    // category and the MORE_LIKE_THIS label.
                    FeedMiniEventRow(
                        gaCategory = fragment.gaCategory,
                        eventId = it,
                        label = GALabel.MORE_LIKE_THIS,
                        onClick = {},
                        affiliateCode = AffiliateCode.EVENT_LISTING
                    )
                }
            },
            onLoadFailed = { _, connectionException ->
                networkEvent.emit(
                    NetworkEvent(
                        GenericNetworkOperation.LOAD_ADAPTER,
                        NetworkStatus.ERROR,
                        connectionException
                    )
                )
            },
            onLoadFinished = {
                networkEvent.emit(
                    NetworkEvent(
                        GenericNetworkOperation.LOAD_ADAPTER,
                        NetworkStatus.DONE
                    )
                )
            }
        )
    }
}
