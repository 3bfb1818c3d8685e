/*
 * Builds the event detail screen as a sequence of lazy list items appended to a caller's
 * LazyListScope. Data for the whole event (carousel, title, organizer, summary, agenda, location,
 * FAQs, tags) comes from EventDetailUiModel. Per-session parts (event signal, urgency signals,
 * event info, the selection callback) come from the UpdatableUiStates of the session picked by
 * selectedSessionIndex. Optional sections are emitted only when their state is not a "none"
 * sentinel or an empty list, and each brings its own leading spacer so the gaps stay even. Some
 * items carry string keys from the constants at the bottom.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.callevik.android.features.eventdetail.presentation.ConversionBarState
import com.callevik.android.features.eventdetail.presentation.EventDetailUiModel
import com.callevik.android.features.eventdetail.presentation.TicketingInfoUi
import com.callevik.android.features.eventdetail.presentation.UpdatableUiStates
import com.callevik.android.features.eventdetail.presentation.views.Agenda
import com.callevik.android.features.eventdetail.presentation.views.AgendaState
import com.callevik.android.features.eventdetail.presentation.views.FaqState
import com.callevik.android.features.eventdetail.presentation.views.Faqs
import com.callevik.android.features.eventdetail.presentation.views.LocationState
import com.callevik.android.features.eventdetail.presentation.views.RepeatingEventCardList
import com.callevik.android.features.eventdetail.presentation.views.RepeatingEventCardListListeners
import com.callevik.android.features.eventdetail.presentation.views.RepeatingListState
import com.callevik.android.features.eventdetail.presentation.views.Summary
import com.callevik.android.features.eventdetail.presentation.views.SummaryState
import com.callevik.android.features.eventdetail.presentation.views.Tags
import com.callevik.android.features.eventdetail.presentation.views.TagsState
import com.callevik.android.features.eventdetail.presentation.views.TitleState
import com.callevik.android.features.eventdetail.presentation.views.UrgencySignals
import com.callevik.android.features.eventsignal.EventSignal
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.carousel.HeroCarouselState
import com.callevik.android.ui.organizer.OrganizerCompact
import com.callevik.android.ui.organizer.OrganizerPanel
import com.callevik.android.ui.organizer.model.OrganizerState

/**
 * This is an extension on LazyListScope, so it must be called from a lazy list's content lambda,
 * where it only declares items. selectedSessionIndex goes to both the date header and the
 * repeating session list, so both point at the same session.
 */
fun LazyListScope.NewHierarchyEventDetail(
    event: EventDetailUiModel,
    selectedSessionIndex: Int,
    selectedSession: UpdatableUiStates,
    isCalendarEnabled: Boolean = false,
    listeners: NewHierarchyEventDetailListeners,
) {
    item { Spacer(modifier = Modifier.height(Spacing.normal)) }

    item {
        NewHierarchyHeroCarousel(
            modifier = Modifier.padding(vertical = Spacing.normal),
            heroCarouselState = event.carouselState,
        )
    }

    item { Spacer(modifier = Modifier.height(Spacing.normal)) }

    item {
        // The item is always added, but its content is only drawn when a signal state exists and
        // the pricing is not Free. For a free event the item stays in the list with no content.
        // Pricing is read through getPricing, whichever conversion bar variant is active.
        if (selectedSession.eventSignalState != null && selectedSession.conversionBarState.getPricing() != TicketingInfoUi.NotPriced.Free) {
            EventSignal(
                modifier = Modifier
                    .padding(horizontal = Spacing.normal),
                eventSignalUiModel = selectedSession.eventSignalState,
            )
            // The spacer sits inside the same item as the signal, so it disappears with it and no
            // extra gap is left when the signal is hidden.
            Spacer(modifier = Modifier.size(Spacing.normal))
        }
    }

    // This test runs while the list is being declared, not inside an item. When both categories
    // and messages are empty, neither the UrgencySignals item nor its trailing spacer exists.
    if (
        selectedSession.urgencySignalsState.categories.isNotEmpty() ||
        selectedSession.urgencySignalsState.messages.isNotEmpty()
    ) {
        item {
            UrgencySignals(
                modifier = Modifier
                    .padding(horizontal = Spacing.normal),
                categories = selectedSession.urgencySignalsState.categories,
                messages = selectedSession.urgencySignalsState.messages,
            )
        }

        item { Spacer(modifier = Modifier.height(Spacing.normal)) }
    }

    item {
        // The date shown is the one getSelectedDateSession returns for selectedSessionIndex,
        // wrapped as DateState.Content.
        DateHierarchy(
            modifier = Modifier
                .padding(horizontal = Spacing.normal),
            state = DateState.Content(
                event.sessions.getSelectedDateSession(
                    index = selectedSessionIndex,
                ),
            ),
            currentSession = selectedSessionIndex,
        )
    }

    item { Spacer(modifier = Modifier.height(Spacing.normal)) }

    // TITLE_KEY gives this item a fixed identity in the list, in place of its position, which
    // shifts as the optional sections above appear or disappear.
    item(key = TITLE_KEY) {
        TitleHierarchy(
            modifier = Modifier
                .padding(horizontal = Spacing.normal),
            state = event.titleState,
        )
    }

    item { Spacer(modifier = Modifier.height(Spacing.normal)) }

    item {
        OrganizerCompact(
            modifier = Modifier
                .padding(horizontal = Spacing.normal),
            state = event.organizerState,
            onOrganizerNameClick = listeners.onOrganizerNameClick,
        )
    }

    item { Spacer(modifier = Modifier.height(Spacing.normal)) }

    item {
        NewHierarchyEventInfo(
            modifier = Modifier.padding(horizontal = Spacing.normal),
            state = selectedSession.eventInfoState,
            onLocationClick = listeners.onLocationClick,
        )
    }

    // The session picker is only added for events with more than one session; a single-session
    // event goes straight from event info to the summary.
    if (!event.sessions.isSingleSession) {
        item { Spacer(modifier = Modifier.height(Spacing.normal)) }

        item {
            RepeatingEventCardList(
                modifier = Modifier.padding(horizontal = Spacing.normal),
                listState = RepeatingListState.Content(
                    subState = event.sessions.subState,

                    sessionsList = event.sessions.model.sessions,
                    onMoreSessionsRequest = event.sessions.model.listeners.onMoreSessionsRequest,
                ),
                isCalendarEnabled = isCalendarEnabled,
                selectedIndex = selectedSessionIndex,
                listeners = RepeatingEventCardListListeners(
                    onSessionSelected = remember(listeners, selectedSession) {
                        {
                            listeners.onSessionSelected(it)
                            selectedSession.onSessionSelected()
                        }
                    },
                    trackRepeatingEventsMoreOptions = event.sessions.model.listeners.trackRepeatingEventsMoreOptions,
                    trackRepeatingEventsConfirmation = event.sessions.model.listeners.trackRepeatingEventsConfirmation,
                    trackRepeatingEventsInstancesCarousel = event.sessions.model.listeners.trackRepeatingEventsInstancesCarousel,
                    trackStartCalendarTimeToContent = event.sessions.model.listeners.trackStartCalendarTimeToContent,
                    trackStopCalendarTimeToContent = event.sessions.model.listeners.trackStopCalendarTimeToContent,
                ),
            )
        }
    }

    item { Spacer(modifier = Modifier.height(Spacing.normal)) }

    item(key = SUMMARY_KEY) {
        Summary(
            modifier = Modifier
                .padding(horizontal = Spacing.normal),
            state = event.summaryState,
            listeners = listeners.toSummaryListeners(),
        )
    }

    // Each optional section below is compared by equality against its sentinel (NoAgenda,
    // NoLocation, NoFaqs, Missing). Any other value adds a spacer plus the section.
    if (event.agendaUrl != AgendaState.Content.NoAgenda) {
        item { Spacer(modifier = Modifier.height(Spacing.normal)) }

        item {
            Agenda(
                agendaState = event.agendaUrl,
            )
        }
    }

    // The location section uses LOCATION_KEY for the same fixed identity as the title and summary
    // items.
    if (event.locationState != LocationState.Content.NoLocation) {
        item { Spacer(modifier = Modifier.height(Spacing.normal)) }

        item(key = LOCATION_KEY) {
            LocationHierarchy(
                modifier = Modifier
                    .padding(horizontal = Spacing.normal),
                state = event.locationState,
            )
        }
    }

    if (event.faqUrl != FaqState.Content.NoFaqs) {
        item { Spacer(modifier = Modifier.height(Spacing.normal)) }

        item {
            Faqs(
                faqState = event.faqUrl,
            )
        }
    }

    if (event.organizerState != OrganizerState.Content.Missing) {
        item(key = ORGANIZER_FULL_KEY) { Spacer(modifier = Modifier.height(Spacing.normal)) }

        item {
            OrganizerPanel(
                modifier = Modifier
                    .padding(horizontal = Spacing.normal),
                state = event.organizerState,
            )
        }
    }

    // Tags are shown only when tagList is non-empty; the list is wrapped as TagsState.Content
    // before rendering.
    if (event.tags.tagList.isNotEmpty()) {
        item { Spacer(modifier = Modifier.height(Spacing.normal)) }

        item {
            Tags(
                modifier = Modifier
                    .padding(horizontal = Spacing.normal),
                state = TagsState.Content(tags = event.tags.tagList),
            )
        }
    }

    // A final spacer always closes the list, whichever optional sections came before it.
    item { Spacer(modifier = Modifier.height(Spacing.normal)) }
}

/**
 * Resolves the price from either conversion bar variant: ConversionBar holds pricing directly,
 * while TicketSelection reads it from its fallback. The when must cover every ConversionBarState
 * subtype, so adding a subtype means adding a branch here.
 */
private fun ConversionBarState.getPricing(): TicketingInfoUi {
    return when (this) {
        is ConversionBarState.ConversionBar -> pricing
        is ConversionBarState.TicketSelection -> fallback.pricing
    }
}

/**
 * These strings are used as lazy item keys. Keys must be unique within one lazy list, so they must
 * not clash with keys from other items the caller adds to the same scope.
 */
const val TITLE_KEY = "Title"
const val SUMMARY_KEY = "Summary"
const val LOCATION_KEY = "Location"
const val ORGANIZER_FULL_KEY = "Organizer Full"
