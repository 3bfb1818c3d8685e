/*
 * Shows one event's ticket details in a fragment whose view is Compose content. The event id comes
 * in as a screen extra and is bound to eventId, which then builds both the view model and the
 * effect handler in onCreate. Loading is requested once per fragment creation. The state and
 * effect flows are then collected on the view lifecycle: each state replaces the Compose content,
 * and each effect goes to the handler. Until the first state arrives, createBinding shows a
 * Loading screen.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsViewState
import com.callevik.android.features.tickets.detail.ui.views.TicketDetailsScreen
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.attendee.R
import com.callevik.attendee.databinding.TicketDetailsComposeFragmentBinding
import com.callevik.attendee.legacy.ticket.compose.domain.NotifyTicketsChange
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class TicketDetailsComposeFragment : CommonFragment<TicketDetailsComposeFragmentBinding>() {

    companion object {
        private const val EVENT_ID = "event_id"

        @JvmStatic
        fun screenBuilder(eventId: String): ScreenBuilder {
            return ScreenBuilder(TicketDetailsComposeFragment::class.java)
                .putExtra(EVENT_ID, eventId)
                .setAnalyticsCategory(AnalyticsCategory.TICKET_DETAILS)
                .setEntryTransition(R.transition.ticket_details_transition)
                .setReturnTransition(R.transition.fade)
        }
    }

    @Inject
    lateinit var isNightModeEnabled: IsNightModeEnabled

    @Inject
    lateinit var eventDateTimeFormatter: EventDateTimeFormatter

    @Inject
    lateinit var notifyTicketsChange: NotifyTicketsChange

    @Inject
    lateinit var effectHandlerFactory: TicketDetailsEffectHandler.Factory

    /**
     * This is assigned in onCreate. It must be set before onViewCreated starts collecting effects,
     * or the first effect would hit an uninitialized lateinit.
     */
    private lateinit var effectHandler: TicketDetailsEffectHandler

    // Id of the event whose tickets are displayed
    @InstanceState(required = true, value = EVENT_ID)
    private lateinit var eventId: String

    @Inject
    lateinit var ticketDetailsViewModelFactory: TicketDetailsViewModel.Factory
    /**
     * The view model is created lazily on first access, which is in onCreate, so eventId and the
     * injected factories must already be set by then.
     */
    private val viewModel: TicketDetailsViewModel by viewModels {
        TicketDetailsViewModel.providesFactory(
            factory = ticketDetailsViewModelFactory,
            notifyTicketsChange = notifyTicketsChange,
            eventId = eventId
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        effectHandler = effectHandlerFactory.create(
            eventId = eventId,
            analyticsCategory = analyticsCategory
        )
        // Sent from onCreate rather than onViewCreated, so a view recreated from the back stack
        // does not trigger another load.
        viewModel.event(TicketDetailsEvent.Load)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collecting in the view lifecycle scope stops both flows when the view is destroyed, so
        // no state is applied to a binding that is gone.
        viewModel.state
            .onEach { state ->
                handleStateChange(state)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.effect
            .onEach { effect ->
                effectHandler.handle(this, effect)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleStateChange(newState: TicketDetailsViewState) {
        // If the binding is null the state is dropped. Each non-null state replaces the whole
        // composition.
        binding?.layout?.setContent {
            EBTheme(
                isNightModeEnabled()
            ) {
                TicketDetailsScreen(state = newState)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TicketDetailsComposeFragmentBinding {
        val binding = TicketDetailsComposeFragmentBinding.inflate(inflater, container, false)

        // This makes the ComposeView animate as one unit in the entry and return transitions set
        // by screenBuilder.
        binding.layout.isTransitionGroup = true
        binding.layout.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // This placeholder forwards back presses to the view model, so back still works before any
        // state is emitted.
        binding.layout.setContent {
            EBTheme(isNightModeEnabled()) {
                TicketDetailsScreen(
                    state = TicketDetailsViewState.Loading(
                        onBack = {
                            viewModel.event(TicketDetailsEvent.OnBack)
                        }
                    )
                )
            }
        }
        return binding
    }
}
