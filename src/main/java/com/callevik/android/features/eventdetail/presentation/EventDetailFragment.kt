/*
 * Hosts an event's detail screen in a fragment that draws a Compose layout from a view model's
 * state and routes the view model's one-shot effects to three handlers. The arguments bundle
 * carries the event id and an optional nested bundle of utm strings, both written by the
 * companion's screenBuilder methods. onCreate builds the analytics, navigation and domain handlers
 * from injected factories and subscribes them to effects. onViewCreated then collects state and
 * sends Load. Each state emission resets the Compose content, and an experiment flag picks which
 * screen composable draws it.
 */
package com.callevik.android.features.eventdetail.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.android.features.eventdetail.analytics.EventDetailScreenCreatedTracker
import com.callevik.android.features.eventdetail.databinding.ListingsEventDetailFragmentBinding
import com.callevik.android.features.eventdetail.domain.di.IsHierarchyFirstExperimentEnabled
import com.callevik.android.features.eventdetail.domain.di.RepeatingEventsCalendarEnabled
import com.callevik.android.features.eventdetail.presentation.viewmodel.AnalyticsEffectHandler
import com.callevik.android.features.eventdetail.presentation.viewmodel.DomainEffectHandler
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailAnalyticsEffects
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailEvents
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailNavigationEffects
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailViewModel
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailViewModelEffects
import com.callevik.android.features.eventdetail.presentation.viewmodel.NavigationEffectHandler
import com.callevik.android.features.ticketselection.ui.presentation.views.checkoutIntegrationProvider
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.android.ui.fragments.SharedShowNavigation
import com.callevik.integrations.checkout.CheckoutIntegration
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

@Suppress("TooManyFunctions")
@AndroidEntryPoint
class EventDetailFragment :
    Hilt_EventDetailFragment<ListingsEventDetailFragmentBinding>(),
    SharedShowNavigation {

    @Inject
    internal lateinit var viewModelFactory: EventDetailViewModel.Factory

    /**
     * The delegate is lazy, so the factory runs on first access, which happens at the end of
     * onCreate once the handlers exist. The Loading state's back-press lambda calls the lateinit
     * handlers, so it must only run after onCreate has assigned them.
     */
    private val viewModel: EventDetailViewModel by viewModels {
        EventDetailViewModel.providesFactory(
            factory = viewModelFactory,
            eventId = eventId,
            initialState = EventDetailViewState.Loading {
                analyticsHandler.handle(EventDetailEffects.BackPressed)
                navigationHandler.handle(this, EventDetailEffects.BackPressed)
            },
        )
    }

    @Inject
    protected lateinit var checkoutIntegration: CheckoutIntegration

    @Inject
    internal lateinit var domainHandlerFactory: DomainEffectHandler.Factory

    @Inject
    internal lateinit var analyticsHandlerFactory: AnalyticsEffectHandler.Factory

    @Inject
    internal lateinit var navigationHandlerFactory: NavigationEffectHandler.Factory

    @Inject
    internal lateinit var screenCreatedTracker: EventDetailScreenCreatedTracker

    @Inject
    internal lateinit var calendarEnabled: RepeatingEventsCalendarEnabled

    @Inject
    internal lateinit var hierarchyFirstExperiment: IsHierarchyFirstExperimentEnabled

    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    private lateinit var domainHandler: DomainEffectHandler

    private lateinit var analyticsHandler: AnalyticsEffectHandler

    private lateinit var navigationHandler: NavigationEffectHandler

    /**
     * Coroutines here are cancelled with the fragment's lifecycle but run on the Default pool
     * rather than the main thread.
     */
    private val backgroundScope by lazy { lifecycleScope + Dispatchers.Default }

    /**
     * Read from arguments on every access; requireArguments throws without arguments, and the
     * non-null assertion throws if the id key is absent.
     */
    private val eventId: String
        get() = requireArguments().getString(EVENT_ID)!!

    /**
     * Falls back to an empty string when the utms bundle or its utm_experiment entry is missing.
     */
    private val utmExperiment: String
        get() = requireArguments().getBundle(UTMS)?.getString("utm_experiment") ?: ""

    override val nameText: String
        get() = TAG

    override val showNavigationBar: Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All three handlers must be assigned before subscribeToEffectHandlers, whose collectors
        // and the view model's initial state call them.
        analyticsHandler = analyticsHandlerFactory.create(eventId)

        navigationHandler = navigationHandlerFactory.create(
            eventId,
            requireArguments().getBundle(UTMS)?.let {
                // Turns the nested utms bundle back into a map; a key whose value is missing or
                // null maps to an empty string, and a missing bundle gives an empty map.
                it.keySet().associateWith { key -> it.getString(key, "") }
            } ?: emptyMap(),
            analyticsCategory,
        )

        // The domain handler receives backgroundScope, so its work is cancelled with the fragment.
        domainHandler = domainHandlerFactory.create(eventId, utmExperiment, backgroundScope)

        screenCreatedTracker.onEventDetailScreenCreated(eventId)
        subscribeToEffectHandlers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is bound to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewModel
            .state
            .onEach { newState -> handleStateChange(newState) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Sent on every view creation, including when the fragment's view is rebuilt.
        viewModel.event(EventDetailEvents.Load)
    }

    /**
     * A MutableSharedFlow built with defaults has no replay or buffer, so an effect emitted with
     * no subscriber is dropped, and emit suspends until each collector takes the value; a slow
     * handler therefore delays later effects for all handlers. Navigation effects are collected on
     * lifecycleScope, on the main thread, because that handler is given this fragment.
     */
    private fun subscribeToEffectHandlers() {
        // The shared flow lets viewModel effects be filtered into their respective handlers
        val effectBroadcast = MutableSharedFlow<EventDetailEffects>()

        // Subscribe to effects that need domain data (started undispatched, so subscribed before
        // the relay below emits)
        backgroundScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Domain effects run on the Default pool; the handler gets viewModel::event so its
            // results go back into the view model as events.
            effectBroadcast
                .filterIsInstance<EventDetailViewModelEffects>()
                .onEach { domainHandler.handle(it, viewModel::event) }
                .collect()
        }

        // Subscribe to analytics effects
        backgroundScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Analytics effects are handled on the Default pool as well.
            effectBroadcast
                .filterIsInstance<EventDetailAnalyticsEffects>()
                .onEach { analyticsHandler.handle(it) }
                .collect()
        }

        // Subscribe to navigation effects
        effectBroadcast
            .filterIsInstance<EventDetailNavigationEffects>()
            .onEach { navigationHandler.handle(this, it) }
            .launchIn(lifecycleScope)

        // The relay starts last, once every handler is subscribed.
        viewModel
            .effect
            .onEach { effectBroadcast.emit(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * binding is null when no view exists, making the update a no-op. Each state replaces the
     * whole content and provides checkoutIntegration through a composition local, which the
     * initial content in createBinding does not.
     */
    private fun handleStateChange(newState: EventDetailViewState) {
        binding?.layout?.setContent {
            CompositionLocalProvider(
                checkoutIntegrationProvider provides checkoutIntegration,
            ) {
                EBTheme(isNightModeEnabled()) {
                    RenderEventDetailScreen(newState)
                }
            }
        }
    }

    /**
     * Sets a Loading screen right at inflation so content shows before the first state arrives.
     * Its back-press lambda mirrors the one in the view model's initial state.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListingsEventDetailFragmentBinding {
        return ListingsEventDetailFragmentBinding.inflate(inflater, container, false).also {
            it.layout.apply {
                // Lets fragment transitions move the Compose host as one unit.
                isTransitionGroup = true
                // Disposes the composition when the view tree's lifecycle is destroyed, matching
                // the view-scoped state collection.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    EBTheme(isNightModeEnabled()) {
                        RenderEventDetailScreen(
                            state = EventDetailViewState.Loading {
                                analyticsHandler.handle(EventDetailEffects.BackPressed)
                                navigationHandler.handle(this@EventDetailFragment, EventDetailEffects.BackPressed)
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Forwards every activity result to the checkout integration after the superclass has handled
     * it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        checkoutIntegration.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both flags are read on each composition. Only the hierarchy screen receives the calendar
     * flag; the plain screen ignores it.
     */
    @Composable
    internal fun RenderEventDetailScreen(state: EventDetailViewState) {
        if (hierarchyFirstExperiment()) {
            EventDetailHierarchyScreen(
                state,
                repeatingsEventsCalendarEnabled = calendarEnabled(),
            )
        } else {
            EventDetailScreen(state)
        }
    }

    companion object {
        const val TAG = "EventDetailFragment"
        const val EVENT_ID = "mDestinationEventId"
        private const val EVENT_URL = "com-callevik-attendee:///event/"
        private const val UTMS = "utms"

        @JvmField
        val URI_PARAMS = arrayOf("invite", "discount", "password", "access", "team_token", "w", "aff", "promo_code")

        /**
         * Stores the event's destinationId as the id. utms go in a nested bundle under UTMS, for
         * example mapOf("utm_experiment" to "a") gives utmExperiment "a" in the fragment, while
         * the default empty map yields "" and an empty navigation map.
         */
        @JvmStatic
        fun screenBuilder(
            event: DestinationEvent,
            utms: Map<String, String> = emptyMap(),
        ): ScreenBuilder {
            return ScreenBuilder(EventDetailFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.LISTING)
                .putExtra(EVENT_ID, event.destinationId)
                .putExtra(UTMS, utms.toBundle())
        }

        /**
         * Same as the overload above, but takes the id string directly.
         */
        @JvmStatic
        fun screenBuilder(
            eventId: String,
            utms: Map<String, String> = emptyMap(),
        ): ScreenBuilder {
            return ScreenBuilder(EventDetailFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.LISTING)
                .putExtra(EVENT_ID, eventId)
                .putExtra(UTMS, utms.toBundle())
        }

        /**
         * Copies each entry as a String extra; an empty map gives an empty bundle, not a missing
         * one.
         */
        private fun Map<String, String>.toBundle(): Bundle {
            return Bundle().apply {
                forEach { (key, value) -> putString(key, value) }
            }
        }
    }
}
