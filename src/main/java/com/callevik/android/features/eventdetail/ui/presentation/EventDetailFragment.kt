/*
 * Hosts the event detail screen as a Hilt-injected fragment that renders view-model state with
 * Compose and routes view-model effects to separate handlers. Arguments written by the companion's
 * screenBuilder are read back through the getters, and onCreate builds the navigation, analytics
 * and domain handlers from them before subscribing to effects. The rebranding view model's effect
 * flow is relayed into one shared flow that fans out by effect type to the three handlers. Its
 * state flow, mapped into screen states, is rendered into the binding's compose layout from
 * onViewCreated. Modal visibility and secondary screen content are Compose state on the fragment,
 * so Compose code reading them through the getters recomposes when the setters change them.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.analytics.EventDetailScreenCreatedTracker
import com.callevik.android.features.eventdetail.databinding.ListingsEventDetailFragmentBinding
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.AnalyticsEffectHandler
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.DomainEffectHandler
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailAnalyticsEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailNavigationEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailViewModelEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.MetricsViewModel
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.NavigationEffectHandler
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.RebrandingDetailViewModel
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent
import com.callevik.android.features.socialgraph.util.RequestReadContactsPermission
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.android.ui.fragments.SharedShowNavigation
import com.callevik.integrations.checkout.CheckoutIntegration
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.eventbus.UserStateChange
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Hilt generates the Hilt_EventDetailFragment base, which extends the CommonFragment named in the
 * annotation, and injects the lateinit fields when the fragment attaches, before onCreate reads
 * them.
 */
@AndroidEntryPoint(CommonFragment::class)
internal class EventDetailFragment :
    Hilt_EventDetailFragment<ListingsEventDetailFragmentBinding>(),
    SharedShowNavigation {

    @Inject internal lateinit var navigationHandlerFactory: NavigationEffectHandler.Factory

    @Inject internal lateinit var analyticsHandlerFactory: AnalyticsEffectHandler.Factory

    @Inject internal lateinit var domainHandlerFactory: DomainEffectHandler.Factory

    @Inject internal lateinit var checkoutIntegration: CheckoutIntegration

    @Inject internal lateinit var screenCreatedTracker: EventDetailScreenCreatedTracker

    @Inject internal lateinit var rebrandingViewModelFactory: RebrandingDetailViewModel.Factory

    /**
     * Assigned in onCreate from the injected factories; reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigationHandler: NavigationEffectHandler
    private lateinit var analyticsHandler: AnalyticsEffectHandler
    private lateinit var domainHandler: DomainEffectHandler

    @Inject internal lateinit var develytics: Develytics

    /**
     * Scoped to this fragment's ViewModelStore; the factory lambda reads the arguments, so first
     * access must come after the arguments are set, or getEventId throws.
     */
    internal val rebrandingViewModel: RebrandingDetailViewModel by viewModels {
        RebrandingDetailViewModel.providesFactory(
            rebrandingViewModelFactory,
            RebrandingDetailComponent(),
            getEventId(),
            getSharingUserId(),
        )
    }

    internal val metricsViewModel: MetricsViewModel by viewModels()

    internal val listingTraces = UiListingTraces()

    /**
     * Backed by Compose snapshot state, so composition that reads isModalVisible or
     * getSecondaryScreenContent is invalidated when the setters write. These are plain fields, not
     * saved instance state, so they reset to a hidden modal and Description content when the
     * fragment is recreated.
     */
    private var modalVisibleState by mutableStateOf(false)
    private var secondaryScreenContentState: SecondaryScreenContent by mutableStateOf(SecondaryScreenContent.Description)

    /**
     * Lazy because requireContext() throws until the fragment is attached; first read in onCreate,
     * where the result launcher may still be registered. The domain handler passes each request
     * its own result callback.
     */
    private val requestReadContactsPermission: RequestReadContactsPermission by lazy {
        RequestReadContactsPermission(
            requireContext(),
        ) { contract, callback ->
            registerForActivityResult(contract, callback)
        }
    }

    /**
     * The plus only replaces the dispatcher and keeps the lifecycleScope Job, so coroutines
     * launched here, including those the domain handler receives, are cancelled when the fragment
     * is destroyed, not when only its view is.
     */
    private val backgroundScope: CoroutineScope by lazy {
        lifecycleScope + Dispatchers.Default
    }

    /**
     * Set to true on the first state that is not Loading and never reset, so the check in
     * handleRebrandingState passes only once per fragment instance.
     */
    private var ttiTtdMetricsStarted: Boolean = false
    override val showNavigationBar: Boolean = false

    @Inject internal lateinit var isNightModeEnabled: IsNightModeEnabled

    /**
     * Throws if the arguments or the key are missing; screenBuilder always writes this key from a
     * non-null String.
     */
    internal fun getEventId() = requireArguments().getString("mDestinationEventId")!!

    /**
     * Copies the utms bundle into a map with the same keys; a key whose value is missing or null
     * maps to an empty string, and a missing bundle gives an empty map. Example: a bundle holding
     * source = "mail" yields mapOf("source" to "mail").
     */
    private fun getUtmExperiment() =
        requireArguments().getBundle("utms")
            ?.let { bundle ->
                bundle.keySet().associateWith {
                    bundle.getString(it, "")
                }
            }
            ?: mapOf()

    /**
     * Nullable: screenBuilder defaults sharingUserId to null, and getString returns null for a
     * missing key.
     */
    private fun getSharingUserId() = requireArguments().getString("mSharingUserId")

    /**
     * Same mapping as getUtmExperiment, applied to the bundle screenBuilder writes from its
     * deeplinkParams argument.
     */
    private fun getDeepLinkParams() =
        requireArguments().getBundle("fragment_uriparams")?.let { bundle ->
            bundle.keySet().associateWith {
                bundle.getString(it, "")
            }
        }
            ?: mapOf()

    internal fun getPreloadedInfo() = requireArguments().getPreloadedInfo()

    internal fun getSecondaryScreenContent(): SecondaryScreenContent {
        return secondaryScreenContentState
    }

    internal fun isModalVisible() = modalVisibleState

    /**
     * Must run after onCreate has assigned all three handlers, since the collectors dereference
     * them for each effect. The shared flow is created with no replay and no extra buffer, so emit
     * suspends until every subscriber present has taken the value, and a collector that subscribes
     * late misses earlier effects.
     */
    private fun subscribeToEffectHandlers() {
        MutableSharedFlow<EventDetailEffects>()
            .also { sharedEffects ->
                // Domain effects run on the background scope (lifecycle scope plus
                // Dispatchers.Default), so their work stays off the main thread; results come back
                // as view-model events through the passed event function.
                // Started undispatched so it is subscribed before the relay below emits.
                backgroundScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    sharedEffects
                        .filterIsInstance<EventDetailViewModelEffects>()
                        .onEach { domainHandler.handle(it, rebrandingViewModel::event) }
                        .collect()
                }

                sharedEffects
                    .filterIsInstance<EventDetailAnalyticsEffects>()
                    .onEach { analyticsHandler.handle(it) }
                    .launchIn(lifecycleScope)

                // Here this is the fragment, because also and onEach pass their values as lambda
                // parameters rather than receivers.
                sharedEffects
                    .filterIsInstance<EventDetailNavigationEffects>()
                    .onEach { navigationHandler.handle(this, it) }
                    .launchIn(lifecycleScope)

                // The relay starts last, once every handler is subscribed.
                rebrandingViewModel.effect
                    .onEach { sharedEffects.emit(it) }
                    .launchIn(lifecycleScope)
            }
    }

    /**
     * State is collected on the view lifecycle, so collection stops at onDestroyView and starts
     * again with each new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // flowOn moves the view-model state and the rebrandingScreenStates mapping to
        // Dispatchers.Default, while the onEach below it still runs in the main-thread collector,
        // where setContent is called.
        rebrandingViewModel.state
            .rebrandingScreenStates(this)
            .flowOn(Dispatchers.Default)
            .onEach { handleRebrandingState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Both events are sent each time a view is created, including when the fragment comes back
        // from the back stack, so the view model receives the load request and the preloaded info
        // again.
        rebrandingViewModel.event(EventDetailEvents.LoadSeparately)
        rebrandingViewModel.event(EventDetailEvents.PreloadedInfoReceived(getPreloadedInfo()))
    }

    internal fun setModalVisible(it: Boolean) {
        modalVisibleState = it
    }

    internal fun setSecondaryScreenContent(it: SecondaryScreenContent) {
        secondaryScreenContentState = it
    }

    /**
     * javaClass.simpleName yields "EventDetailFragment" for this class.
     */
    override val nameText: String
        get() = javaClass.simpleName

    /**
     * Order matters: playback interruption goes to the view model and to analytics, checkout
     * preload is triggered, and the preloader container is hidden before the back press is
     * resolved. Only IllegalArgumentException is caught and logged; when it is thrown, the steps
     * after the throwing call, including the modal check and super.onBackPressed, are skipped.
     */
    override fun onBackPressed() {
        try {
            rebrandingViewModel.event(EventDetailEvents.VideoPlaybackInterrupted)
            analyticsHandler.handle(EventDetailEffects.VideoPlaybackInterrupted)

            navigationHandler.preloadCheckout(this, true)
            // binding is null when no view exists, and the safe calls make this step do nothing
            // then.
            binding?.checkoutPreloaderContainer?.visibility = View.INVISIBLE

            // An open modal consumes the back press: it is closed and the fragment stays on
            // screen.
            if (isModalVisible()) {
                setModalVisible(false)
            } else {
                super.onBackPressed()
            }
        } catch (e: IllegalArgumentException) {
            develytics.logAction(
                DevelopmentAction(
                    feature = Feature.CheckoutPreload.name,
                    label =
                    "IllegalArgumentException: ${e.message} This is happening in onBackPressed" +
                        " EventDetailFragment method.",
                ),
            )
        }
    }

    /**
     * All three handlers are created before subscribeToEffectHandlers, whose collectors read them,
     * and before onBackPressed or onDestroyView can use them; each factory call reads the event id
     * from the arguments again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.setTitle(getString(R.string.listings_screen_content_description))

        analyticsHandler = analyticsHandlerFactory.create(getEventId())
        navigationHandler = navigationHandlerFactory.create(
            getEventId(),
            getUtmExperiment(),
            getDeepLinkParams(),
            analyticsCategory,
        )
        domainHandler = domainHandlerFactory.create(
            getEventId(),
            "",
            backgroundScope,
            requestReadContactsPermission,
        )

        // Runs on every onCreate, so a fragment recreated after a configuration change reports its
        // creation again.
        screenCreatedTracker.onEventDetailScreenCreated(getEventId())

        subscribeToEffectHandlers()
        setupTTITTDMetricsObserver()
    }

    /**
     * Metrics are stopped and playback is interrupted before super.onDestroyView, while the view
     * still exists; the two interruption calls match the first two steps of onBackPressed.
     */
    override fun onDestroyView() {
        metricsViewModel.stopTTITTDMetrics()
        rebrandingViewModel.event(EventDetailEvents.VideoPlaybackInterrupted)
        analyticsHandler.handle(EventDetailEffects.VideoPlaybackInterrupted)
        super.onDestroyView()
    }

    /*
     * TODO: observe page loading events and supply the correct input
     * SEE:   metricsViewModel.startTTITTDMetrics()
     * AND:   metricsViewModel.stopTTITTDMetrics()
     */
    private fun setupTTITTDMetricsObserver() {
        // Registered with the fragment, not its view, as lifecycle owner, so the observers survive
        // view recreation and are removed when the fragment is destroyed.
        metricsViewModel.metricsStarted.observe(this) { }
        metricsViewModel.metricsData.observe(this) { }
    }

    /**
     * Each emitted state calls setContent again on the whole layout, and the night-mode value is
     * read during composition.
     */
    private fun handleRebrandingState(newState: RebrandingDetailScreenState) {
        if (!ttiTtdMetricsStarted && newState !is RebrandingDetailScreenState.Loading) {
            ttiTtdMetricsStarted = true
        }

        binding?.layout?.setContent {
            MarmaladeTheme(darkTheme = isNightModeEnabled()) {
                newState.rebrandingContent(this@EventDetailFragment)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = ListingsEventDetailFragmentBinding.inflate(inflater, container, false).apply {
        // As a transition group, the layout is moved as one unit by activity transitions. The
        // strategy below disposes its composition when the view tree's lifecycle owner is
        // destroyed, matching the view-scoped state collection.
        layout.setTransitionGroup(true)
        layout.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
    }

    /**
     * The one request code checked here goes to the fragment tagged for checkout preload in the
     * parent fragment manager when that fragment exists; otherwise, and for every other code, the
     * checkout integration handles the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 13593) {
            val checkoutPreloadFragment =
                parentFragmentManager.findFragmentByTag("CHECKOUT_PRELOAD_FRAGMENT_TAG")
            if (checkoutPreloadFragment != null) {
                checkoutPreloadFragment.onActivityResult(requestCode, resultCode, data)
            } else {
                checkoutIntegration.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            checkoutIntegration.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Event bus callback for user state changes
    fun onEventMainThread(userState: UserStateChange) {
        // Only significant user state changes reach the view model, as OnAuthenticationEvent; all
        // others are ignored.
        if (userState.isSignificant) {
            rebrandingViewModel.event(EventDetailEvents.OnAuthenticationEvent)
        }
    }

    companion object {

        @JvmField
        val URI_PARAMS = arrayOf(
            "invite",
            "discount",
            "password",
            "access",
            "team_token",
            "w",
            "aff",
            "promo_code",
        )

        /**
         * Writes the extras that the getters read back: eventId and sharingUserId as plain
         * strings, and each map as a Bundle of strings under utms, fragment_uriparams and payload.
         */
        @Suppress("LongParameterList")
        fun screenBuilder(
            eventId: String,
            utms: Map<String, String> = emptyMap(),
            deeplinkParams: Map<String, String> = emptyMap(),
            preloadedInfo: Map<String, String> = emptyMap(),
            sharingUserId: String? = null,
        ): ScreenBuilder {
            val mutableDeeplinkParams = LinkedHashMap<String, String>()
            deeplinkParams
                .entries
                .forEach { entry ->
                    when (entry.key) {
                        "payload" -> mutableDeeplinkParams[entry.key] = entry.value
                        else -> Unit // we are dropping these on the floor
                    }
                }
            return ScreenBuilder(EventDetailFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.LISTING)
                .putExtra("mDestinationEventId", eventId)
                .putExtra("utms", utms.toBundle())
                .putExtra("fragment_uriparams", deeplinkParams.toBundle())
                .putExtra("mSharingUserId", sharingUserId)
                .putExtra("payload", preloadedInfo.toBundle())
        }

        /**
         * Each entry becomes a string extra under its own key, so mapOf("a" to "1") gives a bundle
         * with a = "1". An empty map gives an empty Bundle, which the reading getters turn back
         * into an empty map.
         */
        private fun Map<String, String>.toBundle(): Bundle {
            val bundle = Bundle()
            forEach { entry ->
                bundle.putString(entry.key, entry.value)
            }
            return bundle
        }
    }
}
