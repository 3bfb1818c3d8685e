/*
 * Shows one attendee's ticket for an event, read from the local AttendeeRoom database by event id
 * and list position. onCreate loads the event and its attendees, and createBinding picks the
 * attendee at index, fills the data-binding and decides which sections are visible and clickable.
 * onResume then supplies the barcode image, which BarcodeGeneratingTask builds off the main thread
 * and caches in the barcode field so later resumes reuse it.
 */
package com.callevik.attendee.fragments

import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.TicketDetailsBarcodesFragmentBinding
import com.callevik.attendee.utilities.AffiliateCode
import com.callevik.attendee.utilities.DestinationUtils
import com.callevik.attendee.utilities.ShareUtils
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.BarcodeUtils
import com.callevik.common.utilities.InstanceState
import com.callevik.models.destination.DestinationAttendee
import com.callevik.models.destination.DestinationEvent
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent

private const val EVENT_ID = "event_id"
private const val INDEX = "index"
private const val TOTAL = "total"

class TicketDetailsBarcodeFragment : CommonFragment<TicketDetailsBarcodesFragmentBinding>() {
    /**
     * The database lookups in onCreate read this right after super.onCreate, so it must be set by
     * then or the lateinit access throws.
     */
    @InstanceState(value = EVENT_ID, required = true)
    private lateinit var eventId: String

    /**
     * Zero-based position in the attendee list; total is only handed on to the binding.
     */
    @InstanceState(value = INDEX, required = true)
    private var index: Int = 0

    @InstanceState(value = TOTAL, required = true)
    private var total: Int = 0

    /**
     * Both stay null when the database has no matching row, and createBinding then leaves the
     * binding unfilled.
     */
    internal var event: DestinationEvent? = null
    var attendees: List<DestinationAttendee>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        event = AttendeeRoom.instance.destinationEventDao.getEvent(eventId)
        attendees = AttendeeRoom.instance.attendeeDao.getTicketForEvent(eventId)?.attendees
    }

    /**
     * Null until a BarcodeGeneratingTask succeeds; onResume checks it to decide whether to start a
     * new task.
     */
    internal var barcode: Bitmap? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TicketDetailsBarcodesFragmentBinding {
        val binding = TicketDetailsBarcodesFragmentBinding.inflate(inflater, container, false)
        val context = context
        if (context != null) {
            val tempEvent = event
            if (tempEvent != null) {
                var attendee: DestinationAttendee? = null
                try {
                    // get throws when index is past the end, for example index 2 with two
                    // attendees; the catch shows an error state whose action goes up, and attendee
                    // stays null so nothing below is bound.
                    attendee = attendees?.get(index)
                } catch (e: Exception) {
                    ELog.e("TicketDetailsBarcodeFragment indexOutOfBound", e)
                    binding.stateLayout.showErrorState { goUp() }
                    binding.stateLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.background))
                }

                if (attendee != null) {
                    val finalEvent = tempEvent
                    val finalAttendee = attendee
                    binding.event = finalEvent
                    binding.attendee = finalAttendee
                    binding.index = index
                    binding.total = total
                    // The barcode needs a barcode string on a ticket that is neither refunded nor
                    // for an online event; the stamp needs a checked-in attendee under the same
                    // refund and online rules.
                    binding.barcode.visibility = if (finalAttendee.barcodeString != null && !finalAttendee.isRefunded && !finalEvent.isOnlineEvent) View.VISIBLE else View.GONE
                    binding.stamp.visibility = if (finalAttendee.isCheckedIn && !finalAttendee.isRefunded && !finalEvent.isOnlineEvent) View.VISIBLE else View.GONE
                    // This wrapper appears for a refunded ticket of any event type, or for an
                    // in-person ticket with no barcode string; a refunded in-person ticket shows
                    // it with refundStatus while barcode and stamp are hidden.
                    binding.multipleTicketWrapper.visibility = if ((finalAttendee.barcodeString == null && !finalEvent.isOnlineEvent) || finalAttendee.isRefunded) View.VISIBLE else View.GONE
                    binding.refundStatus.visibility = if (finalAttendee.isRefunded) View.VISIBLE else View.GONE
                    binding.playIconWrapper.visibility = if (finalEvent.isOnlineEvent && !finalAttendee.isRefunded) View.VISIBLE else View.GONE
                    binding.playIcon.visibility = if (!finalAttendee.isRefunded && finalEvent.isOnlineEvent) View.VISIBLE else View.GONE
                    val digitalContentURL = finalEvent.digitalContentURL
                    // A null or empty URL hides the label, and the same check later decides
                    // whether the play icon gets a click handler.
                    binding.viewLinksLabel.visibility = if (digitalContentURL != null && digitalContentURL.isNotEmpty() && finalEvent.isOnlineEvent) View.VISIBLE else View.GONE

                    binding.summaryWrapper.setOnClickListener {
                        logGAEvent(Analytics.GAAction.VIEW_EVENT, "Ticket details", binding.event?.publicObjectId)
                        activity?.let { activity ->
                            binding.event?.let { event ->
                                EventDetailsFragment.screenBuilder(event, AffiliateCode.EVENT_TICKET_LIST).open(activity)
                            }
                        }
                    }
                    binding.locationWrapper.setOnClickListener {
                        logGAEvent(Analytics.GAAction.VIEW_MAP, null, binding.event?.publicObjectId)
                        val activity = activity
                        // Maps open only when the host is a SimpleWrapperActivity; in any other
                        // activity the tap is just logged.
                        if (activity is SimpleWrapperActivity) {
                            DestinationUtils.launchGoogleMap(activity, binding.event)
                        }
                    }
                    // With no start time the date row is hidden and gets no calendar listener.
                    if (binding.event?.start !== null) {
                        binding.dateWrapper.setOnClickListener {
                            logGAEvent(Analytics.GAAction.ADD_TO_CALENDAR, null, binding.event?.publicObjectId)
                            activity?.let { activity ->
                                binding.event?.let { event -> ShareUtils.addToCalendar(activity, event) }
                            }
                        }
                    } else {
                        binding.dateWrapper.visibility = View.GONE
                    }

                    binding.organizerWrapper.setOnClickListener {
                        activity?.let { activity ->
                            binding.event?.let { event -> event.organizer?.let { organizer ->
                                logGAEvent(Analytics.GAAction.VIEW_ORGANIZER, organizer.name, binding.event?.publicObjectId)
                                ProfileFragment.screenBuilder(organizer).open(activity)
                            } }
                        }
                    }

                    if (finalEvent.isOnlineEvent) {
                        ELog.i("S1 DigitalContentUrl: $digitalContentURL")
                        // Without a URL no listener is set, so a visible play icon does nothing
                        // when tapped.
                        if (digitalContentURL != null && digitalContentURL.length > 0) {
                            binding.playIconWrapper.setOnClickListener {
                                logGAEvent(Analytics.GAAction.VIEW_DIGITAL_LINKS_PAGE, eventId)
                                DigitalContentFragment.screenBuilder(gaCategory, context.getString(R.string.digital_content_title), digitalContentURL).open(context)
                            }
                        }
                    }
                }
            }
        }
        return binding
    }

    override fun onResume() {
        super.onResume()

        // binding.attendee is set only in createBinding, so when no attendee was found
        // barcodeString is null and the image is cleared.
        binding?.let { binding ->
            val barcodeString = binding.attendee?.barcodeString
            if (barcodeString == null) {
                binding.barcode.setImageBitmap(null)
            } else if (barcode == null) {
                val size = resources.getDimensionPixelSize(R.dimen.ticket_details_barcode_size)
                BarcodeGeneratingTask(barcodeString, size).execute()
                binding.barcode.setImageResource(R.drawable.barcode_placeholder)
            } else {
                binding.barcode.setImageBitmap(barcode)
            }
        }
    }

    /**
     * Returns the ticket to the top; nothing happens while the view is not created, since binding
     * is then null.
     */
    fun parentViewPagerDidScroll() {
        binding?.scrollView?.smoothScrollTo(0, 0)
    }

    /**
     * It is inner so that it can write the fragment's barcode field and binding; doInBackground
     * runs off the main thread, and onPostExecute gets the bitmap back on it.
     */
    inner class BarcodeGeneratingTask(val barcodeString: String, val size: Int) : AsyncTask<Unit, Unit, Bitmap?>() {

        override fun doInBackground(vararg params: Unit): Bitmap? {
            return BarcodeUtils.getBitmap(barcodeString, size)
        }

        override fun onPostExecute(result: Bitmap?) {
            // A null result keeps the placeholder and leaves barcode null, so the next onResume
            // tries again; if the view is gone, the bitmap is still cached for the next one.
            if (result != null) {
                barcode = result
                binding?.let { binding ->
                    binding.barcode?.setImageBitmap(barcode)
                }
            }

        }
    }

    companion object {
        @JvmStatic
        fun screenBuilder(eventId: String, index: Int, total: Int): ScreenBuilder {
            return ScreenBuilder(TicketDetailsBarcodeFragment::class.java)
                    .setGaCategory(Analytics.GACategory.TICKET_DETAILS)
                    .putExtra(EVENT_ID, eventId)
                    .putExtra(INDEX, index)
                    .putExtra(TOTAL, total)
        }
    }
}
