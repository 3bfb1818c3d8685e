/*
 * Renders the event detail screen in Android Studio previews for three view states: loading, error
 * and full content. Each preview composable wraps EventDetailScreen in EBTheme and passes
 * isSystemInDarkTheme(), so the preview follows the dark mode setting of the preview host. The
 * loading preview passes the Loading state directly, while the error and content previews get
 * their states from two private helpers. The content helper builds an EventDetailUiModel
 * bottom-up: the carousel, title, summary, location, organizer and session section states are
 * created first, then combined into the model, which is wrapped in EventDetailViewState.Content.
 * No state is shared between the previews, and each helper call builds new objects.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDecoration
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.domain.model.AgeRestriction
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.EventLiveStatus
import com.callevik.android.features.eventdetail.domain.model.RefundPolicy
import com.callevik.android.features.eventdetail.domain.model.RefundPolicyType
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.EventTypeState
import com.callevik.android.features.eventdetail.ui.presentation.views.AgendaState
import com.callevik.android.features.eventdetail.ui.presentation.views.DiscountContent
import com.callevik.android.features.eventdetail.ui.presentation.views.DiscountState
import com.callevik.android.features.eventdetail.ui.presentation.views.FaqState
import com.callevik.android.features.eventdetail.ui.presentation.views.LocationState
import com.callevik.android.features.eventdetail.ui.presentation.views.LocationUI
import com.callevik.android.features.eventdetail.ui.presentation.views.RepeatingEventSession
import com.callevik.android.features.eventdetail.ui.presentation.views.SummaryState
import com.callevik.android.features.eventdetail.ui.presentation.views.SummaryUI
import com.callevik.android.features.eventdetail.ui.presentation.views.TagUI
import com.callevik.android.features.eventdetail.ui.presentation.views.TagsState
import com.callevik.android.features.eventdetail.ui.presentation.views.TitleState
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
 * Class including Composables for screen previews.
 */
class Preview {

    /**
     * The annotation is written with its full package because, inside this class, the simple name
     * Preview refers to the enclosing class rather than to the Compose tooling annotation.
     */
    @Composable
    @androidx.compose.ui.tooling.preview.Preview
    fun ScreenOnLoadingState() {
        // Loading carries no data, so it is passed directly without a helper.
        EBTheme(isSystemInDarkTheme()) { EventDetailScreen(EventDetailViewState.Loading) }
    }

    @Composable
    @androidx.compose.ui.tooling.preview.Preview
    fun ScreenOnErrorState() {
        // The error state comes from getEventDetailError, which describes a connectivity error.
        EBTheme(isSystemInDarkTheme()) { EventDetailScreen(getEventDetailError()) }
    }

    @Composable
    @androidx.compose.ui.tooling.preview.Preview
    fun ScreenOnNormalState() {
        // getEventDetailContent runs inside the composable lambda, so the whole model is rebuilt
        // whenever this preview recomposes.
        EBTheme(isSystemInDarkTheme()) { EventDetailScreen(getEventDetailContent()) }
    }

    /**
     * Helper function that returns an event detail with hardcoded data for previews.
     */
    private fun getEventDetailContent(): EventDetailViewState.Content {
        // Each ImageResource gets a URL and null as its second argument, and toImmutableList
        // converts the list into the kotlinx immutable list type that the carousel state receives.
        val images = listOf(
            ImageResource(
                url = "https://ntvb.tmsimg.com/assets/p32134_v_h8_bd.jpg?w=1280&h=720",
                null
            ),
            ImageResource(
                url = "https://static.standard.co.uk/s3fs-public/thumbnails/image/2016/05/" +
                    "12/16/coopers.jpg?width=1200",
                null
            )
        ).toImmutableList()
        // The ImageList variant makes the hero carousel show these two images.
        val heroCarousel = HeroCarouselState.ImageList(
            images = images
        )

        val titleContent = TitleState.Content(
            title = "To carry out a large-scale robbery with Mini Coopers"
        )

        // In Kotlin, a dollar sign followed by a digit is not a string template, so "$35" stays
        // literal text. isRegistrationNeeded is true, so the summary is rendered in its
        // registration-needed form.
        val summaryUI = SummaryUI(
            description = "Professional safecracker John Bridger's team " +
                    "have plans to steal $35 million worth of gold bullion " +
                    "from a safe in Venice from Italian gangsters " +
                    "who had stolen it weeks earlier.",
            isRegistrationNeeded = true
        )
        val summary = SummaryState.Content(
            summaryUI = summaryUI
        )
        // The coordinates, name and address all go into the HasLocation variant, so the location
        // section is shown rather than its empty form.
        val locationUI = LocationUI(
            lat = 0.0,
            lon = 0.0,
            locationName = "Cool location",
            address = "Fake Street 123"
        )
        val locationContent = LocationState.Content.HasLocation(
            locationUI = locationUI
        )
        // With followerCount 650 and showFollowers true, the organizer card gets both a count to
        // show and the flag that allows showing it. The cover URL is split across two lines and
        // joined with +.
        val organizerUi = OrganizerUI(
            name = "Giggle Hall Demo",
            followerCount = 650,
            isFollowed = true,
            description = "Mark Wahlberg is an American actor, " +
                    "businessman, and former rapper. His work " +
                    "as a leading man spans the comedy, " +
                    "drama, and action genres.",
            coverUrl = "https://es.web.img3.acsta.net/r_1280_720/medias/nmedia/" +
                    "18/35/10/32/p5.jpg",
            showFollowers = true
        )
        // HasOrganizer selects the organizer variant that carries data, not an empty one.
        val organizer = OrganizerState.Content.HasOrganizer(
            organizerUi = organizerUi
        )
        // One session is built with all default constructor arguments. It is paired below with one
        // UpdatableUiStates entry.
        val repeatingEventSessions = listOf(RepeatingEventSession())
        // This bundles the per-session UI for the one session. The conversion bar is free. The
        // event info has a two-day date line and a Duration of 3.5 hours, which is 210 minutes. It
        // also has an onsite venue, a moderate refund policy and a minimum age of 21. The model
        // also holds a critical signal with a cancelled label and a calendar-off icon, three
        // urgency categories with no close-context signals, and a 30 percent discount. The ticket
        // tray and end-of-sales callbacks are empty lambdas.
        val sessionUIModel = SessionUiModel(
            sessions = repeatingEventSessions,
            updatableUiStates = listOf(
                UpdatableUiStates(
                    ConversionBarState.ConversionBar(
                        ticketingUi = TicketingInfoUi.NotPriced.Free
                    ),
                    eventInfoStates = EventInfoState.Content(
                        eventInfoUI = EventInfoUI(
                            dateInfo = DateInfo.DateTime(
                                formattedDateLineShort = "Sat, Mar 11 - Sun, Mar 12, 2023",
                                formattedTimeLine = "11:00pm - 4:30am"
                            ),
                            durationInMin = 3.5.hours,
                            venue = Venue.Onsite(
                                name = "Photo Shop",
                                address = "10 Sample Road 00000 Exampleville"
                            ),
                            refundPolicy = RefundPolicy(
                                null,
                                "",
                                policyType = RefundPolicyType.MODERATE
                            ),
                            ageRestriction = AgeRestriction.MinimumAge(
                                age = 21
                            )
                        )
                    ),
                    eventSignal = EventSignalUiModel.Critical(
                        label = R.string.event_status_cancelled,
                        signalType = SignalType.Large(
                            iconResource = R.drawable.ic_calendar_off
                        )
                    ),
                    urgencySignalsUI = UrgencySignalsUI(
                        categories = listOf(
                            UrgencySignalUI.Category.New,
                            UrgencySignalUI.Category.Popular,
                            UrgencySignalUI.Category.EarlyBird
                        ),
                        closeContextSignal = emptyList()
                    ),
                    discountsUI = DiscountState.Content(
                        discounts = persistentListOf(
                            DiscountContent.OpenDiscountContent.PercentageOff(
                                percentOff = 30
                            )
                        )
                    ),
                    onOpenTicketTray = { },
                    onEndOfSales = { }
                )
            )
        )
        // Idle is passed as the sessions content state alongside the session model.
        val sessionState = EventSessionState.Content(
            sessionUiModel = sessionUIModel,
            sessionsContentState = Idle
        )
        // Venue and ConversionBarState are written unqualified above, so they resolve to the types
        // in this presentation package. The domain Venue.Info and the rebranding
        // ConversionBarState below therefore need their full package names.
        // stateReconstructionData holds domain models, EventInfo and the domain venue, next to the
        // UI states. The agenda and FAQ states use their HasAgenda and HasFaqs variants, each
        // carrying a URL. The rebranding conversion bar takes three text lambdas, an underline
        // decoration and an empty click lambda, passed by position. As in the summary, "$50" stays
        // literal because the dollar sign is followed by a digit.
        val eventDetailUiModel = EventDetailUiModel(
            carouselUIModel = heroCarousel,
            title = titleContent,
            summary = summary,
            organizer = organizer,
            location = locationContent,
            eventSession = sessionState,
            eventAnalyticsInfo = EventAnalyticsInfo(organizerId = ""),
            stateReconstructionData = StateReconstructionData(
                eventInfo = EventInfo(
                    eventId = "1234",
                    title = "Event title",
                    summary = "Event summary",
                    url = "http://www.events.example/event",
                    isSaved = true,
                    isFreeEvent = false,
                    isPrivateEvent = false,
                    liveStatus = EventLiveStatus.Live(),
                    eventSessionDetails = listOf(),
                    ageRestriction = AgeRestriction.NoRestriction,
                    isOnSale = true,
                    actualTimeMs = 34,
                    isCancelled = false,
                    eventImageUrl = "",
                    category = "Music",
                    subCategory = "Jazz",
                    organizerId = "123123"
                ),
                venue = com.callevik.android.features.eventdetail.domain.model.Venue.Info(
                    venueId = "1234",
                    name = "The Unfakeable",
                    address = "Fake Street 123",
                    latitude = 42.0,
                    longitude = 9.2
                )
            ),
            agendaState = AgendaState.Content.HasAgenda(
                url = "https://www.staging.example/e/evento-con-agenda-tickets-" +
                    "91806915957/structured_content/widgets/agenda/"
            ),
            faqState = FaqState.Content.HasFaqs(
                url = "https://www.staging.example/e/test-faq-tickets-" +
                    "91793275157/structured_content/widgets/faq/"
            ),
            tagsState = TagsState.Content(
                tags = persistentListOf(
                    TagUI(
                        name = "Music",
                        onClick = { }
                    ),
                    TagUI(
                        name = "Music",
                        onClick = { }
                    )
                )
            ),
            eventSelectorState = TicketSelectorState(
                ""
            ),
            eventTypeState = EventTypeState.Content(
                subcategory = "Live Music",
                description = "Live Music description"
            ),
            rebrandingConversionBarState = com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.ConversionBarState.Regular(
                { "From $50" },
                { "Mar 12 at 7:00PM" },
                TextDecoration.Underline,
                { "Get Tickets" },
                { }
            )
        )

        // The finished model is wrapped in the Content view state that EventDetailScreen renders
        // for the normal preview.
        return EventDetailViewState.Content(
            uiModel = eventDetailUiModel
        )
    }

    /**
     * Helper function that returns a connectivity error state for previews.
     */
    private fun getEventDetailError(): EventDetailViewState.Error {
        // The error uses type ConnectivityError, an empty message and an empty action lambda, so
        // triggering the action in the preview does nothing.
        return EventDetailViewState.Error(
            errorUiModel = EventErrorUiModel(
                type = EventErrors.ConnectivityError,
                message = "",
                action = {}
            )
        )
    }
}
