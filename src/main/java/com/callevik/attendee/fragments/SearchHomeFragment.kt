/*
 * Runs a search home screen that keeps one SearchParameters value, shows it as date, location and
 * mood pickers, and switches between a collapsed filter view and an expanded suggestions panel
 * opened with a circular reveal. Typing in the search field goes through a DebouncedTextWatcher:
 * one callback stores the query, clears the list and shows loading, and the other calls
 * renderAutocomplete. That method lists stored search history for empty text, or starts a network
 * autocomplete whose reply is shown only if the field still holds the same text. Picker screens
 * return new parameters to onCommonResultSuccess, which re-renders the screen. startSearch opens
 * the results screen, but when no place is chosen and the search is not online it first asks for
 * location permission or waits for a location event. searchExpanded and waitingForLocation are
 * kept in instance state and are read by most of the handlers.
 */
package com.callevik.attendee.fragments

import android.animation.Animator
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.callevik.attendee.R
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.holders.event.SmallEventRow
import com.callevik.attendee.adapters.holders.home.AutocompleteHeaderRow
import com.callevik.attendee.adapters.holders.home.SearchSuggestionRow
import com.callevik.attendee.components.CustomCollapsingToolbarLayout
import com.callevik.attendee.components.IconType
import com.callevik.attendee.components.NavigationView
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.SearchHomeFragmentBinding
import com.callevik.attendee.utilities.AffiliateCode
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.attendee.utilities.DestinationFormatUtils
import com.callevik.attendee.utilities.DestinationUtils
import com.callevik.attendee.utilities.FusedLocationProvider
import com.callevik.attendee.utilities.JBackgroundTask
import com.callevik.attendee.utilities.setAppLocation
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.KeyboardUtils
import com.callevik.common.utilities.TestUtils
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.common.utilities.runOnUI
import com.callevik.components.utilities.DebounceStrategy
import com.callevik.components.utilities.DebouncedCall
import com.callevik.components.utilities.DebouncedTextWatcher
import com.callevik.components.utilities.debounce
import com.callevik.models.common.FeatureKey
import com.callevik.models.network.getApiLongObjectId
import com.callevik.models.search.SearchKeyword
import com.callevik.models.search.SearchLocation
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.network.attendee.AutocompleteResponse
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.database.FeatureFlagsDao
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.launch
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import kotlinx.coroutines.Job
import kotlin.jvm.JvmStatic

class SearchHomeFragment : CommonFragment<SearchHomeFragmentBinding>(), NavigationView.NavigationViewListener {

    companion object {
        /**
         * The same key names the screen extra and the InstanceState slot of searchParameters.
         */
        private const val SEARCH_PARAMETERS = "search_home_parameters"

        @JvmStatic
        fun screenBuilder(searchParameters: SearchParameters?): ScreenBuilder {
            return ScreenBuilder(SearchHomeFragment::class.java)
                    .setGaCategory(Analytics.GACategory.SEARCH)
                    .putExtra(SEARCH_PARAMETERS, searchParameters)
        }
    }

    /**
     * Analytics label that startSearch uses in place of getLocationLabel; onCommonResultSuccess
     * sets it back to null once a location or an online choice comes back from a picker.
     */
    var gaLabel: String? = null
    @InstanceState(SEARCH_PARAMETERS)
    var searchParameters: SearchParameters? = null
    @InstanceState
    var searchExpanded = false
    @InstanceState
    var waitingForLocation = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (context != null) {
                // Parameters already restored from instance state or extras are kept. Otherwise
                // online search is chosen when the promoted-events flag is on. Only a first launch
                // with the flag off reads local settings.
                searchParameters = when {
                    searchParameters != null -> searchParameters
                    FeatureFlagsDao.get().enabled(FeatureKey.LAUNCH_PROMOTED_EVENTS_ATTENDEE_ANDROID) ->
                        SearchParameters(searchType = SearchType.ONLINE)
                            .apply { gaLabel = Analytics.GALabel.DEFAULT_ONLINE.value }

                    else -> SearchParameters.fromLocalSettings(activity!!)
                }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchHomeFragmentBinding {
        val binding = SearchHomeFragmentBinding.inflate(inflater, container, false)
        // Passes window insets on to every child of contentWrapper through the collapsing toolbar
        // helper.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentWrapper) { mainView, insets ->
            CustomCollapsingToolbarLayout.dispatchInsetsToAllChildren(
                    mainView,
                    insets
            )
        }
        val customCircularView = binding.customCircularView
        customCircularView.setImageResource(IconType.SEARCH)
        binding.searchFilters.visibility = View.VISIBLE

        // Inside these callbacks the binding is read from the fragment property, not the local, so
        // they do nothing once the view is gone; the query is copied only when searchParameters is
        // non-null.
        binding.search.addTextChangedListener(DebouncedTextWatcher.newInstance(
                { s ->
                    searchParameters = searchParameters?.copy(query = s)
                    adapter.clear()
                    this@SearchHomeFragment.binding?.suggestionsStateLayout
                            ?.showLoadingState(
                                0,
                                R.string.search_home_autocomplete_loading
                            )
                    // Explicit Unit so the lambda yields Unit whatever showLoadingState returns.
                    Unit
                },
                { renderAutocomplete() }
        ))

        binding.search.addTextChangedListener(DestinationUtils.TitleShrinkWatcher(binding.search))

        // Relies on onCreate having set searchParameters, and the !! throws otherwise; setText
        // also fires the watchers above, so restoring the query runs the autocomplete path.
        binding.search.setText(searchParameters!!.query)
        // Focus only expands the panel; it is collapsed by back, the search icon or a search.
        binding.search.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                searchExpanded = true
                render()
            }
        }
        // Any editor action starts the search, and returning true consumes the event.
        binding.search.setOnEditorActionListener { _, _, _ ->
            startSearch()
            true
        }
        binding.suggestionsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView,
                                              newState: Int) {
                // Hides the keyboard as soon as the user starts dragging the suggestion list, not
                // on every scroll.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideKeyboard(activity)
                }
            }
        })
        // This layout animation replays each time scheduleLayoutAnimation is called after the list
        // is refilled.
        binding.suggestionsRecyclerView
                .setLayoutAnimation(
                        AnimationUtils.loadLayoutAnimation(
                                activity,
                                R.anim.layout_fall_in
                        )
                )

        binding.searchIcon.setOnClickListener {
            // Goes through the debounced searchCallback, so quick repeated taps do not toggle the
            // panel over and over.
            searchCallback()
        }

        // Adapter
        binding.suggestionsRecyclerView.adapter = adapter

        // Listeners
        binding.datePicker.setOnClickListener {
            // Each picker gets the current parameters; a SearchParameters result is handled in
            // onCommonResultSuccess.
            SearchHomeDateFragment
                    .screenBuilder(
                            gaCategory,
                            searchParameters!!
                    )
                    .openForResult(activity, null)
        }
        binding.moodPicker.setOnClickListener {
            SearchHomeTagsFragment
                    .screenBuilder(
                            gaCategory,
                            searchParameters!!
                    )
                    .openForResult(activity, null)
        }
        binding.locationPicker.setOnClickListener {
            SearchLocationFragment
                    .screenBuilder(
                            gaCategory,
                            searchParameters!!
                    )
                    .openForResult(activity, null)
        }
        // Both buttons lead to the same startSearch checks.
        binding.suggestionsFab.setOnClickListener {
            startSearch()
        }
        binding.fab.setOnClickListener {
            startSearch()
        }
        return binding
    }

    public override fun onStart() {
        super.onStart()
        logGAScreen("Search")
    }

    public override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Renders after restore so restored parameters and searchExpanded drive the pickers and
        // the panel.
        render()
    }

    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        super.onCommonResultSuccess(requestCode, result)
        // Results of any other type keep the current parameters but still reach the label reset
        // and re-render below.
        if (result is SearchParameters) {
            searchParameters = result
            activity?.setAppLocation(searchParameters!!.location, searchParameters!!.searchType)
        }

        // SearchLocationFragment.onlineSelected is a shared static flag that is read and reset
        // here. With gaLabel cleared, startSearch uses getLocationLabel instead: a start on the
        // online default carries DEFAULT_ONLINE, but after a place is picked the label comes from
        // the search type.
        if (searchParameters!!.location != null || SearchLocationFragment.onlineSelected) {
            gaLabel = null
            SearchLocationFragment.onlineSelected = false
        }
        // setText fires the text watchers again, so the suggestion list is rebuilt for the
        // returned query.
        binding?.search
                ?.setText(searchParameters!!.query)
        render()
    }

    public override fun onPause() {
        super.onPause()
        waitingForLocation = false
    }

    override fun onBackPressed() {
        // The first back press only collapses the panel; the next one goes to the default
        // handling.
        if (mBinding != null && searchExpanded) {
            searchExpanded = false
            KeyboardUtils.hideKeyboard(activity)
            render()
        } else {
            super.onBackPressed()
        }
    }

    public override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        when (RequestCode.fromInt(requestCode)) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED, so startSearch runs again and
            // now passes the permission check.
            RequestCode.LOCATION_PERMISSION -> if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                runOnUI(1) { startSearch() }
            } else {
                ELog.i("Denied")
                // When permission is denied, the location picker opens so the user can choose a
                // place by hand.
                runOnUI(1) {
                    binding?.locationPicker?.performClick()
                }
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onNavigationItemReselected() {
        binding?.clickableBackground?.performClick()
    }

    /**
     * One adapter is shared by history rows and autocomplete rows. It is created with the
     * fragment, before createBinding attaches it.
     */
    val adapter = CommonAdapter()

    /**
     * The location argument is ignored. The search runs only if one was pending and no place has
     * been chosen since. startSearch checks lastKnownLocation again, so if that is still null it
     * waits once more.
     */
    fun onEventMainThread(location: Location?) {
        if (waitingForLocation) {
            if (searchParameters!!.location == null) {
                startSearch()
            }
        }
    }

    private fun render() {
        // Returns without drawing if the view, the context or the parameters are missing.
        val binding = binding ?: return
        val context = context ?: return
        val searchParameters = searchParameters ?: return
        ELog.i(("got search " + searchParameters.toGson() + " expanded " + searchExpanded).toString())
        binding.datePicker
                .text = DestinationFormatUtils.searchDate(
                context,
                searchParameters
            )
        // Location label order: chosen place name, then the online text, then a current-location
        // placeholder that geocoding may replace.
        if (searchParameters.location != null) {
            binding.locationPicker.text = searchParameters.location!!.name
        } else if (searchParameters.searchType === SearchType.ONLINE) {
            binding.locationPicker.text = context.getString(R.string.online_events)
        } else {
            binding.locationPicker.text = getString(R.string.destination_location_current)

            // Each render starts a new geocode; the label changes only when the address has a
            // non-empty locality, otherwise the placeholder stays.
            FusedLocationProvider.geocode(
                    activity!!,
                    JBackgroundTask.OnSuccess<Address> { address ->
                        ELog.i("FussedLocationProvider : " + address.locality)
                        if (nullIfNullOrEmpty(address.locality) != null)
                            binding.locationPicker.text = address.locality
                    })
        }
        val tag = searchParameters.tag
        if (tag == null) {
            binding.moodPicker.setText(R.string.destination_search_mood_anything)
        } else {
            binding.moodPicker.text = tag.getDisplayName()
        }
        // Every render ends by applying the expanded state and rebuilding the suggestion list.
        renderExpandedState()
        renderAutocomplete()
    }

    private fun startSearch() {
        // Collapses the state without rendering, so a later render, for example after returning,
        // shows the filters.
        searchExpanded = false
        val activity = activity ?: return
        // A device location is needed only when no place is chosen and the search is not online.
        // Without permission, onRequestPermissionsResult retries. Without a last known location,
        // onEventMainThread retries.
        if (this.searchParameters!!.location == null
                && this.searchParameters!!.searchType !== SearchType.ONLINE) {
            if (!hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestPermissions(
                        arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                    RequestCode.LOCATION_PERMISSION.intCode
                )
                return
            }
            if (FusedLocationProvider.lastKnownLocation == null) {
                waitingForLocation = true
                return
            }
        }
        // Event label is "date, location, tag". A custom startDate gives "custom", else the date
        // key. gaLabel wins over the type label. A missing tag prints "null". For example, no
        // startDate, CURRENT type and no tag give "<date key>, <current location label>, null".
        logGAEvent(
            Analytics.GAAction.RUN_MADLIB_SEARCH,
            String.format(
                "%s, %s, %s",
                this.searchParameters?.startDate?.let { "custom" } ?: this.searchParameters?.date?.key,
                gaLabel ?: getLocationLabel(this.searchParameters),
                this.searchParameters?.tag?.let { it.tag } ?: "null"
            )
        )

        // The chosen location and type are stored app-wide before the results screen opens.
        activity.setAppLocation(this.searchParameters?.location, this.searchParameters!!.searchType)
        SimpleSearchResultsFragment
                .screenBuilder(searchParameters!!)
                .setEntryTransition(R.transition.fade)
                .setReturnTransition(R.transition.fade)
                .open(activity)
    }

    /**
     * Types without their own label fall back to the enum name; null parameters or a null type
     * give an empty string.
     */
    private fun getLocationLabel(searchParameters: SearchParameters?) = when(searchParameters?.searchType) {
        SearchType.ONLINE -> Analytics.GALabel.ONLINE_EVENTS.value
        SearchType.CURRENT -> Analytics.GALabel.CURRENT_LOCATION.value
        SearchType.LOCATION -> Analytics.GALabel.SELECTED_LOCATION.value
        else -> searchParameters?.searchType?.name
    } ?: ""

    private fun renderExpandedState() {
        val binding = binding ?: return
        // Reveal centre sits at half the width and a third of the width above the top edge. With
        // width 1080 and height 1920: x=540, y=-360, startRadius=540-(-360)=900,
        // endRadius=1920+1080=3000.
        val metrics = resources.displayMetrics
        val x = metrics.widthPixels / 2
        val y = metrics.widthPixels / -3
        val endRadius = metrics.heightPixels + metrics.widthPixels
        val startRadius = x - y
        if (searchExpanded) {
            binding.searchIcon
                .setImageResource(
                    R.drawable.ic_arrow_left_chunky_24dp
                )
            // Animates only from GONE and while resumed; otherwise the wrapper's visibility is
            // left unchanged and only the icon and filters change.
            if (binding.suggestionsWrapper
                        .visibility == View.GONE
                && isResumed) {
                binding.suggestionsWrapper
                    .visibility = View.VISIBLE
                val circularReveal = ViewAnimationUtils
                        .createCircularReveal(
                                binding.suggestionsWrapper,
                                x,
                                y,
                                startRadius.toFloat(),
                                endRadius.toFloat()
                        )
                // Zero duration under tests keeps the reveal from delaying checks; 200 otherwise.
                circularReveal.duration = if (TestUtils.isRunningTests) 0 else 200
                circularReveal.interpolator = AccelerateDecelerateInterpolator()
                circularReveal.start()
            }
            binding.searchFilters.visibility = View.INVISIBLE
            binding.customCircularView
                .binding
                .backgroundImage
                .visibility = View.INVISIBLE
        } else {
            binding.searchIcon
                .setImageResource(
                    R.drawable.ic_magnifying_glass_chunky_24dp
                )
            binding.search
                    .clearFocus()

            // Closing runs the reveal with the radii swapped; the wrapper stays visible until the
            // animation ends.
            if (binding.suggestionsWrapper
                        .visibility == View.VISIBLE
                && isResumed) {
                val circularReveal = ViewAnimationUtils
                        .createCircularReveal(
                                binding.suggestionsWrapper,
                                x,
                                y,
                                endRadius.toFloat(),
                                startRadius.toFloat()
                        )
                circularReveal.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // Skips hiding if the view is gone or the panel was reopened during the
                        // animation, so a quick reopen is not undone.
                        if (mBinding == null || true == searchExpanded) {
                            return
                        }
                        binding.suggestionsWrapper
                                .visibility = View.GONE
                        binding.searchFilters
                                .visibility = View.VISIBLE
                        binding.customCircularView
                                .binding
                                .backgroundImage
                                .visibility = View.VISIBLE
                        binding.search
                                .clearFocus()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                circularReveal.duration = if (TestUtils.isRunningTests) 0 else 500
                circularReveal.interpolator = LinearInterpolator()
                circularReveal.start()
            } else {
                // With no animation to run, the collapsed layout is applied at once.
                binding.suggestionsWrapper
                        .visibility = View.GONE
                binding.searchFilters
                        .visibility = View.VISIBLE
                binding.customCircularView
                        .binding
                        .backgroundImage
                        .visibility = View.VISIBLE
            }
        }
    }

    /**
     * Collapsing hides the keyboard before rendering; expanding renders first, then shows the
     * keyboard on the search field.
     */
    private val searchCallback: DebouncedCall = debounce(DebounceStrategy.RUN_WAIT, 500) {
        val binding = binding ?: return@debounce
        if (searchExpanded) {
            KeyboardUtils.hideKeyboard(activity)
            searchExpanded = false
            render()
        } else {
            searchExpanded = true
            render()
            KeyboardUtils.showKeyboard(binding.search)
        }
    }

    private fun renderAutocomplete() {
        val binding = binding ?: return

        // The predicate trims every char up to space, control characters included.
        val search = binding.search
                .text
                .toString()
                .trim { it <= ' ' }
        // Empty text shows stored history, read from Room on this thread. Tapping a row runs that
        // search. Deleting a row removes the keyword and rebuilds the list.
        if (TextUtils.isEmpty(search)) {
            adapter.clear()
            val searchKeywords = AttendeeRoom.Companion
                    .instance
                    .searchKeywordDao
                    .allHistory()
            adapter.addAll(searchKeywords
                    .map { searchKeyword ->
                        SearchSuggestionRow(
                                searchKeyword,
                                { tappedSuggestion(searchKeyword) },
                                {
                                    AttendeeRoom.Companion
                                            .instance
                                            .searchKeywordDao
                                            .deleteSearchKeyword(searchKeyword)
                                    renderAutocomplete()
                                }
                        )
                    })
            binding.suggestionsRecyclerView
                    .scheduleLayoutAnimation()
            binding.suggestionsStateLayout
                    .showContentState()
            return
        }

        adapter.clear()
        binding.suggestionsStateLayout
                .showLoadingState(
                    0,
                    R.string.search_home_autocomplete_loading
                )
        // The chosen location, possibly null, scopes the autocomplete request.
        autoComplete(search, searchParameters!!.location)
    }

    /**
     * A null response means the network call failed; the list then ends empty, in content state.
     */
    private fun gotAutocompleteResponse(query: String,
                                         response: AutocompleteResponse?) {
        val binding = binding ?: return
        // Drops the reply if the field changed after the request was sent.
        if (query != binding
                .search
                .text
                .toString()
                .trim()) {
            // Stale
            return
        }

        adapter.clear()
        // Keeps up to four suggestions that differ from the typed text: for "jazz" with replies
        // "jazz", "jazz fest" and "jazz club", only the last two show. The second callback fills
        // the field, which fires the watchers, and puts the cursor at the end.
        adapter.addAll(response?.queries
                ?.filter { it != query }
                ?.take(4)
                ?.map { s ->
                    SearchSuggestionRow(
                            SearchKeyword(s.getApiLongObjectId().toInt(), s, null),
                            { tappedAutocompleteQuery(s) },
                            {
                                binding
                                        .search
                                        .setText(s)
                                binding
                                        .search
                                        .setSelection(s.length)
                            }
                    )
                })

        // Matching events get a header and up to four rows; tapping one collapses the panel and
        // resets the parameters from local settings.
        if (response != null && !response.events.isEmpty()) {
            val items = ArrayList<Any>()
            items.add(AutocompleteHeaderRow())

            items.addAll(response.events
                    .take(4)
                    .map { event ->
                        SmallEventRow(
                                gaCategory,
                                event.destinationId,
                                "Autocomplete",
                                {
                                    searchExpanded = false
                                    searchParameters = SearchParameters.fromLocalSettings(activity!!)
                                },
                            AffiliateCode.SEARCH_BY_ID, false, false
                        )
                    })

            adapter.addAll(items)
        }

        binding.suggestionsRecyclerView
                .scheduleLayoutAnimation()
        binding.suggestionsStateLayout
                .showContentState()
    }

    private fun tappedAutocompleteQuery(suggestion: String) {
        val binding = binding ?: return
        Analytics.logGAEvent(activity,
                Analytics.GACategory.SEARCH_AUTOCOMPLETE,
                Analytics.GAAction.RUN_AUTOCOMPLETE_SEARCH,
                suggestion)

        // setText fires the text watchers before the search starts.
        binding.search
                .setText(suggestion)
        startSearch()
        // startSearch already cleared this; nothing is re-rendered here.
        searchExpanded = false
    }

    private fun tappedSuggestion(suggestion: SearchKeyword) {
        val binding = binding ?: return
        Analytics.logGAEvent(activity,
                Analytics.GACategory.SEARCH_AUTOCOMPLETE,
                Analytics.GAAction.RUN_RECENT_SEARCH,
                suggestion.keyword)

        binding.search
                .setText(suggestion.keyword)
        // Uses the location stored with the history keyword; a null location sends startSearch
        // back to its current-location or online rules.
        searchParameters = searchParameters?.copy(location = suggestion.location)
        startSearch()
        searchExpanded = false
    }

    /**
     * Runs in a coroutine from the shared launch helper and returns its Job. Returned events are
     * saved to destinationEventDao before display. Only ConnectionException is caught and shown as
     * a null response; other errors are not caught here.
     */
    fun autoComplete(query: String, location: SearchLocation?): Job = launch {
        try {
            val response = suspendingNetworkCall {
                AttendeeComponent
                    .component
                    .searchService
                    .autcomplete(
                        query = query,
                        location = location
                    )
            }

            AttendeeRoom.instance.destinationEventDao.insert(response.events)
            gotAutocompleteResponse(query, response)
        } catch (networkError: ConnectionException) {
            gotAutocompleteResponse(query, null)
        }
    }
}
