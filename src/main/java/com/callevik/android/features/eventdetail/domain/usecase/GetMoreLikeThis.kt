/*
 * Builds the related-events list for an event by starting the repository fetch and a two-ad
 * promoted-events request at the same time on the injected dispatcher, then merging the two. A
 * failed ads request becomes an empty list, so only a repository failure reaches the caller as an
 * error. Promoted events are converted to MoreLikeThisEvent and placed at the fixed positions in
 * ADS_RANKS, and eventId and nextPage are copied from the repository result.
 */
package com.callevik.android.features.eventdetail.domain.usecase

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvent
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisParams
import com.callevik.android.features.eventdetail.domain.model.Pricing
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.domain.repository.DestinationEventRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.right
import com.callevik.android.language.core.zip
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.domain_models.PromotedSearchParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetMoreLikeThis @Inject constructor(
    private val repository: DestinationEventRepository,
    private val getPromotedEvents: GetPromotedEvents,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    suspend fun fetch(
        params: MoreLikeThisParams,
    ): Either<NetworkFailure, MoreLikeThisEvents> = withContext(dispatcher) {
        // Both async blocks are children of the withContext scope, so fetch returns only after
        // both have finished.
        val moreLikeThisEventsDeferred = async {
            repository.getMoreLikeThis(params = params)
        }
        val promotedEventsDeferred = async {
            getPromotedEvents.invoke(
                numberOfPromotedEvents = 2,
                interfaceScreen = InterfaceScreen.RELATED_EVENTS,
                promotedSearchParams = PromotedSearchParams(
                    eventId = params.eventId,
                    placeId = params.placeId,
                    name = params.name,
                    summary = params.summary,
                ),
            )
        }

        val moreLikeThisEvents = moreLikeThisEventsDeferred.await()
        // A failed ads fetch only means no ads are shown
        val promotedEvents = promotedEventsDeferred.await().fold(
            ifLeft = { emptyList() },
            ifRight = { it },
        )

        // The ads side is always Right here, so the zip is Left only when the repository call
        // failed, and that failure is returned unchanged.
        moreLikeThisEvents.zip(promotedEvents.right()).fold(
            ifLeft = { Either.Left(it) },
            ifRight = { (moreLikeThisEvents, promotedEvents) ->
                addEvents(
                    moreLikeThisEvents = moreLikeThisEvents,
                    events = promotedEvents,
                ).right()
            },
        )
    }

    /**
     * Null entries in the repository list are dropped before the ads are inserted.
     */
    private fun addEvents(
        moreLikeThisEvents: MoreLikeThisEvents,
        events: List<PromotedEvent>,
    ) = MoreLikeThisEvents(
        eventId = moreLikeThisEvents.eventId,
        events = insertAds(
            events = @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            moreLikeThisEvents.events.filterNotNull(),
            ads = events.map {
                it.toMoreLikeThisEvent()
            },
        ),
        nextPage = moreLikeThisEvents.nextPage,
    )

    private fun insertAds(
        events: List<MoreLikeThisEvent>,
        ads: List<MoreLikeThisEvent>,
    ): List<MoreLikeThisEvent> {
        // A mutable copy is made, so the list passed in is never changed.
        val events = events.toMutableList()

        // Each ad goes to its rank in ADS_RANKS, or to the end of a shorter list; extra ads are dropped
        ads.forEachIndexed { index, ad ->
            val placementIndex = ADS_RANKS.getOrNull(index = index)

            placementIndex?.let {
                // Ranks index the list as it stands after earlier inserts. With one event, the
                // first ad goes to index 0, giving size 2. The second ad's rank 2 is not below
                // size 2, so it is appended at the end. With five events, the second ad lands at
                // index 2, right after the first ad and one event.
                val selectedIndex = if (it >= events.size) {
                    events.size
                } else {
                    it
                }

                events.add(selectedIndex, ad)
            }
        }

        return events.toList()
    }

    /**
     * Fields that a promoted event lacks are filled with fixed defaults: an empty date and avatar,
     * Free pricing, an unannounced venue, and an attendee count of 0 when the follower count is
     * null.
     */
    private fun PromotedEvent.toMoreLikeThisEvent() = MoreLikeThisEvent(
        id = this.id,
        images = this.imageResource?.let { listOf(it) } ?: emptyList(),
        isOnline = this.isOnline,
        name = this.eventName,
        url = this.url,
        isSaved = this.isFavorite,
        hostName = this.organizer.name.orEmpty(),
        date = "",
        hostAvatar = "",
        pricing = Pricing.Free,
        dateAndTime = this.schedule.toDateTimeRange(),
        location = Venue.ToBeAnnounced,
        attendeeCount = this.organizer.creatorFollowerCount ?: 0,
        adsMetadata = this.adsMetadata,
    )

    companion object {
        // There are only two ranks, so at most two ads are ever inserted, which matches the two
        // requested in fetch.
        private val ADS_RANKS = listOf(0, 2)
    }
}
