/*
 * Defines every input the event detail screen's reducer can receive, as one sealed hierarchy
 * implementing the shared Event type. It covers start triggers (Load, Reload), paging requests,
 * and the success and failure results of the event, sessions and more-like-this fetches. It also
 * covers user actions such as liking, following, reporting, sharing and contacting the organizer.
 * Because the class is sealed, a `when` over it without `else` must handle every subclass, so
 * adding one forces each such `when` to be updated.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedState
import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.EventSessionsError
import com.callevik.android.features.eventdetail.domain.model.EventSessionsParams
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvent
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetail.presentation.FollowableOrganizer
import com.callevik.android.features.eventdetail.presentation.LikeableEvent
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.shared.presentation.Event

sealed class EventDetailEvents : Event {
    data object Load : EventDetailEvents()
    data object Reload : EventDetailEvents()

    /**
     * Carries the series id and next page to fetch; the reducer's retry handler rebuilds one of
     * these from the fields of an EventSessionsError.
     */
    class LoadMoreSessions(
        val params: EventSessionsParams
    ) : EventDetailEvents()

    /**
     * The domain Event is written fully qualified because the plain name Event in this file
     * already refers to the presentation interface this class implements.
     */
    class FetchEventSuccess(
        val event: com.callevik.android.features.eventdetail.domain.model.Event
    ) : EventDetailEvents()

    class FetchEventError(
        val error: NetworkFailure
    ) : EventDetailEvents()

    class FetchSessionsSuccess(
        val sessions: EventSessions
    ) : EventDetailEvents()

    class FetchSessionsError(
        val error: EventSessionsError
    ) : EventDetailEvents()

    class FetchMoreLikeThisSuccess(
        val events: MoreLikeThisEvents
    ) : EventDetailEvents()

    class FetchMoreLikeThisError(
        val error: NetworkFailure
    ) : EventDetailEvents()

    class TrackImpression(val eventId: String) : EventDetailEvents()
    class FollowEventReceived(val bookmark: SavedStateUser) : EventDetailEvents()

    data object ReportEvent: EventDetailEvents()

    class BookmarkEventReceived(
        val bookmark: SavedState
    ) : EventDetailEvents()

    class Liked(
        val event: LikeableEvent
    ) : EventDetailEvents()

    class Disliked(
        val event: LikeableEvent
    ) : EventDetailEvents()

    class ContactOrganizer(val organizerId: String) : EventDetailEvents()
    class FollowPressed(val user: FollowableOrganizer) : EventDetailEvents()
    /**
     * Accepts only the Single variant of EventSessions, so a repeating session cannot be passed
     * through this event.
     */
    class ShareSingleEventSession(val eventSession: EventSessions.Single) : EventDetailEvents()
    class OnMoreLikeThisEventClicked(val eventId: String) : EventDetailEvents()
    class ShareMoreLikeThisEvent(val moreLikeThis: MoreLikeThisEvent) : EventDetailEvents()
}
