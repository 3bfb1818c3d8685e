/*
 * Shows the order confirmation for one event, read by id from the local database: its name, date,
 * refund policy, share controls, ticket access and a row of related events. Building the binding
 * wires the calendar, tickets and retry buttons and attaches a paginated related-events adapter.
 * display() fills the text and shows exactly one of a loading view, a view-tickets button or a
 * retry button. Ticket fetches go through TicketsSync, and onEventMainThread marks a fetch as
 * tried before redrawing. onStart also watches a remote tweak that decides whether this screen
 * counts as a significant event for the app rater.
 */
package com.callevik.attendee.checkout

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.ApiV3DataSource
import com.callevik.attendee.common.adapters.CommonPaginatedAdapter
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.common.utilities.Appirater
import com.callevik.attendee.common.utilities.CalendarAppUtils
import com.callevik.attendee.common.utilities.DestinationFormatUtils
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.CheckoutOrderConfirmationFragmentBinding
import com.callevik.attendee.event.holders.FeedMiniEventRow
import com.callevik.attendee.login.SplitLoginTicketsFragment
import com.callevik.attendee.sync.RemoteTweakSync
import com.callevik.attendee.sync.TicketsSync
import com.callevik.attendee.ticket.TicketsFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.analytics.GALabel
import com.callevik.common.utilities.InstanceState
import com.callevik.models.destination.RemoteTweak
import com.callevik.models.network.getApiLongObjectId
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.CallevikDialogBuilder
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen

@Deprecated("Use OrderConfirmationFragment instead")
class LegacyOrderConfirmationFragment : CommonFragment<CheckoutOrderConfirmationFragmentBinding>() {
    /**
     * Comes from the launch extra. When true, onResume shows the PayPal delay dialog and clears
     * the flag, so a later resume does not show the dialog again.
     */
    @InstanceState("mPaypalDelay")
    var paypalDelay = false
    /**
     * Required key. createBinding, onStart and display all look the event up by this id.
     */
    @InstanceState(value = EVENT_ID, required = true) lateinit var destinationEventId: String
    /**
     * Null when the last related-events result was null or empty. Otherwise it holds a copy of the
     * ids.
     */
    @InstanceState private var relatedEvents: MutableList<String>? = null

    /**
     * Set by onEventMainThread. display() uses it to choose between starting a fetch and checking
     * whether attendees were stored.
     */
    private var hasTriedFetchingTickets = false
    /**
     * Kept together with the LiveData so that setAppRaterPopUp can detach the previous observer
     * before subscribing again.
     */
    private var observer: Observer<RemoteTweak?>? = null
    private var remoteTweakLiveData: LiveData<RemoteTweak?>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CheckoutOrderConfirmationFragmentBinding {
        return CheckoutOrderConfirmationFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)

            // Non-null assertion: the event row must already be stored, otherwise building the
            // view throws here.
            val destinationEvent = AttendeeRoom.getInstance().destinationEventDao.getEvent(destinationEventId)!!
            // Events with no start time get no calendar action, and their date area is hidden.
            if (destinationEvent.start != null) {
                addToCalendarButton.setOnClickListener {
                    logGAEvent(GAAction.ADD_TO_CALENDAR, null, destinationEvent.publicObjectId)
                    CalendarAppUtils.addToCalendar(activity, destinationEvent)
                }
            } else {
                dateViewContainer.visibility = View.GONE
            }

            viewTicketsButton.setOnClickListener { view ->
                logGAEvent(GAAction.VIEW_TICKET, null, destinationEvent.publicObjectId)
                // The tap is logged before this check, so it is counted even when the fragment has
                // no activity.
                val activity = activity ?: return@setOnClickListener

                // Logged-in users open the tickets list directly, while others go through the
                // split login screen.
                if (AuthUtils.isLoggedIn(activity)) {
                    TicketsFragment.screenBuilder().openAsMainView(activity)
                } else {
                    SplitLoginTicketsFragment.screenBuilder().openAsMainView(activity)
                }
            }

            ticketsRetryButton.setOnClickListener { fetchTickets() }

            // Inside apply, relatedEvents resolves to the binding's list view, not to the fragment
            // field of the same name.
            relatedEvents.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            relatedEvents.adapter = loadRelatedEventsAdapter()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.done_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // Runs after inflation so that the done item is included.
        menu.setMenuIconOpacity(toolbarContext)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled = when {
            item.itemId == R.id.menu_item_done -> {
                // Done returns to the root screen instead of going back one step.
                ScreenBuilder.popRootScreen(activity)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
        return handled
    }

    override fun onStart() {
        super.onStart()

        setAppRaterPopUp()

        val event = AttendeeRoom.getInstance().destinationEventDao.getEvent(destinationEventId)
        logGAScreen(getGaCategory().value, event?.destinationId)
        val context = context ?: return
        // Registers for ticket changes. This is skipped when the fragment has no context.
        TicketsSync.registerTicketsChanges(context, true)
    }

    private fun setAppRaterPopUp() {
        val activity = activity ?: return
        RemoteTweakSync.fetch()
        // Removing the old observer stops repeated onStart calls from stacking observers on the
        // tweak.
        observer?.let { observer ->
            remoteTweakLiveData?.removeObserver(observer)
        }
        remoteTweakLiveData = AttendeeRoom.getInstance().remoteTweakDao.getTweakLivedata(RemoteTweak.TweakKey.SHOW_APP_RATER)

        val appRater = Appirater.getInstance(activity)
        observer = Observer { remoteTweak ->
            val shouldShowAppRater = remoteTweak?.value ?: false
            appRater.userDidSignificantEvent(activity, shouldShowAppRater, gaCategory = gaCategory) }

        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed.
        remoteTweakLiveData?.observe(viewLifecycleOwner, checkNotNull(observer))
    }

    override fun onResume() {
        super.onResume()
        // With no view there is nothing to update, so the dialog, the fetch and the redraw are all
        // skipped.
        if (mBinding == null) {
            return
        }
        if (paypalDelay) {
            paypalDelay = false
            val activity = checkNotNull(activity)
            CallevikDialogBuilder(activity)
                .setMessage(R.string.list_event_paypal_delay)
                .setTitle(R.string.list_event_paypal_delay_order_title)
                .setPositiveButton(R.string.ok, null)
                .show()
        }

        fetchTickets()
        // Cleared after the fetch starts, so display() below treats tickets as not yet tried until
        // onEventMainThread reports.
        hasTriedFetchingTickets = false

        display()

        if (relatedEvents == null) {
            loadRelatedEventsAdapter()
        }
    }

    /**
     * Reads the event again on each call so the text matches the stored copy. Returns early when
     * there is no binding or context.
     */
    fun display() {
        val binding = binding ?: return
        val context = context ?: return
        val destinationEvent = AttendeeRoom.getInstance().destinationEventDao.getEvent(destinationEventId)

        binding.refundPolicyLayout.visibility = if (destinationEvent?.refundPolicy != null) View.VISIBLE else View.GONE
        binding.refundPolicyTextView.text = DestinationFormatUtils.getRefundPolicy(context, destinationEvent)
        binding.refundPolicyDivider.visibility = if (destinationEvent?.refundPolicy != null) View.VISIBLE else View.GONE

        binding.stateLayout.showContentState()
        // Non-null assertion: an event missing from the database throws at this point.
        binding.eventName.text = destinationEvent!!.name
        binding.shareEventView.initialize(checkNotNull(activity), destinationEvent, gaCategory)
        binding.eventDateTextView.text = DestinationFormatUtils.eventDate(context, destinationEvent)
        // A null seriesQty leaves this label with null text.
        binding.moreEventLabel.text = destinationEvent.seriesQty?.let { context.resources.getString(R.string.series_label_more_event, it) }
        binding.ticketsTextView.setText(R.string.tickets)
        // The header shows only when the adapter has at least one row, so an empty or cleared
        // adapter hides it.
        binding.relatedEventsHeader.visibility =
            if ((binding.relatedEvents.adapter?.itemCount ?: 0) > 0) View.VISIBLE else View.GONE

        // The order of these checks matters. A logged-out user always sees the button. A logged-in
        // user with no fetch reported yet starts a fetch and sees the loading view. After a
        // report, zero stored attendees for this event shows retry, and anything else shows the
        // button.
        when {
            !AuthUtils.isLoggedIn(context) -> showTicketsButton()
            !hasTriedFetchingTickets -> fetchTickets()
            !AttendeeRoom.getInstance().attendeeDao.hasAttendeesForEvent(destinationEventId) -> showTicketsLoadingError()
            else -> showTicketsButton()
        }
    }

    /**
     * This method and the two below each make one of the loading view, the view-tickets button and
     * the retry button visible and hide the other two.
     */
    private fun showTicketsLoadingError() {
        val binding = binding ?: return
        binding.ticketsLoadingView.visibility = View.GONE
        binding.viewTicketsButton.visibility = View.GONE
        binding.ticketsRetryButton.visibility = View.VISIBLE
    }

    private fun showTicketsButton() {
        val binding = binding ?: return
        binding.ticketsLoadingView.visibility = View.GONE
        binding.viewTicketsButton.visibility = View.VISIBLE
        binding.ticketsRetryButton.visibility = View.GONE
    }

    private fun showTicketsLoading() {
        val binding = binding ?: return
        binding.ticketsRetryButton.visibility = View.GONE
        binding.ticketsLoadingView.visibility = View.VISIBLE
        binding.viewTicketsButton.visibility = View.GONE
    }

    private fun fetchTickets() {
        showTicketsLoading()
        // checkNotNull throws if the fragment is detached. The retry button, onResume and display
        // all reach this call.
        TicketsSync.fetchTickets(checkNotNull(activity), true)
    }

    /**
     * Receives the result of a ticket fetch. Only the fact that the fetch finished is used, not
     * the status value.
     */
    fun onEventMainThread(status: TicketsSync.TicketsFetchStatus) {
        hasTriedFetchingTickets = true
        display()
    }

    /**
     * A null or empty result clears the field. A non-empty result is copied into a new list.
     */
    fun gotRelatedEvents(result: List<String>?) {
        if (result?.isNotEmpty() == true) {
            relatedEvents = ArrayList(result)
            display()
        } else {
            relatedEvents = null
        }
        display()
    }

    fun loadRelatedEventsAdapter(): CommonPaginatedAdapter<*> {
        // Maps each id to its long object id. Each page for the current event is requested
        // synchronously with execute().
        val source = ApiV3DataSource(this, { eventId: String -> eventId.getApiLongObjectId() }, { page ->
                val eventService = AttendeeComponent.component.eventService
                eventService.getRelatedEvents(destinationEventId, page).execute()
            })
        // Each event id becomes a mini event row tagged MORE_LIKE_THIS with the default affiliate
        // code.
        return CommonPaginatedAdapter(source,
            { destinations ->
                destinations.map { eventId ->
                    FeedMiniEventRow(gaCategory, eventId, GALabel.MORE_LIKE_THIS, {}, AffiliateCode.DEFAULT)
                }
            }, onError = { adapter, _ ->
                adapter.clear()
                binding?.root?.post {
                    // The adapter is cleared first, and the redraw is posted to the view's queue
                    // so the header is re-evaluated after the clear. Nothing is posted when there
                    // is no binding.
                    display()
                }
           }, onLoaded = {
                display()
            }
        )
    }

    companion object {
        /**
         * These keys link screenBuilder's extras to the InstanceState fields. PAYPAL_DELAY matches
         * the literal on paypalDelay.
         */
        private const val PAYPAL_DELAY = "mPaypalDelay"
        private const val EVENT_ID = "mDestinationEventId"

        @JvmStatic
        fun screenBuilder(destinationEventId: String, paypalDelay: Boolean): ScreenBuilder {
            return ScreenBuilder(LegacyOrderConfirmationFragment::class.java)
                .setGaCategory(GACategory.ORDER_CONFIRMATION).putExtra(PAYPAL_DELAY, paypalDelay)
                .putExtra(EVENT_ID, destinationEventId)
        }
    }
}
