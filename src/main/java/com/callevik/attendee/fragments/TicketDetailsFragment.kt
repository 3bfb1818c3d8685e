/*
 * Shows one event's ticket as a swipeable pager with one barcode page per attendee, reading the
 * ticket from the local Room database by event id in onCreate, before createBinding builds the
 * views. createBinding colours the background from the event image, wires the next and previous
 * buttons and fling gestures, and reacts to page changes by logging, re-applying insets and
 * reloading the current attendee's refund. The options menu is rebuilt for whichever attendee is
 * on screen, and its actions share a rendered ticket image, start a refund or contact request,
 * open a pass URL or add a home-screen shortcut. While resumed, timely events get full screen
 * brightness, and refunds are fetched from the network into the database and then shown as a
 * status.
 */
package com.callevik.attendee.fragments

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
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
import androidx.viewpager.widget.ViewPager
import com.callevik.attendee.R
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.TicketDetailsBarcodesFragmentBinding
import com.callevik.attendee.databinding.TicketDetailsFragmentBinding
import com.callevik.attendee.receivers.EventNotificationAlertReceiver
import com.callevik.attendee.utilities.Appirater
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.BarcodeUtils
import com.callevik.common.utilities.ImageChooserUtils
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.getSerializedName
import com.callevik.models.destination.DestinationAttendee
import com.callevik.models.destination.DestinationRefund
import com.callevik.models.destination.EventTicket
import com.callevik.models.refund.RefundRequest
import com.callevik.network.utilities.networking.getAllPagesSuspending
import com.callevik.network.utilities.settings.getWebHost
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.launch
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.SharedShareUtils
import com.callevik.shared.utilities.Tweak
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.showColorExtractedImage
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Hosts a view pager for all barcode fragments
 */
class TicketDetailsFragment : CommonFragment<TicketDetailsFragmentBinding>() {

    /**
     * Filled from the instance state key "event_id", which is the same key screenBuilder puts the
     * id under.
     */
    @InstanceState(required = true, value = "event_id")
    internal lateinit var eventId: String

    /**
     * Loaded once in onCreate; when it is null the pager has no pages and the menu and most
     * actions return early.
     */
    internal var ticket: EventTicket? = null
    /**
     * The first stored refund for the current page's order, set only by updateAttendee when the
     * refund status tweak is on; while it is non-null the refund menu item is disabled and tapping
     * the status opens its details.
     */
    internal var refundRequest: DestinationRefund? = null
    /**
     * One detector shared by the touch listeners of both paging buttons, so a fling on either
     * button turns the page.
     */
    internal var gestureDetector: GestureDetectorCompat? = null

    override val backButtonResource: Int
        get() = R.drawable.ic_cross_chunky_24dp

    override val enterAnimation: Int
        get() = R.anim.slide_in_bottom

    override val exitAnimation: Int
        get() = R.anim.slide_out_bottom

    /**
     * Runs before createBinding, so ticket is already set when the adapter, toolbar and background
     * read it; activity!! throws if the fragment is not attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val db = AttendeeRoom.getInstance()
        val dao = db.attendeeDao

        //get ticket for event
        ticket = dao.getTicketForEvent(eventId)

        // clear any notification for this event
        EventNotificationAlertReceiver.clearNotification(activity!!, eventId)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TicketDetailsFragmentBinding {
        return TicketDetailsFragmentBinding.inflate(inflater, container, false).also { binding ->
           setToolbar(binding.eventToolbar.toolbar)

            //init view pager
            binding.viewPager.adapter = TabsPagerManager()
            // Keeps one page on each side of the current one alive, so neighbouring barcode pages
            // are ready when swiped to.
            binding.viewPager.offscreenPageLimit = 1

            //bind event to toolbar
            binding.eventToolbar.event = ticket?.event

            // The background colour comes from this image's edge colour, falling back to grey when
            // either is missing.
            val bodyImage = ticket?.event?.image

            if (bodyImage != null) {
                showColorExtractedImage(binding.backgroundImage, null, bodyImage, null)
            }

            // Falls back to a light grey when the event has no image or no edge colour, or one
            // that Color.parseColor cannot parse.
            val color = bodyImage?.edgeColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }
                    ?: Color.parseColor("#CCCCCC")

            // The solid colour fills the area behind the gradient so the image blends into it.
            binding.background.setBackgroundColor(color)

            // Runs from fully transparent at the top to the solid colour at the bottom, fading the
            // event image into the plain background below it.
            binding.backgroundGradient.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                            ColorUtils.setAlphaComponent(color, 0x00),
                            color
                    ))

            //init paging buttons
            binding.next.setOnClickListener { binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true) }
            // On the first page this asks for item -1, which ViewPager clamps to 0, so nothing
            // moves; next is likewise clamped on the last page.
            binding.previous.setOnClickListener { binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true) }

            // gesture detectors
            gestureDetector = GestureDetectorCompat(activity, object : GestureDetector.SimpleOnGestureListener() {
                // A rightward fling (positive velocityX) goes back a page and a leftward one goes
                // forward, by reusing the button click handlers; zero velocity changes nothing.
                override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    if (velocityX > 0) {
                        binding.previous.performClick()
                    } else if (velocityX < 0) {
                        binding.next.performClick()
                    }

                    // Marks the fling as handled even when velocityX is zero.
                    return true
                }
            })

            // When the detector returns false the button's own touch handling still runs, so plain
            // taps still reach the click listener.
            binding.next.setOnTouchListener { _, event -> gestureDetector?.onTouchEvent(event) ?: false }
            binding.previous.setOnTouchListener { _, event -> gestureDetector?.onTouchEvent(event) ?: false }


            // listen to tab changes
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Logs the navigation, re-requests insets for the new page and reloads the refund
                // state, which also rebuilds the menu so the share title and refund item match the
                // new attendee.
                override fun onPageSelected(position: Int) {
                    this@TicketDetailsFragment.logGAEvent(Analytics.GAAction.TICKET_NAV, null, ticket?.event?.publicObjectId)
                    ViewCompat.requestApplyInsets(binding.viewPager)
                    updateAttendee()
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Scroll state changes that arrive while the fragment is not resumed are not
                    // passed on to the child pages.
                    if (!isResumed) {
                        return
                    }

                    // Every barcode page in the child fragment manager is told about the scroll,
                    // not only the visible one.
                    val fragments = childFragmentManager.fragments

                    for (i in fragments) {
                        if (i is TicketDetailsBarcodeFragment) {
                            i.parentViewPagerDidScroll()
                        }
                    }
                }
            })

            // request an app store rating
            setupAppirater()

            // Does nothing unless both the ticket's event and a stored refund for the current
            // attendee exist.
            binding.refundStatus.setOnClickListener {
                ticket?.event?.let { event ->
                    refundRequest?.let { request ->
                        logGAEvent(Analytics.GAAction.VIEW_REFUND_DETAILS, request.status.getSerializedName()!!, event.publicObjectId)
                        RefundDetailsFragment
                                .screenBuilder(request)
                                .open(context)
                    }
                }
            }

        }
    }

    /**
     * When there is no binding, no attendee for the current page or no event, it returns before
     * inflating, so the menu stays empty.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val binding = binding ?: return

        // find the attendee
        val index = binding.viewPager.currentItem
        // getOrNull keeps an out-of-range page index from throwing.
        val attendee = ticket?.attendees?.getOrNull(index) ?: return
        val event = ticket?.event ?: return

        inflater.inflate(R.menu.ticket_details_menu, menu)

        binding.eventToolbar.tintMenu()

        // share action
        var item = menu.findItem(R.id.menu_item_share)
        // The page index is zero-based, so the first page is shared as ticket 1.
        item.setTitle(getString(R.string.ticket_details_share, index + 1))

        // refund action
        item = menu.findItem(R.id.menu_item_refund)
        // A refund can be requested only when the attendee and the event both allow it and no
        // refund is already stored for this order.
        item.isEnabled = (attendee.canBeRefunded() && event.isRefundable && refundRequest == null)

        // check that a passbook intent will resolve
        val intent = Intent()
        // Asks whether any installed activity can view an Apple Wallet pass file; the passbook
        // item is hidden when none can.
        intent.action = "android.intent.action.VIEW"
        intent.type = "application/vnd.apple.pkpass"
        val packageManager = activity!!.packageManager
        val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        val hasPassbook = list.size > 0

        item = menu.findItem(R.id.menu_item_passbook)
        // Also needs a Callevik event and a barcode, since both go into the pass URL.
        item.isVisible = hasPassbook && event.isCallevikEvent && attendee.barcodeString != null

        // add to homescreen shortcut
        item = menu.findItem(R.id.menu_item_homescreen)

        // The home-screen shortcut item is shown only on API 23 and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            item.isVisible = true
        } else {
            item.isVisible = false
        }
    }

    /**
     * Returns false without handling anything unless hosted in a SimpleWrapperActivity with a
     * binding and an attendee on the current page.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val context = activity as? SimpleWrapperActivity ?: return false
        val binding = binding ?: return false

        // find the attendee
        val index = binding.viewPager.currentItem
        val attendee = ticket?.attendees?.getOrNull(index) ?: return false
        val event = ticket?.event ?: return false
        val attendees = ticket?.attendees ?: return false

        when (item.itemId) {
            R.id.menu_item_share -> {
                // Passes the page index and the page count so the shared image can show the
                // ticket's position.
                shareTicket(attendee, binding.viewPager.currentItem, binding.viewPager.adapter?.count ?: 0)
                return true
            }

            R.id.menu_item_refund -> {
                // With no organizer the item counts as handled but nothing opens.
                val organizer = event.organizer ?: return true

                logGAEvent(Analytics.GAAction.REFUND_REQUEST_ATTEMPT, null, event.publicObjectId)

                // The current attendee's order comes first, followed by every distinct order on
                // the ticket, so it can appear twice: orders A, B, A viewed on B's page give B, A,
                // B.
                val orderIds = arrayOf(attendee.orderId) + attendees.map { it.orderId }.distinct()

                ProfileContactOrganizerFragment.screenBuilder(Analytics.GACategory.REFUND_REQUEST, organizer, event, orderIds, showRefundNotice = true)
                        .open(context)

                return true
            }

            R.id.menu_item_passbook -> {
                // The menu already hides this action for events that are not Callevik events.
                // This guard also covers that case if the action is selected anyway.
                if (!event.isCallevikEvent) return true
                val barcode = attendee.barcodeString

                val webHost = getWebHost(context)

                // Builds the pass address as the web host, then /passes/, the barcode and the
                // event's Callevik id, each followed by a slash.
                val url = Uri.parse(webHost + "/passes/" + barcode + "/" + event.callevikId + "/")

                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // The pass is opened as a new task by whatever app handles the URL.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = url
                context.startActivity(intent)

                return true
            }

            R.id.menu_item_homescreen -> {
                // The shortcut carries an app-scheme URI built from the event's destination id,
                // labelled with the event name.
                SharedShareUtils.addToHomeScreen(context, "com-callevik-attendee:///tickets/" + event.destinationId, event.name, R.drawable.ic_ticket_fill_24dp)
                return true
            }

            R.id.menu_item_contact -> {
                val recipient = event.organizer ?: return true
                // A missing organizer name is logged as an empty string.
                logGAEvent(Analytics.GAAction.CONTACT_ORGANIZER_ATTEMPT, recipient.name ?: "")

                // Unlike the refund action, only the current attendee's order id is sent.
                ProfileContactOrganizerFragment.screenBuilder(gaCategory, recipient, event, arrayOf(attendee.orderId), showRefundNotice = false)
                        .open(context)

                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()

        val destinationId = ticket?.event?.destinationId
        // Logged on every start, with a null id when no ticket was loaded.
        logGAScreen("Ticket", destinationId)
    }

    override fun onResume() {
        super.onResume()

        // A null ticket, event or timeliness flag counts as not timely, so brightness is left
        // alone.
        if (ticket?.event?.isTimely == true) {
            increaseScreenBrightness()
        }

        updateAttendee()
        // The stored refunds are shown first, and refreshRefunds updates them again once the
        // network reply arrives.
        refreshRefunds()
    }

    override fun onPause() {
        super.onPause()

        // Paired with onResume so the brightness override never outlives the visible screen.
        restoreScreenBrightness()
    }

    /**
     * With no start time the start counts as 0, giving a negative time until the event, so nothing
     * is recorded; a start 36 hours away gives 129,600,000 ms, which is more than 86,400,000 ms,
     * so it is recorded.
     */
    private fun setupAppirater() {
        // Only count a significant event when the event starts more than a day from now.
        val event = ticket?.event
        val eventStartCal = event?.start
        val eventStartTime = eventStartCal?.timeInMillis ?: 0
        val timeUntilEventMS = eventStartTime - System.currentTimeMillis()
        val oneDayMS = (1000 * 60 * 60 * 24).toLong()

        if (timeUntilEventMS > oneDayMS) {
            val activity = activity

            if (activity != null) {
                Appirater.getInstance(activity).userDidSignificantEvent(activity, true)
            }
        }
    }

    /**
     * Sets the brightness of this activity's window only and leaves the system brightness setting
     * unchanged.
     */
    private fun increaseScreenBrightness() {
        val activity = activity ?: return

        val lp = activity.window.attributes

        // maximum brightness (0 to 1 range)
        lp.screenBrightness = 1f

        activity.window.attributes = lp
    }

    /**
     * BRIGHTNESS_OVERRIDE_NONE hands brightness back to the user's system setting.
     */
    private fun restoreScreenBrightness() {
        val activity = activity ?: return

        val lp = activity.window.attributes

        // default screen brightness
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE

        activity.window.attributes = lp
    }

    /**
     * Called on page change, on resume and after a refund refresh; when the tweak is off
     * refundRequest keeps its old value, but the menu is still rebuilt.
     */
    fun updateAttendee() {
        val binding = binding ?: return
        val context = context ?: return
        if (Tweak.SHOW_REFUND_REQUEST_STATUS.enabled(context)) {
            // find the attendee
            val attendee = ticket?.attendees?.getOrNull(binding.viewPager.currentItem) ?: return

            // find the refund
            refundRequest = AttendeeRoom.getInstance().destinationRefundDao.allForOrderRaw(attendee.orderId).getOrNull(0)

            binding.refundStatus.setState(refundRequest?.status)
        }

        // Rebuilds the options menu so its items follow the current attendee and refund state.
        invalidateOptionsMenu()
    }

    /**
     * Fetches every page of refund requests for the event, keeps only those whose first item's
     * order belongs to an attendee on this ticket and whose status is set, stores them, then
     * updates the status view.
     */
    private fun refreshRefunds() = launch {
        val ticket = ticket ?: return@launch
        try {
            val response = getAllPagesSuspending<RefundRequest> { page ->
                AttendeeComponent.getComponent().refundsService.getRefundsForEvent(eventId, page)
            }

            val refunds = response.filter { refund ->
                refund.items
                        ?.firstOrNull()
                        ?.orderId
                        ?.let { orderId ->
                            refund.status != null && ticket.attendees.any { it.orderId == orderId }
                        }
                        ?: false
            }.map {
                // The filter has already ensured that the first item's order id and the status are
                // non-null, so the !! here do not throw.
                DestinationRefund(
                        refundRequestId = it.refundRequestId,
                        orderId = it.items?.first()?.orderId!!,
                        eventId = eventId,
                        status = it.status!!,
                        originalObject = it
                )

            }

            // Stored before updateAttendee so that it reads the new rows.
            AttendeeRoom.getInstance().destinationRefundDao.insert(refunds)
            updateAttendee()
        } catch (e: ConnectionException) {
            // keep the cached refunds
        }

    }

    /**
     * Inflates the barcode page layout off screen in share mode, draws it into a bitmap 360 dp
     * wide, saves that as a PNG in the temporary image folder and offers it through a share
     * chooser.
     */
    private fun shareTicket(attendee: DestinationAttendee, index: Int, total: Int) {
        val context = activity ?: return

        logGAEvent(Analytics.GAAction.SHARE, null, ticket?.event?.publicObjectId)

        // Pixels per dp, used to turn the dp sizes below into pixels; at density 3 the barcode is
        // 540 px and the image 1080 px wide.
        val actualDPI = resources.displayMetrics.density

        val binding = TicketDetailsBarcodesFragmentBinding.inflate(LayoutInflater.from(context), null, false)
        binding.attendee = attendee
        binding.event = ticket?.event
        binding.index = index
        binding.total = total
        binding.shareMode = true
        binding.executePendingBindings()

        attendee.barcodeString?.also { barcodeString ->
            binding.barcode.setImageBitmap(BarcodeUtils.getBitmap(barcodeString, (180 * actualDPI).toInt()))
        }

        val rootView = binding.root

        // The width is fixed at 360 dp and the height is left unspecified, so the layout picks its
        // own natural height.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((actualDPI * 360).toInt(), View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        rootView.measure(widthMeasureSpec, heightMeasureSpec)

        ELog.i("View is ${rootView.measuredWidth}x${rootView.measuredHeight} pixels")

        //Create a bitmap backed Canvas to draw the view into
        val b = Bitmap.createBitmap(rootView.measuredWidth, rootView.measuredHeight, Bitmap.Config.RGB_565)
        val c = Canvas(b)
        c.drawColor(Color.WHITE)

        //Now that the view is laid out and we have a canvas, ask the view to draw itself into the canvas
        rootView.layout(0, 0, c.width, c.height)
        rootView.draw(c)

        val bitmapUri: Uri

        try {
            val path = ImageChooserUtils.getTempImageFolder(context)
            val file = File(path, "ticket_" + UUID.randomUUID() + ".png")

            val out = FileOutputStream(file)
            // PNG is lossless, so the quality value of 100 has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()

            b.recycle()

            // The authority is the package name plus ".fileprovider" and has to match the provider
            // declared in the manifest.
            bitmapUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } catch (e: Exception) {
            // Any failure while writing the file or getting its URI is logged, and no share
            // happens.
            ELog.e("Can't generate ticket file", e)
            return
        }

        val shareIntent = Intent(Intent.ACTION_SEND)
        // Opens the share flow in its own document task.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        shareIntent.type = "image/png"
        shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri)

        context.startActivity(Intent.createChooser(shareIntent, "Share"))
    }

    /**
     * The tab manager manages each ticket
     */
    inner class TabsPagerManager : FragmentPagerAdapter(childFragmentManager) {

        /**
         * With no ticket or no event there are no pages, and otherwise there is one page per
         * attendee.
         */
        override fun getCount(): Int {
            return if (ticket?.event == null) 0 else ticket?.attendees?.size ?: 0
        }

        /**
         * Runs only when getCount is above zero, which needs an event, so ticket is non-null here;
         * each page gets the event id, its position and the total count.
         */
        override fun getItem(i: Int): Fragment {
            // create the fragment with a screen builder
            return TicketDetailsBarcodeFragment.screenBuilder(ticket!!.event.destinationId, i, ticket?.attendees?.size ?: 0).createFragment()
        }
    }

    companion object {

        @JvmStatic
        fun screenBuilder(eventId: String): ScreenBuilder {
            // Puts the event id under "event_id" for the eventId field and sets the analytics
            // category and the enter and return transitions.
            return ScreenBuilder(TicketDetailsFragment::class.java)
                    .putExtra("event_id", eventId)
                    .setGaCategory(Analytics.GACategory.TICKET_DETAILS)
                    .setEntryTransition(R.transition.ticket_details_transition)
                    .setReturnTransition(R.transition.fade)
        }
    }

}
