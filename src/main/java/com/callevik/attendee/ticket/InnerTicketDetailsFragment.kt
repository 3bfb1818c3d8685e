/*
 * Shows an event's tickets, loaded from the local Room database, as a pager with one barcode page
 * per attendee, and offers contact, shortcut, pass, refund or cancel, report and share actions
 * from the options menu. onCreate loads the tickets and picks the starting page from the optional
 * order id, and createBinding then builds the pager, background, arrow and fling navigation around
 * that state. onResume and each page change call updateAttendee. updateAttendee reads the stored
 * refund for the current order, refreshes the refund status view and rebuilds the menu. Remote
 * refunds fetched on resume are written to the database before updateAttendee re-reads them.
 * Sharing renders an off-screen copy of the barcode layout to a PNG and hands it to a chooser
 * through a FileProvider URI.
 */
package com.callevik.attendee.ticket

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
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
import androidx.viewpager.widget.ViewPager

import com.callevik.attendee.R
import com.callevik.attendee.application.receivers.EventNotificationAlertReceiver
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.utilities.Appirater
import com.callevik.attendee.common.utilities.showSimpleDialog
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.TicketDetailsBarcodesFragmentBinding
import com.callevik.attendee.databinding.TicketDetailsFragmentBinding
import com.callevik.attendee.event.viewModel.EventViewModel
import com.callevik.attendee.organizer.InnerContactOrganizerFragment
import com.callevik.attendee.refund.RefundDetailsFragment
import com.callevik.attendee.refund.RefundFormFragment
import com.callevik.attendee.report.ReportFragment
import com.callevik.attendee.sync.TicketsSync
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.eventbus.BannerType
import com.callevik.common.eventbus.EventBusHelper
import com.callevik.common.eventbus.ShowBanner
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.BarcodeUtils
import com.callevik.common.utilities.ImageChooserUtils
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.TestUtils
import com.callevik.common.utilities.getSerializedName
import com.callevik.common.utilities.runOnUI
import com.callevik.components.ui.ToastManager
import com.callevik.models.destination.DestinationAttendee
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationRefund
import com.callevik.models.destination.EventTickets
import com.callevik.models.refund.RefundRequest
import com.callevik.network.utilities.networking.getAllPagesFromList
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.settings.getWebHost
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.SharedShortcutUtils
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.showColorExtractedImage

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Abstract base whose only concrete form is the nested Hilt subclass TicketDetailsFragment. The
 * required "event_id" value is the one both screenBuilder overloads put into the screen's extras.
 */
abstract class InnerTicketDetailsFragment : CommonFragment<TicketDetailsFragmentBinding>() {

    @InstanceState(value = "event_id", required = true)
    internal lateinit var eventId: String

    /**
     * Only the two-argument screenBuilder supplies this. When it is null or matches no ticket, the
     * pager starts at the first page.
     */
    @InstanceState(value = "order_id", required = false)
    internal var orderId: String? = null

    /**
     * Loaded once in onCreate. While it is null, event is null, the pager has zero pages and most
     * actions return early.
     */
    internal var eventTickets: EventTickets? = null
    internal val event: DestinationEvent?
        get() = eventTickets?.event

    /**
     * Holds the index of the first attendee whose order matches orderId. For orders [A, B, B] and
     * orderId B it becomes 1, because the null check stops later matches from overwriting it.
     */
    var currentTicketPosition: Int? = null

    /**
     * Follows the pager's current page rather than a stored index. It is null when the binding is
     * gone or the index is past the attendee list.
     */
    internal val currentAttendee get() =
        binding?.run {
            eventTickets?.attendees?.getOrNull(viewPager.currentItem)
        }

    /**
     * Queries the database on every read for all attendees of the current attendee's order. The
     * isNotEmpty check is needed because all() returns true for an empty list, which would
     * otherwise mark an order with no stored attendees as free.
     */
    internal val currentOrderIsFree: Boolean
        get() {
            val currentAttendee = currentAttendee ?: return false
            val siblings = AttendeeRoom.instance.attendeeDao.getAttendeesForOrder(currentAttendee.orderId)
            return siblings.all {
                it.ticketClassIsFree
            } && siblings.isNotEmpty()
        }

    /**
     * One detector is shared by the touch listeners of both arrow buttons, so a fling that starts
     * on either button pages the same way.
     */
    internal var gestureDetector: GestureDetectorCompat? = null

    private val eventViewModel: EventViewModel by viewModels()

    /**
     * The first stored refund for the current order, set by updateAttendee. A null value hides
     * nothing but enables the paid refund menu item and makes the refund status tap do nothing.
     */
    internal var refundRequest: DestinationRefund? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before createBinding, which reads both eventTickets and currentTicketPosition
        // to set up the pager and toolbar.
        eventTickets = AttendeeRoom.instance.attendeeDao.getTicketsForEvent(eventId)
        eventTickets?.attendees?.forEachIndexed { i, ticket ->
            if (ticket.orderId == orderId && currentTicketPosition == null) {
                currentTicketPosition = i
            }
        }

        // Dismisses any pending alert notification for this event once its tickets are open.
        EventNotificationAlertReceiver.clearNotification(requireActivity(), eventId)
        // Only binds the view model to the event here. The actual fetch is triggered from
        // onResume, and results arrive through the observer set in onViewCreated.
        eventViewModel.init(eventId)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TicketDetailsFragmentBinding {
        return TicketDetailsFragmentBinding
            .inflate(inflater, container, false).apply {
                setToolbar(eventToolbar.toolbar)
                viewPager.adapter = TabsPagerManager()
                // Keeps the neighbouring page on each side alive, so the barcode pages next to the
                // current one are already built when the user swipes.
                viewPager.offscreenPageLimit = 1
                // Falls back to the first page when no ticket matched the requested order.
                viewPager.currentItem = currentTicketPosition ?: 0

                eventToolbar.setEvent(event)

                event?.image?.let { image ->
                    showColorExtractedImage(backgroundImage, null, image, null)
                }

                // Falls back to a light grey when the event has no image or no edge color, or one
                // that does not parse. The gradient fades from fully transparent to the same color
                // so the image blends into the solid background.
                val backgroundColor = event?.image?.edgeColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }
                    ?: Color.parseColor("#CCCCCC")
                // The same parsed color fills the solid background and ends the gradient, so the
                // two meet without a visible edge.
                background.setBackgroundColor(backgroundColor)
                backgroundGradient.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(ColorUtils.setAlphaComponent(backgroundColor, 0), backgroundColor)
                )

                next.setOnClickListener {
                    // ViewPager keeps the index within its page range, so tapping next on the last
                    // page or previous on the first does not leave the list.
                    viewPager.run { setCurrentItem(currentItem + 1, true) }
                }

                previous.setOnClickListener {
                    viewPager.run { setCurrentItem(currentItem - 1, true) }
                }

                gestureDetector = GestureDetectorCompat(
                    requireContext(),
                    object : GestureDetector.SimpleOnGestureListener() {
                        // A positive horizontal velocity is a fling to the right and moves to the
                        // previous ticket, a negative one moves to the next. A fling with zero
                        // horizontal velocity changes nothing, but it is still reported as
                        // handled.
                        override fun onFling(
                            e1: MotionEvent,
                            e2: MotionEvent,
                            velocityX: Float,
                            velocityY: Float
                        ): Boolean {
                            when {
                                velocityX > 0 -> previous.performClick()
                                velocityX < 0 -> next.performClick()
                            }
                            return true // We handled this touch event.
                        }
                    }
                )
                // Returns the detector's verdict so the button's normal click handling still runs
                // for touches that are not consumed as a gesture. It falls back to false if the
                // detector is gone.
                next.setOnTouchListener { _, event ->
                    gestureDetector?.onTouchEvent(event) ?: false
                }

                previous.setOnTouchListener { _, event ->
                    gestureDetector?.onTouchEvent(event) ?: false
                }

                viewPager.addOnPageChangeListener(
                    object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                        // Logs the navigation and then calls updateAttendee, so the refund status
                        // and menu switch to the attendee of the newly selected page.
                        override fun onPageSelected(position: Int) {
                            this@InnerTicketDetailsFragment.logGAEvent(
                                GAAction.TICKET_NAV,
                                null,
                                event?.publicObjectId
                            )
                            ViewCompat.requestApplyInsets(viewPager)
                            updateAttendee()
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                            // Ignores scroll state changes while the fragment is not resumed, so
                            // child pages are not notified during setup or teardown.
                            if (!isResumed) {
                                return
                            }

                            // Let the barcode pages react to the scroll of the parent pager.
                            for (fragment in this@InnerTicketDetailsFragment.childFragmentManager.fragments) {
                                if (fragment is InnerTicketDetailsBarcodeFragment.TicketDetailsBarcodeFragment) {
                                    fragment.parentViewPagerDidScroll()
                                }
                            }
                        }
                    })

                // Runs once per binding creation, not on every resume.
                setupAppirater()

                // Does nothing until both the event and a stored refund request exist, which is
                // why the status view only becomes active after updateAttendee has found a refund.
                refundStatus.setOnClickListener {
                    val event = event ?: return@setOnClickListener
                    val refundRequest = this@InnerTicketDetailsFragment.refundRequest ?: return@setOnClickListener
                    val state = refundRequest.status.getSerializedName()!!
                    this@InnerTicketDetailsFragment.logGAEvent(GAAction.VIEW_REFUND_DETAILS, state, event.publicObjectId)
                    RefundDetailsFragment.screenBuilder(refundRequest).open(context)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A successful event refresh re-runs updateAttendee, and errors are only logged, so the
        // screen keeps showing the locally stored data.
        eventViewModel.eventResourceState.observe(viewLifecycleOwner) {
            onEventResourceStateChange(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Returns before inflating when there is no binding, attendee or event, leaving the menu
        // empty. updateAttendee later calls invalidateOptionsMenu to rebuild it.
        val b = this.binding ?: return
        val viewPagerCurrentItem = b.viewPager.currentItem
        val currentAttendee = currentAttendee ?: return
        val event = event ?: return

        inflater.inflate(R.menu.ticket_details_menu, menu)
        b.eventToolbar.tintMenu()

        val shareItem = menu.findItem(R.id.menu_item_share)
        // The pager index is zero-based, so the first ticket's share item reads with 1.
        shareItem.title = getString(R.string.ticket_details_share, (viewPagerCurrentItem + 1))

        val refundItem = menu.findItem(R.id.menu_item_refund)
        this.setupRefundsForAttendee(refundItem)

        // A probe intent used only to ask the package manager whether any installed app can view
        // the pkpass type.
        val passbookIntent = Intent().apply {
            action = Intent.ACTION_VIEW
            type = "application/vnd.apple.pkpass"
        }

        val hasPassbookHandler = requireActivity()
            .packageManager
            .queryIntentActivities(passbookIntent, PackageManager.MATCH_DEFAULT_ONLY)
            .isNotEmpty()

        val passbookItem = menu.findItem(R.id.menu_item_passbook)
        // The pass item needs an installed handler for the pkpass type (or a test run), an
        // Callevik event and a barcode, because the pass URL is built from that barcode.
        passbookItem.isVisible = (hasPassbookHandler || TestUtils.isRunningTests)
            && event.isCallevikEvent
            && currentAttendee.barcodeString != null

        val homeScreenShortcutItem = menu.findItem(R.id.menu_item_homescreen)
        // The home screen shortcut item is offered only on Android M and newer.
        homeScreenShortcutItem.isVisible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every action needs a SimpleWrapperActivity host, a binding, a current attendee and an
        // event. If any is missing, the selection is reported as not handled.
        val simpleWrapperActivity = activity as? SimpleWrapperActivity ?: return false
        val b = this.binding ?: return false
        val currentAttendee = currentAttendee ?: return false
        val event = event ?: return false
        val organizer = event.organizer

        logGAEvent(GAAction.MORE_OPTION_CLICKED)

        return when (item.itemId) {
            R.id.menu_item_contact -> {
                // Without an organizer nothing opens, but the item is still reported as handled.
                organizer?.let {
                    logGAEvent(GAAction.CONTACT_ORGANIZER_ATTEMPT, it.name.orEmpty())
                    InnerContactOrganizerFragment.ContactOrganizerFragment
                        .screenBuilder(gaCategory, it, event)
                        .open(simpleWrapperActivity)
                }
                true
            }
            R.id.menu_item_homescreen -> {
                // The shortcut deep-links to the order of the ticket on screen, not to the event,
                // so other tickets of the event are not addressed by it.
                SharedShortcutUtils.addToHomeScreen(
                    activity = simpleWrapperActivity,
                    link = "com-callevik-attendee:///tickets/${currentAttendee.orderId}",
                    shortcutTitle = event.name,
                    iconId = R.drawable.ic_ticket_fill_24dp,
                    gaCategory = gaCategory
                )
                true
            }
            R.id.menu_item_passbook -> {
                // Repeats the Callevik-event check from the menu visibility rule, since the pass
                // URL needs the event's callevikId.
                if (!event.isCallevikEvent) {
                    return true
                }

                val barcodeString = currentAttendee.barcodeString
                // Built from the web host, the attendee's barcode and the event's Callevik id, for
                // example host/passes/<barcode>/<callevikId>/.
                val uri = Uri.parse(
                    "${simpleWrapperActivity.getWebHost()}/passes/$barcodeString/${event.callevikId}/"
                )

                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = uri
                }
                simpleWrapperActivity.startActivity(intent)
                true
            }
            R.id.menu_item_refund -> {
                refundTicket()
                true
            }
            R.id.menu_item_report_event -> {
                ReportFragment.screenBuilder(event, gaCategory).open(context)
                true
            }
            R.id.menu_item_share -> {
                // Passes the current page index and total page count so the rendered image shows
                // the same ticket position as the pager.
                shareTicket(
                    currentAttendee,
                    b.viewPager.currentItem,
                    b.viewPager.adapter?.count ?: 0
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        logGAScreen("Ticket", event?.destinationId)
    }

    override fun onResume() {
        super.onResume()

        val event = event
        // Full brightness is applied only for timely, in-person events. onPause always restores
        // it, whatever the event.
        if (event != null && event.isTimely && !event.isOnlineEvent) {
            increaseScreenBrightness()
        }
        // Runs on every resume so the refund state is read again after returning from the refund
        // form or details screens.
        updateAttendee()
        // fetchRefunds stores the server's refunds and then calls updateAttendee again, so the
        // screen first shows the stored state and then the refreshed one.
        fetchRefunds()
        eventViewModel.fetch()
    }

    override fun onPause() {
        super.onPause()
        restoreScreenBrightness()
    }

    private fun setupAppirater() {
        // A missing start time counts as 0, which makes the difference negative and skips the
        // prompt. With a start 36 hours away, 36h is more than the 24h limit, so a significant
        // event is recorded.
        val startMillis = event?.start?.timeInMillis ?: 0L
        if (startMillis - System.currentTimeMillis() > TimeUnit.DAYS.toMillis(1)) {
            (activity)?.run {
                val appirater = Appirater.getInstance(this)
                appirater.userDidSignificantEvent(this, true, gaCategory = GACategory.TICKET_DETAILS)
            }
        }
    }

    /**
     * Turn screen brightness up for the duration of the fragment. It is the responsibility
     * of the fragment to call restoreScreenBrightness in onPause.
     */
    private fun increaseScreenBrightness() {
        activity?.run {
            val params = window.attributes
            // 1.0 is the maximum window brightness and overrides the user's setting only for this
            // window.
            params.screenBrightness = 1.0f
            window.attributes = params
        }
    }

    private fun restoreScreenBrightness() {
        activity?.run {
            val params = window.attributes
            // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system or user setting rather
            // than to a saved value.
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            window.attributes = params
        }
    }

    /**
     * Returns early without a binding or context, so calls arriving after the view or fragment is
     * detached do nothing.
     */
    fun updateAttendee() {
        binding ?: return
        if (context==null) {
            return
        }
        val attendee = currentAttendee ?: return
        // Takes only the first stored refund for the order. An empty result clears refundRequest,
        // which hides a previous page's refund from the current one.
        refundRequest =
            AttendeeRoom.instance.destinationRefundDao.allForOrderRaw(attendee.orderId).getOrNull(0)

        binding?.refundStatus?.setState(refundRequest?.status)
        // Rebuilds the menu so the refund item's title and enabled state match the attendee now on
        // screen.
        invalidateOptionsMenu()
    }

    private fun refundTicket() {
        val event = event ?: return
        val attendee = currentAttendee ?: return
        val context = context ?: return
        // Free orders get a confirm dialog that cancels the whole order. Paid orders open the
        // refund form only when the event has an organizer, and otherwise nothing happens.
        if (currentOrderIsFree) {
            logGAEvent(GAAction.CANCEL_FREE_ORDER_ATTEMPT, null, event.publicObjectId)
            context.showSimpleDialog(
                R.string.cancel_free_order_cta,
                R.string.cancel_free_order_message,
                positive = {
                    cancelFreeOrder(attendee.orderId)
                },
                negative = {
                    logGAEvent(GAAction.CANCEL_FREE_ORDER_ABORTED, null, event.publicObjectId)
                }
            )
        } else if (event.organizer != null) {
            logGAEvent(GAAction.REFUND_REQUEST_ATTEMPT, null, event.publicObjectId)
            RefundFormFragment.screenBuilder(GACategory.REFUND_REQUEST, event.publicObjectId, attendee.orderId).open(activity)
        }
    }

    /**
     * Requests refunds for every order of this event, not just the current page, paging through
     * the server results with getAllPagesFromList.
     */
    private fun fetchRefunds() = launch {
        context?.let { context ->
            try {
                val tickets = eventTickets ?: return@launch
                val orderIds = tickets.attendees.map { it.orderId }
                val refunds = getAllPagesFromList(orderIds) { ids, pagination ->
                    AttendeeComponent.component.refundsService.getRefundsForOrderIds(ids, pagination)
                }
                refunds
                    .filter { refund ->
                        val orderId = refund.items?.firstOrNull()?.orderId
                        // Keeps refunds that name one of this event's orders and have a status
                        // other than DEPRECATED or OUTSIDE_OF_POLICY. This filter is what the
                        // non-null assertions in the map below rely on.
                        orderId != null &&
                            refund.status != RefundRequest.RefundRequestStatus.DEPRECATED &&
                            refund.status != RefundRequest.RefundRequestStatus.OUTSIDE_OF_POLICY &&
                            refund.status != null &&
                            orderIds.contains(orderId)
                    }
                    .map { refund ->
                        val orderId = refund.items!!.first().orderId!!
                        // The refund id, order id and this event's id are stored with the raw
                        // refund, which is what allOrderRaw lookups in updateAttendee later read
                        // back.
                        DestinationRefund(refund.refundRequestId, orderId, eventId, refund.status!!, refund)
                    }.also {
                        // Inserts even an empty list, then re-reads so the view reflects whatever
                        // is now stored.
                        AttendeeRoom.instance.destinationRefundDao.insert(it)
                        updateAttendee()
                    }
            } catch (ignored: ConnectionException) {
            }
        }
    }

    /**
     * Running states are ignored, so the screen keeps its current content while the event reloads.
     */
    private fun onEventResourceStateChange(state: ResourceState<DestinationEvent>) {
        when (state) {
            is ResourceState.Success -> updateAttendee()
            is ResourceState.Running -> { }
            is ResourceState.Error -> ELog.e("ticket details", state.error)
        }
    }

    /**
     * Needs both a context and a SimpleWrapperActivity host. Without either, the cancel request is
     * never sent.
     */
    private fun cancelFreeOrder(orderId: String) = launch {
        val context = context ?: return@launch
        val simpleWrapperActivity = activity as? SimpleWrapperActivity ?: return@launch

        try {
            val call = AttendeeComponent.component.orderService.cancelFreeOrder(orderId)
                ?: throw RuntimeException("SimpleCall<Unit> is null. Did you mock it properly? ")

            // A ConnectionException raised while running the call is caught below. The sync,
            // banner and navigation steps run only after the call returns.
            suspendingNetworkCall {
                call.execute()
            }

            // Marks the local tickets as changed so the cancelled order is synced away.
            TicketsSync.registerTicketsChanges(context, true)

            val bannerText = context.getString(R.string.cancel_free_order_success)
            EventBusHelper.eventBus.post(ShowBanner(bannerText, BannerType.SUCCESS))
            this@InnerTicketDetailsFragment.logGAEvent(GAAction.CANCEL_FREE_ORDER_SUCCESS, null, eventId)
            // Replaces the current screen with the tickets list, since the cancelled order's
            // tickets should no longer be shown.
            TicketsFragment.screenBuilder().openAsMainView(activity)
        } catch (e: ConnectionException) {
            // A connection failure only shows a short info toast, and the order stays as it was.
            ToastManager.createToast(
                simpleWrapperActivity,
                SpannableString(context.getString(R.string.save_state_sync_error)),
                ToastManager.ToastMode.INFO
            ).duration(ToastManager.ToastDuration.SHORT)
        }
    }

    /**
     * For free orders, the item cancels the order and needs the attendee to be refundable and the
     * event current or future. For paid orders, it needs a refundable attendee and event, and no
     * refund request already stored for the order.
     */
    private fun setupRefundsForAttendee(refundsMenuItem: MenuItem) {
        val context = context ?: return
        val event = event ?: return
        val attendee = currentAttendee ?: return

        if (currentOrderIsFree) {
            refundsMenuItem.isEnabled = attendee.canBeRefunded() && event.isCurrentOrFuture
            refundsMenuItem.title = context.getString(R.string.cancel_free_order_cta)
        } else {
            refundsMenuItem.isEnabled = attendee.canBeRefunded() && event.isRefundable && refundRequest == null
            refundsMenuItem.title = context.getString(R.string.ticket_details_refund)
        }
    }

    private fun shareTicket(attendee: DestinationAttendee, currentTab: Int, tabCount: Int) = launch {
        val activity = activity ?: return@launch
        val layoutInflater = LayoutInflater.from(activity)
        // A fresh, detached copy of the barcode page layout, so the image can be drawn without
        // touching the pager's pages.
        val binding = TicketDetailsBarcodesFragmentBinding.inflate(layoutInflater, null, false)
        val event = event ?: return@launch
        // The label is "online" for online events and null otherwise, and is sent with the share
        // analytics event.
        val eventType = if (event.isOnlineEvent) "online" else null
        this@InnerTicketDetailsFragment.logGAEvent(GAAction.SHARE, eventType, event.publicObjectId)

        binding.setup(
            attendee,
            event,
            currentTab,
            tabCount,
            viewLifecycleOwner
        )
        binding.onlineEventsWrapper.visibility = if (event.isOnlineEvent) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The event link, calendar text and map link are hidden so the shared image shows only the
        // ticket itself.
        binding.eventDetailsLink.visibility = View.GONE
        binding.addToCalendarText.visibility = View.GONE
        binding.mapLink.visibility = View.GONE

        // Online events never show the barcode. In-person events show it only when the attendee
        // has a barcode string.
        binding.barcode.visibility = View.GONE.takeIf { event.isOnlineEvent } ?: if (attendee.barcodeString != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val fileDestination = drawBinding(binding, attendee.barcodeString)

        if (fileDestination != null) {
            // drawBinding returns null on any failure, in which case no chooser is shown.
            runOnUI {
                val screenshotIntent = Intent(Intent.ACTION_SEND).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    type = "image/png"
                    putExtra(Intent.EXTRA_STREAM, fileDestination)
                }
                activity.startActivity(Intent.createChooser(screenshotIntent, "Share"))
            }
        }
    }

    /**
     * Lays the view out at a fixed width of 360 dp, with the height left for the layout to decide,
     * and draws the barcode at 180 dp. At density 3.0, that is a 1080 pixel wide image with a 540
     * pixel barcode.
     */
    suspend fun drawBinding(
        binding: TicketDetailsBarcodesFragmentBinding,
        barcode: String?
    ): Uri? {
        val displayMetrics = resources.displayMetrics
        val density = displayMetrics.density
        val activity = activity ?: return null

        return suspendingNetworkCall {
            try {
                barcode?.let { _ ->
                    binding.barcode.setImageBitmap(
                        BarcodeUtils.getBitmap(barcode, (BARCODE_WIDTH * density).toInt())
                    )
                }

                val width = (DISPLAY_WIDTH * density).toInt()
                val rootView = binding.root
                rootView.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                ELog.i("View is ${rootView.measuredWidth}x${rootView.measuredHeight} pixels")

                // RGB_565 has no alpha channel, which is why the canvas is filled with white
                // before the view is drawn.
                val bitmap = Bitmap.createBitmap(
                    rootView.measuredWidth,
                    rootView.measuredHeight,
                    Bitmap.Config.RGB_565
                )

                val canvas = Canvas(bitmap)

                // Drawing the background
                canvas.drawColor(Color.WHITE)
                // The view must be laid out to the measured size before draw, or nothing is placed
                // on the canvas.
                rootView.layout(0, 0, canvas.width, canvas.height)
                rootView.draw(canvas)

                // A random UUID in the name keeps each share in its own file in the temp image
                // folder.
                val imageDestination = File(
                    ImageChooserUtils.getTempImageFolder(activity),
                    "ticket_${UUID.randomUUID()}.png"
                )

                val stream = FileOutputStream(imageDestination)
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
                stream.close()
                bitmap.recycle()
                // Returns a content URI under the package's fileprovider authority, so the
                // receiving app can read the file. Any exception above is logged and turned into
                // null.
                FileProvider.getUriForFile(
                    activity,
                    "${activity.packageName}.fileprovider",
                    imageDestination
                )
            } catch (e: Exception) {
                ELog.e("Can't generate ticket file", e)
                null
            }
        }
    }

    override fun getBackButtonResource(): Int {
        return R.drawable.ic_cross_chunky_24dp
    }

    override fun getEnterAnimation(): Int {
        return R.anim.slide_in_bottom
    }

    override fun getExitAnimation(): Int {
        return R.anim.slide_out_bottom
    }

    @AndroidEntryPoint
    class TicketDetailsFragment : InnerTicketDetailsFragment() {
        companion object {
            fun screenBuilder(eventId: String) = ScreenBuilder(TicketDetailsFragment::class.java)
                .putExtra("event_id", eventId)
                .setGaCategory(GACategory.TICKET_DETAILS)
                .setEntryTransition(R.transition.ticket_details_transition)
                .setReturnTransition(R.transition.fade)

            fun screenBuilder(eventId: String, orderId: String) =
                ScreenBuilder(TicketDetailsFragment::class.java)
                    .putExtra("event_id", eventId)
                    .putExtra("order_id", orderId)
                    .setGaCategory(GACategory.TICKET_DETAILS)
                    .setEntryTransition(R.transition.ticket_details_transition)
                    .setReturnTransition(R.transition.fade)
        }
    }

    /**
     * Creates one barcode page per attendee. The count is zero while the event is missing, even if
     * attendees exist.
     */
    inner class TabsPagerManager : FragmentPagerAdapter(childFragmentManager) {

        /**
         * Because a non-zero count needs eventTickets and its event, getItem is only asked for
         * pages when the non-null assertion on eventTickets holds.
         */
        override fun getCount() = event?.let { eventTickets?.attendees?.size ?: 0 } ?: 0

        override fun getItem(i: Int): Fragment {
            // Each page gets the event's destination id, its own index and the total count, which
            // it can use to show its position among the tickets.
            return InnerTicketDetailsBarcodeFragment.TicketDetailsBarcodeFragment
                .screenBuilder(eventTickets!!.event.destinationId, i, eventTickets?.attendees?.size ?: 0)
                .createFragment()
        }
    }

    companion object {
        /**
         * Both widths are in dp and are multiplied by the screen density in drawBinding.
         */
        private const val DISPLAY_WIDTH = 360
        private const val BARCODE_WIDTH = 180
    }
}
