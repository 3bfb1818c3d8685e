/*
 * Gathers the state of each section of the event detail screen into one immutable value, which
 * EventDetailViewState.Content carries. Sections with a default start empty, missing or loading. A
 * caller must therefore supply only the title, summary, sessions, analytics, reconstruction data,
 * tags and ticket selector.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.eventdetail.ui.presentation.views.AgendaState
import com.callevik.android.features.eventdetail.ui.presentation.views.FaqState
import com.callevik.android.features.eventdetail.ui.presentation.views.LocationState
import com.callevik.android.features.eventdetail.ui.presentation.views.MoreLikeThisState
import com.callevik.android.features.eventdetail.ui.presentation.views.NavBarContent
import com.callevik.android.features.eventdetail.ui.presentation.views.NavBarState
import com.callevik.android.features.eventdetail.ui.presentation.views.SummaryState
import com.callevik.android.features.eventdetail.ui.presentation.views.TagsState
import com.callevik.android.features.eventdetail.ui.presentation.views.TitleState
import com.callevik.android.features.ticketselection.ui.presentation.model.TicketSelectorState
import com.callevik.android.ui.carousel.HeroCarouselState
import com.callevik.android.ui.organizer.model.OrganizerState

/**
 * As a data class it offers copy(), so one section can be replaced while the others are kept.
 * Equality compares all fourteen properties through their own equals. The navBarState default
 * builds a new NavBarContent on each construction.
 */
data class EventDetailUiModel(
    val navBarState: NavBarState.Content = NavBarState.Content(NavBarContent()),
    val carouselState: HeroCarouselState = HeroCarouselState.NoMedia,
    val titleState: TitleState.Content,
    val summaryState: SummaryState.Content,
    val organizerState: OrganizerState = OrganizerState.Content.Missing,
    val locationState: LocationState.Content = LocationState.Content.NoLocation,
    val sessions: EventSessionState.Content,
    val moreLikeThisEvents: MoreLikeThisState = MoreLikeThisState.Loading,
    val analytics: EventAnalyticsInfo,
    val data: StateReconstructionData,
    val agendaUrl: AgendaState.Content = AgendaState.Content.NoAgenda,
    val faqUrl: FaqState.Content = FaqState.Content.NoFaqs,
    val tags: TagsState.Content,
    val ticketSelectorState: TicketSelectorState
)
