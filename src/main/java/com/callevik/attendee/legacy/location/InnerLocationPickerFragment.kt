package com.callevik.attendee.legacy.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.callevik.attendee.legacy.common.components.CollapsingToolbarContent
import com.callevik.attendee.legacy.onboarding.LocationCollapsedHeader
import com.callevik.attendee.legacy.onboarding.LocationExpandedHeader
import com.callevik.legacy.common.utilities.runOnUI
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.callevik.android.features.userinterests.presentation.fragment.OnboardingUserInterestsFragment
import com.callevik.android.features.userprofile.domain.model.experiment.ProfileExperimentEvent
import com.callevik.android.features.userprofile.domain.usecase.experiment.ProfileExperimentLogger
import com.callevik.attendee.R
import com.callevik.attendee.databinding.LocationPickerFragmentBinding
import com.callevik.attendee.databinding.LocationPickerSearchHeaderBinding
import com.callevik.attendee.databinding.OnboardingLocationDefaultHeaderBinding
import com.callevik.attendee.databinding.OnboardingLocationVariantHeaderBinding
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.attendee.legacy.application.setAppLocation
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.common.extensions.hideKeyboardWhenScrolling
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.location.analytics.LocationPickerAnalytics
import com.callevik.attendee.legacy.location.analytics.LocationPickerScreen
import com.callevik.attendee.legacy.location.component.FilterLocationComponent
import com.callevik.attendee.legacy.location.holders.LastSelectedLocationRow
import com.callevik.attendee.legacy.location.holders.LocationHeaderRow
import com.callevik.attendee.legacy.location.holders.PopularLocationRow
import com.callevik.attendee.legacy.location.holders.SearchedLocationRow
import com.callevik.attendee.legacy.location.utilities.AutocompleteLocation
import com.callevik.attendee.legacy.location.utilities.PopularLocationUtils
import com.callevik.attendee.legacy.location.utilities.toAutocompleteLocation
import com.callevik.attendee.legacy.location.viewmodel.LocationNetworkOperation
import com.callevik.attendee.legacy.location.viewmodel.LocationPickerViewModel
import com.callevik.attendee.legacy.onboarding.InnerOnboardingWhoToFollowFragment
import com.callevik.attendee.legacy.onboarding.OnboardingLocationFragment
import com.callevik.auth.Authentication
import com.callevik.features.onboarding.domain.experiment.OnboardingNavigationExperiment
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperiment
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperimentEvent
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperimentLogger
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.KeyboardUtils
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.components.ui.CustomCircularView
import com.callevik.legacy.components.ui.CustomTypeFaceEditText
import com.callevik.legacy.components.utilities.DebouncedTextWatcher
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.models.search.SearchType
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkStatus
import com.callevik.platform.logger.Logger
import com.callevik.shared.fragments.LocationAwareFragment
import com.callevik.shared.livedata.State
import com.callevik.shared.location.domain.usecase.SetUserCurrentLocation
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsEventOnce
import com.callevik.shared.utilities.observe
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Abstract base for the picker; the Hilt-enabled LocationPickerFragment nested below and
 * OnboardingLocationFragment build on it. Whether the instance is an OnboardingLocationFragment
 * decides the titles, background art, visible buttons, rows and next screen.
 */
abstract class InnerLocationPickerFragment : LocationAwareFragment<LocationPickerFragmentBinding>() {
    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var onboardingNavigationExperiment: OnboardingNavigationExperiment

    /**
     * Called as a function, it picks between the two sets of onboarding title strings and the two
     * onboarding routes in nextLegacyOnboardingScreen.
     */
    @Inject
    lateinit var onboardingOrderExperiment: OnboardingOrderExperiment

    @Inject
    lateinit var onboardingOrderExperimentLogger: OnboardingOrderExperimentLogger

    /**
     * Invoked with the device fix when the user taps the current location button and a fix comes
     * back.
     */
    @Inject
    lateinit var setUserCurrentLocation: SetUserCurrentLocation

    @Inject
    lateinit var analytics: LocationPickerAnalytics

    @Inject
    lateinit var profileExperimentLogger: ProfileExperimentLogger

    /**
     * Its logged flag decides whether onboarding goes straight on or passes through login first.
     */
    @Inject
    lateinit var authentication: Authentication

    /**
     * Restored from the "mSearchParameters" extra that screenBuilder puts. It drives the initial
     * button visibility and the online/current flags in render, and close() returns this starting
     * value rather than the view model's later parameters.
     */
    @InstanceState(value = "mSearchParameters", required = true)
    private lateinit var searchParameters: SearchParameters
    /**
     * A single adapter reused for the whole screen; it is cleared on every render and on every
     * text change.
     */
    val adapter = CommonAdapter()
    /**
     * Assigned only by the header setup methods. Because it is lateinit, reading it before a
     * header stub has inflated throws.
     */
    private lateinit var searchHeaderBinding: LocationPickerSearchHeaderBinding
    /**
     * Null means no search result is known yet, and render then shows the browsing rows. An empty
     * list means a search found nothing, and render then shows the empty state.
     */
    private var searchResults: List<AutocompleteLocation<*>>? = null

    /**
     * The query the view model last ran. It is compared with the live search box text so that
     * results for older text are not shown.
     */
    private var query: String? = null
    /**
     * Records which flow asked for a device location, so locationObserver knows how to use the
     * fix. While it is null, location updates are ignored.
     */
    private var locationRequestOrigin: LocationRequestOrigin? = null
    /**
     * ONLINE skips the search in onResume. Setting the "online events" text fires the text
     * watcher, and its afterTextChanged turns this back to LOCATION instead of searching for that
     * label.
     */
    private var searchType: SearchType = SearchType.CURRENT

    /**
     * Created on first use and then kept. Coroutines started here run on Dispatchers.Default and
     * are cancelled with the view lifecycle that was current when the scope was first read.
     */
    private val backgroundScope = lazy {
        viewLifecycleOwner.lifecycleScope + Dispatchers.Default
    }
    private val locationPickerViewModel by viewModels<LocationPickerViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Onboarding category maps to the onboarding screen name; every other category is tracked
        // as the default screen.
        val screen = if (analyticsCategory == AnalyticsCategory.ONBOARDING) LocationPickerScreen.Onboarding else LocationPickerScreen.Default
        analytics.trackScreen(screen)
        profileExperimentLogger.log(ProfileExperimentEvent.LocationScreenView(analyticsCategory.value))
        // Hands the restored starting parameters to the view model; later choices change only the
        // view model's copy.
        locationPickerViewModel.initViewModel(activity, analyticsCategory, searchParameters)
        // Each new search parameters value is taken as the user's final pick: it is saved and the
        // screen returns it. Values delivered while not resumed are skipped, such as the value
        // LiveData replays at start before resume.
        locationPickerViewModel.getSearchParameters().observe(this) {
            if (!isResumed) {
                return@observe
            }
            onLocation()
        }
        // Observed once with the fragment as owner, so each network event is handled once.
        locationPickerViewModel.networkEvent.observe(this) { networkEvent: NetworkEvent<LocationNetworkOperation> ->
            onEventNetworkStatus(
                networkEvent
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
        // Updates are routed by locationRequestOrigin.
        locationViewModel.locationRequestState.observe(
            viewLifecycleOwner,
            locationObserver
        )
    }

    override fun onResume() {
        super.onResume()
        // Records that this screen has been seen, on every resume.
        SettingsUtils.setBoolean(requireContext(), SettingsUtils.BooleanKey.SEEN_DESTINATION_ONBOARDING, true)
        // Refreshes the list on each resume from the current box text; an empty box loads the
        // default locations. In online mode the box holds the "online events" label, so no search
        // is run.
        if (searchType != SearchType.ONLINE) {
            search(searchHeaderBinding.searchView.text.toString())
        }
    }

    /**
     * Back and up both take the same path, so the hideToolbarBack rule covers both.
     */
    override fun onBackPressed() {
        close()
    }

    override fun onUpPressed() {
        close()
    }

    /**
     * When hideToolbarBack is set, back and up do nothing and the user stays on the picker.
     * Otherwise the close is tracked and the unchanged starting parameters are returned.
     */
    private fun close() {
        if (LocationPickerFragment.hideToolbarBack) {
            return
        }
        analytics.trackClosed(analyticsCategory)
        profileExperimentLogger.log(ProfileExperimentEvent.LocationBackButtonClick(analyticsCategory.value))
        goBackWithLocation(searchParameters)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the view model release its own work after the fragment's own teardown.
        locationPickerViewModel.onDestroy()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LocationPickerFragmentBinding {
        // Only one of the two header stubs is inflated. Its inflate listener binds the header and
        // assigns searchHeaderBinding, so the listeners must be registered before the inflate
        // calls below.
        return LocationPickerFragmentBinding.inflate(inflater, container, false).apply binding@{
            defaultLocationHeader.setOnInflateListener { _, inflated ->
                DataBindingUtil.bind<ViewDataBinding>(inflated).let {
                    (it as? OnboardingLocationDefaultHeaderBinding)?.let { header -> this@binding.setUpDefaultHeaderBinding(header) }
                }
            }
            variantLocationHeader.setOnInflateListener { _, inflated ->
                DataBindingUtil.bind<ViewDataBinding>(inflated).let {
                    (it as? OnboardingLocationVariantHeaderBinding)?.let { header -> this@binding.setUpVariantHeaderBinding(header) }
                }
            }
            // The navigation experiment picks the variant header with the collapsing Compose
            // content; otherwise the default header is used.
            if (onboardingNavigationExperiment()) {
                variantLocationHeader.viewStub?.inflate()
            } else {
                defaultLocationHeader.viewStub?.inflate()
            }
        }.also {
            // Runs after the header is set up, so the bindings are applied before the list and the
            // circular art are configured.
            it.executePendingBindings()
            setupCircularView(it.customCircularView)
            setupRecyclerView(it.recyclerview)
        }
    }

    /**
     * Wires the default collapsing header: onboarding gets a transparent bar, experiment-based
     * title and subtitle, and a larger search text. Collapsing turns the bar ui_100 and scrolls
     * the list to the top; opening makes it transparent again.
     */
    private fun LocationPickerFragmentBinding.setUpDefaultHeaderBinding(headerBinding: OnboardingLocationDefaultHeaderBinding) {
        searchHeaderBinding = headerBinding.locationPickerSearchHeader
        val header = headerBinding.header
        setupToolbar(headerBinding.header.binding.toolbar)
        if (isOnboarding()) {
            header.binding.collapsingToolbarLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.transparent
                )
            )
            // The order experiment swaps in the new_feed title and subtitle strings; the opened
            // listener below makes the same choice when it restores the title.
            if (onboardingOrderExperiment()) {
                header.title = getString(R.string.new_feed_enter_location)
                header.subtitle = getString(R.string.new_feed_subtitle_location)
            } else {
                header.title = getString(R.string.feed_enter_location)
                header.subtitle = getString(R.string.feed_subtitle_location)
            }
            searchHeaderBinding.icon.visibility = View.VISIBLE
            TextViewCompat.setTextAppearance(searchHeaderBinding.searchView, R.style.heading_medium)
        }
        header.onCollapsedListener = collapsed@{
            // The listener can fire after the fragment has left its context, and then it does
            // nothing.
            val context = context ?: return@collapsed
            header.binding.collapsingToolbarLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.ui_100
                )
            )
            header.setBackgroundColor(ContextCompat.getColor(context, R.color.ui_100))
            if (isOnboarding()) {
                // The circular background art is shown only in onboarding, so it is hidden or
                // restored only there.
                customCircularView.binding.backgroundImage.visibility = View.GONE
            }
            // Scrolls back to the first row each time the header collapses, if a layout manager is
            // attached.
            recyclerview.layoutManager?.startSmoothScroll(
                LinearSmoothScroller(requireContext()).apply {
                    targetPosition = 0
                }
            )
        }
        header.onOpenedListener = opened@{
            val context = context ?: return@opened
            header.binding.collapsingToolbarLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.transparent)
            )
            header.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            if (isOnboarding()) {
                header.title = context.getString(
                    if (onboardingOrderExperiment()) R.string.new_feed_enter_location else R.string.feed_enter_location
                )
                customCircularView.binding.backgroundImage.visibility = View.VISIBLE
            }
        }
        // Called last, after searchHeaderBinding points at this header's search bar.
        setupSearchHeaderBinding(searchHeaderBinding)
    }

    /**
     * Wires the variant header. An offset listener turns app bar scrolling into a collapsed flag,
     * and that flag drives both the view colors, through a background collector, and the Compose
     * header content.
     */
    private fun LocationPickerFragmentBinding.setUpVariantHeaderBinding(variantHeaderBinding: OnboardingLocationVariantHeaderBinding) {
        searchHeaderBinding = variantHeaderBinding.locationPickerSearchHeader
        val toolbar = variantHeaderBinding.toolbar
        setupToolbar(toolbar)
        if (isOnboarding()) {
            searchHeaderBinding.icon.visibility = View.VISIBLE
            TextViewCompat.setTextAppearance(searchHeaderBinding.searchView, R.style.heading_medium)
        }
        // The toolbar's minimum height is the collapse threshold. Scroll offsets are passed on
        // only when this is an OnboardingLocationFragment.
        val offsetChangeListener = AppBarLayoutStateListener(
            variantHeaderBinding.toolbar.run {
                minimumHeight
            }
        ) { scrollOffset ->
            isOnboarding({
                it.onScroll(scrollOffset)
            })
        }
        // The collector runs off the main thread and does its view work inside runOnUI.
        backgroundScope.value.launch {
            setUpVariantHeaderBindingState(offsetChangeListener, this@setUpVariantHeaderBinding, variantHeaderBinding)
        }
        // Without this registration the collapsed flag never changes from its initial false.
        variantHeaderBinding.appBarLayout.addOnOffsetChangedListener(offsetChangeListener)
        // The Compose content reads the same flag as the collector, so both stay in step.
        variantHeaderBinding.layout.setContent {
            setUpVariantHeaderContent(variantHeaderBinding, offsetChangeListener)
        }
        setupSearchHeaderBinding(searchHeaderBinding)
    }

    /**
     * Follows the variant header's collapsed state (from the decompiled setUpVariantHeaderBinding
     * lambda): in onboarding the circular background shows only while expanded, elsewhere the app
     * bar turns ui_100 when collapsed; the search header follows in both.
     */
    private suspend fun setUpVariantHeaderBindingState(
        appBarLayoutStateListener: AppBarLayoutStateListener,
        binding: LocationPickerFragmentBinding,
        variantHeader: OnboardingLocationVariantHeaderBinding
    ) {
        // Collecting a StateFlow never finishes on its own, so this runs until the scope is
        // cancelled. Equal values in a row are not emitted again, so views change only when the
        // collapsed flag flips.
        appBarLayoutStateListener.isCollapsedState.collect { isCollapsed ->
            runOnUI {
                if (isOnboarding()) {
                    binding.customCircularView.binding.backgroundImage.visibility = (if (!isCollapsed) View.VISIBLE else View.GONE)
                } else {
                    variantHeader.appBarLayout.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), if (isCollapsed) R.color.ui_100 else R.color.transparent)
                    )
                }
                searchHeaderBinding.searchHeaderLayout.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), if (isCollapsed) R.color.ui_100 else R.color.transparent)
                )
            }
        }
    }

    /** Collapsing toolbar content; the location headers are only shown during onboarding. */
    @Composable
    private fun setUpVariantHeaderContent(
        variantHeader: OnboardingLocationVariantHeaderBinding,
        appBarLayoutStateListener: AppBarLayoutStateListener
    ) {
        // collectAsState recomposes on each flip of the collapsed flag. Outside onboarding both
        // content slots are empty.
        CollapsingToolbarContent(
            toolbar = variantHeader.toolbar,
            isCollapsed = appBarLayoutStateListener.isCollapsedState.collectAsState().value,
            collapsedContent = {
                if (isOnboarding()) {
                    LocationCollapsedHeader()
                }
            },
            expandedContent = {
                if (isOnboarding()) {
                    LocationExpandedHeader()
                }
            },
        )
    }

    private fun setupCircularView(
        customCircularView: CustomCircularView
    ) {
        // Only onboarding sets up the background art; elsewhere it is hidden, and the header
        // listeners never show it again outside onboarding.
        if (isOnboarding()) {
            customCircularView.initialize(-110, -110, null, null, null, false, false)
        } else {
            customCircularView.binding.backgroundImage.visibility = View.GONE
        }
    }

    /**
     * Rebuilds every row from the latest search results and the view model's last selected
     * location. The adapter is cleared first on every path, including the empty state.
     */
    private fun render() {
        val binding = binding ?: return
        // This local query is only a flag: whether the trimmed box text is non-empty. For example,
        // "  " gives false and " rome" gives true.
        val query = searchHeaderBinding.searchView.text.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }.let {
            !TextUtils.isEmpty(it)
        }
        val rows: MutableList<BaseRow> = ArrayList()
        adapter.clear()
        // An empty result list wins even over blank text: the empty state is shown, the keyboard
        // is hidden and the adapter stays empty.
        if (searchResults != null && searchResults!!.isEmpty()) {
            binding.stateLayout.showEmptyState(
                R.drawable.ic_map_pin_chunky_48dp,
                getString(R.string.destination_location_empty)
            )
            KeyboardUtils.hideKeyboard(searchHeaderBinding.searchView)
            return
        } else if (query && null != searchResults) {
            addSearchedLocation(rows, searchResults!!)
        } else {
            val lastLocation = locationPickerViewModel.lastSelectedLocation
            val isOnline = searchParameters.searchType == SearchType.ONLINE
            val isSearchTypeCurrent = searchParameters.searchType == SearchType.CURRENT
            addLastLocationSelected(rows, lastLocation, isOnline, isSearchTypeCurrent)
            if (isPopularLocationEnabled()) {
                addPopularCities(rows)
            }
        }
        adapter.addAll(rows)
        binding.stateLayout.showContentState()
    }

    private fun isOnboarding() = (this is OnboardingLocationFragment)

    /**
     * Runs affirmative with this cast to OnboardingLocationFragment, or negative with the base
     * type otherwise. negative does nothing by default.
     */
    private fun isOnboarding(affirmative: (OnboardingLocationFragment) -> Unit, negative: (InnerLocationPickerFragment) -> Unit = {}) {
        (this as? OnboardingLocationFragment)?.let {
            affirmative(it)
        } ?: run {
            negative(this)
        }
    }

    /**
     * Feature flag that gates the popular cities section in render.
     */
    private fun isPopularLocationEnabled(): Boolean = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_POPULAR_LOCATIONS)

    /**
     * Every header variant goes through here, once searchHeaderBinding has been assigned.
     */
    private fun setupSearchHeaderBinding(binding: LocationPickerSearchHeaderBinding) {
        setOnlineButtonVisibility(binding.onlineLocation)
        setOnlineButtonClickListener(binding.onlineLocation, binding.searchView)
        setCurrentLocationButtonVisibility(binding.currentLocation)
        setCurrentLocationButtonClickListener(binding.currentLocation)
        setSearchViewBehavior(binding.searchView)
    }

    private fun setOnlineButtonVisibility(onlineButtonView: FilterLocationComponent) =
        // Hide the online option when the search is already online
        onlineButtonView.setVisibility(if (searchParameters.searchType == SearchType.ONLINE) View.GONE else View.VISIBLE)

    private fun setCurrentLocationButtonVisibility(currentLocationButtonView: FilterLocationComponent) {
        // If not opening from Onboarding, the user has a location saved and the search type is
        // the current location, hide the current location component. Otherwise, show it.
        val hasNotOnboarded = !isOnboarding()
        val hasLastSelectedLocation = locationPickerViewModel.lastSelectedLocation != null
        val isSearchTypeCurrent = searchParameters.searchType == SearchType.CURRENT
        val shouldHideButton = hasNotOnboarded && hasLastSelectedLocation && isSearchTypeCurrent
        currentLocationButtonView.setVisibility(if (shouldHideButton) View.GONE else View.VISIBLE)
    }

    private fun setupToolbar(toolbar: Toolbar) {
        setToolbar(toolbar)
        // Removes the navigation icon in the same case where close() ignores back and up.
        if (LocationPickerFragment.hideToolbarBack) {
            toolbar.navigationIcon = null
        }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = adapter
        // Scrolling the list hides the keyboard.
        recyclerView.hideKeyboardWhenScrolling(activity)
    }

    /**
     * Without an activity nothing happens. A null or empty term loads the default locations. Any
     * other term is stored as the view model's query before one of the two search paths runs.
     */
    private fun search(term: String?) {
        if (activity == null) {
            return
        }
        if (term == null || term.isEmpty()) {
            locationPickerViewModel.searchDefaultLocations()
            return
        }
        locationPickerViewModel.setSearchQuery(term)
        // With fine location granted the search goes through the device location and Google.
        // Without it, it goes to the Callevik search and no permission prompt appears.
        if (isLocationGranted()) {
            searchFromGoogle()
        } else {
            searchFromCallevik()
        }
    }

    /**
     * Does not search yet. It marks the origin as SEARCH and starts the permission and settings
     * request; the query is sent from handleSearchLocationChange once a device fix arrives.
     */
    private fun searchFromGoogle() = this.launch {
        // Logged once per fragment through the Once variant, however many searches take this path.
        logAnalyticsEventOnce(AnalyticsAction.PLACE_FOUND, AnalyticsLabel.GOOGLE_PLACES_SEARCH.value)
        locationPickerViewModel.loadRemoteConfig()
        locationRequestOrigin = LocationRequestOrigin.SEARCH

        launchLocationPermissionRequest()
    }

    /**
     * Searches without a device location; results arrive as a CALLEVIK_LOCATION network event.
     */
    private fun searchFromCallevik() {
        logAnalyticsEventOnce(AnalyticsAction.PLACE_FOUND, AnalyticsLabel.EB_PLACES_SEARCH.value)
        locationPickerViewModel.searchFromCallevik()
    }

    private fun onLocation() {
        // With no current parameters, nothing is saved and the screen stays open.
        val searchParameters = locationPickerViewModel.getSearchParameters().value ?: return
        updateCallevikLocation(searchParameters)
    }

    private fun updateCallevikLocation(searchParameters: SearchParameters) {
        // Online picks carry no location, so only real places are added to the stored search
        // locations.
        searchParameters.location?.let { location: CallevikLocation ->
            AttendeeRoom.instance.callevikLocationDao.addSearchLocation(location)
        }
        profileExperimentLogger.log(ProfileExperimentEvent.SetLocationClick(analyticsCategory.value))
        goBackWithLocation(searchParameters)
    }

    /**
     * Retry handler for a failed place look-up. It shows loading and repeats the look-up of the
     * place the view model kept; success then returns through the LOOK_UP_GOOGLE done case.
     */
    private fun retryGoogleLookup() {
        val binding = binding ?: return
        binding.stateLayout.showLoadingState()
        locationPickerViewModel.lookupGooglePlace(locationPickerViewModel.googlePlace)
    }

    /**
     * Adds one header and then one row per result, in list order. Tapping a row passes that result
     * to the view model's onSelectedLocation.
     */
    private fun addSearchedLocation(rows: MutableList<BaseRow>, searchResults: List<AutocompleteLocation<*>>) {
        val title = getString(R.string.found_locations)
        rows.add(LocationHeaderRow(title))
        for (location in searchResults) {
            rows.add(
                SearchedLocationRow(location) { locationPickerViewModel.onSelectedLocation(location) }
            )
        }
    }

    private fun addLastLocationSelected(
        rows: MutableList<BaseRow>,
        lastSelectedLocation: CallevikLocation?,
        isOnline: Boolean,
        isCurrentLocation: Boolean
    ) {
        // Shown only outside onboarding, and only when there is something to show: a saved place,
        // a non-current search type, or online mode. For example, with no saved place, type
        // CURRENT and not online, the section is left out.
        if (!isOnboarding() && (lastSelectedLocation != null || !isCurrentLocation || isOnline)) {
            val title = getString(R.string.browsing_in)
            rows.add(LocationHeaderRow(title))
            val autocompleteLocation =
                lastSelectedLocation?.toAutocompleteLocation()
            rows.add(
                LastSelectedLocationRow(
                    isOnline,
                    isCurrentLocation,
                    autocompleteLocation
                ) {
                    analytics.trackChangeToRecentLocation(
                        lastSelectedLocation?.name,
                        analyticsCategory
                    )
                    // A null last location leads onCityClick to choose online mode.
                    onCityClick(lastSelectedLocation)
                }
            )
        }
    }

    private fun addPopularCities(rows: MutableList<BaseRow>) {
        val title = getString(R.string.popular_locations)
        rows.add(LocationHeaderRow(title))
        // The fixed TOP_CITIES list, in its own order. Each tap is tracked with the city name and
        // picks that city.
        for (location in PopularLocationUtils.TOP_CITIES) {
            rows.add(
                PopularLocationRow(
                    location.toAutocompleteLocation()
                ) {
                    analytics.trackChangeToPopularLocation(location.name, analyticsCategory)
                    onCityClick(location)
                }
            )
        }
    }

    private fun onCityClick(location: CallevikLocation?) {
        // Null means online. The new parameters reach the observer in onCreate, which saves them
        // and returns.
        val type = if (location == null) SearchType.ONLINE else SearchType.LOCATION
        locationPickerViewModel.updateSearchParameters(location, type)
    }

    /**
     * Does nothing without an activity or parameters. Otherwise the location is applied app-wide
     * before either branch runs.
     */
    private fun goBackWithLocation(searchParameters: SearchParameters?) {
        val activity = activity ?: return
        if (searchParameters == null) {
            return
        }

        activity.setAppLocation(searchParameters)

        // Onboarding logs the next-step event and opens the next screen; any other picker reports
        // to its target fragment.
        isOnboarding(
            affirmative = {
                it.onboardingOrderExperimentLogger(OnboardingOrderExperimentEvent.LocationClickNext(true))
                it.openNext()
            },
            // CommonFragment's result, under the key its onActivityResult reads, then back.
            negative = {
                it.targetFragment?.onActivityResult(it.targetRequestCode, Activity.RESULT_OK, Intent().putExtra("common_result", searchParameters))
                it.goBack()
            }
        )
    }

    /**
     * Open to subclasses for leaving onboarding. With the order experiment on, logged-in users go
     * to user interests and others go to the main stack's next screen.
     */
    protected fun nextLegacyOnboardingScreen() {
        if (onboardingOrderExperiment()) {
            if (authentication.logged) {
                getOnboardingUserInterestsScreenBuilder().open(activity)
            } else {
                ScreenBuilder.openStack(context, InnerMainActivity.MainActivity.nextBranchIoScreen)
            }
        } else {
            val whoToFollowScreen = InnerOnboardingWhoToFollowFragment.OnboardingWhoToFollowFragment.screenBuilder()
            // Logged-in users go on to who-to-follow; others log in first, with it as the next screen.
            if (authentication.logged) {
                whoToFollowScreen.open(activity)
            } else {
                InnerSplitLoginFragment.SplitLoginFragment.screenBuilder(
                    true,
                    listOf(whoToFollowScreen),
                    AnalyticsCategory.ONBOARDING
                ).setEntryTransition(R.transition.fade).open(activity)
            }
        }
    }

    /**
     * The last selected location is read when the builder is made, not when the interests screen
     * finishes.
     */
    private fun getOnboardingUserInterestsScreenBuilder(): ScreenBuilder {
        val lastLocation = locationPickerViewModel.lastSelectedLocation
        return OnboardingUserInterestsFragment.screenBuilder {
            openUserInterestsNextOnboardingPhase(lastLocation)
        }
    }

    /**
     * With no chosen location only the main stack opens; otherwise who-to-follow opens as a new
     * stack.
     */
    private fun openUserInterestsNextOnboardingPhase(lastSelectedLocation: CallevikLocation?) {
        if (lastSelectedLocation == null) {
            ScreenBuilder.openStack(requireContext(), InnerMainActivity.MainActivity.nextBranchIoScreen)
        } else {
            val nextScreenBuilder = InnerOnboardingWhoToFollowFragment.OnboardingWhoToFollowFragment.screenBuilder()
            ScreenBuilder.openStack(
                requireContext(),
                listOf(nextScreenBuilder)
            )
        }
    }

    /**
     * Maps each (status, operation) pair to a screen state. All RUNNING cases show loading; DONE
     * and ERROR differ by operation. Pairs not listed leave the screen as it is.
     */
    private fun onEventNetworkStatus(networkEvent: NetworkEvent<LocationNetworkOperation>) {
        // Runs before the binding check, so query and results stay current even while the view is
        // gone.
        setSearchResult()
        val binding = binding ?: return
        val networkOperation: Pair<NetworkStatus, LocationNetworkOperation?> =
            Pair(networkEvent.status, networkEvent.operation)
        if (networkOperation == Pair(NetworkStatus.RUNNING, LocationNetworkOperation.DEFAULT_LOCATION) ||
            networkOperation == Pair(NetworkStatus.RUNNING, LocationNetworkOperation.GOOGLE_LOCATION) ||
            networkOperation == Pair(NetworkStatus.RUNNING, LocationNetworkOperation.CALLEVIK_LOCATION) ||
            networkOperation == Pair(NetworkStatus.RUNNING, LocationNetworkOperation.LOOK_UP_GOOGLE)
        ) {
            binding.stateLayout.showLoadingState()
        } else if (networkOperation == Pair(NetworkStatus.DONE, LocationNetworkOperation.DEFAULT_LOCATION)) {
            render()
        } else if (networkOperation == Pair(NetworkStatus.DONE, LocationNetworkOperation.GOOGLE_LOCATION)) {
            // Search results are drawn only if the box still holds the query that produced them.
            // For example, if results for "par" arrive while the box shows "pari", they are
            // skipped.
            if (TextUtils.equals(searchHeaderBinding.searchView.text.toString(), query)) {
                render()
            }
        } else if (networkOperation == Pair(NetworkStatus.DONE, LocationNetworkOperation.CALLEVIK_LOCATION)) {
            if (TextUtils.equals(searchHeaderBinding.searchView.text.toString(), query)) {
                render()
            }
        } else if (networkOperation == Pair(NetworkStatus.DONE, LocationNetworkOperation.LOOK_UP_GOOGLE)) {
            // A finished place look-up is the final pick, so it is returned straight away with the
            // view model's current parameters.
            profileExperimentLogger.log(ProfileExperimentEvent.SetLocationClick(analyticsCategory.value))
            goBackWithLocation(locationPickerViewModel.getSearchParameters().value)
        } else if (networkOperation == Pair(NetworkStatus.ERROR, LocationNetworkOperation.DEFAULT_LOCATION)) {
            // Failing default locations show the error without a retry action.
            binding.stateLayout.showNetworkError(networkEvent.exception)
        } else if (networkOperation == Pair(NetworkStatus.ERROR, LocationNetworkOperation.GOOGLE_LOCATION) ||
            networkOperation == Pair(NetworkStatus.ERROR, LocationNetworkOperation.CALLEVIK_LOCATION)
        ) {
            // Search errors are shown only for the current text, and retry runs search again with
            // that same query.
            if (TextUtils.equals(searchHeaderBinding.searchView.text.toString(), query)) {
                binding.stateLayout.showNetworkError(
                    networkEvent.exception
                ) { search(query) }
            }
        } else if (networkOperation == Pair(NetworkStatus.ERROR, LocationNetworkOperation.LOOK_UP_GOOGLE)) {
            KeyboardUtils.hideKeyboard(activity)
            binding.stateLayout.showNetworkError(
                networkEvent.exception
            ) { retryGoogleLookup() }
        }
    }

    private fun setSearchResult() {
        // Copies the view model's latest query and results into the fields that render and the
        // staleness checks read.
        query = locationPickerViewModel.getSearchQuery()
        searchResults = locationPickerViewModel.getSearchResults()
    }

    @SuppressLint("MissingPermission")
    override fun onLocationPermissionsGrantedAndSettingsOk() {
        // Reached after permission and settings are both in place. The fix then arrives through
        // locationObserver.
        locationViewModel.requestCurrentLocation(true)
    }

    override fun onLocationPermissionsDenied() {
        logger.i(TAG, "The user denied location permissions.")
        // Denials are counted only for the search flow, not for the current location button.
        if (locationRequestOrigin == LocationRequestOrigin.SEARCH) {
            logAnalyticsEvent(AnalyticsAction.GPS_PERMISSIONS_DENIED, AnalyticsLabel.GOOGLE_PLACES_SEARCH.value)
        }
    }

    override fun onLocationSettingsReconfigurationDeclined() {
        logger.i(TAG, "The user declined to correct location settings")
    }

    /**
     * Ignores updates while not resumed. The origin is not cleared after handling, so later
     * updates go to the same handler until another flow sets it.
     */
    private val locationObserver: Observer<State<Pair<Location?, CallevikLocation?>>> =
        Observer { state: State<Pair<Location?, CallevikLocation?>> ->
            if (!isResumed) {
                return@Observer
            }
            logger.i(TAG, "$locationRequestOrigin")
            when (locationRequestOrigin) {
                LocationRequestOrigin.USE_MY_CURRENT_LOCATION -> handleUseMyCurrentLocationLocationChange(state)
                LocationRequestOrigin.SEARCH -> handleSearchLocationChange(state)
                else -> Unit
            }
        }

    /**
     * On success it tracks the change, stores the device fix as the user's location when there is
     * one, and sets CURRENT parameters. The observer in onCreate then saves and returns them.
     */
    private fun handleUseMyCurrentLocationLocationChange(locationRequestState: State<Pair<Location?, CallevikLocation?>>) {
        when (locationRequestState) {
            is State.Success -> {
                val (location, callevikLocation) = locationRequestState.value
                analytics.trackChangeToCurrentLocation(callevikLocation?.name, analyticsCategory)
                location?.let { setUserCurrentLocation(location) }
                locationPickerViewModel.updateSearchParameters(
                    callevikLocation?.let {
                        // Keeps the place's id, name, region and lastUsed but takes latitude and
                        // longitude from the device fix. With no place, null is passed.
                        CallevikLocation(it.id, it.name, it.region, it.lastUsed, location?.latitude, location?.longitude)
                    },
                    SearchType.CURRENT
                )
            }
            is State.Running -> binding?.stateLayout?.showLoadingState()
            is State.Error -> handleGpsError(locationRequestState.error)
            is State.NotStarted -> Unit
        }
    }

    /**
     * Both location flows end here on error: the error is logged and a long toast is shown.
     */
    private fun handleGpsError(error: Throwable) {
        logger.e(TAG, "There was a problem fetching the current location", error)
        showToastForGpsError()
    }

    /** In no copy: tells the user that the current location could not be had. */
    private fun showToastForGpsError() {
        Toast.makeText(context ?: return, R.string.gps_location_error, Toast.LENGTH_LONG).show()
    }

    /**
     * On success it shows content and runs the view-model search seeded with the fix. If there is
     * no fix, it asks for the current location again.
     */
    private fun handleSearchLocationChange(locationRequestState: State<Pair<Location?, CallevikLocation?>>) {
        when (locationRequestState) {
            is State.Success -> {
                val (location, callevikLocation) = locationRequestState.value
                analytics.trackChangeToCurrentLocation(
                    callevikLocation?.name,
                    analyticsCategory
                )
                binding?.stateLayout?.showContentState()
                location?.let { safeLocation ->
                    locationPickerViewModel.searchFromGoogle(safeLocation)
                } ?: locationViewModel.requestCurrentLocation(isLocationGranted())
            }
            is State.Running -> binding?.stateLayout?.showLoadingState()
            is State.Error -> handleGpsError(locationRequestState.error)
            is State.NotStarted -> Unit
        }
    }

    /**
     * Switches to online mode. The search type is set before the text so the watcher does not
     * search for the label, then the parameters change to null with ONLINE, which returns through
     * the onCreate observer.
     */
    private fun setOnlineButtonClickListener(onlineButtonView: FilterLocationComponent, searchFilter: CustomTypeFaceEditText) {
        onlineButtonView.setOnClickListener {
            analytics.trackChangeToOnlineLocation(analyticsCategory)
            searchType = SearchType.ONLINE
            val type = searchType
            setSearchViewToOnlineSearch(searchFilter)
            locationPickerViewModel.updateSearchParameters(null, type)
        }
    }

    private fun setSearchViewToOnlineSearch(searchFilter: CustomTypeFaceEditText) {
        // Writing this text fires the text watcher; the ONLINE search type keeps it from
        // searching.
        searchFilter.setText(getString(R.string.online_events))
        searchFilter.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.ui_blue
            )
        )
    }

    /**
     * Sets the origin first so the fix that follows is handled as a current location pick and not
     * as a search.
     */
    private fun setCurrentLocationButtonClickListener(currentLocationButtonView: FilterLocationComponent) {
        currentLocationButtonView.setOnClickListener {
            Analytics.logAnalyticsEvent(context, analyticsCategory, AnalyticsAction.GPS_PERMISSIONS_REQUESTED, AnalyticsLabel.GOOGLE_PLACES_SEARCH.value)
            locationRequestOrigin = LocationRequestOrigin.USE_MY_CURRENT_LOCATION

            launchLocationPermissionRequest()
        }
    }

    /**
     * Without a context none of these behaviors are attached. Each edit recolors the text and
     * clears the rows at once, while the search waits for the debounced afterTextChanged.
     */
    private fun setSearchViewBehavior(searchView: CustomTypeFaceEditText) {
        val context = context ?: return
        searchView.addTextChangedListener(
            DebouncedTextWatcher(
                maybeTextChanged = {
                    searchView.setTextColor(ContextCompat.getColor(context, R.color.ui_blue))
                    adapter.clear()
                },
                afterTextChanged = { s: String? ->
                    if (searchType != SearchType.ONLINE) {
                        search(s)
                    } else {
                        searchType = SearchType.LOCATION
                    }
                }
            )
        )
        // The keyboard action redraws from the results already held, without a new search, and
        // consumes the action.
        searchView.setOnEditorActionListener { _, _, _ ->
            render()
            true
        }
        searchView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                Analytics.logAnalyticsEvent(context, analyticsCategory, AnalyticsAction.PLACE_AUTOCOMPLETE_QUERY)
            }
        }
        // Capitalizes each word and turns off keyboard suggestions.
        searchView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

    /**
     * Only fine location counts. Users with only coarse location take the search path that needs
     * no device location.
     */
    private fun isLocationGranted(): Boolean = ContextCompat.checkSelfPermission(
        requireContext().applicationContext,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Turns app bar offsets into a collapsed flag. verticalOffset runs from 0 when expanded to
     * -totalScrollRange when collapsed, and the bar counts as collapsed once the height left is
     * below collapsedHeight. For example, with a range of 300 and a threshold of 56, offset -250
     * leaves 50 and is collapsed, while -200 leaves 100 and is not.
     */
    private class AppBarLayoutStateListener(
        private val collapsedHeight: Int,
        private val onScroll: (Int) -> Unit
    ) : AppBarLayout.OnOffsetChangedListener {

        /**
         * Starts as expanded until the first offset callback.
         */
        private val mutableIsCollapsedState = MutableStateFlow(false)
        val isCollapsedState = mutableIsCollapsedState.asStateFlow()

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            mutableIsCollapsedState.value = appBarLayout.run {
                totalScrollRange + verticalOffset < collapsedHeight
            }
            onScroll(verticalOffset)
        }
    }

    /**
     * Concrete picker that Hilt can inject; the screen is opened through its screenBuilder.
     */
    @AndroidEntryPoint(InnerLocationPickerFragment::class)
    open class LocationPickerFragment : Hilt_InnerLocationPickerFragment_LocationPickerFragment() {
        companion object {
            /**
             * Shared by every picker instance. Each screenBuilder call overwrites it, so the
             * latest call decides for all pickers.
             */
            internal var hideToolbarBack: Boolean = false

            fun screenBuilder(
                category: AnalyticsCategory,
                searchParameters: SearchParameters,
                hideBackButton: Boolean = false
            ): ScreenBuilder {
                hideToolbarBack = hideBackButton
                // The "mSearchParameters" key must match the InstanceState name on
                // searchParameters, since that field is required.
                return ScreenBuilder(LocationPickerFragment::class.java)
                    .setAnalyticsCategory(category)
                    .putExtra("mSearchParameters", searchParameters)
                    .setEntryTransition(R.transition.fade)
            }
        }
    }

    /**
     * Which action started the current location request; it selects the handler in
     * locationObserver.
     */
    private enum class LocationRequestOrigin {
        USE_MY_CURRENT_LOCATION,
        SEARCH
    }

    companion object {
        /**
         * Log tag for permission, origin and location error messages.
         */
        private const val TAG = "LocationPickerFragment"
    }
}
