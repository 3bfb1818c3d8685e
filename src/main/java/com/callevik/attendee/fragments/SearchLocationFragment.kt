/*
 * Lets the user pick where to search: a text field placed in a collapsing header sends debounced
 * place-autocomplete queries, and the results are shown as rows in a list. When the field is
 * blank, the list shows fixed rows for current location and online events, then recent locations
 * and then popular cities. Tapping any row calls onLocation, which sets the location and search
 * type on searchParameters. For current location it may first ask for the permission or for a
 * location-settings change. goBackWithLocation then saves the choice to recent searches, sets the
 * app location and returns the parameters to the caller. searchType, searchResults and
 * searchParameters are shared by the text watchers, render and the selection path.
 */
package com.callevik.attendee.fragments

import android.Manifest
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.callevik.attendee.R
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.PopularLocationHelper
import com.callevik.attendee.adapters.holders.common.SectionHeaderRow
import com.callevik.attendee.adapters.holders.location.LocationCurrentRow
import com.callevik.attendee.adapters.holders.location.LocationOnlineRow
import com.callevik.attendee.adapters.holders.location.LocationRow
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.SearchLocationFragmentAppbarheaderBinding
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.attendee.utilities.DestinationUtils
import com.callevik.attendee.utilities.FusedLocationProvider
import com.callevik.attendee.utilities.setAppLocation
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.KeyboardUtils
import com.callevik.components.ui.CustomTypeFaceEditText
import com.callevik.components.utilities.DebouncedTextWatcher
import com.callevik.models.search.SearchLocation
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.network.utilities.networking.executeSuspending
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.launch
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.GoogleClientHelper
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import java.util.Locale
import kotlinx.coroutines.Job

class SearchLocationFragment : CommonFragment<SearchLocationFragmentAppbarheaderBinding>() {

    companion object {

        private const val PARAMETERS = "mSearchParameters"
        /**
         * This flag lives in the companion object, so it is shared by every instance and is not
         * passed through extras. Its value is whatever the most recent screenBuilder call set.
         */
        private var hideToolbarBack = false
        /**
         * Set to true when the online row is tapped, and this class never sets it back to false.
         */
        var onlineSelected = false

        @JvmStatic
        @JvmOverloads
        fun screenBuilder(
            category: Analytics.GACategory,
            searchParameters: SearchParameters,
            hideBackButton : Boolean = false
        ): ScreenBuilder {
            // Must be stored before the fragment is created, because createBinding and
            // onBackPressed read it from the companion.
            hideToolbarBack = hideBackButton
            return ScreenBuilder(SearchLocationFragment::class.java)
                .setGaCategory(category)
                .putExtra(PARAMETERS, searchParameters)
                .setEntryTransition(R.transition.fade)
                .setReturnTransition(R.transition.fade)
        }
    }

    private var googleClientHelper: GoogleClientHelper? = null

    /**
     * This is lateinit, so reading it before it is assigned throws. isSelectedLocation (called
     * from render) and onLocation both read it.
     */
    @InstanceState(required = true, value = PARAMETERS)
    lateinit var searchParameters: SearchParameters

    /**
     * Inflated with no parent, so its layout params come from the addView call in createBinding.
     * It is first touched in createBinding, where a context exists.
     */
    val searchView by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.search_location_find_row, null) as CustomTypeFaceEditText
    }

    /**
     * Stays null until a search completes. render shows these results only when the field also
     * holds non-blank text.
     */
    var searchResults: List<SearchLocation>? = null

    private var searchViewColor: Int = -1
    val adapter = CommonAdapter()
    /**
     * Starts as CURRENT. The online row sets ONLINE, which skips the next debounced search and the
     * search in onResume. That skipped debounce then resets the type to LOCATION.
     */
    private var searchType : SearchType = SearchType.CURRENT

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity!! throws if the fragment is not attached when it is created.
        googleClientHelper = GoogleClientHelper(activity!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        googleClientHelper?.onDestroy()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SearchLocationFragmentAppbarheaderBinding {
        val binding = SearchLocationFragmentAppbarheaderBinding.inflate(inflater, container, false)
        setToolbar(binding.header.binding.toolbar)
        binding.header.setTitle(getString(R.string.destination_location_collapsed_title))
        // First access to searchView, which inflates it.
        searchViewColor = searchView.getTextColors().getDefaultColor()

        binding.header.binding.collapsableContent.addView(
            searchView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )


        if (hideToolbarBack)
            binding.header.binding.toolbar.navigationIcon = null

        binding.executePendingBindings()

        // When the header collapses, the list scrolls to the top and the title shows the typed
        // text, or the find hint if the field is empty.
        binding.header.setOnCollapsedListener {
            binding.recyclerview.layoutManager?.smoothScrollToPosition(binding.recyclerview, null, 0)

            if (searchView.length() > 0) {
                val title =
                    if (searchView.text != null) searchView.text.toString() else getString(R.string.destination_location_collapsed_title)
                binding.header.setTitle(title)
            } else {
                binding.header.setTitle(getString(R.string.destination_location_find_hint))
            }
        }

        binding.header.setOnOpenedListener {
            binding.header.setTitle(getString(R.string.destination_location_collapsed_title))
        }

        searchView.addTextChangedListener(DestinationUtils.TitleShrinkWatcher(searchView))

        binding.header.binding.toolbar.setOnClickListener {
            binding.header.setExpanded(true, true)
            binding.recyclerview.layoutManager?.smoothScrollToPosition(binding.recyclerview, null, 0)
            KeyboardUtils.showKeyboardSoon(searchView)
        }
        binding.recyclerview.adapter = adapter

        // Dragging the list hides the keyboard; flings and idle states do not.
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideKeyboard(activity)
                }
            }
        })

        // onTextChanged runs on every edit and clears the list right away. onDebounce runs after
        // typing pauses. Example: tapping the online row sets ONLINE and then calls setText, so
        // the debounce that follows only resets searchType to LOCATION and does not search for the
        // online label.
        searchView.addTextChangedListener(DebouncedTextWatcher(onTextChanged = {
            // The toolbar title follows the typed text but stays transparent
            binding.header.binding.toolbar.title = it
            binding.header.binding.toolbar.setTitleTextColor(0)
            adapter.clear()
        }, onDebounce = {
            if(searchType != SearchType.ONLINE)
                search(it)
            else
                searchType = SearchType.LOCATION
        }))

        // Pressing the keyboard action re-renders with the results already held, without starting
        // a new request. Returning true consumes the action.
        searchView.setOnEditorActionListener { _, _, _ ->
            render()
            true
        }

        // Adding the class and flag bits gives the same value as or-ing them, because they do not overlap.
        searchView.inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_FLAG_CAP_WORDS + InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        KeyboardUtils.showKeyboardSoon(searchView)
        return binding
    }

    override fun onStart() {
        super.onStart()
        logGAScreen(this, "LocationPicker")

    }

    override fun onBackPressed() {
        // With the back button hidden, back presses are ignored, so the screen can only be left by
        // picking a location.
        if (hideToolbarBack) return
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (RequestCode.fromInt(requestCode)) {
            RequestCode.LOCATION_PERMISSION -> {
                // Only the first result is checked, since the request at the permission call asks
                // for exactly one permission.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ELog.i("Granted")
                    // Posting through a Handler runs onLocation on a later message, after this
                    // callback has returned, rather than inside it.
                    Handler().postDelayed({ onLocation(null, SearchType.CURRENT) }, 1)
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // A null binding means the view does not exist yet, so there is no field to read.
        if (mBinding == null) return
        // Re-runs the current query on every resume. Blank text loads the popular cities without a
        // network call.
        if(searchType != SearchType.ONLINE)
            search(searchView.text.toString())
    }

    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        when (requestCode) {
            RequestCode.LOCATION_SERVICES -> {
                // Reached after the user accepts the location-settings dialog started in
                // onLocation; the current-location choice is retried.
                Handler().postDelayed({ onLocation(null, SearchType.CURRENT) }, 1)
            }
            else -> super.onCommonResultSuccess(requestCode, result)

        }
    }

    fun search(term: String) {
        activity ?: return
        searchLocation(term)
    }

    /**
     * The term check drops late responses. Example: results for "par" arriving after the field
     * reads "pari" are ignored.
     */
    fun onSearchComplete(result: List<SearchLocation>, term: String) {
        if (mBinding == null) return
        if (TextUtils.equals(searchView.text.toString(), term)) {
            searchResults = result
            render()
        }
    }

    /**
     * binding is null once the view is gone. The retry action repeats the same term.
     */
    fun onSearchFailed(exception: ConnectionException, term: String) {
        binding?.let {
            if (TextUtils.equals(searchView.text.toString(), term)) {
                it.stateLayout.showNetworkError(exception) { search(term) }
            }
        }
    }

    fun render() {
        val binding = binding ?: return
        val context = context ?: return
        val term = searchView.text.toString().toLowerCase(Locale.getDefault())
        // Lowercasing does not change the blank check. Trimming removes every character up to the
        // space, so "   " counts as not searching.
        val isSearching = !TextUtils.isEmpty(term.trim { it <= ' ' })
        adapter.clear()
        // While searching with no results yet, this branch is skipped and the default rows are
        // shown instead.
        if (isSearching && searchResults != null) {
            // An empty result list shows the empty state. The addAll below then adds nothing.
            if (searchResults!!.isEmpty()) {
                binding.stateLayout.showEmptyState(
                    R.drawable.ic_map_pin_chunky_48dp,
                    getString(R.string.destination_location_empty)
                )
            } else {
                binding.stateLayout.showContentState()
            }
            // Result rows are never marked as selected.
            adapter.addAll(searchResults!!.map { searchLocation ->
                LocationRow(searchLocation, false) {
                    this.onLocation(
                        searchLocation,
                        SearchType.LOCATION
                    )
                }
            })
        } else {
            // Default view
            binding.stateLayout.showContentState()

            // Current location
            adapter.add(
                LocationCurrentRow {
                    ELog.i("LocationCurrentRow")
                    onLocation(null, SearchType.CURRENT)
                }
            )

            adapter.add(
                LocationOnlineRow {
                    searchType = SearchType.ONLINE
                    searchView.setText(getString(R.string.online_events))
                    // setText fires the text watchers before onLocation runs, so the list is
                    // cleared and the debounce is already pending.
                    searchView.setTextColor(ContextCompat.getColor(context,R.color.ui_blue))
                    onlineSelected = true
                    onLocation(null, SearchType.ONLINE)
                }
            )
            // Recent locations
            val recentLocations =
                AttendeeRoom.instance.searchLocationDao.recentSearchLocations()
            // Decides whether the popular header gets a divider, which happens only when a recent
            // section sits above it.
            var renderedSomething = false

            if (!recentLocations.isEmpty()) {
                adapter.add(
                    SectionHeaderRow(
                        showDivider = false,
                        title = getString(R.string.destination_location_recent_title)
                    )
                )
                adapter.addAll(recentLocations.map { searchLocation ->
                    LocationRow(
                        searchLocation,
                        isSelectedLocation(searchLocation)
                    ) { onLocation(searchLocation, SearchType.LOCATION) }
                })
                renderedSomething = true
            }

            // Popular locations
            adapter.add(
                SectionHeaderRow(
                    showDivider = renderedSomething,
                    title = getString(R.string.destination_location_popular_title)
                )
            )
            // A popular city that also appears in recents is not marked here, so the selection
            // mark is shown only once.
            adapter.addAll(PopularLocationHelper.TOP_CITIES.map {
                LocationRow(
                    it,
                    isSelectedLocation(it) && !recentLocations.contains(it)
                ) { onLocation(it, SearchType.LOCATION) }
            })
        } // default
    }

    /**
     * Matches by toString, so two locations count as the same when their string forms are equal.
     * With no location set, nothing is selected.
     */
    private fun isSelectedLocation(searchLocation: SearchLocation): Boolean {
        val params = searchParameters.location
        return if (params != null) searchLocation.toString() == params.toString() else false
    }

    /**
     * LOCATION always returns at once. CURRENT and ONLINE return at once if the location service
     * is available. Otherwise CURRENT asks for the permission if it is missing, or checks location
     * settings if it is granted. ONLINE falls through to the final return.
     */
    fun onLocation(location: SearchLocation?, type: SearchType) {
        ELog.i("onLocation " + location + "type : " + type.name)
        logLocation(type)
        // For CURRENT and ONLINE the location passed in is null, so the copy clears any earlier
        // location.
        searchParameters = searchParameters.copy(location = location, searchType = type)
        if (type == SearchType.LOCATION) {
            goBackWithLocation(searchParameters)
        } else {
            if (FusedLocationProvider.isLocationServiceAvailable()) {
                goBackWithLocation(searchParameters)
                return
            } else if (type == SearchType.CURRENT &&
                !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
                ELog.i("asking for permission. Current Locations")
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    RequestCode.LOCATION_PERMISSION.intCode
                )
                return
            } else if (type == SearchType.CURRENT) {
                // The trailing lambda calls goBack, which leaves without going through
                // goBackWithLocation.
                googleClientHelper?.makeGoogleApiCall(
                    { client ->
                        val request = LocationSettingsRequest.Builder()
                            .addLocationRequest(FusedLocationProvider.locationRequest())
                        LocationServices.SettingsApi
                            .checkLocationSettings(client,
                                request.build()
                            ).setResultCallback { locationSettingsResult ->
                                if (activity == null) return@setResultCallback
                                // The resolution dialog's success comes back as LOCATION_SERVICES
                                // to onCommonResultSuccess, which retries. Every other status code
                                // returns with the parameters unchanged.
                                if (locationSettingsResult.status.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                                    try {
                                        locationSettingsResult.status.startResolutionForResult(
                                            activity!!,
                                            RequestCode.LOCATION_SERVICES.intCode
                                        )
                                    } catch (e: IntentSender.SendIntentException) {
                                        // If the dialog cannot be started, the screen still
                                        // returns with the chosen parameters.
                                        goBackWithLocation(searchParameters)
                                    }

                                } else
                                    goBackWithLocation(searchParameters)

                            }
                    }
                ) { goBack() }
                return
            }
            // Reached on every path that does not return earlier, such as ONLINE when the
            // location service is not available.
            goBackWithLocation(searchParameters)
        }
    }

    /**
     * Returns false without doing anything if detached. Only a non-null location is added to
     * recent searches, so CURRENT and ONLINE choices are not recorded there.
     */
    fun goBackWithLocation(searchParameters: SearchParameters): Boolean {
        if (activity == null) return false
        searchParameters.location?.let {
            AttendeeRoom.instance.searchLocationDao
                .addSearchLocation(it)
        }
        this.searchParameters = searchParameters
        // The search type passed on comes from the parameters, not from the searchType field.
        activity?.setAppLocation(searchParameters.location,searchType = searchParameters.searchType)
        goBackWithResult(this.searchParameters)
        return true
    }

    private fun logLocation(type : SearchType)
    {
        var label = ""
        when(type)
        {
            SearchType.ONLINE -> label = Analytics.GALabel.ONLINE_EVENTS.value
            SearchType.CURRENT -> label = Analytics.GALabel.CURRENT_LOCATION.value
            SearchType.LOCATION -> label = Analytics.GALabel.SELECTED_LOCATION.value
            else -> label = searchType.name
        }

        ELog.i("label : " + label)
        logGAEvent(this, Analytics.GAAction.CHANGE_LOCATION,label)

    }


    /**
     * Runs in a coroutine started by launch and returns its Job. The loading state is shown first.
     * A blank term uses the popular cities without a request. Only ConnectionException is caught
     * and sent to onSearchFailed; any other exception is not handled here.
     */
    fun searchLocation(mSearch: String): Job {
        return launch {
            try {
                binding?.stateLayout?.showLoadingState()
                val places: List<SearchLocation>
                if (mSearch.isEmpty()) {
                    places = PopularLocationHelper.TOP_CITIES
                } else {
                    val call =
                        AttendeeComponent.getComponent().searchService.placeAutocompleteSuspended(
                            mSearch
                        )
                    val response = call.executeSuspending()
                    // The returned content is passed to onSearchComplete together with the term it
                    // was fetched for.
                    places = response.getContent()
                }
                onSearchComplete(places, mSearch)
            } catch (e: ConnectionException) {
                onSearchFailed(e, mSearch)
            }
        }
    }
}
