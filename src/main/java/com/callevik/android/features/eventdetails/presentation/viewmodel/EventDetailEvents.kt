/*
 * Enumerates the inputs the event details view model reacts to. These cover the first load and
 * reload, fetching an event and its related events, and subscribing to changes for an event or an
 * organizer. They also cover like and dislike requests, paging in more sessions, share requests,
 * reporting, contacting the organizer and follow presses. The reducer dispatches Liked, Disliked
 * and FollowPressed from the click listeners it installs, each carrying the model that describes
 * the state just applied.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.features.eventdetails.data.dto.EventSessionsParams
import com.callevik.android.features.eventdetails.domain.model.EventSessions
import com.callevik.android.features.eventdetails.domain.model.MoreLikeThisEvent
import com.callevik.android.features.eventdetails.domain.model.Organizer
import com.callevik.android.features.eventdetails.presentation.FollowableOrganizer
import com.callevik.android.features.eventdetails.presentation.LikeableEvent
import com.callevik.android.shared.presentation.Event

sealed class EventDetailEvents : Event {
    object Load : EventDetailEvents()

    class FetchEvent(val id: String) : EventDetailEvents()

    class FetchMoreLikeThis(val id: String) : EventDetailEvents()

    class SubscribeToEventEvents(val id: String) : EventDetailEvents()

    class SubscribeToOrganizerEvents(val organizer: Organizer) : EventDetailEvents()

    class Liked(val event: LikeableEvent) : EventDetailEvents()

    class Disliked(val event: LikeableEvent) : EventDetailEvents()

    object Reload : EventDetailEvents()

    class LoadMoreSessions(val params: EventSessionsParams) : EventDetailEvents()

    class ShareSingleEventSession(val eventSession: EventSessions.Single) : EventDetailEvents()

    class ShareMoreLikeThisEvent(val moreLikeThis: MoreLikeThisEvent) : EventDetailEvents()

    object ReportEvent : EventDetailEvents()

    class ContactOrganizer(val organizerId: String) : EventDetailEvents()

    class FollowPressed(val user: FollowableOrganizer) : EventDetailEvents()
}
