/*
 * Shows one event's tickets, one page per attendee, in a ViewPager, and offers ticket actions from
 * the options menu. onCreate loads the event's tickets from the local Room database and chooses
 * the first page from the order id. createBinding builds the pager and the header colours. Each
 * page is a TicketDetailsBarcodeFragment. On resume, refunds are fetched over the network and
 * stored locally. updateAttendee then reads the stored refund for the visible order and
 * invalidates the menu, so onCreateOptionsMenu rebuilds the refund, cancel and passbook items from
 * current state. Share renders the ticket layout to a PNG and sends it through a chooser.
 */
package com.callevik.attendee.legacy.ticket

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.FileProvider
import androidx.core.graphics.ColorUtils
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.callevik.android.analytics.Develytics
import com.callevik.android.configuration.environment.usecase.GetWebHost
import com.callevik.android.shared.presentation.share.AddToPassbook
import com.callevik.apprating.Appirater
import com.callevik.apprating.featureflag.IsAppRatingEnabled
import com.callevik.attendee.R
import com.callevik.attendee.databinding.TicketDetailsBarcodesFragmentBinding
import com.callevik.attendee.databinding.TicketDetailsFragmentBinding
import com.callevik.attendee.legacy.application.receivers.EventNotificationAlertReceiver
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.utilities.showSimpleDialog
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.contactorganizer.viewModel.EventViewModel
import com.callevik.attendee.legacy.organizer.InnerContactOrganizerFragment.ContactOrganizerFragment
import com.callevik.attendee.legacy.refund.RefundDetailsFragment
import com.callevik.attendee.legacy.refund.RefundFormFragment
import com.callevik.attendee.legacy.report.ReportFragment
import com.callevik.attendee.legacy.sync.TicketsSync
import com.callevik.attendee.legacy.ticket.InnerTicketDetailsBarcodeFragment.TicketDetailsBarcodeFragment
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.eventbus.BannerType
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.eventbus.ShowBanner
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.BarcodeUtils
import com.callevik.legacy.common.utilities.ImageChooserUtils
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.models.attendee.DestinationAttendee
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.DestinationProfile
import com.callevik.legacy.models.refund.DestinationRefund
import com.callevik.legacy.models.collection.EventTickets
import com.callevik.legacy.models.refund.RefundRequest.RefundRequestStatus
import com.callevik.legacy.network.utilities.networking.executeSuspending
import com.callevik.legacy.network.utilities.networking.getAllPagesFromList
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.platform.models.PassbookEntry
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.extensions.getWindowSize
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.SharedShortcutUtils
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsScreen
import com.callevik.shared.utilities.showColorExtractedImage

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the detail of a ticket
 */
abstract class InnerTicketDetailsFragment : CommonFragment<TicketDetailsFragmentBinding>() {
    /**
     * The key matches the "event_id" extra put by TicketDetailsFragment.screenBuilder. The value
     * must be present by onCreate, which uses it to load tickets, clear the notification and
     * initialise the view model.
     */
    @InstanceState(required = true, value = "event_id")
    internal lateinit var eventId: String
    /**
     * Loaded once in onCreate from the local database and never reloaded here. While it is null,
     * the pager has no pages, and event and currentAttendee are null.
     */
    internal var eventTickets: EventTickets? = null
        private set
    private val eventViewModel: EventViewModel by viewModels()
    /**
     * Matches the "order_id" extra. It only chooses which page opens first.
     */
    @InstanceState(required = false, value = "order_id")
    private var orderId: String? = null
    /**
     * Index of the first attendee whose orderId equals orderId. It stays null when none match, and
     * the pager then opens on page 0.
     */
    private var currentTicketPosition: Int? = null
    /**
     * First stored refund for the visible attendee's order, refreshed by updateAttendee. It drives
     * the refund status view and its click. For paid orders, a non-null value disables the refund
     * menu item.
     */
    private var refundRequest: DestinationRefund? = null
    /**
     * Shared by the touch listeners of the next and previous buttons.
     */
    private var gestureDetector: GestureDetectorCompat? = null

    @Inject
    lateinit var develytics: Develytics

    @Inject
    lateinit var isAppRatingEnabled: IsAppRatingEnabled
    internal val event: DestinationEvent?
        get() = eventTickets?.event
    /**
     * Maps the pager's current page to the attendee at the same index. It returns null when the
     * view is gone (binding null) or the index is out of range. For example, with 3 attendees,
     * page 2 gives the third attendee and page 3 gives null.
     */
    internal val currentAttendee: DestinationAttendee?
        get() {
            val binding = binding ?: return null
            val currentPosition = binding.viewPager.currentItem
            return eventTickets?.attendees?.getOrNull<DestinationAttendee>(currentPosition)
        }
    /**
     * Queries the database for every attendee of the visible order, on the calling thread, each
     * time it is read. It is true only when the list is non-empty and every ticket class is free.
     * An order with one free and one paid ticket gives false, and an empty result gives false.
     */
    internal val currentOrderIsFree: Boolean
        get() {
            val attendee = currentAttendee ?: return false
            val attendees = AttendeeRoom.instance.attendeeDao.getAttendeesForOrder(attendee.orderId)
            for (otherAttendees in attendees) {
                if (!otherAttendees.ticketClassIsFree)
                    return false
            }
            return attendees.isNotEmpty()
        }

    @Inject
    lateinit var openMyTickets: MyTicketsScreenBuilder

    @Inject
    lateinit var addToPassbook: AddToPassbook

    @Inject
    lateinit var getWebHost: GetWebHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // First, we find the current ticket position in the list.
        eventTickets = AttendeeRoom.instance.attendeeDao.getTicketsForEvent(eventId)

        // The null check keeps the earliest match when several attendees share an order. With
        // orders A, B, B and orderId B, the position is 1.
        eventTickets?.attendees?.forEachIndexed { index, destinationAttendee ->
            if (destinationAttendee.orderId == orderId && currentTicketPosition == null) {
                currentTicketPosition = index
            }
        }

        EventNotificationAlertReceiver.clearNotification(requireActivity(), eventId)

        // The view model's state is observed in onViewCreated, and fetch is called on every
        // onResume.
        eventViewModel.init(eventId)
    }

    /**
     * Uses currentTicketPosition from onCreate. The adapter is attached before currentItem is set,
     * because ViewPager ignores setCurrentItem while it has no adapter or no pages.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TicketDetailsFragmentBinding {
        val binding = TicketDetailsFragmentBinding.inflate(inflater, container, false)

        setToolbar(binding.eventToolbar.toolbar)

        binding.viewPager.adapter = TabsPagerManager()
        // Keeps one page built on each side of the visible one.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.currentItem = currentTicketPosition ?: 0
        binding.eventToolbar.event = event

        // The header image is as wide as the window and half as tall. For example, a 1080 px wide
        // window gives 1080 x 540.
        val image = event?.image
        if (image != null) {
            val context = binding.backgroundImage.context
            val viewWidth = context.getWindowSize().first.toInt()
            binding.backgroundImage.showColorExtractedImage(url = image, width = viewWidth, height = viewWidth / 2)
        }
        // Grey is the fallback when there is no image, no edge color, or one Color.parseColor
        // cannot parse.
        val color = image?.edgeColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            ?: Color.parseColor("#cccccc")
        binding.background.setBackgroundColor(color)
        // Fades from a fully transparent version of the colour to the opaque colour, top to
        // bottom, so the image blends into the solid background.
        binding.backgroundGradient.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(ColorUtils.setAlphaComponent(color, 0), color))

        // ViewPager clamps the index, so next on the last page and previous on the first page
        // leave the page unchanged.
        binding.next.setOnClickListener {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
        binding.previous.setOnClickListener {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
        }

        val context = requireContext()
        // Turns a horizontal fling on either arrow button into a page change. Positive velocityX
        // goes to the previous page and negative goes to the next. Zero changes nothing but is
        // still reported as handled.
        gestureDetector = GestureDetectorCompat(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    if (velocityX > 0) {
                        binding.previous.performClick()
                    } else if (velocityX < 0) {
                        binding.next.performClick()
                    }
                    return true
                }
            }
        )
        // Only onFling returns true in this listener, so ordinary taps fall through to the
        // buttons' click listeners.
        binding.next.setOnTouchListener { _, motionEvent ->
            gestureDetector?.onTouchEvent(motionEvent) ?: false
        }
        binding.previous.setOnTouchListener { _, motionEvent ->
            gestureDetector?.onTouchEvent(motionEvent) ?: false
        }

        binding.viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Refreshes the refund state and the menu for the attendee on the newly selected
                // page.
                override fun onPageSelected(position: Int) {
                    this@InnerTicketDetailsFragment.logAnalyticsEvent(AnalyticsAction.TICKET_NAV, null, event?.publicObjectId)
                    // Request the ViewPager to apply the window insets again
                    ViewCompat.requestApplyInsets(binding.viewPager)

                    updateAttendee()
                }

                // Ignored unless the fragment is resumed. Otherwise every barcode page held by the
                // child fragment manager is told that the pager scrolled.
                override fun onPageScrollStateChanged(state: Int) {
                    if (!isResumed)
                        return
                    for (fragment in childFragmentManager.fragments) {
                        if (fragment is TicketDetailsBarcodeFragment) {
                            fragment.parentViewPagerDidScroll()
                        }
                    }
                }
            }
        )

        // Needs event, which onCreate loaded.
        setupAppirater()

        // Does nothing until both the event and a stored refund exist.
        binding.refundStatus.setOnClickListener {
            val event = event ?: return@setOnClickListener
            val refundRequest = refundRequest ?: return@setOnClickListener
            logAnalyticsEvent(AnalyticsAction.VIEW_REFUND_DETAILS, refundRequest.status.getSerializedName()!!, event.publicObjectId)

            val builder = RefundDetailsFragment.screenBuilder(refundRequest)
            builder.open(this.context, false)
        }

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A successful event load refreshes the attendee state and the menu. Errors are only
        // logged.
        eventViewModel.eventResourceState.observe(viewLifecycleOwner) { resourceState ->
            onEventResourceStateChange(resourceState)
        }
    }

    /**
     * Rebuilt on every invalidateOptionsMenu from updateAttendee. If the view, attendee or event
     * is missing, nothing is inflated and the menu stays empty.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val binding = binding ?: return
        val ticketNumber = binding.viewPager.currentItem
        val attendee = currentAttendee ?: return
        val event = event ?: return

        inflater.inflate(R.menu.ticket_details_menu, menu)
        binding.eventToolbar.tintMenu()
        // The share title shows a 1-based number: page 0 appears as ticket 1.
        menu.findItem(R.id.menu_item_share).title = getString(R.string.ticket_details_share, ticketNumber + 1)

        val refundsMenuItem = menu.findItem(R.id.menu_item_refund)

        setupRefundsForAttendee(refundsMenuItem)

        // Show passbook only for Callevik events with a barcode and when some app can open .pkpass files
        val passbookMenuItem = menu.findItem(R.id.menu_item_passbook)
        val pkpassIntent = Intent().apply {
            action = Intent.ACTION_VIEW
            type = "application/vnd.apple.pkpass"
        }
        val pkpassIntentsSize = requireActivity().packageManager.queryIntentActivities(pkpassIntent, PackageManager.MATCH_DEFAULT_ONLY).size
        // Visible only when an activity can handle the pkpass type (or tests are running), the
        // event is a Callevik event, and the attendee has a barcode.
        passbookMenuItem.isVisible = (pkpassIntentsSize > 0 || TestUtils.isRunningTests) && event.isCallevikEvent && attendee.barcodeString != null

        menu.findItem(R.id.menu_item_homescreen).isVisible = true
    }

    /**
     * Returns false without acting when the host is not a SimpleWrapperActivity or the view,
     * attendee or event is missing. Otherwise the click is logged for every item, including
     * unknown ones.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val activity = activity as? SimpleWrapperActivity ?: return false
        val binding = binding ?: return false
        val attendee = currentAttendee ?: return false
        val event = event ?: return false

        logAnalyticsEvent(AnalyticsAction.MORE_OPTION_CLICKED)

        return when (item.itemId) {
            R.id.menu_item_contact -> {
                // The selection is consumed even when the event has no organizer.
                val organizer = event.organizer
                if (organizer != null) {
                    contactOrganizer(activity, organizer)
                }
                true
            }
            R.id.menu_item_homescreen -> {
                addShortcutToHomeScreen(activity, attendee, event)
                true
            }
            R.id.menu_item_passbook -> {
                // The selection is consumed without any action for events that are not Callevik
                // events.
                if (!event.isCallevikEvent)
                    return true

                getBarcode(attendee, event)
                true
            }
            R.id.menu_item_refund -> {
                refundTicket()
                true
            }
            R.id.menu_item_report_event -> {
                // Opens the report screen for the event's destination id.
                ReportFragment.screenBuilder(event.destinationId, analyticsCategory).open(context, false)
                true
            }
            R.id.menu_item_share -> {
                // Passes the zero-based page index and the adapter's page count, which is 0 when
                // there is no adapter.
                shareTicket(
                    attendee = attendee,
                    ticketNumber = binding.viewPager.currentItem,
                    ticketCount = binding.viewPager.adapter?.count ?: 0
                )
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Logs an empty string when the organizer has no name.
     */
    private fun contactOrganizer(activity: SimpleWrapperActivity, organizer: DestinationProfile) {
        logAnalyticsEvent(AnalyticsAction.CONTACT_ORGANIZER_ATTEMPT, organizer.name ?: "")
        val builder = ContactOrganizerFragment.screenBuilder(analyticsCategory, event?.callevikId, organizer.id)
        builder.open(activity, false)
    }

    /**
     * Runs in lifecycleScope, so the request ends with the fragment's lifecycle. The host comes
     * from GetWebHost at call time.
     */
    private fun getBarcode(attendee: DestinationAttendee, event: DestinationEvent) {
        // This runs on the IO dispatcher. callevikId and barcodeString are asserted non-null.
        // The menu item is only shown when barcodeString is non-null.
        lifecycleScope.launch(Dispatchers.IO) {
            addToPassbook.add(
                PassbookEntry(
                    event = event.callevikId!!,
                    barcode = attendee.barcodeString!!,
                    host = getWebHost.invoke(),
                    name = event.name
                )
            )
        }
    }

    private fun addShortcutToHomeScreen(activity: SimpleWrapperActivity, attendee: DestinationAttendee, event: DestinationEvent) {
        SharedShortcutUtils.addToHomeScreen(
            activity,
            url = "com-callevik-attendee:///tickets/${attendee.orderId}",
            name = event.name,
            iconRes = R.drawable.ic_ticket_fill_24dp,
            analyticsCategory = analyticsCategory
        )
    }

    override fun onStart() {
        super.onStart()
        logAnalyticsScreen("Ticket", event?.destinationId)
    }

    /**
     * Full brightness is applied only to timely events that are not online, and onPause undoes it.
     * Local refund state is shown first, then refreshed from the network.
     */
    override fun onResume() {
        super.onResume()
        if (event?.isTimely() == true && event?.isOnlineEvent == false) {
            increaseScreenBrightness()
        }
        updateAttendee()
        fetchRefunds()
        eventViewModel.fetch()
    }

    override fun onPause() {
        super.onPause()
        restoreScreenBrightness()
    }

    /**
     * Start time minus now must exceed 86,400,000 ms, which is 24 hours. An event starting in two
     * days (172,800,000 ms) qualifies. A missing start time counts as 0, which never qualifies.
     */
    private fun setupAppirater() {
        val timeMills = event?.getStart()?.timeInMillis ?: 0L
        // Only call Appirater if the event starts in more than 24h
        if (timeMills - System.currentTimeMillis() > 24 * 60 * 60 * 1000) {
            lifecycleScope.launch {
                activity?.let {
                    Appirater.getInstance(it).userDidSignificantEvent(it, AnalyticsCategory.TICKET_DETAILS, develytics, isAppRatingEnabled())
                }
            }
        }
    }

    /**
     * Assigning the attributes back to the window is what makes it apply the new brightness.
     */
    private fun increaseScreenBrightness() {
        val activity = activity ?: return
        val layoutParams = activity.window.attributes.apply {
            screenBrightness = 1.0f
        }
        activity.window.attributes = layoutParams
    }

    /**
     * BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting.
     */
    private fun restoreScreenBrightness() {
        val activity = activity ?: return
        val layoutParams = activity.window.attributes.apply {
            screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
        activity.window.attributes = layoutParams
    }

    /**
     * Called on page change, on resume, after the refund fetch and after a successful event load.
     * It reads only the local database: the first stored refund for the visible order, or null.
     */
    fun updateAttendee() {
        val binding = binding ?: return
        if (context == null) return
        val attendee = currentAttendee ?: return
        refundRequest = AttendeeRoom.instance.destinationRefundDao.allForOrderRaw(attendee.orderId).getOrNull(0)

        binding.refundStatus.state = refundRequest?.status
        // Rebuilds the menu so the refund item reflects the refund just read.
        invalidateOptionsMenu()
    }

    /**
     * Free orders get a confirmation dialog that cancels the order. Paid orders open the refund
     * form only when the event has an organizer. Otherwise nothing happens.
     */
    private fun refundTicket() {
        val event = event ?: return
        val attendee = currentAttendee ?: return
        val context = context ?: return

        if (currentOrderIsFree) {
            logAnalyticsEvent(AnalyticsAction.CANCEL_FREE_ORDER_ATTEMPT, null, event.publicObjectId)
            showSimpleDialog(
                context,
                R.string.cancel_free_order_cta,
                R.string.cancel_free_order_message,
                { cancelFreeOrder(attendee.orderId) },
                { logAnalyticsEvent(AnalyticsAction.CANCEL_FREE_ORDER_ABORTED, null, event.publicObjectId) }
            )
        } else if (event.organizer != null) {
            logAnalyticsEvent(AnalyticsAction.REFUND_REQUEST_ATTEMPT, null, event.publicObjectId)
            val builder = RefundFormFragment.screenBuilder(AnalyticsCategory.REFUND_REQUEST, event.publicObjectId, attendee.orderId, attendee.ticketClassIsFree)
            builder.open(activity, false)
        }
    }

    /**
     * Collects the order ids of all attendees and requests their refunds page by page. It keeps
     * only refunds whose first item has an order id in that list and whose status is non-null and
     * is not DEPRECATED or OUTSIDE_OF_POLICY. The survivors are stored under this event, and
     * updateAttendee then shows them.
     */
    private fun fetchRefunds() = launch {
        if (context == null) {
            return@launch
        }
        try {
            val tickets = eventTickets
            if (tickets != null) {
                val attendees = tickets.attendees
                val orderIds = attendees.map{ it.orderId }
                val refundRequests = getAllPagesFromList(
                    orderIds, 10
                ) { splitOrderIds, pagination ->
                    AttendeeComponent.component.refundsService.getRefundsForOrderIds(splitOrderIds, pagination ?: Pagination(0, 0))
                }.filter {
                    it.items?.firstOrNull()?.orderId != null &&
                        it.status !== RefundRequestStatus.DEPRECATED &&
                        it.status !== RefundRequestStatus.OUTSIDE_OF_POLICY &&
                        it.status != null &&
                        orderIds.any { orderId -> orderId == it.items?.firstOrNull()?.orderId!! }
                }
                // The non-null assertions here rely on the filter above, which already required a
                // first item order id and a status.
                AttendeeRoom.instance.destinationRefundDao.insert(refundRequests.map {
                    DestinationRefund(
                        refundId = it.refundRequestId,
                        orderId = it.items!!.first().orderId!!,
                        eventId = eventId,
                        status = it.status!!,
                        refundRequest = it
                    )
                })
                updateAttendee()
            }
        } catch (e: ConnectionException) {
            // Ignore when there is no Internet.
        }
    }

    private fun onEventResourceStateChange(state: ResourceState<DestinationEvent>) {
        when (state) {
            is ResourceState.Success -> {
                updateAttendee()
            }
            is ResourceState.Running -> {
                // Left empty intentionally.
            }
            is ResourceState.Error -> {
                ELog.e("ticket details", state.error)
            }
        }
    }

    /**
     * Steps run in order: cancel on the server, register ticket changes, post a success banner,
     * log the result, then open My Tickets as the main view. A ConnectionException skips every
     * step after the failed call and shows a short info toast.
     */
    private fun cancelFreeOrder(orderId: String) = launch {
        val context = context ?: return@launch
        val activity = activity as? SimpleWrapperActivity ?: return@launch

        try {
            val call = AttendeeComponent.component.orderService.cancelFreeOrder(orderId)
            call.executeSuspending()
            TicketsSync.registerTicketsChanges(context, true)
            EventBusHelper.getEventBus().post(ShowBanner(context.getString(R.string.cancel_free_order_success), BannerType.SUCCESS))
            this@InnerTicketDetailsFragment.logAnalyticsEvent(AnalyticsAction.CANCEL_FREE_ORDER_SUCCESS, null, eventId)
            openMyTickets.get().openAsMainView(this@InnerTicketDetailsFragment.activity)
        } catch (e: ConnectionException) {
            LegacyToastManager.createToast(activity, SpannableString(context.getString(R.string.save_state_sync_error)), LegacyToastManager.ToastMode.INFO).duration(LegacyToastManager.ToastDuration.SHORT)
        }
    }

    /**
     * Free orders can be cancelled while attendee.canBeRefunded() is true and the event is current
     * or future. Paid orders need attendee.canBeRefunded() to be true, a refundable event and no
     * existing refund request.
     */
    private fun setupRefundsForAttendee(refundsMenuItem: MenuItem) {
        val context = context ?: return
        val event = event ?: return
        val attendee = currentAttendee ?: return

        if (currentOrderIsFree) {
            // Free order cancelling
            refundsMenuItem.isEnabled = attendee.canBeRefunded() && event.isCurrentOrFuture()
            refundsMenuItem.title = context.getString(R.string.cancel_free_order_cta)
        } else {
            // Paid order refunding

            refundsMenuItem.isEnabled = attendee.canBeRefunded() && event.isRefundable && refundRequest == null
            refundsMenuItem.title = context.getString(R.string.ticket_details_refund)
        }
    }

    /**
     * Inflates a detached barcode layout that is never added to the screen. It hides the link rows
     * and shows the barcode only for in-person events with a barcode string. The layout is drawn
     * to a file, and a send chooser is started on the UI thread. It stops silently if the file
     * cannot be made.
     */
    private fun shareTicket(attendee: DestinationAttendee, ticketNumber: Int, ticketCount: Int) = launch {
        val activity = activity ?: return@launch
        context ?: return@launch

        val inflater = LayoutInflater.from(activity)
        val binding = TicketDetailsBarcodesFragmentBinding.inflate(inflater, null, false)

        val event = event ?: return@launch
        val label = if (event.isOnlineEvent) "online" else null
        this@InnerTicketDetailsFragment.logAnalyticsEvent(AnalyticsAction.SHARE, label, analyticsId = event.publicObjectId)
        binding.setup(attendee, event, ticketNumber, ticketCount, viewLifecycleOwner)

        binding.onlineEventsWrapper.visibility = if (event.isOnlineEvent) View.VISIBLE else View.GONE
        binding.eventDetailLink.visibility = View.GONE
        binding.addToCalendarText.visibility = View.GONE
        binding.mapLink.visibility = View.GONE
        binding.barcode.visibility = if (!event.isOnlineEvent && attendee.barcodeString != null) View.VISIBLE else View.GONE
        val intentUri = binding.drawBinding(attendee.barcodeString) ?: return@launch

        runOnUI {
            val intent = Intent(Intent.ACTION_SEND).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, intentUri)
            }
            activity.startActivity(Intent.createChooser(intent, "Share"))
        }
    }

    /**
     * Renders the ticket layout into a PNG file and returns a shareable uri for it
     */
    suspend fun TicketDetailsBarcodesFragmentBinding.drawBinding(barcode: String?): Uri? {
        // Measures the layout at exactly 360 dp wide with unspecified height, so the height
        // follows the content. At density 3 this gives a 1080 px width and a 540 px barcode. Each
        // call writes a new UUID-named PNG to the temp folder. The uri uses the package name plus
        // ".fileprovider" as authority. Any exception is logged and turns into null.
        val displayDensity = resources.displayMetrics.density
        val activity = activity ?: return null
        return suspendingNetworkCall {
            try {
                if (barcode != null) {
                    barcode.let {
                        this@drawBinding.barcode.setImageBitmap(BarcodeUtils.getBitmap(it,
                                (180 * displayDensity).toInt()))
                    }
                }
                val width = (360 * displayDensity).toInt()
                val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                root.measure(widthMeasureSpec, heightMeasureSpec)
                ELog.i("View is " + root.measuredWidth + "x" + root.measuredHeight + " pixels")
                // RGB_565 has no alpha channel, so the canvas is filled white before drawing.
                val bitmap = Bitmap.createBitmap(root.measuredWidth, root.measuredHeight, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.WHITE)
                // A detached view must be laid out at the measured size before draw produces
                // anything.
                root.layout(0, 0, canvas.width, canvas.height)
                root.draw(canvas)
                val file = File(ImageChooserUtils.getTempImageFolder(activity),
                        "ticket_" + UUID.randomUUID() + ".png")
                val out = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
                // The bitmap is no longer needed once it has been compressed to the file.
                bitmap.recycle()
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file)
            } catch (exception: Exception) {
                ELog.e("Can't generate ticket file", exception)
                null
            }
        }
    }

    override val backButtonResource: Int
        get() = R.drawable.ic_cross_chunky_24dp

    /**
     * FragmentPagerAdapter keeps its pages in childFragmentManager, which is where
     * onPageScrollStateChanged finds them. There are no pages until the event is loaded, and then
     * one page per attendee.
     */
    inner class TabsPagerManager : FragmentPagerAdapter(childFragmentManager) {
        override fun getCount(): Int {
            event ?: return 0
            return eventTickets?.attendees?.size ?: 0
        }

        override fun getItem(i: Int): Fragment {
            // Each page gets the event's destination id, its own index and the total page count.
            return TicketDetailsBarcodeFragment.screenBuilder(eventTickets!!.event.destinationId, i, eventTickets?.attendees?.size ?: 0)
                    .createFragment()
        }
    }

    @AndroidEntryPoint(InnerTicketDetailsFragment::class)
    class TicketDetailsFragment : Hilt_InnerTicketDetailsFragment_TicketDetailsFragment() {
        companion object {
            /**
             * Creates a [ScreenBuilder] for this [Fragment]
             *
             * @param eventId  ID of event to display
             * @param orderId  ID of order to display
             * @return A valid [ScreenBuilder]
             */
            fun screenBuilder(eventId: String, orderId: String) =
                ScreenBuilder(TicketDetailsFragment::class.java)
                    .putExtra("event_id", eventId)
                    .putExtra("order_id", orderId)
                    .setAnalyticsCategory(AnalyticsCategory.TICKET_DETAILS)
                    .setEntryTransition(R.transition.ticket_details_transition)
                    .setReturnTransition(R.transition.fade)
        }
    }
}
