/*
 * Shows a location picker where the user types a place, picks a recent or popular city, chooses
 * online events or uses the device's current location, and hands the resulting SearchParameters
 * back to the app. search() sends non-empty text either to Google Places or to the Callevik source
 * through LocationSearchViewModel. Google Places is used only after a location permission request,
 * when the feature flag is on and the user has not refused permissions or settings. The view model
 * reports progress as network events, which onEventNetworkStatus maps to loading, error or list
 * states, with render() building the rows. When the view model's searchParameters change while the
 * fragment is resumed, the choice is saved to Room and returned by goBackWithLocation.
 */
package com.callevik.attendee.location

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.callevik.attendee.R
import com.callevik.attendee.application.setAppLocation
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.common.extensions.hideKeyboardWhenScrolling
import com.callevik.attendee.common.holders.SectionHeaderRow
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.LocationSearchFragmentBinding
import com.callevik.attendee.location.holders.LocationRow
import com.callevik.attendee.location.utilities.AutocompleteLocation
import com.callevik.attendee.location.utilities.PopularLocationUtils
import com.callevik.attendee.location.utilities.toAutocompleteLocation
import com.callevik.attendee.location.viewmodel.LocationNetworkOperation
import com.callevik.attendee.location.viewmodel.LocationSearchViewModel
import com.callevik.attendee.onboarding.OnboardingLocationFragment
import com.callevik.attendee.onboarding.OnboardingWhoToFollowFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.analytics.GALabel
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.KeyboardUtils
import com.callevik.common.utilities.SettingsUtils
import com.callevik.components.utilities.DebouncedTextWatcher
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.models.search.CallevikLocation
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.shared.fragments.LocationAwareFragment
import com.callevik.shared.livedata.State
import com.callevik.shared.login.SplitLoginFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAEventOnce
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.observe
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkStatus
import java.util.Locale

/**
 * A [Fragment] for Location recovering
 * @see [LocationSearchFragmentBinding]
 * @see [LocationSearchViewModel]
 */
open class LocationSearchFragment : LocationAwareFragment<LocationSearchFragmentBinding>() {
    /**
     * Assigned only in onCreate, after the activity and context checks pass; later lifecycle
     * callbacks and listeners read it without checking.
     */
    private lateinit var locationSearchViewModel: LocationSearchViewModel
    /**
     * Copied from the view model in setSearchResult; the DONE and ERROR handlers compare it with
     * the field text to drop responses for a query the user has already changed.
     */
    private var query: String? = null
    /**
     * The annotation uses the same key that screenBuilder puts the extra under. This value is
     * passed to the view model in onCreate, marks the selected city row and is what back
     * navigation returns unchanged.
     */
    @InstanceState(required = true, value = PARAMETERS)
    private lateinit var searchParameters: SearchParameters
    /**
     * Null means no result has arrived yet, an empty list makes render show the empty state, and a
     * non-empty list is shown when the field has text.
     */
    private var searchResults: List<AutocompleteLocation<*>>? = null
    /**
     * Set to ONLINE just before the online label is written into the field, so the next text
     * callback skips the search and flips it to LOCATION; onResume also skips searching while it
     * is ONLINE.
     */
    private var searchType = SearchType.CURRENT
    private var userDeniedLocationPermissionsOrSettings = false
    /**
     * Set right before each permission request so locationObserver knows which handler gets the
     * next location update; null until the first such request.
     */
    private var locationRequestOrigin: LocationRequestOrigin? = null
    /**
     * Shared by render and the row helpers; cleared on each text change and each render, so rows
     * from an older query are never mixed with new ones.
     */
    val adapter = CommonAdapter()

    /**
     * True only in the onboarding subclass; it switches the header styling and makes
     * goBackWithLocation open the next onboarding screens instead of returning a result.
     */
    private val isOnboarding
        get() = this is OnboardingLocationFragment

    /**
     * Check if the Google Places autocomplete feature flag is enabled
     */
    private val isGooglePlacesEnabled
        get() = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_GOOGLE_PLACES_AUTOCOMPLETE_ANDROID)

    /**
     * Builds the view model before observing it, so the observer below always has an initialised
     * target.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = activity ?: return
        val context = context ?: return

        Analytics.logGAEvent(context, gaCategory, GAAction.LOCATION_PICKER_SHOWN)

        // The view model is scoped to this fragment and built through a saved-state factory;
        // initViewModel receives the analytics category and the parameters the screen was opened
        // with.
        locationSearchViewModel = ViewModelProvider(
            this,
            SavedStateViewModelFactory(activity.application, this)
        ).get(LocationSearchViewModel::class.java).apply {
            initViewModel(context, this@LocationSearchFragment.gaCategory, this@LocationSearchFragment.searchParameters)
        }

        // Changes that arrive while the fragment is not resumed are dropped, so only a change made
        // while the screen is in the foreground saves and returns the location.
        locationSearchViewModel.searchParameters.observe(this@LocationSearchFragment) {
            if (isResumed) {
                onLocation()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Location updates from the shared location view model go to locationObserver, which
        // dispatches on locationRequestOrigin.
        locationViewModel.locationRequestState.observe(this, locationObserver)
    }

    private val locationObserver = Observer<State<Location>> { locationRequestState ->
        if (!isResumed) {
            return@Observer
        }
        // The origin is a nullable enum, so this when needs its null branch to be exhaustive.
        when (locationRequestOrigin) {
            LocationRequestOrigin.USE_MY_CURRENT_LOCATION -> handleUseMyCurrentLocationLocationChange(locationRequestState)
            LocationRequestOrigin.SEARCH -> handleSearchLocationChange(locationRequestState)
            null -> {
                // Do nothing here.
                // The location request origin will always be set before a location change
            }
        }
    }

    // Google Places API Function
    private fun handleSearchLocationChange(locationRequestState: State<Location?>) {
        // Handles updates for a Google Places search: it shows loading while the fix is running,
        // then searches Google around the device location.
        when (locationRequestState) {
            is State.NotStarted -> {
                // Skip this state
            }
            is State.Running -> {
                binding?.stateLayout?.showLoadingState()
            }
            is State.Success -> {
                binding?.stateLayout?.showContentState()
                // The let yields null both when the state carries no location and when
                // searchFromGoogle returns null; either way the current location is requested
                // again.
                val job = locationRequestState
                        .value
                        ?.let(locationSearchViewModel::searchFromGoogle)
                if (job == null) {
                    locationViewModel.requestCurrentLocation(hasLocationPermission)
                }
            }
            is State.Error -> handleGpsError(locationRequestState.error)
        }
    }

    /**
     * Handles updates after the user taps the current-location row.
     */
    private fun handleUseMyCurrentLocationLocationChange(locationRequestState: State<Location?>) {
        when (locationRequestState) {
            is State.NotStarted -> {
                // Skip this state
            }
            is State.Running,
            is State.Success -> {
                // Both Running and Success ask for CURRENT-type parameters with no fixed location,
                // so the choice is made as soon as the request starts, without waiting for the
                // fix.
                locationSearchViewModel.updateSearchParameters(null, SearchType.CURRENT)
            }
            is State.Error -> handleGpsError(locationRequestState.error)
        }
    }

    /**
     * Logs the error and shows a toast; no retry is started here.
     */
    private fun handleGpsError(error: Throwable?) {
        ELog.e("There was a problem fetching the current location", error)
        showToastForGpsError()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super so the view model can release its own work once the fragment is gone.
        locationSearchViewModel.onDestroy()
    }

    /**
     * Inflates without attaching to the container; when no context is available the binding is
     * returned bare, with no listeners or adapter.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LocationSearchFragmentBinding {
        val binding = LocationSearchFragmentBinding.inflate(inflater, container, false)
        if (context == null) {
            return binding
        }

        binding.run {
            // Header content is set and pending bindings executed before the behaviors and adapter
            // are wired, so the listeners attach to fully bound views.
            setToolbar(header.binding.toolbar)
            // hideToolbarBack is a companion value, so it reflects the most recent screenBuilder
            // call rather than this instance's arguments.
            if (hideToolbarBack) header.binding.toolbar.navigationIcon = null
            setHeaderContent(this)
            executePendingBindings()

            setHeaderBehavior(this)
            setCurrentAndOnlineLocationListener(this)
            recyclerview.adapter = adapter
            // The keyboard hides as soon as the list scrolls.
            recyclerview.hideKeyboardWhenScrolling(activity)
            setSearchViewBehavior(this)
        }
        return binding
    }

    override fun onStart() {
        super.onStart()
        logGAScreen("LocationPicker")
    }

    /**
     * Re-registers the network observer, marks the picker as seen and refreshes the list.
     */
    override fun onResume() {
        super.onResume()

        // The network observer is registered on each resume with this fragment as owner; the one
        // from the previous resume is removed first, so each event is handled once.
        locationSearchViewModel.networkEvent.removeObservers(this@LocationSearchFragment)
        observe(locationSearchViewModel.networkEvent, this@LocationSearchFragment) {
            onEventNetworkStatus(it)
        }
        val binding = binding ?: return
        // Mark the location selector as seen
        SettingsUtils.setBoolean(context!!, SettingsUtils.BooleanKey.SEEN_DESTINATION_ONBOARDING, true)
        // Re-runs the search for whatever text is in the field, so an empty field reloads the
        // default locations; this is skipped for ONLINE so the online label is not searched as a
        // place.
        if (searchType != SearchType.ONLINE) {
            search(binding.searchView.text.toString())
        }
    }

    /**
     * When the back button is hidden this does nothing, so the user cannot leave without choosing
     * a location.
     */
    override fun onBackPressed() {
        if (hideToolbarBack) {
            return
        }
        Analytics.logGAEvent(context, gaCategory, GAAction.LOCATION_PICKER_CLOSED)
        // Returns the parameters the screen was opened with, unchanged.
        goBackWithLocation(searchParameters)
    }

    /**
     * Same as onBackPressed, for the toolbar up arrow.
     */
    override fun onUpPressed() {
        if (hideToolbarBack) {
            return
        }
        Analytics.logGAEvent(context, gaCategory, GAAction.LOCATION_PICKER_CLOSED)
        goBackWithLocation(searchParameters)
    }

    /**
     * In onboarding, the circular view is shown with a transparent toolbar and a subtitle;
     * elsewhere its background image is hidden.
     */
    private fun setHeaderContent(binding: LocationSearchFragmentBinding) {
        val context = context ?: return
        binding.header.title = getString(R.string.feed_enter_location)

        if (isOnboarding) {
            binding.customCircularView.initialize(150 - 260, 150 - 260)
            binding.header.binding.collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            binding.header.subtitle = getString(R.string.feed_subtitle_location)
        } else {
            binding.customCircularView.binding.backgroundImage.visibility = View.GONE
        }
    }

    /**
     * When collapsed, the header turns opaque, the onboarding image is hidden and the list scrolls
     * to the top. When opened, the header turns transparent again and onboarding gets its title
     * and image back.
     */
    private fun setHeaderBehavior(binding: LocationSearchFragmentBinding) {
        binding.header.setOnCollapsedListener {
            val context = context ?: return@setOnCollapsedListener

            binding.header.binding.collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.ui_100))
            binding.header.setBackgroundColor(ContextCompat.getColor(context, R.color.ui_100))

            if (isOnboarding) {
                binding.customCircularView.binding.backgroundImage.visibility = View.GONE
            }
            binding.recyclerview.layoutManager?.smoothScrollToPosition(binding.recyclerview, null, 0)
        }

        binding.header.setOnOpenedListener {
            val context = context ?: return@setOnOpenedListener

            binding.header.binding.collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            binding.header.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))

            if (isOnboarding) {
                binding.header.title = context.getString(R.string.feed_enter_location)
                binding.customCircularView.binding.backgroundImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Wires the two fixed choices above the list: current location and online events.
     */
    private fun setCurrentAndOnlineLocationListener(binding: LocationSearchFragmentBinding) {
        val context = context ?: return

        binding.currentLocation.currentLocation.setOnClickListener {
            Analytics.logGAEvent(context, gaCategory, GAAction.GPS_PERMISSIONS_REQUESTED, GALabel.GOOGLE_PLACES_SEARCH.value)
            Analytics.logGAEvent(context, gaCategory, GAAction.CHANGE_TO_CURRENT_LOCATION)
            // Set before the permission request so the resulting location update is routed to
            // handleUseMyCurrentLocationLocationChange.
            locationRequestOrigin = LocationRequestOrigin.USE_MY_CURRENT_LOCATION
            launchLocationPermissionRequest()
        }

        binding.onlineLocation.onlineLocation.setOnClickListener {
            Analytics.logGAEvent(context, gaCategory, GAAction.CHANGE_TO_ONLINE_LOCATION)
            // Must come before setText: the text watcher sees ONLINE, skips the search for the
            // label and resets the type to LOCATION.
            searchType = SearchType.ONLINE
            binding.searchView.setText(getString(R.string.online_events))
            binding.searchView.setTextColor(ContextCompat.getColor(context, R.color.ui_blue))
            // Companion flag shared by all instances; nothing in this class resets it.
            onlineSelected = true
            locationSearchViewModel.updateSearchParameters(null, SearchType.ONLINE)
        }
    }

    private fun setSearchViewBehavior(binding: LocationSearchFragmentBinding) {
        val context = context ?: return

        // The per-change callback resets the text color and clears the list; the after-change
        // callback starts a search unless the online label was just written.
        binding.searchView.addTextChangedListener(
                DebouncedTextWatcher(
                    onTextChanged = {
                        binding.searchView.setTextColor(ContextCompat.getColor(context, R.color.ui_blue))
                        adapter.clear()
                    },
                    onAfterTextChanged = {
                        if (searchType != SearchType.ONLINE) {
                            search(it)
                        } else {
                            searchType = SearchType.LOCATION
                        }
                    }
                )
        )
        // The editor action re-renders with the cached results and returns true to consume the
        // event.
        binding.searchView.setOnEditorActionListener { _, _, _ ->
            render()
            true
        }
        binding.searchView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                Analytics.logGAEvent(context, gaCategory, GAAction.PLACE_AUTOCOMPLETE_QUERY)
            }
        }
        // Plain text input with no keyboard suggestions and each word capitalized.
        binding.searchView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                InputType.TYPE_TEXT_FLAG_CAP_WORDS
    }


    /**
     * Searches the provided term through Google Places or Callevik.
     * If the [term] is empty or null then the default locations are searched.
     * @param term that be used just if it is not empty
     */
    private fun search(term: String?) {
        // An empty or null term loads the defaults and leaves the stored query untouched.
        activity ?: return
        if (term.isNullOrEmpty()) {
            locationSearchViewModel.searchDefaultLocations()
            return
        }

        // The query is stored before the source is chosen, so the later response can be matched
        // against it.
        locationSearchViewModel.setSearchQuery(term)

        // Once permissions or settings are refused, the flag stays true for this fragment and
        // every later search uses the Callevik source. It is only ever set to true here.
        if (isGooglePlacesEnabled && !userDeniedLocationPermissionsOrSettings) {
            searchFromGoogle()
        } else {
            searchFromCallevik()
        }
    }

    /**
     * Inside launch the steps run in order: it logs once, loads the remote config, sets the origin
     * and then requests permission. The granted location reaches handleSearchLocationChange, which
     * starts the actual Google search.
     */
    private fun searchFromGoogle() = launch {
        logGAEventOnce(GAAction.PLACE_FOUND, GALabel.GOOGLE_PLACES_SEARCH.value)

        locationSearchViewModel.loadRemoteConfig()
        locationRequestOrigin = LocationRequestOrigin.SEARCH
        launchLocationPermissionRequest()
    }

    private fun searchFromCallevik() {
        // Logged once, with a label that tells this source apart from the Google one.
        logGAEventOnce(GAAction.PLACE_FOUND, GALabel.EB_PLACES_SEARCH.value)
        locationSearchViewModel.searchFromCallevik()
    }


    /**
     * Listener when the user select a item or when the search was done
     */
    private fun onLocation() {
        // Does nothing while the view model holds no parameters.
        val parameters = locationSearchViewModel.searchParameters.value ?: return
        updateCallevikLocation(parameters)
    }

    /**
     * Return the model into the destiny screen or fragment
     * @param searchParameters with the location info
     */
    private fun updateCallevikLocation(searchParameters: SearchParameters) {
        // Save into the DB
        searchParameters.location?.let {
            // Nothing is stored when the parameters carry no location, but the return below still
            // happens.
            AttendeeRoom.getInstance().callevikLocationDao.addSearchLocation(it)
        }
        goBackWithLocation(searchParameters)
    }

    /**
     * Used as the retry action for a failed Google lookup, reusing the place the view model kept.
     */
    private fun retryGoogleLookup() {
        val binding = binding ?: return
        binding.stateLayout.showLoadingState()
        locationSearchViewModel.lookupGooglePlace(locationSearchViewModel.getGooglePlace())
    }

    /**
     * Fills the list from the cached results, or with recent and popular cities, and ends in the
     * content state unless the results are empty.
     */
    private fun render() {
        val binding = binding ?: return

        val term = binding.searchView.text.toString()
        // The loop trims characters at or below a space from both ends. For example, "  Paris "
        // becomes "  paris " with start 2 and end 6, giving "paris". An all-space field moves
        // start past end, leaving an empty subsequence, and an empty field skips the loop with end
        // at -1.
        val text = term.toLowerCase(Locale.getDefault())
        var start = 0
        var end = text.length - 1
        var startedCheckEnd = false
        while (start <= end) {
            val charAt = text[if (startedCheckEnd) end else start]
            val isSpace = charAt <= ' '
            if (startedCheckEnd) {
                if (isSpace) {
                    end--
                } else {
                    break
                }
            } else {
                if (isSpace) {
                    start++
                } else {
                    startedCheckEnd = true
                }
            }
        }
        val hasTextInSearch = !TextUtils.isEmpty(text.subSequence(start, end + 1).toString())


        adapter.clear()

        // If there is no search results, show empty view and return
        if (searchResults?.isEmpty() == true) {
            binding.stateLayout.showEmptyState(
                    R.drawable.ic_map_pin_chunky_48dp,
                    getString(R.string.destination_location_empty)
            )
            KeyboardUtils.hideKeyboard(binding.searchView)
            return
        }

        // A local copy lets the mutable property be smart-cast to non-null below.
        val searchResults = searchResults
        // Results are shown only when the field has non-blank text and results exist; otherwise
        // the recent and popular cities are listed.
        if (hasTextInSearch && searchResults != null) {
            addSearchedLocation(adapter, searchResults)
        } else {
            val rows = mutableListOf<BaseRow>()
            val recent = locationSearchViewModel.recoverRecentLocations()

            addRecentLocations(recent, rows)
            addPopularCities(recent, rows)

            adapter.addAll(rows)
        }

        // And make sure to show the content if we previously showed a loading screen or error state
        binding.stateLayout.showContentState()
    }

    private fun addSearchedLocation(adapter: CommonAdapter, searchResults: List<AutocompleteLocation<*>>) {
        adapter.addAll(searchResults.map {
            // Search rows are never marked as selected; a tap hands the item to the view model.
            LocationRow(it, false) {
                locationSearchViewModel.onSelectedLocation(it)
            }
        })
    }

    private fun addRecentLocations(recent: List<CallevikLocation>, rows: MutableList<BaseRow>) {
        // Add section header for recent locations
        if (recent.isNotEmpty()) {
            rows.add(SectionHeaderRow(hasDivider = false, label = getString(R.string.destination_location_recent_title)))
            rows.addAll(
                    recent.map {
                        getCityLocationRow(it, true)
                    }
            )
        }
    }

    /**
     * The popular header is always added, with a divider only when recent rows sit above it.
     */
    private fun addPopularCities(recent: List<CallevikLocation>, rows: MutableList<BaseRow>) {
        val cities = mutableListOf<CallevikLocation>()
        rows.add(
                SectionHeaderRow(
                        hasDivider = recent.isNotEmpty(),
                        label = getString(R.string.destination_location_popular_title)
                )
        )
        PopularLocationUtils.TOP_CITIES.map { top ->
            if (recent.find { top.toString() == it.toString() } == null) {
                cities.add(top)
            }
        }

        rows.addAll(
                cities.map {
                    getCityLocationRow(it, false)
                }
        )
    }

    private fun getCityLocationRow(location: CallevikLocation, isRecent: Boolean) =
        LocationRow(location.toAutocompleteLocation(), isSelectedLocation(location)) {
            onCityClick(location, isRecent)
        }

    /**
     * Matches by toString against the location the screen was opened with, so an equal location
     * from another source is still marked.
     */
    private fun isSelectedLocation(location: CallevikLocation): Boolean {
        val currentLocation = searchParameters.location
        return currentLocation != null && location.toString() == currentLocation.toString()
    }

    /**
     * Updating the parameters changes the view model's value, which the observer in onCreate turns
     * into a save and a return.
     */
    private fun onCityClick(location: CallevikLocation, isRecent: Boolean) {
        if (isRecent) {
            Analytics.logGAEvent(context, gaCategory, GAAction.CHANGE_TO_RECENT_LOCATION, location.name)
        } else {
            Analytics.logGAEvent(context, gaCategory, GAAction.CHANGE_TO_POPULAR_LOCATION, location.name)
        }
        locationSearchViewModel.updateSearchParameters(location, SearchType.LOCATION)
    }

    /**
     * Null parameters or a missing activity end here with nothing done.
     */
    private fun goBackWithLocation(searchParameters: SearchParameters?) {
        val activity = activity ?: return
        searchParameters ?: return

        // The app location is set before either branch, so onboarding and normal use both store
        // it.
        activity.setAppLocation(searchParameters)

        if (!isOnboarding) {
            goBackWithResult(searchParameters)
            return
        }

        openOnBoarding()
    }

    /**
     * Opens the split login with one follow-up onboarding screen, passing true as its first
     * argument and the onboarding analytics category; protected so subclasses can call it.
     */
    protected fun openOnBoarding() {
        val screens = listOf(
                OnboardingWhoToFollowFragment.screenBuilder()
        )

        SplitLoginFragment.screenBuilder(true, screens, GACategory.ONBOARDING)
                .setEntryTransition(R.transition.fade)
                .open(activity)
    }

    private fun onEventNetworkStatus(networkEvent: NetworkEvent<LocationNetworkOperation>) {
        // Runs before the binding check, so query and results match the view model even when there
        // is no view.
        setSearchResult()
        val binding = binding ?: return
        // Matches on the status and operation pair; pairs not listed here are ignored.
        when (networkEvent.status to networkEvent.operation) {
            NetworkStatus.RUNNING to LocationNetworkOperation.DEFAULT_LOCATION,
            NetworkStatus.RUNNING to LocationNetworkOperation.GOOGLE_LOCATION,
            NetworkStatus.RUNNING to LocationNetworkOperation.CALLEVIK_LOCATION,
            NetworkStatus.RUNNING to LocationNetworkOperation.LOOK_UP_GOOGLE -> {
                binding.stateLayout.showLoadingState()
            }
            NetworkStatus.DONE to LocationNetworkOperation.DEFAULT_LOCATION -> {
                render()
            }
            NetworkStatus.DONE to LocationNetworkOperation.GOOGLE_LOCATION -> {
                // A Google result for a query the field no longer shows is dropped.
                if (!TextUtils.equals(binding.searchView.text.toString(), query)) {
                    return
                }
                render()
            }
            NetworkStatus.DONE to LocationNetworkOperation.CALLEVIK_LOCATION -> {
                if (TextUtils.equals(binding.searchView.text.toString(), query)) {
                    render()
                }
            }
            NetworkStatus.DONE to LocationNetworkOperation.LOOK_UP_GOOGLE -> {
                // After a successful lookup, returns the view model's current parameters directly,
                // without the Room save in updateCallevikLocation.
                goBackWithLocation(locationSearchViewModel.searchParameters.value)
            }
            NetworkStatus.ERROR to LocationNetworkOperation.DEFAULT_LOCATION -> {
                binding.stateLayout.showNetworkError(networkEvent.exception)
            }
            NetworkStatus.ERROR to LocationNetworkOperation.GOOGLE_LOCATION,
            NetworkStatus.ERROR to LocationNetworkOperation.CALLEVIK_LOCATION -> {
                if (TextUtils.equals(binding.searchView.text.toString(), query)) {
                    // Errors are shown only for the current query, and the retry re-runs search
                    // with that query.
                    binding.stateLayout.showNetworkError(networkEvent.exception) { search(query) }
                }
            }
            NetworkStatus.ERROR to LocationNetworkOperation.LOOK_UP_GOOGLE -> {
                KeyboardUtils.hideKeyboard(activity)
                // The keyboard is hidden first so the error view is not covered.
                binding.stateLayout.showNetworkError(networkEvent.exception) { retryGoogleLookup() }
            }
        }
    }

    /**
     * Search for the latest search query and results
     **/
    private fun setSearchResult() {
        query = locationSearchViewModel.getSearchQuery()
        searchResults = locationSearchViewModel.getSearchResults()
    }

    /**
     * Is called when [LocationAwareFragment.hasLocationPermission] equals `true` or when the user
     * grants the application with location permissions and ensure that the
     * location settings are acceptable to get the user's current location.
     *
     * Calls requestCurrentLocation with `true` value to get the current location.
     */
    override fun onLocationPermissionsGrantedAndSettingsOk() {
        // The permission is known to be granted here, so true is passed.
        locationViewModel.requestCurrentLocation(true)
    }

    /**
     * Is called when the user denies the application with location permissions.
     */
    override fun onLocationPermissionsDenied() {
        ELog.i("The user denied location permissions.")
        // The denial is logged only when it came from a Google search, not from the
        // current-location row.
        if (locationRequestOrigin == LocationRequestOrigin.SEARCH) {
            logGAEvent(GAAction.GPS_PERMISSIONS_DENIED, GALabel.GOOGLE_PLACES_SEARCH.value)
        }
        // From now on search() uses the Callevik source for this fragment.
        userDeniedLocationPermissionsOrSettings = true
    }

    /**
     * Is called when the user ignores to give permissions to reconfigure location settings
     * or if the user ignores enabling location settings.
     */
    override fun onLocationSettingsReconfigurationDeclined() {
        ELog.i("The user declined to correct location settings")
        // Has the same effect as a permission denial: later searches use the Callevik source.
        userDeniedLocationPermissionsOrSettings = true
    }

    companion object {
        /**
         * The key shared by the screenBuilder extra and the InstanceState annotation on
         * searchParameters.
         */
        const val PARAMETERS = "mSearchParameters"
        /**
         * Shared by all instances; each screenBuilder call overwrites it, and it stays until the
         * next call.
         */
        internal var hideToolbarBack = false
        var onlineSelected = false

        /**
         * Create the Screen builder for the factory Intent
         * @param category for the analytics
         * @param searchParameters that is an empty model, or not so that we can populate the where
         * @param hideBackButton whether the back button should be hidden in the Toolbar
         */
        @JvmStatic
        @JvmOverloads
        fun screenBuilder(category: GACategory, searchParameters: SearchParameters, hideBackButton: Boolean = false): ScreenBuilder {
            // Stored before the builder is returned, so it applies to the next fragment created.
            hideToolbarBack = hideBackButton
            return ScreenBuilder(LocationSearchFragment::class.java)
                    .setGaCategory(category)
                    .putExtra(PARAMETERS, searchParameters)
                    .setEntryTransition(R.transition.fade)
                    .setReturnTransition(R.transition.fade)
        }
    }

    /**
     * Tells which user action started the pending location request.
     */
    private enum class LocationRequestOrigin {
        USE_MY_CURRENT_LOCATION,
        SEARCH
    }
}
