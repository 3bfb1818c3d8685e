/*
 * Shows an order confirmation screen in Compose, driven by a view model built from an injected
 * factory with OrderConfirmationState.Loading as its first state. onCreate reads the params from
 * the "payload" argument, builds the domain and navigation effect handlers from them, sends Load
 * and wires up effect handling. SubscribeToEvents is sent when the view is created, and
 * FetchFollow on each resume. View model effects are re-emitted through one shared flow and split
 * by type: domain effects run on a Default-dispatcher scope and can feed events back into the view
 * model, while navigation effects run on the lifecycle scope.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.callevik.android.analytics.Develytics
import com.callevik.android.features.orderconfirmation.databinding.RebrandingOrderConfirmationFragmentBinding
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.DomainEffect
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.NavigationEffect
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationDomainEffectHandler
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationEffects
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationEvents
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationNavigationEffectHandler
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationParams
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationState
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationViewModel
import com.callevik.android.features.orderconfirmation.ui.presentation.views.OrderConfirmationScreen
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.apprating.Appirater
import com.callevik.apprating.featureflag.IsAppRatingEnabled
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(CommonFragment::class)
class RebrandingOrderConfirmationFragment :
    Hilt_RebrandingOrderConfirmationFragment<RebrandingOrderConfirmationFragmentBinding>() {

    @Inject
    internal lateinit var viewModelFactory: OrderConfirmationViewModel.Factory

    @Inject
    internal lateinit var domainHandlerFactory: OrderConfirmationDomainEffectHandler.Factory

    @Inject
    internal lateinit var navigationHandlerFactory: OrderConfirmationNavigationEffectHandler.Factory

    /**
     * Created lazily on first access, which is the Load event in onCreate, so viewModelFactory
     * must be injected by then.
     */
    private val viewModel: OrderConfirmationViewModel by viewModels {
        OrderConfirmationViewModel.providesFactory(viewModelFactory, OrderConfirmationState.Loading)
    }

    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    private lateinit var domainHandler: OrderConfirmationDomainEffectHandler
    private lateinit var navigationHandler: OrderConfirmationNavigationEffectHandler

    @Inject
    lateinit var develytics: Develytics

    @Inject
    lateinit var isAppRatingEnabled: IsAppRatingEnabled

    /**
     * Read again on each access. requireArguments throws when no arguments are set, and the cast
     * throws when "payload" is missing or of another type. Both screenBuilder functions store the
     * value under this key.
     */
    private val params
        get() = requireArguments().getSerializable("payload") as OrderConfirmationParams

    /**
     * Keeps the lifecycle scope's job but swaps its dispatcher for Dispatchers.Default, so work
     * runs off the main thread and is still cancelled when the fragment is destroyed.
     */
    private val backgroundScope: CoroutineScope by lazy {
        lifecycleScope + Dispatchers.Default
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both handlers must exist before subscribeToHandlers, because the collectors it launches
        // call them.
        domainHandler = domainHandlerFactory.create(
            params = params,
            scope = lifecycleScope
        )
        navigationHandler = navigationHandlerFactory.create(
            params = params
        )

        viewModel.event(OrderConfirmationEvents.Load(params))

        subscribeToHandlers()

        requestAppRatingPrompt()
    }

    private fun requestAppRatingPrompt() {
        // Does nothing when the fragment is not attached to an activity. The call is launched on
        // lifecycleScope, so it is cancelled if the fragment is destroyed first.
        activity?.let {
            val appirater = Appirater.getInstance(it)
            lifecycleScope.launch {
                appirater.userDidSignificantEvent(
                    activity = it,
                    category = analyticsCategory,
                    develytics = develytics,
                    isAppRatingEnabled = isAppRatingEnabled()
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.event(OrderConfirmationEvents.SubscribeToEvents)
    }

    private fun subscribeToHandlers() {
        // Re-broadcast view model effects so domain and navigation effects run on separate scopes
        MutableSharedFlow<OrderConfirmationEffects>().apply {
            // UNDISPATCHED subscribes this collector at once on the calling thread, before any
            // effect is forwarded below. A shared flow with no replay drops values that have no
            // subscriber at the moment they are emitted.
            backgroundScope.launch(start = CoroutineStart.UNDISPATCHED) {
                filterIsInstance<DomainEffect>()
                    .onEach { domainHandler.handle(it, viewModel::event) }
                    .collect()
            }

            // Launched before the forwarding collector, so it is subscribed by the time the first
            // effect is re-emitted.
            filterIsInstance<NavigationEffect>()
                .onEach { navigationHandler.handle(lifecycleScope, it) }
                .launchIn(lifecycleScope)

            // The shared flow has no buffer, so emit suspends until every subscriber has taken the
            // value; a slow domain handler therefore delays later effects, navigation ones
            // included.
            viewModel.effect.onEach { emit(it) }
                .launchIn(lifecycleScope)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so FetchFollow runs again each time the screen returns to the
        // foreground.
        viewModel.event(OrderConfirmationEvents.FetchFollow)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RebrandingOrderConfirmationFragmentBinding {
        return RebrandingOrderConfirmationFragmentBinding.inflate(inflater, container, false)
            .apply {
                // Makes fragment transitions treat the layout as one unit instead of animating its
                // children separately.
                layout.isTransitionGroup = true
                layout.apply {
                    // Ties disposal of the composition to the destruction of the fragment's view
                    // rather than to window detach.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        MarmaladeTheme(darkTheme = isNightModeEnabled()) {
                            // collectAsStateWithLifecycle collects only while the lifecycle owner
                            // is at least STARTED. Reading value makes the screen recompose on
                            // each new state.
                            OrderConfirmationScreen(
                                state = viewModel.state.collectAsStateWithLifecycle().value
                            )
                        }
                    }
                }
            }
    }

    companion object {
        fun screenBuilder(
            payload: OrderConfirmationParams
        ): ScreenBuilder {
            // The "payload" key must match the one the params getter reads.
            return ScreenBuilder(RebrandingOrderConfirmationFragment::class.java)
                .putExtra("payload", payload)
        }

        fun screenBuilder(
            event: String,
            order: String?
        ): ScreenBuilder {
            // A null order becomes an empty string, so FromTicketChanges always receives a
            // non-null order.
            return ScreenBuilder(RebrandingOrderConfirmationFragment::class.java)
                .putExtra("payload", OrderConfirmationParams.FromTicketChanges(event, order.orEmpty()))
        }
    }
}
