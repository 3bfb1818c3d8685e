/*
 * Lets the user choose where to browse: online, their current location, a recent or popular city,
 * or a place found by typing. Debounced text from the search field goes to search, which asks the
 * view model for default locations, Callevik results, or Google results (Google only after a
 * location permission request and a successful fix). The view model reports progress as network
 * events; onEventNetworkStatus copies the query and results, then shows loading, renders rows,
 * shows an error or leaves the screen. Fixes come back through locationObserver, which routes them
 * by locationRequestOrigin. Any change to the view model's search parameters while resumed saves
 * the location and leaves the screen through setAppLocation.
 */
package com.callevik.attendee.location

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.callevik.attendee.R
import com.callevik.attendee.application.setAppLocation
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.common.components.AppBarHeader
import com.callevik.attendee.common.extensions.hideKeyboardWhenScrolling
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.LocationPickerFragmentBinding
import com.callevik.attendee.location.component.FilterLocationComponent
import com.callevik.attendee.location.holders.LastSelectedLocationRow
import com.callevik.attendee.location.holders.LocationHeaderRow
import com.callevik.attendee.location.holders.PopularLocationRow
import com.callevik.attendee.location.holders.SearchedLocationRow
import com.callevik.attendee.location.utilities.AutocompleteLocation
import com.callevik.attendee.location.utilities.PopularLocationUtils
import com.callevik.attendee.location.utilities.toAutocompleteLocation
import com.callevik.attendee.location.viewmodel.LocationNetworkOperation
import com.callevik.attendee.location.viewmodel.LocationPickerViewModel
import com.callevik.attendee.onboarding.InnerOnboardingWhoToFollowFragment
import com.callevik.attendee.onboarding.OnboardingLocationFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.analytics.GALabel
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.KeyboardUtils
import com.callevik.common.utilities.SettingsUtils
import com.callevik.components.ui.CustomCircularView
import com.callevik.components.ui.CustomTypeFaceEditText
import com.callevik.components.utilities.DebouncedTextWatcher
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.models.search.CallevikLocation
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.platform.logger.Logger
import com.callevik.shared.fragments.LocationAwareFragment
import com.callevik.shared.livedata.State
import com.callevik.shared.location.domain.usecase.SetUserSelectedLocation
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAEventOnce
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.observe as observeLiveData
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkStatus
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * Abstract base of the picker; the nested LocationPickerFragment is the concrete screen, and
 * onboarding layout and navigation apply whenever the instance is an OnboardingLocationFragment.
 */
abstract class InnerLocationPickerFragment : LocationAwareFragment<LocationPickerFragmentBinding>() {

    /**
     * Holds the rows built by render; it is cleared on every render and on every text change in
     * the search field.
     */
    private val adapter = CommonAdapter()
    private val locationPickerViewModel by viewModels<LocationPickerViewModel>()

    /**
     * Starts as CURRENT. The online button sets ONLINE before it writes "Online events" into the
     * field, so the next text callback switches this to LOCATION instead of searching that label;
     * onResume also skips its search while it is ONLINE.
     */
    private var searchType = SearchType.CURRENT
    /**
     * Set by either denial callback and never reset in this class; once true, search goes to
     * Callevik instead of Google.
     */
    private var userDeniedLocationPermissionsOrSettings = false
    /**
     * Records which action started the current location request; locationObserver ignores fixes
     * while it is null.
     */
    private var locationRequestOrigin: LocationRequestOrigin? = null

    @Inject
    lateinit var setUserSelectedLocation: SetUserSelectedLocation

    @Inject
    lateinit var logger: Logger

    /**
     * Filled from the same PARAMETERS key that screenBuilder uses for its extra; read for button
     * visibility, the last-selected row in render, and the back and up handlers.
     */
    @InstanceState(required = true, value = LocationPickerFragment.PARAMETERS)
    private lateinit var searchParameters: SearchParameters

    // region Search Results
    private var query: String? = null
    /**
     * Snapshots copied from the view model on every network event. A null list means no results
     * are held yet; an empty list makes render show the empty state.
     */
    private var searchResults: List<AutocompleteLocation<*>>? = null
    // endregion

    // region Privarte helper functions
    private val isOnboarding: Boolean
        get() = this is OnboardingLocationFragment

    /**
     * Feature flags are looked up on every read, so a search made after a flag changes follows the
     * new value.
     */
    private val isGooglePlacesEnabled: Boolean
        get() = featureFlagEnabled(
            SplitIoFeatureKey.LAUNCH_GOOGLE_PLACES_AUTOCOMPLETE_ANDROID
        )

    private val isPopularLocationEnabled: Boolean
        get() = featureFlagEnabled(
            SplitIoFeatureKey.LAUNCH_POPULAR_LOCATIONS
        )

    /**
     * Activity result launcher used to request the location permission.
     *
     * In the [LocationPickerFragment], there are two main scenarios that impact location settings:
     * - The user interacts with the search bar to find a location.
     * - The user taps on the 'Use my current location' option in the Current Location Filter.
     *
     * The launcher handles both cases by calling [onLocationPermissionsGrantedAndSettingsOk] when the permission
     * is granted, or [onLocationPermissionsDenied] otherwise.
     */
    override var requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // The grant leads straight to a current-location request, whose result reaches
                // locationObserver.
                onLocationPermissionsGrantedAndSettingsOk()
            } else {
                // Marks the denial so search falls back to Callevik.
                onLocationPermissionsDenied()
            }
        }

    // region LocationViewModel handles for requestCurrentLocation response
    private fun handleSearchLocationChange(locationRequestState: State<Pair<Location?, CallevikLocation?>>) {
        // Handles fixes requested by a Google search; NotStarted changes nothing on screen.
        when (locationRequestState) {
            is State.NotStarted -> return

            is State.Running -> binding?.stateLayout?.showLoadingState()

            is State.Success -> {
                // Content state is restored before the follow-up search, which then shows its own
                // loading and result states through network events.
                binding?.stateLayout?.showContentState()
                val location = locationRequestState.value.first

                // With no fix the Callevik lookup is used; when searchFromGoogle yields nothing, a
                // fresh current-location request is made and this branch runs again on the next
                // Success.
                if (location == null) {
                    searchFromCallevik()
                } else if (locationPickerViewModel.searchFromGoogle(location) == null) {
                    locationViewModel.requestCurrentLocation(hasLocationPermission)
                }
            }

            is State.Error -> handleGpsError(locationRequestState.error)
        }
    }

    /**
     * Handles fixes requested by the "Use my current location" button; on success the resulting
     * parameter update makes the onCreate observer save the location and leave.
     */
    private fun handleUseMyCurrentLocationLocationChange(locationRequestState: State<Pair<Location?, CallevikLocation?>>) {
        when (locationRequestState) {
            is State.NotStarted -> return
            is State.Running -> binding?.stateLayout?.showLoadingState()
            is State.Success -> {
                // The Pair holds the raw fix and the matching Callevik location; either can be
                // null.
                val (location, callevikLocation) = locationRequestState.value
                // The user's selected location is stored only when there is a real fix.
                if (location != null) {
                    setUserSelectedLocation(location)
                }
                // Coordinates from the fix replace the Callevik location's own; with no
                // Callevik location, null is passed and only the type is set to CURRENT.
                locationPickerViewModel.updateSearchParameters(
                    callevikLocation?.copy(
                        latitude = location?.latitude,
                        longitude = location?.longitude
                    ),
                    SearchType.CURRENT
                )
            }
            is State.Error -> handleGpsError(locationRequestState.error)
        }
    }

    /**
     * Shared by both location handlers: the error is logged with its cause and the user sees a
     * toast.
     */
    private fun handleGpsError(error: Throwable) {
        logger.e(
            TAG,
            "There was a problem fetching the current location",
            error
        )
        showToastForGpsError()
    }
    // endregion

    // endregion

    // region Lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, before the view model is set up.
        Analytics.logGAEvent(context, gaCategory, GAAction.LOCATION_PICKER_SHOWN)
        // The view model is initialised with the restored searchParameters before any of its
        // LiveData is observed.
        locationPickerViewModel.initViewModel(
            context = activity,
            gaCategory = gaCategory,
            searchParameters = searchParameters
        )

        // Any new search parameters while resumed end the screen through onLocation; changes that
        // arrive while not resumed are ignored.
        locationPickerViewModel.getSearchParameters().observe(this) {
            if (isResumed) {
                onLocation()
            }
        }
        // Observed once with the fragment as owner, so each network event is handled once.
        locationPickerViewModel.getNetworkEvent().observeLiveData(this) { networkEvent -> onEventNetworkStatus(networkEvent) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so fixes stop arriving once the view is destroyed.
        locationViewModel.locationRequestState.observe(viewLifecycleOwner, locationObserver)
    }

    override fun onStart() {
        super.onStart()
        logGAScreen("LocationPicker")
    }

    override fun onResume() {
        super.onResume()
        // Without a view nothing below runs, including the onboarding flag.
        val binding = binding ?: return

        // Records that the destination onboarding step has been seen each time the screen resumes.
        SettingsUtils.setBoolean(
            requireContext(),
            SettingsUtils.BooleanKey.SEEN_DESTINATION_ONBOARDING,
            true
        )

        // Reruns the search for whatever text is in the field; empty text loads the default
        // locations. Skipped while ONLINE, so the "Online events" label is not searched.
        if (searchType != SearchType.ONLINE) {
            search(binding.searchView.text.toString())
        }
    }

    override fun onBackPressed() {
        // With hideToolbarBack set, back presses are ignored completely and no close event is
        // logged.
        if (LocationPickerFragment.hideToolbarBack) return
        Analytics.logGAEvent(context, gaCategory, GAAction.LOCATION_PICKER_CLOSED)
        // Leaves with the parameters the screen was opened with, not with any value held by the
        // view model.
        goBackWithLocation(searchParameters)
    }

    override fun onUpPressed() {
        if (LocationPickerFragment.hideToolbarBack) return
        Analytics.logGAEvent(context, gaCategory, GAAction.LOCATION_PICKER_CLOSED)
        goBackWithLocation(searchParameters)
    }

    /**
     * Lets the view model release its resources when the fragment goes.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Called after the fragment's own teardown.
        locationPickerViewModel.onDestroy()
    }
    // endregion

    // region Binding
    /**
     * Setup binding where we attach binding to UI Components
     *
     * @param inflater
     * @param container
     * @return
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LocationPickerFragmentBinding {
        // Built detached from the container; the setup calls below wire the header, filter
        // buttons, list and search field in one pass.
        val binding = LocationPickerFragmentBinding.inflate(inflater, container, false)
        setupHeader(binding.header, binding.icon, binding.searchView, binding.customCircularView)
        binding.executePendingBindings()
        setHeaderBehavior(binding.header, binding.customCircularView, binding.recyclerview)
        // Button visibility depends on searchParameters and on the view model's
        // lastSelectedLocation, so both must already be available here.
        setOnlineButtonVisibility(binding.onlineLocation)
        setOnlineButtonClickListener(binding.onlineLocation, binding.searchView)
        setCurrentLocationButtonVisibility(binding.currentLocation)
        setCurrentLocationButtonClickListener(binding.currentLocation)
        // The adapter is attached before the search watcher is added, so the watcher's clear
        // always acts on the list on screen.
        setupRecyclerView(binding.recyclerview)
        setSearchViewBehavior(binding.searchView)
        return binding
    }
    // endregion

    // region Search funtions
    /**
     * If the query is empty, it will show all default locations
     *
     * Otherwise perform a search for query
     */
    private fun search(query: String?) {
        // No host activity means no search is started.
        if (activity == null) return

        // Only null or "" count as empty; a query of spaces, such as "  ", still goes to a remote
        // search.
        if (query.isNullOrEmpty()) {
            locationPickerViewModel.searchDefaultLocations()
            return
        }

        // The view model keeps this query; it is copied back into query on the next network event
        // and used to drop results for text the user has since changed.
        locationPickerViewModel.setSearchQuery(query)

        // Google search needs location access; once permission or settings were refused,
        // Callevik search is used for the rest of this fragment's life.
        if (isGooglePlacesEnabled && !userDeniedLocationPermissionsOrSettings) {
            // The Google path does not query yet; it first needs permission and a fix.
            searchFromGoogle()
        } else {
            searchFromCallevik()
        }
    }

    /**
     * Search from Google
     *
     */
    private fun searchFromGoogle() = launch {
        logGAEventOnce(GAAction.PLACE_FOUND, GALabel.GOOGLE_PLACES_SEARCH.value)
        locationPickerViewModel.loadRemoteConfig()
        // Must be set before the permission request so the resulting fix is routed to
        // handleSearchLocationChange.
        locationRequestOrigin = LocationRequestOrigin.SEARCH
        launchLocationPermissionRequest()
    }

    /**
     * Search from Callevik
     *
     */
    private fun searchFromCallevik() {
        logGAEventOnce(GAAction.PLACE_FOUND, GALabel.EB_PLACES_SEARCH.value)
        locationPickerViewModel.searchFromCallevik()
    }

    // endregion

    // region Location functions
    /**
     * Go back with selected data
     *
     */
    private fun onLocation() {
        // With no parameters in the view model nothing happens.
        val parameters = locationPickerViewModel.getSearchParameters().value ?: return
        updateCallevikLocation(parameters)
    }

    /**
     * Add the searched location, if any, to recent user content, and go back with selected data
     */
    private fun updateCallevikLocation(searchParameters: SearchParameters) {
        // An online choice has no location, so nothing is written to the recent searches table;
        // the screen is left in either case.
        searchParameters.location?.also { location ->
            AttendeeRoom.getInstance().callevikLocationDao.addSearchLocation(location)
        }
        goBackWithLocation(searchParameters)
    }

    /**
     * Retry get Google Place details
     *
     */
    private fun retryGoogleLookup() {
        // Retries with the place the view model kept from the failed lookup; the outcome comes
        // back as a LOOK_UP_GOOGLE network event.
        val binding = binding ?: return

        binding.stateLayout.showLoadingState()
        locationPickerViewModel.lookupGooglePlace(locationPickerViewModel.googlePlace)
    }
    // endregion

    // region Rendering
    private fun render() {
        val binding = binding ?: return
        // Lowercasing does not affect the check below; only whether the text is blank matters.
        val searchQuery = binding.searchView.text.toString().lowercase(Locale.getDefault())

        // Trimming drops spaces and control characters, so "   " counts as no query and default
        // rows are shown.
        val hasQuery = !TextUtils.isEmpty(searchQuery.trim { it <= ' ' })

        val rows = mutableListOf<BaseRow>()
        // The list is cleared before the empty-results early return, so the empty state never
        // shows stale rows.
        adapter.clear()

        // Empty results show the empty state even when the field is blank.
        searchResults?.also { results ->
            if (results.isEmpty()) {
                binding.stateLayout.showEmptyState(
                    R.drawable.ic_map_pin_chunky_48dp,
                    getString(R.string.destination_location_empty)
                )
                //Always hide Keyboard
                KeyboardUtils.hideKeyboard(binding.searchView)
                return
            }
        }

        // Both conditions are needed: results left from an earlier query are not shown once the
        // field is cleared; the default rows are shown instead.
        if (hasQuery && searchResults != null) {
            addSearchedLocation(rows, searchResults!!)
        } else {
            val lastSelectedLocation = locationPickerViewModel.lastSelectedLocation
            // The two flags come from the opening parameters, not from later choices on this
            // screen.
            addLastLocationSelected(
                rows,
                lastSelectedLocation,
                searchParameters.searchType == SearchType.ONLINE,
                searchParameters.searchType == SearchType.CURRENT)
            // Popular cities appear only under their feature flag and only when no search results
            // are shown.
            if (isPopularLocationEnabled) addPopularCities(rows)
        }

        adapter.addAll(rows)
        binding.stateLayout.showContentState()
    }

    private fun addSearchedLocation(rows: MutableList<BaseRow>, searchResults: List<AutocompleteLocation<*>>) {
        // One header, then one row per result; tapping a row hands that result to the view model.
        rows.add(LocationHeaderRow(getString(R.string.found_locations)))

        rows.addAll(searchResults.map { searchLocation ->
            SearchedLocationRow(searchLocation) { locationPickerViewModel.onSelectedLocation(searchLocation) }
        })
    }

    // Row for recently selected city
    private fun addLastLocationSelected(
        rows: MutableList<BaseRow>,
        lastSelectedLocation: CallevikLocation?,
        isOnline: Boolean,
        isCurrentLocation: Boolean,
    ) {
        // Do not show this element on Onboarding flow
        // Or when browsing by current location with no last selected location
        if (isOnboarding || (lastSelectedLocation == null && isCurrentLocation && !isOnline)) return

        // A row is still added with no last location when browsing online or by a place, for
        // example online with nothing recent gives a null item.
        rows.add(LocationHeaderRow(getString(R.string.browsing_in)))

        val callevikLocation = lastSelectedLocation?.let { toAutocompleteLocation(it) }

        // The click passes lastSelectedLocation as it is; a null value makes onCityClick choose
        // ONLINE.
        val element = LastSelectedLocationRow(
            isOnline,
            isCurrentLocation,
            callevikLocation
        ) { onCityClick(lastSelectedLocation, true) }
        rows.add(element)
    }

    private fun addPopularCities(rows: MutableList<BaseRow>) {
        rows.add(LocationHeaderRow(getString(R.string.popular_locations)))

        // One row per entry of TOP_CITIES, each selecting its own city as a non-recent choice.
        rows.addAll(PopularLocationUtils.TOP_CITIES.map { location ->
            PopularLocationRow(
                item = toAutocompleteLocation(location),
            ) { onCityClick(location, false) }
        })
    }

    /**
     * The event name depends on whether the tap came from the recent row or the popular list; the
     * location name is sent as the label and may be null.
     */
    private fun onCityClick(location: CallevikLocation?, isRecent: Boolean) {
        if (isRecent) {
            Analytics.logGAEvent(
                context,
                gaCategory,
                GAAction.CHANGE_TO_RECENT_LOCATION,
                location?.name
            )
        } else {
            Analytics.logGAEvent(
                context,
                gaCategory,
                GAAction.CHANGE_TO_POPULAR_LOCATION,
                location?.name
            )
        }

        // A null location means online browsing: a recent row with no location selects ONLINE, any
        // city selects LOCATION.
        val type = when (location) {
            null -> SearchType.ONLINE
            else -> SearchType.LOCATION
        }

        // Updating the parameters triggers the onCreate observer, which saves the location and
        // leaves the screen.
        locationPickerViewModel.updateSearchParameters(location, type)
    }
    // endregion

    // region Private others Methods
    /**
     * Set result and go back, or open onboarding
     *
     * @param searchParameters
     */
    private fun goBackWithLocation(searchParameters: SearchParameters?) {
        // Without an activity or parameters, nothing is stored and the screen stays open.
        val activity = activity ?: return
        if (searchParameters == null) return
        // The app location is stored before either branch, so onboarding continues with the chosen
        // location already set.
        setAppLocation(activity, searchParameters)

        if (!isOnboarding) {
            goBackWithResult(searchParameters)
        } else {
            openOnBoarding()
        }
    }

    /**
     * Start flow onboarding after the location was selected
     *
     */
    protected fun openOnBoarding() {
        // Onboarding continues with the split login screen, passing the who-to-follow screen to
        // follow it and the ONBOARDING category, opened with a fade.
        val attendeeMobilePush =
            InnerOnboardingWhoToFollowFragment.OnboardingWhoToFollowFragment.screenBuilder()
        val split =
            InnerSplitLoginFragment.SplitLoginFragment.screenBuilder(true, listOf(attendeeMobilePush), GACategory.ONBOARDING)
                .setEntryTransition(R.transition.fade)
        split.open(activity)
    }
    // endregion

    // region Network
    private fun onEventNetworkStatus(networkEvent: NetworkEvent<LocationNetworkOperation>) {
        // Done before the binding check so query and results stay current even without a view.
        setSearchResult()
        val binding = binding ?: return

        // Status and operation are compared together as a Pair; any combination not listed below
        // is ignored.
        Pair(networkEvent.status, networkEvent.operation).run {
            // Every remote operation shows the loading state while it runs.
            if (this == Pair(
                    NetworkStatus.RUNNING,
                    LocationNetworkOperation.DEFAULT_LOCATION
                )
                || this == Pair(NetworkStatus.RUNNING, LocationNetworkOperation.GOOGLE_LOCATION)
                || this == Pair(
                    NetworkStatus.RUNNING,
                    LocationNetworkOperation.CALLEVIK_LOCATION
                )
                || this == Pair(
                    NetworkStatus.RUNNING,
                    LocationNetworkOperation.LOOK_UP_GOOGLE
                )
            ) {
                binding.stateLayout.showLoadingState()
            } else if (this == Pair(
                    NetworkStatus.DONE,
                    LocationNetworkOperation.DEFAULT_LOCATION
                )
            ) {
                // Default locations are rendered without a query check, since they belong to no
                // query.
                render()
            } else if (this == Pair(
                    NetworkStatus.DONE,
                    LocationNetworkOperation.GOOGLE_LOCATION
                )
            ) {
                // Results are dropped when the field no longer matches the query they were fetched
                // for, for example "Par" arriving while the field reads "Paris".
                if (!TextUtils.equals(binding.searchView.text.toString(), query)) {
                    return // make sure Google location corresponds with the current search query
                }
                render()
            } else if (this == Pair(
                    NetworkStatus.DONE,
                    LocationNetworkOperation.CALLEVIK_LOCATION
                )
            ) {
                // The same stale check as for Google results.
                if (TextUtils.equals(binding.searchView.text.toString(), query)) {
                    render()
                }
            } else if (this == Pair(
                    NetworkStatus.DONE,
                    LocationNetworkOperation.LOOK_UP_GOOGLE
                )
            ) {
                // A finished place lookup leaves with the view model's parameters; a null value
                // leaves the screen open.
                goBackWithLocation(locationPickerViewModel.getSearchParameters().value)
            } else if (this == Pair(
                    NetworkStatus.ERROR,
                    LocationNetworkOperation.DEFAULT_LOCATION
                )
            ) {
                // Default location errors get no retry action.
                binding.stateLayout.showNetworkError(networkEvent.exception)
            } else if (this == Pair(
                    NetworkStatus.ERROR,
                    LocationNetworkOperation.GOOGLE_LOCATION
                )
                || this == Pair(
                    NetworkStatus.ERROR,
                    LocationNetworkOperation.CALLEVIK_LOCATION
                )
            ) {
                if (TextUtils.equals(binding.searchView.text.toString(), query)) {
                    // The retry reruns the search for the stored query; errors for queries the
                    // user has since edited are not shown.
                    binding.stateLayout.showNetworkError(networkEvent.exception, { search(query) })
                }
            } else if (this == Pair(
                    NetworkStatus.ERROR,
                    LocationNetworkOperation.LOOK_UP_GOOGLE
                )
            ) {
                // The keyboard is hidden before the error is shown; the retry repeats the place
                // lookup.
                KeyboardUtils.hideKeyboard(activity)
                binding.stateLayout.showNetworkError(
                    networkEvent.exception,
                    tryAgainAction = { retryGoogleLookup() })
            }
        }
    }

    private fun setSearchResult() {
        // Both values are read from the view model and never computed here.
        query = locationPickerViewModel.searchQuery
        searchResults = locationPickerViewModel.searchResults
    }
    // endregion

    // region LocationAwareFragment override functions
    override fun onLocationPermissionsGrantedAndSettingsOk() {
        // True because this is reached only once permission is held.
        locationViewModel.requestCurrentLocation(true)
    }

    override fun onLocationPermissionsDenied() {
        logger.i(TAG, "The user denied location permissions.")
        // The denial event is logged only when a search asked for permission, not when the
        // current-location button did.
        if (locationRequestOrigin == LocationRequestOrigin.SEARCH) {
            logGAEvent(GAAction.GPS_PERMISSIONS_DENIED, GALabel.GOOGLE_PLACES_SEARCH.value)
        }
        // The flag is set but never cleared here, so later searches keep using Callevik.
        userDeniedLocationPermissionsOrSettings = true
    }

    override fun onLocationSettingsReconfigurationDeclined() {
        logger.i(TAG, "The user declined to correct location settings")
        // Declining settings has the same effect as denying permission.
        userDeniedLocationPermissionsOrSettings = true
    }
    // endregion

    // region LocationPickerFragment.screenBuilder
    @AndroidEntryPoint
    open class LocationPickerFragment : InnerLocationPickerFragment() {
        /**
         * Shared constants and the builder for opening the picker.
         */
        companion object {
            /**
             * Used both as the extra key in screenBuilder and as the key of the searchParameters
             * property.
             */
            const val PARAMETERS = "mSearchParameters"

            // When set, the toolbar back navigation is hidden and back presses are ignored
            internal var hideToolbarBack = false
            /**
             * The hide flag is stored in the companion, not in the extras, so it is read by
             * setupToolbar and by the back and up handlers of whichever picker is shown next.
             */
            @JvmStatic
            @JvmOverloads
            fun screenBuilder(category: GACategory, searchParameters: SearchParameters, hideBackButton: Boolean = false): ScreenBuilder {
                hideToolbarBack = hideBackButton
                return ScreenBuilder(LocationPickerFragment::class.java)
                    .setGaCategory(category)
                    .putExtra(PARAMETERS, searchParameters)
                    .setEntryTransition(R.transition.fade)
                    .setReturnTransition(R.transition.fade)
            }
        }
    }
    // endregion

    // region Setup UI
    private fun setupHeader(
        header: AppBarHeader,
        icon: AppCompatImageView,
        searchView: CustomTypeFaceEditText,
        customCircularView: CustomCircularView
    ) {
        // The toolbar is set first, then the onboarding or standard header content.
        setupToolbar(header)
        setHeaderContent(header, icon, searchView, customCircularView)
    }

    private fun setupToolbar(header: AppBarHeader) {
        setToolbar(header.binding.toolbar)
        // Removes the navigation icon, to match the back handlers that ignore presses under the
        // same flag.
        if (LocationPickerFragment.hideToolbarBack) {
            header.binding.toolbar.setNavigationIcon(null)
        }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = adapter
        // Scrolling the list hides the keyboard.
        recyclerView.hideKeyboardWhenScrolling(activity)
    }

    /**
     * Setup defaults in case of on Board will be showed
     *
     * @param searchView
     */
    private fun setHeaderContent(
        header: AppBarHeader,
        icon: AppCompatImageView,
        searchView: CustomTypeFaceEditText,
        customCircularView: CustomCircularView
    ) {
        // Onboarding gets a transparent header, its own title and subtitle, a visible icon and a
        // larger search text style; the standard screen only hides the circular background image.
        when {
            isOnboarding -> {
                customCircularView.initialize(
                    windowHeightOffset = -110,
                    windowHeightOffsetTablet = -110
                )
                header.binding.collapsingToolbarLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.transparent
                    )
                )
                header.setTitle(getString(R.string.feed_enter_location))
                header.setSubtitle(getString(R.string.feed_subtitle_location))
                icon.setVisibility(View.VISIBLE)
                searchView.setTextViewAppearance(R.style.heading_medium)
            }
            else -> customCircularView.binding.backgroundImage.setVisibility(View.GONE)
        }
    }

    /**
     * Setup specific behavior for Opened and OnBoard state
     *
     * @param recyclerview
     */
    private fun setHeaderBehavior(header: AppBarHeader, customCircularView: CustomCircularView, recyclerview: RecyclerView) {
        // When the header collapses it becomes opaque, onboarding hides its background image and
        // the list scrolls back to the first row.
        header.setOnCollapsedListener {
            context?.run {
                header.binding.collapsingToolbarLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.ui_100
                    )
                )
                header.setBackgroundColor(ContextCompat.getColor(this, R.color.ui_100))

                if (isOnboarding) {
                    customCircularView.binding.backgroundImage.setVisibility(View.GONE)
                }

                // Scroll the list back to the top
                recyclerview.apply {
                    // Scrolls smoothly to position 0; with no layout manager nothing scrolls.
                    val smoothScroller = LinearSmoothScroller(requireContext())
                    smoothScroller.targetPosition = 0
                    layoutManager?.startSmoothScroll(smoothScroller)
                }
            }
        }

        // When the header reopens it becomes transparent again, and onboarding restores its title
        // and background image.
        header.setOnOpenedListener {
            context?.run {
                header.binding.collapsingToolbarLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.transparent
                    )
                )
                header.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))

                if (isOnboarding) {
                    header.setTitle(getString(R.string.feed_enter_location))
                    customCircularView.binding.backgroundImage.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    private fun setOnlineButtonClickListener(onlineLocation: FilterLocationComponent, searchView: CustomTypeFaceEditText) {
        onlineLocation.setOnClickListener {
            Analytics.logGAEvent(context, gaCategory, GAAction.CHANGE_TO_ONLINE_LOCATION)
            // Set before setText so the text watcher sees ONLINE and does not search the label
            // text.
            searchType = SearchType.ONLINE
            setSearchViewToOnlineSearch(searchView)
            // Choosing online with a null location triggers the parameter observer and leaves the
            // screen.
            locationPickerViewModel.updateSearchParameters(
                null,
                SearchType.ONLINE
            )
        }
    }

    private fun setSearchViewToOnlineSearch(searchView: CustomTypeFaceEditText) {
        searchView.setText(getString(R.string.online_events))
        // Text colour is set blue here as well as by the watcher's first callback.
        searchView.setTextColor(ContextCompat.getColor(requireContext(), R.color.ui_blue))
    }

    private fun setCurrentLocationButtonClickListener(currentLocation: FilterLocationComponent) {
        currentLocation.setOnClickListener {
            Analytics.logGAEvent(context, gaCategory, GAAction.CHANGE_TO_CURRENT_LOCATION)
            Analytics.logGAEvent(
                context,
                gaCategory,
                GAAction.GPS_PERMISSIONS_REQUESTED,
                GALabel.GOOGLE_PLACES_SEARCH.value
            )
            // Set before the launcher so fixes that follow are routed to
            // handleUseMyCurrentLocationLocationChange.
            locationRequestOrigin = LocationRequestOrigin.USE_MY_CURRENT_LOCATION
            // A grant leads to onLocationPermissionsGrantedAndSettingsOk and a current-location
            // request.
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun setCurrentLocationButtonVisibility(currentLocation: FilterLocationComponent) {
        currentLocation.isVisible = when {
            // Always shown during onboarding or when there is no last location; otherwise hidden
            // when the screen was opened for the current location.
            isOnboarding || locationPickerViewModel.lastSelectedLocation == null -> true
            else -> searchParameters.searchType != SearchType.CURRENT
        }
    }

    private fun setOnlineButtonVisibility(onlineLocation: FilterLocationComponent) {
        // Hidden when the screen was opened in online mode.
        onlineLocation.isVisible = searchParameters.searchType != SearchType.ONLINE
    }

    private fun setSearchViewBehavior(searchView: CustomTypeFaceEditText) {
        // Without a context no listeners are attached.
        val context = context ?: return

        // The first lambda recolours the text and clears the rows; the trailing one receives the
        // query and either searches or, right after the online button, switches searchType to
        // LOCATION.
        searchView.addTextChangedListener(
            DebouncedTextWatcher(
                after = {
                    searchView.setTextColor(ContextCompat.getColor(context, R.color.ui_blue))
                    adapter.clear()
                }) { query ->
                if (searchType != SearchType.ONLINE) {
                    search(query)
                } else {
                    // Consumes the text change made by the online button, so the next edit
                    // searches normally.
                    searchType = SearchType.LOCATION
                }
            }
        )

        // The keyboard action re-renders the results already held without starting a new search;
        // returning true consumes the action.
        searchView.setOnEditorActionListener { _, _, _ ->
            render()
            true
        }

        // Logs an autocomplete event each time the field gains focus.
        searchView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                Analytics.logGAEvent(
                    context,
                    gaCategory,
                    GAAction.PLACE_AUTOCOMPLETE_QUERY
                )
            }
        }

        // Plain text, with no suggestions and with each word capitalised.
        searchView.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
    }
    // endregion

    private val locationObserver = Observer<State<Pair<Location?, CallevikLocation?>>> {
        // Fixes that arrive while not resumed are ignored.
        if (!isResumed) {
            return@Observer
        }
        logger.i(TAG, "$locationRequestOrigin")
        // A null origin means no request from this screen is pending, so the state is ignored.
        when(locationRequestOrigin) {
            LocationRequestOrigin.SEARCH -> handleSearchLocationChange(it)

            LocationRequestOrigin.USE_MY_CURRENT_LOCATION -> handleUseMyCurrentLocationLocationChange(it)

            else -> {}
        }
    }

    /**
     * Which control started a location request; it picks the handler for the resulting fix.
     */
    private enum class LocationRequestOrigin {
        USE_MY_CURRENT_LOCATION,
        SEARCH
    }

    companion object {
        /**
         * Tag used for all log lines from this picker.
         */
        const val TAG = "LocationPickerFragment"
    }
}
