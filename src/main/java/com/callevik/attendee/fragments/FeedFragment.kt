/*
 * Shows a paginated grid of personalized events for a chosen or current location, under a
 * collapsing header with pull-to-refresh and a notification bell. Two activity-scoped view models
 * share one set of search parameters: FeedFragmentViewModel loads the feed buckets and builds the
 * list headers, and WhoToFollowViewModel is handed the same parameters after each successful load
 * or location change. Network events from both view models drive the adapter and render(), which
 * reapplies the header title, bell state and Facebook modal each time. A location picked in
 * SearchLocationFragment comes back through onCommonResultSuccess, which stores the new parameters
 * and calls onLocationChanged to clear and reload the feed.
 */
package com.callevik.attendee.fragments

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.callevik.attendee.R
import com.callevik.attendee.activities.MainActivity
import com.callevik.attendee.adapters.ApiV3DataSource
import com.callevik.attendee.adapters.CommonPaginatedAdapter
import com.callevik.attendee.adapters.holders.event.LargeEventRow
import com.callevik.attendee.adapters.holders.feed.ErrorRow
import com.callevik.attendee.adapters.holders.loadings.LoadingTitleRow
import com.callevik.attendee.components.NavigationView
import com.callevik.attendee.databinding.BellNotificationBinding
import com.callevik.attendee.databinding.FeedFragmentBinding
import com.callevik.attendee.models.FeedFragmentViewModel
import com.callevik.attendee.models.WhoToFollowViewModel
import com.callevik.attendee.sync.TicketsSync
import com.callevik.attendee.utilities.AffiliateCode
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.attendee.utilities.DeferredSaveHelper
import com.callevik.attendee.utilities.FusedLocationProvider
import com.callevik.attendee.utilities.dpToPx
import com.callevik.attendee.utilities.setAppLocation
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.SettingsUtils
import com.callevik.models.common.Experiment
import com.callevik.models.common.Notification
import com.callevik.models.network.getApiLongObjectId
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.database.JanusDao
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.ui.SnackbarTools
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.Tweak
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.viewmodel.NetworkStatus
import kotlin.jvm.JvmStatic

/**
 * Implements NavigationViewListener so that reselecting this tab scrolls the list back to the top.
 */
class FeedFragment : CommonFragment<FeedFragmentBinding>(), NavigationView.NavigationViewListener {

    /**
     * Read on first use, which happens inside newAdapter during onCreate, so the fragment must
     * already be attached to resources by then.
     */
    private val columns: Int by lazy {
        resources.getInteger(R.integer.discovery_column_count)
    }

    lateinit var whoToFollowViewModel: WhoToFollowViewModel
    lateinit var feedViewModel: FeedFragmentViewModel
    /**
     * Created once in onCreate and attached to the RecyclerView in createBinding, so the same
     * adapter and its rows survive view recreation.
     */
    lateinit var adapter: CommonPaginatedAdapter<String>

    /**
     * Holds the exception from the most recent ERROR network event.
     */
    @InstanceState
    internal var connectionException: ConnectionException? = null
    /**
     * Stops onChooseLocation from opening the picker twice; render() clears it and expands a
     * collapsed header at that point.
     */
    var isLocationSelected = false

    @InstanceState
    private var initializeWhoToFollowViewModel = true

    @InstanceState
    private var initializeFeesViewModel = true

    /**
     * Makes the first GPS fix trigger onLocationChanged only once per fragment instance.
     */
    internal var seenGps = false

    /**
     * Inflated straight into the toolbar in createBinding; render() reads it, so it has to be set
     * before the first render with a view.
     */
    lateinit var bellBinding: BellNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view models are scoped to the activity, so they outlive this fragment's recreation
        // and keep their loaded state.
        whoToFollowViewModel = ViewModelProvider(activity!!, SavedStateViewModelFactory(activity!!.application, this)).get(WhoToFollowViewModel::class.java)
        feedViewModel = ViewModelProvider(activity!!, SavedStateViewModelFactory(activity!!.application, this)).get(FeedFragmentViewModel::class.java)
        // Runs before initFeedViewModel, so it passes on whatever search parameters the feed view
        // model already holds.
        initWhoToFollowViewModel()
        initFeedViewModel()
        // Built last because its lambdas read feedViewModel when they run, not when they are
        // created.
        adapter = newAdapter()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FeedFragmentBinding {
        val binding = FeedFragmentBinding.inflate(inflater, container, false)

        // Passing true as attachToRoot adds the bell layout directly to the toolbar as a child.
        context!!.let { context ->
            bellBinding = BellNotificationBinding.inflate(
                LayoutInflater.from(context),
                binding.header.binding.toolbar, true
            )
            setToolbar(binding.header.binding.toolbar)
            // Tapping the toolbar opens the picker without forcing a choice (forceToChoose false).
            binding.header.binding.toolbar.setOnClickListener {
                onChooseLocation(false)
            }

            binding.header.binding.collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            binding.customCircularView.initialize(
                -161, -161,
                null, null, null, false, false
            )

            // Once collapsed, the background image is hidden and the header gets a solid
            // background; reopening undoes both and scrolls back to the first row.
            binding.header.setOnCollapsedListener {
                binding.customCircularView.binding.backgroundImage.visibility = View.GONE
                binding.header.setBackgroundColor(ContextCompat.getColor(context, R.color.background))
            }
            binding.header.setOnOpenedListener {
                binding.customCircularView.binding.backgroundImage.visibility = View.VISIBLE
                binding.header.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                binding.recyclerview.scrollToPosition(0)
            }

            binding.recyclerview.adapter = adapter
            // Spinner is turned off again by the DONE or ERROR branch of the network observer.
            binding.swipeRefreshLayout.setOnRefreshListener {
                feedViewModel.reload()
            }

            val density = resources.displayMetrics.density
            // Offsets are in dp converted to pixels: at density 2.0 the spinner starts at 500 px
            // and ends at 600 px.
            binding.swipeRefreshLayout.setProgressViewOffset(false, (250 * density).toInt(), (300 * density).toInt())

            // Initial title only; render() replaces it with the search location, the place, or a
            // fallback string.
            binding.header.setTitle(feedViewModel.place?.name ?: context.getString(R.string.feed_enter_location))
            binding.header.binding.title.setOnClickListener {
                activity?.let {
                    // The result of this picker arrives in onCommonResultSuccess with
                    // RequestCode.DISCOVERY_LOCATION.
                    SearchLocationFragment.screenBuilder(gaCategory, SearchParameters(location = feedViewModel.searchParameters.location)).openForResult(it, RequestCode.DISCOVERY_LOCATION)
                }
            }
            binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Belongs to this listener instance, so FEED_SCROLL is logged once per view
                // creation, on the first drag.
                var seenScroll = false

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (!seenScroll && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        seenScroll = true
                        logGAEvent(Analytics.GAAction.FEED_SCROLL)
                    }
                }
            })
            // Experiences observers start here.
            whoToFollowViewModel.networkLiveEvents.observe(
                viewLifecycleOwner,
                Observer { event ->
                    if (event.status != NetworkStatus.RUNNING || whoToFollowViewModel.profiles != null) {
                        // Refreshes when the who-to-follow load is no longer running or already
                        // has profiles; posting to the root defers the refresh until after the
                        // current frame.
                        this@FeedFragment.binding?.root?.post { adapter.refresh() }
                    }
                }
            )
            // Experiences observers end here

            feedViewModel.softRefreshEvent.observe(viewLifecycleOwner, Observer {
                // Only shows the refresh spinner; the reload itself comes from the view model.
                this@FeedFragment.binding?.swipeRefreshLayout?.isRefreshing = true
            })
            feedViewModel.refreshEvent.observe(viewLifecycleOwner, Observer { adapter.refresh() })
            feedViewModel.networkLiveEvents.observe(viewLifecycleOwner, Observer { event ->
                when (event.status) {
                    NetworkStatus.RUNNING -> {
                        // Clears the existing rows so that stale events are not shown while the
                        // new load runs.
                        adapter.clear()
                        render()
                    }

                    NetworkStatus.DONE -> {
                        // Sends the bucket count as a string, so a null bucket list is logged as
                        // "null".
                        logGAEvent(Analytics.GAAction.FEED_LOADED, feedViewModel.getBuckets()?.size.toString())
                        activity?.let { activity ->
                            setAppLocation(
                                activity,
                                feedViewModel.searchParameters.location, feedViewModel.searchParameters.searchType
                            )
                        }
                        // Keeps who-to-follow in step with the parameters that produced this feed.
                        whoToFollowViewModel.setSearchParameter(this@FeedFragment, feedViewModel.searchParameters)
                        adapter.reload()
                        this@FeedFragment.binding?.swipeRefreshLayout?.isRefreshing = false
                        render()
                    }

                    NetworkStatus.ERROR -> {
                        this@FeedFragment.binding?.swipeRefreshLayout?.isRefreshing = false
                        // Kept so the failure survives for later use; the list then jumps to the
                        // top where the new rows begin.
                        connectionException = event.exception
                        render()
                        this@FeedFragment.binding?.recyclerview?.scrollToPosition(0)
                    }
                    else -> {
                    }
                }

                // Runs for every status, including those the when block above ignores.
                render()
            })
        }
        return binding
    }

    /**
     * Re-renders so the bell's unread dot reflects the stored unread flag.
     */
    fun onEventMainThread(notification: Notification) {
        render()
    }

    override fun onStart() {
        super.onStart()
        logGAScreen("Feed")
    }

    override fun onResume() {
        super.onResume()

        (activity as? MainActivity)?.let { mainActivity ->
            render()
            // Re-reads the search parameters from local settings on every resume, so a location
            // saved elsewhere is picked up, and reloads if the view model decides it needs to.
            initFeedViewModel()

            if (!Tweak.ADVERTISE_LIKE.enabled(mainActivity))
                // Returns from onResume itself, skipping the like prompts and the visit counting
                // below.
                return

            resetVisitedCountWhenInactiveTooLong(context)

            val visits = SettingsUtils.getInteger(
                mainActivity,
                SettingsUtils.IntegerKey.VISIT_FEED_COUNT
            )
            // Matches visit counts 1, 11, 21 and so on; at 11, showLikesRepeatedly(2) runs 500 ms
            // later.
            if (visits % 10 == 1) {
                // Every 10 visits
                Handler().postDelayed(
                    { mainActivity.showLikesRepeatedly(2) },
                    500
                )
            } else if (visits == 1 && AuthUtils.isLoggedIn(mainActivity)) {
                val deferredSaveHelper = DeferredSaveHelper()
                deferredSaveHelper.showDeferredLikeReminder(mainActivity)
            }
            // Visits are counted only when the parameters carry an internal search type.
            if (feedViewModel.searchParameters.internalSearchType != null) {
                SettingsUtils.setInteger(mainActivity, SettingsUtils.IntegerKey.VISIT_FEED_COUNT, visits + 1)
            }
        }
    }

    /**
     * Resets [SettingsUtils.IntegerKey.VISIT_FEED_COUNT] for a logged-in user when the app
     * has been inactive for longer than [SettingsUtils.InactiveInterval.DEFAULT_INTERVAL].
     */
    private fun resetVisitedCountWhenInactiveTooLong(context: Context?) {
        // Does nothing when there is no context or the user is logged out.
        context?.let { context ->
            if (!AuthUtils.isLoggedIn(context))
                return
            if (SettingsUtils.appInactiveTooLong(context, SettingsUtils.InactiveInterval.DEFAULT_INTERVAL))
                SettingsUtils.setInteger(context, SettingsUtils.IntegerKey.VISIT_FEED_COUNT, 0)
        }
    }

    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        super.onCommonResultSuccess(requestCode, result)
        // Any successful result, whatever its request code, re-arms the who-to-follow setup and
        // re-reads the parameters from settings.
        initializeWhoToFollowViewModel = true
        initFeedViewModel()
        initWhoToFollowViewModel()
        if (requestCode === RequestCode.DISCOVERY_LOCATION && result is SearchParameters) {
            // Assigned after initFeedViewModel, so the picked location overrides the values just
            // loaded from settings.
            feedViewModel.searchParameters = result
            onLocationChanged()
        }
    }

    override fun onNavigationItemReselected() {
        binding?.recyclerview?.scrollToPosition(0)
    }

    internal fun onLocationChanged() {
        // Passes the new parameters to who-to-follow, saves them as the app location, clears the
        // buckets so render shows an empty feed, then reloads.
        whoToFollowViewModel.setSearchParameter(this, feedViewModel.searchParameters)
        activity?.let { activity ->
            setAppLocation(activity, feedViewModel.searchParameters.location, feedViewModel.searchParameters.searchType)
        }
        feedViewModel.clearBuckets()
        render()
        feedViewModel.reload()
    }

    internal fun render() {
        // Needs an activity, a binding and a context; without any of them nothing is rendered.
        val activity = activity ?: return

        binding?.let { binding ->
            context?.let { context ->
                if (feedViewModel.searchParameters.searchType == SearchType.CURRENT && !FusedLocationProvider.isLocationServiceAvailable()) {
                    // A current-location search without location services forces the picker and
                    // skips the header updates, though the adapter refresh below still runs.
                    onChooseLocation(true)

                } else {
                    binding.swipeRefreshLayout.alpha = 1f

                    val parameters = feedViewModel.searchParameters
                    // Title fallback order: search location name, then place name, then the
                    // online-events text for ONLINE searches or the generic location text
                    // otherwise.
                    val currentLocation = parameters.location ?: feedViewModel.place

                    binding.header.setTitle(
                        currentLocation?.name
                            ?: if (parameters.searchType == SearchType.ONLINE) context.getString(
                                R.string.online_events
                            ) else context.getString(
                                R.string.destination_location_your
                            )
                    )

                    binding.header.setSubtitle(null)

                    // This is padding between location selector and notifications
                    bellBinding.notificationButton.setPadding(dpToPx(bellBinding.notificationButton, 10)!!.toInt(), 0, 0, 0)

                    // Uses up the flag set by onChooseLocation, so the header is re-expanded only
                    // once after each pick.
                    if (isLocationSelected) {
                        isLocationSelected = false
                        if (binding.header.isCollapsed) {
                            binding.header.setExpanded(true)
                            binding.recyclerview.scrollToPosition(0)
                        }
                    }

                    // The bell is shown only to logged-in users while the notification experiment
                    // is enabled; otherwise both bell and dot are hidden.
                    if (AuthUtils.isLoggedIn(context) && JanusDao.isEnabled(Experiment.EXP_EB_79259_NOTIFICATION_ANDROID)) {
                        bellBinding.notificationButton.visibility = View.VISIBLE
                        bellBinding.notificationButton.setOnClickListener {
                            Analytics.logGAEvent(context, Analytics.GACategory.HOME_FEED, Analytics.GAAction.OPEN_NOTIFICATION_CENTER)
                            NotificationCenterFragment.screenBuilder().open(activity)
                            JanusDao.recordCheckpoint(activity, "android_tapped_notification_center", true)
                        }

                        // The dot is driven only by the stored unread flag, not by the
                        // notification that triggered this render.
                        bellBinding.notificationDot.visibility = if (!SettingsUtils.getBoolean(
                                context,
                                SettingsUtils.BooleanKey.IS_ANY_UNREAD_NOTIFICATION
                            )
                        )
                            View.GONE
                        else
                            View.VISIBLE
                    } else {
                        bellBinding.notificationDot.visibility = View.GONE
                        bellBinding.notificationButton.visibility = View.GONE
                    }

                    // Shows the modal only until it is marked seen; the 100 ms delay is paired
                    // with an isResumed check so it is not opened after the fragment pauses.
                    if (shouldShowFacebookCard() && !SettingsUtils.getBoolean(activity, SettingsUtils.BooleanKey.FACEBOOK_MODAL_SEEN)) {

                        JanusDao.recordExposure(context, Experiment.EXP_EB_68502_FACEBOOK_ANDROID)
                        Handler().postDelayed(
                            {
                                if (isResumed) {
                                    FacebookModalFragment.screenBuilder(gaCategory).open(activity)
                                }
                            },
                            100
                        )
                    }

                    // Marks the modal as seen whenever the card applies, whether or not it was shown
                    if (shouldShowFacebookCard()) {
                        SettingsUtils.setBoolean(activity, SettingsUtils.BooleanKey.FACEBOOK_MODAL_SEEN, true)
                    }
                }

                // Runs on both branches, including when the picker was forced.
                adapter.refresh()
            }
        }
    }

    /**
     * True only when the experiment is enabled, the user is logged in to the app but not to
     * Facebook, and the card has not been dismissed; false without a context.
     */
    private fun shouldShowFacebookCard(): Boolean {
        context?.let { context ->
            val facebookExposed = JanusDao.isEnabled(Experiment.EXP_EB_68502_FACEBOOK_ANDROID)
            val facebookUserDismissedCard = SettingsUtils.getBoolean(
                context,
                SettingsUtils.BooleanKey.FACEBOOK_FEED_CARD_DISMISSED
            )
            val isLoggedInCallevik = AuthUtils.isLoggedIn(context)
            val isLoggedInToFacebook = FacebookUtils.isLoggedInToFacebook(context)

            return facebookExposed && isLoggedInCallevik && !isLoggedInToFacebook && !facebookUserDismissedCard
        }

        return false
    }

    /**
     * forceToChoose is passed on to the picker; while isLocationSelected is set, further calls do
     * nothing until render() clears it.
     */
    internal fun onChooseLocation(forceToChoose: Boolean) {
        activity?.let { activity ->
            if (!isLocationSelected) {
                isLocationSelected = true
                SearchLocationFragment.screenBuilder(gaCategory, SearchParameters(location = feedViewModel.searchParameters.location), forceToChoose).openForResult(
                    activity,
                    RequestCode.DISCOVERY_LOCATION
                )
            }
        }
    }

    fun onEventMainThread(ticketStatus: TicketsSync.TicketsFetchStatus) {
        render()
    }

    fun onEventMainThread(location: Location) {
        if (feedViewModel.searchParameters.searchType == SearchType.CURRENT) {
            // Reloads only for CURRENT searches with no buckets yet and no earlier fix, so later
            // GPS updates do not reload a feed already shown.
            val hasLocationChanged = feedViewModel.getBuckets() == null && !seenGps
            if (hasLocationChanged) {
                seenGps = true
                onLocationChanged()
            }
        }
    }

    fun onEventMainThread(facebook: FacebookUtils.FacebookStateChange) {
        // After a Facebook connection the feed is rebuilt, and shouldShowFacebookCard then returns
        // false because the user is logged in to Facebook.
        if (facebook.connected && activity != null) {
            SnackbarTools.newInstance(
                simpleWrapperActivity,
                getString(R.string.facebook_connect_confirmation)
            ).show()
            onLocationChanged()
        }
    }

    /**
     * Runs only when the carousel tweak is enabled and the init flag is set, then clears the flag
     * so later calls return early.
     */
    private fun initWhoToFollowViewModel() {
        context?.let { context ->
            if (!Tweak.DESTINATION_WHO_TO_FOLLOW_CAROUSEL.enabled(context))
                return

            if (!initializeWhoToFollowViewModel)
                return
            whoToFollowViewModel.init(this)
            whoToFollowViewModel.setSearchParameter(this, feedViewModel.searchParameters)

            initializeWhoToFollowViewModel = false
        }
    }

    private fun initFeedViewModel() {
        // Each call rebinds resources and replaces the in-memory search parameters with those in
        // local settings before asking for a reload.
        feedViewModel.initResources(this, whoToFollowViewModel)
        feedViewModel.searchParameters = SearchParameters.fromLocalSettings(activity!!)
        feedViewModel.reloadIfNeeded()

        if (!initializeFeesViewModel)
            return

        initializeFeesViewModel = false
    }

    /**
     * Event ids are strings turned into API ids by getApiLongObjectId; each fetch excludes
     * feedEventIds so events already in the buckets are not repeated, and each id becomes a
     * LargeEventRow. Headers come from feedViewModel. On a connection error the adapter shows a
     * loading title and an ErrorRow whose retry reloads it, then posts a render.
     */
    private fun newAdapter(): CommonPaginatedAdapter<String> {
        return CommonPaginatedAdapter(
            dataSource = ApiV3DataSource(
                this,
                getApi = { id -> id.getApiLongObjectId() },
                fetch = { pagination ->
                    AttendeeComponent.getComponent().searchService.personalizedEventsExcluding(
                        feedViewModel.searchParameters,
                        feedViewModel.feedEventIds,
                        pagination
                    ).eventIds!!
                },
                alwaysRefresh = false
            ),
            transform = { data ->
                data.map { id ->
                    LargeEventRow(
                        gaCategory,
                        id,
                        "Feed More Events",
                        {},
                        AffiliateCode.FEED
                    )
                }
            },
            updateHeaders = { adapter ->
                feedViewModel.buildHeaders(this, adapter, shouldShowFacebookCard())
            },
            onConnectionError = { adapter, _ ->
                adapter.add(LoadingTitleRow(R.color.background))
                adapter.add(
                    ErrorRow(onRefresh = {
                        adapter.reload()
                    })
                )
                binding?.root?.post { render() }
            },
            numColumns = columns
        )
    }

    companion object {

        /**
         * Screens opened through this builder are tagged with the HOME_FEED analytics category.
         */
        @JvmStatic
        fun screenBuilder(): ScreenBuilder = ScreenBuilder(FeedFragment::class.java)
            .setGaCategory(Analytics.GACategory.HOME_FEED)
    }
}
