/*
 * Shows an event's details screen as Compose content inside a view-binding layout, driven by a
 * view model keyed by the event id and affiliate code from the fragment arguments. onCreate builds
 * the effect handler and sends Load. onViewCreated then collects the view model's state and effect
 * flows on the view lifecycle: each state replaces the Compose content, and each effect goes to
 * the handler. createBinding shows a loading screen until the first state arrives. The companion
 * builds ScreenBuilder entries that put the argument keys this fragment reads back.
 */
package com.callevik.android.features.eventdetails.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.android.features.eventdetails.databinding.ListingsEventDetailsFragmentBinding
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEvents
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailViewModel
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.android.ui.fragments.SharedShowNavigation
import com.callevik.legacy.common.analytics.GACategory
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class EventDetailsFragment : Hilt_EventDetailsFragment<ListingsEventDetailsFragmentBinding>(),
    SharedShowNavigation {
    /**
     * Properties
     */

    @Inject
    internal lateinit var viewModelFactory: EventDetailViewModel.Factory

    /**
     * Its create call in onCreate receives the same event id and affiliate code as the view model,
     * plus the analytics category.
     */
    @Inject
    internal lateinit var effectsHandlerFactory: EventDetailsEffectHandler.Factory

    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    /**
     * Assigned in onCreate. It must be set before onViewCreated collects effects and before the
     * loading screen's back action runs, or lateinit access throws.
     */
    internal lateinit var effectHandler: EventDetailsEffectHandler

    override val showNavigationBar: Boolean = false

    private val viewModel: EventDetailViewModel by viewModels {
        // The event id and affiliate code are read from arguments when the view model is first
        // created, so arguments must be set before first access.
        EventDetailViewModel.providesFactory(viewModelFactory, eventId, requireArguments().getString(AFF_CODE))
    }

    override val nameText: String = EventDetailsFragment::class.java.simpleName

    /**
     * Event id
     */
    private val eventId: String
        get() = requireArguments().getString(EVENT_ID)!!

    /**
     * Lifecycle
     */


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The eventId getter throws if the EVENT_ID argument is missing, so a fragment built
        // without the ScreenBuilder extras fails here.
        effectHandler =
            effectsHandlerFactory.create(
                eventId,
                requireArguments().getString(AFF_CODE),
                gaCategory = gaCategory
            )

        // This is also the view model's first access, so its factory reads the arguments now. Load
        // is sent on every onCreate, including when the fragment is recreated.
        viewModel.event(EventDetailEvents.Load)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed
        // and restarts with a new view.
        viewModel.state
            .onEach { state ->
                handleStateChange(state)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The fragment itself is passed so the handler can act on it.
        viewModel.effect
            .onEach { effect ->
                effectHandler.handle(this, effect)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ListingsEventDetailsFragmentBinding {
        val binding = ListingsEventDetailsFragmentBinding.inflate(inflater, container, false)
        // Makes the Compose host act as one unit during fragment transitions.
        binding.layout_2.isTransitionGroup = true
        // Keeps the composition alive until the view tree's lifecycle is destroyed, matching the
        // view-scoped state collection.
        binding.layout_2.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        // Show the loading state until the first view state arrives
        binding.layout_2.setContent {
            EBTheme(isNightModeEnabled()) {
                EventDetailsScreen(
                    EventDetailViewState.Loading {
                        // Back from the loading screen goes through the same handler path as a
                        // BackPressed effect from the view model.
                        effectHandler.handle(this, EventDetailEffects.BackPressed)
                    }
                )
            }
        }
        return binding
    }

    /**
     * Private Functions
     */

    private fun handleStateChange(newState: EventDetailViewState) {
        // After the view is destroyed the binding is null, and the state is dropped.
        val binding = binding ?: return
        binding.layout_2.setContent {
            EBTheme(isNightModeEnabled()) {
                EventDetailsScreen(newState)
            }
        }
    }

    companion object {
        private const val EVENT_URL = "com-callevik-attendee:///event/"

        /**
         * The eventId getter requires this value to be present.
         */
        const val EVENT_ID = "mDestinationEventId"

        const val TAG = "EventDetailsFragment"

        /**
         * It may be absent, in which case null is passed on to the view model and effect handler.
         */
        private const val AFF_CODE = "currentAffiliateCode"

        @JvmField
        val URI_PARAMS = arrayOf("invite", "discount", "password", "access", "team_token", "w", "aff", "promo_code")

        /**
         * ScreenBuilder
         *
         * @param event The event to set.
         * @param affCode The aff code to use.
         * @return ScreenBuilder
         */
        @JvmStatic
        fun screenBuilder(
            event: DestinationEvent,
            affCode: String,
        ): ScreenBuilder {
            // Tags the screen with the LISTING category and uses the event's destinationId as the
            // id that eventId later reads.
            return ScreenBuilder(EventDetailsFragment::class.java)
                .setGaCategory(GACategory.LISTING)
                .putExtra(EVENT_ID, event.destinationId)
                .putExtra(AFF_CODE, affCode)
        }

        /**
         * ScreenBuilder
         *
         * @param eventId The id of the event to set.
         * @param affCode The aff code to use.
         * @return ScreenBuilder
         */
        @JvmStatic
        fun screenBuilder(
            eventId: String,
            affCode: String,
        ) = ScreenBuilder(EventDetailsFragment::class.java)
            .setGaCategory(GACategory.LISTING)
            .putExtra(EVENT_ID, eventId)
            .putExtra(AFF_CODE, affCode)
    }
}
