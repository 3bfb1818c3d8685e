/*
 * Lets the user pick where to browse events: a typed place, the device's current position, an
 * online-only mode, a popular city or the last selection. Typed text goes through a debounced
 * watcher to search(), which either asks the view model for defaults, runs the Callevik lookup, or
 * requests location permission and a device fix before a Google Places query. The view model's
 * networkEvent drives render(), which rebuilds the whole adapter from the searchResults and query
 * copied in setSearchResult(). Every choice ends in updateSearchParameters on the view model; the
 * searchParameters observer then stores the location and leaves the screen through
 * goBackWithLocation(). locationRequestOrigin, set just before each permission request, decides
 * which handler receives the location state that follows.
 */
package com.callevik.attendee.location

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.text.InputType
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
import com.callevik.attendee.onboarding.OnboardingLocationFragment
import com.callevik.attendee.onboarding.OnboardingWhoToFollowFragment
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
import com.callevik.shared.livedata.State
import com.callevik.shared.location.domain.usecase.SetUserSelectedLocation
import com.callevik.shared.login.SplitLoginFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAEventOnce
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.observe
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkStatus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
open class LocationPickerFragment :
    Hilt_LocationPickerFragment<LocationPickerFragmentBinding>() {

    /**
     * Filled through the PARAMETERS key, the same key screenBuilder uses for its extra. It is read
     * directly in render(), the button visibility setters and the back handlers, so it holds the
     * parameters the screen opened with, not the ones chosen since.
     */
    @InstanceState(required = true, value = PARAMETERS)
    private lateinit var searchParameters: SearchParameters

    @Inject
    lateinit var setUserSelectedLocation: SetUserSelectedLocation

    @Inject
    lateinit var logger: Logger

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is started.
     * A grant asks for a fix with permission set to true; a refusal sets the flag that routes
     * later searches to the Callevik lookup.
     */
    override var requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                onLocationPermissionsGrantedAndSettingsOk()
            } else {
                onLocationPermissionsDenied()
            }
        }
    /**
     * null means no search has reported yet, so render() shows the default rows; an empty list
     * means a search returned nothing and render() shows the empty state, whatever the text.
     */
    private var searchResults: List<AutocompleteLocation<*>>? = null
    /**
     * The query that searchResults belong to, copied from the view model on each network event. It
     * is compared with the field's current text to drop results of a query the user has since
     * changed.
     */
    private var query: String? = null
    private var userDeniedLocationPermissionsOrSettings = false
    /**
     * Set just before each permission request; the location observer sends the next location state
     * to the handler for this origin and ignores states while it is null.
     */
    private var locationRequestOrigin: LocationRequestOrigin? = null

    /**
     * One adapter for the fragment's life; render() and the watcher's onTextStart clear it, so
     * rows are never appended to old ones.
     */
    private val adapter = CommonAdapter()

    private val locationPickerViewModel: LocationPickerViewModel by viewModels()
    /**
     * The fragment's own mode, apart from searchParameters.searchType. ONLINE makes the next
     * finished text callback switch it to LOCATION instead of searching, and makes onResume skip
     * the search.
     */
    private var searchType = SearchType.CURRENT

    private val locationObserver = Observer<State<Pair<Location?, CallevikLocation?>>> { state ->
        if (!isResumed) return@Observer
        logger.i(TAG, locationRequestOrigin.toString())

        when (locationRequestOrigin) {
            LocationRequestOrigin.SEARCH -> handleSearchLocationChange(state)

            LocationRequestOrigin.USE_MY_CURRENT_LOCATION -> handleUseMyCurrentLocationLocationChange(
                state,
            )

            null -> Unit
        }
    }

    /**
     * True only for an OnboardingLocationFragment instance, which changes the header, hides the
     * last-selected rows, and makes goBackWithLocation open onboarding instead of returning a
     * result.
     */
    private fun isOnboarding() = this is OnboardingLocationFragment
    private fun isGooglePlacesEnabled() =
        featureFlagEnabled(SplitIoFeatureKey.LAUNCH_GOOGLE_PLACES_AUTOCOMPLETE_ANDROID)
    private fun isPopularLocationEnabled() =
        featureFlagEnabled(SplitIoFeatureKey.LAUNCH_POPULAR_LOCATIONS)

    private fun handleSearchLocationChange(
        locationRequestState: State<Pair<Location?, CallevikLocation?>>,
    ) {
        // Running shows the loading state; Success either runs a lookup or asks again for a fix,
        // and Error logs and shows a toast.
        when (locationRequestState) {
            is State.NotStarted -> {
                // NO-OP State
            }
            is State.Running -> {
                binding?.stateLayout?.showLoadingState()
            }
            is State.Success -> {
                binding?.stateLayout?.showContentState()
                val location = locationRequestState.value.first
                // Falls back to the Callevik lookup when there is no fix, and to a plain
                // current-location request when searchFromGoogle on the view model gives null.
                if (location == null) {
                    searchFromCallevik()
                } else if (locationPickerViewModel.searchFromGoogle(location) == null) {
                    locationViewModel.requestCurrentLocation(hasLocationPermission)
                }
            }
            is State.Error -> {
                handleGpsError(locationRequestState.error)
            }
        }
    }

    /**
     * Success with a fix of 51.5, -0.1 and a CallevikLocation gives that location with those
     * coordinates to updateSearchParameters as CURRENT; the searchParameters observer then stores
     * it and closes the screen. This path never calls showContentState.
     */
    private fun handleUseMyCurrentLocationLocationChange(
        locationRequestState: State<Pair<Location?, CallevikLocation?>>,
    ) {
        when (locationRequestState) {
            is State.NotStarted -> {
                // NO-OP State
            }
            is State.Running -> {
                binding?.stateLayout?.showLoadingState()
            }
            is State.Success -> {
                val location = locationRequestState.value.first
                val callevikLocation = locationRequestState.value.second
                // The selected location is stored only when a fix exists. The search parameters
                // are still updated with a null location, and any CallevikLocation is given the
                // fix's coordinates.
                if (location != null) {
                    setUserSelectedLocation(location)
                }
                locationPickerViewModel.updateSearchParameters(
                    callevikLocation?.copy(
                        latitude = location?.latitude,
                        longitude = location?.longitude,
                    ),
                    SearchType.CURRENT,
                )
            }
            is State.Error -> {
                handleGpsError(locationRequestState.error)
            }
        }
    }

    private fun handleGpsError(error: Throwable) {
        logger.e(TAG, "There was a problem fetching the current location", error)
        showToastForGpsError()
    }

    /**
     * initViewModel runs before the observers are attached, so they see a view model already
     * holding the opening searchParameters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logGAEvent(context, gaCategory, GAAction.LOCATION_PICKER_SHOWN)

        locationPickerViewModel.initViewModel(activity, gaCategory, searchParameters)
        // Any new search parameters seen while resumed lead to onLocation(), which stores the
        // location and leaves the screen; each click path below ends here.
        locationPickerViewModel.searchParameters.observe(this) {
            if (!isResumed) return@observe
            onLocation()
        }
        // Observed once with the fragment as owner, so network events are handled even when
        // the binding is not available.
        locationPickerViewModel.networkEvent.observe(this) {
            onEventNetworkStatus(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, unlike the observers in onCreate, so it stops when the view
        // is destroyed and is attached again for a new view.
        locationViewModel.locationRequestState.observe(viewLifecycleOwner, locationObserver)
    }

    override fun onStart() {
        super.onStart()
        logGAScreen("LocationPicker")
    }

    /**
     * Returning to the screen runs the search again with the text already in the field; an empty
     * field loads the default locations.
     */
    override fun onResume() {
        super.onResume()
        val binding = binding ?: return
        SettingsUtils.setBoolean(requireContext(), SettingsUtils.BooleanKey.SEEN_DESTINATION_ONBOARDING, true)
        if (searchType != SearchType.ONLINE) {
            search(binding.searchView.text.toString())
        }
    }

    /**
     * While hideToolbarBack is set, back does nothing and the screen stays open; otherwise it
     * closes with the parameters the screen was opened with.
     */
    override fun onBackPressed() {
        if (hideToolbarBack) return
        Analytics.logGAEvent(context, gaCategory, GAAction.LOCATION_PICKER_CLOSED)
        goBackWithLocation(searchParameters)
    }

    override fun onUpPressed() {
        if (hideToolbarBack) return
        Analytics.logGAEvent(context, gaCategory, GAAction.LOCATION_PICKER_CLOSED)
        goBackWithLocation(searchParameters)
    }

    override fun onDestroy() {
        super.onDestroy()
        locationPickerViewModel.onDestroy()
    }

    /**
     * executePendingBindings runs after the header is set up and before the behaviours, buttons
     * and list are wired. The two button visibilities are computed once here, from the opening
     * searchParameters and the view model's last selection.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): LocationPickerFragmentBinding {
        val binding = LocationPickerFragmentBinding.inflate(inflater, container, false)
        setupHeader(
            binding.header,
            binding.icon,
            binding.searchView,
            binding.customCircularView,
        )
        binding.executePendingBindings()
        setHeaderBehavior(binding.header, binding.customCircularView, binding.recyclerview)
        setOnlineButtonVisibility(binding.onlineLocation)
        setOnlineButtonClickListener(binding.onlineLocation, binding.searchView)
        setCurrentLocationButtonVisibility(binding.currentLocation)
        setCurrentLocationButtonClickListener(binding.currentLocation)
        setupRecyclerView(binding.recyclerview)
        setSearchViewBehavior(binding.searchView)
        return binding
    }

    /**
     * Returns early when detached, since the Google path needs an activity for the permission
     * request.
     */
    private fun search(term: String?) {
        if (activity == null) return
        if (term.isNullOrEmpty()) {
            locationPickerViewModel.searchDefaultLocations()
        } else {
            locationPickerViewModel.setSearchQuery(term)
            // Google Places is used only while the flag is on and the user has not refused
            // location access or settings. After one refusal, searches for the rest of the
            // fragment's life go to the Callevik lookup.
            if (isGooglePlacesEnabled() && !userDeniedLocationPermissionsOrSettings) {
                searchFromGoogle()
            } else {
                searchFromCallevik()
            }
        }
    }

    /**
     * Runs in a coroutine: marks the origin as SEARCH and asks for permission, so the search
     * itself only starts when a location state reaches handleSearchLocationChange. The PLACE_FOUND
     * event is sent through logGAEventOnce.
     */
    private fun searchFromGoogle(): Job = launch {
        logGAEventOnce(GAAction.PLACE_FOUND, GALabel.GOOGLE_PLACES_SEARCH.value)
        locationPickerViewModel.loadRemoteConfig()
        locationRequestOrigin = LocationRequestOrigin.SEARCH
        launchLocationPermissionRequest()
    }

    private fun searchFromCallevik() {
        logGAEventOnce(GAAction.PLACE_FOUND, GALabel.EB_PLACES_SEARCH.value)
        locationPickerViewModel.searchFromCallevik()
    }

    /**
     * Does nothing when the LiveData holds no value.
     */
    private fun onLocation() {
        locationPickerViewModel.searchParameters.value?.let {
            updateCallevikLocation(it)
        }
    }

    /**
     * A location is added to the saved search locations only when present; an online choice has
     * none and goes back without storing anything.
     */
    private fun updateCallevikLocation(searchParameters: SearchParameters) {
        searchParameters.location?.let {
            AttendeeRoom.getInstance().callevikLocationDao.addSearchLocation(it)
        }
        goBackWithLocation(searchParameters)
    }

    /**
     * Retries the lookup with the googlePlace the view model still holds, so it repeats the same
     * selection that failed.
     */
    private fun retryGoogleLookup() {
        val binding = binding ?: return
        binding.stateLayout.showLoadingState()
        locationPickerViewModel.lookupGooglePlace(locationPickerViewModel.googlePlace)
    }

    /**
     * The field text is lowercased and trimmed, so "  Paris " gives "paris" and a query, while "
     * " gives "" and shows the default rows. Branch order matters: an empty result list wins over
     * everything and also hides the keyboard.
     */
    private fun render() {
        val binding = binding ?: return
        val searchTerm = binding.searchView.text.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
        val hasQuery = searchTerm.isNotEmpty()
        val rows = mutableListOf<BaseRow>()
        adapter.clear()

        when {
            searchResults?.isEmpty() == true -> {
                binding.stateLayout.showEmptyState(
                    R.drawable.ic_map_pin_chunky_48dp,
                    getString(R.string.destination_location_empty),
                )
                KeyboardUtils.hideKeyboard(binding.searchView)
                return
            }
            // With text but no results yet (searchResults null), this falls to the default rows.
            hasQuery && searchResults != null -> {
                addSearchedLocation(
                    rows,
                    searchResults!!,
                )
            }
            else -> {
                // These flags come from the opening searchParameters, not from choices made on
                // this screen.
                val lastSelectedLocation = locationPickerViewModel.lastSelectedLocation
                val onlineLocation = searchParameters.searchType == SearchType.ONLINE
                val currentLocation = searchParameters.searchType == SearchType.CURRENT

                addLastLocationSelected(
                    rows,
                    lastSelectedLocation,
                    onlineLocation,
                    currentLocation,
                )
                if (isPopularLocationEnabled()) {
                    addPopularCities(rows)
                }
            }
        }
        adapter.addAll(rows)
        binding.stateLayout.showContentState()
    }

    private fun addSearchedLocation(
        rows: MutableList<BaseRow>,
        searchResults: List<AutocompleteLocation<*>>,
    ) {
        rows.add(
            LocationHeaderRow(
                getString(R.string.found_locations),
            ),
        )
        searchResults.forEach { location ->
            rows.add(
                SearchedLocationRow(
                    location = location,
                    onClick = {
                        locationPickerViewModel.onSelectedLocation(location)
                    },
                ),
            )
        }
    }

    private fun addLastLocationSelected(
        rows: MutableList<BaseRow>,
        lastSelectedLocation: CallevikLocation?,
        isOnlineSearch: Boolean,
        isCurrentLocationSearch: Boolean,
    ) {
        // Outside onboarding the row shows when there is a last selection or the mode is not
        // CURRENT. For example, CURRENT with no last selection adds nothing, while ONLINE with
        // none adds the row marked online.
        if (!isOnboarding() && (lastSelectedLocation != null || !isCurrentLocationSearch || isOnlineSearch)) {
            rows.add(
                LocationHeaderRow(
                    getString(R.string.browsing_in),
                ),
            )
            rows.add(
                LastSelectedLocationRow(
                    isOnlineSearch,
                    isCurrentLocationSearch,
                    location = lastSelectedLocation?.toAutocompleteLocation(),
                    onClick = { onCityClick(lastSelectedLocation, true) },
                ),
            )
        }
    }

    private fun addPopularCities(rows: MutableList<BaseRow>) {
        rows.add(
            LocationHeaderRow(
                getString(R.string.popular_locations),
            ),
        )

        // Rows follow the order of TOP_CITIES, each click sending that city as a non-recent
        // choice.
        PopularLocationUtils.TOP_CITIES.forEach { city ->
            rows.add(
                PopularLocationRow(
                    location = city.toAutocompleteLocation(),
                    onClick = { onCityClick(city, false) },
                ),
            )
        }
    }

    private fun onCityClick(
        location: CallevikLocation?,
        isRecent: Boolean,
    ) {
        if (isRecent) {
            Analytics.logGAEvent(
                context,
                gaCategory,
                GAAction.CHANGE_TO_RECENT_LOCATION,
                location?.name,
            )
        } else {
            Analytics.logGAEvent(
                context,
                gaCategory,
                GAAction.CHANGE_TO_POPULAR_LOCATION,
                location?.name,
            )
        }
        // A null location can only come from the last-selected row here and means online; any city
        // or saved place is a LOCATION search.
        val type = if (location == null) {
            SearchType.ONLINE
        } else {
            SearchType.LOCATION
        }

        locationPickerViewModel.updateSearchParameters(location, type)
    }

    /**
     * Does nothing if the fragment is detached or the parameters are null. The app location is set
     * before either route, so onboarding also keeps the choice.
     */
    private fun goBackWithLocation(searchParameters: SearchParameters?) {
        val activity = activity ?: return
        searchParameters ?: return
        activity.setAppLocation(searchParameters)
        if (isOnboarding().not()) {
            goBackWithResult(searchParameters)
        } else {
            openOnBoarding()
        }
    }

    /**
     * Opens the login screen with who-to-follow as the following onboarding step, under the
     * ONBOARDING category and with a fade.
     */
    protected fun openOnBoarding() {
        val onboardingFlowList = listOf(
            OnboardingWhoToFollowFragment.screenBuilder(),
        )
        SplitLoginFragment.screenBuilder(
            true,
            onboardingFlowList,
            GACategory.ONBOARDING,
        )
            .setEntryTransition(R.transition.fade)
            .open(activity)
    }

    private fun onEventNetworkStatus(networkEvent: NetworkEvent<LocationNetworkOperation>) {
        // Runs before the binding check, so query and searchResults stay current even while the
        // view does not exist.
        setSearchResult()
        val binding = binding ?: return
        when (Pair(networkEvent.status, networkEvent.operation)) {
            Pair(NetworkStatus.RUNNING, LocationNetworkOperation.DEFAULT_LOCATION),
            Pair(NetworkStatus.RUNNING, LocationNetworkOperation.GOOGLE_LOCATION),
            Pair(NetworkStatus.RUNNING, LocationNetworkOperation.CALLEVIK_LOCATION),
            Pair(NetworkStatus.RUNNING, LocationNetworkOperation.LOOK_UP_GOOGLE),
            -> {
                binding.stateLayout.showLoadingState()
            }

            Pair(NetworkStatus.DONE, LocationNetworkOperation.DEFAULT_LOCATION) -> {
                render()
            }

            Pair(NetworkStatus.DONE, LocationNetworkOperation.GOOGLE_LOCATION) -> {
                val searchQuery = binding.searchView.text.toString()
                // A Google result for an older query is dropped: typing "lon" then "lond" ignores
                // the "lon" result, since query no longer matches the field.
                if (searchQuery != query) return
                render()
            }
            Pair(NetworkStatus.DONE, LocationNetworkOperation.CALLEVIK_LOCATION) -> {
                val searchQuery = binding.searchView.text.toString()
                if (searchQuery == query) {
                    render()
                }
            }
            // A finished place lookup closes the screen with the view model's current parameters
            // instead of rendering.
            Pair(NetworkStatus.DONE, LocationNetworkOperation.LOOK_UP_GOOGLE) -> {
                goBackWithLocation(locationPickerViewModel.searchParameters.value)
            }
            Pair(NetworkStatus.ERROR, LocationNetworkOperation.DEFAULT_LOCATION) -> {
                binding.stateLayout
                    .showNetworkError(networkEvent.exception)
            }
            Pair(NetworkStatus.ERROR, LocationNetworkOperation.GOOGLE_LOCATION),
            Pair(NetworkStatus.ERROR, LocationNetworkOperation.CALLEVIK_LOCATION),
            -> {
                val searchQuery = binding.searchView.text.toString()
                if (searchQuery == query) {
                    // The retry runs search() with the stored query, which picks Google or
                    // Callevik again from the current flag and refusal state.
                    binding.stateLayout.showNetworkError(networkEvent.exception) {
                        search(query)
                    }
                }
            }
            // The keyboard is hidden so the error and its retry action are not covered.
            Pair(NetworkStatus.ERROR, LocationNetworkOperation.LOOK_UP_GOOGLE) -> {
                KeyboardUtils.hideKeyboard(activity)
                binding.stateLayout
                    .showNetworkError(networkEvent.exception) { retryGoogleLookup() }
            }
            else -> return
        }
    }

    private fun setSearchResult() {
        query = locationPickerViewModel.searchQuery
        searchResults = locationPickerViewModel.searchResults
    }

    /**
     * Called from the launcher on a grant; the resulting state reaches the handler chosen by
     * locationRequestOrigin.
     */
    override fun onLocationPermissionsGrantedAndSettingsOk() {
        locationViewModel.requestCurrentLocation(hasLocationPermission = true)
    }

    override fun onLocationPermissionsDenied() {
        logger.i(TAG, "The user denied location permissions.")
        if (locationRequestOrigin == LocationRequestOrigin.SEARCH) {
            logGAEvent(GAAction.GPS_PERMISSIONS_DENIED, GALabel.GOOGLE_PLACES_SEARCH.value)
        }
        // The flag is never reset in this class, so one refusal keeps every later search on the
        // Callevik lookup for this instance.
        userDeniedLocationPermissionsOrSettings = true
    }

    override fun onLocationSettingsReconfigurationDeclined() {
        logger.i(TAG, "The user declined to correct location settings")
        userDeniedLocationPermissionsOrSettings = true
    }

    // region UI setup methods

    private fun setupHeader(
        header: AppBarHeader,
        icon: AppCompatImageView,
        searchView: CustomTypeFaceEditText,
        customCircularView: CustomCircularView,
    ) {
        setupToolbar(header)
        setHeaderContent(header, icon, searchView, customCircularView)
    }

    private fun setupToolbar(header: AppBarHeader) {
        setToolbar(header.binding.toolbar)
        // Removes the navigation icon as well as blocking back, so the up arrow is not shown.
        if (hideToolbarBack) {
            header.binding.toolbar.navigationIcon = null
        }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = adapter
        recyclerView.hideKeyboardWhenScrolling(activity)
    }

    /**
     * Onboarding gets a fixed, non-collapsible circular header with a transparent toolbar, title,
     * subtitle, icon and a heading style for the field; other screens just hide the background
     * image.
     */
    private fun setHeaderContent(
        header: AppBarHeader,
        icon: AppCompatImageView,
        searchView: CustomTypeFaceEditText,
        customCircularView: CustomCircularView,
    ) {
        when {
            isOnboarding() -> {
                customCircularView.initialize(
                    marginTop = -110,
                    defaultExpandedSize = -110,
                    isCollapsible = false,
                    scrolledUp = false,
                )
                header.binding.collapsingToolbarLayout.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.transparent),
                )
                header.setTitle(getString(R.string.feed_enter_location))
                header.setSubtitle(getString(R.string.feed_subtitle_location))
                icon.visibility = View.VISIBLE
                searchView.setTextViewAppearance(R.style.heading_medium)
            }

            else -> {
                customCircularView.binding.backgroundImage.visibility = View.GONE
            }
        }
    }

    /**
     * The listeners guard on a null context, since they can fire after the fragment is detached.
     * Collapsing makes the header solid and scrolls the list back to the first row; opening makes
     * it transparent again and, in onboarding, restores the title and image.
     */
    private fun setHeaderBehavior(
        header: AppBarHeader,
        customCircularView: CustomCircularView,
        recyclerview: RecyclerView,
    ) {
        header.setOnCollapsedListener {
            val context = context ?: return@setOnCollapsedListener
            header.binding.collapsingToolbarLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.ui_100,
                ),
            )
            header.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.ui_100,
                ),
            )
            when {
                isOnboarding() -> {
                    customCircularView.binding.backgroundImage.visibility = View.GONE
                }
            }
            val smoothScroller = LinearSmoothScroller(requireContext())
            smoothScroller.targetPosition = 0
            recyclerview.layoutManager?.startSmoothScroll(smoothScroller)
        }
        header.setOnOpenedListener {
            val context = context ?: return@setOnOpenedListener
            header.binding.collapsingToolbarLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.transparent),
            )
            header.setBackgroundColor(
                ContextCompat.getColor(context, R.color.transparent),
            )
            when {
                isOnboarding() -> {
                    header.setTitle(context.getString(R.string.feed_enter_location))
                    customCircularView.binding.backgroundImage.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setOnlineButtonClickListener(
        onlineLocation: FilterLocationComponent,
        searchView: CustomTypeFaceEditText,
    ) {
        // Sets searchType to ONLINE before changing the text, so the text change this causes is
        // not searched: the next finished callback switches the mode to LOCATION instead.
        onlineLocation.setOnClickListener {
            Analytics.logGAEvent(context, gaCategory, GAAction.CHANGE_TO_ONLINE_LOCATION)
            searchType = SearchType.ONLINE
            setSearchViewToOnlineSearch(searchView = searchView)
            locationPickerViewModel.updateSearchParameters(null, type = SearchType.ONLINE)
        }
    }

    private fun setSearchViewToOnlineSearch(searchView: CustomTypeFaceEditText) {
        searchView.setText(getString(R.string.online_events))
        searchView.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.ui_blue),
        )
    }

    private fun setCurrentLocationButtonClickListener(currentLocation: FilterLocationComponent) {
        currentLocation.setOnClickListener {
            Analytics.logGAEvent(context, gaCategory, GAAction.CHANGE_TO_CURRENT_LOCATION)
            Analytics.logGAEvent(
                context,
                gaCategory,
                GAAction.GPS_PERMISSIONS_REQUESTED,
                GALabel.GOOGLE_PLACES_SEARCH.value,
            )
            // The origin is set before launching the request so the later location state goes to
            // the current-location handler.
            locationRequestOrigin = LocationRequestOrigin.USE_MY_CURRENT_LOCATION
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * The button shows in onboarding, when there is no last selection, or when the opening type is
     * not CURRENT; it is hidden only outside onboarding with a last selection and a CURRENT
     * search.
     */
    private fun setCurrentLocationButtonVisibility(currentLocation: FilterLocationComponent) {
        val hideLastSelectedLocation = isOnboarding() || locationPickerViewModel.lastSelectedLocation == null ||
            searchParameters.searchType != SearchType.CURRENT
        currentLocation.isVisible = hideLastSelectedLocation
    }

    /**
     * The online button is hidden when the screen was opened for an online search.
     */
    private fun setOnlineButtonVisibility(onlineLocation: FilterLocationComponent) {
        val showOnlineLocation = searchParameters.searchType != SearchType.ONLINE
        onlineLocation.isVisible = showOnlineLocation
    }

    /**
     * Returns without wiring anything if there is no context yet. Each new burst of typing
     * restores the blue text colour and clears the rows at once; the search runs only when the
     * watcher reports the text finished.
     */
    private fun setSearchViewBehavior(searchView: CustomTypeFaceEditText) {
        val context = context ?: return
        searchView.addTextChangedListener(
            DebouncedTextWatcher(
                onTextStart = {
                    searchView.setTextColor(ContextCompat.getColor(context, R.color.ui_blue))
                    adapter.clear()
                },
                onTextFinished = { text ->
                    if (searchType != SearchType.ONLINE) {
                        search(text)
                    } else {
                        searchType = SearchType.LOCATION
                    }
                },
            ),
        )
        // The editor action redraws from the current results and consumes the event, without
        // starting a new search.
        searchView.setOnEditorActionListener { _, _, _ ->
            render()
            true
        }

        searchView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) { // Ignore lose focus
                Analytics.logGAEvent(
                    context,
                    gaCategory,
                    GAAction.PLACE_AUTOCOMPLETE_QUERY,
                )
            }
        }
        // Caps each word and turns off suggestions, so only the location results are offered while
        // typing.
        searchView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_CAP_WORDS
    }

    // endregion

    private enum class LocationRequestOrigin {
        USE_MY_CURRENT_LOCATION,
        SEARCH,
    }

    companion object {
        const val TAG = "LocationPickerFragment"
        const val PARAMETERS = "mSearchParameters"

        /**
         * Kept in the companion, so the value from the last screenBuilder call applies to every
         * instance of this class and its subclass.
         */
        internal var hideToolbarBack = false

        @JvmStatic
        @JvmOverloads
        fun screenBuilder(
            category: GACategory,
            searchParameters: SearchParameters,
            hideBackButton: Boolean = false,
        ): ScreenBuilder {
            hideToolbarBack = hideBackButton
            return ScreenBuilder(LocationPickerFragment::class.java)
                .setGaCategory(category)
                .putExtra(PARAMETERS, searchParameters)
                .setEntryTransition(R.transition.fade)
                .setReturnTransition(R.transition.fade)
        }
    }
}
