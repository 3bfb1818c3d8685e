/*
 * Onboarding step that shows suggested accounts to follow, grouped by category, and then moves the
 * user on to the next onboarding screen. onViewCreated observes network events and the device
 * location state, and checkLocation may leave this step at once. A successful location result
 * stores the device location and starts loading suggestions. A finished load either renders the
 * rows or skips forward. render builds one header row per non-empty category, followed by that
 * category's suggestion rows. The continue button and the skip menu item both go through
 * nextScreen, which picks the collections screen when its feature flag is on, otherwise a pending
 * Branch stack or the feed.
 */
package com.callevik.attendee.onboarding

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.callevik.android.features.truefeed.presentation.TrueFeedFragment
import com.callevik.attendee.R
import com.callevik.attendee.activities.InnerMainActivity
import com.callevik.attendee.collection.viewModel.CollectionsViewModel
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.databinding.OnboardingWhoToFollowFragmentBinding
import com.callevik.attendee.follow.viewModel.FollowNetworkOperation
import com.callevik.attendee.follow.viewModel.WhoToFollowViewModel
import com.callevik.attendee.onboarding.holders.OnboardingWhoToFollowHeaderRow
import com.callevik.attendee.onboarding.holders.OnboardingWhoToFollowRow
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.common.utilities.sliceSafe
import com.callevik.models.common.EventCategory
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.models.destination.FollowSuggestionsResult
import com.callevik.models.search.CallevikLocation
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.State
import com.callevik.shared.location.models.LocationViewModel
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.createLazyViewModel
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkStatus

import dagger.hilt.android.AndroidEntryPoint

/**
 * Holds all the screen logic; the nested annotated OnboardingWhoToFollowFragment is the concrete
 * class that screenBuilder opens and that the view models are scoped to.
 */
abstract class InnerOnboardingWhoToFollowFragment : CommonFragment<OnboardingWhoToFollowFragmentBinding>(), OnboardingPhase {
    /** Fetches all [FollowSuggestionsResult] results of searches made on different [EventCategory].*/
    private val whoToFollowViewModel by createLazyViewModel<WhoToFollowViewModel, OnboardingWhoToFollowFragment>(
            factory = { WhoToFollowViewModel(it, searchParameters, AttendeeComponent.component.searchService) }
    )

    /**
     * Only used when the collections flag is on: onCreate loads it, and it is never read anywhere
     * else in this class.
     */
    private val collectionsViewModel by createLazyViewModel<CollectionsViewModel, OnboardingWhoToFollowFragment>(
            factory = CollectionsViewModel.Companion::create
    )

    /**
     * Helps determine the location of the user.
     */
    val locationViewModel by activityViewModels<LocationViewModel>()

    /**
     * Recomputed from local settings on every access, so each reader gets a fresh instance; it is
     * null whenever the fragment has no context.
     */
    private val searchParameters
        get() = context?.let { SearchParameters.fromLocalSettings(it) }

    /**
     * The feature flag is re-read on each access, so onCreate and nextScreen can disagree if it
     * changes in between.
     */
    private val isCollectionsEnabled
        get() = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_COLLECTIONS_ANDROID_ATTENDEE)

    /**
     * Saved search location taken from searchParameters in checkLocation.
     */
    private var location: CallevikLocation? = null
    /**
     * Device location, filled only when no saved search location exists.
     */
    private var currentLocation: Location? = null

    /**
     * One adapter per fragment instance; createBinding attaches it and render clears and refills
     * it.
     */
    private val adapter = CommonAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isCollectionsEnabled) {
            // searchParameters may be null here if there is no context yet; it is passed through
            // unchanged.
            collectionsViewModel.loadCollections(searchParameters)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OnboardingWhoToFollowFragmentBinding =
        OnboardingWhoToFollowFragmentBinding.inflate(inflater, container, false).also {
            // If there is no context, none of the toolbar, adapter, header or listener wiring
            // happens, and the list never gets its adapter.
            context?.run {
                setToolbar(it.header.binding.toolbar)
                it.recyclerview.adapter = adapter
                it.header.setTitle(getString(R.string.new_onboarding_follow_title))
                it.header.setSubtitle(getString(R.string.new_onboarding_follow_subtitle))
                it.customCircularView.initialize(offseHorizontalValue = -110, offsetVerticalValue = -110, hidePhoneVerifyFinishBtn = false, isNoRedirectAllowed = false)
                it.header.binding.collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
                // Update tool bar background based on state of appbar
                it.header.setOnCollapsedListener {
                    it.customCircularView.binding.backgroundImage.visibility = View.GONE
                    it.header.setBackgroundColor(ContextCompat.getColor(this, R.color.background))
                    it.shadow.visibility = View.VISIBLE
                }
                it.header.setOnOpenedListener {
                    it.customCircularView.binding.backgroundImage.visibility = View.VISIBLE
                    it.header.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
                    it.shadow.visibility = View.GONE
                }
                // Pull-to-refresh reloads with forceRefresh; render or onLoadError turns the
                // spinner off again.
                it.swipeRefreshLayout.setOnRefreshListener { loadWhoToFollowSuggestions() }
                it.continueButton.setOnClickListener {
                    // Logs the saved organizers as a string, or "err" when that LiveData has no
                    // value.
                    logGAEvent(GAAction.FOLLOW_CONTINUE, whoToFollowViewModel.savedOrganizers.value?.toString() ?: "err")
                    nextScreen()
                }
            }
        }

    override fun onStart() {
        super.onStart()
        // The screen is logged only while a binding exists.
        binding ?: return
        logGAScreen("OnboardingWhoToFollow")
    }

    override fun onResume() {
        super.onResume()
        // Suggestions are fetched only when none are cached, so returning to the screen does not
        // refetch; render still rebuilds the list from the cache.
        if (whoToFollowViewModel.allSuggestions.isNullOrEmpty()) {
            loadWhoToFollowSuggestions()
        }
        render()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whoToFollowViewModel.networkLiveEvents.observe(viewLifecycleOwner, ::onEventNetworkStatus)

        locationViewModel.locationRequestState.observe(viewLifecycleOwner) {
            onCurrentLocation(it)
        }
        // Runs on every view creation, so recreating the view repeats this routing decision.
        checkLocation(searchParameters)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.skip_cross_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item_cross_skip) {
            logGAEvent(GAAction.SKIP, "FollowOnboarding")
            nextScreen()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Example: with no saved location, no device location and a null internalSearchType,
     * onboarding ends straight in the feed. An ONLINE search type skips this step with showBack
     * false. Any other case stays here and waits for location or network events.
     */
    private fun checkLocation(searchParameters: SearchParameters?) {
        searchParameters ?: return
        location = searchParameters.location
        // The device location is consulted only when the saved search has no location.
        currentLocation = if (location == null) locationViewModel.location else null

        when {
            location == null && currentLocation == null && searchParameters.internalSearchType == null -> openFeed()
            searchParameters.searchType == SearchType.ONLINE -> nextScreen(false)
            else -> Unit
        }
    }

    /** Loads who to follow suggestions.*/
    private fun loadWhoToFollowSuggestions() {
        // init must run before setSearchParameter; nothing happens when the fragment is detached.
        context?.let {
            whoToFollowViewModel.init(it)
            whoToFollowViewModel.setSearchParameter(this, forceRefresh = true)
        }
    }

    private fun onEventNetworkStatus(networkEvent: NetworkEvent<FollowNetworkOperation>) {
        when (networkEvent.status) {
            // DONE renders only when the suggestions map has entries, otherwise it skips forward
            // without back navigation. ERROR relies on the event carrying a non-null exception,
            // because of the !! operator.
            NetworkStatus.RUNNING -> onLoading()
            NetworkStatus.DONE -> {
                val allSuggestions = whoToFollowViewModel.allSuggestions
                if (!allSuggestions.isNullOrEmpty() && !whoToFollowViewModel.allSuggestions?.values.isNullOrEmpty()) { render() } else { nextScreen(false) }
            }
            NetworkStatus.ERROR -> onLoadError(networkEvent.exception!!)
            else -> return
        }
    }

    private fun onCurrentLocation(
            state: State<Pair<Location?, CallevikLocation?>>
    ) {
        // NotStarted asks for the location with the current permission state. Success shows
        // content and stores the device location, or asks again when the pair holds no Location.
        // Suggestions are loaded in either Success case.
        when (state) {
            is State.Error -> showToastForGpsError()
            is State.NotStarted -> locationViewModel.requestCurrentLocation(hasLocationPermission)
            is State.Running -> binding?.stateLayout?.showLoadingState()
            is State.Success -> {
                binding?.stateLayout?.showContentState()
                state.value.first?.let {
                    whoToFollowViewModel.setCurrentLocation(it)
                } ?: locationViewModel.requestCurrentLocation(hasLocationPermission)
                loadWhoToFollowSuggestions()
            }
        }
    }

    private fun onLoading() {
        binding?.stateLayout?.showLoadingState() ?: return
    }

    /**
     * Rebuilds the whole list on each call. Each map key's text after the first "/" is the
     * category id, so a key "a/42" gives "42". A category with an empty list adds no rows at all.
     * Otherwise it adds a header row followed by one row per result in sliceSafe(0, 3). Every such
     * id must match an entry in categories, because first throws NoSuchElementException when there
     * is no match.
     */
    private fun render() {
        binding ?: return
        val suggestionsRows = mutableListOf<Any>()
        binding?.swipeRefreshLayout?.isRefreshing = false
        adapter.clear()
        whoToFollowViewModel.allSuggestions?.let { map ->
            map.entries.map {
                val categoryId = it.key.substringAfter("/")
                it.value.nullIfNullOrEmpty()?.also { _ ->
                    suggestionsRows.add(OnboardingWhoToFollowHeaderRow(whoToFollowViewModel.categories.first { it.categoryId == categoryId }))
                    suggestionsRows.addAll(it.value.sliceSafe(0, 3).map { result ->
                        OnboardingWhoToFollowRow(gaCategory, viewLifecycleOwner,result, whoToFollowViewModel.categories.first { it.categoryId == categoryId }) })
                }
            }
        }
        adapter.addAll(suggestionsRows)
        binding?.stateLayout?.showContentState() ?: return
    }

    private fun onLoadError(exception: ConnectionException) {
        // The retry action reloads suggestions. Without a binding the method returns before
        // stopping the refresh spinner.
        binding?.stateLayout?.showNetworkError(exception = exception) {
            loadWhoToFollowSuggestions()
        } ?: return
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    private fun openFeed() {
        // A non-empty pending Branch screen list takes priority over the default feed.
        if (InnerMainActivity.MainActivity.nextBranchIoScreen.isNotEmpty()) {
            ScreenBuilder.openStack(context, InnerMainActivity.MainActivity.nextBranchIoScreen)
        } else {
            TrueFeedFragment.screenBuilder().openAsMainView(context)
        }
    }

    /**
     * With collections enabled, showBack true opens the collection screen through open, while
     * false passes it to openStack as a one-item list. With collections disabled, it uses the
     * pending Branch list if there is one, else the feed as the main view.
     */
    private fun nextScreen(showBack: Boolean = true) {
        context?.let { context ->
            when {
                isCollectionsEnabled && showBack ->
                    InnerOnboardingFollowCollectionFragment.OnboardingFollowCollectionFragment.screenBuilder().open(context)
                isCollectionsEnabled && !showBack ->
                    ScreenBuilder.openStack(context, listOf(InnerOnboardingFollowCollectionFragment.OnboardingFollowCollectionFragment.screenBuilder()))
                InnerMainActivity.MainActivity.nextBranchIoScreen.isNotEmpty() ->
                    ScreenBuilder.openStack(context, InnerMainActivity.MainActivity.nextBranchIoScreen)
                else ->
                    TrueFeedFragment.screenBuilder().openAsMainView(context)
            }
        }
    }

    @AndroidEntryPoint
    class OnboardingWhoToFollowFragment : Hilt_InnerOnboardingWhoToFollowFragment_OnboardingWhoToFollowFragment() {
        companion object {
            /**
             * The builder carries GACategory.ONBOARDING along with the fragment class.
             */
            @JvmStatic
            fun screenBuilder(): ScreenBuilder = ScreenBuilder(
                    OnboardingWhoToFollowFragment::class.java
            ).setGaCategory(GACategory.ONBOARDING)
        }
    }
}
