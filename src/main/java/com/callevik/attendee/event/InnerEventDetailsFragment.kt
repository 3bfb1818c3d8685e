/*
 * Shows the details page for one event and keeps it in sync with several view models. onCreate
 * seeds EventViewModel with destinationEventId and loads a cached copy of the event from the local
 * Room database. LiveData observers registered in onViewCreated then replace destinationEvent and
 * call display(), which fills the header, dates, about section, map, tags, related events and
 * ticket buttons. Picking another event in the series carousel changes destinationEventId and
 * starts a new fetch. The hero image carousel waits for two separate inputs through
 * ImageStateHolder. Every user action reads the shared destinationEvent and logs an analytics
 * event before navigating.
 */
package com.callevik.attendee.event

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

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.viewModels

import com.callevik.android.analytics.Analytics
import com.callevik.android.features.eventdetails.analytics.EventDetailsActions
import com.callevik.android.features.eventdetails.analytics.EventDetailsAnalyticsEvent
import com.callevik.android.features.eventdetails.analytics.EventDetailsScreen
import com.callevik.android.features.eventdetails.analytics.HeroCarouselReceivedEvent
import com.callevik.android.features.eventdetails.data.dto.mapper.toDomain
import com.callevik.android.features.eventdetails.domain.models.EventDescription
import com.callevik.android.features.eventdetails.domain.models.UrgencySignals
import com.callevik.android.features.eventdetails.presentation.mapper.getEventSignal
import com.callevik.android.features.eventdetails.presentation.mapper.toUiModel
import com.callevik.android.features.eventdetails.presentation.navigation.ExternalNavigation
import com.callevik.android.features.eventsignal.models.toUiLarge
import com.callevik.android.features.eventsignal.ui.EventSignalComponent
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.android.ui.carousel.HeroCarouselState
import com.callevik.android.ui.image.ImageResource as UiImageResource
import com.callevik.android.ui.urgencySignals.UrgencySignalsComponent
import com.callevik.attendee.R
import com.callevik.attendee.activities.InnerMainActivity
import com.callevik.attendee.checkout.InnerEmbeddedCheckoutPageViewFragment
import com.callevik.attendee.checkout.utilities.extractUriParams
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.common.adapters.PageResult
import com.callevik.attendee.common.adapters.PaginatedAdapter
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.extensions.alsoIf
import com.callevik.attendee.common.extensions.setEventSaveButton
import com.callevik.attendee.common.extensions.spannableString
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.common.utilities.CalendarAppUtils
import com.callevik.attendee.common.utilities.DestinationFormatUtils
import com.callevik.attendee.common.utilities.DestinationProfileUtils
import com.callevik.attendee.common.utilities.EventShareUtils
import com.callevik.attendee.common.utilities.MapApplicationUtils
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.EventDetailsFragmentBinding
import com.callevik.attendee.event.holders.EventTagRow
import com.callevik.attendee.event.holders.SeriesEventCardRow
import com.callevik.attendee.event.models.toDomain
import com.callevik.attendee.event.ratingsummary.BottomSheetReviewSummaryFragment
import com.callevik.attendee.event.ui.ExternalLinkRowComponent
import com.callevik.attendee.event.usecase.ShouldDisplayRating
import com.callevik.attendee.event.usecase.ShouldDisplayUrgencySignals
import com.callevik.attendee.event.viewModel.EventViewModel
import com.callevik.attendee.event.viewModel.RelatedEventsViewModel
import com.callevik.attendee.event.viewModel.SeriesEventViewModel
import com.callevik.attendee.network.utils.ApiObjectException
import com.callevik.attendee.organizer.InnerContactOrganizerFragment
import com.callevik.attendee.organizer.InnerOrganizerProfileFragment
import com.callevik.attendee.ticket.DigitalContentFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.analytics.GALabel
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.common.utilities.runOnUI
import com.callevik.common.utilities.serializedName
import com.callevik.models.common.CheckoutFlow
import com.callevik.models.common.UserProfile
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.destination.RatingDto
import com.callevik.models.eventTag.EventTag
import com.callevik.models.eventTag.TagType
import com.callevik.models.search.SearchParameters
import com.callevik.network.utilities.networking.executeSuspending
import com.callevik.network.utilities.transport.ArgumentsException
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.addQueryParamsToUrl
import com.callevik.platform.logger.Logger
import com.callevik.platform.models.domain.ImageResource
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.SharedShortcutUtils
import com.callevik.shared.utilities.createLazyViewModel
import com.callevik.shared.utilities.logGAEventOnce
import com.callevik.shared.utilities.openUrl
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import com.callevik.shared.utilities.toUiModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Abstract base that holds all of the page's behaviour; the nested EventDetailsFragment is the
 * concrete Hilt entry point. Lifecycle callbacks, LiveData observers and click handlers all read
 * and write the mutable fields below. destinationEvent is the one event that every render and
 * action method works from.
 */
abstract class InnerEventDetailsFragment : CommonFragment<EventDetailsFragmentBinding>() {

    //region properties

    //injection properties
    @Inject
    lateinit var shouldDisplayRating: ShouldDisplayRating

    @Inject
    lateinit var shouldDisplayUrgencySignals: ShouldDisplayUrgencySignals

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var navigation: ExternalNavigation

    /**
     * Invoked as a function each time a theme or rating is built, so the night-mode value is read
     * at render time rather than stored.
     */
    @Inject
    lateinit var nightModeEnabled: IsNightModeEnabled

    /**
     * The key matches the "mDestinationEventId" extra that both screenBuilder overloads put.
     * onCreate dereferences this id with !!, so it must be non-null before onCreate runs.
     */
    @InstanceState(required = true, value = "mDestinationEventId")
    var destinationEventId: String? = null
        set(value) {
            field = value
            // Every assignment forwards the new id to eventViewModel, so the next fetchData loads
            // that event. This includes the series observer in onViewCreated and the redirect
            // branch in onGetEventsError.
            eventViewModel.setEventId(value)
        }
    /**
     * The event currently shown. Every render and action method returns early while it is null.
     * onCreate fills it from the Room cache, and it is replaced on each eventViewModel success or
     * event emission. It is cleared only on the redirect path in onGetEventsError.
     */
    var destinationEvent: DestinationEvent? = null

    @InstanceState("currentAffiliateCode")
    var affiliateCode: AffiliateCode? = null
    /**
     * Set by the eventViewModel.referral observer. buyTickets uses it ahead of affiliateCode when
     * both are present.
     */
    var referralAffCode: String? = null

    /**
     * Adapter index of the event whose destinationId equals seriesEventViewModel.currentEventId.
     * mapToSeriesEventCard records it, and the adapter's onSelected callback scrolls the series
     * list to it. While it is null, that callback does nothing.
     */
    var positionToScroll: Int? = null

    // State fields
    @InstanceState
    var hasTickets = false
    /**
     * Makes setupProfileRating fill the rating at most once per inflated view. createBinding
     * resets it to false for each new binding.
     */
    var ratingShown = false

    /**
     * The organizer of destinationEvent. It is set from the cache in onCreate and refreshed in
     * every display call. setupProfile and setupFollowBottomButton both read it.
     */
    var profile: DestinationProfile? = null
    /**
     * Signed-in user's profile, read once in onCreate. setupFollowBottomButton compares it with
     * profile so the bottom follow button is not offered for the user's own organizer profile.
     */
    var current: UserProfile? = null
    /**
     * Becomes true after the first external browser launch. openInExternalBrowserIfNeeded checks
     * it so the many display calls open the browser only once per fragment instance.
     */
    var openedInBrowser = false

    /**  Holds the information about the series*/
    @InstanceState
    var seriesRecyclerState: Parcelable? = null

    /**  Holds the information about the tags*/
    @InstanceState
    var tagsRecyclerState: Parcelable? = null

    /**
     * Immutable value that is replaced through copy on each update. resolveImageState renders
     * whatever it currently holds.
     */
    private var imageStateHolder: ImageStateHolder = ImageStateHolder()

    private val relatedEventsViewModel: RelatedEventsViewModel by viewModels()
    private val eventViewModel: EventViewModel by viewModels()

    /**
     * The layout has to observe the seriesEvent that we are adding into the list,
     * to make sure we react when it is updated.
     *
     */
    val seriesEventViewModel: SeriesEventViewModel by createLazyViewModel({ activity }) { _ ->
        SeriesEventViewModel.create(destinationEvent?.seriesId, destinationEvent?.destinationId)
    }

    /**
     * Built on first access, which happens when createBinding attaches it to the series
     * RecyclerView. The first lambda supplies the current event. mapToSeriesEventCard turns each
     * loaded item into card rows. Selecting an item forwards its id to seriesEventViewModel.
     */
    private val seriesEventAdapter: PaginatedAdapter<DestinationEvent> by lazy {
        PaginatedAdapter(
            { destinationEvent },
            this::mapToSeriesEventCard,
            onItemSelected = { eventId: String -> seriesEventViewModel.setCurrentEventId(eventId) },
            onSelected = { _: Any? ->
                positionToScroll?.let {
                    binding?.details?.seriesCarrousel?.seriesEventBinding?.recyclerview?.scrollToPosition(it)
                }
            },
        )
    }

    /**
     * Being a field, the adapter outlives view recreation and keeps its rows. display fills it
     * only while it is empty, and displayTags clears it when no organizer tags remain.
     */
    private val tagsAdapter: CommonAdapter = CommonAdapter()

    companion object {
        const val TAG = "EventDetailsFragment"
    }

    /**
     * Collects the two inputs the hero carousel needs: the event's own image and the carousel
     * image list. Separate received flags are kept because a null image or an empty list are valid
     * answers and so cannot mean "not yet received".
     */
    data class ImageStateHolder(
        private val eventImageInfo: UiImageResource? = null,
        private val carouselImageInfo: List<UiImageResource> = emptyList(),
        private val eventImageReceived: Boolean = false,
        private val carouselInfoReceived: Boolean = false,
    ) {
        /**
         * Marks the event image as received even when image is null. A missing image therefore
         * still lets the state resolve instead of staying in Loading.
         */
        fun setEventImageInfo(image: UiImageResource?): ImageStateHolder =
            copy(
                eventImageInfo = image,
                eventImageReceived = true,
            )

        /**
         * Called with the content's carousel in showContent, and with an empty list in
         * processError. Either way the carousel side counts as received.
         */
        fun setCarouselInfo(images: List<UiImageResource>): ImageStateHolder =
            copy(
                carouselImageInfo = images,
                carouselInfoReceived = true,
            )

        private fun bothInfoReceived(): Boolean = eventImageReceived && carouselInfoReceived

        /**
         * Example: with only the event image received the state is Loading. When an empty carousel
         * then arrives and the image is non-null, the result is an ImageList with that one image.
         * With an empty list and a null image the result is NoImages. A non-empty carousel always
         * takes precedence over the single event image.
         */
        fun toCarouselState(
            onPageSelected: (from: Int, to: Int) -> Unit,
        ): HeroCarouselState {
            return when {
                !bothInfoReceived() -> HeroCarouselState.Loading
                carouselImageInfo.isNotEmpty() -> HeroCarouselState.ImageList(carouselImageInfo, onPageSelected)
                eventImageInfo != null -> HeroCarouselState.ImageList(listOf(eventImageInfo), onPageSelected)
                else -> HeroCarouselState.NoImages
            }
        }
    }

    //endregion

    //region fragment lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an attached context none of the setup below runs, including init and the first
        // fetch.
        val context = context ?: return

        // init has to run before fetchData so the view model knows which event to fetch. A null
        // destinationEventId throws here.
        eventViewModel.init(destinationEventId!!)
        fetchData()
        destinationEventId?.let { eventViewModel.storeEventView(it) }

        if (destinationEvent == null) {
            // Reads the cached event synchronously on the calling thread, so the page can render
            // something before the network result arrives.
            destinationEvent = AttendeeRoom.getInstance().destinationEventDao.getEvent(destinationEventId!!)
        }
        // This is the first access of seriesEventViewModel, so it is created here with the cached
        // event's seriesId and destinationId, or with nulls if nothing was cached. The current id
        // prefers the cached event's destinationId and falls back to the raw destinationEventId.
        destinationEvent?.destinationId?.let {
            seriesEventViewModel.setCurrentEventId(it)
        } ?: destinationEventId?.let {
            seriesEventViewModel.setCurrentEventId(it)
        }

        // Related events use the same fallback order: the cached event's destinationId first, then
        // destinationEventId.
        destinationEvent?.destinationId?.let {
            relatedEventsViewModel.init(this, it)
        } ?: destinationEventId?.let {
            relatedEventsViewModel.init(this, it)
        }

        current = UserProfileSync.currentProfile(
            context,
        )

        // Taking the organizer from the cache lets createBinding set up the organizer section
        // before any network response.
        destinationEvent?.let {
            profile = it.organizer
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EventDetailsFragmentBinding {
        // Each new view starts without a rating, so the flag is cleared to let setupProfileRating
        // fill the new rating views.
        ratingShown = false
        val binding = EventDetailsFragmentBinding.inflate(inflater, container, false)

        setToolbar(binding.eventToolbar.toolbar)

        // The page stays in loading until display, an error handler or the external browser path
        // switches the state layout.
        binding.stateLayout.showLoadingState()
        binding.shareButton.setOnClickListener { shareEvent() }

        setupFollowBottomButton(binding)
        setupLinks(binding)

        // Runs only when onCreate found a cached organizer; otherwise display sets up the profile
        // once the event arrives.
        profile?.let { setupProfile(binding, it) }

        // Attaching the series adapter here is what first creates it through its lazy delegate.
        binding.details.seriesCarrousel.seriesEventBinding.recyclerview.adapter = seriesEventAdapter
        binding.tags.tagsCarrouselBinding.recyclerview.adapter = tagsAdapter

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer is tied to viewLifecycleOwner, so it stops with the view and is
        // registered again for each new view.
        eventViewModel.eventResourceState.observe(viewLifecycleOwner, ::onEventResourceStateChange)
        relatedEventsViewModel.networkEvent.observe(viewLifecycleOwner) { display() }

        seriesEventViewModel.seriesEvent.observe(viewLifecycleOwner, ::onSeriesEvent)
        // Selecting another event in the series arrives here. Assigning destinationEventId pushes
        // the id to eventViewModel through the property setter, and fetchData then loads that
        // event.
        seriesEventViewModel.currentEventIdLiveData.observe(viewLifecycleOwner) { currentEventId ->
            destinationEventId = currentEventId
            fetchData()
        }
        eventViewModel.eventDescription.observe(viewLifecycleOwner, ::showContent)

        eventViewModel.referral.observe(viewLifecycleOwner) { referral ->
            logger.i("Listing", "Referral saved $referral")
            referralAffCode = referral
        }

        // Any error marks the carousel list as received and empty. The hero carousel can then
        // leave Loading and fall back to the event image or NoImages.
        eventViewModel.errors.observe(viewLifecycleOwner) { processError() }

        eventViewModel.event.observe(viewLifecycleOwner) { event ->
            destinationEvent = event
            // Events without a salesStatus only update the field; the page is rendered only from
            // an event that carries one.
            if (event?.salesStatus != null) {
                display()
            }
        }
    }

    /**
     * Each link row appears only when the content has that URL. Row titles embed the name of
     * whatever destinationEvent holds at this moment.
     */
    private fun showContent(content: EventDescription) {
        val agendaTitle = requireContext().getString(R.string.event_details_agenda_webview_title, destinationEvent?.name)
        val faqTitle = requireContext().getString(R.string.event_details_faq_webview_title, destinationEvent?.name)

        val agendaText = requireContext().getString(R.string.event_details_agenda)
        val faqText = requireContext().getString(R.string.event_details_faq)

        content.agenda?.let {
            binding?.about?.selectableRowAgenda?.let { agendaRow ->
                renderExternalLinkRow(agendaRow, GACategory.TICKETS_AGENDA, agendaText, agendaTitle, it)
            }
        }
        content.faq?.let {
            binding?.about?.selectableRowFaq?.let { faqRow ->
                renderExternalLinkRow(faqRow, GACategory.TICKETS_FAQS, faqText, faqTitle, it)
            }
        }

        // Records the carousel list and then resolves. The hero carousel updates only if the event
        // image has also been received.
        imageStateHolder = imageStateHolder.setCarouselInfo(content.carousel.map { it.toUiModel() })
        resolveImageState()
    }

    private fun processError() {
        imageStateHolder = imageStateHolder.setCarouselInfo(emptyList())
        resolveImageState()
    }

    private fun setupProfile(binding: EventDetailsFragmentBinding, profile: DestinationProfile) {
        // Returns without an event or context, leaving the organizer views unchanged.
        val event = destinationEvent ?: return
        val context = context ?: return

        binding.details.followOrganizerTop.initialize(profile, gaCategory, GALabel.FROM_TOP.value, viewLifecycleOwner)

        // The age restriction label is shown and filled only when the event has a restriction,
        // using the restriction's string resource.
        binding.details.ageRestriction.visibility = if (event.ageRestriction != null) View.VISIBLE else View.GONE

        event.ageRestriction?.let {
            binding.details.ageRestriction.text = context.getString(it.stringRes)
        }
        // Gives the hero carousel and title transition names taken from the event's image and name
        // fields.
        DestinationProfileUtils.transitionNameCompat(binding.details.heroCarousel, event.eventImageName)
        DestinationProfileUtils.transitionNameCompat(binding.details.title, event.eventName)

        // Both the organizer details block and the top follow button hide when the organizer has
        // no name. The description's visibility follows the summary separately.
        binding.about.organizerDetails.visibility = if (profile.name.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.details.followOrganizerTop.visibility = if (profile.name.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.about.organizerName.text = profile.getDisplayName(context)
        binding.about.organizerDescription.visibility = if (profile.summary.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.about.organizerDescription.text = profile.summary

        DestinationProfileUtils.setProfileImage(binding.about.organizerImage, profile)
        DestinationProfileUtils.transitionNameCompat(binding.about.organizerImage, profile.profileImageName)
    }

    /**
     * Setup the profile rating component
     * @param profile: [DestinationProfile] used to get the creator id of the creator
     * @param rating: [RatingDto] to get the actual value of the rating
     *
     */
    private fun setupProfileRating(profile: DestinationProfile?, rating: RatingDto?) {
        // Nothing is set up without an organizer, and ratingShown stays false.
        profile ?: return

        // Stops once the rating has been shown for this view, or when the ShouldDisplayRating use
        // case returns false.
        if (ratingShown || !shouldDisplayRating()) return

        // A missing rating is tracked and ratingShown stays false. A later successful load can
        // therefore still show the rating, and the not-displayed event can be tracked again on
        // each success.
        if (rating == null) {
            analytics.trackEvent(EventDetailsAnalyticsEvent(EventDetailsActions.RatingsNotDisplayed))
            return
        }

        val ratingUi = rating.toDomain().toUI()
        // The analytics label carries the rating value as it is displayed.
        analytics.trackEvent(EventDetailsAnalyticsEvent(EventDetailsActions.RatingsDisplayed, label = ratingUi.rating))

        // Tapping the rating opens the review summary bottom sheet for the organizer's id, on the
        // activity's fragment manager.
        val onRatingClick: () -> Unit = {
            analytics.trackEvent(EventDetailsAnalyticsEvent(EventDetailsActions.OpenRatingSummaryAttempt))
            BottomSheetReviewSummaryFragment.show(profile.id, requireActivity().supportFragmentManager)
        }

        binding?.details?.followOrganizerTop?.initializeRating(ratingUi, nightModeEnabled(), onRatingClick)

        ratingShown = true
    }

    private fun setupFollowBottomButton(binding: EventDetailsFragmentBinding) {
        // The bottom follow button appears only when there is an organizer whose publicObjectId
        // differs from the signed-in user's. With no signed-in user, current?.publicObjectId is
        // null, so any organizer with a non-null id qualifies. Otherwise the whole organizer
        // details block is hidden.
        if (profile != null && profile!!.publicObjectId != current?.publicObjectId) {
            binding.about.followBottom.initialize(
                profile!!,
                gaCategory,
                GALabel.FROM_BOTTOM.value,
                viewLifecycleOwner,
            )
        } else {
            binding.about.organizerDetails.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val context = context ?: return
        if (activity == null) return

        inflater.inflate(R.menu.event_details_menu, menu)

        // The home screen shortcut item is visible only when the config_enable_debug_menu boolean
        // resource is true.
        menu.findItem(R.id.menu_item_homescreen)
            .isVisible = context.resources.getBoolean(R.bool.config_enable_debug_menu)

        // The contact item shows only when the event known at menu creation has an organizer.
        menu.findItem(R.id.menu_item_contact)
            .isVisible = (destinationEvent != null && destinationEvent!!.organizer != null)

        binding?.eventToolbar?.tintMenu()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (binding == null) return false
        // Without an event or activity, every item falls through to the default handling. A
        // missing binding returns false for all items.
        val event = destinationEvent ?: return super.onOptionsItemSelected(item)
        val mainActivity = activity ?: return super.onOptionsItemSelected(item)

        return when (item.itemId) {
            R.id.menu_item_contact -> {
                // Without an organizer nothing opens, but the item is still reported as handled.
                event.organizer?.let { organizer ->
                    InnerContactOrganizerFragment.ContactOrganizerFragment.screenBuilder(gaCategory, organizer, event)
                        .open(mainActivity)
                }

                true
            }
            R.id.menu_item_homescreen -> {
                // The shortcut target is the event deep link, formed by appending destinationId to
                // the fixed prefix. The event name is used as the label.
                SharedShortcutUtils.addToHomeScreen(
                    simpleWrapperActivity,
                    "com-callevik-attendee:///event/" + event.destinationId,
                    event.name,
                    R.drawable.ic_calendar_chunky_24dp,
                    gaCategory,
                )

                true
            }
            R.id.menu_item_report -> {
                navigation.toReportEvent(event.destinationId, gaCategory)

                true
            }
            R.id.menu_item_save -> {
                // The desired state passed in is the negation of the current saved state, so a tap
                // toggles it: a saved event becomes unsaved and vice versa. display then refreshes
                // the save button and the toolbar icon tint.
                InnerMainActivity.MainActivity.fromContext(mainActivity).onSaveTapped(
                    event,
                    gaCategory,
                    "Listing page",
                    !AttendeeRoom.getInstance().saveStateDao.isSaved(event),
                )
                display()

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
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The map is added only on first creation. After recreation the child fragment manager
        // restores the existing map fragment, and adding another would put a second map into
        // R.id.map_fragment. Lite mode renders a non-interactive map image. displayGoogleMap looks
        // this fragment up by that container id.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.map_fragment,
                    SupportMapFragment.newInstance(GoogleMapOptions().liteMode(true)),
                ).commit()
        }
    }

    private fun updateEventStatus() {
        val binding = binding ?: return
        val event = destinationEvent ?: return

        // Exactly one of the two ticket buttons is visible, chosen by onSales. setupLinks wires
        // both of them to buyTickets.
        binding.ticketButton.visibility = if (event.onSales) View.VISIBLE else View.GONE
        binding.ticketButtonDisabled.visibility = if (event.onSales) View.GONE else View.VISIBLE
        renderEventSignal(binding, event)
    }

    private fun renderEventSignal(binding: EventDetailsFragmentBinding, event: DestinationEvent) {
        // The signal composable is shown only when the mapping yields a large UI model; a null
        // model hides it.
        val uiModel = event.getEventSignal().toUiLarge()
        if (uiModel != null) {
            binding.details.eventSignal.visibility = View.VISIBLE
            binding.details.eventSignal.setContent { EventSignalComponent(uiModel) }
        } else {
            binding.details.eventSignal.visibility = View.GONE
        }
    }

    private fun setupLinks(binding: EventDetailsFragmentBinding) {
        binding.about.organizerDetails.setOnClickListener { showOrganizer() }
        binding.details.followOrganizerTop.setOnClickListener { showOrganizer() }
        binding.ticketButton.setOnClickListener { buyTickets() }
        binding.ticketButtonDisabled.setOnClickListener { buyTickets() }
        binding.about.readMore.setOnClickListener { readMore() }
        binding.about.mapWrapper.setOnClickListener { openMap() }
        binding.details.venueSummary.setOnClickListener { openMap() }
        binding.details.dateSummary.setOnClickListener { addToCalendar() }
        // This first visibility depends only on start being present. displayEventDates later
        // overrides it based on the formatted date strings.
        binding.details.dateSummary.visibility = if (destinationEvent?.start != null) View.VISIBLE else View.GONE
        binding.details.howToParticipateSection.setOnClickListener { openOnlineEventPage() }
    }

    //endregion

    //region user events

    /**
     * Analytics tracking on the start of Fragment
     */
    override fun onStart() {
        // The screen and Loaded events fire only when an event is already known at start, for
        // example from the Room cache. A visit with no cached event skips both.
        super.onStart()

        destinationEvent?.let {
            analytics.trackScreen(EventDetailsScreen(it.destinationId))

            analytics.trackEvent(
                EventDetailsAnalyticsEvent(
                    EventDetailsActions.Loaded,
                    label = it.ticketsBy,
                    eventId = it.destinationId,
                ),
            )
        }
    }

    override fun onResume() {
        super.onResume()
        val binding = binding ?: return

        // Restores the scroll positions captured in onPause, so returning to the page keeps the
        // tag and series lists where they were.
        tagsRecyclerState?.let { parcelable ->
            binding.tags.tagsCarrouselBinding.recyclerview.layoutManager?.onRestoreInstanceState(parcelable)
        }

        seriesRecyclerState?.let { parcelable ->
            binding.details.seriesCarrousel.seriesEventBinding.recyclerview.layoutManager?.onRestoreInstanceState(parcelable)
        }

        // Each resume starts a new fetch and immediately re-renders from whatever destinationEvent
        // already holds.
        fetchData()
        display()
    }

    override fun onPause() {
        val binding = binding ?: return
        super.onPause()

        // Both layout manager states are captured here for onResume to restore.
        tagsRecyclerState = binding.tags.tagsCarrouselBinding.recyclerview.layoutManager?.onSaveInstanceState()

        seriesRecyclerState = binding.details.seriesCarrousel.seriesEventBinding.recyclerview.layoutManager?.onSaveInstanceState()
    }

    override fun onBackPressed() {
        // Back and up both log the same Back action with the event id before delegating.
        analytics.trackEvent(EventDetailsAnalyticsEvent(EventDetailsActions.Back, eventId = destinationEvent?.destinationId))
        super.onBackPressed()
    }

    override fun onUpPressed() {
        analytics.trackEvent(EventDetailsAnalyticsEvent(EventDetailsActions.Back, eventId = destinationEvent?.destinationId))
        super.onUpPressed()
    }

    //endregion

    //region properties for preparing displays

    private fun onEventResourceStateChange(state: ResourceState<DestinationEvent>) {
        when (state) {
            is ResourceState.Running -> {
                // During a fetch, the loading state appears only if the current event lacks a
                // salesStatus. A page already rendered from a complete event therefore stays
                // visible while it refreshes.
                if (destinationEvent?.salesStatus == null) {
                    binding?.stateLayout?.showLoadingState()
                }
            }

            is ResourceState.Success<DestinationEvent> -> {
                destinationEvent = state.value
                // reload passes the loaded event's ids to the series view model, in place of the
                // cached ids or nulls it was created with in onCreate.
                seriesEventViewModel.reload(state.value.destinationId, state.value.seriesId)
                // The followers label is "0" when the event has no organizer.
                analytics.trackEvent(EventDetailsAnalyticsEvent(EventDetailsActions.CreatorFollowersRetrieved, label = (state.value.organizer?.numFollowers ?: 0).toString()))
                display()

                // The rating is set up after display has filled the organizer views it writes
                // into.
                setupProfileRating(state.value.organizer, state.value.rating)
            }

            is ResourceState.Error -> onGetEventsError(state.error)
        }
    }

    fun addToCalendar() {
        val event = destinationEvent ?: return

        // A null start logs an error with a new Throwable to capture the stack, and no calendar
        // entry is made.
        if (event.start == null) {
            logger.e(TAG, "Error adding to calendar: start date is null. " + event.start, Throwable())
            return
        }

        analytics.trackEvent(EventDetailsAnalyticsEvent(EventDetailsActions.AddToCalendar, eventId = event.destinationId))
        CalendarAppUtils.addToCalendar(activity, event)
    }

    private fun openMap() {
        val event = destinationEvent ?: return
        analytics.trackEvent(EventDetailsAnalyticsEvent(EventDetailsActions.ViewMap, eventId = event.destinationId))
        // Tracks the map view and hands the whole event to MapApplicationUtils to launch an
        // external map app.
        MapApplicationUtils.launchMapApplication(simpleWrapperActivity, event)
    }

    private fun readMore() {
        // The full description screen opens only for Callevik events. For other events the tap
        // does nothing.
        if (destinationEvent != null && destinationEvent!!.isCallevikEvent) {
            analytics.trackEvent(EventDetailsAnalyticsEvent(EventDetailsActions.ViewFullDescription, eventId = destinationEvent?.destinationId))

            InnerEventDetailsDescriptionFragment.EventDetailsDescriptionFragment.screenBuilder(gaCategory, destinationEvent!!)
                .open(activity)
        }
    }

    private fun buyTickets() {
        if (binding == null) return
        val activity = activity ?: return
        val event = destinationEvent ?: return

        // Query parameters come from the fragment arguments. Only the embedded checkout path
        // passes them on.
        val uriQueryParams = arguments.extractUriParams()

        // Precedence: the referral code from eventViewModel, then the affiliate code from the
        // arguments, then AffiliateCode.DEFAULT. Example: with no referral and affiliateCode set
        // to X, affCode becomes X's serializedName. The !! throws if DEFAULT has no serialized
        // name.
        val affCode =
            referralAffCode
                ?: affiliateCode?.serializedName
                ?: AffiliateCode.DEFAULT.serializedName!!

        logger.i("Listing", "Referral code when buy: $affCode")

        // The journey referral is reset right after being read for this purchase.
        eventViewModel.resetJourneyReferral()

        analytics.trackEvent(EventDetailsAnalyticsEvent(EventDetailsActions.CheckoutStart, label = event.ticketsBy, eventId = event.destinationId))

        // A null checkoutFlow counts as OTHER, so only events explicitly marked WIDGET use
        // embedded checkout. Every other flow opens ticketsUrl in a custom tab.
        val checkoutFlow = event.checkoutFlow ?: CheckoutFlow.OTHER

        if (checkoutFlow == CheckoutFlow.WIDGET) {
            InnerEmbeddedCheckoutPageViewFragment.EmbeddedCheckoutPageViewFragment.screenBuilder(
                event,
                uriQueryParams,
                affCode,
            ).open(activity)
        } else {
            openUrlInChromeCustomTab(activity, event.ticketsUrl, false)
        }
    }

    private fun openOnlineEventPage() {
        val context = context ?: return
        val event = destinationEvent ?: return
        // Requires a non-empty digital content URL, an online event and hasTickets. display
        // computes hasTickets from the local attendee table. If any is missing the tap does
        // nothing.
        val digitalContentUrl = event.digitalContentURL?.nullIfNullOrEmpty() ?: return

        if (event.isOnlineEvent && hasTickets) {
            analytics.trackEvent(EventDetailsAnalyticsEvent(EventDetailsActions.ViewDigitalLinksPage, eventId = event.destinationId))

            DigitalContentFragment.screenBuilder(
                gaCategory,
                context.getString(R.string.digital_content_title),
                digitalContentUrl,
            ).open(context)
        }
    }

    protected fun showOrganizer() {
        val event = destinationEvent ?: return
        // Both the event and its organizer are required. The analytics label carries the
        // organizer's name.
        val organizer = event.organizer ?: return

        analytics.trackEvent(EventDetailsAnalyticsEvent(EventDetailsActions.ViewOrganizer, label = organizer.name, eventId = destinationEvent?.destinationId))
        InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(organizer)
            .open(activity)
    }

    protected fun shareEvent() {
        val event = destinationEvent ?: return
        val activity = activity ?: return

        analytics.trackEvent(EventDetailsAnalyticsEvent(EventDetailsActions.Share, eventId = event.destinationId))
        // Sharing is delegated to EventShareUtils with the current activity and event, after the
        // Share action is tracked.
        EventShareUtils.shareEvent(activity, event)
    }

    /**
     * The central render. It is called from observers, onResume, the save menu item, series cards
     * and error handling, so it must cope with repeated calls. That is why tags fill only while
     * empty, the map clears before drawing, and the external browser opens only once.
     */
    fun display() {
        val binding = binding ?: return
        val context = context ?: return
        val selectedEvent = destinationEvent ?: return

        // hasTickets is true when the local attendee DAO returns a non-null ticket result for this
        // event. It is read synchronously on every render.
        hasTickets = AttendeeRoom.getInstance().attendeeDao.getTicketsForEvent(selectedEvent.destinationId) != null

        // Open external hyperlink event in external browser
        if (openInExternalBrowserIfNeeded(selectedEvent)) {
            binding.stateLayout.showLoadingState()
            return
        }

        if (selectedEvent.isOnlineEvent) {
            // Online events get a footer under the series carousel with the local time note.
            binding.details.seriesCarrousel.setFooter(context.getString(R.string.local_time_info))
        }

        displayEventDates(selectedEvent)
        displayEventDetails(selectedEvent)
        displayEventAbout(selectedEvent)
        updateEventStatus()

        // profile is refreshed from the latest event before the organizer sections are set up
        // again.
        profile = selectedEvent.organizer

        setupFollowBottomButton(binding)
        profile?.let { setupProfile(binding, it) }

        binding.stateLayout.showContentState()

        binding.eventSaveButton.setEventSaveButton(
            selectedEvent,
            gaCategory,
            "Listing page",
        )
        // The toolbar heart icon is synced with the saved state right after the save button is
        // bound.
        tintSaveIconBar()

        displayGoogleMap(selectedEvent)
        setUpRelatedEvents()
        updateEventStatus()

        // Tags are filled only while the adapter is empty, so repeated display calls don't append
        // the same rows again. The tags come from eventViewModel rather than from the event.
        if (tagsAdapter.isEmpty()) {
            displayTags(eventViewModel.getEventTags())
        }
    }

    private fun displayEventDetails(selectedEvent: DestinationEvent) {
        val binding = binding ?: return
        val context = context ?: return

        val imageInfo = selectedEvent.image?.toUiModel()
        // Stores the event image, which may be null. The carousel leaves Loading only once the
        // carousel list has also arrived through showContent or processError.
        imageStateHolder = imageStateHolder.setEventImageInfo(imageInfo)
        resolveImageState()

        binding.details.title.text = selectedEvent.name

        // Urgency signals render only when the event has them and the ShouldDisplayUrgencySignals
        // use case returns true.
        selectedEvent.urgencySignals?.let { signals ->
            if (shouldDisplayUrgencySignals()) {
                displayUrgencySignals(signals.toDomain())
            }
        }

        // Series events show the carousel. logGAEventOnce records the series exposure with
        // seriesQty as its label. This branch never hides the carousel for events outside a
        // series.
        if (!selectedEvent.seriesId.isNullOrEmpty()) {
            binding.details.seriesCarrousel.visibility = View.VISIBLE
            logGAEventOnce(
                gaAction = GAAction.SERIES_EVENT_SHOWN,
                label = selectedEvent.seriesQty?.toString(),
            )
        }

        binding.details.venueSummary.visibility = if (selectedEvent.venue != null) View.VISIBLE else View.GONE
        binding.details.venueSummary.title = selectedEvent.venue?.name
        binding.details.venueSummary.subtitle = selectedEvent.venue?.displayAddress
        // The duration row is visible only for online events whose start and end are both precise.
        // Its title is still formatted otherwise, with a null argument when eventDuration is null.
        binding.details.eventDuration.visibility = if (selectedEvent.isOnlineEvent && selectedEvent.isPreciseStart && selectedEvent.isPreciseEnd) View.VISIBLE else View.GONE
        binding.details.eventDuration.title =
            context.getString(
                R.string.event_duration,
                selectedEvent.eventDuration?.let { DestinationFormatUtils.eventDuration(context, it.toLong(), true) },
            )
        binding.details.onlineEvent.visibility = if (selectedEvent.isOnlineEvent) View.VISIBLE else View.GONE

        binding.details.eventPrice.title = DestinationFormatUtils.price(context, selectedEvent)
        binding.details.eventPrice.subtitle = context.getString(R.string.event_details_ticketer, selectedEvent.ticketsBy)

        val refundPolicy = DestinationFormatUtils.getRefundPolicy(context, selectedEvent)
        // The refund row hides when the formatted policy is null or empty.
        binding.details.refundPolicy.visibility = if (TextUtils.isEmpty(refundPolicy)) View.GONE else View.VISIBLE
        binding.details.refundPolicy.subtitle = refundPolicy

        binding.details.howToParticipateSection.visibility =
            if (selectedEvent.isOnlineEvent && hasTickets) {
                View.VISIBLE
            } else {
                View.GONE
            }

        val digitalContent = selectedEvent.digitalContentURL?.nullIfNullOrEmpty()
        // With a digital content URL, the banner uses the styled info text. If spannableString
        // returns null, it falls back to the plain online description, the same text used when
        // there is no URL.
        binding.details.onlineHowToParticipateInfoBanner.text =
            if (digitalContent != null) {
                val text = context.getString(R.string.online_event_how_to_participate_info_banner)
                text.spannableString(
                    0,
                    20,
                    R.color.link_text,
                    1,
                ) ?: context.getString(R.string.ticket_details_online_event_description)
            } else {
                context.getString(R.string.ticket_details_online_event_description)
            }
    }

    private fun displayUrgencySignals(urgencySignals: UrgencySignals) {
        val binding = binding ?: return
        // With no available signals the method returns without showing the composable or changing
        // the title padding.
        if (!urgencySignals.hasAvailableSignals()) return

        // While signals are shown, the title gets normal horizontal padding, extra small top
        // padding and no bottom padding.
        binding.details.title.setPadding(
            resources.getDimension(R.dimen.spacing_normal).toInt(),
            resources.getDimension(R.dimen.spacing_x_small).toInt(),
            resources.getDimension(R.dimen.spacing_normal).toInt(),
            resources.getDimension(R.dimen.spacing_none).toInt(),
        )

        val uiModel = urgencySignals.toUiModel()

        binding.details.urgencySignals.apply {
            visibility = View.VISIBLE
            // The composition is disposed when the view tree's lifecycle owner is destroyed, which
            // ties it to the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EBTheme(isNightModeEnabled = nightModeEnabled()) {
                    UrgencySignalsComponent(
                        uiModel = uiModel,
                    )
                }
            }
        }
    }

    private fun displayEventAbout(event: DestinationEvent) {
        val binding = binding ?: return
        val context = context ?: return

        // "Read more" shows when there is a summary, or when the event has an Callevik id and so
        // has a full description to open.
        binding.about.readMore.visibility = if (event.summary.nullIfNullOrEmpty() != null || event.callevikId != null) View.VISIBLE else View.GONE
        binding.about.summaryPreview.text = event.summary
        // Without an Callevik id the summary is the only description, so it gets up to 100
        // lines. Otherwise it is cut to 4, with a link to the full text.
        binding.about.summaryPreview.maxLines = if (event.callevikId == null) 100 else 4
        binding.about.summaryPreview.visibility = if (event.summary.nullIfNullOrEmpty() != null) View.VISIBLE else View.GONE
        binding.about.summarySeeMore.visibility = if (event.callevikId == null) View.GONE else View.VISIBLE

        // The link reads "see details" when there is no summary and "read more" otherwise. It is
        // only visible for events with callevikId set.
        binding.about.summarySeeMore.text =
            if (event.summary.nullIfNullOrEmpty() == null) {
                context.getString(R.string.event_details_see_details)
            } else {
                context.getString(R.string.event_details_read_more)
            }

        binding.about.mapWrapper.visibility = if (event.venue == null) View.GONE else View.VISIBLE
        // The address line prefers the venue name and falls back to the display address.
        binding.about.venueAddress.text = event.venue?.name ?: event.venue?.displayAddress
    }

    private fun openInExternalBrowserIfNeeded(event: DestinationEvent): Boolean {
        val activity = activity ?: return false

        // The result is the event's opensInExternalBrowser flag passed through alsoIf. The block
        // launches the browser at most once per fragment instance because of openedInBrowser.
        return event.opensInExternalBrowser.alsoIf {
            if (!openedInBrowser) {
                // The analytics label is "ProtectedEvent" for password-protected events and empty
                // otherwise.
                val password = if (event.hasPassword) "ProtectedEvent" else ""
                // Appends the argument query parameters to the event URL. If that yields null, the
                // block exits without setting openedInBrowser, so the next display tries again.
                val externalEventUrl = event.url.addQueryParamsToUrl(arguments.extractUriParams())
                    ?: return@alsoIf

                analytics.trackEvent(EventDetailsAnalyticsEvent(EventDetailsActions.OpenExternalBrowser, label = password, eventId = event.destinationId))
                openUrlInChromeCustomTab(activity, externalEventUrl, false)
                // Shows the loading state again after the delay passed to runOnUI, rechecking
                // binding because the view may be gone by then.
                runOnUI(300) {
                    binding?.stateLayout?.showLoadingState()
                }
                openedInBrowser = true
            }
        }
    }

    private fun displayEventDates(selectedEvent: DestinationEvent) {
        val binding = binding ?: return
        val context = context ?: return
        val dateRange1 = DestinationFormatUtils.eventDetailsDate1(context, selectedEvent)
        val dateRange2 = DestinationFormatUtils.eventDetailsDate2(context, selectedEvent)
        binding.details.dateSummary.title = dateRange1
        binding.details.dateSummary.subtitle = dateRange2
        // The date row hides only when both formatted lines are null; either line alone keeps it
        // visible.
        binding.details.dateSummary.visibility = if (dateRange1 == null && dateRange2 == null) View.GONE else View.VISIBLE
    }

    private fun displayGoogleMap(selectedEvent: DestinationEvent) {
        // The cast expects the map fragment that onActivityCreated added, or that the child
        // fragment manager restored.
        val fragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment

        // The callback runs once the map is ready, so binding is read again; the view may have
        // been destroyed in the meantime.
        fragment.getMapAsync { googleMap ->
            val binding = binding ?: return@getMapAsync
            binding.about.mapWrapper.visibility = if (selectedEvent.venue == null) View.GONE else View.VISIBLE

            // With no venue, the wrapper is hidden and the map is left unconfigured.
            val venue = selectedEvent.venue ?: return@getMapAsync

            // The map is made static: no toolbar, no zoom controls and no gestures. Taps go to
            // mapWrapper's click listener, which opens the map app through openMap.
            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.uiSettings.isZoomControlsEnabled = false
            googleMap.uiSettings.setAllGesturesEnabled(false)
            // Picks the night or day raw map style from the night_mode boolean resource.
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    if (resources.getBoolean(R.bool.night_mode)) R.raw.maps_night else R.raw.maps_day,
                ),
            )

            googleMap.setOnMapClickListener { binding.about.mapWrapper.performClick() }

            val position = LatLng(venue.latitude, venue.longitude)
            // Centres the camera on the venue's coordinates at zoom level 12.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 12f))

            // Removes earlier markers first, so repeated display calls leave a single pin.
            googleMap.clear()
            // The anchor is centred horizontally and placed 0.873 of the icon's height down from
            // its top; that point of the pin image sits on the venue.
            val marker =
                MarkerOptions()
                    .position(position)
                    .anchor(0.5f, 0.873f)
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_map),
                    )
            googleMap.addMarker(marker)
        }
    }

    private fun tintSaveIconBar() {
        val binding = binding ?: return
        val menu = binding.eventToolbar.toolbar.menu
        val bookmarkIcon = menu.findItem(R.id.menu_item_save)
        // The saved check runs against destinationEvent, which may be null here.
        val isSaved = AttendeeRoom.getInstance().saveStateDao.isSaved(destinationEvent)

        bookmarkIcon.setIcon(if (isSaved) R.drawable.ic_heart_fill_chunky_24dp else R.drawable.ic_heart_chunky_24dp)

        // The brand tint is applied only in the saved state; the unsaved icon keeps its existing
        // tint.
        if (isSaved) {
            val context = binding.root.context
            val color = ContextCompat.getColor(context, R.color.primary_brand)

            MenuItemCompat.setIconTintList(
                bookmarkIcon,
                ColorStateList.valueOf(color),
            )
        }
    }

    private fun setUpRelatedEvents() {
        val binding = binding ?: return
        val context = context ?: return

        binding.relatedEvents.setTitle(context.getString(R.string.event_details_related_header))
        // Binds the related events section to relatedEventsViewModel on the view's lifecycle. The
        // view model was initialised in onCreate.
        binding.relatedEvents.initialize(relatedEventsViewModel, viewLifecycleOwner)
    }

    private fun displayTags(tags: List<EventTag>?) {
        val binding = binding ?: return

        // A null list, an empty list, and a list with no ORGANIZER_TAG entries all end as null.
        // Example: tags that all have other prefixes filter to an empty list, become null, and the
        // section is cleared and hidden.
        val organizerTags =
            tags.nullIfNullOrEmpty()
                ?.filter { it.prefix == TagType.ORGANIZER_TAG }
                .nullIfNullOrEmpty()

        if (organizerTags == null) {
            tagsAdapter.clear()
            binding.tags.visibility = View.GONE
            return
        }

        val rowList = mutableListOf<BaseRow>()
        organizerTags.forEach { tag -> addTagRow(rowList, tag) }
        // addAll appends to the adapter; display calls this only while the adapter is empty.
        tagsAdapter.addAll(rowList)
        binding.tags.visibility = View.VISIBLE

        // Logged each time the section is populated.
        analytics.trackEvent(EventDetailsAnalyticsEvent(EventDetailsActions.OrganizerTagShown))
    }

    private fun addTagRow(
        rows: MutableList<BaseRow>,
        tag: EventTag,
    ) {
        // Without a context no row is added, and that tag is skipped silently.
        val context = context ?: return

        rows.add(
            EventTagRow(tag.displayName) {
                // Tapping a tag starts the activity built by tagIntent for that tag.
                startActivity(tagIntent(context, tag))
            },
        )
    }

    //endregion

    //region data

    /**
     * A wrapper to fetch the parent event data AND get registered for Facebook.
     *
     * @param forceFacebookAssociation - whether the feed endpoint has to be hit as well
     */
    fun getEvents(@Suppress("SameParameterValue") forceFacebookAssociation: Boolean) = launch {
        // Runs in a coroutine: fetchData first, then the optional feed request, then display.
        fetchData()

        val context = context ?: return@launch

        try {
            // The feed response is discarded. A ConnectionException from it ends the coroutine
            // before display runs. Every call in this file passes false.
            if (forceFacebookAssociation) {
                // We have no further uses for this result, we just need to ensure we hit this endpoint.
                AttendeeComponent.getComponent().destinationService.feed(SearchParameters.fromLocalSettings(context)).executeSuspending()
            }
        } catch (exception: ConnectionException) {
            return@launch
        }

        try {
            // A ConnectionException thrown while rendering is swallowed.
            display()
        } catch (exception: ConnectionException) {
            // ignored
        }
    }

    private fun fetchData() {
        // The single fetch entry point, used by onCreate, the series observer, onResume and
        // getEvents.
        eventViewModel.fetchWithExternalLinks()
    }

    private fun onGetEventsError(e: ConnectionException) {
        val binding = binding ?: return
        val context = context ?: return

        when {
            // The API answered with a different object, so its publicObjectId becomes the new id
            // and the setter forwards it to the view model. destinationEvent is cleared so no
            // stale event renders, and getEvents reloads. The !! requires the response to be
            // present.
            e.cause is ApiObjectException -> {
                logger.e(TAG, "inconsistent event returned : ", e)

                val redirect = (e.cause as ApiObjectException).response
                destinationEvent = null
                destinationEventId = redirect!!.publicObjectId
                getEvents(false)
            }
            // An invalid event_id shows a not-available page. Its button starts tagIntent with no
            // tag.
            e is ArgumentsException && e.isInvalid("event_id") -> {
                logger.e(TAG, "Listing: invalid event_id: $destinationEventId", e)
                binding.stateLayout.showErrorState(
                    R.drawable.ic_not_available,
                    context.getString(R.string.invalid_page),
                    context.getString(R.string.destination_search_search_button),
                ) { startActivity(tagIntent(context, null)) }
            }
            // Any other error keeps showing an event that is already loaded or cached.
            destinationEvent != null -> {
                binding.stateLayout.showContentState()
                display()
            }
            else -> {
                // With no event at all, a network error is shown. Its retry shows loading and
                // calls getEvents again.
                binding.stateLayout.showNetworkError(e) {
                    binding.stateLayout.showLoadingState()
                    getEvents(false)
                }
            }
        }
    }

    /**
     * Handles the paginated result of the series events
     * @param state - resource type of running, success, or error
     */
    private fun onSeriesEvent(state: ResourceState<PageResult<DestinationEvent>>) {
        val binding = binding ?: return

        // Running is ignored so the carousel never shows its own loading state. Success passes the
        // page state to the adapter and shows the carousel, and Error hides it.
        when (state) {
            is ResourceState.Running -> {
                // do not paint loading state
            }

            is ResourceState.Success -> {
                seriesEventAdapter.setPages(state)
                binding.details.seriesCarrousel.visibility = View.VISIBLE
            }

            is ResourceState.Error -> binding.details.seriesCarrousel.visibility = View.GONE
        }
    }

    //endregion

    private fun resolveImageState() {
        val binding = binding ?: return
        val state =
            imageStateHolder.toCarouselState { from, to ->
                if (from < to) {
                    // from < to is logged as a right swipe and anything else as a left swipe.
                    // Example: 0 to 1 logs HeroCarouselSwipeRight, and 2 to 1 logs
                    // HeroCarouselSwipeLeft.
                    analytics.trackEvent(
                        EventDetailsAnalyticsEvent(EventDetailsActions.HeroCarouselSwipeRight, eventId = destinationEventId),
                    )
                } else {
                    analytics.trackEvent(
                        EventDetailsAnalyticsEvent(EventDetailsActions.HeroCarouselSwipeLeft, eventId = destinationEventId),
                    )
                }
            }
        // The received event reports the image count: the list size for ImageList and 0 for
        // NoImages. Nothing is sent while Loading. It is sent on every resolution once both inputs
        // are present, so later calls track it again.
        destinationEventId?.let {
            if (state is HeroCarouselState.ImageList) {
                analytics.trackEvent(createHeroCarouselContentEvent(it, state.size))
            } else if (state == HeroCarouselState.NoImages) {
                analytics.trackEvent(createHeroCarouselContentEvent(it, 0))
            }
        }

        // Writes the state into the carousel's state holder, from which the carousel composable
        // renders.
        binding.details.heroCarousel.state.value = state
    }

    private fun createHeroCarouselContentEvent(
        selectedEventId: String,
        images: Int,
    ) = HeroCarouselReceivedEvent(
        eventId = selectedEventId,
        numberOfImages = images,
    )

    fun mapToSeriesEventCard(
        event: DestinationEvent,
        index: Int,
    ): List<SeriesEventCardRow> {
        // When the mapped event is the current one, its index is recorded for the adapter's
        // scroll-to-position callback.
        if (event.destinationId == seriesEventViewModel.currentEventId) {
            positionToScroll = index
        }

        // Each event yields exactly one card. A tap sets the current id, which the observer in
        // onViewCreated turns into a new fetch. display then re-renders immediately with the event
        // already held.
        return listOf(
            SeriesEventCardRow(
                gaCategory = gaCategory,
                eventToDisplay = event,
                currentEventId = event.destinationId,
                currentEventIdLiveData = seriesEventViewModel.currentEventIdLiveData,
            ) { eventId ->
                seriesEventViewModel.setCurrentEventId(eventId)
                display()
            },
        )
    }

    private fun renderExternalLinkRow(
        selectableRowFaq: ComposeView?,
        category: GACategory,
        rowTitle: String,
        webViewTitle: String,
        webViewUrl: String,
    ) {
        // Shows the given ComposeView, which may be null, and sets its content to a themed
        // external link row.
        selectableRowFaq?.visibility = View.VISIBLE
        selectableRowFaq?.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        selectableRowFaq?.setContent {
            EBTheme(isNightModeEnabled = nightModeEnabled()) {
                ExternalLinkRowComponent(
                    title = rowTitle,
                    onClick = {
                        analytics.trackEvent(
                            EventDetailsAnalyticsEvent(
                                when (category) {
                                    // The category chooses the analytics action: TICKETS_AGENDA
                                    // logs EventAgendaPage and TICKETS_FAQS logs FaqPage. Any
                                    // other category throws IllegalArgumentException when the row
                                    // is tapped.
                                    GACategory.TICKETS_AGENDA -> EventDetailsActions.EventAgendaPage
                                    GACategory.TICKETS_FAQS -> EventDetailsActions.FaqPage
                                    else -> throw IllegalArgumentException("Invalid category")
                                },
                                eventId = destinationEvent?.destinationId,
                            ),
                        )
                        startActivity(
                            openUrl(
                                requireContext(),
                                webViewUrl,
                                webViewTitle,
                                null,
                            ),
                        )
                    },
                )
            }
        }
    }

    /**
     * Copies only the url and edgeColor into the UI image model.
     */
    private fun ImageResource.toUiModel(): UiImageResource =
        UiImageResource(
            this.url,
            this.edgeColor,
        )

    /**
     *
     * This is the class that is responsible for the event details AKA the "Listing Page" for each event
     *
     */
    @AndroidEntryPoint
    class EventDetailsFragment : Hilt_InnerEventDetailsFragment_EventDetailsFragment() {
        // Both overloads set the LISTING category and put the event id and affiliate code under
        // "mDestinationEventId" and "currentAffiliateCode", the keys named in the @InstanceState
        // annotations above. One takes the id from event.destinationId, and the other takes it
        // directly.
        companion object {
            @JvmStatic
            fun screenBuilder(
                event: DestinationEvent,
                affCode: AffiliateCode,
            ): ScreenBuilder =
                ScreenBuilder(EventDetailsFragment::class.java)
                    .setGaCategory(GACategory.LISTING)
                    .putExtra("mDestinationEventId", event.destinationId)
                    .putExtra("currentAffiliateCode", affCode)

            @JvmStatic
            fun screenBuilder(
                eventId: String,
                affCode: AffiliateCode,
            ): ScreenBuilder =
                ScreenBuilder(EventDetailsFragment::class.java)
                    .setGaCategory(GACategory.LISTING)
                    .putExtra("mDestinationEventId", eventId)
                    .putExtra("currentAffiliateCode", affCode)
        }
    }
}
