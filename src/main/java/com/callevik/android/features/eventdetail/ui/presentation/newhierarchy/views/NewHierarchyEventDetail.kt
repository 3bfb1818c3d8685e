/*
 * Builds the event detail screen by adding lazy list items in a fixed order. Event-wide content
 * (carousel, title, organizer, summary, agenda, location, FAQs, tags) comes from the event model,
 * and per-session content (signals, date, session info) comes from the selected session. Sections
 * are separated by Spacer items of Spacing.Normal. An optional section is added together with its
 * spacer only when its state is not the empty variant, so a hidden section leaves no extra gap.
 * When a session card is tapped, the caller is told through listeners.onSessionSelected, and then
 * the selected session's own onSessionSelected callback runs.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.callevik.android.features.eventdetail.ui.presentation.ConversionBarState
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailUiModel
import com.callevik.android.features.eventdetail.ui.presentation.TicketingInfoUi
import com.callevik.android.features.eventdetail.ui.presentation.UpdatableUiStates
import com.callevik.android.features.eventdetail.ui.presentation.views.Agenda
import com.callevik.android.features.eventdetail.ui.presentation.views.AgendaState
import com.callevik.android.features.eventdetail.ui.presentation.views.Faqs
import com.callevik.android.features.eventdetail.ui.presentation.views.FaqState
import com.callevik.android.features.eventdetail.ui.presentation.views.LocationState
import com.callevik.android.features.eventdetail.ui.presentation.views.RepeatingEventCardList
import com.callevik.android.features.eventdetail.ui.presentation.views.RepeatingEventCardListListeners
import com.callevik.android.features.eventdetail.ui.presentation.views.RepeatingListState
import com.callevik.android.features.eventdetail.ui.presentation.views.Summary
import com.callevik.android.features.eventdetail.ui.presentation.views.SummaryState
import com.callevik.android.features.eventdetail.ui.presentation.views.Tags
import com.callevik.android.features.eventdetail.ui.presentation.views.TagsState
import com.callevik.android.features.eventdetail.ui.presentation.views.TitleState
import com.callevik.android.features.eventdetail.ui.presentation.views.UrgencySignals
import com.callevik.android.features.eventsignal.EventSignal
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.organizer.OrganizerCompact
import com.callevik.android.ui.organizer.OrganizerPanel
import com.callevik.android.ui.organizer.model.OrganizerState

/**
 * Keys for the items that need a stable identity. Keyed items keep their identity across
 * recomposition even when optional items above them appear or disappear. Compose requires keys to
 * be unique within a lazy list, so this extension can be added to a given list only once.
 */
const val TITLE_KEY = "Title"
const val SUMMARY_KEY = "Summary"
const val LOCATION_KEY = "Location"
const val ORGANIZER_FULL_KEY = "Organizer Full"

/**
 * This only registers items, so it must be called from inside a lazy list's content lambda.
 * isCalendarEnabled matters only for the repeating session card list and defaults to false.
 */
internal fun LazyListScope.NewHierarchyEventDetail(
    event: EventDetailUiModel,
    selectedSessionIndex: Int,
    selectedSession: UpdatableUiStates,
    isCalendarEnabled: Boolean = false,
    listeners: NewHierarchyEventDetailListeners,
) {
    // The leading spacer adds to the carousel's own vertical padding, so the space above the
    // carousel is Spacing.Normal twice.
    item {
        Spacer(modifier = Modifier.size(Spacing.Normal))
    }
    item {
        NewHierarchyHeroCarousel(
            modifier = Modifier.padding(vertical = Spacing.Normal),
            carousel = event.carouselState,
        )
    }
    item {
        Spacer(modifier = Modifier.size(Spacing.Normal))
    }
    // This item is always registered, and its condition is checked at composition time. When the
    // condition fails, the item renders nothing, and the spacer inside it disappears with the
    // signal. For example, a session whose pricing resolves to Free shows neither the signal nor
    // the gap.
    item {
        // The event signal is only shown for events that are not free
        if (selectedSession.eventSignalState != null &&
            getPricing(selectedSession) != TicketingInfoUi.NotPriced.Free
        ) {
            EventSignal(
                modifier = Modifier.padding(horizontal = Spacing.Normal),
                signal = selectedSession.eventSignalState,
            )

            Spacer(modifier = Modifier.size(Spacing.Normal))
        }
    }

    // Unlike the event signal, this check runs while the list is built, so no item exists when
    // both lists are empty. One message with no categories is enough to show the block.
    if (selectedSession.urgencySignalsState.categories.isNotEmpty() ||
        selectedSession.urgencySignalsState.messages.isNotEmpty()
    ) {
        item {
            UrgencySignals(
                modifier = Modifier.padding(horizontal = Spacing.Normal),
                categories = selectedSession.urgencySignalsState.categories,
                messages = selectedSession.urgencySignalsState.messages,
            )
        }
        item {
            Spacer(modifier = Modifier.size(Spacing.Normal))
        }
    }

    // The selected session index is passed as currentSession, so the date display follows the same
    // index that the repeating card list highlights.
    item {
        DateHierarchy(
            modifier = Modifier.padding(horizontal = Spacing.Normal),
            state = selectedSession.dateState,
            currentSession = selectedSessionIndex,
        )
    }
    item {
        Spacer(modifier = Modifier.size(Spacing.Normal))
    }

    item(key = TITLE_KEY) {
        TitleHierarchy(
            modifier = Modifier.padding(horizontal = Spacing.Normal),
            title = event.titleState,
        )

    }
    item {
        Spacer(modifier = Modifier.size(Spacing.Normal))
    }
    // The compact organizer row is added regardless of organizerState. Only the full panel further
    // down is skipped for Missing.
    item {
        OrganizerCompact(
            modifier = Modifier.padding(horizontal = Spacing.Normal),
            organizer = event.organizerState,
            onOrganizerTap = listeners.onOrganizerNameClick,
        )
    }
    item {
        Spacer(modifier = Modifier.size(Spacing.Normal))
    }

    item {
        NewHierarchyEventInfo(
            modifier = Modifier.padding(horizontal = Spacing.Normal),
            eventSessionInfo = selectedSession.eventInfoState,
            onLocationClick = listeners.onLocationClick,
        )
    }

    // The card list is added only for events with more than one session. Its spacer sits inside
    // this check, so single-session events go straight from session info to the fixed spacer
    // before the summary.
    if (!event.sessions.isSingleSession()) {
        item {
            Spacer(modifier = Modifier.size(Spacing.Normal))
        }
        item {
            // The list state is rebuilt on every recomposition from event.sessions. The tracking
            // callbacks are passed through unchanged from the session model's listeners.
            RepeatingEventCardList(
                modifier = Modifier.padding(horizontal = Spacing.Normal),
                data = RepeatingListState.Content(
                    subState = event.sessions.subState,
                    repeatingEventList = event.sessions.model.sessions,
                    onMoreInstancesRequest = event.sessions.model.listeners.onMoreSessionsRequest,
                ),
                isCalendarIntegrationEnabled = isCalendarEnabled,
                selectedRepeatingEventIndex = selectedSessionIndex,
                listeners = RepeatingEventCardListListeners(
                    onCardClick = { index ->
                        listeners.onSessionSelected(index)
                        selectedSession.onSessionSelected()
                    },
                    trackRepeatingEventsMoreOptions = event.sessions.model.listeners.trackRepeatingEventsMoreOptions,
                    trackRepeatingEventsConfirmation = event.sessions.model.listeners.trackRepeatingEventsConfirmation,
                    trackRepeatingEventsInstancesCarousel = event.sessions.model.listeners.trackRepeatingEventsInstancesCarousel,
                    trackStartCalendarTimeToContent = event.sessions.model.listeners.trackStartCalendarTimeToContent,
                    trackStopCalendarTimeToContent = event.sessions.model.listeners.trackStopCalendarTimeToContent
                ),
            )
        }
    }

    item {
        Spacer(modifier = Modifier.size(Spacing.Normal))
    }
    item(key = SUMMARY_KEY) {
        Summary(
            modifier = Modifier.padding(horizontal = Spacing.Normal),
            summaryUrl = event.summaryState,
            listeners = listeners.toSummaryListeners(),
        )
    }

    // Agenda, location and FAQs are each compared against their own "none" object with !=, which
    // uses equals. Any other content variant shows the section with a leading spacer.
    if (event.agendaUrl != AgendaState.Content.NoAgenda) {
        item {
            Spacer(modifier = Modifier.size(Spacing.Normal))
        }
        item {
            Agenda(
                agendaUrl = event.agendaUrl,
            )
        }
    }

    if (event.locationState != LocationState.Content.NoLocation) {
        item {
            Spacer(modifier = Modifier.size(Spacing.Normal))
        }
        item(key = LOCATION_KEY) {
            LocationHierarchy(
                modifier = Modifier.padding(horizontal = Spacing.Normal),
                locationState = event.locationState,
            )
        }
    }

    if (event.faqUrl != FaqState.Content.NoFaqs) {
        item {
            Spacer(modifier = Modifier.size(Spacing.Normal))
        }
        item {
            Faqs(
                faqUrl = event.faqUrl,
            )
        }
    }
    // The full organizer panel and its spacer are added only when the organizer state is not
    // Missing.
    if (event.organizerState != OrganizerState.Content.Missing) {
        item(key = ORGANIZER_FULL_KEY) {
            Spacer(modifier = Modifier.size(Spacing.Normal))
        }
        item {
            OrganizerPanel(
                modifier = Modifier.padding(horizontal = Spacing.Normal),
                organizerState = event.organizerState,
            )
        }
    }


    // Tags are rewrapped into TagsState.Content from the raw tag list. An empty list adds neither
    // the spacer nor the Tags item.
    if (event.tags.tagList.isNotEmpty()) {
        item {
            Spacer(modifier = Modifier.size(Spacing.Normal))
        }
        item {
            Tags(
                modifier = Modifier.padding(horizontal = Spacing.Normal),
                tags = TagsState.Content(tags = event.tags.tagList),
            )
        }
    }
    // This final spacer is always added, so the list ends with a bottom gap whichever optional
    // sections appeared.
    item {
        Spacer(modifier = Modifier.size(Spacing.Normal))
    }
}

/**
 * The when expression has no else branch, so it covers every ConversionBarState subtype checked
 * here. For TicketSelection, the pricing comes from its fallback conversion bar. This pricing is
 * used only to hide the event signal for free events.
 */
private fun getPricing(selectedSession: UpdatableUiStates): TicketingInfoUi =
    when (val conversionBarState = selectedSession.conversionBarState) {
        is ConversionBarState.ConversionBar -> conversionBarState.pricing
        is ConversionBarState.TicketSelection -> conversionBarState.fallback.pricing
    }
