/*
 * Shows the order confirmation screen for one event: a randomly picked completion image,
 * add-to-calendar and share buttons, an organizer follow section and a related-events list. In
 * onViewCreated a coroutine loads the event by eventId; a success fills the organizer row, starts
 * the related-events view model and then fills the screen, while a failure only initializes the
 * organizer row with no organizer. In onResume the screen shows the PayPal delay dialog once,
 * starts a ticket sync and observes the related-events network status, which switches the state
 * layout between loading and content. The nested OrderConfirmationFragment is the concrete Hilt
 * entry point, and its companion builds the screen with extras whose keys match the instance-state
 * keys.
 */
package com.callevik.attendee.legacy.orderconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.android.analytics.Develytics
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.language.core.Either
import com.callevik.android.shared.bindings.share.toScheduleable
import com.callevik.android.shared.presentation.share.AddToCalendar
import com.callevik.apprating.Appirater
import com.callevik.apprating.featureflag.IsAppRatingEnabled
import com.callevik.attendee.R
import com.callevik.attendee.databinding.OrderConfirmationFragmentBinding
import com.callevik.attendee.legacy.common.utilities.ShareEvent
import com.callevik.attendee.legacy.orderconfirmation.viewmodel.RelatedEventsViewModel
import com.callevik.attendee.legacy.sync.TicketsSync
import com.callevik.auth.Authentication
import com.callevik.features.ads.domain_models.PromotedSearchParams
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.viewmodel.GenericNetworkOperation
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkStatus
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.CallevikDialogBuilder
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Displays order confirmation data to the user
 */
abstract class InnerOrderConfirmationFragment : CommonFragment<OrderConfirmationFragmentBinding>() {
    /**
     * The key matches the "mDestinationEventId" extra put by screenBuilder. As a lateinit it
     * throws on read if never set, and its first read is in onViewCreated.
     */
    @InstanceState(value = "mDestinationEventId", required = true)
    private lateinit var eventId: String

    /**
     * Its get(eventId) result is an Either: Left takes the failure branch in onViewCreated and
     * Right carries the loaded event.
     */
    @Inject protected lateinit var getDestinationEvent: GetDestinationEvent
    @Inject protected lateinit var getAffiliateCode: GetAffiliateCode
    @Inject lateinit var shareEvent: ShareEvent
    @Inject protected lateinit var addToCalendar: AddToCalendar
    @Inject protected lateinit var develytics: Develytics

    /**
     * Read inside the coroutine in setUpAppRaterPop, and its result is passed on as isEnabled.
     */
    @Inject protected lateinit var isAppRatingEnabled: IsAppRatingEnabled
    @Inject lateinit var experimentLogger: ExperimentLogger

    /**
     * Chosen once when the fragment is constructed. createBinding passes it to
     * ContextCompat.getDrawable, so it holds a drawable resource id.
     */
    @InstanceState
    private val image = orderCompleteImage.random(Random.Default)

    // set when checked out on paypal; a delay message is shown on resume
    @InstanceState("mPaypalDelay")
    private var paypalDelay = false

    /**
     * Once true, later displayOrganizerSection calls leave the section's visibility alone. It
     * stays false while the organizer is followed or the follow state is unknown.
     */
    @InstanceState
    private var orgAlreadyDisplayed = false

    @InstanceState
    private var hasTriedFetchingTickets = false

    @Inject
    protected lateinit var authentication: Authentication

    /**
     * False on the first setUpRelatedEvents call, so that call leaves the loading state for the
     * network status to end. It is true for every later call.
     */
    @InstanceState
    private var relatedEventsAlreadyInitialized = false

    private val relatedEventsViewModel: RelatedEventsViewModel by viewModels()

    private fun display(event: DestinationEvent) {
        val binding = binding ?: return
        // The calendar button is hidden when the event has no start.
        binding.addToCalendarButton.visibility = if (event.start != null) View.VISIBLE else View.GONE
        binding.addToCalendarButton.setOnClickListener { addToCalendar(event) }
        binding.shareEvent.setOnClickListener { share(event) }
        displayOrganizerSection(event)
    }

    private fun displayOrganizerSection(event: DestinationEvent) {
        val binding = binding ?: return
        val organizer = event.organizer ?: return
        // Only shown when the organizer is known not to be followed yet
        val notFollowedByYou = organizer.isFollowedByYou?.not() ?: false
        // Example: isFollowedByYou = false gives notFollowedByYou = true, so the section is shown
        // and the flag locks it. A value of null or true gives false, so the section is hidden and
        // the flag stays false.
        if (!orgAlreadyDisplayed) {
            binding.organizerSection.visibility = if (notFollowedByYou) View.VISIBLE else View.GONE
            orgAlreadyDisplayed = notFollowedByYou
        }
    }

    /**
     * Maps the related-events request state onto the state layout. Any status other than RUNNING,
     * DONE or ERROR is ignored.
     */
    private fun onRelatedEventNetworkStatus(networkEvent: NetworkEvent<GenericNetworkOperation>) {
        val binding = binding ?: return
        when (networkEvent.status) {
            NetworkStatus.RUNNING -> {
                binding.stateLayout.showLoadingState()
            }

            NetworkStatus.DONE -> {
                binding.stateLayout.showContentState()
            }

            NetworkStatus.ERROR -> {
                // On error the related-events block is hidden. The state layout moves to the
                // content state so the rest of the screen is shown.
                binding.relatedEvents.visibility = View.GONE
                binding.stateLayout.showContentState()
            }

            else -> {}
        }
    }

    /**
     * Without a context the binding is returned with no toolbar, image or state set up. Otherwise
     * the state layout starts in loading.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = OrderConfirmationFragmentBinding.inflate(inflater, container, false).apply {
        context?.run {
            setToolbar(toolbar)
            // The navigation icon is removed, so the screen is closed through the cancel menu
            // item.
            toolbar.navigationIcon = null
            orderConfImage.setImageDrawable(ContextCompat.getDrawable(orderConfImage.context, image))
            stateLayout.showLoadingState()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        // The cancel menu is inflated before super and the opacity helper runs last, so the helper
        // also covers the cancel icon.
        inflater.inflate(R.menu.cancel_menu_chunky, menu)
        super.onCreateOptionsMenu(menu, inflater)
        menu.setMenuIconOpacity(toolbarContext)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Cancel logs CLOSE, pops the root screen and consumes the click. Other items go to super.
        if (item.itemId == R.id.cancel) {
            logAnalyticsEvent(AnalyticsAction.CLOSE)
            ScreenBuilder.popRootScreen(activity, develytics = develytics)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every start, so the app rater event and the ticket-change registration repeat each
     * time the fragment becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        val context = context ?: return
        setUpAppRaterPop()
        TicketsSync.registerTicketsChanges(context, true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine is scoped to the fragment, not its view. Later binding uses are null-safe,
        // so a result that arrives after the view is destroyed does nothing to the UI.
        lifecycleScope.launch(Dispatchers.Main) {
            when (val result = getDestinationEvent.get(eventId)) {
                is Either.Left -> {
                    binding?.organizerRow?.initialize(
                        organizer = null,
                        analyticsCategory = analyticsCategory,
                        relatedEventsViewModel = null,
                        lifecycleOwner = viewLifecycleOwner
                    )
                }

                is Either.Right -> {
                    val event = result.value
                    hasTriedFetchingTickets = true

                    logAnalyticsScreen(
                        analyticsCategory.value,
                        event.destinationId
                    )

                    binding?.organizerRow?.initialize(
                        organizer = event.organizer,
                        analyticsCategory = analyticsCategory,
                        relatedEventsViewModel = null,
                        lifecycleOwner = viewLifecycleOwner
                    )

                    // The view model's eventId is the loaded destinationId, while sourceEventId in
                    // the search params is the fragment's own eventId value.
                    relatedEventsViewModel.init(
                        fragment = this@InnerOrderConfirmationFragment,
                        eventId = event.destinationId,
                        organizerId = event.organizer?.id,
                        promotedSearchParams = PromotedSearchParams(
                            sourceEventId = eventId,
                            sourceVenueId = event.venue?.id,
                            sourceEventName = event.name,
                            sourceEventSummary = event.summary
                        )
                    )

                    // The screen is filled before setUpRelatedEvents, which may switch the state
                    // layout to content.
                    display(event)
                    setUpRelatedEvents()
                }
            }
        }
        // This is registered right away, before the coroutine finishes, so the listener is
        // attached before the related-events view is initialized.
        binding?.relatedEvents?.setVisibilityListener(
            listener = relatedEventsViewModel,
            onEventVisible = relatedEventsViewModel::logImpression
        )
    }

    override fun onResume() {
        super.onResume()
        if (binding == null) {
            return
        }
        // The flag is cleared before the dialog is shown, so later resumes of this instance do not
        // show the dialog again.
        if (paypalDelay) {
            paypalDelay = false
            showPayPalMessage()
        }

        // Sync tickets just to make sure we've got purchased tickets
        fetchTickets()

        // The observer is tied to the view lifecycle, so its updates stop when the view is
        // destroyed.
        relatedEventsViewModel.networkEvent.observe(viewLifecycleOwner) {
            onRelatedEventNetworkStatus(it)
        }
    }

    /**
     * The activity's Appirater instance reports a significant event, passing along whether app
     * rating is enabled.
     */
    private fun setUpAppRaterPop() {
        val activity = activity ?: return
        val appRater = Appirater.getInstance(activity)
        lifecycleScope.launch {
            val isEnabled = isAppRatingEnabled()
            appRater.userDidSignificantEvent(
                context = activity,
                category = analyticsCategory,
                develytics = develytics,
                isEnabled = isEnabled
            )
        }
    }

    /**
     * The attempt is logged before scheduling, whatever the calendar step's outcome.
     */
    private fun addToCalendar(event: DestinationEvent) {
        logAnalyticsEvent(AnalyticsAction.ADD_TO_CALENDAR_ATTEMPT)
        addToCalendar.schedule(event.toScheduleable())
    }

    private fun share(event: DestinationEvent) {
        logAnalyticsEvent(AnalyticsAction.SHARE_ATTEMPT)
        shareEvent(event, analyticsCategory.value)
    }

    /**
     * Sets the title and binds the list to the shared view model on each successful event load.
     */
    private fun setUpRelatedEvents() {
        val binding = binding ?: return
        val context = context ?: return
        binding.relatedEvents.setTitle(context.getString(R.string.suggestions_for_you))
        binding.relatedEvents.initialize(
            viewModel = relatedEventsViewModel,
            lifecycleOwner = viewLifecycleOwner
        )
        // On the first call the loading state stays until the network status reaches DONE or
        // ERROR. On a later call the content is shown at once.
        if (relatedEventsAlreadyInitialized) {
            binding.stateLayout.showContentState()
        }
        relatedEventsAlreadyInitialized = true
    }

    private fun fetchTickets() {
        // requireActivity throws when the fragment is detached; this runs from onResume, when the
        // fragment is attached.
        TicketsSync.fetchTickets(requireActivity(), authentication, true)
    }

    private fun showPayPalMessage() {
        val activity = activity ?: return
        CallevikDialogBuilder(activity)
            .setMessage(R.string.list_event_paypal_delay)
            .setTitle(R.string.list_event_paypal_delay_order_title)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * The concrete, injectable form of the abstract fragment. Screens are built for this class.
     */
    @AndroidEntryPoint(InnerOrderConfirmationFragment::class)
    class OrderConfirmationFragment : Hilt_InnerOrderConfirmationFragment_OrderConfirmationFragment() {
        companion object {
            /**
             * A convenience overload that passes a null orderId.
             */
            fun screenBuilder(
                destinationEventId: String,
                paypalDelay: Boolean,
                promotedSearchParams: PromotedSearchParams
            ): ScreenBuilder = screenBuilder(destinationEventId, null, paypalDelay, promotedSearchParams)

            /**
             * The "mPaypalDelay" and "mDestinationEventId" extras use the same keys as the
             * paypalDelay and eventId instance-state fields. The screen's analytics category is
             * fixed to ORDER_CONFIRMATION.
             */
            fun screenBuilder(
                destinationEventId: String,
                orderId: String?,
                paypalDelay: Boolean,
                promotedSearchParams: PromotedSearchParams
            ): ScreenBuilder = ScreenBuilder(OrderConfirmationFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.ORDER_CONFIRMATION)
                .putExtra("mPaypalDelay", paypalDelay)
                .putExtra("mDestinationEventId", destinationEventId)
                .putExtra("order_id", orderId)
                .putExtra("search_params", promotedSearchParams)
        }
    }
}
