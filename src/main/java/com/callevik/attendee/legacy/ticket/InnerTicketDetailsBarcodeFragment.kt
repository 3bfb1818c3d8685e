/*
 * Shows one attendee's ticket for an event: a barcode, a check-in stamp, refund and online-event
 * states, and tappable rows for the event summary, location, date, organizer and digital links.
 * The event comes from a Room LiveData keyed by the saved event id. The attendee is picked from
 * that event's stored tickets by the saved index. Each LiveData emission and each resume calls
 * render, which rebinds the view, updates visibility and rewires click listeners. The barcode
 * bitmap is made once in a coroutine and cached in a field, and an optional follow-organizer toast
 * is shown on creation.
 */
package com.callevik.attendee.legacy.ticket

import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData

import com.callevik.android.features.eventdetail.ui.presentation.EventDetailFragment
import com.callevik.android.features.tickets.detail.ui.analytics.affiliateCodeEventTicketList
import com.callevik.android.shared.bindings.share.toScheduleable
import com.callevik.android.shared.bindings.share.toBrowsable
import com.callevik.android.shared.presentation.share.AddToCalendar
import com.callevik.android.shared.presentation.share.OpenOnMaps
import com.callevik.attendee.R
import com.callevik.attendee.databinding.TicketDetailsBarcodesFragmentBinding
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.organizer.InnerOrganizerProfileFragment
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.utilities.BarcodeUtils
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.models.attendee.DestinationAttendee
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.ScreenBuilder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import kotlinx.coroutines.Job

abstract class InnerTicketDetailsBarcodeFragment : CommonFragment<TicketDetailsBarcodesFragmentBinding>() {
    /**
     * Keyed as "event_id", the same name screenBuilder puts as an extra, so the id given there is
     * what the DAO queries use.
     */
    @InstanceState(required = true, value = "event_id")
    private lateinit var eventId: String

    /**
     * Position of this attendee in the event's ticket list; getCurrentAttendee reads the list at
     * this position.
     */
    @InstanceState(required = true, value = "index")
    private var index: Int = 0

    @InstanceState(required = true, value = "total")
    private var total: Int = 0

    /**
     * Stays null until generateBarcode produces a bitmap; while null, onResume shows a placeholder
     * and starts generation again.
     */
    internal var barcode: Bitmap? = null

    /**
     * Replaced on every getCurrentAttendee call, so it holds whatever the last database read
     * returned.
     */
    private var attendees: List<DestinationAttendee>? = null

    @Inject
    lateinit var openMap: OpenOnMaps
    @Inject
    lateinit var addToCalendar: AddToCalendar
    @Inject
    lateinit var shouldShowFollowOrganizerToastUseCase: ShouldShowFollowOrganizerToastUseCase
    @Inject
    lateinit var setAffiliateCode: SetAffiliateCode

    internal lateinit var eventLiveData: LiveData<DestinationEvent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        eventLiveData = AttendeeRoom
            .instance
            .destinationEventDao
            .getEventLiveData(eventId)

        // Removes any observer this fragment already holds before adding one, so each emission
        // triggers render only once.
        eventLiveData.removeObservers(this)
        eventLiveData.observe(this) {
            render()
        }

        // getEvent falls back to a direct database read here, so the toast check works before the
        // LiveData has delivered a value.
        if (shouldShowFollowOrganizerToastUseCase.invoke(getEvent())) {
            showFollowOrganizerToast()
        }
    }

    // Falls back to a direct database read while the live data has no value yet
    private fun getEvent() = eventLiveData.value ?: AttendeeRoom.instance.destinationEventDao.getEvent(eventId)

    override fun onDestroy() {
        super.onDestroy()
        eventLiveData.removeObservers(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TicketDetailsBarcodesFragmentBinding = TicketDetailsBarcodesFragmentBinding.inflate(
        inflater,
        container,
        false
    ).apply {
        // The binding is still being built inside this apply block, so the fragment's binding
        // property cannot hold it yet. That is why showErrorState receives this binding explicitly
        // instead of using its default.
        val event: DestinationEvent? = getEvent()
        val attendee: DestinationAttendee? = event?.let { getCurrentAttendee(it) }

        when {

            attendee != null && event != null -> setup(
                attendee = attendee,
                event = event,
                index = index,
                total = total,
                lifecycleOwner = viewLifecycleOwner
            )
            else -> showErrorState(this)
        }
    }

    fun render() {
        // Without a view there is nothing to update; render only runs after createBinding has
        // produced a binding.
        val binding = binding ?: return
        val event: DestinationEvent? = getEvent()
        val attendee: DestinationAttendee? = event?.let { getCurrentAttendee(it) }

        when {
            attendee != null && event != null -> {
                binding.setup(
                    attendee = attendee,
                    event = event,
                    index = index,
                    total = total,
                    lifecycleOwner = viewLifecycleOwner
                )
                // Beyond what createBinding does, render also sets the refund and visibility state
                // and attaches the click listeners.
                displayRefundStatus(attendee, event)
                setupButtonsForEvent(event)
            }
            else -> showErrorState()
        }
    }

    fun followOrganizerFromToast() {
        // Toggles the same follow button the user would tap, so following goes through that
        // button's own handling.
        binding?.followButton?.toggle()
        logAnalyticsEvent(
            AnalyticsAction.FOLLOW_ORGANIZER_FROM_TOAST,
            AnalyticsLabel.FROM_FOLLOW_TICKET_TOAST.value
        )
    }

    fun showFollowOrganizerToast() {
        val message = LegacyToastManager.createToast(
            requireActivity(),
            SpannableString(
                requireActivity().resources.getString(R.string.follow_organizer_from_ticket_toast_message)
            ),
            LegacyToastManager.ToastMode.INFO
        )
            .duration(LegacyToastManager.ToastDuration.LONG)
            .animation(LegacyToastManager.ToastAnimation.DROP)

        message.callToAction(
            requireActivity().resources.getString(R.string.follow_organizer_from_ticket_toast_button_message),
            Gravity.START
        ) {
            // The toast's action re-reads the event when tapped and does nothing unless the event
            // has an organizer.
            val event = getEvent()
            if (event != null && event.organizer != null) {
                followOrganizerFromToast()
            }
        }
    }

    /**
     * Each flag is derived from three facts: barcode present, refunded, and online event. For
     * example, a refunded in-person ticket with a barcode hides the barcode and stamp and shows
     * multipleTicketWrapper and refundStatus. A non-refunded online ticket without a barcode shows
     * only onlineEventsWrapper.
     */
    fun displayRefundStatus(
        destinationAttendee: DestinationAttendee,
        destinationEvent: DestinationEvent
    ) {
        binding?.run {
            barcode.isVisible = destinationAttendee.barcodeString != null && destinationAttendee.isRefunded.not() && destinationEvent.isOnlineEvent.not()

            stamp.isVisible = destinationAttendee.isCheckedIn && destinationAttendee.isRefunded.not() && destinationEvent.isOnlineEvent.not()

            multipleTicketWrapper.isVisible =
                (destinationAttendee.barcodeString == null && destinationEvent.isOnlineEvent.not()) || destinationAttendee.isRefunded
            refundStatus.isVisible = destinationAttendee.isRefunded

            onlineEventsWrapper.isVisible = destinationEvent.isOnlineEvent && destinationAttendee.isRefunded.not()

            // True only when the event has a non-empty digital content URL.
            onlineEventSelector.booleanSelector = destinationEvent.digitalContentURL.isNullOrEmpty().not()
        }
    }

    /**
     * Runs on every render, so each call replaces the listeners set by the previous one.
     */
    fun setupButtonsForEvent(event: DestinationEvent) {
        val binding = binding ?: return
        val context = context ?: return

        binding.summaryWrapper.setOnClickListener {
            logAnalyticsEvent(AnalyticsAction.VIEW_EVENT, "Ticket details", event.publicObjectId)
            val activity = activity ?: return@setOnClickListener
            // The affiliate code is set before the event detail screen opens.
            setAffiliateCode.invoke(affiliateCodeEventTicketList)
            EventDetailFragment.screenBuilder(event.destinationId).open(activity)
        }

        binding.locationWrapper.setOnClickListener {
            logAnalyticsEvent(AnalyticsAction.VIEW_MAP, null, event.publicObjectId)
            event.venue?.toBrowsable()?.let { openMap.open(it) }
        }

        if (event.getStart() != null) {
            binding.dateWrapper.setOnClickListener {
                logAnalyticsEvent(AnalyticsAction.ADD_TO_CALENDAR, null, event.publicObjectId)
                addToCalendar.schedule(event.toScheduleable())
            }
        } else {
            // Events without a start date get no calendar action; the row is hidden instead.
            binding.dateWrapper.isVisible = false
        }

        binding.organizerWrapper.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            val organizer = event.organizer ?: return@setOnClickListener
            logAnalyticsEvent(AnalyticsAction.VIEW_ORGANIZER, organizer.name, event.publicObjectId)
            InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(organizer).open(activity)
        }

        val url = event.digitalContentURL
        // The links button gets a listener only for online events with a non-empty URL; otherwise
        // whatever listener it already had is left unchanged.
        if (event.isOnlineEvent && !url.isNullOrEmpty()) {
            binding.viewLinksButton.setOnClickListener {
                logAnalyticsEvent(AnalyticsAction.VIEW_DIGITAL_LINKS_PAGE, eventId)
                DigitalContentFragment.screenBuilder(
                    analyticsCategory,
                    context.getString(R.string.digital_content_title),
                    url
                ).open(context)
            }
        }
    }

    /**
     * Defaults to the fragment's current binding, so calls from render need no argument.
     */
    fun showErrorState(viewBinding: TicketDetailsBarcodesFragmentBinding? = binding) {
        viewBinding ?: return
        val context = context ?: return
        viewBinding.stateLayout.let {
            // The error state's action navigates up out of this screen.
            it.showErrorState { goUp() }
            it.setBackgroundColor(ContextCompat.getColor(context, R.color.background))
        }
    }

    fun getCurrentAttendee(event: DestinationEvent): DestinationAttendee? {
        // Tickets are looked up by the fragment's eventId; the event parameter is not read.
        attendees = AttendeeRoom.instance.attendeeDao.getTicketsForEvent(eventId)?.attendees
        // A null list or an index outside the list gives null. With three attendees and index 3,
        // get throws, the catch returns null, and the caller shows the error state.
        return try {
            attendees?.get(index)
        } catch (e: Exception) {
            null
        }
    }

    override fun onResume() {
        super.onResume()
        val binding = binding ?: return

        val event: DestinationEvent? = getEvent()
        val attendee: DestinationAttendee? = event?.let { getCurrentAttendee(it) }
        val barcodeString = attendee?.barcodeString

        when {
            // An attendee without a barcode string clears the image.
            barcodeString == null -> binding.barcode.setImageBitmap(null)
            // No cached bitmap yet: generation starts and the placeholder is set right away; the
            // finished bitmap replaces it from generateBarcode.
            barcode == null -> {
                generateBarcode(barcodeString, size = resources.getDimensionPixelSize(R.dimen.ticket_details_barcode_size))
                binding.barcode.setImageResource(R.drawable.barcode_placeholder)
            }
            else -> binding.barcode.setImageBitmap(barcode)
        }

        // render runs after the barcode step on every resume, so the view reflects the latest
        // database state.
        render()
    }

    /**
     * Returns the ticket's scroll position to the top whenever the enclosing pager scrolls.
     */
    fun parentViewPagerDidScroll() {
        val binding = binding ?: return
        binding.scrollView?.smoothScrollTo(0, 0)
    }

    /**
     * If BarcodeUtils returns null, nothing is cached and the placeholder stays; the next onResume
     * tries again because barcode is still null.
     */
    fun generateBarcode(barcodeString: String, size: Int): Job = launch {
        suspendingNetworkCall {
            val start = System.currentTimeMillis()
            val bitmap = BarcodeUtils.getBitmap(barcodeString, size) ?: return@suspendingNetworkCall
            // The bitmap is cached before the UI update, so a later resume can reuse it even if
            // the view was gone when it finished.
            barcode = bitmap
            runOnUI {
                binding?.barcode?.setImageBitmap(bitmap)
                // Elapsed time is divided as whole numbers, so 1500 ms is logged as 1s and
                // anything under a second as 0s.
                ELog.i("barcode generated :  ${(System.currentTimeMillis() - start) / 1000}s")
            }
        }
    }

    /**
     * Concrete subclass carrying the Hilt entry point; the abstract fragment above holds all the
     * behavior.
     */
    @AndroidEntryPoint(InnerTicketDetailsBarcodeFragment::class)
    class TicketDetailsBarcodeFragment : Hilt_InnerTicketDetailsBarcodeFragment_TicketDetailsBarcodeFragment() {
        companion object {
            /**
             * The three extras use the same keys as the InstanceState fields, and the analytics
             * category is fixed to ticket details.
             */
            fun screenBuilder(eventId: String, index: Int, total: Int): ScreenBuilder =
                ScreenBuilder(TicketDetailsBarcodeFragment::class.java)
                    .setAnalyticsCategory(AnalyticsCategory.TICKET_DETAILS)
                    .putExtra("event_id", eventId)
                    .putExtra("index", index)
                    .putExtra("total", total)
        }
    }
}
