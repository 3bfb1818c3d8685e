/*
 * Shows the ticket details for one event in Compose content hosted inside a fragment's view
 * binding. The event id is read from instance state and used in onCreate to build both the view
 * model and an effect handler, and a Load event is sent right away. Until the first state arrives,
 * the binding shows a Loading screen. Once the view is created, each emitted state replaces the
 * Compose content, and each effect is passed to the handler. screenBuilder supplies the event id
 * argument, the analytics category and the transitions.
 */
package com.callevik.android.features.tickets.detail.ui.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.shared.fragments.CommonFragment
import com.obvilio.tickets.detail.usecase.NotifyTicketsChange
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEffect
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsEvent
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsViewState
import com.callevik.android.features.tickets.detail.ui.presentation.viewmodel.TicketDetailsEffectHandler
import com.callevik.android.features.tickets.detail.ui.presentation.viewmodel.TicketDetailsViewModel
import com.callevik.android.features.tickets.detail.ui.views.TicketDetailsScreen
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.attendee.ticket.R
import com.callevik.attendee.ticket.databinding.TicketDetailsComposeFragmentBinding
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(CommonFragment::class)
class TicketDetailsComposeFragment : Hilt_TicketDetailsComposeFragment<TicketDetailsComposeFragmentBinding>() {

    @Inject
    lateinit var ticketDetailsViewModelFactory: TicketDetailsViewModel.Factory

    @Inject
    lateinit var notifyTicketsChange: NotifyTicketsChange

    /**
     * Bound to the same ARGUMENT_EVENT_ID key that screenBuilder writes the id under. Both the
     * view model factory and the effect handler read it in onCreate.
     */
    @InstanceState(required = true, value = ARGUMENT_EVENT_ID)
    private lateinit var eventId: String

    @Inject
    lateinit var effectHandlerFactory: TicketDetailsEffectHandler.Factory

    @Inject
    lateinit var eventDateTimeFormatter: EventDateTimeFormatter

    private lateinit var effectHandler: TicketDetailsEffectHandler

    @Inject
    lateinit var isNightModeEnabled: IsNightModeEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler is created here so it already exists when onViewCreated starts collecting
        // effects.
        effectHandler = effectHandlerFactory.create(eventId, analyticsCategory)
        // This is the first access to viewModel, so the lazy factory runs here and reads eventId.
        viewModel.event(TicketDetailsEvent.Load)
    }

    /**
     * The factory lambda runs only when the view model is first created for this fragment. Later
     * accesses reuse the stored instance.
     */
    private val viewModel: TicketDetailsViewModel by viewModels {
        TicketDetailsViewModel.providesFactory(
            assistedFactory = ticketDetailsViewModelFactory,
            notifyTicketsChange = notifyTicketsChange,
            eventId = eventId
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collections use the view lifecycle scope, so they stop when the view is destroyed
        // and start again with a new view.
        viewModel.state.onEach(::handleStateChange).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.effect.onEach { effectHandler.handle(this, it) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleStateChange(newState: TicketDetailsViewState) {
        // If the binding is null, the state is dropped and nothing is rendered.
        binding?.layout?.setContent {
            EBTheme(isNightModeEnabled()) {
                TicketDetailsScreen(state = newState)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TicketDetailsComposeFragmentBinding = TicketDetailsComposeFragmentBinding.inflate(
        inflater,
        container,
        false
    ).also {
        // Treats the Compose host as one unit for the entry and return transitions set in
        // screenBuilder.
        it.layout.isTransitionGroup = true
        // Keeps the composition alive until the view tree's lifecycle is destroyed, not merely
        // until the view is detached.
        it.layout.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Shows a loading screen until the first state arrives
        it.layout.setContent {
            EBTheme(isNightModeEnabled()) {
                TicketDetailsScreen(
                    state = TicketDetailsViewState.Loading {
                        // The placeholder's back action sends OnBack through the view model, like
                        // any other event.
                        viewModel.event(TicketDetailsEvent.OnBack)
                    }
                )
            }
        }
    }

    companion object {

        @Suppress("kotlin:S116")
        private const val ARGUMENT_EVENT_ID = "event_id"

        /**
         * Builds navigation to this fragment with the event id extra, the ticket details analytics
         * category, and entry and return transitions.
         */
        fun screenBuilder(eventId: String): ScreenBuilder =
            ScreenBuilder(TicketDetailsComposeFragment::class.java)
                .putExtra(ARGUMENT_EVENT_ID, eventId)
                .setAnalyticsCategory(AnalyticsCategory.TICKET_DETAILS)
                .setEntryTransition(R.transition.ticket_details_transition)
                .setReturnTransition(R.transition.fade)
    }
}
