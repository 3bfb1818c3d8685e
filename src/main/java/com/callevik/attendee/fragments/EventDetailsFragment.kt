/*
 * Shows the details screen for one event and keeps it current. onCreate takes the event from the
 * local database when it is there, and onResume then fetches it from the network through
 * getEvents. Each successful load replaces destinationEvent and calls display(), which fills the
 * data binding, the dates, the save icon, a static venue map, related events, series dates, the
 * Facebook attendance block and the ticket status. display() runs again after saving, after
 * related events arrive, after a series date is picked and after load errors, so each of its steps
 * resets the views it touches. The click handlers wired in createBinding lead to the calendar, the
 * map, the checkout flows, the organizer profile and sharing, and each of them returns early when
 * no event is loaded.
 */
package com.callevik.attendee.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callevik.attendee.R
import com.callevik.attendee.activities.MainActivity
import com.callevik.attendee.adapters.ApiV3DataSource
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.CommonPaginatedAdapter
import com.callevik.attendee.adapters.holders.event.FeedMiniEventRow
import com.callevik.attendee.adapters.holders.event.SeriesDateRow
import com.callevik.attendee.adapters.holders.feed.ErrorRow
import com.callevik.attendee.adapters.holders.loadings.LoadingTitleRow
import com.callevik.attendee.checkout.EmbeddedCheckoutPageViewFragment
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.EventDetailsFragmentBinding
import com.callevik.attendee.utilities.AffiliateCode
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.attendee.utilities.DestinationFormatUtils
import com.callevik.attendee.utilities.DestinationProfileUtils
import com.callevik.attendee.utilities.DestinationUtils
import com.callevik.attendee.utilities.ShareUtils
import com.callevik.attendee.utilities.loadFriendImage
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.NumberUtils
import com.callevik.common.utilities.openUrlInChromeCustomTab
import com.callevik.models.common.CheckoutFlow
import com.callevik.models.common.Experiment
import com.callevik.models.common.FeatureKey
import com.callevik.models.common.Pagination
import com.callevik.models.common.UserProfile
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.destination.EventSalesStatus
import com.callevik.models.friend.Friend
import com.callevik.models.network.getApiLongObjectId
import com.callevik.models.search.SearchParameters
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.PaginatedList
import com.callevik.shared.database.FeatureFlagsDao
import com.callevik.shared.database.JanusDao
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.launch
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.Analytics.GAAction
import com.callevik.shared.utilities.Analytics.GALabel
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.SharedShareUtils
import com.callevik.shared.utilities.Tweak
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.showColorExtractedImage
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EventDetailsFragment : CommonFragment<EventDetailsFragmentBinding>() {

    /**
     * Stored under EVENT_ID, which screenBuilder also uses for the extra, so opening the screen
     * supplies it. getEvents overwrites it with the id the server returns, and a tapped series
     * date row overwrites it too; related events, the friends list and the series rows all read
     * it.
     */
    @InstanceState(value = EVENT_ID, required = true)
    lateinit var destinationEventId: String
    /**
     * null means related events have not been fetched yet, and display() starts a fetch in that
     * case. An empty list means the fetch finished with nothing or failed, and the section stays
     * hidden without a new fetch.
     */
    @InstanceState
    var relatedEvents: ArrayList<String>? = null
    /**
     * Read under the same "currentAffiliateCode" key that screenBuilder writes. It is passed to
     * the checkout screens, and the embedded checkout uses AffiliateCode.DEFAULT when it is null.
     */
    @InstanceState("currentAffiliateCode")
    var affiliateCode: AffiliateCode? = null

    /**
     * display() recomputes this from the local ticket lookup just before updateEventStatus and
     * renderWarningOverlay read it.
     */
    var hasTickets: Boolean = false
    /**
     * Created once, in the first display() call that sees a seriesId. Later display() calls only
     * refresh it.
     */
    var seriesDatesAdapter: CommonPaginatedAdapter<*>? = null
    /**
     * Set to true only around the display() call posted by SeriesLoadErrorHandler. This keeps that
     * re-render from refreshing the adapter whose load just failed.
     */
    private var skipSeriesRefresh = false
    /**
     * Horizontal list that display() rebuilds with one FeedMiniEventRow per related event id.
     */
    val relatedEventsAdapter = CommonAdapter()
    /**
     * The organizer, copied from the cached event in onCreate only. A later network load in
     * getEvents does not update it.
     */
    var profile: DestinationProfile? = null
    var current: UserProfile? = null
    var destinationEvent: DestinationEvent? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event may already be set on a recreated instance; only a missing one is read from
        // the local database, and a miss there leaves it null until getEvents fills it.
        if (destinationEvent == null) {
            destinationEvent = AttendeeRoom.getInstance().destinationEventDao.getEvent(destinationEventId)
        }

        // Read here so that createBinding can tell whether the organizer is the signed-in user.
        current = UserProfileSync.currentProfile(context!!)
        // When no cached event was found, profile stays null and createBinding hides the organizer
        // sections.
        destinationEvent?.let {
            profile = it.organizer
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = EventDetailsFragmentBinding.inflate(inflater, container, false).apply {
        setToolbar(eventToolbar.toolbar)
        shareButton.setOnClickListener { shareEvent() }
        // Local copy so that the null check smart-casts.
        val organizer = profile
        // Follow buttons are set up when an organizer is known and either nobody is signed in or
        // the organizer's publicObjectId differs from the user's. An organizer viewing their own
        // event sees the organizer blocks hidden.
        if (organizer != null && (current == null || organizer.publicObjectId != current?.publicObjectId)) {
            details.followTop.initialize(
                organizer,
                gaCategory,
                GALabel.FROM_TOP.value,
                viewLifecycleOwner
            )

            about.followBottom.initialize(
                organizer,
                gaCategory,
                GALabel.FROM_BOTTOM.value,
                viewLifecycleOwner
            )
        } else {
            about.organizerDetails.visibility = View.GONE
            details.followOrganizerTop.visibility = View.GONE
        }
        // Listeners are attached even when the views were hidden above. showOrganizer checks for
        // an organizer itself.
        about.organizerDetails.setOnClickListener { showOrganizer() }
        details.followOrganizerTop.setOnClickListener { showOrganizer() }
        ticketButton.setOnClickListener { buyTickets() }
        ticketButtonDisabled.setOnClickListener { buyTickets() }
        about.readMore.setOnClickListener { readMore() }
        about.mapWrapper.setOnClickListener { openMap() }
        details.venueSummary.setOnClickListener { openMap() }
        details.dateSummary.setOnClickListener { addToCalendar() }
        // Hides the date row only for a known event with no start. addToCalendar applies the same
        // start check.
        if (destinationEvent != null && destinationEvent!!.start == null) details.dateSummary.visibility = View.GONE
        // This button is shown or hidden by updateEventStatus according to hasTickets.
        details.alreadyTicket.setOnClickListener {
            if (destinationEvent == null) return@setOnClickListener
            TicketDetailsFragment.screenBuilder(destinationEvent!!.destinationId)
                    .open(activity)
        }

        details.suspendedTicket.setOnClickListener {
            if (destinationEvent == null) return@setOnClickListener
            // Opens the ticket only when a local ticket exists for this event; otherwise the tap
            // does nothing.
            AttendeeRoom.getInstance().attendeeDao.getTicketForEvent(destinationEvent!!.destinationId)?.let {
                TicketDetailsFragment.screenBuilder(destinationEvent!!.destinationId)
                        .open(activity)
            }
        }
        relatedEvents.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        relatedEvents.adapter = relatedEventsAdapter
        details.datesRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // The organizer header is filled only from the cached event, because profile is set
        // nowhere else.
        if (destinationEvent != null && profile != null) {
            details.organizerName.text = profile!!.getDisplayName(context!!)

            // No presentedBy hides the age line. With presentedBy set, the line shows the
            // restriction's string resource, or empty text when there is no restriction.
            if (destinationEvent!!.presentedBy == null) {
                details.ageRestriction.visibility = View.GONE
            } else if (destinationEvent!!.ageRestriction != null) {
                details.ageRestriction.text = context!!.getString(destinationEvent!!.ageRestriction!!.stringRes)
            } else {
                details.ageRestriction.text = ""
            }
            DestinationProfileUtils.setProfileImage(details.organizerImage, profile)
            DestinationProfileUtils.transitionNameCompat(details.organizerImage, profile!!.profileImageName)
            DestinationProfileUtils.transitionNameCompat(details.eventImageView, destinationEvent!!.eventImageName)
            DestinationProfileUtils.transitionNameCompat(details.title, destinationEvent!!.eventName)
            // An organizer without a name hides both organizer areas, even when the follow buttons
            // were initialized above.
            if (profile!!.name.isNullOrEmpty()) {
                about.organizerDetails.visibility = View.GONE
                details.followOrganizerTop.visibility = View.GONE
            }
            about.organizerName.text = profile!!.getDisplayName(context!!)

            // Hides the description when the summary is null or empty, so that no blank block is
            // left.
            if (profile!!.summary.isNullOrEmpty()) {
                about.organizerDescription.visibility = View.GONE
            } else {
                about.organizerDescription.text = profile!!.summary
            }

            DestinationProfileUtils.setProfileImage(about.organizerImage, profile)
            DestinationProfileUtils.transitionNameCompat(about.organizerImage, profile!!.profileImageName)
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.event_details_menu, menu)
        // Add-to-collection depends on a tweak, the home screen item on a debug config flag, and
        // contact on the event having an organizer. With no event loaded, contact is hidden.
        menu.findItem(R.id.menu_item_add_to_collection).isVisible =
                Tweak.DESTINATION_COLLECTIONS.enabled(activity!!)
        menu.findItem(R.id.menu_item_homescreen).isVisible = context!!.resources.getBoolean(R.bool.config_enable_debug_menu)
        menu.findItem(R.id.menu_item_contact).isVisible = destinationEvent?.let {
            it.organizer != null
        } ?: false
        // Tints the freshly inflated items to match the toolbar.
        binding?.eventToolbar?.tintMenu()
    }

    /**
     * Returns false when the binding is gone and true for each handled item. Unknown ids go to
     * super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = mBinding?.let {
        when (item.itemId) {
            R.id.menu_item_contact -> {
                destinationEvent?.let {
                    if (it.organizer != null) {
                        ProfileContactOrganizerFragment.screenBuilder(
                            gaCategory, it.organizer!!, destinationEvent, null, false
                        ).open(activity)
                    }
                }
            }
            R.id.menu_item_share -> shareEvent()
            R.id.menu_item_add_to_collection -> addToCollection()
            R.id.menu_item_report -> {
                if (destinationEvent != null) {
                    ReportFragment.screenBuilder(destinationEvent!!, gaCategory).open(activity)
                }
            }
            R.id.menu_item_save -> {
                if (destinationEvent != null) {
                    // The last argument is the negation of the current saved state, so a saved
                    // event gets unsaved and the reverse. display() runs afterwards so that the
                    // heart icon reflects the new state.
                    val main: MainActivity = MainActivity.fromContext(activity!!)
                    main.onSaveTapped(
                        destinationEvent!!, gaCategory, "Listing page", !AttendeeRoom.getInstance().saveStateDao.isSaved(destinationEvent)
                    )
                    display()
                }
            }
            R.id.menu_item_save_to_calendar -> addToCalendar()
            R.id.menu_item_homescreen -> {
                if (destinationEvent != null) {
                    // The shortcut uses the app's event deep link built from destinationId.
                    SharedShareUtils.addToHomeScreen(
                        simpleWrapperActivity,
                        "com-callevik-attendee:///event/${destinationEvent!!.destinationId}",
                        destinationEvent!!.name,
                        R.drawable.ic_calendar_chunky_24dp
                    )
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        true
    } ?: false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The lite-mode map fragment is added only on first creation. On recreation the child
        // fragment manager restores it, so no second map is added. display() later finds it by
        // R.id.map_fragment.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.map_fragment, SupportMapFragment.newInstance(
                    GoogleMapOptions().liteMode(true)
                )).commit()
        }
    }

    /**
     * Updates the ticket buttons and the sales status overlay for the event.
     */
    private fun updateEventStatus() {
        // On sale: the active button shows and the overlay hides. Not on sale: the disabled button
        // shows, and the overlay is rendered when the user has no tickets or the status carries a
        // message code. For example, hasTickets true with no message code keeps "already have
        // ticket" visible and renders no overlay.
        binding?.let { binding ->
            destinationEvent?.let { event ->
                // show the view tickets button when the user has tickets
                if (hasTickets) {
                    binding.details.alreadyTicket.visibility = View.VISIBLE
                } else {
                    binding.details.alreadyTicket.visibility = View.GONE
                }

                if (event.onSales) {
                    binding.ticketButton.visibility = View.VISIBLE
                    binding.ticketButtonDisabled.visibility = View.GONE
                    binding.details.suspendedTicket.visibility = View.GONE
                } else {
                    binding.ticketButton.visibility = View.GONE
                    binding.ticketButtonDisabled.visibility = View.VISIBLE

                    if (!hasTickets || shouldShowWarningOverlay(event.salesStatus)) {
                        renderWarningOverlay(event.salesStatus)
                    }
                }
            }
        }
    }

    /**
     * The overlay takes the place of the "already have ticket" button. Its title is the server
     * message when that is non-empty, otherwise a default chosen from the message code. The
     * subtitle appears only for ticket holders.
     */
    private fun renderWarningOverlay(status: EventSalesStatus?) = binding?.let { binding ->
        with(binding.details.suspendedTicket) {
            visibility = View.VISIBLE
            binding.details.alreadyTicket.visibility = View.GONE
            binding.details.salesStateTitle.text = if (status?.message.isNullOrEmpty()) {
                getDefaultStatusMessage(status)
            } else status?.message

            if (hasTickets) {
                binding.details.salesStateSubtitle.visibility = View.VISIBLE
            } else {
                binding.details.salesStateSubtitle.visibility = View.GONE
            }
        }
    }

    /**
     * True exactly when the status has a message code, so ticket holders see the overlay only for
     * a coded status.
     */
    private fun shouldShowWarningOverlay(salesStatus: EventSalesStatus?): Boolean {
        return salesStatus?.messageCode != null
    }

    /**
     * A null status or code gives the "unavailable" text. Otherwise each known code picks its own
     * string; for example, TICKETS_SOLD_OUT gives event_status_sold_out, and unlisted codes fall
     * back to "unavailable".
     */
    private fun getDefaultStatusMessage(status: EventSalesStatus?): String {
        if (status?.messageCode == null) return getString(R.string.event_status_unavailable)

        @StringRes val id: Int = when (status!!.messageCode) {
            EventSalesStatus.MessageCode.TICKETS_NOT_YET_ON_SALE -> R.string.event_status_not_yet_on_sale
            EventSalesStatus.MessageCode.TICKETS_SOLD_OUT -> R.string.event_status_sold_out
            EventSalesStatus.MessageCode.EVENT_CANCELLED -> R.string.event_status_cancelled
            EventSalesStatus.MessageCode.EVENT_POSTPONED -> R.string.event_status_postponed
            EventSalesStatus.MessageCode.TICKETS_WITH_SALES_ENDED -> R.string.event_status_sales_ended
            EventSalesStatus.MessageCode.TICKETS_AT_THE_DOOR -> R.string.event_status_tickets_at_the_door
            else -> R.string.event_status_unavailable
        }

        return getString(id)
    }

    override fun onStart() {
        super.onStart()
        // Logs only when an event is already known here. getEvents logs the screen and LOADED
        // again once its load succeeds.
        destinationEvent?.let { event ->
            logGAScreen("Event", event.destinationId)
            logGAEvent(GAAction.LOADED, event.ticketsBy, event.publicObjectId)
        }
    }

    public override fun onResume() {
        val binding = binding ?: return
        super.onResume()
        // A cached event that already has a salesStatus renders immediately and is then refreshed.
        // An event without one shows the loading state until getEvents calls display().
        if (destinationEvent?.salesStatus != null) {
            display()
            getEvents(false)
        } else {
            if ( mBinding != null ) {
                binding.stateLayout.showLoadingState()
                getEvents(false)
            }
        }
    }

    override fun onBackPressed() {
        // The object id is null when no event has loaded.
        logGAEvent(GAAction.BACK, null, destinationEvent?.publicObjectId)
        super.onBackPressed()
    }

    override fun onUpPressed() {
        logGAEvent(GAAction.BACK, null, destinationEvent?.publicObjectId)
        super.onUpPressed()
    }

    fun addToCalendar() {
        // Nothing happens without an event or without a start time.
        if (destinationEvent == null || destinationEvent!!.start == null) return
        logGAEvent(GAAction.ADD_TO_CALENDAR, null, destinationEvent?.publicObjectId)
        ShareUtils.addToCalendar(activity, destinationEvent)
    }

    private fun addToCollection() {
        if (destinationEvent == null) return
        CollectionAddEventFragment.screenBuilder(gaCategory, destinationEvent!!).open(activity)
    }

    private fun openMap() {
        if (destinationEvent == null) return
        logGAEvent(GAAction.VIEW_MAP, null, destinationEvent?.publicObjectId)
        DestinationUtils.launchGoogleMap(simpleWrapperActivity, destinationEvent)
    }

    private fun readMore() {
        // Only events flagged isCallevikEvent open the full description; for any other event the
        // tap does nothing.
        if (destinationEvent?.isCallevikEvent == true) {
            logGAEvent(GAAction.VIEW_FULL_DESCRIPTION, null, destinationEvent?.publicObjectId)
            EventDetailsDescriptionFragment.screenBuilder(gaCategory, destinationEvent!!).open(activity)
        }
    }

    private fun buyTickets() {
        // Requires both an event and a live binding.
        if (destinationEvent == null || mBinding == null) return
        logGAEvent(GAAction.CHECKOUT_START, destinationEvent!!.ticketsBy, destinationEvent?.publicObjectId)

        // A null checkoutFlow is treated as OTHER and opens ticketsUrl in a custom tab. MOFLO
        // passes the "fragment_uriparams" bundle from the arguments and affiliateCode, which may
        // be null. WIDGET uses the embedded checkout only when its feature flag is on, and
        // otherwise also opens the custom tab.
        when (destinationEvent!!.checkoutFlow ?: CheckoutFlow.OTHER) {
            CheckoutFlow.MOFLO ->
                EventDetailsMofloFragment.screenBuilder(activity!!, destinationEvent!!, arguments!!.getBundle("fragment_uriparams"), affiliateCode).open(activity)
            CheckoutFlow.WIDGET ->
                if (FeatureFlagsDao.get().enabled(FeatureKey.EMBEDDED_CHECKOUT_ANDROID)) {
                    EmbeddedCheckoutPageViewFragment
                            .screenBuilder(
                                    destinationEvent!!,
                                    arguments!!.getBundle("fragment_uriparams"),
                                    affiliateCode ?: AffiliateCode.DEFAULT
                            )
                            .open(activity)
                } else {
                    openUrlInChromeCustomTab(activity!!, destinationEvent!!.ticketsUrl, false)
                }
            else ->
                openUrlInChromeCustomTab(activity!!, destinationEvent!!.ticketsUrl, false)
        }
    }

    protected fun showOrganizer() {
        if (destinationEvent == null) return

        // Does nothing when the event has no organizer. The organizer's name is logged as the
        // label.
        destinationEvent?.organizer?.let {
            logGAEvent(GAAction.VIEW_ORGANIZER, destinationEvent!!.organizer!!.name, destinationEvent?.publicObjectId)
            ProfileFragment.screenBuilder(destinationEvent!!.organizer!!).open(activity)
        }
    }

    protected fun shareEvent() {
        if (destinationEvent == null) return
        logGAEvent(GAAction.SHARE, null, destinationEvent?.publicObjectId)
        ShareUtils.shareEvent(activity!!, destinationEvent!!)
    }

    /**
     * Returns Unit and changes nothing when there is no binding or no event. Each call rereads the
     * local ticket and saved state, so it can run any number of times.
     */
    fun display() = binding?.let { binding ->
        destinationEvent?.let { destinationEvent ->
            binding.stateLayout.showContentState()
            binding.event = destinationEvent
            binding.category = gaCategory
            binding.saveLabel = "Listing page"
            // Applies the bound values now instead of on a later frame, so they are in place
            // before the manual view changes below.
            binding.executePendingBindings()

            // Must be set before updateEventStatus at the end of this method.
            hasTickets = (AttendeeRoom.getInstance().attendeeDao.getTicketForEvent(destinationEvent.destinationId) != null)
            showColorExtractedImage(binding.details.eventImageView, null, destinationEvent.image, destinationEvent.destinationId)
            binding.details.eventDate1.text = DestinationFormatUtils.eventDetailsDate1(context!!, destinationEvent)
            binding.details.eventDate2.text = DestinationFormatUtils.eventDetailsDate2(context!!, destinationEvent)

            // A null second date line hides only that line, while an empty but non-null one hides
            // the whole date summary. For example, "" hides dateSummary and null hides eventDate2.
            if (DestinationFormatUtils.eventDetailsDate2(context!!, destinationEvent) == null) {
                binding.details.eventDate2.visibility = View.GONE
            } else if (DestinationFormatUtils.eventDetailsDate2(context!!, destinationEvent).isNullOrEmpty()) {
                binding.details.dateSummary.visibility = View.GONE
            }

            if (DestinationFormatUtils.eventDetailsDate1(context!!, destinationEvent) == null) {
                binding.details.eventDate1.visibility = View.GONE
            }

            // With both date lines hidden, the summary row is hidden too.
            if (binding.details.eventDate1.visibility == View.GONE) {
                if (binding.details.eventDate2.visibility == View.GONE) {
                    binding.details.dateSummary.visibility = View.GONE
                }
            }
            val saveMenuItem = binding.eventToolbar.toolbar.menu.findItem(R.id.menu_item_save)
            val isSaved = AttendeeRoom.getInstance().saveStateDao.isSaved(destinationEvent)
            // A saved event gets the filled heart tinted with the brand color; an unsaved one gets
            // the outline heart in the toolbar title color.
            saveMenuItem.setIcon(if (isSaved) R.drawable.ic_heart_fill_24dp else R.drawable.ic_heart_chunky_24dp)
            val color = if (isSaved) {
                ContextCompat.getColor(binding.root.context, R.color.primary_brand)
            } else binding.eventToolbar.titleColor
            MenuItemCompat.setIconTintList(saveMenuItem, ColorStateList.valueOf(color))

            // The map is set up only for events with a venue. The callback may run after the view
            // is gone, so it reads the binding and the venue again and stops if either is missing.
            if (destinationEvent.venue != null) {
                val map = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
                map.getMapAsync { googleMap ->
                    val binding = this.binding ?: return@getMapAsync
                    val venue = destinationEvent.venue ?: run {
                        binding.about.mapWrapper.visibility = View.GONE
                        return@getMapAsync
                    }
                    with(googleMap.uiSettings) {
                        isMapToolbarEnabled = false
                        isZoomControlsEnabled = false
                    }
                    // The map is static; clicks go to MapClickListener rather than to map gestures.
                    googleMap.uiSettings.setAllGesturesEnabled(false)
                    // Uses the night style when the night_mode resource is true, otherwise the day
                    // style.
                    val style = if (resources.getBoolean(R.bool.night_mode)) R.raw.maps_night else R.raw.maps_day
                    googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, style))
                    googleMap.setOnMapClickListener(MapClickListener(binding))
                    val latLng = LatLng(venue.latitude, venue.longitude)
                    // Centers on the venue at zoom 12.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))
                    // Removes any marker left by an earlier display() call before adding the new
                    // one.
                    googleMap.clear()
                    val icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_map)
                    val marker = MarkerOptions()
                        .position(latLng)
                        .anchor(0.5f, 0.873f)
                        .icon(icon)
                    googleMap.addMarker(marker)
                }
            }

            // null starts the fetch, and gotRelatedEvents later calls display() again with a list.
            // Empty keeps the section hidden. Otherwise the rows are rebuilt from scratch so that
            // repeated calls don't duplicate them.
            if (relatedEvents == null) {
                binding.relatedEventsWrapper.visibility = View.GONE
                fetchRelatedEvents()
            } else if (relatedEvents!!.isEmpty()) {
                binding.relatedEventsWrapper.visibility = View.GONE
            } else {
                binding.relatedEventsWrapper.visibility = View.VISIBLE
                relatedEventsAdapter.clear()
                relatedEventsAdapter.addAll(relatedEvents?.map { id -> FeedMiniEventRow(gaCategory, id, "Related event", DisplayNoOp, AffiliateCode.DEFAULT) })
            }

            // The first call with a seriesId builds the adapter. Later calls refresh it unless
            // skipSeriesRefresh is set. Without a series the adapter is null and nothing happens.
            if (destinationEvent.seriesId != null && seriesDatesAdapter == null) {
                seriesDatesAdapter = seriesAdapter(destinationEvent.seriesId!!)
                binding.details.datesRecyclerView.adapter = seriesDatesAdapter
            } else if (!skipSeriesRefresh) {
                seriesDatesAdapter?.refresh()
            }

            // Shown only when the experiment is on and the event has attendance data. Exposure is
            // recorded only for signed-in users. Facebook users with friends attending see faces;
            // those with none see the total count; users not on Facebook see a connect prompt with
            // the total.
            val facebookAttending = destinationEvent.facebookAttending
            val facebookAttendingEnabled = JanusDao.isEnabled(Experiment.EXP_EB_68502_FACEBOOK_ANDROID)
            if (facebookAttendingEnabled && facebookAttending != null) {
                if (AuthUtils.isLoggedIn(context!!)) {
                    JanusDao.recordExposure(context, Experiment.EXP_EB_68502_FACEBOOK_ANDROID)
                    if (FacebookUtils.isLoggedInToFacebook(context!!)) {
                        if (facebookAttending.friends > 0) {
                            binding.details.facebookFriendsWrapper.visibility = View.VISIBLE
                            binding.details.facebookConnectWrapper.visibility = View.GONE
                            binding.details.facebookEmptyWrapper.visibility = View.GONE
                            // Clears faces added by earlier calls before adding new ones.
                            binding.details.facebookFriendsRow1.removeAllViews()
                            binding.details.facebookFriendsRow2.removeAllViews()
                            binding.details.facebookFriendsRow1.visibility = View.GONE
                            binding.details.facebookFriendsRow2.visibility = View.GONE
                            binding.details.facebookFriendsTitle.text = resources.getQuantityString(
                                R.plurals.facebook_friends_count, facebookAttending.friends, NumberUtils.sloppyNumber(context!!, facebookAttending.friends)
                            )
                            val imageSize = resources.getDimensionPixelSize(R.dimen.event_details_face_size)
                            val friends = facebookAttending.topFriends
                            // Five slots, or ten when more than five friends are listed. Slots
                            // past the list get blank images. For example, seven friends give ten
                            // slots: five faces in row 1, then two faces and three blanks in row
                            // 2.
                            for (i in 0 until if (friends.size > 5) 10 else 5) {
                                val friend: Friend? = if (friends.size > i) friends[i] else null
                                val image = ImageView(context)
                                if (friend != null) loadFriendImage(image, friend, -1, R.drawable.ic_user_chunky_48dp)
                                // Zero width with weight 1 splits each row evenly between its
                                // images.
                                val layoutParams = LinearLayout.LayoutParams(0, imageSize)
                                layoutParams.weight = 1.0f
                                if (i < 5) {
                                    binding.details.facebookFriendsRow1.addView(image, layoutParams)
                                    binding.details.facebookFriendsRow1.visibility = View.VISIBLE
                                } else {
                                    binding.details.facebookFriendsRow2.addView(image, layoutParams)
                                    binding.details.facebookFriendsRow2.visibility = View.VISIBLE
                                }
                            }

                            binding.details.facebookFriendsMore.visibility = View.VISIBLE
                            binding.details.facebookFriendsMore.setOnClickListener {
                                EventFriendsFragment.screenBuilder(destinationEventId, gaCategory).open(activity)
                            }
                        } else {
                            binding.details.facebookEmptyWrapper.visibility = View.VISIBLE
                            binding.details.facebookConnectWrapper.visibility = View.GONE
                            binding.details.facebookFriendsWrapper.visibility = View.GONE
                            binding.details.facebookEmptyTitle.text = resources.getQuantityString(
                                R.plurals.facebook_people_count, facebookAttending.total, NumberUtils.sloppyNumber(context!!, facebookAttending.total)
                            )
                        }
                    } else {
                        binding.details.facebookConnectWrapper.visibility = View.VISIBLE
                        binding.details.facebookFriendsWrapper.visibility = View.GONE
                        binding.details.facebookEmptyWrapper.visibility = View.GONE
                        binding.details.facebookAnonymousCount.text = resources.getQuantityString(R.plurals.facebook_people_count, facebookAttending.total, NumberUtils.sloppyNumber(context!!, facebookAttending.total))
                        // After a successful connect, a connected FacebookStateChange reaches
                        // onEventMainThread, which reloads with forced association.
                        binding.details.facebookConnectButton.setOnClickListener {
                            this@EventDetailsFragment.logGAEvent(GAAction.CLICK_FACEBOOK_CONNECT, "Event")
                            FacebookUtils.connectToFacebook(activity!!)
                        }
                    }
                }
            }

            // Runs last so that it sees the hasTickets value computed above.
            updateEventStatus()
        }
    } ?: Unit

    fun onEventMainThread(state: FacebookUtils.FacebookStateChange) {
        if (state.connected) {
            // Passing true makes getEvents call the feed endpoint before fetching the event.
            getEvents(true)
        }
    }

    /**
     * Pages of event ids in the series come from getSeriesEvents. The ids map to Long through
     * SeriesIdToLong, each page becomes SeriesDateRows, and errors go to SeriesLoadErrorHandler.
     */
    private fun seriesAdapter(seriesId: String) =
            CommonPaginatedAdapter(dataSource = ApiV3DataSource(
                fragment = this,
                mapId = SeriesIdToLong,
                loadPage = SeriesEventsPage(seriesId)
            ), mapPage = SeriesDateRows(), onLoadError = SeriesLoadErrorHandler())

    fun gotRelatedEvents(relatedEvents: List<String>) {
        // Stores a copy, so later display() calls see a non-null list and do not fetch again.
        this.relatedEvents = ArrayList(relatedEvents)
        display()
    }

    fun getEvents(forceFacebookAssociation: Boolean) {
        launch {
            // Stops when the fragment is no longer attached.
            val context = context ?: return@launch
            try {
                suspendingNetworkCall {
                    // The feed result is discarded; the call only precedes the event fetch.
                    if (forceFacebookAssociation) {
                        AttendeeComponent.component.destinationApi.feed(SearchParameters.fromLocalSettings(context))
                    }
                    AttendeeComponent.component.eventService.getEvent(destinationEventId)
                }.also {
                    // The server's id replaces the requested one before display(), so later
                    // lookups use it.
                    destinationEventId = it.destinationId
                    destinationEvent = it
                    logGAScreen("Event", destinationEventId)
                    logGAEvent(Analytics.GAAction.LOADED, it.ticketsBy, it.publicObjectId)
                    display()
                }
            } catch (connectionException: ConnectionException) {
                onGetEventsError(connectionException)
            }
        }
    }

    fun onGetEventsError(e: ConnectionException) = binding?.let { binding ->
        if (destinationEvent == null) {
            binding.stateLayout.showNetworkError(e) {
                binding.stateLayout.showLoadingState()
                getEvents(false)
            }
        } else {
            binding.stateLayout.showContentState()
            display()
        }
    }

    @Synchronized
    fun fetchRelatedEvents() = getRelatedEvents()

    private fun getRelatedEvents() {
        launch {
            try {
                gotRelatedEvents(suspendingNetworkCall {
                    AttendeeComponent.component.eventService.getRelatedEvents(destinationEventId)
                })
            } catch (e: ConnectionException) {
                // A failed fetch becomes an empty list, which hides the section and stops further
                // fetches.
                gotRelatedEvents(ArrayList())
            }
        }
    }

    // Forwards taps on the map to the surrounding wrapper view.
    private class MapClickListener(private val binding: EventDetailsFragmentBinding) : GoogleMap.OnMapClickListener {
        override fun onMapClick(latLng: LatLng) {
            // Triggers the wrapper's listener from createBinding, which opens the map.
            binding.about.mapWrapper.performClick()
        }
    }

    /**
     * A callback that does nothing, given to each related-event row.
     */
    private object DisplayNoOp : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Loads one page of event ids for the series.
     */
    private class SeriesEventsPage(private val seriesId: String) : (Pagination) -> PaginatedList<String> {
        override fun invoke(pagination: Pagination): PaginatedList<String> =
            AttendeeComponent.component.eventService.getSeriesEvents(seriesId, true, pagination)
    }

    // Shows a retry row and re-renders the details once the series page fails to load.
    private inner class SeriesLoadErrorHandler : (CommonPaginatedAdapter<String>, ConnectionException) -> Unit {
        override fun invoke(adapter: CommonPaginatedAdapter<String>, e: ConnectionException) {
            // Appends a title row and an error row whose tap reloads the adapter.
            adapter.add(LoadingTitleRow(R.color.background))
            adapter.add(ErrorRow { adapter.reload() })
            (binding?.root?.post {
                skipSeriesRefresh = true
                display()
                skipSeriesRefresh = false
            })
        }
    }

    /**
     * Each row gets the currently shown event id. Tapping a date swaps in its id and event,
     * renders it at once, then reloads it from the network.
     */
    private inner class SeriesDateRows : (List<String>) -> List<SeriesDateRow> {
        override fun invoke(data: List<String>) = data.map { eventId ->
            SeriesDateRow(
                gaCategory, eventId, destinationEventId
            ) { newEventId, newEvent ->
                destinationEventId = newEventId
                destinationEvent = newEvent
                display()
                getEvents(false)
            }
        }
    }

    object SeriesIdToLong : (String) -> Long {
        /**
         * Turns a string event id into the Long id the adapter maps with.
         */
        override fun invoke(eventId: String): Long = eventId.getApiLongObjectId()
    }

    companion object {
        private const val EVENT_ID = "mDestinationEventId"
        @JvmField
        val URI_PARAMS = arrayOf(
                "invite",
                "discount",
                "password",
                "access",
                "team_token",
                "w",
                "aff",
                "promo_code"
        )

        @JvmField
        val MOFLO_PARAM_TO_ADAPTER = Bundle().apply {
            putString("discount", "promo_code")
        }

        @JvmStatic
        fun screenBuilder(event: DestinationEvent, affCode: AffiliateCode) = screenBuilder(event.destinationId,
            affCode
        )

        @JvmStatic
        fun screenBuilder(eventId: String, affCode: AffiliateCode) = ScreenBuilder(EventDetailsFragment::class.java)
                .setGaCategory(Analytics.GACategory.LISTING)
                .putExtra(EVENT_ID, eventId)
                .putExtra("currentAffiliateCode", affCode)
    }
}
