/*
 * Bundles the per-section states of the event detail screen into one immutable value, which
 * EventDetailViewState.Content carries to the view. Each field holds the state of one section,
 * such as the nav bar, hero carousel, organizer, location, sessions or ticket selector.
 */
package com.callevik.android.features.eventdetail.presentation

import com.callevik.android.features.eventdetail.presentation.views.AgendaState
import com.callevik.android.features.eventdetail.presentation.views.FaqState
import com.callevik.android.features.eventdetail.presentation.views.LocationState
import com.callevik.android.features.eventdetail.presentation.views.MoreLikeThisState
import com.callevik.android.features.eventdetail.presentation.views.NavBarContent
import com.callevik.android.features.eventdetail.presentation.views.NavBarState
import com.callevik.android.features.eventdetail.presentation.views.SummaryState
import com.callevik.android.features.eventdetail.presentation.views.TagsState
import com.callevik.android.features.eventdetail.presentation.views.TitleState
import com.callevik.android.features.ticketselection.ui.presentation.model.TicketSelectorState
import com.callevik.android.ui.carousel.HeroCarouselState
import com.callevik.android.ui.organizer.model.OrganizerState

/**
 * Only title, summary, sessions, analytics, reconstruction data, tags and ticket selector have to
 * be passed. Every other section defaults to an empty, missing or loading state. Because this is a
 * data class, copy() can replace one section's state without rebuilding the rest.
 */
data class EventDetailUiModel(
    val navBarState: NavBarState.Content = NavBarState.Content(content = NavBarContent()),
    val carouselState: HeroCarouselState = HeroCarouselState.NoImages,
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
    val ticketSelectorState: TicketSelectorState,
)
