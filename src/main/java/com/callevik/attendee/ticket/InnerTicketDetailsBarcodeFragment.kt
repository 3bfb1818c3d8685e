/*
 * Shows one ticket of an event as a page: the attendee at position index among the tickets stored
 * for eventId, with its barcode, status badges and shortcuts to event details, map, calendar,
 * organizer and digital content. Event data comes from the Room database, either from a LiveData
 * observed from onCreate or from a direct DAO query when that LiveData has no value. createBinding
 * does the first setup, and render repeats it each time the event LiveData emits and on each
 * onResume, reapplying visibility rules and click listeners. The barcode bitmap is generated in a
 * coroutine, kept in the barcode field and reused on later resumes. The nested concrete fragment
 * is the Hilt entry point and builds the screen with the extras this class restores.
 */
package com.callevik.attendee.ticket

import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.callevik.attendee.R
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.common.utilities.CalendarAppUtils
import com.callevik.attendee.common.utilities.MapApplicationUtils
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.TicketDetailsBarcodesFragmentBinding
import com.callevik.attendee.event.EventDetailsFragmentFactory
import com.callevik.attendee.organizer.InnerOrganizerProfileFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.analytics.GALabel
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.BarcodeUtils
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.runOnUI
import com.callevik.components.ui.ToastManager
import com.callevik.models.destination.DestinationAttendee
import com.callevik.models.destination.DestinationEvent
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

abstract class InnerTicketDetailsBarcodeFragment : CommonFragment<TicketDetailsBarcodesFragmentBinding>() {

    /**
     * Restored from the "event_id" extra that screenBuilder puts; it keys both the event query and
     * the ticket query.
     */
    @InstanceState(required = true, value = "event_id")
    private lateinit var eventId: String

    /**
     * Zero-based position of this page's attendee in the event's ticket list, passed to setup
     * together with total.
     */
    @InstanceState(required = true, value = "index")
    private var index: Int = 0

    @InstanceState(required = true, value = "total")
    private var total: Int = 0

    internal lateinit var eventLiveData: LiveData<DestinationEvent>

    @Inject
    lateinit var shouldShowFollowOrganizerToastUseCase: ShouldShowFollowOrganizerToastUseCase

    /**
     * Last list read by getCurrentAttendee; it is overwritten on every call, so it always holds
     * the most recent query.
     */
    var attendees: List<DestinationAttendee>? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val event = AttendeeRoom.instance.destinationEventDao
        eventLiveData = event.getEventLiveData(eventId)
        // Clears any observer this fragment holds on the LiveData before adding one, so render is
        // registered only once.
        eventLiveData.removeObservers(this)
        eventLiveData.observe(this) {
            render()
        }

        // Right after observe the LiveData may hold no value yet, so getEvent may fall back to the
        // direct DAO query here.
        val event1 = getEvent()
        if (shouldShowFollowOrganizerToastUseCase(event1)) {
            showFollowOrganizerToast()
        }
    }

    /**
     * Prefers the observed value and queries the DAO only when that is null; returns null when
     * neither source has the event.
     */
    private fun getEvent(): DestinationEvent? =
        eventLiveData.value ?: AttendeeRoom.instance.destinationEventDao.getEvent(eventId)

    override fun onDestroy() {
        super.onDestroy()
        eventLiveData.removeObservers(this)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TicketDetailsBarcodesFragmentBinding? {

        val mBinding = TicketDetailsBarcodesFragmentBinding.inflate(inflater, container, false)

        val event = getEvent()

        // Both failure branches pass the freshly inflated binding explicitly, since that is the
        // binding being built here.
        if (event == null) {
            showErrorState(mBinding)
        } else {
            val attendee = getCurrentAttendee(event)

            if (attendee == null) {
                showErrorState(mBinding)
            } else {
                mBinding.setup(attendee, event, index, total, getViewLifecycleOwner())
            }
        }

        return mBinding
    }

    fun render() {
        // non-crash no-op
        val binding = binding ?: return
        val event = getEvent()

        if (event == null) {
            showErrorState()
            return
        }

        val attendee = getCurrentAttendee(event)

        if (attendee == null) {
            showErrorState()
            return
        }

        // Runs on every emission and every resume, so visibility and listeners follow the latest
        // event and attendee rows.
        binding.setup(attendee, event, index, total, viewLifecycleOwner)
        displayRefundStatus(attendee, event)
        setupButtonsForEvent(event)
    }

    /**
     * Toggles the follow button as if it were tapped, then logs a follow that came from the toast.
     */
    fun followOrganizerFromToast() {
        binding?.followButton?.apply {
            toggle()
        }
        this.logGAEvent(GAAction.FOLLOW_ORGANIZER_FROM_TOAST, GALabel.FROM_FOLLOW_TICKET_TOAST.value)
    }

    fun showFollowOrganizerToast() {
        ToastManager
                .createToast(
                        requireActivity(),
                        SpannableString(requireActivity().resources.getString(R.string.follow_organizer_from_ticket_toast_message)),
                        ToastManager.ToastMode.INFO
                )
                .duration(ToastManager.ToastDuration.LONG)
                .animation(ToastManager.ToastAnimation.DROP)
                .callToAction(requireActivity().resources.getString(R.string.follow_organizer_from_ticket_toast_button_message), Gravity.START) {
                    // The action toggles follow only if the event, read again at click time, has
                    // an organizer.
                    getEvent()?.organizer?.let {
                        followOrganizerFromToast()
                    }
                }
    }

    /**
     * Defaults to the current binding and returns early when there is no binding or context; the
     * error view's action calls goUp.
     */
    fun showErrorState(viewBinding: TicketDetailsBarcodesFragmentBinding? = binding) {
        viewBinding ?: return
        val activity = context ?: return
        viewBinding.stateLayout.apply {
            showErrorState {
                goUp()
            }
            setBackgroundColor(ContextCompat.getColor(activity, R.color.background))
        }
    }

    fun getCurrentAttendee(event: DestinationEvent): DestinationAttendee? {
        val attendeeDao = AttendeeRoom.instance.attendeeDao
        // Queries the tickets for eventId on every call; a null ticket record or a null list
        // yields null through the safe calls.
        attendees = attendeeDao.getTicketsForEvent(eventId)?.attendees

        @Suppress("TooGenericExceptionCaught")
        return try {  // an out-of-range index yields no attendee
            attendees?.get(index)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Example: a refunded in-person attendee with a barcode gets barcode and stamp hidden,
     * multipleTicketWrapper and refundStatus shown, and the online wrapper hidden; an unrefunded
     * online attendee gets only onlineEventsWrapper shown.
     */
    fun displayRefundStatus(destinationAttendee: DestinationAttendee, destinationEvent: DestinationEvent) {

        binding ?: return

        // If the attendees barcode not present or attendee is refunded or event is online hide barcode
        val showBarcode = destinationAttendee.barcodeString != null && !destinationAttendee.isRefunded && !destinationEvent.isOnlineEvent
        binding?.barcode?.visibility = if (showBarcode) View.VISIBLE else View.GONE
        binding?.stamp?.visibility =
            if (destinationAttendee.isCheckedIn && !destinationAttendee.isRefunded && !destinationEvent.isOnlineEvent) View.VISIBLE else View.GONE
        // && binds before ||, so this reads (no barcode and not online) or refunded, and a
        // refunded ticket always shows this wrapper.
        binding?.multipleTicketWrapper?.visibility =
            if (destinationAttendee.barcodeString == null && !destinationEvent.isOnlineEvent || destinationAttendee.isRefunded) View.VISIBLE else View.GONE
        binding?.refundStatus?.visibility = if (destinationAttendee.isRefunded) View.VISIBLE else View.GONE
        binding?.onlineEventsWrapper?.visibility =
            if (destinationEvent.isOnlineEvent && !destinationAttendee.isRefunded) View.VISIBLE else View.GONE
        // The selector is true only when the event has a non-empty digital content URL.
        binding?.onlineEventSelector?.booleanSelector = !destinationEvent.digitalContentURL.isNullOrEmpty()
    }

    fun setupButtonsForEvent(event: DestinationEvent) {
        binding ?: return
        val fragmentContext = context ?: return

        binding?.summaryWrapper?.setOnClickListener {
            logGAEvent(GAAction.VIEW_EVENT, "Ticket details", event.publicObjectId)
            activity?.let { EventDetailsFragmentFactory.screenBuilder(event, AffiliateCode.EVENT_TICKET_LIST).open(it) }
        }

        // The map opens only when the host activity is a SimpleWrapperActivity; otherwise the tap
        // is just logged.
        binding?.locationWrapper?.setOnClickListener {
            logGAEvent(GAAction.VIEW_MAP, null, event.publicObjectId)
            (activity as? SimpleWrapperActivity)?.let { MapApplicationUtils.launchMapApplication(it, event) }
        }

        // Without a start time there is nothing to add to a calendar, so the date row is hidden
        // instead.
        if (event.start != null) {
            binding?.dateWrapper?.setOnClickListener {
                logGAEvent(GAAction.ADD_TO_CALENDAR, null, event.publicObjectId)
                activity?.let { CalendarAppUtils.addToCalendar(it, event) }
            }
        } else {
            binding?.dateWrapper?.visibility = View.GONE
        }

        // When the event has no organizer, the tap does nothing and logs nothing.
        binding?.organizerWrapper?.setOnClickListener {
            val rActivity = activity ?: return@setOnClickListener
            event.organizer?.let {
                logGAEvent(GAAction.VIEW_ORGANIZER, it.name, event.publicObjectId)

                InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(it).open(rActivity)
            }
        }

        // The links button gets a listener only for online events with a non-empty URL; otherwise
        // no listener is set here.
        event.digitalContentURL?.let { digitalLink ->
            if (event.isOnlineEvent && digitalLink.isNotEmpty()) {
                binding?.viewLinksButton?.setOnClickListener {
                    logGAEvent(GAAction.VIEW_DIGITAL_LINKS_PAGE, eventId)
                    val title = fragmentContext.getString(R.string.digital_content_title)
                    DigitalContentFragment.screenBuilder(gaCategory, title, digitalLink)
                        .open(fragmentContext)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding ?: return
        val attendee = getEvent()?.let { getCurrentAttendee(it) }
        val barcodeString = attendee?.barcodeString

        // If no barcode show blank otherwise only fetch if we didn't generate one yet.
        if (barcodeString == null) {
            binding?.barcode?.setImageBitmap(null)
        } else if (barcode == null) {
            // On the first resume with a barcode string, the size comes from a dimension resource
            // and generation runs in the background while the placeholder is shown until the
            // coroutine sets the bitmap.
            val size = resources.getDimensionPixelSize(R.dimen.ticket_details_barcode_size)
            generateBarcode(barcodeString, size)

            binding?.barcode?.setImageResource(R.drawable.barcode_placeholder)
        } else {
            // Later resumes reuse the bitmap cached in the barcode field without generating it
            // again.
            binding?.barcode?.setImageBitmap(barcode)
        }

        // render then reapplies setup, visibility and listeners for the current data.
        render()
    }

    // Brings the page back to its default (top) state.
    fun parentViewPagerDidScroll() {
        binding?.scrollView?.smoothScrollTo(0, 0)
    }

    /**
     * Cached result of generateBarcode, set from the background work; it stays null until a
     * generation returns a bitmap.
     */
    internal var barcode: Bitmap? = null

    /**
     * Runs the work through launch and suspendingNetworkCall; a null bitmap from BarcodeUtils
     * leaves both the field and the image unchanged.
     */
    fun generateBarcode(barcodeString: String, size: Int) = launch {
        suspendingNetworkCall {
            val start = System.currentTimeMillis()

            BarcodeUtils.getBitmap(barcodeString, size)?.also {
                barcode = it

                // The view update goes through runOnUI and reads binding there, so it is skipped
                // when the view no longer exists.
                runOnUI {
                    binding?.barcode?.setImageBitmap(it)
                    // Integer division truncates the time, so 1,500 ms logs as 1s.
                    ELog.i("barcode generated :  ${(System.currentTimeMillis() - start) / 1000}s")
                }
            }
        }
    }

    @AndroidEntryPoint
    class TicketDetailsBarcodeFragment : InnerTicketDetailsBarcodeFragment() {
        companion object {
            /**
             * The extra keys must match the required InstanceState names on eventId, index and
             * total.
             */
            @JvmStatic
            fun screenBuilder(eventId: String, index: Int, total: Int): ScreenBuilder =
                ScreenBuilder(TicketDetailsBarcodeFragment::class.java)
                    .setGaCategory(GACategory.TICKET_DETAILS)
                    .putExtra("event_id", eventId)
                    .putExtra("index", index)
                    .putExtra("total", total)
        }
    }
}
