/*
 * Renders the event details screen in three states (loading, fully populated content and
 * connectivity error) under the app theme. Each public composable wraps EventDetailsScreen in
 * EBTheme, picks dark or light from the system setting, and passes one EventDetailViewState. The
 * content state comes from a private builder that nests hero images, summary, organizer, location,
 * sessions, analytics data, reconstruction data, agenda, FAQ, tags and footer into one
 * EventDetailUiModel. A second builder produces the error state. The class keeps no state, so the
 * functions can be called in any order.
 */
package com.callevik.android.features.eventdetails.presentation

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.callevik.android.features.eventdetails.R
import com.callevik.android.features.eventdetails.domain.model.AgeRestriction
import com.callevik.android.features.eventdetails.domain.model.EventInfo
import com.callevik.android.features.eventdetails.domain.model.RefundPolicy
import com.callevik.android.features.eventdetails.presentation.views.AgendaState
import com.callevik.android.features.eventdetails.presentation.views.FaqState
import com.callevik.android.features.eventdetails.presentation.views.LocationState
import com.callevik.android.features.eventdetails.presentation.views.LocationUI
import com.callevik.android.features.eventdetails.presentation.views.OpenDiscountContent
import com.callevik.android.features.eventdetails.presentation.views.OpenDiscountState
import com.callevik.android.features.eventdetails.presentation.views.RepeatingEventSession
import com.callevik.android.features.eventdetails.presentation.views.SummaryState
import com.callevik.android.features.eventdetails.presentation.views.SummaryUI
import com.callevik.android.features.eventdetails.presentation.views.TagUI
import com.callevik.android.features.eventdetails.presentation.views.TagsState
import com.callevik.android.features.eventdetails.presentation.views.TitleState
import com.callevik.android.features.eventsignal.models.EventSignalUiModel
import com.callevik.android.features.eventsignal.models.SignalType
import com.callevik.android.features.ticketselection.ui.presentation.model.TicketSelectorState
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.carousel.HeroCarouselState
import com.callevik.android.ui.image.ImageResource
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.android.ui.organizer.model.OrganizerUI
import com.callevik.android.ui.urgencySignals.model.UrgencySignalUI
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsUI
import com.callevik.legacy.models.destination.EventLiveStatus

/**
 * Holds no fields; each composable calls a plain builder function, so its view state is rebuilt on
 * every recomposition rather than cached.
 */
class Preview {

    /**
     * Shows the screen before any event data exists.
     */
    @Composable
    fun ScreenOnLoadingState() {
        // isSystemInDarkTheme is read during composition, so changing the system theme recomposes
        // this tree with the other palette.
        EBTheme(isSystemInDarkTheme()) {
            // Loading is referenced without constructor arguments and carries no event data, so
            // the screen has only the state type to render from.
            EventDetailsScreen(viewState = EventDetailViewState.Loading)
        }
    }

    /**
     * Shows the screen with every section built here filled in.
     */
    @Composable
    fun ScreenOnNormalState() {
        EBTheme(isSystemInDarkTheme()) {
            // The whole content model is built inside composition by getEventDetailsContent.
            EventDetailsScreen(viewState = getEventDetailsContent())
        }
    }

    /**
     * Shows the screen's failure layout.
     */
    @Composable
    fun ScreenOnErrorState() {
        EBTheme(isSystemInDarkTheme()) {
            // The error model comes from getEventDetailsError and carries a connectivity error.
            EventDetailsScreen(viewState = getEventDetailsError())
        }
    }

    /**
     * Assembles the content state from the inside out: each section state is created first, then
     * all of them go into one EventDetailUiModel, which is finally wrapped as Content. Each
     * section set here uses its Content or Has variant, so no section falls back to an empty or
     * hidden form.
     */
    private fun getEventDetailsContent(): EventDetailViewState.Content {
        // Two hero images are supplied, each with null as the second ImageResource argument, so
        // the carousel has more than one item to page through.
        val heroState = HeroCarouselState.ImageList(
            imageList = listOf(
                ImageResource(url = "https://ntvb.tmsimg.com/assets/p32134_v_h8_bd.jpg?w=1280&h=720", null),
                ImageResource(url = "https://static.standard.co.uk/s3fs-public/thumbnails/image/2016/05/12/16/coopers.jpg?width=1200", null),
            )
        )
        // The summary is marked expanded, so it starts in its open form rather than waiting for a
        // user toggle.
        val summaryState =
            SummaryState.Content(
                SummaryUI(
                    summary = "Professional safecracker John Bridger's team have plans to steal \$35 million worth of gold bullion from a safe in Venice from Italian gangsters who had stolen it weeks earlier.",
                    isExpanded = true,
                )
            )
        // Both isFollowing and showFollowButton are true, so the follow control is shown for an
        // organizer who is already followed, with a count of 650 followers.
        val organizerState =
            OrganizerState.Content.HasOrganizer(
                OrganizerUI(
                    name = "Laughter Hall",
                    followers = 650,
                    isFollowing = true,
                    description = "Mark Wahlberg is an American actor, businessman, and former rapper. His work as a leading man spans the comedy, drama, and action genres.",
                    imageUrl = "https://es.web.img3.acsta.net/r_1280_720/medias/nmedia/18/35/10/32/p5.jpg",
                    showFollowButton = true,
                )
            )
        // The location section uses coordinates 0.0, 0.0, while stateReconstructionData carries
        // its own venue at 42.0, 9.2; the two sources are set independently, so they can disagree.
        // One session entry is given, and it is free (NotPriced.Free) while also carrying a
        // Critical cancelled signal, a 30 percent open discount and three category urgency signals
        // with an empty info list. Its reminder callbacks are empty lambdas, so tapping them does
        // nothing. The analytics eventId is empty even though the reconstruction EventInfo uses id
        // 1234.
        val eventDetailState =
            EventDetailUiModel(
                heroCarousel = heroState,
                title = TitleState.Content("To carry out a large-scale robbery with Mini Coopers"),
                summary = summaryState,
                organizer = organizerState,
                location = LocationState.Content.HasLocation(
                    LocationUI(0.0, 0.0, "Cool location", "Fake Street 123")
                ),
                sessionState = SessionUiModel(
                    sessionsSummary = listOf(
                        RepeatingEventSession()
                    ),
                    upcomingSessions = listOf(
                        UpdatableUiStates(
                            conversionBarState = ConversionBarState.ConversionBar(
                                ticketingInfo = TicketingInfoUi.NotPriced.Free
                            ),
                            eventInfoState = EventInfoState.Content(
                                eventInfoUi = EventInfoUI(
                                    dateTime = DateInfo.DateTime(
                                        dateLong = "Sat, Mar 11 - Sun, Mar 12, 2023",
                                        dateSmall = "11:00pm - 4:30am",
                                    ),
                                    venue = Venue.Onsite(
                                        address = "12 Sample Avenue 00000 Exampleville",
                                        name = "Camera Corner",
                                    ),
                                    refundPolicy = RefundPolicy.MODERATE,
                                    ageRestriction = AgeRestriction.MinimumAge(
                                        minimumAge = 21,
                                    )
                                ),
                            ),
                            eventSignalUiModel = EventSignalUiModel.Critical(
                                textStringId = R.string.event_status_cancelled,
                                signalType = SignalType.Large(
                                    drawableId = R.drawable.ic_calendar_off,
                                )
                            ),
                            urgencySignalsUiModel = UrgencySignalsUI(
                                categorySignals = listOf(
                                    UrgencySignalUI.Category.New,
                                    UrgencySignalUI.Category.Popular,
                                    UrgencySignalUI.Category.EarlyBird,
                                ),
                                infoSignal = listOf(),
                            ),
                            openDiscountState = OpenDiscountState.Content(
                                content = OpenDiscountContent.PercentageOff(
                                    percentage = 30,
                                )
                            ),
                            setReminderCb = {},
                            onReminderBarClick = {},
                        )
                    ),
                ),
                initialData = EventAnalyticsInfo(
                    eventId = "",
                ),
                stateReconstructionData = StateReconstructionData(
                    eventInfo = EventInfo(
                        id = "1234",
                        name = "Event title",
                        summary = "Event summary",
                        url = "http://www.events.example/event",
                        isLive = true,
                        isInteractiveVideo = false,
                        isArchived = false,
                        liveStatus = EventLiveStatus.LIVE,
                        images = emptyList(),
                        ageRestriction = AgeRestriction.NoRestriction,
                        canSchedule = true,
                        startingTimestamp = 34L,
                        isFreeEvent = false,
                        externalEventId = ""
                    ),
                    venue = com.callevik.android.features.eventdetails.domain.model.Venue.Info(
                        id = "1234",
                        name = "The Unfakeable",
                        address = "Fake Street 123",
                        latitude = 42.0,
                        longitude = 9.2,
                    )
                ),
                agendaState = AgendaState.Content.HasAgenda(
                    url = "https://www.qa-site.example/e/evento-con-agenda-tickets-91806915957/structured_content/widgets/agenda/",
                ),
                faqState = FaqState.Content.HasFaqs(
                    url = "https://www.qa-site.example/e/test-faq-tickets-91793275157/structured_content/widgets/faq/",
                ),
                tagsState = TagsState.Content(
                    tags = listOf(
                        TagUI(
                            tag = "Music",
                            onClick = {},
                        ),
                        TagUI(
                            tag = "Music",
                            onClick = {},
                        )
                    )
                ),
                footerState = TicketSelectorState(
                    currencySymbol = "",
                ),

            )
        // Only now is the assembled model wrapped as Content. The tags list holds two entries with
        // the same Music label, and TicketSelectorState is given only an empty currency symbol, so
        // its other fields keep their defaults.
        return EventDetailViewState.Content(
            eventDetailUI = eventDetailState
        )
    }

    /**
     * Builds a ConnectivityError state with an empty requestId and a retry callback that does
     * nothing, so pressing retry leaves the screen unchanged.
     */
    private fun getEventDetailsError(): EventDetailViewState.Error {
        return EventDetailViewState.Error(
            uiModel = EventErrorUiModel(
                eventError = EventErrors.ConnectivityError,
                requestId = "",
                retryCallback = {},
            )
        )
    }
}
