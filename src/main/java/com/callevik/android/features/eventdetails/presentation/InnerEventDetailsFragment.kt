/*
 * Shows the details of one event as a Compose screen hosted inside a view-binding layout.
 * Arguments carry an event id, an affiliate code and a UTM experiment; they feed both the view
 * model factory and the effect handler. onCreate must build the effect handler and send the Load
 * event before any state or effect arrives. onViewCreated then collects the view model's state
 * flow, which redraws the screen, and its effect flow, which goes to the handler. Activity results
 * are forwarded to the checkout integration.
 */
package com.callevik.android.features.eventdetails.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.android.features.eventdetails.databinding.ListingsEventDetailsFragmentBinding
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEvents
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailViewModel
import com.callevik.android.features.ticketselection.ui.presentation.views.checkoutIntegrationProvider
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.android.ui.fragments.SharedShowNavigation
import com.callevik.integrations.checkout.CheckoutIntegration
import com.callevik.legacy.common.analytics.GACategory
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Abstract outer holder; the usable screen is the nested EventDetailsFragment, and the companion's
 * builders target that nested class.
 */
internal abstract class InnerEventDetailsFragment : CommonFragment<ListingsEventDetailsFragmentBinding>(), SharedShowNavigation {

    @AndroidEntryPoint
    class EventDetailsFragment : Hilt_InnerEventDetailsFragment_EventDetailsFragment() {

        @Inject
        protected lateinit var checkoutIntegration: CheckoutIntegration

        @Inject
        internal lateinit var effectsHandlerFactory: EventDetailsEffectHandler.Factory

        @Inject
        internal lateinit var isNightModeEnabled: IsNightModeEnabled

        /**
         * Keeps the navigation bar hidden for this screen; the private setter means only this
         * class can change it.
         */
        override var showNavigationBar = false
            private set
        override val nameText: String = EventDetailsFragment::class.java.simpleName

        @Inject
        internal lateinit var viewModelFactory: EventDetailViewModel.Factory

        internal lateinit var effectHandler: EventDetailsEffectHandler

        /**
         * The factory lambda runs on first access, so arguments must already be set. A missing
         * affiliate code or UTM experiment becomes an empty string here, while the effect handler
         * receives them as null.
         */
        private val viewModel: EventDetailViewModel by viewModels {
            EventDetailViewModel.providesFactory(
                viewModelFactory,
                eventId,
                requireArguments().getString(AFF_CODE) ?: "",
                requireArguments().getString(UTM_EXPERIMENT) ?: ""
            )
        }

        /**
         * Re-read from the arguments on every access and throws if EVENT_ID is absent; both
         * screenBuilder overloads always put it.
         */
        private val eventId: String get() = requireArguments().getString(EVENT_ID)!!

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The handler is assigned in onCreate; the loading screen's back callback and the
            // effect collector both rely on it and would hit an uninitialised lateinit if it were
            // not set yet.
            effectHandler = effectsHandlerFactory.create(
                eventId,
                requireArguments().getString(AFF_CODE),
                requireArguments().getString(UTM_EXPERIMENT),
                getGaCategory()
            )
            // Sent once each time the fragment is created, not each time its view is rebuilt.
            viewModel.event(EventDetailEvents.Load)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Collecting in the view lifecycle scope stops delivery when the view is destroyed, so
            // it never touches a dead binding; a new view starts a fresh collection.
            viewModel.state
                .onEach { handleStateChange(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            viewModel.effect
                .onEach { effectHandler.handle(this, it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        /**
         * Every state replaces the whole Compose content; if the binding is already gone, the
         * update is silently skipped.
         */
        private fun handleStateChange(newState: EventDetailViewState) {
            binding?.layout_2?.setContent {
                CompositionLocalProvider(checkoutIntegrationProvider.provides(checkoutIntegration)) {
                    EBTheme(isNightModeEnabled()) {
                        EventDetailsScreen(newState)
                    }
                }
            }
        }

        override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListingsEventDetailsFragmentBinding =
            ListingsEventDetailsFragmentBinding.inflate(inflater, container, false).apply {
                // Makes the container move as one unit during fragment transitions instead of
                // animating its children separately.
                layout_2.isTransitionGroup = true
                // Frees the composition when the view tree's lifecycle owner is destroyed,
                // matching the view-scoped collectors.
                layout_2.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // Loading screen shown until the first state arrives
                layout_2.setContent {
                    CompositionLocalProvider(checkoutIntegrationProvider.provides(checkoutIntegration)) {
                        EBTheme(isNightModeEnabled()) {
                            // The placeholder state still needs a back action, so it sends
                            // BackPressed to the same handler used for view model effects.
                            EventDetailsScreen(EventDetailViewState.Loading {
                                effectHandler.handle(this@EventDetailsFragment, EventDetailEffects.BackPressed)
                            })
                        }
                    }
                }
            }

        override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        ) {
            super.onActivityResult(requestCode, resultCode, data)
            // Passes results on to the checkout integration after the fragment's own handling.
            checkoutIntegration.onActivityResult(requestCode, resultCode, data)
        }

        companion object {
            const val TAG = "EventDetailsFragment"
            const val EVENT_ID = "mDestinationEventId"
            private const val AFF_CODE = "currentAffiliateCode"

            private const val UTM_EXPERIMENT = "utmExperiment"

            private const val EVENT_URL = "com-callevik-attendee:///event/"

            /**
             * Exposed as a plain static field so Java callers can read it without the companion.
             */
            @JvmField
            val URI_PARAMS = arrayOf(
                "invite",
                "discount",
                "password",
                "access",
                "team_token",
                "w",
                "aff",
                "promo_code"
            )

            /**
             * Both overloads tag the screen with the LISTING category and differ only in where the
             * event id comes from. Java callers must pass all three arguments, since no overloads
             * are generated for the default.
             */
            @JvmStatic
            fun screenBuilder(event: DestinationEvent, affCode: String, utmExperiment: String = ""): ScreenBuilder =
                ScreenBuilder(EventDetailsFragment::class.java)
                    .setGaCategory(GACategory.LISTING)
                    .putExtra(EVENT_ID, event.destinationId)
                    .putExtra(AFF_CODE, affCode)
                    .putExtra(UTM_EXPERIMENT, utmExperiment)

            @JvmStatic
            fun screenBuilder(eventId: String, affCode: String, utmExperiment: String = ""): ScreenBuilder =
                ScreenBuilder(EventDetailsFragment::class.java)
                    .setGaCategory(GACategory.LISTING)
                    .putExtra(EVENT_ID, eventId)
                    .putExtra(AFF_CODE, affCode)
                    .putExtra(UTM_EXPERIMENT, utmExperiment)
        }
    }
}
