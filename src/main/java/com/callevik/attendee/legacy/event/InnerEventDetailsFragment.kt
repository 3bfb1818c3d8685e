/*
 * Shows the details page for a single event. It first renders a copy of the event cached in
 * AttendeeRoom, then replaces it with results from EventViewModel, and fills an
 * EventDetailsFragmentBinding with dates, venue, price, organizer, tags, a series carousel,
 * related events, a lite map and a hero image carousel. Observers registered in onViewCreated
 * write each result into destinationEvent and call display(), which redraws every section; each
 * helper returns early when the binding, context or event is missing, so display() can run many
 * times. Hero images come from two separate sources, and ImageStateHolder waits for both before it
 * picks a carousel state. Taps lead to checkout, calendar, map, share, organizer, report and
 * search screens, and several of them are tracked through analytics.
 */
package com.callevik.attendee.legacy.event

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.callevik.android.analytics.AnalyticsDestination
import com.callevik.android.features.eventdetails.analytics.EventDetailsActions
import com.callevik.android.features.eventdetails.analytics.EventDetailsAnalyticsEvent
import com.callevik.android.features.eventdetails.analytics.EventDetailsScreen
import com.callevik.android.features.eventdetails.analytics.HeroCarouselReceivedEvent
import com.callevik.android.features.eventdetails.analytics.toAnalyticsProperties
import com.callevik.android.features.eventdetails.data.dto.mapper.toDomain
import com.callevik.android.features.eventdetails.domain.model.EventWidgets
import com.callevik.android.features.eventdetails.domain.model.UrgencySignals
import com.callevik.android.features.eventdetails.presentation.mapper.getEventSignal
import com.callevik.android.features.eventdetails.presentation.mapper.toUiModel
import com.callevik.android.features.eventdetails.presentation.navigation.ExternalNavigation
import com.callevik.android.features.eventsignal.models.toUiModelLarge
import com.callevik.android.features.eventsignal.ui.EventSignal
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.android.ui.carousel.HeroCarouselState
import com.callevik.android.ui.selectablerow.RowPosition
import com.callevik.android.ui.selectablerow.SelectableRowListItem
import com.callevik.android.ui.urgencySignals.UrgencySignalsCategory
import com.callevik.attendee.R
import com.callevik.attendee.databinding.EventDetailsFragmentBinding
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.attendee.legacy.checkout.InnerEmbeddedCheckoutPageViewFragment
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.attendee.legacy.common.adapters.PaginatedAdapter
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.extensions.alsoIf
import com.callevik.attendee.legacy.common.extensions.setEventSaveButton
import com.callevik.attendee.legacy.common.extensions.spannableString
import com.callevik.attendee.legacy.common.utilities.AffiliateCode
import com.callevik.attendee.legacy.common.utilities.CalendarAppUtils
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.common.utilities.DestinationProfileUtils
import com.callevik.attendee.legacy.common.utilities.EventShareUtils
import com.callevik.attendee.legacy.common.utilities.MapApplicationUtils
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.event.holders.EventTagRow
import com.callevik.attendee.legacy.event.holders.SeriesEventCardRow
import com.callevik.attendee.legacy.event.models.toDomain
import com.callevik.attendee.legacy.event.ratingsummary.BottomSheetReviewSummaryFragment
import com.callevik.attendee.legacy.event.usecase.ShouldDisplayRating
import com.callevik.attendee.legacy.event.usecase.ShouldDisplayUrgencySignals
import com.callevik.attendee.legacy.event.viewModel.EventViewModel
import com.callevik.attendee.legacy.event.viewModel.RelatedEventsViewModel
import com.callevik.attendee.legacy.event.viewModel.SeriesEventViewModel
import com.callevik.attendee.legacy.network.utils.ApiObjectException
import com.callevik.attendee.legacy.organizer.InnerContactOrganizerFragment
import com.callevik.attendee.legacy.organizer.InnerOrganizerProfileFragment
import com.callevik.attendee.legacy.search.SearchPageFragment
import com.callevik.attendee.legacy.ticket.DigitalContentFragment
import com.callevik.legacy.common.analytics.GACategory
import com.callevik.legacy.common.analytics.GALabel
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.common.utilities.serializedName
import com.callevik.legacy.models.common.CheckoutFlow
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.DestinationProfile
import com.callevik.legacy.models.destination.RatingDto
import com.callevik.legacy.models.eventTag.EventTag
import com.callevik.legacy.models.eventTag.TagType
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.network.utilities.networking.executeSuspending
import com.callevik.legacy.network.utilities.transport.ArgumentsException
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.addQueryParamsToUrl
import com.callevik.platform.logger.Logger
import com.callevik.platform.models.domain.ImageResource
import com.callevik.shared.extensions.extractUriParams
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.SharedShortcutUtils
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import com.callevik.shared.utilities.toUiModel
import com.callevik.shared.utilities.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * Holds the screen logic and state for the event page; the concrete screen is the nested
 * EventDetailsFragment. Most fields hold mutable state that the lifecycle callbacks and observers
 * read and change in turn.
 */
abstract class InnerEventDetailsFragment : CommonFragment<EventDetailsFragmentBinding>() {
    /**
     * Use case called as a function in setupProfileRating; when it returns false, the organizer
     * rating is never attached.
     */
    @Inject
    lateinit var shouldDisplayRating: ShouldDisplayRating

    /**
     * Use case called as a function in displayEventDetails; when it returns false, urgency signals
     * stay hidden even if the event has them.
     */
    @Inject
    lateinit var shouldDisplayUrgencySignals: ShouldDisplayUrgencySignals

    @Inject
    lateinit var navigation: ExternalNavigation

    private val relatedEventsViewModel: RelatedEventsViewModel by viewModels()

    private val eventViewModel by viewModels<EventViewModel>()

    /**
     * The factory passes the series id and destination id taken from destinationEvent, so both are
     * null when no event has been loaded by the time the view model is created.
     */
    private val seriesEventViewModel: SeriesEventViewModel by viewModels { _: SavedStateHandle ->
        SeriesEventViewModel.create(
            destinationEvent?.seriesId,
            destinationEvent?.destinationId,
        )
    }

    /**
     * onPageAdded scrolls to positionToScroll, which mapToSeriesEventCard sets while it binds the
     * card of the currently selected event. After each page arrives, the list therefore jumps to
     * the selected event's card, or stays put when that card has not been bound yet.
     */
    private val seriesEventAdapter: PaginatedAdapter<DestinationEvent> by lazy {
        PaginatedAdapter(
            onLoadMore = { seriesEventViewModel.loadMore() },
            onBindContent = this::mapToSeriesEventCard,
            onRetry = { seriesEventViewModel.retry() },
            onPageAdded = { recyclerView -> positionToScroll?.let { recyclerView.scrollToPosition(it) } },
        )
    }

    /**
     * Recomputed in every display() call from the attendee DAO. It gates both the
     * how-to-participate section and opening the digital content screen.
     */
    @InstanceState
    var hasTickets = false

    /**
     * The key matches the extra that every screenBuilder puts, so the id passed to the screen
     * lands here.
     */
    @InstanceState(required = true, value = "mDestinationEventId")
    var destinationEventId: String? = null
        set(value) {
            field = value
            // Keeping eventViewModel.eventId in step means that every later fetchData() loads
            // whatever id was set last. Series selection and the ApiObjectException recovery in
            // onGetEventsError both depend on this.
            eventViewModel.eventId = value
        }

    /**
     * Saved from the tag list's layout manager in onPause and restored in onResume, so the
     * horizontal scroll position survives leaving and returning.
     */
    @InstanceState
    var tagsRecyclerState: Parcelable? = null

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var nightModeEnabled: IsNightModeEnabled

    /**
     * The affiliate code this fragment was initialized with.
     */
    @InstanceState("currentAffiliateCode")
    var affiliateCode: String? = null
    /**
     * Filled by the eventViewModel.referral observer. In buyTickets it takes priority over
     * affiliateCode.
     */
    var referralAffCode: String? = null

    /**
     * The event being shown. It is seeded from Room in onCreate and replaced by view-model
     * results. While it is null, display() and most actions do nothing.
     */
    var destinationEvent: DestinationEvent? = null
    /**
     * Profile of the signed-in user. setupFollowBottomButton compares it with the organizer so the
     * bottom follow button is not offered for the user's own organizer profile.
     */
    var current: UserProfile? = null
    /**
     * Organizer of destinationEvent. It is refreshed in every display() call and read by
     * setupFollowBottomButton and setupProfile.
     */
    var profile: com.callevik.legacy.models.destination.DestinationProfile? = null
    /**
     * Set right after the event URL is opened externally, so repeated display() calls do not open
     * a second tab.
     */
    var openedInBrowser = false
    private val tagsAdapter = CommonAdapter()

    @InstanceState
    var seriesRecyclerState: Parcelable? = null

    /**
     * Adapter position of the selected series event. It stays null until that card is bound.
     */
    var positionToScroll: Int? = null

    /**
     * Keeps setupProfileRating from attaching the rating more than once per view. It is reset when
     * a new binding is created.
     */
    var ratingShown = false

    /**
     * Replaced, never mutated. Each setter returns a copy, and resolveImageState reads the latest
     * copy.
     */
    private var imageStateHolder: ImageStateHolder = ImageStateHolder()

    /**
     * Tracks the two image sources separately. A received flag tells "not arrived yet" apart from
     * "arrived but empty"; for example, a null event image with eventImageReceived = true counts
     * as a known absence.
     */
    data class ImageStateHolder(
        private val eventImageInfo: com.callevik.android.ui.image.ImageResource? = null,
        private val carouselImageInfo: List<com.callevik.android.ui.image.ImageResource> = emptyList(),
        private val eventImageReceived: Boolean = false,
        private val carouselInfoReceived: Boolean = false,
    ) {
        // Records the event's own image, which may be null, and marks that source as received.
        fun setEventImageInfo(image: com.callevik.android.ui.image.ImageResource?) = copy(
            eventImageInfo = image,
            eventImageReceived = true,
        )

        // Records the widget carousel images and marks that source as received. processError calls
        // it with an empty list so the carousel does not wait forever.
        fun setCarouselInfo(images: List<com.callevik.android.ui.image.ImageResource>) = copy(
            carouselImageInfo = images,
            carouselInfoReceived = true,
        )

        private fun bothInfoReceived() = eventImageReceived && carouselInfoReceived

        // Cases are checked in order. If only one source has arrived, the state is Loading.
        // Carousel images [a, b] give an ImageList of two. An empty carousel with event image x
        // gives ImageList [x]. An empty carousel with a null event image gives NoImages.
        fun toCarouselState(onPageSelected: (index: Int, lastIndex: Int) -> Unit): HeroCarouselState {
            return when {
                !bothInfoReceived() -> HeroCarouselState.Loading
                carouselImageInfo.isNotEmpty() -> HeroCarouselState.ImageList(carouselImageInfo, onPageSelected)
                eventImageInfo != null -> HeroCarouselState.ImageList(listOf(eventImageInfo), onPageSelected)
                else -> HeroCarouselState.NoImages
            }
        }
    }

    /**
     * The order of steps matters here: the event id must be set from arguments before init, and
     * the cached event must be read before the series view model gets its current id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a context, none of the setup below runs, so the view models are never
        // initialized by this call.
        val context = context ?: return

        // Relies on destinationEventId already being filled from the "mDestinationEventId" extra.
        eventViewModel.init(destinationEventId!!)

        // Starts the network load early so it overlaps with the local cache lookup below.
        fetchData()

        destinationEventId?.let {
            eventViewModel.storeEventView(it)
        }

        // Reads a cached copy from Room so the page can render before the network answers; it is
        // skipped when an event is already held.
        if (destinationEvent == null) {
            val destinationEventDao = AttendeeRoom.instance.destinationEventDao
            destinationEvent = destinationEventDao.getEvent(destinationEventId!!)
        }

        // Prefers the cached event's destinationId; when there is no cached event, falls back to
        // the raw argument id.
        destinationEvent?.destinationId?.also(seriesEventViewModel::setCurrentEventId)
            ?: destinationEventId?.also(seriesEventViewModel::setCurrentEventId)

        // With a cached event, related events use its destinationId and the start date "0";
        // without one, they use the argument id and a null start date.
        destinationEvent?.let {
            relatedEventsViewModel.init(
                fragment = this,
                destinationId = it.destinationId,
                startDate = "0",
            )
        } ?: destinationEventId?.let {
            relatedEventsViewModel.init(
                fragment = this,
                destinationId = it,
                startDate = null,
            )
        }

        // Read once here and compared with the organizer in setupFollowBottomButton.
        current = UserProfileSync.currentProfile(context)
        destinationEvent?.let { profile = it.organizer }
    }

    /**
     * Runs for each new view, so per-view flags are reset and click listeners are wired again on
     * the fresh binding.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EventDetailsFragmentBinding {
        // A new view has no rating row yet, so setupProfileRating must be allowed to attach it
        // again.
        ratingShown = false // reset

        return EventDetailsFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(eventToolbar.toolbar)
            // The loading state stays until display() or onGetEventsError switches to content or
            // an error.
            stateLayout.showLoadingState()

            shareButton.setOnClickListener {
                shareEvent()
            }

            setupFollowBottomButton(this)
            setupLinks(this)
            // Only runs when onCreate found a cached event with an organizer; otherwise display()
            // sets up the profile later.
            profile?.let { setupProfile(this, it) }

            // Both adapters live as long as the fragment and are attached to each new
            // RecyclerView, so their contents survive view recreation.
            details.seriesCarrousel.seriesEventBinding.recyclerview.adapter =
                seriesEventAdapter
            tags.tagsCarrouselBinding.recyclerview.adapter = tagsAdapter
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so callbacks stop when the view is destroyed and are
     * registered again with the next view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        eventViewModel.eventResourceState.observe(viewLifecycleOwner, ::onEventResourceStateChange)

        // Each related-events update triggers a full redraw, not just of the related section.
        relatedEventsViewModel.networkEvent.observe(viewLifecycleOwner) {
            display()
        }

        seriesEventViewModel.seriesEvent.observe(viewLifecycleOwner, ::onSeriesEvent)

        // Selecting another event in the series changes the id, which also updates eventViewModel
        // through the setter, and then reloads the page for that event.
        seriesEventViewModel.currentEventIdLiveData.observe(viewLifecycleOwner) {
            destinationEventId = it
            fetchData()
        }

        // Widget content supplies the agenda and FAQ rows and the carousel images.
        eventViewModel.eventDescription.observe(viewLifecycleOwner, ::showContent)
        eventViewModel.referral.observe(viewLifecycleOwner) {
            logger.i("Listing", "Referral saved $it")
            referralAffCode = it
        }

        // On any error the carousel source is marked as received but empty, so the hero carousel
        // can leave Loading.
        eventViewModel.errors.observe(viewLifecycleOwner) { processError() }

        // A redraw happens only when salesStatus is present, which is used as the sign of a full
        // event.
        eventViewModel.event.observe(viewLifecycleOwner, Observer { newEvent ->
            this.destinationEvent = newEvent

            if (newEvent?.salesStatus != null) {
                display()
            }
        })
    }

    /**
     * Only EventWidgets.Content changes the screen; any other variant leaves the agenda, FAQ and
     * carousel untouched. Titles are built first because the click lambdas capture them.
     */
    private fun showContent(content: EventWidgets) {
        val agendaWebViewTitle =
            requireContext().getString(R.string.event_details_agenda_webview_title, destinationEvent?.name)
        val faqWebViewTitle =
            requireContext().getString(R.string.event_details_faq_webview_title, destinationEvent?.name)
        val agendaTitle = requireContext().getString(R.string.event_details_agenda)
        val faqTitle = requireContext().getString(R.string.event_details_faq)

        // The agenda and FAQ rows are shown only when the content includes that item; a missing
        // item leaves its row as it was.
        if (content is EventWidgets.Content) {
            content.agenda?.let { agenda ->
                binding?.about?.selectableRowAgenda?.let {
                    renderExternalLinkRow(
                        it,
                        GACategory.TICKETS_AGENDA,
                        agendaTitle,
                        agendaWebViewTitle,
                        agenda.absolutePath,
                    )
                }
            }

            content.faq?.let { faq ->
                binding?.about?.selectableRowFaq?.let {
                    renderExternalLinkRow(
                        it,
                        GACategory.TICKETS_FAQS,
                        faqTitle,
                        faqWebViewTitle,
                        faq.absolutePath,
                    )
                }
            }

            // Images are converted to the UI model before they are stored, and resolveImageState
            // then picks the carousel state.
            imageStateHolder = imageStateHolder.setCarouselInfo(
                content.carousel.map { it.toUiModel() },
            )

            resolveImageState()
        }
    }

    private fun processError() {
        imageStateHolder = imageStateHolder.setCarouselInfo(emptyList())

        resolveImageState()
    }

    /**
     * Needs destinationEvent for the age restriction and transition names, so it does nothing
     * before an event is known.
     */
    private fun setupProfile(binding: EventDetailsFragmentBinding, profile: com.callevik.legacy.models.destination.DestinationProfile) {
        val event = destinationEvent ?: return
        val context = context ?: return

        binding.details.followOrganizerTop.initialize(
            profile = profile,
            gaCategory = gaCategory,
            eventLabel = GALabel.FROM_TOP.value,
            lifecycleOwner = viewLifecycleOwner
        )

        // Age restriction text comes from the value's own string resource; the row is hidden when
        // the event has none.
        binding.details.ageRestriction.isVisible = event.ageRestriction != null

        event.ageRestriction?.let { ageRestriction ->
            binding.details.ageRestriction.setText(context.getString(ageRestriction.stringRes))
        }

        // Transition names on the hero carousel and title are set from the event's names, which
        // lets shared-element transitions pair these views with views on another screen that use
        // the same names.
        DestinationProfileUtils.transitionNameCompat(binding.details.heroCarousel, event.eventImageName)
        DestinationProfileUtils.transitionNameCompat(binding.details.title, event.eventName)

        // An organizer without a name hides both the about-section organizer block and the top
        // follow control.
        binding.about.organizerDetails.isVisible = !profile.name.isNullOrEmpty()
        binding.details.followOrganizerTop.isVisible = !profile.name.isNullOrEmpty()

        binding.about.organizerName.text = profile.getDisplayName(context)
        binding.about.organizerDescription.isGone = profile.summary.isNullOrEmpty()
        binding.about.organizerDescription.text = profile.summary

        DestinationProfileUtils.setProfileImage(binding.about.organizerImage, profile)
        DestinationProfileUtils.transitionNameCompat(binding.about.organizerImage, profile.profileImageName)
    }

    /**
     * Attaches the organizer rating to the top follow control at most once per view. It does
     * nothing without a profile, when the feature check fails, or when the rating is null.
     */
    private fun setupProfileRating(profile: DestinationProfile?, rating: RatingDto?) {
        if (profile == null) return
        if (ratingShown) return

        if (!shouldDisplayRating()) {
            return
        }

        (rating ?: return).toDomain().toUI().let { ui ->
            val openDetails = {
                analytics.trackEvent(
                    EventDetailsAnalyticsEvent(
                        eventDetailsActions = EventDetailsActions.OpenRatingSummaryAttempt,
                    ),
                )

                BottomSheetReviewSummaryFragment.show(profile.id, requireActivity().supportFragmentManager)
            }
            // Tapping the rating first tracks OpenRatingSummaryAttempt and then shows the review
            // summary bottom sheet for the organizer's id.
            binding
                ?.details
                ?.followOrganizerTop
                ?.initializeRating(
                    rating = ui,
                    darkModeEnabled = nightModeEnabled(),
                    showDetails = openDetails,
                )
        }

        // Set only after a successful attach; every early return above leaves it false, so a later
        // successful event load can try again.
        ratingShown = true
    }

    /**
     * Shows the bottom follow button only when there is an organizer whose publicObjectId differs
     * from the signed-in user's; in every other case, including a null profile, the whole
     * organizer details block is hidden.
     */
    private fun setupFollowBottomButton(binding: EventDetailsFragmentBinding) {
        profile?.let {
            if (it.publicObjectId != current?.publicObjectId) {
                binding.about.followBottom.initialize(
                    profile = profile!!,
                    gaCategory = gaCategory,
                    eventLabel = GALabel.FROM_BOTTOM.value,
                    lifecycleOwner = viewLifecycleOwner
                )
                return
            }
        }

        binding.about.organizerDetails.isGone = true
    }

    /**
     * The homescreen item appears only when the config_enable_debug_menu resource is true, and the
     * contact item only when the event has an organizer.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val context = context ?: return
        if (activity == null) return

        inflater.inflate(R.menu.event_details_menu, menu)
        menu.findItem(R.id.menu_item_homescreen).isVisible =
            context.resources.getBoolean(R.bool.config_enable_debug_menu)

        menu.findItem(R.id.menu_item_contact).isVisible = destinationEvent?.organizer != null

        // Re-tints the freshly inflated items so they match the toolbar.
        binding?.eventToolbar?.tintMenu()
    }

    /**
     * Without a binding the event is not handled at all. Without an event or activity the base
     * class handles it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        binding ?: return false
        val event = destinationEvent ?: return super.onOptionsItemSelected(item)
        val activity = activity ?: return super.onOptionsItemSelected(item)

        return when (item.itemId) {
            // Passes the inverse of the stored save state as the new state; for example, a saved
            // event is sent false, which means unsave. display() then runs so tintSaveIconBar
            // redraws the heart.
            R.id.menu_item_save -> {
                InnerMainActivity.MainActivity.fromContext(activity).onSaveTapped(
                    event,
                    gaCategory,
                    "Listing page",
                    !AttendeeRoom.instance.saveStateDao.isSaved(event),
                )

                display()

                true
            }
            // Does nothing when the event has no organizer, but still reports the item as handled.
            R.id.menu_item_contact -> {
                // open the contact activity
                event.organizer?.let {
                    InnerContactOrganizerFragment.ContactOrganizerFragment.screenBuilder(
                        gaCategory,
                        it,
                        event,
                    ).open(activity)
                }

                true
            }
            R.id.menu_item_save_to_calendar -> {
                addToCalendar()

                true
            }
            R.id.menu_item_share -> {
                shareEvent()

                true
            }
            R.id.menu_item_report -> {
                navigation.toReportEvent(
                    eventId = event.destinationId,
                    gaCategory = gaCategory,
                )

                true
            }
            // The shortcut points at the event's deep link built from its destinationId.
            R.id.menu_item_homescreen -> {
                SharedShortcutUtils.addToHomeScreen(
                    simpleWrapperActivity,
                    "example-attendee:///event/${event.destinationId}",
                    event.name,
                    R.drawable.ic_calendar_chunky_24dp,
                    gaCategory,
                )

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The lite-mode map fragment is added only on first creation; after a restore,
     * childFragmentManager brings it back. displayGoogleMap finds it by R.id.map_fragment and
     * depends on it being there.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (savedInstanceState == null) {
            val mapOptions = GoogleMapOptions().liteMode(true)
            childFragmentManager
                .beginTransaction()
                .add(R.id.map_fragment, SupportMapFragment.newInstance(mapOptions))
                .commit()
        }
    }

    /**
     * Update the status of buy tickets disabled button if the event is still on sales or not.
     */
    private fun updateEventStatus() {
        val binding = binding ?: return

        val event = destinationEvent ?: return

        // The enabled and disabled ticket buttons are always opposite: an event on sale shows only
        // the enabled one.
        binding.ticketButton.isVisible = event.onSales
        binding.ticketButtonDisabled.isGone = binding.ticketButton.isVisible

        renderEventSignal(binding, event)
    }

    /**
     * Shows the large event signal composable when the event maps to a signal, and hides the slot
     * otherwise.
     */
    private fun renderEventSignal(binding: EventDetailsFragmentBinding, event: DestinationEvent) {
        event.getEventSignal()
            ?.toUiModelLarge()
            ?.let { ui ->
                binding.details.eventSignal.isVisible = true
                binding.details.eventSignal.setContent {
                    EventSignal(ui)
                }
            } ?: run {
            binding.details.eventSignal.isVisible = false
        }
    }

    /**
     * Both ticket buttons lead to buyTickets, and the venue summary and map wrapper both open the
     * map app.
     */
    private fun setupLinks(binding: EventDetailsFragmentBinding) {
        binding.about.organizerDetails.setOnClickListener {
            showOrganizer()
        }
        binding.details.followOrganizerTop.setOnClickListener {
            showOrganizer()
        }

        binding.ticketButton.setOnClickListener {
            buyTickets()
        }
        binding.ticketButtonDisabled.setOnClickListener {
            buyTickets()
        }

        binding.about.readMore.setOnClickListener {
            readMore()
        }
        binding.about.mapWrapper.setOnClickListener {
            openMap()
        }
        binding.details.venueSummary.setOnClickListener {
            openMap()
        }

        binding.details.dateSummary.setOnClickListener {
            addToCalendar()
        }
        // The date row is first shown based on a start date; displayEventDates later decides from
        // the formatted text instead.
        binding.details.dateSummary.isVisible = destinationEvent?.start != null

        binding.details.howToParticipateSection.setOnClickListener {
            openOnlineEventPage()
        }
    }

    /**
     * Tracks the screen on every start, but only when an event is already known.
     */
    override fun onStart() {
        super.onStart()

        destinationEvent?.let(::track)
    }

    /**
     * Sends a screen view with the event's analytics properties and a Loaded event with the
     * ticketer and id.
     */
    private fun track(destinationEvent: DestinationEvent) {
        analytics.trackScreen(
            screen = EventDetailsScreen(destinationEvent.destinationId, destinationEvent.toAnalyticsProperties(), false),
        )

        analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                eventDetailsActions = EventDetailsActions.Loaded,
                ticketer = destinationEvent.ticketsBy,
                eventId = destinationEvent.destinationId,
            ),
        )
    }

    /**
     * Restores the two carousel scroll positions, then refetches and redraws, so returning from
     * checkout or another screen shows fresh data.
     */
    override fun onResume() {
        super.onResume()

        val bind = binding ?: return

        tagsRecyclerState?.let { savedTagsState ->
            (bind.tags.tagsCarrouselBinding.recyclerview.layoutManager)?.onRestoreInstanceState(
                savedTagsState,
            )
        }

        seriesRecyclerState?.let { savedSeriesState ->
            (bind.details.seriesCarrousel.seriesEventBinding.recyclerview.layoutManager)?.onRestoreInstanceState(
                savedSeriesState,
            )
        }

        fetchData()
        display()
    }

    /**
     * Captures the carousel scroll positions before the view may be destroyed, so onResume can
     * restore them.
     */
    override fun onPause() {
        val bind = binding ?: return

        super.onPause()

        tagsRecyclerState = bind.tags.tagsCarrouselBinding.recyclerview.layoutManager?.onSaveInstanceState()
        seriesRecyclerState = bind.details.seriesCarrousel.seriesEventBinding.recyclerview.layoutManager?.onSaveInstanceState()
    }

    /**
     * Both back paths record the same Back action before the default navigation.
     */
    override fun onBackPressed() {
        analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                eventDetailsActions = EventDetailsActions.Back,
                eventId = destinationEvent?.destinationId,
            ),
        )

        super.onBackPressed()
    }

    override fun onUpPressed() {
        analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                eventDetailsActions = EventDetailsActions.Back,
                eventId = destinationEvent?.destinationId,
            ),
        )

        super.onUpPressed()
    }

    /**
     * Success replaces the event, reloads the series with its ids, redraws and tries the rating.
     * Running shows the loader only while no full event is held, marked by a null salesStatus, so
     * a refresh does not blank visible content. Error goes to onGetEventsError.
     */
    private fun onEventResourceStateChange(
        state: ResourceState<DestinationEvent>,
    ) {
        if (state is ResourceState.Success) {
            destinationEvent = state.value
            seriesEventViewModel.reload(destinationEvent!!.destinationId, destinationEvent!!.seriesId)
            display()

            setupProfileRating(destinationEvent!!.organizer, destinationEvent!!.rating)

        } else if (state is ResourceState.Running) {
            if (destinationEvent?.salesStatus == null) {
                binding?.stateLayout?.showLoadingState()
            }
        } else if (state is ResourceState.Error) {
            onGetEventsError(state.error)
        }
    }

    /**
     * Logs and stops when the event has no start date; otherwise the calendar utility receives the
     * whole event.
     */
    fun addToCalendar() {
        val event = destinationEvent ?: return

        if (event.start == null) {
            logger.e(TAG, "Error adding to calendar: start date is null. ${event.start}", Throwable())
            return
        }

        CalendarAppUtils.addToCalendar(activity, event)
    }

    /**
     * Launches an external map app for the event; the utility reads what it needs from the event.
     */
    private fun openMap() {
        val destinationEvent = destinationEvent ?: return

        MapApplicationUtils.launchMapApplication(simpleWrapperActivity, destinationEvent)
    }

    private fun readMore() {
        val event = destinationEvent ?: return

        // The description screen exists only for Callevik events; for others read-more does
        // nothing.
        if (event.isCallevikEvent) {
            InnerEventDetailsDescriptionFragment.EventDetailsDescriptionFragment
                .screenBuilder(gaCategory, destinationEvent!!).open(activity)
        }
    }

    /**
     * The affiliate code comes from referralAffCode, then affiliateCode, then
     * AffiliateCode.DEFAULT's serialized name. For example, a saved referral "r1" wins over a
     * launch code "a1".
     */
    private fun buyTickets() {
        binding ?: return
        val activity = activity ?: return
        val event = destinationEvent ?: return
        val params = extractUriParams(arguments)
        val affCode = referralAffCode ?: affiliateCode ?: AffiliateCode.DEFAULT.serializedName!!

        logger.i("Listing", "Referral code when buy: $affCode")

        // Clears the journey referral before leaving, so a later purchase does not reuse it unless
        // it is set again.
        eventViewModel.resetJourneyReferral()

        analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                eventDetailsActions = EventDetailsActions.CheckoutStart,
                ticketer = event.ticketsBy,
                eventId = event.destinationId,
            ),
        )

        // A null checkout flow counts as OTHER. Only WIDGET opens the embedded checkout with the
        // URI params and affiliate code; every other flow opens ticketsUrl in a custom tab.
        when (event.checkoutFlow ?: CheckoutFlow.OTHER) {
            CheckoutFlow.WIDGET -> {
                InnerEmbeddedCheckoutPageViewFragment.EmbeddedCheckoutPageViewFragment.screenBuilder(
                    event,
                    params,
                    affCode,
                ).open(activity)
            }
            else -> {
                activity.openUrlInChromeCustomTab(event.ticketsUrl, false)
            }
        }
    }

    /**
     * Opens the digital content screen only for an online event with a non-empty digital content
     * URL, and only when hasTickets is true; in any other case the tap does nothing.
     */
    private fun openOnlineEventPage() {
        val context = context ?: return
        val event = destinationEvent ?: return
        val url = event.digitalContentURL.nullIfNullOrEmpty() ?: return

        if (event.isOnlineEvent && hasTickets) {
            analytics.trackEvent(
                EventDetailsAnalyticsEvent(
                    eventDetailsActions = EventDetailsActions.ViewDigitalLinksPage,
                    eventId = event.destinationId,
                ),
            )

            DigitalContentFragment
                .screenBuilder(
                    gaCategory,
                    context.getString(R.string.digital_content_title),
                    url
                ).open(context)
        }
    }

    /**
     * Opens the organizer profile; does nothing when the event has no organizer.
     */
    protected fun showOrganizer() {
        destinationEvent?.organizer?.let {
            InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(it).open(activity)
        }
    }

    /**
     * Tracks Share and then hands the event to the share utility.
     */
    protected fun shareEvent() {
        val event = destinationEvent ?: return
        val activity = activity ?: return

        analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                eventDetailsActions = EventDetailsActions.Share,
                eventId = event.destinationId,
            ),
        )

        EventShareUtils.shareEvent(activity, event)
    }

    /**
     * Redraws the whole page from destinationEvent. It can run many times, from observers,
     * onResume, saves and series selection, so each step writes the views from scratch instead of
     * adding to them.
     */
    fun display() {
        val bind = binding ?: return
        val context = context ?: return
        val event = destinationEvent ?: return

        // Checks Room for tickets on every redraw, so buying a ticket and coming back updates the
        // participation section.
        hasTickets = AttendeeRoom.instance.attendeeDao.getTicketsForEvent(event.destinationId) != null

        // Events that open externally never render here; the loader stays on screen while the
        // browser handles the page.
        if (openInExternalBrowserIfNeeded(event)) {
            bind.stateLayout.showLoadingState()
            return
        }

        // Online events get the local-time note on the series carousel.
        if (event.isOnlineEvent) {
            bind.details.seriesCarrousel.setFooter(context.getString(R.string.local_time_info))
        }

        displayEventDates(event)
        displayEventDetails(event)
        displayEventAbout(event)
        updateEventStatus()

        // Refreshed from the latest event before the follow and profile sections use it.
        profile = event.organizer

        setupFollowBottomButton(bind)
        profile?.let {
            setupProfile(bind, it)
        }

        // Content replaces the loading or error state only after the sections above are filled.
        bind.stateLayout.showContentState()
        bind.eventSaveButton.setEventSaveButton(event, gaCategory, "Listing page")

        tintSaveIconBar()

        displayGoogleMap(event)
        setUpRelatedEvents()

        // Run again after the map and related events are set up.
        updateEventStatus()

        // Tags are added only while the adapter is empty, because displayTags appends; repeated
        // redraws would otherwise duplicate rows.
        if (tagsAdapter.isEmpty()) {
            displayTags(eventViewModel.eventTags)
        }
    }

    /**
     * Fills the header: the hero image source, title, urgency signals, venue, duration, price,
     * refund policy and the online participation banner.
     */
    private fun displayEventDetails(event: DestinationEvent) {
        val bind = this.binding ?: return
        val context = context ?: return

        // Marks the event-image source as received even when the image is null, so the carousel
        // can settle on NoImages or on the widget images.
        imageStateHolder = imageStateHolder.setEventImageInfo(event.image?.toUiModel())

        resolveImageState()

        bind.details.title.text = event.name

        // Signals need both data on the event and a passing feature check.
        event.urgencySignals?.let {
            if (shouldDisplayUrgencySignals()) {
                it.toDomain().apply {
                    displayUrgencySignals(this)
                }
            }
        }

        // Only shows the series carousel here; onSeriesEvent hides it again if loading the series
        // fails.
        if (!event.seriesId.isNullOrEmpty()) {
            bind.details.seriesCarrousel.visibility = View.VISIBLE
        }

        bind.details.venueSummary.isVisible = event.venue != null
        bind.details.venueSummary.setTitle(event.venue?.name)
        bind.details.venueSummary.setSubtitle(event.venue?.displayAddress)


        // Duration is shown only for online events whose start and end are both precise.
        if (event.isOnlineEvent && event.isPreciseStart && event.isPreciseEnd) {
            bind.details.eventDuration.visibility = View.VISIBLE
        } else {
            bind.details.eventDuration.visibility = View.GONE
        }
        bind.details.eventDuration.setTitle(
            context.getString(
                R.string.event_duration,
                event.eventDuration?.let { DestinationFormatUtils.eventDuration(context, it.toLong(), true) },
            ),
        )

        bind.details.onlineEvent.isVisible = event.isOnlineEvent
        bind.details.eventPrice.setTitle(DestinationFormatUtils.price(context, event))
        bind.details.eventPrice.setSubtitle(
            context.getString(
                R.string.event_details_ticketer,
                event.ticketsBy,
            ),
        )

        // The refund row is hidden when the formatted policy is empty or null.
        DestinationFormatUtils.getRefundPolicy(context, event).let {
            bind.details.refundPolicy.isVisible = !TextUtils.isEmpty(it)
            bind.details.refundPolicy.setSubtitle(it)
        }

        bind.details.howToParticipateSection.isVisible = event.isOnlineEvent && hasTickets

        val digitalLink = event.digitalContentURL.nullIfNullOrEmpty()

        // With a digital link, the banner uses the styled how-to-participate text; if
        // spannableString returns null, or there is no link, it falls back to the plain
        // online-event description.
        bind.details.onlineHowToParticipateInfoBanner.text =
            if (digitalLink != null) {
                (context.getString(R.string.online_event_how_to_participate_info_banner))
                    .spannableString(
                        0,
                        20,
                        R.color.link_text,
                        1,
                    )
                    ?: context.getString(
                        R.string.ticket_details_online_event_description,
                    )
            } else {
                context.getString(
                    R.string.ticket_details_online_event_description,
                )
            }
    }

    /**
     * Does nothing when no signal is available. Otherwise it tightens the title padding and shows
     * the signals composable.
     */
    private fun displayUrgencySignals(urgencySignals: UrgencySignals) {
        val binding = this.binding ?: return

        if (!urgencySignals.hasAvailableSignals()) return

        binding.details.title.setPadding(
            resources.getDimension(R.dimen.spacing_normal).toInt(),
            resources.getDimension(R.dimen.spacing_x_small).toInt(),
            resources.getDimension(R.dimen.spacing_normal).toInt(),
            resources.getDimension(R.dimen.spacing_none).toInt(),
        )

        val uiModel = urgencySignals.toUiModel()

        binding.details.urgencySignals.apply {
            isVisible = true

            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EBTheme(
                    darkModeEnabled = nightModeEnabled(),
                ) {
                    UrgencySignalsCategory(
                        itemList = listOf(
                            uiModel to {
                                // Tapping the signal scrolls so the date row sits just below the
                                // toolbar; for example, dateSummary.top 800 and toolbar bottom 150
                                // scroll to y = 650.
                                binding.root.smoothScrollTo(
                                    0,
                                    (binding.details.dateSummary.top) - binding.eventToolbar.toolbar.bottom,
                                )
                            }
                        ),
                    )
                }
            }
        }
    }

    /**
     * Fills the about section: the summary preview, the read-more controls and the venue block.
     */
    private fun displayEventAbout(event: DestinationEvent) {
        val bind = binding ?: return
        val context = context ?: return

        // Read-more is hidden only when there is neither a summary nor an Callevik id.
        bind.about.readMore.isVisible = !(event.summary.nullIfNullOrEmpty() == null && event.callevikId == null)

        bind.about.summaryPreview.text = event.summary
        // Non-Callevik events have no detail screen, so their summary is shown almost in full
        // (100 lines) instead of 4.
        bind.about.summaryPreview.maxLines = if (event.callevikId == null) 100 else 4
        bind.about.summaryPreview.isVisible = event.summary.nullIfNullOrEmpty() != null
        bind.about.summarySeeMore.isVisible = event.callevikId != null
        // With no summary, the link says "see details" instead of "read more".
        bind.about.summarySeeMore.text = if (event.summary.nullIfNullOrEmpty() == null) {
            context.getString(R.string.event_details_see_details)
        } else {
            context.getString(R.string.event_details_read_more)
        }

        // The map block is hidden without a venue; the address line prefers the venue name and
        // falls back to its display address.
        bind.about.mapWrapper.isGone = event.venue == null
        bind.about.venueAddress.text = event.venue?.name ?: event.venue?.displayAddress
    }

    /**
     * Returns event.opensInExternalBrowser as passed through alsoIf. When the event opens
     * externally and no tab was opened recently, it tracks the attempt and opens the event URL,
     * with the launch URI params appended, in a custom tab.
     */
    private fun openInExternalBrowserIfNeeded(
        event: DestinationEvent,
    ): Boolean {
        val activity = activity ?: return false

        return event.opensInExternalBrowser.alsoIf {
            if (!openedInBrowser) {
                // Password-protected events are reported with "ProtectedEvent" as the attribution
                // referrer; all others with an empty string.
                val params = if (event.hasPassword) "ProtectedEvent" else ""
                val updatedUrl =
                    event.url.addQueryParamsToUrl(extractUriParams(arguments))

                // A blank URL skips tracking and opening and leaves openedInBrowser false.
                if (updatedUrl.isBlank()) return@alsoIf

                analytics.trackEvent(
                    EventDetailsAnalyticsEvent(
                        eventDetailsActions = EventDetailsActions.OpenExternalBrowser,
                        attributionReferrer = params,
                        eventId = event.destinationId,
                    ),
                )

                activity.openUrlInChromeCustomTab(updatedUrl, false)

                // The flag is set right after the open and cleared by the block handed to runOnUI
                // with 300, so display() calls that arrive before that block runs do not open a
                // second tab.
                runOnUI(300.toLong()) {
                    openedInBrowser = false
                }
                openedInBrowser = true
            }
        }
    }

    /**
     * The date row is hidden only when both formatted lines are null.
     */
    private fun displayEventDates(event: DestinationEvent) {
        val bind = binding ?: return
        val context = context ?: return

        val date1 = DestinationFormatUtils
            .eventDetailsDate1(context, event)
        val date2 = DestinationFormatUtils
            .eventDetailsDate2(context, event)

        bind.details.dateSummary.setTitle(date1)
        bind.details.dateSummary.setSubtitle(date2)
        bind.details.dateSummary.isVisible = date1 != null || date2 != null
    }

    /**
     * The cast expects the map fragment added in onActivityCreated. The map callback can arrive
     * later, so it checks the binding again before touching views.
     */
    private fun displayGoogleMap(event: DestinationEvent) {
        val supportMapFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment

        supportMapFragment.getMapAsync { googleMap ->
            val bind = binding ?: return@getMapAsync

            // Shown or hidden before the venue check, so events without a venue hide the map even
            // if it was shown for an earlier event.
            bind.about.mapWrapper.isVisible = event.venue != null

            val venue = event.venue ?: return@getMapAsync

            // All gestures are off and a map tap forwards to mapWrapper's click, which opens the
            // map app. The style file is chosen from the night_mode resource.
            googleMap.apply {
                uiSettings.isMapToolbarEnabled = false
                uiSettings.isZoomControlsEnabled = false
                uiSettings.setAllGesturesEnabled(false)
                setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        this@InnerEventDetailsFragment.requireContext(),
                        if (this@InnerEventDetailsFragment.resources.getBoolean(R.bool.night_mode)) {
                            R.raw.maps_night
                        } else {
                            R.raw.maps_day
                        },
                    ),
                )
                setOnMapClickListener {
                    bind.about.mapWrapper.performClick()
                }
            }

            val destinationLocation = LatLng(venue.latitude, venue.longitude)

            googleMap.apply {
                // Centers on the venue at zoom 12 and clears old markers first, so repeated
                // redraws keep a single pin.
                moveCamera(CameraUpdateFactory.newLatLngZoom(destinationLocation, 12f))
                clear()
                addMarker(
                    MarkerOptions()
                        .position(destinationLocation)
                        .anchor(0.5f, .873f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_map)),
                )
            }
        }
    }

    /**
     * Sets the filled or outlined heart from Room's save state; only the saved icon is tinted with
     * the brand color.
     */
    private fun tintSaveIconBar() {
        val bind = binding ?: return

        val save = bind.eventToolbar.toolbar.menu.findItem(R.id.menu_item_save)
        val isEventSaved = AttendeeRoom.instance.saveStateDao.isSaved(destinationEvent)
        save.setIcon(
            if (isEventSaved) {
                R.drawable.ic_heart_fill_chunky_24dp
            } else {
                R.drawable.ic_heart_chunky_24dp
            },
        )

        if (isEventSaved) {
            MenuItemCompat.setIconTintList(
                save,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        bind.root.context,
                        R.color.primary_brand,
                    ),
                ),
            )
        }
    }

    /**
     * Re-initialized on every redraw with the fragment's related-events view model and the current
     * view's lifecycle.
     */
    private fun setUpRelatedEvents() {
        val bind = binding ?: return
        val context = context ?: return

        bind.relatedEvents.setTitle(context.getString(R.string.event_details_related_header))
        bind.relatedEvents.initialize(
            relatedEventsViewModel,
            viewLifecycleOwner,
        )
    }

    /**
     * Keeps only tags whose prefix is ORGANIZER_TAG. For example, one organizer tag and one other
     * tag give a single row. A null list, an empty list or no organizer tags clear the adapter and
     * hide the section.
     */
    private fun displayTags(tags: List<EventTag>?) {
        val bind = binding ?: return

        when (val organizerTags = tags.nullIfNullOrEmpty()?.filter { it.prefix == TagType.ORGANIZER_TAG }.nullIfNullOrEmpty()) {
            null -> {
                tagsAdapter.clear()
                bind.tags.visibility = View.GONE
            }
            else -> {
                tagsAdapter.addAll(
                    mutableListOf<BaseRow>().also {
                        organizerTags.forEach { tag -> addTagRow(it, tag) }
                    },
                )
                bind.tags.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each row opens a search for the tag's value, labelled with its display name. Without a
     * context, no row is added.
     */
    private fun addTagRow(
        rows: MutableList<BaseRow>,
        tag: EventTag
    ) {
        val context = context ?: return
        rows.add(
            EventTagRow(tag.displayName) {
                SearchPageFragment.screenBuilder(
                    gaCategory,
                    tag.value,
                    tag.displayName,
                    "event",
                    "details",
                ).open(context)
            },
        )
    }

    /**
     * Coroutine that refetches the event; when the flag is set, it also runs the feed call built
     * from local search settings and then redraws. A ConnectionException from the feed call ends
     * the coroutine before the redraw.
     */
    fun getEvents(forceFacebookAssociation: Boolean) = launch {
        fetchData()

        val context = context ?: return@launch

        try {
            if (forceFacebookAssociation) {
                val feedCall = AttendeeComponent.component.destinationService.feed(
                    searchParameters = SearchParameters.fromLocalSettings(context),
                ) ?: throw RuntimeException("SimpleCall<Feed> is null. Did you mock it properly? ")

                feedCall.executeSuspending()
            }
        } catch (e: ConnectionException) {
            return@launch
        }

        try {
            display()
        } catch (e: ConnectionException) {
            return@launch
        }
    }

    private fun fetchData() {
        eventViewModel.fetchWithExternalLinks()
    }

    /**
     * Chooses a recovery path for a failed event load, checked in order.
     */
    private fun onGetEventsError(e: ConnectionException) {
        val bind = binding ?: return
        val context = context ?: return

        when {
            // The response points to another event, so the page switches to that public id (the
            // setter updates the view model), drops the old event and loads again.
            e.cause is ApiObjectException -> {
                logger.e(TAG, "inconsistent event returned : ", e)

                val response = (e.cause as ApiObjectException).response

                destinationEvent = null
                destinationEventId = response!!.publicObjectId

                getEvents(false)
            }

            // An invalid event_id shows a not-available error whose button goes home.
            e is ArgumentsException && e.isInvalid("event_id") -> {
                logger.e(TAG, "Listing: invalid event_id: $destinationEventId", e)

                bind.stateLayout.showErrorState(
                    errorImage = R.drawable.ic_not_available,
                    errorTitle = context.getString(R.string.invalid_page),
                    errorButton = context.getString(
                        R.string.destination_search_search_button,
                    ),
                    onRetry = { navigation.home() },
                )
            }

            // An event is already on screen, so the failure is absorbed and the existing content
            // is redrawn.
            destinationEvent != null -> {
                bind.stateLayout.showContentState()
                display()
            }

            else -> {
                // With nothing to show, a network error is displayed with a retry that fetches
                // again.
                bind.stateLayout.showNetworkError(e, { fetchData() })
            }
        }
    }

    /**
     * Success hands the page result to the adapter and shows the carousel; Error hides it; Running
     * and other states change nothing.
     */
    private fun onSeriesEvent(state: ResourceState<PageResult<DestinationEvent>>) {
        val bind = binding ?: return

        when (state) {
            is ResourceState.Success -> {
                seriesEventAdapter.setPages(state)
                bind.details.seriesCarrousel.visibility = View.VISIBLE
            }

            is ResourceState.Error -> {
                bind.details.seriesCarrousel.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * Builds the carousel state, reports what the carousel received, and pushes the state to the
     * view.
     */
    private fun resolveImageState() {
        val binding = binding ?: return

        // Swipe direction comes from comparing indices: (0, 1) tracks SwipeRight, while (2, 1) and
        // equal indices track SwipeLeft.
        val currentState = imageStateHolder.toCarouselState { index, lastIndex ->
            if (index < lastIndex) {
                analytics.trackEvent(
                    event = EventDetailsAnalyticsEvent(
                        eventDetailsActions = EventDetailsActions.HeroCarouselSwipeRight,
                        eventId = destinationEventId,
                        analyticDestination = AnalyticsDestination.HEAP_ANALYTICS,
                    ),
                )
            } else {
                analytics.trackEvent(
                    event = EventDetailsAnalyticsEvent(
                        eventDetailsActions = EventDetailsActions.HeroCarouselSwipeLeft,
                        eventId = destinationEventId,
                        analyticDestination = AnalyticsDestination.HEAP_ANALYTICS,
                    ),
                )
            }
        }

        // A received event is sent on every call that resolves to ImageList, with its size, or to
        // NoImages, with 0; Loading sends nothing, and nothing is sent without an event id.
        val eventIdSafe = destinationEventId

        if (eventIdSafe != null) {
            when (currentState) {
                is HeroCarouselState.ImageList -> analytics.trackEvent(
                    event = createHeroCarouselContentEvent(
                        eventId = eventIdSafe,
                        numberOfImages = currentState.size,
                    ),
                )

                HeroCarouselState.NoImages -> analytics.trackEvent(
                    event = createHeroCarouselContentEvent(eventIdSafe, 0)
                )

                HeroCarouselState.Loading -> {
                    // Loading state needs no event.
                }
            }

        }

        binding.details.heroCarousel.state.value = currentState
    }

    private fun createHeroCarouselContentEvent(eventId: String, numberOfImages: Int) =
        HeroCarouselReceivedEvent(
            eventId = eventId,
            numberOfImages = numberOfImages,
        )

    /**
     * Marks positionToScroll when the bound event is the selected one. For example, if the
     * selected event is bound at index 3, the next page load scrolls to 3.
     */
    fun mapToSeriesEventCard(
        event: DestinationEvent,
        index: Int
    ): List<SeriesEventCardRow> {
        if (event.destinationId == seriesEventViewModel.currentEventId) {
            positionToScroll = index
        }

        // Selecting a card updates the series view model and redraws. The id observer in
        // onViewCreated then also refetches.
        return listOf(
            SeriesEventCardRow(
                gaCategory = gaCategory,
                event = event,
                listId = event.destinationId,
                selectedEventId = seriesEventViewModel.currentEventIdLiveData,
                onEventSelectionChanged = {
                    seriesEventViewModel.setCurrentEventId(it)
                    display()
                },
            ),
        )
    }

    /**
     * Shows a compose row whose tap passes the web-view title, analytics category and path to
     * downloadOrOpenLink. Its composition is disposed when the view tree's lifecycle is destroyed.
     */
    private fun renderExternalLinkRow(
        composeView: ComposeView,
        category: GACategory,
        rowTitle: String,
        webViewTitle: String,
        webViewUrl: String,
    ) {
        composeView.isVisible = true
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            EBTheme(darkModeEnabled = nightModeEnabled()) {
                SelectableRowListItem(
                    title = rowTitle,
                    position = RowPosition.TOP,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    onClick = {
                        downloadOrOpenLink(
                            title = webViewTitle,
                            eventCategory = category,
                            path = webViewUrl,
                        )
                    },
                )
            }
        }
    }

    /**
     * Converts the platform image model to the UI model, copying only url and edgeColor.
     */
    private fun ImageResource.toUiModel(): com.callevik.android.ui.image.ImageResource {
        return com.callevik.android.ui.image.ImageResource(
            url = url,
            edgeColor = edgeColor
        )
    }

    companion object {
        /**
         * Log tag used for the error logs in this fragment.
         */
        const val TAG = "EventDetailsFragment"
    }

    /**
     * Concrete screen that Hilt injects into; all behaviour comes from the enclosing class.
     */
    @AndroidEntryPoint(InnerEventDetailsFragment::class)
    class EventDetailsFragment : Hilt_InnerEventDetailsFragment_EventDetailsFragment() {
        companion object {
            /**
             * Every overload sets the LISTING analytics category and puts the event id and
             * affiliate code under the keys that destinationEventId and affiliateCode read.
             */
            @JvmStatic
            fun screenBuilder(
                event: DestinationEvent,
                affCode: AffiliateCode,
            ) = ScreenBuilder(EventDetailsFragment::class.java)
                .setGaCategory(GACategory.LISTING)
                .putExtra("mDestinationEventId", event.destinationId)
                .putExtra("currentAffiliateCode", affCode.serializedName)

            @JvmStatic
            fun screenBuilder(eventId: String, affCode: AffiliateCode) =
                ScreenBuilder(EventDetailsFragment::class.java)
                    .setGaCategory(GACategory.LISTING)
                    .putExtra("mDestinationEventId", eventId)
                    .putExtra("currentAffiliateCode", affCode.serializedName)

            /**
             * Accepts an affiliate code that is already a string and passes it through unchanged.
             */
            @JvmStatic
            fun screenBuilder(eventId: String, affCode: String) =
                ScreenBuilder(EventDetailsFragment::class.java)
                    .setGaCategory(GACategory.LISTING)
                    .putExtra("mDestinationEventId", eventId)
                    .putExtra("currentAffiliateCode", affCode)
        }
    }
}
