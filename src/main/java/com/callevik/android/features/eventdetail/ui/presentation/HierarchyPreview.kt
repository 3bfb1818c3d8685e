/*
 * Renders the event detail hierarchy screen in Android Studio previews for three cases: a fully
 * populated event, the loading view and a connectivity error. Each preview function wraps its
 * content in EBTheme with the current dark-theme setting, so every case can be checked in both
 * palettes. The content and error previews pass a ready-made EventDetailViewState into
 * EventDetailHierarchyScreen, while the loading preview draws LoadingView on its own. Both view
 * states come from private computed properties, so each read builds a new fixture object and
 * nothing is shared or cached between previews.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.domain.model.AgeRestriction
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.RefundPolicy
import com.callevik.android.features.eventdetail.domain.model.RefundPolicyType
import com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views.DateState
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
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds no mutable state: its only properties are getters, and the three preview functions take no
 * parameters, which lets the preview tooling render them without any input.
 */
class HierarchyPreview {

    /**
     * The canvas is 1118 dp tall, far taller than the 320 dp of the other two previews, so the
     * long content screen (carousel, summary, organizer, location, session, tags and more) has
     * room to lay out. showBackground paints a background behind the screen so its transparent
     * areas are not drawn over the tool's own backdrop.
     */
    @Preview(showBackground = true, heightDp = 1118)
    @Composable
    fun ScreenOnNormalState() {
        // isSystemInDarkTheme() is read inside composition, so switching the preview's UI mode to
        // night re-renders the same fixture in the dark palette; it is the only value EBTheme
        // receives here.
        EBTheme(isSystemInDarkTheme()) {
            // Reading eventDetailContent runs its getter and builds the whole model again, so each
            // recomposition gets a newly built object rather than a remembered one. The fixture
            // pairs one RepeatingEventSession with exactly one UpdatableUiStates entry, puts a
            // Free conversion bar next to a cancelled-event Critical signal and a 30 percent
            // discount, and includes two identical "Music" tags, so the screen is drawn with these
            // combinations side by side.
            EventDetailHierarchyScreen(eventDetailContent)
        }
    }

    /**
     * 320 dp is enough height for the loading and error cases, which show much less than the
     * content screen.
     */
    @Preview(showBackground = true, heightDp = 320)
    @Composable
    fun ScreenOnLoadingState() {
        // LoadingView is called directly instead of passing a loading view state to
        // EventDetailHierarchyScreen, so this preview shows that view alone and does not exercise
        // how the screen picks what to draw for each state.
        EBTheme(isSystemInDarkTheme()) { LoadingView() }
    }

    @Preview(showBackground = true, heightDp = 320)
    @Composable
    fun ScreenOnErrorState() {
        // Uses the same EventDetailHierarchyScreen entry point as the content preview; only the
        // view state differs, so what is previewed is how the screen lays out an
        // EventDetailViewState.Error.
        EBTheme(isSystemInDarkTheme()) {
            EventDetailHierarchyScreen(eventDetailError)
        }
    }

    /**
     * Builds a single Content state in which every section is given content: two hero images, an
     * expandable summary, an organizer with a follow button, a location, agenda and FAQ links,
     * tags and one session. The UI and domain values also differ beyond the organizer flag: the
     * session shows a 3.5 hour duration and a minimum age of 21, while the domain EventInfo holds
     * 34 minutes and NoRestriction; the location sits at 0.0, 0.0, while the domain venue is at
     * 42.0, 9.2. Every callback is an empty lambda, so taps in the preview change nothing.
     */
    private val eventDetailContent: EventDetailViewState.Content
        get() {
            // The UI-facing states (title, summary, organizer, location, session) drive what is
            // drawn. The StateReconstructionData under "data" is domain data carried alongside.
            // Its values are not required to agree with the UI states, for example the organizer
            // following flag is true in one and false in the other.
            return EventDetailViewState.Content(
                EventDetailUiModel(
                    heroCarouselState = HeroCarouselState.MediaList(
                        mediaList = listOf(
                            ImageResource(
                                "https://ntvb.tmsimg.com/assets/p32134_v_h8_bd.jpg?w=1280&h=720",
                                fallback = "https://ntvb.tmsimg.com/assets/p32134_v_h8_bd.jpg?w=1280&h=720",
                                null
                            ),
                            ImageResource(
                                "https://static.standard.co.uk/s3fs-public/thumbnails/image/2016/05/12/16/coopers.jpg?width=1200",
                                fallback = "https://ntvb.tmsimg.com/assets/p32134_v_h8_bd.jpg?w=1280&h=720",
                                null
                            )
                        ).toImmutableList()
                    ),
                    titleState = TitleState.Content("To carry out a large-scale robbery with Mini Coopers"),
                    summaryState = SummaryState.Content(
                        SummaryUI(
                            "Professional safecracker John Bridger's team have plans to steal $35 million worth of gold bullion from a safe in Venice from Italian gangsters who had stolen it weeks earlier.",
                            isExpandable = true,
                        )
                    ),
                    organizerState = OrganizerState.Content.HasOrganizer(
                        OrganizerUI(
                            name = "Punchline Loft",
                            numberOfFollowers = 650,
                            isFollowing = true,
                            description = "Mark Wahlberg is an American actor, businessman, and former rapper. " +
                                "His work as a leading man spans the comedy, drama, and action genres.",
                            imageUrl = "https://es.web.img3.acsta.net/r_1280_720/medias/nmedia/18/35/10/32/p5.jpg",
                            showFollowButton = true,
                        )
                    ),
                    locationState = LocationState.Content.HasLocation(
                        locationUi = LocationUI(
                            latitude = 0.0,
                            longitude = 0.0,
                            title = "Cool location",
                            subtitle = "Fake Street 123",
                        )
                    ),

                    sessionState = EventSessionState.Content(
                        sessionUiModel = SessionUiModel(
                            sessions = listOf(
                                RepeatingEventSession()
                            ),
                            updatableStates = listOf(
                                UpdatableUiStates(
                                    conversionBarState = ConversionBarState.ConversionBar(
                                        ticketingInfoUiModel = TicketingInfoUi.NotPriced.Free
                                    ),
                                    dateState = DateState.Content(""),
                                    eventInfoState = EventInfoState.Content(
                                        eventInfo = EventInfoUI(
                                            dateInfo = DateInfo.DateTime("Sat, Mar 11 - Sun, Mar 12", "2023 11:00pm - 4:30am"),
                                            duration = 3.5.toDuration(DurationUnit.HOURS),
                                            venue = Venue.Onsite("Leica Store", "34 Calle de José Ortega y Gasset 28006 Madrid"),
                                            refundPolicy = RefundPolicy(5, "", RefundPolicyType.MODERATE),
                                            ageRestriction = AgeRestriction.MinimumAge(21),
                                        )
                                    ),
                                    signalState = EventSignalUiModel.Critical(
                                        message = R.string.event_status_cancelled,
                                        signalType = SignalType.Large(R.drawable.ic_calendar_off)
                                    ),
                                    urgencySignalsModel = UrgencySignalsUI(
                                        signals = listOf(
                                            UrgencySignalUI.Category.New,
                                            UrgencySignalUI.Category.Popular
                                        ),
                                        members = listOf(),
                                    ),
                                    discountState = DiscountState.Content(
                                        persistentListOf(
                                            DiscountContent.OpenDiscountContent.PercentageOff(30)
                                        )
                                    ),
                                    onTicketingSelected = {},
                                    onSelected = {},
                                )
                            ),
                        ),
                        ticketViewEvents = Idle
                    ),
                    analytics = EventAnalyticsInfo(""),
                    data = StateReconstructionData(
                        eventInfo = EventInfo(
                            id = "1234",
                            name = "Event title",
                            summary = "Event summary",
                            url = "http://www.callevik.com/event",
                            livestreamHasStarted = true,
                            isFreeEvent = false,
                            isNonEvent = false,
                            liveStatus = com.callevik.android.features.eventdetail.domain.model.EventLiveStatus.Live(),
                            onSale = emptyList(),
                            promotions = emptyList(),
                            ageRestriction = com.callevik.android.features.eventdetail.domain.model.AgeRestriction.NoRestriction,
                            isPrivateEvent = true,
                            duration = 34.toDuration(DurationUnit.MINUTES),
                            launched = false,
                            startDateTimeCompositeLocal = "",
                            categoryId = "Music",
                            subCategoryId = "Jazz",
                            goodToKnow = com.callevik.android.features.eventdetail.domain.model.GoodToKnow.NoGoodToKnow,
                            agenda = com.callevik.android.features.eventdetail.domain.model.Agenda.NoAgenda,
                            inventoryType = "123123",
                        ),
                        organizerInfo = com.callevik.android.features.eventdetail.domain.model.Organizer.Info(
                            id = "1234",
                            name = "Punchline Loft",
                            brandName = "Punchline Loft",
                            description = null,
                            followersCount = 650,
                            activeEventsCurrentUserCount = 120,
                            claimedAt = 700.toDuration(DurationUnit.DAYS),
                            isClaimed = true,
                            pendingMerged = false,
                            logoUrl = "",
                            following = false,
                            type = com.callevik.android.features.eventdetail.domain.model.Organizer.Type.ORGANIZATION
                        ),
                        venueDetailsInfo = com.callevik.android.features.eventdetail.domain.model.Venue.Info(
                            id = "1234",
                            name = "The Unfakeable",
                            address = "Fake Street 123",
                            latitude = 42.0,
                            longitude = 9.2
                        ),
                    ),
                    agendaUrl = AgendaState.Content.HasAgenda(url = "https://www.qa-site.example/e/evento-con-agenda-tickets-91806915957/structured_content/widgets/agenda/"),
                    faqUrl = FaqState.Content.HasFaqs(url = "https://www.qa-site.example/e/test-faq-tickets-91793275157/structured_content/widgets/faq/"),
                    tags = TagsState.Content(
                        persistentListOf(
                            TagUI("Music", onClick = {}),
                            TagUI("Music", onClick = {})
                        )
                    ),
                    ticketSelectorState = TicketSelectorState(
                        eventID = "",
                    )
                )
            )
        }

    /**
     * Builds the error case with ConnectivityError, an empty eventId and an empty lambda as the
     * third argument, so whatever the error view triggers through that lambda does nothing in the
     * preview. Like eventDetailContent, this is a getter, so each read creates a new
     * EventErrorUiModel.
     */
    private val eventDetailError: EventDetailViewState.Error
        get() = EventDetailViewState.Error(
            EventErrorUiModel(
                eventErrors = EventErrors.ConnectivityError,
                eventId = "",
                {}
            )
        )
}
