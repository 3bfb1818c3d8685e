/*
 * Shows the order-confirmation screen for one event: a randomly picked image, add-to-calendar,
 * share and view-tickets buttons, an organizer follow section and related-event suggestions. The
 * event is read again from the local Room database on every access through destinationEvent, keyed
 * by eventId. onStart sets up the app-rater tweak observer and registers for ticket changes.
 * onResume sets up related events, shows the PayPal delay dialog once, starts a ticket fetch and
 * calls display. When a TicketsSync.TicketsFetchStatus reaches onEventMainThread,
 * hasTriedFetchingTickets is set and display runs again, so the ticket button moves from loading
 * to its final state.
 */
package com.callevik.attendee.orderConfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.callevik.attendee.R
import com.callevik.attendee.common.utilities.Appirater
import com.callevik.attendee.common.utilities.CalendarAppUtils
import com.callevik.attendee.common.utilities.EventShareUtils
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.OrderConfirmationFragmentBinding
import com.callevik.attendee.event.viewModel.RelatedEventsViewModel
import com.callevik.attendee.sync.RemoteTweakSync
import com.callevik.attendee.sync.TicketsSync
import com.callevik.attendee.ticket.InnerTicketDetailsFragment
import com.callevik.attendee.ticket.TicketsLoggedOutStateFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.components.ui.ButtonStyle
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.RemoteTweak
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.CallevikDialogBuilder
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.viewmodel.GenericNetworkOperation
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkStatus
import dagger.hilt.android.AndroidEntryPoint

abstract class InnerOrderConfirmationFragment : CommonFragment<OrderConfirmationFragmentBinding>() {

    /**
     * Filled from the OrderConfirmationFragment.EVENT_ID key; it is lateinit, so reading it before
     * it is set throws.
     */
    @InstanceState(required = true, value = OrderConfirmationFragment.EVENT_ID)
    private lateinit var eventId: String

    /**
     * Stays false until a TicketsFetchStatus arrives, and it is what keeps displayTicketButton
     * showing a spinner.
     */
    @InstanceState
    private var hasTriedFetchingTickets = false

    @InstanceState(OrderConfirmationFragment.PAYPAL_DELAY)
    private var paypalDelay = false

    /**
     * Picked once with random() when the instance is built, so calls to createBinding on the same
     * instance reuse the same drawable.
     */
    @InstanceState
    private val image: Int = orderCompleteImage.random()

    @InstanceState
    private var orgAlreadyDisplayed = false

    @InstanceState
    private var relatedEventsAlreadyInitialized = false

    /**
     * Runs a DAO query on each read with no caching, and is null when the event is not stored
     * locally; callers bail out in that case.
     */
    private val destinationEvent: DestinationEvent?
        get() {
            val destinationEventDao = AttendeeRoom.instance.destinationEventDao
            return destinationEventDao.getEvent(eventId)
        }

    private val relatedEventsViewModel: RelatedEventsViewModel by viewModels()

    /**
     * The LiveData and observer are kept so setUpAppRaterPop can detach the previous observer
     * before attaching a new one on the next onStart.
     */
    private var remoteTweakLiveData: LiveData<RemoteTweak>? = null

    private var remoteTweakObserver: Observer<RemoteTweak>? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderConfirmationFragmentBinding {
        val binding = OrderConfirmationFragmentBinding.inflate(inflater, container, false)
        // Without a context the bare inflated binding is returned, with no toolbar, image,
        // organizer row or loading state set up.
        context ?: return binding

        setToolbar(binding.toolbar)
        binding.toolbar.navigationIcon = null
        binding.orderConfImage.setImageDrawable(ContextCompat.getDrawable(binding.orderConfImage.context, image))
        binding.organizerRow.initialize(destinationEvent?.organizer, gaCategory, null, viewLifecycleOwner)
        // The screen starts in the loading state; setUpRelatedEvents on a later call, or a DONE or
        // ERROR related-events status, switches it to content.
        binding.stateLayout.showLoadingState()
        return binding
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cancel_menu_chunky, menu)
        super.onCreateOptionsMenu(menu, inflater)
        setMenuIconOpacity(menu, toolbarContext)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.cancel) {
            logGAEvent(GAAction.CLOSE)
            ScreenBuilder.popRootScreen(activity)
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate and reads eventId, so eventId must already be filled here.
        relatedEventsViewModel.init(this, eventId)
    }

    override fun onStart() {
        super.onStart()
        val context = getContext() ?: return
        setUpAppRaterPop()
        logGAScreen(gaCategory.value, destinationEvent?.destinationId)
        TicketsSync.registerTicketsChanges(context, true)
    }

    override fun onResume() {
        super.onResume()
        if (binding == null) return
        if (getContext() == null) return

        setUpRelatedEvents()
        // if this was a paypal delay order, shows a message
        if (paypalDelay) {
            paypalDelay = false
            showPayPalMessage()
        }
        fetchTickets()
        display()
        relatedEventsViewModel.networkEvent.observe(viewLifecycleOwner) { onRelatedEventNetworkStatus(it) }
    }

    private fun setUpAppRaterPop() {
        val activity = activity ?: return
        RemoteTweakSync.fetch()
        // Removing the earlier observer first avoids stacking observers across repeated onStart
        // calls, each of which would report its own significant event.
        remoteTweakObserver?.let { remoteTweakLiveData?.removeObserver(it) }
        remoteTweakLiveData = AttendeeRoom.instance.remoteTweakDao.getTweakLivedata(RemoteTweak.TweakKey.SHOW_APP_RATER)
        val appirater = Appirater.getInstance(activity)
        remoteTweakObserver = Observer {
            // A missing tweak row, or a null value in it, is treated as false.
            val showRater = it?.value ?: false
            appirater.userDidSignificantEvent(activity, showRater, gaCategory = gaCategory)
        }
        remoteTweakLiveData?.observe(viewLifecycleOwner, remoteTweakObserver!!)
    }

    private fun display() {
        // Do not continue with any of this if this doesn't have an event.
        val event = destinationEvent ?: return
        // We should not want to do much of anything else if the binding has been cleared.
        val binding = binding ?: return

        // The calendar button is shown only when the event has a start time.
        binding.addToCalendarButton.visibility = when {
            event.start != null -> View.VISIBLE
            else -> View.GONE
        }
        binding.addToCalendarButton.setOnClickListener {
            logGAEvent(GAAction.ADD_TO_CALENDAR_ATTEMPT)
            CalendarAppUtils.addToCalendar(activity, event)
        }
        binding.shareEvent.setOnClickListener {
            logGAEvent(GAAction.SHARE_ATTEMPT)
            shareEvent(event)
        }
        binding.viewTicketsButton.setOnClickListener {
            val activity = this.activity ?: return@setOnClickListener
            val context = this.context ?: return@setOnClickListener
            logGAEvent(GAAction.VIEW_TICKET)
            // Logged-in users go straight to the ticket details for this event; others get the
            // logged-out tickets screen as the main view.
            if (AuthUtils.isLoggedIn(context)) {
                InnerTicketDetailsFragment.TicketDetailsFragment.screenBuilder(event.destinationId).open(activity)
            } else {
                TicketsLoggedOutStateFragment.screenBuilder().openAsMainView(activity)
            }
        }
        displayTicketButton(event)
        displayOrganizerSection(event)
    }

    private fun shareEvent(event: DestinationEvent) {
        val activity = this.activity ?: return
        EventShareUtils.shareEvent(activity, event)
    }

    private fun displayTicketButton(event: DestinationEvent) {
        val binding = this.binding ?: return
        val context = this.context ?: return

        // The count only picks the plural form of the label, for example 1 gives the singular text
        // and 3 the plural one.
        val ticketCount = AttendeeRoom.instance.attendeeDao.countAttendeesForEvent(event.destinationId)
        binding.viewTicketsButton.text = context.resources.getQuantityString(
            R.plurals.view_your_ticket,
            ticketCount
        )

        // Order matters: logged-out users never see a spinner; before any fetch status the button
        // spins and a fetch starts; after a status with no attendees stored, the button turns into
        // a secondary try-again button.
        when {
            !AuthUtils.isLoggedIn(context) -> {
                binding.viewTicketsButton.setLoading(false)
            }
            !hasTriedFetchingTickets -> {
                binding.viewTicketsButton.setLoading(true)
                fetchTickets()
            }
            !AttendeeRoom.instance.attendeeDao.hasAttendeesForEvent(event.destinationId) -> {
                binding.viewTicketsButton.setLoading(false)
                binding.viewTicketsButton.setButtonStyle(ButtonStyle.SECONDARY)
                binding.viewTicketsButton.text = context.getString(R.string.try_again)
            }
            else -> binding.viewTicketsButton.setLoading(false)
        }
    }

    private fun displayOrganizerSection(event: DestinationEvent) {
        val binding = this.binding ?: return

        val organizer = event.organizer ?: return
        // Shown only when isFollowedByYou is explicitly false; a null value hides the section.
        val shouldBeDisplayed = organizer.isFollowedByYou?.not() ?: false
        // check as we don't want to flash a visible and then a hidden
        if (!orgAlreadyDisplayed) {
            binding.organizerSection.visibility = if (shouldBeDisplayed) View.VISIBLE else View.GONE
            // The flag becomes true only once the section has been made visible, so after that it
            // is never hidden again, while a hidden section is rechecked on every display.
            orgAlreadyDisplayed = shouldBeDisplayed
        }
    }

    private fun setUpRelatedEvents() {
        val binding = this.binding ?: return
        val context = this.context ?: return

        binding.relatedEvents.title = context.getString(R.string.suggestions_for_you)
        binding.relatedEvents.initialize(relatedEventsViewModel, viewLifecycleOwner)
        // The first call leaves the loading state to the network status observer, and later calls
        // show content right away.
        if (relatedEventsAlreadyInitialized) {
            binding.stateLayout.showContentState()
        }
        relatedEventsAlreadyInitialized = true
    }

    private fun onRelatedEventNetworkStatus(networkEvent: NetworkEvent<GenericNetworkOperation>) {
        val binding = this.binding ?: return
        // Any status other than RUNNING, DONE or ERROR leaves the state layout as it is.
        when (networkEvent.status) {
            NetworkStatus.RUNNING -> binding.stateLayout.showLoadingState()
            NetworkStatus.DONE -> binding.stateLayout.showContentState()
            // On error the related events block is hidden and the rest of the screen is shown.
            NetworkStatus.ERROR -> {
                binding.relatedEvents.visibility = View.GONE
                binding.stateLayout.showContentState()
            }
            else -> {}
        }
    }

    private fun fetchTickets() {
        // requireActivity throws if the fragment is not attached; both onResume and
        // displayTicketButton call this.
        val activity = requireActivity()
        TicketsSync.fetchTickets(activity, true)
    }

    private fun showPayPalMessage() {
        val activity = this.activity ?: return
        CallevikDialogBuilder(activity)
            .setMessage(R.string.list_event_paypal_delay)
            .setTitle(R.string.list_event_paypal_delay_order_title)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    @SuppressWarnings("unused")
    fun onEventMainThread(ignored: TicketsSync.TicketsFetchStatus) {
        // Any fetch status, success or failure, counts as an attempt, which lets
        // displayTicketButton leave the spinner state.
        hasTriedFetchingTickets = true
        display()
    }

    /**
     * The concrete Hilt-injected screen used to open this confirmation page.
     */
    @AndroidEntryPoint
    class OrderConfirmationFragment : Hilt_InnerOrderConfirmationFragment_OrderConfirmationFragment() {
        companion object {
            const val PAYPAL_DELAY = "mPaypalDelay"
            const val EVENT_ID = "mDestinationEventId"

            @JvmStatic
            fun screenBuilder(destinationEventId: String, paypalDelay: Boolean): ScreenBuilder {
                return ScreenBuilder(OrderConfirmationFragment::class.java)
                    .setGaCategory(GACategory.ORDER_CONFIRMATION)
                    .putExtra(PAYPAL_DELAY, paypalDelay)
                    .putExtra(EVENT_ID, destinationEventId)
            }
        }
    }
}
