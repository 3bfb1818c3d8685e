/*
 * Renders the event detail screen under the app theme in three fixed view states, with no data
 * source behind them. Each public composable wraps EventDetailScreen in EBTheme and passes the
 * dark flag read from the system. Each also hands the screen one EventDetailViewState: either the
 * Loading object as is, or an Error or Content value built by a private factory. The factories
 * hold no state and build a new value on each call. Every value, lambda and resource id they use
 * is hard-coded, and nothing here reaches a repository or view model.
 */
package com.callevik.android.features.eventdetail.presentation

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.callevik.android.features.eventdetail.R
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
 * Has no fields. The class only groups the three screen composables and their two factories, and
 * its internal visibility keeps them within this module.
 */
internal class Preview {

    /**
     * Shows the loading state, which carries no data, so nothing has to be built before the screen
     * is called.
     */
    @Composable
    fun ScreenOnLoadingState() {
        // isSystemInDarkTheme is read during composition, so the theme follows the device dark
        // mode setting rather than a fixed choice.
        EBTheme(isSystemInDarkTheme()) { EventDetailScreen(EventDetailViewState.Loading) }
    }

    /**
     * Shows the populated state, where each section of the screen gets its content variant rather
     * than an empty or loading one.
     */
    @Composable
    fun ScreenOnNormalState() {
        EBTheme(isSystemInDarkTheme()) {
            // The content model is neither remembered nor cached, so getEventDetailContent builds
            // it again on every recomposition of this composable.
            EventDetailScreen(getEventDetailContent())
        }
    }

    /**
     * Shows the error state as a connectivity failure.
     */
    @Composable
    fun ScreenOnErrorState() {
        EBTheme(isSystemInDarkTheme()) {
            // The error comes from getEventDetailError, whose action lambda is empty, so
            // triggering that action leaves this screen in the same state.
            EventDetailScreen(getEventDetailError())
        }
    }

    /**
     * Builds a connectivity error whose message is an empty string and whose action lambda does
     * nothing.
     */
    private fun getEventDetailError(): EventDetailViewState.Error {
        // Wrapping the model in EventDetailViewState.Error lets the screen take it through the
        // same parameter as the loading and content states.
        return EventDetailViewState.Error(
            EventErrorUiModel(
                errorType = EventErrors.ConnectivityError,
                errorMessage = "",
                onActionClick = {},
            ),
        )
    }

    /**
     * Builds a content state in which every section uses its populated variant. It has a hero
     * carousel of two image resources whose second argument is null, a title, and a summary
     * flagged to show more. The organizer has 650 followers and following expanded, and the
     * location sits at latitude and longitude 0.0. There are agenda and FAQ URLs, two tags that
     * share the name Music, and a ticket selector whose order link is empty. Every click handler
     * passed in, including the tag and session lambdas, is an empty lambda.
     */
    private fun getEventDetailContent(): EventDetailViewState.Content {
        // The single session combines several parts. A free conversion bar and event info lasting
        // 3.5 hours at an onsite venue, with a moderate refund policy and a minimum age of 21. A
        // critical cancelled signal with the large calendar-off icon, and three urgency categories
        // with an empty second list. One 30 percent discount, followed by Idle as the session
        // model's second argument. The reconstruction data holds a live, free Music/Jazz event
        // with id 1234, and venue info with the same id at latitude 42.0 and longitude 9.2.
        // Several EventInfo arguments are positional, so their meaning depends on its parameter
        // order.
        return EventDetailViewState.Content(
            eventDetailUiModel = EventDetailUiModel(
                heroCarouselState = HeroCarouselState.ImageList(
                    listOf(
                        ImageResource(
                            url = "https://ntvb.tmsimg.com/assets/p32134_v_h8_bd.jpg?w=1280&h=720",
                            null,
                        ),
                        ImageResource(
                            url = "https://static.standard.co.uk/s3fs-public/thumbnails/image/2016/05/12/16/coopers.jpg?width=1200",
                            null,
                        ),
                    ).toImmutableList(),
                ),
                titleState = TitleState.Content(title = "To carry out a large-scale robbery with Mini Coopers"),
                summaryState = SummaryState.Content(
                    summaryUi = SummaryUI(
                        summary = "Professional safecracker John Bridger's team have plans to steal " +
                            "\$35 million worth of gold bullion from a safe in Venice from Italian " +
                            "gangsters who had stolen it weeks earlier.",
                        showMore = true,
                    ),
                ),
                organizerState = OrganizerState.Content.HasOrganizer(
                    organizer = OrganizerUI(
                        name = "Giggle Hall",
                        numberOfFollowers = 650,
                        followingExpanded = true,
                        description = "Mark Wahlberg is an American actor, businessman, and former rapper. " +
                            "His work as a leading man spans the comedy, drama, and action genres.",
                        organizerImageUrl = "https://es.web.img3.acsta.net/r_1280_720/medias/nmedia/18/35/10/32/p5.jpg",
                        showMoreButton = true,
                    ),
                ),
                locationState = LocationState.Content.HasLocation(
                    locationUI = LocationUI(
                        latitude = 0.0,
                        longitude = 0.0,
                        location = "Cool location",
                        addressFull = "Fake Street 123",
                    ),
                ),
                sessionState = EventSessionState.Content(
                    content = SessionUiModel(
                        repeatingEventsFirstSessions = listOf(
                            RepeatingEventSession(),
                        ),
                        sessions = listOf(
                            UpdatableUiStates(
                                conversionBar = ConversionBarState.ConversionBar(
                                    ticketingInfo = TicketingInfoUi.NotPriced.Free,
                                ),
                                eventInfo = EventInfoState.Content(
                                    EventInfoUI(
                                        date = DateInfo.DateTime(
                                            dateTime = "Sat, Mar 11 - Sun, Mar 12, 2023",
                                            timeZone = "11:00pm - 4:30am",
                                        ),
                                        duration = 3.5.hours,
                                        venue = Venue.Onsite(
                                            name = "Camera Corner",
                                            address = "12 Sample Avenue 00000 Springfield",
                                        ),
                                        refundPolicy = RefundPolicy.MODERATE,
                                        ageRestrictions = AgeRestriction.MinimumAge(21),
                                        streamingInfo = null,
                                    ),
                                ),
                                eventSignal = EventSignalUiModel.Critical(
                                    description = R.string.event_status_cancelled,
                                    type = SignalType.Large(
                                        iconResId = R.drawable.ic_calendar_off,
                                    ),
                                ),
                                urgencySignals = UrgencySignalsUI(
                                    signals = listOf(
                                        UrgencySignalUI.Category.New,
                                        UrgencySignalUI.Category.Popular,
                                        UrgencySignalUI.Category.EarlyBird,
                                    ),
                                    emptyList(),
                                ),
                                discountContent = DiscountState.Content(
                                    persistentListOf(
                                        DiscountContent.OpenDiscountContent.PercentageOff(percentage = 30),
                                    ),
                                ),
                                {},
                            ) {},
                        ),
                    ),
                    Idle,
                ),
                eventDetailAnalyticsInfo = EventAnalyticsInfo(eventCategory = ""),
                stateReconstructionData = StateReconstructionData(
                    eventInfo = EventInfo(
                        eventId = "1234",
                        eventTitle = "Event title",
                        eventSummary = "Event summary",
                        imageUrl = "http://www.callevik.com/event",
                        isFree = true,
                        false,
                        false,
                        currentEventLiveStatus = EventLiveStatus.Live(),
                        banners = emptyList(),
                        ageRestriction = AgeRestriction.NoRestriction,
                        isTimeDistortionExperiment3Enabled = true,
                        34L,
                        false,
                        "",
                        category = "Music",
                        subCategory = "Jazz",
                    ),
                    venue = com.callevik.android.features.eventdetail.domain.model.Venue.Info(
                        venueId = "1234",
                        venueName = "The Unfakeable",
                        addressFull = "Fake Street 123",
                        latitude = 42.0,
                        longitude = 9.2,
                    ),
                ),
                agendaState = AgendaState.Content.HasAgenda(
                    agendaUrl = "https://www.qa.example/e/evento-con-agenda-tickets-91806915957/structured_content/widgets/agenda/",
                ),
                faqState = FaqState.Content.HasFaqs(
                    faqUrl = "https://www.qa.example/e/test-faq-tickets-91793275157/structured_content/widgets/faq/",
                ),
                tagsState = TagsState.Content(
                    tags = persistentListOf(
                        TagUI(name = "Music") {},
                        TagUI(name = "Music") {},
                    ),
                ),

                ticketSelectorState = TicketSelectorState(orderLink = ""),
            ),
        )
    }
}
