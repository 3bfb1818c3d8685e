/*
 * Collects the state of each section of the event details screen into one value. Seven properties
 * have no default and must always be passed: title, summary, sessions, analytics, data, tags and
 * ticket selector state. The other seven start as placeholder states: an empty nav bar, no
 * carousel images, a missing organizer, no location, loading for more like this, no agenda and no
 * FAQs.
 */
package com.callevik.android.features.eventdetails.presentation

import com.callevik.android.features.eventdetails.presentation.views.AgendaState
import com.callevik.android.features.eventdetails.presentation.views.FaqState
import com.callevik.android.features.eventdetails.presentation.views.LocationState
import com.callevik.android.features.eventdetails.presentation.views.MoreLikeThisState
import com.callevik.android.features.eventdetails.presentation.views.NavBarContent
import com.callevik.android.features.eventdetails.presentation.views.NavBarState
import com.callevik.android.features.eventdetails.presentation.views.SummaryState
import com.callevik.android.features.eventdetails.presentation.views.TagsState
import com.callevik.android.features.eventdetails.presentation.views.TitleState
import com.callevik.android.features.ticketselection.ui.presentation.model.TicketSelectorState
import com.callevik.android.ui.carousel.HeroCarouselState
import com.callevik.android.ui.organizer.model.OrganizerState

/**
 * As a data class, its equals and copy cover all fourteen properties, so a copy that replaces one
 * section keeps every other section's current value.
 */
data class EventDetailUiModel(
    val navBarState: NavBarState.Content = NavBarState.Content(NavBarContent()),
    val carouselState: HeroCarouselState = HeroCarouselState.NoImages,
    val titleState: TitleState.Content,
    val summaryState: SummaryState.Content,
    val organizerState: OrganizerState = OrganizerState.Content.Missing,
    val locationState: LocationState.Content = LocationState.Content.NoLocation,
    val sessions: SessionUiModel,
    val moreLikeThisEvents: MoreLikeThisState = MoreLikeThisState.Loading,
    val analytics: EventAnalyticsInfo,
    val data: StateReconstructionData,
    val agendaUrl: AgendaState.Content = AgendaState.Content.NoAgenda,
    val faqUrl: FaqState.Content = FaqState.Content.NoFaqs,
    val tags: TagsState.Content,
    val ticketSelectorState: TicketSelectorState,
)
