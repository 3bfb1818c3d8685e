/*
 * Renders the event detail hierarchy screen in Compose previews for its loading, content and error
 * view states, each wrapped in EBTheme with dark mode taken from the system setting. The loading
 * preview passes the Loading object directly, while the other two call private builders that
 * assemble fixed sample states in memory. The content builder fills the detail model with literal
 * values and empty lambdas, so the screen is drawn from hand-written data alone. Nothing is shared
 * between previews, and each call rebuilds its state from scratch.
 */
package com.callevik.android.features.eventdetail.presentation

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.eventdetail.domain.model.AgeRestriction
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.EventLiveStatus
import com.callevik.android.features.eventdetail.domain.model.RefundPolicy
import com.callevik.android.features.eventdetail.presentation.views.AgendaState
import com.callevik.android.features.eventdetail.presentation.views.DiscountContent
import com.callevik.android.features.eventdetail.presentation.views.DiscountState
import com.callevik.android.features.eventdetail.presentation.views.FaqState
import com.callevik.android.features.eventdetail.presentation.views.LocationState
import com.callevik.android.features.eventdetail.presentation.views.LocationUI
import com.callevik.android.features.eventdetail.presentation.views.RepeatingEventSession
import com.callevik.android.features.eventdetail.presentation.views.SummaryState
import com.callevik.android.features.eventdetail.presentation.views.SummaryUI
import com.callevik.android.features.eventdetail.presentation.views.TagUI
import com.callevik.android.features.eventdetail.presentation.views.TagsState
import com.callevik.android.features.eventdetail.presentation.views.TitleState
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
import kotlin.time.Duration.Companion.hours
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds the previews as member functions. The class keeps no fields, so each preview depends only
 * on the view state it builds.
 */
class HierarchyPreview {

    /**
     * Exercises the screen with EventDetailViewState.Loading, which is passed without any payload,
     * so only the loading presentation is drawn.
     */
    @Preview
    @Composable
    fun ScreenOnLoadingState() {
        // isSystemInDarkTheme() is read during composition and handed to EBTheme as its first
        // argument, so the preview follows the light or dark mode that the preview host reports.
        // All three previews repeat this wrapper and so render under the same theme rules.
        EBTheme(isSystemInDarkTheme()) {
            // Only viewState is supplied, so any other parameters of EventDetailHierarchyScreen
            // keep their default values here.
            EventDetailHierarchyScreen(
                viewState = EventDetailViewState.Loading
            )
        }
    }

    /**
     * Exercises the populated content state from getEventDetailContent. It is the only preview
     * that reaches the screen's section states.
     */
    @Preview
    @Composable
    fun ScreenOnNormalState() {
        EBTheme(isSystemInDarkTheme()) {
            // getEventDetailContent is called directly with no remember, so a new Content instance
            // is allocated on every recomposition of this preview.
            EventDetailHierarchyScreen(viewState = getEventDetailContent())
        }
    }

    /**
     * Exercises the error state built by getEventDetailError rather than an inline value.
     */
    @Preview
    @Composable
    fun ScreenOnErrorState() {
        EBTheme(isSystemInDarkTheme()) {
            EventDetailHierarchyScreen(viewState = getEventDetailError())
        }
    }

    /**
     * Wraps EventErrors.ConnectivityError in an Error state with the event name left empty and a
     * button callback that does nothing. Pressing the button in an interactive preview therefore
     * changes nothing and never leaves the error screen.
     */
    private fun getEventDetailError() = EventDetailViewState.Error(
        EventErrorUiModel(
            error = EventErrors.ConnectivityError,
            eventName = "",
            onButtonClicked = { }
        )
    )

    /**
     * Builds one Content state entirely by hand. It has two hero images and a single session entry
     * whose date list holds one UpdatableUiStates. Every callback in it is an empty lambda, so
     * taps on tags or dates in an interactive preview have no effect.
     */
    private fun getEventDetailContent(): EventDetailViewState.Content {
        // The images are converted into a kotlinx immutable list, the same collection family used
        // for the discount and tag lists that persistentListOf builds further down. Both
        // ImageResource entries pass null as their second argument.
        val imageList = listOf(
            ImageResource("https://ntvb.tmsimg.com/assets/p32134_v_h8_bd.jpg?w=1280&h=720", null),
            ImageResource("https://static.standard.co.uk/s3fs-public/thumbnails/image/2016/05/12/16/coopers.jpg?width=1200", null)
        ).toImmutableList()

        // The 3.5.hours duration is a fixed Duration of 3 h 30 min, set apart from the date and
        // time strings and never computed from them. Venue.Onsite resolves to the Venue type
        // visible in this package. The domain Venue.Info and the R resources are written with full
        // package names so they do not clash with it. RepeatingEventSession() relies on all its
        // defaults, and Idle is passed positionally after sessionUiModel. The location shown in
        // the UI (0.0, 0.0) and the venue in stateReconstructionData (42.0, 9.2) are independent
        // literals, and nothing here keeps them in step.
        return EventDetailViewState.Content(
            detailModel = EventDetailUiModel(
                heroImages = HeroCarouselState.ImageList(imageList),
                titleState = TitleState.Content("To carry out a large-scale robbery with Mini Coopers"),
                summaryState = SummaryState.Content(
                    SummaryUI(
                        "Professional safecracker John Bridger's team have plans to steal $35 million worth " +
                            "of gold bullion from a safe in Venice from Italian gangsters who had stolen it weeks earlier.",
                        isExpanded = true
                    )
                ),
                organizerState = OrganizerState.Content.HasOrganizer(
                    OrganizerUI(
                        backgroundImageUrl = "https://es.web.img3.acsta.net/r_1280_720/medias/nmedia/18/35/10/32/p5.jpg",
                        name = "Riverside Jokes Collective",
                        followerCount = 650,
                        followCtaEnabled = true,
                        isFollowing = true,
                        summary = "Mark Wahlberg is an American actor, businessman, and former rapper. His work as a leading man spans the comedy, drama, and action genres."
                    )
                ),
                locationState = LocationState.Content.HasLocation(
                    LocationUI(
                        latitude = 0.0,
                        longitude = 0.0,
                        name = "Cool location",
                        address = "Fake Street 123"
                    )
                ),
                sessionState = EventSessionState.Content(
                    sessionUiModel = SessionUiModel(
                        sessions = listOf(
                            RepeatingEventSession()
                        ),
                        dateList = listOf(
                            UpdatableUiStates(
                                eventInfoState = EventInfoState.Content(
                                    EventInfoUI(
                                        dateInfo = DateInfo.DateTime(
                                            date = "Sat, Mar 11 - Sun, Mar 12, 2023",
                                            time = "11:00pm - 4:30am"
                                        ),
                                        duration = 3.5.hours,
                                        venue = Venue.Onsite(
                                            name = "Leica Store",
                                            address = "34 Calle de José Ortega y Gasset 28006 Madrid"
                                        ),
                                        refundPolicy = RefundPolicy.MODERATE,
                                        ageRestriction = AgeRestriction.MinimumAge(21),
                                        null
                                    )
                                ),
                                conversionBarState = ConversionBarState.ConversionBar(
                                    TicketingInfoUi.NotPriced.Free
                                ),
                                urgencySignalsUiModel = EventSignalUiModel.Critical(
                                    signalText = com.callevik.android.features.eventdetail.R.string.event_status_cancelled,
                                    signalType = SignalType.Large(
                                        icon = com.callevik.android.features.eventdetail.R.drawable.ic_calendar_off
                                    )
                                ),
                                urgencySignalsUI = UrgencySignalsUI(
                                    listOf(
                                        UrgencySignalUI.Category.New,
                                        UrgencySignalUI.Category.Popular,
                                        UrgencySignalUI.Category.EarlyBird
                                    ),
                                    emptyList()
                                ),
                                discountState = DiscountState.Content(
                                    persistentListOf(
                                        DiscountContent.OpenDiscountContent.PercentageOff(30)
                                    )
                                ),
                                onInitialSelectedDateChange = {},
                                onDateSelected = {}
                            )
                        )
                    ),
                    Idle
                ),
                analyticsInfo = EventAnalyticsInfo(""),
                stateReconstructionData = StateReconstructionData(
                    eventInfo = EventInfo(
                        eventId = "1234",
                        name = "Event title",
                        summary = "Event summary",
                        shareUrl = "http://www.tickets.example/event",
                        isSeriesParent = true,
                        isRescheduledEvent = false,
                        isReservedSeating = false,
                        capturedLiveStatus = EventLiveStatus.Live(),
                        sessions = emptyList(),
                        ageRestriction = AgeRestriction.NoRestriction,
                        isFree = true,
                        organizerId = 34L,
                        hasExtendedRefundsEnabled = false,
                        keyLanguage = "",
                        topLevelCategoryId = "Music",
                        secondLevelCategoryId = "Jazz"
                    ),
                    venueInfo = com.callevik.android.features.eventdetail.domain.model.Venue.Info(
                        address = "Fake Street 123",
                        id = "1234",
                        latitude = 42.0,
                        longitude = 9.2,
                        name = "The Unfakeable"
                    )
                ),
                agendaState = AgendaState.Content.HasAgenda(
                    mobileUrl = "https://www.testing.example/e/evento-con-agenda-tickets-91806915957/structured_content/widgets/agenda/"
                ),
                faqState = FaqState.Content.HasFaqs(
                    mobileUrl = "https://www.testing.example/e/test-faq-tickets-91793275157/structured_content/widgets/faq/"
                ),
                tagsState = TagsState.Content(
                    items = persistentListOf(
                        TagUI(
                            name = "Music",
                            onClick = {}
                        ),
                        TagUI(
                            name = "Music",
                            onClick = {}
                        )
                    )
                ),
                ticketSelectorState = TicketSelectorState(
                    eventId = ""
                )
            )
        )
    }
}
