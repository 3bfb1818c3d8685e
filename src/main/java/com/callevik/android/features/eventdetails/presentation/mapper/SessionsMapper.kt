/*
 * Turns an event's session data into the SessionUiModel for the detail screen: one card plus one
 * matching set of updatable states per session. A Repeating value maps each of its sessions in
 * order and adds a callback that asks for the next page, while a Single value gives one-element
 * lists. Clicks go out through the events and effect lambdas passed in, so the mapper keeps no
 * state of its own. For a Single, its ticket-selection compliance decides whether the conversion
 * bar wraps a ticket selector or is the plain ticketing bar.
 */
package com.callevik.android.features.eventdetails.presentation.mapper

import com.callevik.android.features.eventdetails.data.dto.EventSessionsParams
import com.callevik.android.features.eventdetails.domain.model.EventInfo
import com.callevik.android.features.eventdetails.domain.model.EventSessions
import com.callevik.android.features.eventdetails.domain.model.TicketingStatus
import com.callevik.android.features.eventdetails.domain.model.Venue
import com.callevik.android.features.eventdetails.presentation.ConversionBarState
import com.callevik.android.features.eventdetails.presentation.SessionUiModel
import com.callevik.android.features.eventdetails.presentation.UpdatableUiStates
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEvents
import com.callevik.android.features.eventdetails.presentation.views.RepeatingEventSession
import com.callevik.android.features.eventsignal.models.toUiModelLarge
import com.callevik.android.features.ticketselection.domain.model.TicketSelectionCompliance
import com.callevik.android.features.ticketselection.ui.presentation.model.TicketSelectorState

import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * Both branches fill cards and states in the same pass, so sessions[i] and states[i] describe the
 * same session. The share callback passes that particular session, but session selection emits the
 * same SessionSelected effect whichever card is picked.
 */
internal fun EventSessions.toUiModel(
    info: EventInfo,
    venue: Venue,
    events: (EventDetailEvents) -> Unit,
    effect: ((() -> EventDetailEffects) -> Unit),
): SessionUiModel = when (this) {
    is EventSessions.Repeating -> {
        // Cards and states are built in the same loop iteration so the two lists stay the same
        // length and in the same order.
        val cards = mutableListOf<RepeatingEventSession>()
        val states = mutableListOf<UpdatableUiStates>()
        sessions.forEach { session ->
            cards.add(session.toRepeatingCardState())
            // Each session's conversion bar uses its own ticketing and openDiscount but the
            // event-wide info, so the id passed to effects is the event's and not the session's.
            states.add(
                UpdatableUiStates(
                    conversionBarState = session.ticketing.toUiModel(
                        info = info,
                        openDiscount = session.openDiscount,
                        effect = effect,
                    ),
                    eventInfoState = session.toEventInfoState(
                        info = info,
                        venue = venue,
                        schedule = session.schedule,
                    ),
                    eventSignalState = session.eventSignal.toUiModelLarge(),
                    urgencySignalsState = session.urgencySignals.toUiModel(),
                    openDiscountState = session.openDiscount.toUiModel(),
                    onShareEventClicked = { events(EventDetailEvents.ShareSingleEventSession(session)) },
                    onSessionSelected = { effect { EventDetailEffects.SessionSelected } },
                ),
            )
        }

        // onMoreSessionsRequest reads nextPage and seriesId from this Repeating value, so it always
        // asks for the page known when the model was built.
        SessionUiModel(
            sessions = cards,
            states = states,
            onMoreSessionsRequest = {
                if (nextPage.isNotEmpty()) {
                    // An empty nextPage means there is nothing more to load, so no event is sent.
                    events(EventDetailEvents.LoadMoreSessions(params = EventSessionsParams(seriesId = seriesId, page = nextPage)))
                }
            },
        )
    }

    is EventSessions.Single -> {
        // With only info and effect as arguments, this call resolves to the private Single
        // overload below, not to the outer mapper, which also needs a venue.
        val conversion = this.toUiModel(info, effect)
        val eventInfo = this.toEventInfoState(info, venue, this.schedule)

        SessionUiModel(
            sessions = listOf(this.toRepeatingCardState()),
            states = listOf(
                UpdatableUiStates(
                    conversionBarState = conversion,
                    eventInfoState = eventInfo,
                    eventSignalState = this.eventSignal.toUiModelLarge(),
                    urgencySignalsState = this.urgencySignals.toUiModel(),
                    openDiscountState = this.openDiscount.toUiModel(),
                    onShareEventClicked = { events(EventDetailEvents.ShareSingleEventSession(this)) },
                    onSessionSelected = { effect { EventDetailEffects.SessionSelected } },
                ),
            ),
        )
    }
}

/**
 * A Compliant session gets a ticket selector pointed at compliance.url and keeps the plain
 * ticketing bar as its zeroSelectionBar. Disabled and NonCompliant fall back to that bar alone.
 * Both paths build the bar from the same info, openDiscount and effect.
 */
private fun EventSessions.Single.toUiModel(info: EventInfo, effect: ((() -> EventDetailEffects) -> Unit)): ConversionBarState {
    return when (val compliance = this.ticketSelectionCompliance) {
        is TicketSelectionCompliance.Compliant -> ConversionBarState.TicketSelection(
            state = TicketSelectorState(
                redirectUrl = compliance.url,
                openMyTickets = { effect { EventDetailEffects.MyTicketsPressed } },
                onSelectionSuccessful = { effect { EventDetailEffects.OnTicketSelectorOrderCompleted(info.id) } },
            ),
            zeroSelectionBar = ticketing.toUiModel(
                info = info,
                openDiscount = openDiscount,
                effect = effect,
            ),
        )

        TicketSelectionCompliance.Disabled,
        TicketSelectionCompliance.NonCompliant,
        -> {
            ticketing.toUiModel(
                info = info,
                openDiscount = openDiscount,
                effect = effect,
            )
        }
    }
}

/**
 * Every date part is read through safe calls on schedule.start.date. The year check picks the
 * month style: a start in the current year shows the full month name, for example "March" in an
 * English locale, while any other year shows the short form "Mar".
 */
private fun EventSessions.Single.toRepeatingCardState(): RepeatingEventSession {
    val schedule = this.schedule.schedule
    // Sessions without a known start date are treated as being in another year
    val isOtherYear = schedule?.start?.date?.let {
        // The current year is read on each call in the device's default time zone, so a card built
        // near New Year may change style when it is rebuilt.
        val current = LocalDate.now()
        current.year != it.year
    } ?: true
    return RepeatingEventSession(
        year = schedule?.start?.date?.year.toString().capitalize(),
        weekDay = schedule?.start?.date?.dayOfWeek?.getDisplayName(TextStyle.FULL, Locale.getDefault()).toString().capitalize(),
        month = schedule?.start?.date?.month?.getDisplayName(
            if (isOtherYear) {
                TextStyle.SHORT
            } else {
                TextStyle.FULL
            },
            Locale.getDefault(),
        ).toString().capitalize(),
        day = schedule?.start?.date?.dayOfMonth.toString(),
        startTime = schedule?.start?.time.toString(),
        soldOut = ticketing.status == TicketingStatus.NotAvailable.SoldOut,
        isOtherYear = isOtherYear,
    )
}

// Lowercases the whole string, then uppercases its first character
fun String.capitalize(): String =
    this.lowercase(Locale.getDefault()).replaceFirstChar { it.uppercaseChar() }
