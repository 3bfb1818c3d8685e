/*
 * Maps the event-detail domain model into the UI model for the detail screen, and turns failures
 * and sale statuses into display values. Event.toUiModel builds each screen section in one pass.
 * Every user action is wired to one of two callbacks: events receives view-model events, and
 * effect receives a lambda that produces a one-off effect. The listeners read the Event they were
 * built from, so state such as the liked flag only changes when a new model is built from an
 * updated Event. The remaining functions are small converters for widgets, images, sale signals,
 * network errors and sessions.
 */
package com.callevik.android.features.eventdetails.presentation.mapper

import com.callevik.android.features.eventdetails.domain.model.Event
import com.callevik.android.features.eventdetails.domain.model.EventSessions
import com.callevik.android.features.eventdetails.domain.model.EventWidgets
import com.callevik.android.features.eventdetails.domain.model.Organizer
import com.callevik.android.features.eventdetails.presentation.EventAnalyticsInfo
import com.callevik.android.features.eventdetails.presentation.EventDetailUiModel
import com.callevik.android.features.eventdetails.presentation.EventErrorUiModel
import com.callevik.android.features.eventdetails.presentation.EventErrors
import com.callevik.android.features.eventdetails.presentation.LikeableEvent
import com.callevik.android.features.eventdetails.presentation.StateReconstructionData
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEvents
import com.callevik.android.features.eventdetails.presentation.views.AgendaState
import com.callevik.android.features.eventdetails.presentation.views.FaqState
import com.callevik.android.features.eventdetails.presentation.views.NavBarContent
import com.callevik.android.features.eventdetails.presentation.views.NavBarListeners
import com.callevik.android.features.eventdetails.presentation.views.NavBarState
import com.callevik.android.features.eventdetails.presentation.views.SummaryState
import com.callevik.android.features.eventdetails.presentation.views.SummaryUI
import com.callevik.android.features.eventdetails.presentation.views.TagUI
import com.callevik.android.features.eventdetails.presentation.views.TagsState
import com.callevik.android.features.eventdetails.presentation.views.TitleState
import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.android.features.eventsignals.model.MessageCode
import com.callevik.android.features.eventsignals.model.SalesStatus
import com.callevik.android.features.eventsignals.usecase.GetEventSignals
import com.callevik.android.features.ticketselection.ui.presentation.model.TicketSelectorState
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.errors.NoInternet
import com.callevik.android.language.core.errors.Timeout
import com.callevik.android.language.core.text.ellipsize
import com.callevik.android.ui.carousel.HeroCarouselState
import com.callevik.legacy.common.analytics.GACategory
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.EventSalesStatus
import com.callevik.legacy.models.eventTag.EventTag
import com.callevik.platform.models.domain.ImageResource

/**
 * Sections are built independently and then assembled. Any listener that emits an effect passes a
 * lambda such as { EventDetailEffects.BackPressed } to effect, never the effect value itself.
 */
fun Event.toUiModel(
    events: (EventDetailEvents) -> Unit,
    effect: (() -> EventDetailEffects) -> Unit,
): EventDetailUiModel {
    // The nav-bar title is cut to 20 characters, while the title section shows it in full. Contact
    // is offered for every organizer except NoOrganizer. The like listener sends Disliked when
    // info.liked is true and Liked otherwise, and always follows with a LikePressed effect.
    val navBarState = NavBarState.Content(
        NavBarContent(
            title = info.title.ellipsize(maxLength = 20),
            isLiked = info.liked,
            isContactOrganizerAvailable = organizer != Organizer.NoOrganizer,
            navBarListeners = NavBarListeners(
                backPressed = { effect { EventDetailEffects.BackPressed } },
                likeEvent = {
                    val likeable = this.toLikeable()
                    if (info.liked) events(EventDetailEvents.Disliked(likeable))
                    else events(EventDetailEvents.Liked(likeable))
                    effect { EventDetailEffects.LikePressed(likeable) }
                },
                contactOrganizer = {
                    (organizer as? Organizer.Info)?.let {
                        // Because of the as? cast, a click sends nothing unless the organizer is
                        // an Organizer.Info, since only that type supplies the id.
                        events(EventDetailEvents.ContactOrganizer(it.id))
                    }
                },
                reportEvent = {
                    events(EventDetailEvents.ReportEvent)
                }
            )
        ),
    )

    val carouselState = info.images.toCarouselState()

    val titleState = TitleState.Content(
        info.title,
    )

    // readMoreExpanded is always true here, whatever the summary length.
    val summaryState = SummaryState.Content(
        SummaryUI(
            text = info.summary,
            onReadMore = { effect { EventDetailEffects.ReadMorePressed } },
            readMoreExpanded = true,
        ),
    )

    val venueState = venue.toUiModel(effect)

    val organizerState = organizer.toUiModel(events, effect)

    // Sessions also need info and venue, unlike the other section mappers.
    val scheduler = sessions.toUiModel(info, venue, events, effect)

    // eventBy comes from sessions.by, so a repeating event reports its first session's ticketing.
    val analyticsInfo = EventAnalyticsInfo(
        eventId = info.id,
        eventBy = sessions.by,
    )

    // Only info and venue are kept for rebuilding state; the other sections can be derived from
    // these again.
    val stateReconstructionData = StateReconstructionData(
        info = info,
        venue = venue,
    )

    val agendaState = content.toAgendaUrl()

    val faqState = content.toFaqUrl()

    val tagsState = tags.toUiModel(effect)

    val url = info.url

    // The selector receives the event url as it is; its myTickets action only emits the
    // MyTicketsPressed effect.
    val ticketSelectorState = TicketSelectorState(url, myTickets = { effect { EventDetailEffects.MyTicketsPressed } })

    return EventDetailUiModel(
        navBarState = navBarState,
        carousel = carouselState,
        titleState = titleState,
        summaryState = summaryState,
        organizerState = organizerState,
        locationState = venueState,
        scheduler = scheduler,
        analyticsInfo = analyticsInfo,
        stateReconstructionData = stateReconstructionData,
        agendaState = agendaState,
        faqState = faqState,
        tags = tagsState,
        ticketSelectorState = ticketSelectorState,
    )
}

/**
 * At most the first 9 tags are shown, in list order; for example, 12 tags display the first 9 and
 * drop the last 3. Each click reports the tag's own name.
 */
private fun List<EventTag>.toUiModel(effect: (() -> EventDetailEffects) -> Unit): TagsState.Content {
    return TagsState.Content(
        this
            .take(9)
            .map { tag ->
                TagUI(tag.tagName) {
                    effect { EventDetailEffects.TagClicked(tag.tagName) }
                }
            },
    )
}

/**
 * The !! relies on hasAgenda() being true only when agenda is non-null; otherwise it throws
 * NullPointerException. NoContent and Content without an agenda both map to NoAgenda.
 */
fun EventWidgets.toAgendaUrl(): AgendaState.Content = when (this) {
    is EventWidgets.Content -> if (hasAgenda()) {
        AgendaState.Content.HasAgenda(agenda!!.absolutePath)
    } else {
        AgendaState.Content.NoAgenda
    }
    is EventWidgets.NoContent -> AgendaState.Content.NoAgenda
}

/**
 * Same rule as the agenda: the !! depends on hasFaq() guaranteeing that faq is non-null.
 */
fun EventWidgets.toFaqUrl(): FaqState.Content = when (this) {
    is EventWidgets.Content -> if (hasFaq()) {
        FaqState.Content.HasFaqs(faq!!.absolutePath)
    } else {
        FaqState.Content.NoFaqs
    }
    is EventWidgets.NoContent -> FaqState.Content.NoFaqs
}

/**
 * Translates the legacy sale-status enums into event-signal enums and passes them, with the free
 * flag, to a new GetEventSignals instance on each call.
 */
fun DestinationEvent.getEventSignal(): EventSignal = GetEventSignals()
    .invoke(
        salesStatus = when (salesStatus?.salesStatus) {
            // A missing salesStatus object or a null status both land here and count as
            // Unavailable.
            null -> SalesStatus.Unavailable
            EventSalesStatus.SalesStatus.ON_SALE -> SalesStatus.OnSale
            EventSalesStatus.SalesStatus.NOT_YET_ON_SALE -> SalesStatus.NotYetOnSale
            EventSalesStatus.SalesStatus.SALES_ENDED -> SalesStatus.SalesEnded
            EventSalesStatus.SalesStatus.SOLD_OUT -> SalesStatus.SoldOut
            EventSalesStatus.SalesStatus.UNAVAILABLE -> SalesStatus.Unavailable
        },
        messageCode = when (salesStatus?.messageCode) {
            // A null message code, including one from a missing salesStatus, maps to
            // MessageCode.Unavailable.
            null -> MessageCode.Unavailable
            EventSalesStatus.MessageCode.TICKETS_NOT_YET_ON_SALE -> MessageCode.NotYetOnSale
            EventSalesStatus.MessageCode.TICKETS_WITH_SALES_ENDED -> MessageCode.SalesEnded
            EventSalesStatus.MessageCode.TICKETS_SOLD_OUT -> MessageCode.SoldOut
            EventSalesStatus.MessageCode.TICKETS_UNAVAILABLE -> MessageCode.Unavailable
            EventSalesStatus.MessageCode.TICKETS_AT_THE_DOOR -> MessageCode.AtTheDoor
            EventSalesStatus.MessageCode.EVENT_CANCELLED -> MessageCode.Cancelled
            EventSalesStatus.MessageCode.EVENT_POSTPONED -> MessageCode.Postponed
        },
        isFree = isTicketAvailabilityFree,
    )

/**
 * An empty image list gives NoImages rather than an empty ImageList.
 */
private fun List<ImageResource>.toCarouselState(): HeroCarouselState {
    return if (isEmpty()) {
        HeroCarouselState.NoImages
    } else {
        HeroCarouselState.ImageList(map { it.toUiModel() })
    }
}

/**
 * The UI type shares the simple name ImageResource with the imported platform type, so it is
 * written fully qualified; only url and edgeColor carry over.
 */
fun ImageResource.toUiModel() = com.callevik.android.ui.image.ImageResource(url, edgeColor)

/**
 * Category and referrer are fixed values, so every like sent from this screen is tagged as coming
 * from the listing page.
 */
private fun Event.toLikeable() = LikeableEvent(
    id = info.id,
    title = info.title,
    category = GACategory.LISTING,
    referrer = "Listing page",
    isLiked = info.liked,
)

/**
 * NoInternet and Timeout both become ConnectivityError, and any other failure becomes
 * UnknownError. The failure's message is passed through unchanged, and reload emits the Reload
 * event.
 */
fun NetworkFailure.toUiModel(events: (EventDetailEvents) -> Unit) = EventErrorUiModel(
    errors = when (this) {
        is NoInternet -> EventErrors.ConnectivityError
        is Timeout -> EventErrors.ConnectivityError
        else -> EventErrors.UnknownError
    },
    message = this.message,
    onReload = { events(EventDetailEvents.Reload) },
)

// The first session of the event; a single event is its own first session
val EventSessions.first: EventSessions.Single
    get() = when (this) {
        is EventSessions.Single -> this
        is EventSessions.Repeating -> sessions.first()
    }

/**
 * Returns the same value as first.ticketing.by. For a Repeating with an empty sessions list,
 * first() throws NoSuchElementException.
 */
val EventSessions.by: String
    get() = when (this) {
        is EventSessions.Single -> ticketing.by
        is EventSessions.Repeating -> sessions.first().ticketing.by
    }
