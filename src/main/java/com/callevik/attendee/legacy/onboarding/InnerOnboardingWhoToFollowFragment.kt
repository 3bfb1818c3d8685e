/*
 * Shows onboarding suggestions of accounts to follow, grouped by category, and then moves the user
 * on to the next onboarding step. When the view is created, checkLocation uses the stored search
 * parameters and any known location to decide whether the screen is shown at all. A successful
 * location result, onResume, pull-to-refresh or an error retry calls loadWhoToFollowSuggestions.
 * The network event that follows either renders the rows or skips ahead. Two experiments choose
 * the header: the variant header's AppBarLayoutStateListener publishes a collapse StateFlow that
 * drives the background image, the Compose header and possibly the shared progress-indicator flow.
 * nextScreen chooses between the experiment callback, the collection step and the main stack.
 */
package com.callevik.attendee.legacy.onboarding

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.callevik.android.shared.presentation.onboarding.OnboardingPhase
import com.callevik.attendee.R
import com.callevik.attendee.databinding.OnboardingWhoToFollowDefaultHeaderBinding
import com.callevik.attendee.databinding.OnboardingWhoToFollowFragmentBinding
import com.callevik.attendee.databinding.OnboardingWhoToFollowVariantHeaderBinding
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.attendee.legacy.collection.viewModel.CollectionsViewModel
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.components.CollapsingToolbarContent
import com.callevik.attendee.legacy.follow.viewModel.FollowNetworkOperation
import com.callevik.attendee.legacy.follow.viewModel.WhoToFollowViewModel
import com.callevik.attendee.legacy.onboarding.holders.OnboardingWhoToFollowHeaderRow
import com.callevik.attendee.legacy.onboarding.holders.OnboardingWhoToFollowRow
import com.callevik.auth.Authentication
import com.callevik.features.onboarding.domain.experiment.OnboardingNavigationExperiment
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperiment
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperimentEvent
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperimentLogger
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.common.utilities.slice
import com.callevik.legacy.models.destination.FollowSuggestionsResult
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.models.search.SearchType
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkStatus
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.State
import com.callevik.shared.location.models.LocationViewModel
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.createLazyViewModel
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsScreen
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@AndroidEntryPoint(CommonFragment::class)
abstract class InnerOnboardingWhoToFollowFragment :
    Hilt_InnerOnboardingWhoToFollowFragment<OnboardingWhoToFollowFragmentBinding>(),
    OnboardingPhase {
    @Inject
    lateinit var authentication: Authentication

    @Inject
    lateinit var onboardingOrderExperiment: OnboardingOrderExperiment

    @Inject
    lateinit var onboardingNavigationExperiment: OnboardingNavigationExperiment

    @Inject
    lateinit var onboardingOrderExperimentLogger: OnboardingOrderExperimentLogger

    /**
     * Read only when Continue is tapped, to report whether the user followed anyone before
     * leaving.
     */
    @Inject
    internal lateinit var onboardingFollowUsedFlag: OnboardingFollowUsedFlag
    /**
     * Assigned only in checkLocation, and only when the stored search parameters carry no
     * location.
     */
    private var currentLocation: Location? = null
    /**
     * Created once per fragment instance, so it outlives any single view; createBinding attaches
     * it to each new RecyclerView, and render clears and refills it.
     */
    private val adapter = CommonAdapter()

    /**
     * Built on first access from the view lifecycle scope plus the Default dispatcher, so view
     * changes launched in it must go through runOnUI.
     */
    private val backgroundScope: CoroutineScope by lazy {
        viewLifecycleOwner.lifecycleScope + Dispatchers.Default
    }

    /**
     * The search parameters passed here are read from local settings at the moment this factory
     * runs.
     */
    private val whoToFollowViewModel: WhoToFollowViewModel by createLazyViewModel(WhoToFollowViewModel::class, { this }, { this }) {
        WhoToFollowViewModel(
            authentication,
            it,
            searchParameters,
            AttendeeComponent.component.searchService,
        )
    }

    /**
     * Collections are loaded into it only from onCreate, and only when the collection step is
     * enabled.
     */
    private val collectionsViewModel: CollectionsViewModel by createLazyViewModel(CollectionsViewModel::class, { this }, { this }) {
        CollectionsViewModel.create()
    }

    /**
     * Re-read from local settings on every access; returns null while the fragment has no context.
     */
    private val searchParameters: SearchParameters?
        get() {
            val context: Context? = context
            if (context == null) {
                return null
            }
            return SearchParameters.fromLocalSettings(context)
        }

    /**
     * The stored search location set by checkLocation; the variant header's Compose content shows
     * its name.
     */
    private var location: CallevikLocation? = null
    /**
     * Scoped to the host activity, so the location request state is shared with other screens of
     * that activity.
     */
    val locationViewModel: LocationViewModel by activityViewModels()

    /**
     * Rebuilds the whole list from the view model's suggestion map. Each key's text after the
     * first "/" is matched against a categoryId; for example, key "a/42" gives "42", and a key
     * with no "/" is used whole. first throws NoSuchElementException when no category has that id,
     * so every non-empty entry needs a matching category. Each kept entry adds one header row,
     * then one row for each item of value.slice(0, 3). Entries that nullIfNullOrEmpty turns into
     * null are skipped.
     */
    private fun render() {
        val binding = binding
        if (binding == null) {
            return
        }
        val items: MutableList<BaseRow> = kotlin.collections.ArrayList()
        // Ends any pull-to-refresh spinner, because each load finishes by rendering.
        binding.swipeRefreshLayout.setRefreshing(false)
        // Clearing first keeps repeated calls (from onResume and from a DONE event) from
        // duplicating rows.
        adapter.clear()
        val map = whoToFollowViewModel.allSuggestions
        if (map != null) {
            for ((key, value) in map) {
                val suggestionCategory = key.substringAfter("/")

                if (value.nullIfNullOrEmpty() != null) {
                    val selectedSuggestionCategory = whoToFollowViewModel.categories
                        .first { it.categoryId.equals(suggestionCategory) }

                    items.add(
                        OnboardingWhoToFollowHeaderRow(
                            selectedSuggestionCategory,
                        ),
                    )
                    items.addAll(
                        value.slice(0, 3).map {
                            OnboardingWhoToFollowRow(
                                analyticsCategory,
                                viewLifecycleOwner,
                                it,
                                whoToFollowViewModel.categories.first { category ->
                                    category.categoryId.equals(suggestionCategory)
                                },
                            )
                        },
                    )
                }
            }
        }
        adapter.addAll(items)
        // The content state is shown even when no rows were built.
        binding.stateLayout.showContentState()
    }

    /**
     * Reads the companion callback, which throws if the two-argument screenBuilder never set it;
     * nextScreen checks hasNextPhase before calling this.
     */
    open fun openNext() {
        OnboardingWhoToFollowFragment.onNextPhase()
    }

    /**
     * Each listener is set before its stub is inflated, so the header's setup runs during
     * inflation. Only one of the two header stubs is inflated: the variant header when either
     * experiment is on, otherwise the default header. viewStub is null once a stub has been
     * inflated, so the safe call skips a stub that is already inflated.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): OnboardingWhoToFollowFragmentBinding {
        val binding = OnboardingWhoToFollowFragmentBinding.inflate(inflater, container, false)

        binding.defaultWhoToFollowHeader.setOnInflateListener { _, inflatedView ->
            val defaultHeader = DataBindingUtil.bind<ViewDataBinding>(inflatedView)
                as? OnboardingWhoToFollowDefaultHeaderBinding
            if (defaultHeader != null) {
                binding.setUpDefaultHeaderBinding(defaultHeader)
            }
        }

        binding.variantWhoToFollowHeader.setOnInflateListener { _, inflatedView ->
            val variantHeader = DataBindingUtil.bind<ViewDataBinding>(inflatedView)
                as? OnboardingWhoToFollowVariantHeaderBinding
            if (variantHeader != null) {
                binding.setUpVariantHeaderBinding(variantHeader)
            }
        }

        if (onboardingOrderExperiment() || onboardingNavigationExperiment()) {
            binding.variantWhoToFollowHeader.viewStub?.inflate()
        } else {
            binding.defaultWhoToFollowHeader.viewStub?.inflate()
        }

        binding.recyclerview.setAdapter(adapter)
        val screenWidth = 110
        val screenHeight = 110
        val customCircularView = binding.customCircularView
        customCircularView.initialize(-screenWidth, -screenHeight, null, null, null, false, false)
        binding.swipeRefreshLayout.setOnRefreshListener(
            OnRefreshListener {
                loadWhoToFollowSuggestions()
            },
        )
        // Logs the saved organizers as text, or "err" when there are none, then logs the
        // experiment event, then moves on with the back screen kept.
        binding.continueButton.setOnClickListener {
            logAnalyticsEvent(
                AnalyticsAction.FOLLOW_CONTINUE,
                whoToFollowViewModel.savedOrganizers.value?.toString() ?: "err",
            )
            onboardingOrderExperimentLogger(
                OnboardingOrderExperimentEvent.FollowClickFinish(
                    userAnswered = onboardingFollowUsedFlag.hasUserFollowedAtLeastOnce(),
                ),
            )
            nextScreen()
        }
        // The continue_label text is set only when both experiments are off.
        if (!onboardingOrderExperiment() && !onboardingNavigationExperiment()) {
            binding.continueButton.setText(R.string.continue_label)
        }
        return binding
    }

    /**
     * Wires the collapsing default header: when it collapses, the circular background image is
     * hidden, the header becomes opaque and the shadow appears; when it opens, all three are
     * reversed. Nothing is wired when there is no context.
     */
    private fun OnboardingWhoToFollowFragmentBinding.setUpDefaultHeaderBinding(
        defaultHeader: OnboardingWhoToFollowDefaultHeaderBinding,
    ) {
        val context = context ?: return
        setToolbar(defaultHeader.header.binding.toolbar)
        defaultHeader.header.title = context.getString(R.string.onboarding_follow_title)
        defaultHeader.header.subtitle = context.getString(R.string.onboarding_follow_subtitle)
        defaultHeader.header.binding
            .collapsingToolbarLayout
            .setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))

        defaultHeader.header.onCollapsedListener = {
            customCircularView.binding.backgroundImage.visibility = View.GONE
            defaultHeader.header.setBackgroundColor(
                ContextCompat.getColor(context, R.color.background),
            )
            defaultHeader.shadow.visibility = View.VISIBLE
        }

        defaultHeader.header.onOpenedListener = {
            customCircularView.binding.backgroundImage.visibility = View.VISIBLE
            defaultHeader.header.setBackgroundColor(
                ContextCompat.getColor(context, R.color.transparent),
            )
            defaultHeader.shadow.visibility = View.GONE
        }
    }

    /**
     * Starts true and is written only by AppBarLayoutStateListener while the navigation experiment
     * is on; the read-only view below is the value exposed through OnboardingPhase.
     */
    private val _showProgressIndicator = MutableStateFlow(true)
    override val showProgressIndicator = _showProgressIndicator.asStateFlow()

    /**
     * The toolbar's minimum height is the collapse threshold. One collapse StateFlow feeds two
     * consumers: a coroutine that toggles the background image, and the Compose header through
     * collectAsState. The navigation icon is removed under the navigation experiment.
     */
    private fun OnboardingWhoToFollowFragmentBinding.setUpVariantHeaderBinding(
        variantHeader: OnboardingWhoToFollowVariantHeaderBinding,
    ) {
        val appBarLayoutStateListener = AppBarLayoutStateListener(
            variantHeader.toolbar.minimumHeight,
            _showProgressIndicator,
            onboardingNavigationExperiment,
        )

        setToolbar(variantHeader.toolbar)

        if (onboardingNavigationExperiment()) {
            variantHeader.toolbar.navigationIcon = null
        }

        // Collected on the Default dispatcher, so the visibility change is posted through runOnUI.
        // A StateFlow emits only when its value changes, so the visibility is set on each
        // transition.
        backgroundScope.launch {
            appBarLayoutStateListener.isCollapsedState.collect { isCollapsed ->
                runOnUI {
                    customCircularView.binding.backgroundImage.visibility =
                        if (!isCollapsed) View.VISIBLE else View.GONE
                }
            }
        }

        // Until the first offset callback, the flow holds its initial false, so the header starts
        // out treated as expanded.
        variantHeader.appBarLayout.addOnOffsetChangedListener(appBarLayoutStateListener)

        // location is a plain field, not Compose state, so the expanded header uses its value as
        // of each composition, for example when collapsed changes.
        variantHeader.layout.setContent {
            val collapsed by appBarLayoutStateListener.isCollapsedState.collectAsState()

            CollapsingToolbarContent(
                toolbar = variantHeader.toolbar,
                isCollapsed = collapsed,
                collapsedContent = {},
            ) {
                WhoToFollowExpandedHeader(location = location?.name)
            }
        }
    }

    /**
     * Preloads collections for the collection step that nextScreen may open later, using the same
     * enablement check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isFollowCollectionStepEnabled()) {
            collectionsViewModel.loadCollections(searchParameters = searchParameters)
        }
    }

    override fun onStart() {
        super.onStart()
        // The screen view is logged only while a binding exists.
        binding ?: return
        logAnalyticsScreen("OnboardingWhoToFollow")
    }

    /**
     * Starts a load only when no suggestions are cached, but always renders at once, so cached
     * rows appear immediately and fresh results arrive later through network events.
     */
    override fun onResume() {
        super.onResume()
        val map: Map<String, List<FollowSuggestionsResult>>? = whoToFollowViewModel.allSuggestions
        if (map == null || map.isEmpty()) {
            loadWhoToFollowSuggestions()
        }
        render()
    }

    /**
     * The observers are tied to the view lifecycle, so they stop when the view is destroyed.
     * checkLocation runs after both observers are registered.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        whoToFollowViewModel.networkLiveEvents.observe(
            viewLifecycleOwner,
            this::onEventNetworkStatus,
        )
        locationViewModel.locationRequestState.observe(
            viewLifecycleOwner,
            this::onCurrentLocation,
        )
        checkLocation(searchParameters)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The skip item is offered only when the navigation experiment is off.
        if (!onboardingNavigationExperiment()) {
            inflater.inflate(R.menu.skip_cross_menu, menu)
        }
    }

    /**
     * Skipping logs both analytics events, then leaves with the back screen kept, just as Continue
     * does.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_cross_skip -> {
                logAnalyticsEvent(AnalyticsAction.SKIP, "FollowOnboarding")
                onboardingOrderExperimentLogger(
                    OnboardingOrderExperimentEvent.ClickSkip(
                        area = OnboardingOrderExperimentEvent.Area.Follow,
                    ),
                )
                nextScreen()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Has three outcomes. For example, if the stored location is null, no earlier location request
     * has succeeded and internalSearchType is null, the user is sent straight to the feed.
     * Otherwise an ONLINE search type skips ahead without the back screen. Any other case stays on
     * this screen and logs the page view. A device location is taken from the shared state only
     * when it is a Success and the stored location is null. Nothing happens when the parameters
     * are null.
     */
    private fun checkLocation(searchParameters: SearchParameters?) {
        if (searchParameters == null) {
            return
        }
        location = searchParameters.location
        currentLocation = if (location == null) {
            (locationViewModel.locationRequestState.value as? State.Success)?.value?.first
        } else {
            null
        }
        if (location == null && currentLocation == null && searchParameters.internalSearchType == null) {
            openFeed()
        } else if (searchParameters.searchType === SearchType.ONLINE) {
            nextScreen(false)
        } else {
            onboardingOrderExperimentLogger(OnboardingOrderExperimentEvent.FollowViewPage)
        }
    }

    /**
     * Results do not come back from this call; they arrive through networkLiveEvents and are
     * handled in onEventNetworkStatus.
     */
    private fun loadWhoToFollowSuggestions() {
        val context = context ?: return
        whoToFollowViewModel.init(context)
        whoToFollowViewModel.setSearchParameter(this, true)
    }

    /**
     * RUNNING shows the loading state. DONE with no suggestions skips ahead without the back
     * screen; otherwise DONE renders. ERROR uses exception with !!, so an ERROR event must carry
     * an exception. Other statuses are ignored.
     */
    private fun onEventNetworkStatus(networkEvent: NetworkEvent<FollowNetworkOperation>) {
        when (networkEvent.status) {
            NetworkStatus.RUNNING -> {
                onLoading()
            }

            NetworkStatus.DONE -> {
                val map = whoToFollowViewModel.allSuggestions
                if (map == null || map.isEmpty() || whoToFollowViewModel.allSuggestions?.values.isNullOrEmpty()) {
                    nextScreen(false)
                } else {
                    render()
                }
            }

            NetworkStatus.ERROR -> {
                onLoadError(networkEvent.exception!!)
            }

            else -> {}
        }
    }

    /**
     * NotStarted starts a location request with the current permission status, and Running shows
     * loading. Success stores a non-null device location in the view model, or requests the
     * location again when it is null, and loads suggestions in both cases. Error only shows a
     * toast.
     */
    private fun onCurrentLocation(state: State<Pair<Location?, CallevikLocation?>>) {
        if (state is State.NotStarted) {
            locationViewModel.requestCurrentLocation(hasLocationPermission)
        } else if (state is State.Running) {
            binding?.stateLayout?.showLoadingState()
        } else if (state is State.Success) {
            binding?.stateLayout?.showContentState()
            state.value.first?.let {
                whoToFollowViewModel.currentLocation = it
            } ?: locationViewModel.requestCurrentLocation(hasLocationPermission)
            loadWhoToFollowSuggestions()
        } else if (state is State.Error) {
            showToastForGpsError()
        }
    }

    /** In no copy (as in the location picker): whether the fine location permission is granted. */
    private val hasLocationPermission: Boolean
        get() = ContextCompat.checkSelfPermission(
            requireContext().applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    /** In no copy (as in the location picker): tells the user that the current location could not be had. */
    private fun showToastForGpsError() {
        Toast.makeText(context ?: return, R.string.gps_location_error, Toast.LENGTH_LONG).show()
    }

    private fun onLoading() {
        binding?.stateLayout?.showLoadingState() ?: return
    }

    /**
     * Shows the network error with a retry action that reloads, and stops any refresh spinner.
     */
    private fun onLoadError(exception: ConnectionException) {
        val binding = binding ?: return
        binding.stateLayout.showNetworkError(exception) {
            loadWhoToFollowSuggestions()
        }
        binding.swipeRefreshLayout.setRefreshing(false)
    }

    /**
     * Leaves onboarding by opening the main activity's next screen stack.
     */
    private fun openFeed() {
        ScreenBuilder.openStack(
            context,
            InnerMainActivity.MainActivity.nextBranchIoScreen,
        )
    }

    /**
     * With showBack true, the collection screen is opened on top; with it false, the collection
     * screen is passed to openStack. For example, in locale en_US with the order experiment off, a
     * DONE event with no suggestions calls nextScreen(false) and takes the openStack path. When
     * the collection step is disabled, both paths open the main stack.
     */
    private fun nextScreen(showBack: Boolean = true) {
        // The navigation experiment hands control to the onNextPhase callback and bypasses every
        // screen choice below, once the two-argument screenBuilder has set that callback.
        if (onboardingNavigationExperiment() && OnboardingWhoToFollowFragment.hasNextPhase()) {
            openNext()
            return
        }

        val context = context ?: return
        if (isFollowCollectionStepEnabled() && showBack) {
            InnerOnboardingFollowCollectionFragment.OnboardingFollowCollectionFragment.screenBuilder().open(context)
        } else if (isFollowCollectionStepEnabled() && !showBack) {
            val backScreen = InnerOnboardingFollowCollectionFragment.OnboardingFollowCollectionFragment.screenBuilder()
            ScreenBuilder.openStack(context, listOf(backScreen))
        } else {
            ScreenBuilder.openStack(
                context,
                InnerMainActivity.MainActivity.nextBranchIoScreen,
            )
        }
    }

    /**
     * Locale.toString gives "en_US" for US English, which passes; plain "en", with no country,
     * gives "en" and fails.
     */
    private fun isFollowCollectionStepEnabled(): Boolean {
        return !onboardingOrderExperiment() && Locale.getDefault().toString().startsWith("en_")
    }

    /**
     * Turns app bar offsets into a collapsed flag and, under the navigation experiment, into the
     * shared progress-indicator flag.
     */
    private class AppBarLayoutStateListener(
        private val collapsedHeight: Int,
        private val showProgressIndicator: MutableStateFlow<Boolean>,
        private val onboardingNavigationExperiment: OnboardingNavigationExperiment,
    ) : AppBarLayout.OnOffsetChangedListener {
        private val mutableIsCollapsedState = MutableStateFlow(false)
        val isCollapsedState = mutableIsCollapsedState.asStateFlow()

        /**
         * verticalOffset is 0 when fully expanded and grows more negative as the bar collapses.
         * With a scroll range of 300 and a threshold of 56, an offset of -250 leaves 50 < 56, so
         * the bar counts as collapsed; an offset of -200 leaves 100, so it does not. The indicator
         * stays shown while the scrolled distance is at most its height: with a height of 24, an
         * offset of -20 shows it and -30 hides it.
         */
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            mutableIsCollapsedState.value =
                appBarLayout.totalScrollRange + verticalOffset < collapsedHeight

            if (onboardingNavigationExperiment() && OnboardingWhoToFollowFragment.hasProgressIndicatorHeight()) {
                showProgressIndicator.value =
                    -(verticalOffset.toFloat()) <= OnboardingWhoToFollowFragment.progressIndicatorHeight.value
            }
        }
    }

    /**
     * The class the screen builders open. Its companion holds the callback and the height flow,
     * which every instance shares.
     */
    @AndroidEntryPoint(InnerOnboardingWhoToFollowFragment::class)
    class OnboardingWhoToFollowFragment : Hilt_InnerOnboardingWhoToFollowFragment_OnboardingWhoToFollowFragment() {
        companion object {
            /**
             * These are set only through the two-argument screenBuilder. Reading them before that
             * call throws UninitializedPropertyAccessException, so openNext depends on that builder
             * having run first; until then nextScreen takes the non-experiment path and the
             * navigation-experiment listener skips the indicator.
             */
            internal lateinit var onNextPhase: () -> Unit
            internal lateinit var progressIndicatorHeight: StateFlow<Float>

            internal fun hasProgressIndicatorHeight(): Boolean = ::progressIndicatorHeight.isInitialized

            internal fun hasNextPhase(): Boolean = ::onNextPhase.isInitialized

            /**
             * Stores both values in the companion, where they stay until the next call, and then
             * returns the same builder as the no-argument form.
             */
            fun screenBuilder(progressIndicatorHeight: StateFlow<Float>, onNextPhase: () -> Unit): ScreenBuilder {
                Companion.onNextPhase = onNextPhase
                Companion.progressIndicatorHeight = progressIndicatorHeight
                return screenBuilder()
            }

            /**
             * Targets this class and tags the screen with the onboarding analytics category.
             */
            fun screenBuilder(): ScreenBuilder {
                return ScreenBuilder(OnboardingWhoToFollowFragment::class.java)
                    .setAnalyticsCategory(AnalyticsCategory.ONBOARDING)
            }
        }
    }
}
