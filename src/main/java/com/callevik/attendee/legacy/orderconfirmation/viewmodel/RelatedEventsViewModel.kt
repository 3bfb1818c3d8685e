/*
 * Builds a paginated list of related events for the order confirmation screen and logs engagement
 * for its rows. init must run first: it creates the adapter, whose data source fetches promoted
 * events and then the related events page, and whose row mapper rebuilds eventsMetadata and turns
 * each item into a row wired to onClickHandler. logImpression looks up that stored metadata to log
 * impressions, while clicks build tracking data straight from the clicked event. Load failures and
 * completion are reported to observers through networkEvent.
 */
package com.callevik.attendee.legacy.orderconfirmation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.features.eventdetail.domain.analytics.getAffiliateCodeEventListing
import com.callevik.android.features.search.domain.experiments.OrderConfirmationExperimentsEvents
import com.callevik.attendee.legacy.common.adapters.ApiV3DataSource
import com.callevik.attendee.legacy.common.adapters.CommonPaginatedAdapter
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.holders.FeedMiniEventRow
import com.callevik.attendee.legacy.orderconfirmation.usecase.GetPromotedRelatedEvents
import com.callevik.attendee.legacy.orderconfirmation.usecase.GetRelatedEvents
import com.callevik.features.ads.domain_models.PromotedSearchParams
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.network.getApiLongObjectId
import com.callevik.legacy.viewmodel.GenericNetworkOperation
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkOperationControllerLiveEvent
import com.callevik.legacy.viewmodel.NetworkStatus
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.platform.engagement.ui.featureflags.IsEventTrackingSearchEnabled
import com.callevik.platform.engagement.ui.model.EngagementAction
import com.callevik.platform.engagement.ui.model.EngagementOrderConfirmationPageSubInterface
import com.callevik.platform.engagement.ui.model.EngagementScreens
import com.callevik.platform.engagement.ui.model.EventMetadata
import com.callevik.platform.engagement.ui.model.EventTrackingMetadata
import com.callevik.platform.engagement.ui.model.toDomain
import com.callevik.platform.engagement.ui.usecases.LogEngagement
import com.callevik.shared.fragments.CommonFragment
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@HiltViewModel
public class RelatedEventsViewModel @Inject constructor(
    private val setAffiliateCode: SetAffiliateCode,
    internal val getPromotedRelatedEvents: GetPromotedRelatedEvents,
    private val logEngagement: LogEngagement,
    private val getRelatedEvents: GetRelatedEvents,
    private val isEventTrackingSearchEnabled: IsEventTrackingSearchEnabled,
    private val experimentLogger: ExperimentLogger,
) : ViewModel() {

    /**
     * Set only by init; reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var adapter: CommonPaginatedAdapter<*>
    /**
     * Replaced, not appended, on every rowMapper call, so it only covers the items from the most
     * recent call; logImpression finds nothing for ids outside it.
     */
    private var eventsMetadata: List<EventMetadata> = emptyList()
    /**
     * Receives a LOAD_ADAPTER event with ERROR status plus the errors on failure, or with DONE
     * status when loading finishes.
     */
    public val networkEvent: NetworkOperationControllerLiveEvent<GenericNetworkOperation> = NetworkOperationControllerLiveEvent<GenericNetworkOperation>()

    public fun init(
        fragment: CommonFragment<*>,
        destinationId: String,
        organizerId: String?,
        promotedSearchParams: PromotedSearchParams
    ) {
        // The adapter is rebuilt on every init call, so calling init again drops the previous
        // adapter and its loaded pages.
        adapter = createAdapter(fragment, destinationId, organizerId, promotedSearchParams)
        adapter.reload() // initial load
    }

    /**
     * The eventId parameter receives the destinationId passed to init and is used as the anchor
     * for the related events request.
     */
    private fun createAdapter(
        fragment: CommonFragment<*>,
        eventId: String,
        organizerId: String?,
        promotedSearchParams: PromotedSearchParams
    ): CommonPaginatedAdapter<*> {
        // The row mapper first refreshes eventsMetadata from getRelatedEvents, then builds one row
        // per item with its position as rank; a row is flagged as an ad when matching metadata
        // carries a non-null adId.
        return CommonPaginatedAdapter(
            dataSource = ApiV3DataSource(fragment, ::getApiLongObjectId, { pagination ->
                val promotedEvents = runBlocking {
                    // runBlocking holds the data source's calling thread until the promoted
                    // request finishes; a failed result folds to an empty list, so related events
                    // still load without promoted ones.
                    getPromotedRelatedEvents(promotedSearchParams).fold(
                        { emptyList() },
                        { it }
                    )
                }

                // execute() makes the request synchronously, and its response is what the data
                // source hands back for this page.
                AttendeeComponent.component.eventService.getRelatedEvents(eventId, organizerId, pagination, promotedEvents).execute()
            }),
            rowMapper = { destinationEvents ->
                eventsMetadata = getRelatedEvents(destinationEvents).mapIndexed { index, destinationEvent -> destinationEvent.toEventMetadata(index) }
                destinationEvents.mapIndexed { index, eventId ->
                    FeedMiniEventRow(
                        fragment.analyticsCategory,
                        eventId,
                        AnalyticsLabel.MORE_LIKE_THIS,
                        isAd = eventsMetadata.firstOrNull { it.eventId == eventId }?.adId != null,
                        index,
                        ::onClickHandler
                    )
                }
            },
            onError = { _, errors ->
                networkEvent.emit(
                    NetworkEvent(
                        operation = GenericNetworkOperation.LOAD_ADAPTER,
                        status = NetworkStatus.ERROR,
                        connectionException = errors
                    )
                )
            },
            onDone = {
                networkEvent.emit(
                    NetworkEvent(
                        operation = GenericNetworkOperation.LOAD_ADAPTER,
                        status = NetworkStatus.DONE
                    )
                )
            }
        )
    }

    /**
     * Called per shown row id. It does nothing when the tracking flag is off or when the id has no
     * entry in eventsMetadata.
     */
    public fun logImpression(id: String) {
        viewModelScope.launch {
            if (isEventTrackingSearchEnabled()) {
                val impressedEvent = eventsMetadata.firstOrNull { it.eventId == id }
                impressedEvent?.let {
                    logEngagement(
                        it.toDomain(
                            engagementScreen = EngagementScreens.ORDER_CONFIRMATION_PAGE,
                            action = EngagementAction.IMPRESSION
                        )
                    )

                    // The experiment impression metric is logged only for events that have a
                    // placement id, in addition to the general engagement log.
                    if (it.placementId != null) {
                        experimentLogger(OrderConfirmationExperimentsEvents.OrderConfirmationPageRelatedEventsImpression.metric)
                    }
                }
            }
        }
    }

    /**
     * rank is the row's position from the row mapper. The affiliate code is set synchronously
     * before the coroutine starts, so it is already in place when the click's navigation proceeds.
     */
    private fun onClickHandler(destinationEvent: DestinationEvent, rank: Int) {
        setAffiliateCode(getAffiliateCodeEventListing())

        viewModelScope.launch {
            val clickedEvent = destinationEvent.toEventTrackingMetadata(rank, EngagementAction.CLICK)
            logEngagement(clickedEvent)

            // As with impressions, only placed events count toward the experiment click metric.
            if (clickedEvent.placementId != null) {
                experimentLogger(OrderConfirmationExperimentsEvents.OrderConfirmationPageRelatedEventsClick.metric)
            }
        }
    }

    /**
     * The index fills two position arguments of EventTrackingMetadata. eidv2 stays null when the
     * event has no tags rather than becoming an empty list.
     */
    private fun DestinationEvent.toEventTrackingMetadata(index: Int, action: EngagementAction): EventTrackingMetadata {
        return EventTrackingMetadata(
            destinationId,
            EngagementScreens.ORDER_CONFIRMATION_PAGE,
            EngagementOrderConfirmationPageSubInterface.RELATED_EVENTS,
            null,
            index,
            index,
            action,
            1,
            adId = adId,
            placementId = placementId,
            eidv2 = tags?.map { it.tag },
            campaignId = campaignId
        )
    }

    private fun DestinationEvent.toEventMetadata(index: Int): EventMetadata {
        return EventMetadata(
            destinationId,
            null,
            1,
            index,
            index,
            adId = adId,
            campaignId = campaignId,
            placementId = placementId,
            campaignName = eventName,
            subInterface = EngagementOrderConfirmationPageSubInterface.RELATED_EVENTS,
        )
    }
}
