/*
 * Shows the confirmation screen for one just-ordered event, which it looks up by id in the local
 * Room database. createBinding wires the calendar, tickets and retry buttons once, and onResume
 * drives every refresh through display. display chooses the ticket area's state: it shows the
 * view-tickets button, starts one TicketsSync fetch, or, after a fetch status arrives through
 * onEventMainThread, shows a retry button. Related event ids are loaded by a coroutine network
 * call, kept in instance state and rendered through the shared adapter.
 */
package com.callevik.attendee.fragments

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.callevik.attendee.R
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.holders.event.FeedMiniEventRow
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.OrderConfirmationFragmentBinding
import com.callevik.attendee.sync.TicketsSync
import com.callevik.attendee.utilities.AffiliateCode
import com.callevik.attendee.utilities.Appirater
import com.callevik.attendee.utilities.DestinationFormatUtils
import com.callevik.attendee.utilities.ShareUtils
import com.callevik.common.utilities.InstanceState
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.launch
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.CallevikDialogBuilder
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import kotlinx.coroutines.Job

/**
 * The OrderConfirmationFragment confirms a completed order: it shows the event, a way to
 * reach the tickets and related events
 */
class OrderConfirmationFragment : CommonFragment<OrderConfirmationFragmentBinding>() {

    /**
     * Required instance state, so it is set before createBinding runs; both it and display
     * dereference the looked-up event with !!, so the event must already be stored locally.
     */
    @InstanceState(required = true, value = EVENT_ID)
    lateinit var destinationEventId: String

    /**
     * Not saved in instance state. It becomes true when any TicketsSync status arrives, and
     * onResume sets it back to false so each resume starts with a fetch rather than the retry
     * button.
     */
    private var hasTriedFetchingTickets: Boolean = false

    /**
     * Saved under the same key that screenBuilder puts its extra under, so the caller's flag
     * reaches this field.
     */
    @InstanceState(value = PAYPAL_DELAY)
    var paypalDelay: Boolean = false

    /**
     * Null means not loaded yet, or the last load failed or returned nothing; in each of those
     * cases onResume requests the list again.
     */
    @InstanceState
    private var relatedEvents: List<String>? = null

    /**
     * Shared by every display pass, which clears it before refilling so rows never pile up.
     */
    val adapter: CommonAdapter = CommonAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderConfirmationFragmentBinding {
        val binding = OrderConfirmationFragmentBinding.inflate(inflater, container, false)
        setToolbar(binding.toolbar)

        val room = AttendeeRoom.getInstance()
        val destinationEventDao = room.destinationEventDao
        // The click listeners below capture this snapshot of the event, not a fresh lookup.
        val event = destinationEventDao.getEvent(destinationEventId)!!

        if (event.start != null) {
            binding.addToCalendarButton.setOnClickListener {
                logGAEvent(this, Analytics.GAAction.ADD_TO_CALENDAR, null, event.publicObjectId)
                ShareUtils.addToCalendar(activity, event)
            }
        } else {
            // With no start date there is nothing to add to a calendar, so the whole date block is
            // hidden.
            binding.dateViewContainer.visibility = View.GONE
        }

        binding.viewTicketsButton.setOnClickListener {
            logGAEvent(this, Analytics.GAAction.VIEW_TICKET, null, event.publicObjectId)
            // Logged-in users go straight to the ticket list; others are sent to the tickets login
            // screen first.
            if (AuthUtils.isLoggedIn(activity!!)) {
                TicketsFragment.screenBuilder().openAsMainView(activity)
            } else {
                TicketsLoginFragment.screenBuilder().openAsMainView(activity)
            }
        }
        binding.ticketsRetryButton.setOnClickListener { fetchTickets() }

        binding.relatedEvents.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.relatedEvents.adapter = adapter

        return binding
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.done_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // Applied after both inflations so the done icon is included.
        setMenuIconOpacity(menu, toolbarContext)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item_done) {
            // Done leaves the whole flow by popping to the root screen instead of going back one
            // step.
            ScreenBuilder.popRootScreen(activity)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        Appirater.getInstance(activity).userDidSignificantEvent(activity, true)

        val room = AttendeeRoom.getInstance()
        val destinationEventDao = room.destinationEventDao
        val event = destinationEventDao.getEvent(destinationEventId)
        // Unlike createBinding and display, this lookup tolerates a missing event and logs a null
        // destination id.
        logGAScreen(this, gaCategory.value, event?.destinationId)
    }

    override fun onResume() {
        super.onResume()

        if (mBinding == null) {
            // Nothing to show until the binding exists
            return
        }

        if (paypalDelay) {
            // Cleared before the dialog is built, so a later resume does not show it again.
            paypalDelay = false
            CallevikDialogBuilder(activity!!)
                .setMessage(R.string.list_event_paypal_delay)
                .setTitle(R.string.list_event_paypal_delay_order_title)
                .setPositiveButton(R.string.ok, null)
                .show()
        }

        // Without this reset, a failed fetch from an earlier visit would leave only the retry
        // button instead of a fresh attempt.
        hasTriedFetchingTickets = false
        display()

        if (relatedEvents == null) {
            loadRelatedEvents()
        }
    }

    fun display() {
        val binding = binding ?: return
        val room = AttendeeRoom.getInstance()
        val destinationEventDao = room.destinationEventDao
        val event = destinationEventDao.getEvent(destinationEventId)
        binding.event = event
        binding.stateLayout.showContentState()
        binding.eventName.text = event!!.name
        binding.shareEventView.initialize(activity!!, event, gaCategory)
        binding.eventDateTextView.text = DestinationFormatUtils.smallCardDate(context!!, event)
        binding.ticketsTextView.setText(R.string.tickets)

        val relatedEvents = relatedEvents
        val relatedEventsHeader = binding.relatedEventsHeader
        if (relatedEvents != null) {
            relatedEventsHeader.visibility = View.VISIBLE
            adapter.clear()
            // Each id becomes a mini event row with a fixed label, a no-op click callback and the
            // default affiliate code.
            adapter.addAll(relatedEvents.map { FeedMiniEventRow(gaCategory, it, "More like this", {}, AffiliateCode.DEFAULT) })
        } else {
            relatedEventsHeader.visibility = View.GONE
            adapter.clear()
        }

        val attendeeDao = room.attendeeDao
        // Example: a logged-out user sees the view button at once. A logged-in user with no stored
        // ticket first gets fetchTickets, and once a status arrives hasTriedFetchingTickets is
        // true, so the retry button appears if the ticket is still missing.
        if (attendeeDao.getTicketForEvent(destinationEventId) != null || !AuthUtils.isLoggedIn(activity!!)) {
            binding.ticketsLoadingView.visibility = View.GONE
            binding.viewTicketsButton.visibility = View.VISIBLE
            binding.ticketsRetryButton.visibility = View.GONE
        } else {
            if (hasTriedFetchingTickets) {
                // show retry!
                binding.ticketsLoadingView.visibility = View.GONE
                binding.viewTicketsButton.visibility = View.GONE
                binding.ticketsRetryButton.visibility = View.VISIBLE
            } else {
                fetchTickets()
            }
        }
    }

    private fun fetchTickets() {
        val binding = binding ?: return
        binding.ticketsRetryButton.visibility = View.GONE
        binding.ticketsLoadingView.visibility = View.VISIBLE
        binding.viewTicketsButton.visibility = View.GONE
        // The answer comes back later through onEventMainThread, which calls display again.
        TicketsSync.fetchTickets(activity!!, true)
    }

    /**
     * The status is not inspected: success and failure both just re-render, and display reads the
     * ticket table to decide.
     */
    fun onEventMainThread(status: TicketsSync.TicketsFetchStatus) {
        hasTriedFetchingTickets = true
        display()
    }

    fun gotRelatedEvents(result: List<String>?) {
        // A null or empty result clears relatedEvents, so the header is hidden and onResume
        // requests the list again.
        if (result != null && result.isNotEmpty()) {
            relatedEvents = ArrayList(result)
            display()
        } else {
            relatedEvents = null
        }
        display()
    }

    /**
     * Only ConnectionException is mapped to a null result; any other exception is not caught here.
     */
    fun loadRelatedEvents(): Job = launch {
        try {
            val result = suspendingNetworkCall {
                AttendeeComponent.getComponent().eventService.getRelatedEvents(destinationEventId)
            }
            gotRelatedEvents(result)
        } catch (e: ConnectionException) {
            gotRelatedEvents(null)
        }
    }

    companion object {

        /**
         * These keys are shared by the InstanceState annotations and the extras written by
         * screenBuilder.
         */
        private const val EVENT_ID = "mDestinationEventId"
        private const val PAYPAL_DELAY = "mPaypalDelay"

        @JvmStatic
        fun screenBuilder(destinationEventId: String, paypalDelay: Boolean): ScreenBuilder {
            return ScreenBuilder(OrderConfirmationFragment::class.java)
                .setGaCategory(Analytics.GACategory.ORDER_CONFIRMATION)
                .putExtra(PAYPAL_DELAY, paypalDelay)
                .putExtra(EVENT_ID, destinationEventId)
        }
    }
}
