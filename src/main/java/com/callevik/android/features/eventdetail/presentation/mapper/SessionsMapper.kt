/*
 * Turns event session domain data into the session UI model for the event detail screen. A
 * repeating series becomes one date card and one set of updatable states per session, plus
 * listeners for paging and tracking. A single session becomes one card and one state set, and no
 * listeners are passed. Each conversion bar is chosen by the session's ticket selection
 * compliance: compliant sessions get an embedded ticket selector built from a generated URL, and
 * the others get the plain ticketing bar. User actions go back to the caller either as events or
 * as effect factories handed to `effect`.
 */
package com.callevik.android.features.eventdetail.presentation.mapper

import com.callevik.android.features.eventdetail.domain.model.EventDiscount
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.EventSessionsParams
import com.callevik.android.features.eventdetail.domain.model.Ticketing
import com.callevik.android.features.eventdetail.domain.model.TicketingStatus
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.performance.EventDetailTraces
import com.callevik.android.features.eventdetail.presentation.ConversionBarState
import com.callevik.android.features.eventdetail.presentation.SessionUiModel
import com.callevik.android.features.eventdetail.presentation.SessionUiModelListeners
import com.callevik.android.features.eventdetail.presentation.UpdatableUiStates
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailEvents
import com.callevik.android.features.eventdetail.presentation.views.RepeatingEventSession
import com.callevik.android.features.eventsignal.models.toUiModelLarge
import com.callevik.android.features.ticketselection.domain.model.TicketSelectionCompliance
import com.callevik.android.features.ticketselection.ui.presentation.model.TicketSelectorState
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Locale

/**
 * `events` receives ready-built events, while `effect` receives a function that builds the effect,
 * so every effect here is wrapped in a lambda.
 */
internal fun EventSessions.toUiModel(
    info: EventInfo,
    venue: Venue,
    events: (EventDetailEvents) -> Unit,
    effect: (() -> EventDetailEffects) -> Unit,
): SessionUiModel {
    return when (this) {
        is EventSessions.Repeating -> {
            // These two lists are filled in step inside one loop. Index i of `sessions` and index
            // i of `updatableStates` therefore describe the same session, in the order of
            // `this.sessions`.
            val sessions = mutableListOf<RepeatingEventSession>()
            val updatableStates = mutableListOf<UpdatableUiStates>()
            this.sessions.forEach { single ->
                val repeatingCardState = single.toRepeatingCardState()
                sessions.add(repeatingCardState)
                // In a series, the selector URL comes from each session's own ticketing event id.
                // The single case instead uses the event info id.
                val url = this.compliance.urlGenerator(single.ticketing.eventId)
                // This resolves to the private `Single.toUiModel` below, which picks the bar kind
                // from this session's compliance, not the series'.
                val conversionBarState = single.toUiModel(info, url, effect)
                val eventInfoState = single.toEventInfoState(
                    info,
                    venue,
                    single.schedule,
                    effect,
                )
                // The share and select lambdas capture `single`, so each card's share action
                // targets its own session.
                val updatableUiStates = UpdatableUiStates(
                    convertBarState = conversionBarState,
                    eventInfoState = eventInfoState,
                    eventSignalUiModelLarge = single.eventSignal.toUiModelLarge(),
                    urgencySignalsUi = single.urgencySignals.toUiModel(),
                    discountState = single.discount.toUiModel(),
                    shareOnSocialMedia = { events(EventDetailEvents.ShareSingleEventSession(single)) },
                    selectSession = { effect { EventDetailEffects.SessionSelected } },
                )
                updatableStates.add(updatableUiStates)
            }
            SessionUiModel(
                repeatingCard = sessions,
                updatableStates = updatableStates,
                listeners = SessionUiModelListeners(
                    loadMore = {
                        if (nextPage.isNotEmpty()) {
                            // This call sits behind the `nextPage.isNotEmpty()` check. An empty
                            // page token makes `loadMore` do nothing; otherwise the series id and
                            // that token are sent to the caller as a `LoadMoreSessions` request.
                            events(
                                EventDetailEvents.LoadMoreSessions(
                                    eventSessionsParams =
                                    EventSessionsParams(
                                        seriesId = seriesId,
                                        pageCount = nextPage,
                                    ),
                                ),
                            )
                        }
                    },
                    onPageScrolled = { effect { EventDetailEffects.TrackRepeatingInstancesCarousel(info.id) } },
                    onNavigateToOrder = { effect { EventDetailEffects.TrackRepeatingEventConfirmation(info.id) } },
                    onConversionBarRendered = { effect { EventDetailEffects.StopTimeToInteract(EventDetailTraces.calendarContent) } },
                    onConversionBarShown = { effect { EventDetailEffects.StartTimeToInteract(EventDetailTraces.calendarContent) } },
                    onShareClick = { effect { EventDetailEffects.TrackRepeatingEventMoreOptions(info.id) } },
                ),
            )
        }

        is EventSessions.Single -> {
            // A standalone session generates its selector URL from the event info id.
            val url = this.compliance.urlGenerator(info.id)
            val convertBarState = this.toUiModel(info, url, effect)
            val eventInfoState = this.toEventInfoState(
                info,
                venue,
                this.schedule,
                effect,
            )
            val updatableStates = listOf(
                UpdatableUiStates(
                    convertBarState = convertBarState,
                    eventInfoState = eventInfoState,
                    eventSignalUiModelLarge = this.eventSignal.toUiModelLarge(),
                    urgencySignalsUi = this.urgencySignals.toUiModel(),
                    discountState = this.discount.toUiModel(),
                    shareOnSocialMedia = { events(EventDetailEvents.ShareSingleEventSession(this)) },
                    selectSession = { effect { EventDetailEffects.SessionSelected } },
                ),
            )
            // A single session is still wrapped in a one-element card list, so callers can handle
            // both kinds through the same lists. The listeners keep whatever default
            // `SessionUiModel` supplies.
            SessionUiModel(
                repeatingCard = listOf(toRepeatingCardState()),
                updatableStates = updatableStates,
            )
        }
    }
}

/**
 * The `when` is exhaustive over the compliance cases. Only `Compliant` gets the ticket selector;
 * `NonCompliant` and `Disabled` both fall back to the plain ticketing bar state.
 */
private fun EventSessions.Single.toUiModel(
    info: EventInfo,
    ticketSelectorUrl: String = "",
    effect: (() -> EventDetailEffects) -> Unit,
): ConversionBarState {
    return when (ticketSelectionCompliance) {
        is TicketSelectionCompliance.Compliant -> {
            getTicketSelection(info, ticketSelectorUrl, effect, ticketing, discount)
        }

        TicketSelectionCompliance.NonCompliant,
        TicketSelectionCompliance.Disabled,
        -> {
            ticketing.toUiModel(info, discount, effect)
        }
    }
}

/**
 * The plain ticketing bar state is built exactly as in the non-compliant branch and carried
 * alongside the selector state. `onWebViewCreated` forwards the value it receives to the effect.
 */
private fun getTicketSelection(
    info: EventInfo,
    ticketSelectorUrl: String = "",
    effect: (() -> EventDetailEffects) -> Unit,
    ticketing: Ticketing,
    discount: EventDiscount,
): ConversionBarState.TicketSelection {
    return ConversionBarState.TicketSelection(
        state = TicketSelectorState(
            eventUrl = ticketSelectorUrl,
            myTicketsButtonPressed = { effect { EventDetailEffects.MyTicketsPressed } },
            onOrderComplete = { effect { EventDetailEffects.OnTicketSelectorOrderCompleted(info.id) } },
            onWebViewCreated = { effect { EventDetailEffects.OnAttachWebViewToHeap(it) } },
        ),
        conversionBarUiState = ticketing.toUiModel(info, discount, effect),
    )
}

/**
 * All display parts are read from the session's start date and time using the default locale.
 */
private fun EventSessions.Single.toRepeatingCardState(): RepeatingEventSession {
    // If the schedule, start or date is null, the left side is null and can never equal the
    // current year, so `isOtherYear` becomes true. `LocalDate.now()` reads the system clock and
    // default zone.
    val isOtherYear = schedule.schedule?.start?.date?.year != LocalDate.now().year

    // A session outside the current year shows the short month name, while one in the current year
    // shows the full name. Only the `SoldOut` status marks a card as sold out; other unavailable
    // statuses do not.
    return RepeatingEventSession(
        year = schedule.schedule?.start?.date?.year.toString().capitalize(),
        dayOfTheWeek = schedule.schedule?.start?.date?.dayOfWeek?.getDisplayName(
            TextStyle.FULL,
            Locale.getDefault(),
        ).toString().capitalize(),
        month = schedule.schedule?.start?.date?.month?.getDisplayName(
            if (isOtherYear) TextStyle.SHORT else TextStyle.FULL,
            Locale.getDefault(),
        ).toString().capitalize(),
        day = schedule.schedule?.start?.date?.dayOfMonth.toString(),
        time = schedule.schedule?.start?.time?.format(
            DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT),
        ).toString(),
        isSoldOut = ticketing.status == TicketingStatus.NotAvailable.SoldOut,
        isOtherYear = isOtherYear,
    )
}

/**
 * The whole string is lowercased before its first character is uppercased, so "MONDAY" and
 * "monday" both become "Monday". Both steps use the default locale.
 */
fun String.capitalize() =
    lowercase(Locale.getDefault())
        .replaceFirstChar { firstLetter ->
            firstLetter.uppercaseChar()
        }
