/*
 * Shows a paged feed of personalized events for the user's current or chosen location, under a
 * collapsing header with a location title, a notification bell, pull-to-refresh and optional
 * collection cards. onCreate gets the activity-scoped FeedFragmentViewModel, prepares the
 * who-to-follow and feed view models, and builds the event adapter. createBinding wires the views
 * and observes the view model's network events, which clear, reload or fail the feed. Location
 * observers and picker results write into feedViewModel.searchParameters and then call
 * onLocationChanged, which clears buckets and reloads. render redraws the error state, header,
 * bell and adapter from the fields the others set.
 */
package com.callevik.attendee.feed

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.callevik.attendee.R
import com.callevik.attendee.activities.MainActivity
import com.callevik.attendee.application.setAppLocation
import com.callevik.attendee.collection.CollectionEventsFragment
import com.callevik.attendee.collection.holders.CollectionCardRow
import com.callevik.attendee.collection.viewModel.CollectionsViewModel
import com.callevik.attendee.common.adapters.ApiV3DataSource
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.CommonPaginatedAdapter
import com.callevik.attendee.common.adapters.PageResult
import com.callevik.attendee.common.adapters.PaginatedAdapter
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.components.NavigationView
import com.callevik.attendee.common.components.NotificationsIcon
import com.callevik.attendee.common.extensions.attachToRight
import com.callevik.attendee.common.holders.loadings.LoadingTitleRow
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.databinding.FeedFragmentBinding
import com.callevik.attendee.event.holders.LargeEventRow
import com.callevik.attendee.feed.holders.ErrorRow
import com.callevik.attendee.feed.viewModel.FeedFragmentViewModel
import com.callevik.attendee.follow.viewModel.WhoToFollowViewModel
import com.callevik.attendee.location.LocationPickerFragment
import com.callevik.attendee.models.getLocationDimension
import com.callevik.attendee.models.getLocationString
import com.callevik.attendee.notification.NotificationCenterFragment
import com.callevik.attendee.sync.TicketsSync
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.SettingsUtils
import com.callevik.common.utilities.runOnUI
import com.callevik.components.ui.ToastManager
import com.callevik.models.common.Notification
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.models.destination.Collection
import com.callevik.models.network.apiLongObjectId
import com.callevik.models.search.CallevikLocation
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.livedata.State
import com.callevik.shared.location.models.LocationViewModel
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.createLazyViewModel
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAEventOnce
import com.callevik.shared.utilities.logGAScreen
import com.callevik.viewmodel.NetworkStatus
import com.heapanalytics.android.internal.HeapInternal

import kotlin.jvm.JvmStatic

/**
 * Implements NavigationViewListener only so that reselecting this tab scrolls the feed back to the
 * top.
 */
class FeedFragment : CommonFragment<FeedFragmentBinding>(), NavigationView.NavigationViewListener {
    /**
     * Created in createBinding and read by render, which shows it only for logged-in users.
     */
    lateinit var notificationsBell: NotificationsIcon
    /**
     * Assigned in onCreate before anything reads it, because the who-to-follow factory and the
     * collections loader both read its searchParameters.
     */
    lateinit var feedViewModel: FeedFragmentViewModel
    lateinit var adapter: CommonPaginatedAdapter<String>
    /**
     * Restored across recreation; while non-null, render shows a network error instead of the
     * feed. It is set on ERROR and cleared on RUNNING, DONE or retry.
     */
    @InstanceState internal var connectionException: ConnectionException? = null
    /**
     * Makes initWhoToFollowViewModel run once; onCommonResultSuccess sets it back to true so a
     * picker result re-initializes the who-to-follow data.
     */
    @InstanceState private var initializeWhoToFollowViewModel: Boolean = true
    @InstanceState private var initializeFeesViewModel: Boolean = true
    /**
     * Read from resources on first use, so first use must happen while attached; newAdapter passes
     * it as the column count.
     */
    private val columns by lazy { resources.getInteger(R.integer.discovery_column_count) }

    /**
     * The factory captures feedViewModel.searchParameters only when the view model is first
     * created. Later location changes reach it through setSearchParameter.
     */
    private val whoToFollowViewModel by createLazyViewModel(
        WhoToFollowViewModel::class,
        { this },
        { this },
        { savedStateHandle ->
            WhoToFollowViewModel(
                savedStateHandle,
                feedViewModel.searchParameters,
                AttendeeComponent.component.searchService,
            )
        }
    )

    internal val collectionsViewModel by createLazyViewModel(
        CollectionsViewModel::class,
        { this },
        { this },
        { CollectionsViewModel.create() }
    )

    /**
     * Each page request loads collections for the current search parameters. Results do not come
     * back through loadPage; they arrive on collectionsLiveEvent and are pushed in by
     * onCollectionsStateChanged.
     */
    val collectionsAdapter by lazy {
        PaginatedAdapter (
            loadPage = {
                collectionsViewModel.loadCollections(feedViewModel.searchParameters)
            },
            rowMapper = { collection, _ ->
                mapCollectionsCardRow(collection)
            }
        )
    }

    /**
     * Scoped to the activity, so a location request or resolved slug outlives this fragment's
     * view.
     */
    val locationViewModel by activityViewModels<LocationViewModel>()

    @Suppress("DEPRECATION")
    private val locationObserver = Observer<State<Pair<Location?, CallevikLocation?>>> { state ->
        if(!feedViewModel.isCurrentLocationSearch) return@Observer

        when (state) {
            is State.NotStarted -> {
                // NotStarted starts the first request, using the inherited permission flag.
                locationViewModel.requestCurrentLocation(hasLocationPermission)
            }
            is State.Running -> binding?.stateLayout?.showLoadingState()
            is State.Success -> {
                binding?.stateLayout?.showContentState()
                val first = state.value.first
                // A Success without a device Location issues another request. onLocationChanged
                // still runs below, keeping the existing search parameters.
                if(first != null) {
                    feedViewModel.setCurrentLocation(first)
                } else {
                    locationViewModel.requestCurrentLocation(hasLocationPermission)
                }
                onLocationChanged()
            }
            is State.Error -> showToastForGpsError()
        }
    }

    /**
     * Applies a place resolved from a stored location slug. Success replaces the search location,
     * Error offers a retry, and any other state shows loading. It returns early while there is no
     * view or context.
     */
    private val callevikLocationObserver = Observer<ResourceState<CallevikLocation>> { state ->

        val safeBinding = binding ?: return@Observer
        val safeContext = context ?: return@Observer

        when (state) {
            is ResourceState.Success<CallevikLocation> -> {
                // Clears the stored slug before applying the result. onResume resolves a slug only
                // when getLocationSlug returns one.
                SearchParameters.storeLocationSlug(safeContext, null)

                // copy keeps every other search field and replaces only the resolved location.
                feedViewModel.searchParameters = feedViewModel.searchParameters.copy(callevikLocation = state.value)
                onLocationChanged()

                safeBinding.stateLayout.showContentState()
            }
            is ResourceState.Error -> {
                ELog.e("There was a problem retrieving location from slug", state.error)
                safeBinding.stateLayout.showNetworkError(state.error) {
                    // The retry reads the slug again; if none is stored, tapping retry does
                    // nothing.
                    SearchParameters.getLocationSlug(safeContext)?.let { locationViewModel.getPlaceFromLocationSlug(it) }
                }
            }
            else -> {
                safeBinding.stateLayout.showLoadingState()
            }
        }
    }

    /**
     * Read afresh on each access, so the flag is checked separately in onCreate and in
     * onCommonResultSuccess.
     */
    val isCollectionsEnabled get() =
        featureFlagEnabled(SplitIoFeatureKey.LAUNCH_COLLECTIONS_ANDROID_ATTENDEE)

    /**
     * Returns a one-element list because the adapter's rowMapper turns each collection into a list
     * of rows. Follow state comes from live data keyed by collection id. Toggling it logs follow
     * or unfollow with that id before updating the view model.
     */
    fun mapCollectionsCardRow(collection: Collection): List<BaseRow> =
        listOf(
            CollectionCardRow(
                collection,
                isEdgeToEdge = false,
                followLiveData = collectionsViewModel.getFollowCollectionLiveData(collection.id),
                onToggleFollow = { following ->
                    Analytics.logGAEvent(
                        SharedApplication.getContext(),
                        gaCategory,
                        if (following) GAAction.FOLLOW_COLLECTION else GAAction.UNFOLLOW_COLLECTION,
                        collection.id
                    )
                    collectionsViewModel.updateCollectionFollowState(collection.id, following)
                },
                onGoToCollectionEvents = {
                    Analytics.logGAEvent(context, gaCategory, GAAction.VIEW_COLLECTION, collection.id)
                    CollectionEventsFragment.screenBuilder(collection.id).open(context)
                },
            )
        )

    /**
     * The data source fetches each page synchronously with execute(), asking the search service
     * for personalized event ids with the current parameters and the feed's own event ids passed
     * as exclusions. Each id becomes a LargeEventRow, headers come from
     * feedViewModel.buildHeaders, and a failed page appends a title row plus an error row whose
     * tap reloads the adapter.
     */
    private fun newAdapter(): CommonPaginatedAdapter<String> {
        val dataSource = ApiV3DataSource(
                this,
                { it.apiLongObjectId },
                {
                    // Reads searchParameters and feedEventIds at the moment each page is
                    // requested, not when the adapter is built.
                    AttendeeComponent.component.searchService.personalizedEventsExcluding(
                        feedViewModel.searchParameters,
                        feedViewModel.feedEventIds,
                        it
                    ).execute().eventIds!!
                })

        return CommonPaginatedAdapter(
                dataSource = dataSource,
                dataMapper = {
                    it.map {
                        LargeEventRow(
                            gaCategory,
                            eventId = it,
                            gaLabel = "Feed More Events",
                            onDismissIconTapped = {},
                            affiliateCode = AffiliateCode.FEED
                        )
                    }
                },
                headerMapper = { feedViewModel.buildHeaders(this, it) },
                onPageError = { dataAdapter, _ ->
                    dataAdapter.addAll(
                            listOf(
                                    LoadingTitleRow(R.color.background),
                                    ErrorRow {
                                        dataAdapter.reload()
                                    }
                            )
                    )
                    binding?.root?.post {
                        render()
                    }
                },
                columnCount = columns
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if hosted by any activity other than MainActivity.
        val activity = activity as MainActivity
        // Keyed to the activity, so the same instance survives this fragment being recreated. This
        // fragment supplies the saved state.
        feedViewModel = ViewModelProvider(activity, SavedStateViewModelFactory(activity.application, this)).get(FeedFragmentViewModel::class.java)

        // Runs after feedViewModel is assigned, because the who-to-follow factory and
        // initFeedViewModel's initResources both read it.
        initWhoToFollowViewModel()
        initFeedViewModel()

        if (isCollectionsEnabled) {
            collectionsAdapter // this is lazy so initialize it here
        }
        // Must exist before createBinding attaches it and before any observer calls refresh or
        // reload on it.
        adapter = newAdapter()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FeedFragmentBinding {

        val binding = FeedFragmentBinding.inflate(inflater, container, false)

        val context = requireContext()

        this.binding?.stateLayout?.showLoadingState()

        // The bell sits at the toolbar's right edge and opens the notification center, logging the
        // tap under the home feed category.
        val notificationBellIcon = NotificationsIcon(context, null)
        binding.header.binding.toolbar.attachToRight(notificationBellIcon)
        notificationBellIcon.setOnClickListener {
            Analytics.logGAEvent(context, GACategory.HOME_FEED, GAAction.OPEN_NOTIFICATION_CENTER)
            NotificationCenterFragment.screenBuilder().open(activity)
        }

        notificationsBell = notificationBellIcon

        setToolbar(binding.header.binding.toolbar)
        // The toolbar and the title both open the location picker with DISCOVERY_LOCATION. The
        // result comes back in onCommonResultSuccess.
        binding.header.binding.toolbar.setOnClickListener {
            LocationPickerFragment.screenBuilder(gaCategory, feedViewModel.searchParameters, false).openForResult(activity, RequestCode.DISCOVERY_LOCATION)
        }

        // Set transparency on the header view so that the background image view will
        // show through
        binding.header.binding.collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))

        with(binding.customCircularView) {
            initialize(
                resourceId = -161,
                videoId = -161,
                adjustViewBounds = false,
                allowPhotoFocus = false
            )
        }

        // When collapsed, the header hides the background image and becomes opaque; opening it
        // reverses both.
        binding.header.setOnCollapsedListener {
            binding.customCircularView.binding.backgroundImage.visibility = View.GONE
            binding.header.setBackgroundColor(ContextCompat.getColor(context, R.color.background))
        }

        binding.header.setOnOpenedListener {
            binding.customCircularView.binding.backgroundImage.visibility = View.VISIBLE
            binding.header.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))

            // Scroll back to the top when the header opens.
            binding.recyclerview.scrollToPosition(0)
        }

        binding.recyclerview.adapter = adapter

        // The spinner is stopped by the DONE and ERROR branches of the feedNetworkLiveEvents
        // observer.
        binding.swipeRefreshLayout.setOnRefreshListener {
            feedViewModel.reload()
        }

        // Converts the offsets to pixels. At density 2.0 the spinner starts at 500 px and rests at
        // 600 px, below the expanded header.
        val density = resources.displayMetrics.density
        binding.swipeRefreshLayout.setProgressViewOffset(false,
                (250 * density).toInt(),
                (300 * density).toInt())

        // Initial title only; render replaces it with the label from getLocationString.
        binding.header.setTitle(feedViewModel.place?.name ?: context.getString(R.string.feed_enter_location))

        binding.header.binding.title.setOnClickListener {
            val safeActivity = activity ?: return@setOnClickListener
            LocationPickerFragment.screenBuilder(gaCategory, feedViewModel.searchParameters).openForResult(safeActivity, RequestCode.DISCOVERY_LOCATION)
        }

        // Log the first time the user drags the feed.
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Kept per listener instance, so FEED_SCROLL is logged at most once per created view.
            var seenScroll = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (!seenScroll && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    seenScroll = true
                    logGAEvent(GAAction.FEED_SCROLL)
                }
            }
        })

        // Refreshes the feed whenever the who-to-follow load is not running, or while it runs but
        // already holds organizer profiles.
        whoToFollowViewModel.networkLiveEvents.observe(viewLifecycleOwner) { networkEventStatus ->
            if (networkEventStatus.status != NetworkStatus.RUNNING || whoToFollowViewModel.getInternalOrganizerProfiles() != null) {
                runOnUI { adapter.refresh() }
            }
        }

        // A soft refresh only shows the spinner; it does not reload here.
        feedViewModel.softRefreshEvent.observe(viewLifecycleOwner) {
            this@FeedFragment.binding?.swipeRefreshLayout?.isRefreshing = true
        }

        feedViewModel.refreshEvent.observe(viewLifecycleOwner) {
            adapter.refresh()
        }

        // Each branch updates connectionException and the spinner. The trailing render then draws
        // the final state.
        feedViewModel.feedNetworkLiveEvents.observe(viewLifecycleOwner) { networkOperation ->

            when (networkOperation.status) {

                NetworkStatus.RUNNING -> {
                    // RUNNING empties the list and clears any earlier error, so a new load starts
                    // from a blank feed.
                    adapter.clear()

                    render()

                    connectionException = null
                }

                NetworkStatus.DONE -> {

                    // DONE pushes the finished search parameters to the app and the who-to-follow
                    // view model, then restarts event paging.
                    activity?.setAppLocation(feedViewModel.searchParameters)
                    whoToFollowViewModel.setSearchParameter(this)

                    adapter.reload()

                    this@FeedFragment.binding?.swipeRefreshLayout?.isRefreshing = false

                    connectionException = null

                    // The label is the bucket count as text, for example "3" for three buckets, or
                    // "null" when buckets is null.
                    logGAEventOnce(
                        GAAction.FEED_LOADED,
                        "${feedViewModel.buckets?.size}",
                        locationDimension = feedViewModel.searchParameters.getLocationDimension()
                    )

                    render()
                }

                // ERROR keeps the exception so render shows the network error, and scrolls to the
                // top where that state is visible.
                NetworkStatus.ERROR -> {
                    this@FeedFragment.binding?.swipeRefreshLayout?.isRefreshing = false
                    connectionException = networkOperation.exception
                    render()
                    this@FeedFragment.binding?.recyclerview?.scrollToPosition(0)
                }

                else -> {
                    // Do nothing
                }
            }

            render()
        }

        return binding
    }

    /**
     * Redraws on any Notification event so the bell reflects it; the event itself is not read.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onEventMainThread(notification: Notification) {
        render()
    }

    override fun onStart() {
        super.onStart()
        logGAScreen("Feed")
    }

    override fun onResume() {
        super.onResume()
        val context = context ?: return
        initFeedViewModel()

        // && binds tighter than ||. Either a current-location search with no location and no
        // request running, or a missing search type, sends the user to FeedLocationFragment.
        if (feedViewModel.isCurrentLocationSearch && locationViewModel.location == null && !locationViewModel.isRunning
            || feedViewModel.searchParameters.internalSearchType == null) {
            FeedLocationFragment.screenBuilder().openForResult(activity, RequestCode.DISCOVERY_LOCATION)
            showToastForGpsError()
            return
        }

        render()

        // A long absence resets the feed visit count, then any stored slug is resolved through
        // callevikLocationObserver.
        resetVisitedCountWhenInactiveTooLong(context)

        // Resolve a stored location slug, if any
        SearchParameters.getLocationSlug(context)?.let { locationViewModel.getPlaceFromLocationSlug(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three observers are tied to the view lifecycle and removed with the view. The
        // location observer's NotStarted state triggers the first request.
        collectionsViewModel.collectionsLiveEvent.observe(viewLifecycleOwner) { state ->
            onCollectionsStateChanged(state)
        }

        //observer for current location state
        locationViewModel.locationRequestState.observe(viewLifecycleOwner, locationObserver)
        locationViewModel.callevikLocation.observe(viewLifecycleOwner, callevikLocationObserver)
    }

    /**
     * Only for a logged-in user whose app has been inactive past the default interval: sets
     * VISIT_FEED_COUNT to 0.
     */
    private fun resetVisitedCountWhenInactiveTooLong(context: Context?) {
        if (context == null) return

        if (!AuthUtils.isLoggedIn(context)) return

        if (SettingsUtils.appInactiveTooLong(context, SettingsUtils.InactiveInterval.DEFAULT_INTERVAL)) {
            SettingsUtils.setInteger(context, SettingsUtils.IntegerKey.VISIT_FEED_COUNT, 0)

        }
    }

    /**
     * initFeedViewModel reloads the parameters from local settings, so a picked SearchParameters
     * result must be applied after it or it would be overwritten. Collections then drop their
     * pages and reload for the new parameters.
     */
    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        super.onCommonResultSuccess(requestCode, result)
        initializeWhoToFollowViewModel = true

        initFeedViewModel()
        initWhoToFollowViewModel()

        if (requestCode == RequestCode.DISCOVERY_LOCATION && result is SearchParameters) {

            feedViewModel.searchParameters = result
            onLocationChanged()
        }

        if (isCollectionsEnabled)  {
            collectionsAdapter.setPages(null)
            collectionsViewModel.reload(feedViewModel.searchParameters)
        }
    }

    override fun onNavigationItemReselected() {
        binding?.recyclerview?.scrollToPosition(0)
    }

    /**
     * Set by onLocationChanged and consumed by render to expand a collapsed header once.
     */
    private var locationChanged: Boolean = false

    /**
     * Marks the pending header expansion, publishes the new location, clears the old buckets and
     * redraws before starting the reload.
     */
    internal fun onLocationChanged() {
        locationChanged = true
        activity?.setAppLocation(feedViewModel.searchParameters)
        feedViewModel.clearBuckets()
        render()
        feedViewModel.reload()
    }

    /**
     * Returns early while there is no view or context. With a stored exception, only the error
     * state is shown; its retry clears the exception, reloads and shows content. Otherwise it
     * updates the header, bell and adapter.
     */
    internal fun render() {
        val safeBinding = binding ?: return
        val safeContext = context ?: return

        if (connectionException != null) {
            safeBinding.stateLayout.showNetworkError(connectionException) {
                connectionException = null
                feedViewModel.reload()
                safeBinding.stateLayout.showContentState()
            }
        } else {
            safeBinding.swipeRefreshLayout.alpha = 1f
            with(safeBinding.header) {
                val locationLabel = feedViewModel.searchParameters.getLocationString(safeContext)

                if (locationLabel == null) {
                    // The new Exception only gives the log a stack trace. The null label is still
                    // set as the title.
                    ELog.e("Feed: SearchParameter is null - ${feedViewModel.searchParameters}", Exception())
                }

                setTitle(locationLabel)
                setSubtitle(bestLocationLabel())
            }

            // The flag is cleared only when the header was collapsed. If it was already open, the
            // flag stays set and a later render expands the header after a collapse.
            if (safeBinding.header.isCollapsed && locationChanged) {
                locationChanged = false
                safeBinding.header.setExpanded(true)
                safeBinding.recyclerview.scrollToPosition(0)
            }

            if (AuthUtils.isLoggedIn(safeContext)) {
                notificationsBell.visibility = View.VISIBLE
                notificationsBell.refresh()
            } else {
                notificationsBell.visibility = View.GONE
            }

            adapter.refresh()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onEventMainThread(ticketStatus: TicketsSync.TicketsFetchStatus) {
        render()
    }

    /**
     * Runs only for a connection change while attached and logged in. It confirms with a toast and
     * reloads the feed through onLocationChanged.
     */
    fun onEventMainThread(facebook: FacebookUtils.FacebookStateChange) {
        if (facebook.connected && activity != null && AuthUtils.isLoggedIn(simpleWrapperActivity)) {
            ToastManager.createToast(
                context = simpleWrapperActivity,
                spannableText = SpannableString(getString(R.string.facebook_connect_confirmation)),
                toastMode = ToastManager.ToastMode.SUCCESS
            ).duration(ToastManager.ToastDuration.SHORT)
            onLocationChanged()
        }
    }

    private fun initWhoToFollowViewModel() {
        val context = context ?: return
        if (!initializeWhoToFollowViewModel) {
            return
        }
        whoToFollowViewModel.init(context)
        whoToFollowViewModel.setSearchParameter(this)
        initializeWhoToFollowViewModel = false
    }

    /**
     * Does nothing unless hosted by MainActivity. On each call it replaces the in-memory search
     * parameters with those in local settings, hands the view model its collaborators, and reloads
     * if needed. It then clears userStatusChange so the next call does not see the same change.
     */
    private fun initFeedViewModel() {
        (activity as? MainActivity)?.let { safeActivity ->
            val userStatusChange = safeActivity.userStatusChange

            feedViewModel.searchParameters = SearchParameters.fromLocalSettings(requireActivity())
            feedViewModel.initResources(
                this,
                whoToFollowViewModel,
                userStatusChange,
                collectionsViewModel,
                collectionsAdapter
            )
            feedViewModel.reloadIfNeeded()
            (activity as? MainActivity)?.userStatusChange = false

            if (!initializeFeesViewModel) {
                return
            }
            initializeFeesViewModel = false
        }
    }

    /**
     * Returns a label only when a location is set, the search type is EXTERNAL_LOCATION and an
     * external location exists; for an external place named Paris it formats that name into the
     * string. In every other case it returns null, which clears the subtitle.
     */
    private fun bestLocationLabel(): String? {
        val safeContext = context ?: return null
        return (feedViewModel.searchParameters.location?.let { _ ->
            if (feedViewModel.searchParameters.searchType == SearchType.EXTERNAL_LOCATION) {
                feedViewModel.searchParameters.externalLocation?.let {
                    safeContext.getString(R.string.best_location_results_label, it.name)
                }
            } else null
        })
    }

    /**
     * Only Success is applied. Running and Error leave the adapter's existing pages in place.
     */
    private fun onCollectionsStateChanged(state: ResourceState<PageResult<Collection>>) {
        when (state) {
            is ResourceState.Running -> { }
            is ResourceState.Success -> {
                collectionsAdapter.setPages(state)
            }
            is ResourceState.Error -> { }
            else -> { }
        }
    }

    companion object {

        @Suppress("unused")
        @JvmStatic
        fun screenBuilder(): ScreenBuilder {
            // Opens this fragment tagged with the home feed analytics category.
            return ScreenBuilder(FeedFragment::class.java).setGaCategory(GACategory.HOME_FEED)
        }
    }
}
