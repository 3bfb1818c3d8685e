/*
 * Holds the home feed's state for a feed fragment and turns it into adapter rows. The fragment
 * calls initResources to hand over the who-to-follow view model, collections view model and
 * adapter, then calls reloadIfNeeded or reload. A reload fetches the feed, bucket settings, banner
 * string and info banner, and onReloadSuccess or the error path stores them through setFeed or
 * setOnlineFeed. Most of that state sits in the SavedStateHandle under string keys, while the
 * helper view models, the adapter, the current location and the info banner are plain fields.
 * buildHeaders reads the stored state to emit loading, debug, banner, bucket and pagination rows,
 * and each stored feed also starts a background fetch of its events into the local database.
 */
package com.callevik.attendee.feed.viewModel

import android.content.Context
import android.location.Location

import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.callevik.attendee.R
import com.callevik.attendee.application.setAppLocation
import com.callevik.attendee.collection.holders.CollectionsCarouselRow
import com.callevik.attendee.collection.viewModel.CollectionsViewModel
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.CommonPaginatedAdapter
import com.callevik.attendee.common.adapters.PaginatedAdapter
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.holders.CommunicationBannerRow
import com.callevik.attendee.common.holders.SpacingRow
import com.callevik.attendee.common.holders.ViewMoreRow
import com.callevik.attendee.common.holders.covidBanner
import com.callevik.attendee.common.holders.loadings.LoadingEventSmallRow
import com.callevik.attendee.common.holders.loadings.LoadingLargeEventRow
import com.callevik.attendee.common.holders.loadings.LoadingTitleRow
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.common.utilities.NetworkOperation
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.event.holders.LargeEventRow
import com.callevik.attendee.event.holders.SmallEventRow
import com.callevik.attendee.feed.FeedFragment
import com.callevik.attendee.feed.holders.BannerEventRow
import com.callevik.attendee.feed.holders.BetaRow
import com.callevik.attendee.feed.holders.FeedLargeSectionHeaderRow
import com.callevik.attendee.feed.holders.FeedTagsRow
import com.callevik.attendee.feed.utilities.ArticleURL
import com.callevik.attendee.feed.utilities.BucketSettingsUtils
import com.callevik.attendee.follow.holders.WhoToFollowRow
import com.callevik.attendee.follow.viewModel.WhoToFollowViewModel
import com.callevik.attendee.models.noLocationSelected
import com.callevik.attendee.search.SearchFragmentFactory
import com.callevik.attendee.setting.AttendeeDebugFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.getSerializedName
import com.callevik.common.utilities.runOnUI
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.common.utilities.sliceSafe
import com.callevik.common.utilities.LiveEvent
import com.callevik.common.utilities.SettingsUtils
import com.callevik.common.viewmodel.launch
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.models.destination.BucketsSettings
import com.callevik.models.destination.Collection
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.destination.DestinationTag
import com.callevik.models.destination.Feed
import com.callevik.models.destination.FeedBucket
import com.callevik.models.destination.FeedBucketTemplate
import com.callevik.models.destination.FeedBucketType
import com.callevik.models.destination.FeedInfoBanner
import com.callevik.models.pomotedContent.BannerString
import com.callevik.models.search.CategoryFilter
import com.callevik.models.search.CallevikLocation
import com.callevik.models.search.Price
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.models.search.Special
import com.callevik.network.utilities.networking.getAllPagesFromList
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ArgumentsException
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.database.ClickEventDao
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkOperationControllerLiveEvent
import com.callevik.viewmodel.NetworkStatus
import com.google.gson.JsonObject

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Every saved-state property below reads the handle on each access and writes it on each
 * assignment, so the handle is the single place those values live.
 */
class FeedFragmentViewModel(val savedState: SavedStateHandle) : ViewModel() {

    /**
     * True only when searching around the device's position; in that mode reload refuses to run
     * and buildHeaders returns no rows until currentLocation is set.
     */
    val isCurrentLocationSearch: Boolean
        get() = searchParameters.searchType == SearchType.CURRENT

    /**
     * Kept out of the saved state; every assignment, even of null or an unchanged value, starts a
     * reload, and reload is where the value is copied into searchParameters.gpsLocation.
     */
    var currentLocation: Location? = null
        set(value) {
            field = value
            // Reload the feed for the updated location.
            reload()
        }

    /**
     * Forgetting the buckets makes bucketsInitialized false, so buildHeaders shows loading rows
     * until the next stored feed replaces them.
     */
    fun clearBuckets() {
        buckets = null
    }

    /**
     * Carries INITIALIZATION as RUNNING and then DONE or ERROR for each reload; reloadIfNeeded
     * also asks it whether an initialization is still pending before starting one for a missing
     * feed.
     */
    val feedNetworkLiveEvents = NetworkOperationControllerLiveEvent<NetworkOperation>()
    /**
     * Emitted when the debug row's refresh action is tapped; the observer decides what to do with
     * it.
     */
    val refreshEvent = LiveEvent<Unit>()
    /**
     * Emitted by reloadIfNeeded just before reloading a stale feed that still has buckets on
     * screen.
     */
    val softRefreshEvent = LiveEvent<Unit>()

    /**
     * Set by initResources; while it is null PROFILE buckets are skipped and getBucketsHeader adds
     * no bucket rows at all, because its endNetworkOperation check cannot pass.
     */
    private var whoToFollowViewModel: WhoToFollowViewModel? = null
    /**
     * Source of the collections that buildBuckets wraps into a bucket and that the carousel row
     * shows; while null no collections bucket is built.
     */
    private var collectionsViewModel: CollectionsViewModel? = null
    /**
     * Handed to the collections carousel row; a COLLECTION bucket adds nothing until it is set.
     */
    private var collectionsAdapter: PaginatedAdapter<Collection>? = null
    /**
     * With this single entry, the any check used for non-featured event rows is false only for the
     * bucket keyed this_weekend and true for every other key.
     */
    private val bucketsToHideMoreLabel = listOf("this_weekend")

    /**
     * Gates the promoted banner row in getBucketsHeader, which is never added for online searches.
     */
    fun isPromotedEventEnabled(): Boolean =
        featureFlagEnabled(SplitIoFeatureKey.LAUNCH_PROMOTED_EVENTS_ATTENDEE_ANDROID)

    /**
     * Only consulted when no remote info banner was loaded, since the info banner takes priority
     * in addInfoBanner.
     */
    fun isCovidBannerEnabled(): Boolean =
        featureFlagEnabled(SplitIoFeatureKey.ENABLE_CORONA_VIRUS_BANNERS)

    /**
     * Checked both when buckets are built and when a COLLECTION bucket is rendered, so turning the
     * flag off also hides collections in buckets that were already stored.
     */
    fun isCollectionEnabled(): Boolean =
        featureFlagEnabled(SplitIoFeatureKey.LAUNCH_COLLECTIONS_ANDROID_ATTENDEE)

    /**
     * True while less than FEED_MAX_AGE_IN_MILLIS has passed since the last stored feed; for
     * example a feed stored at 10:00 is valid at 10:19 and stale at 10:21. With lastUpdated
     * defaulting to 0, a feed never stored is always stale.
     */
    private val feedValid: Boolean
        get() {
            return System.currentTimeMillis() - lastUpdated < FEED_MAX_AGE_IN_MILLIS
        }

    /**
     * Both must be present, so a feed stored with null bucket settings, as on the error path,
     * still counts as uninitialized: buildHeaders keeps showing loading rows and reloadIfNeeded
     * reloads.
     */
    private val bucketsInitialized: Boolean
        get() = buckets != null && bucketSettings != null

    /**
     * User id captured in initResources and passed to WhoToFollowRow; null when UserProfileSync
     * returns no profile.
     */
    private var currentUser: String?
        get() = savedState.get<String>("currentUser")
        set(value) {
            savedState.set("currentUser", value)
        }

    // Falls back to a new list when none is saved
    var feedEventIds: MutableList<String> = ArrayList()
        get() = savedState.get<MutableList<String>>("feedEventIds") ?: ArrayList<String>().also { field = it; savedState.set("feedEventIds", it) }
        /**
         * The getter stores its fallback list in the handle, so the clear and add calls in
         * getBucketsHeader change the saved list in place; other classes can read the ids but only
         * this class can replace the list.
         */
        private set(value) {
            savedState.set("feedEventIds", value)
        }

    /**
     * Only the value true takes the clear-and-reload branch of reloadIfNeeded, and reloadIfNeeded
     * does not reset it, so that branch is taken on every call while it stays true.
     */
    var userStatusChange: Boolean? = false // Feed only needs to be refreshed if user's change is significant

    /**
     * Stamped by every stored feed, including the empty one stored after a connection error, so a
     * failed reload also restarts the freshness window.
     */
    private var lastUpdated: Long
        get() = savedState.get<Long>("lastUpdated") ?: 0L
        set(value) {
            savedState.set("lastUpdated", value)
        }

    /**
     * Ordering rules from bucketsSettingsService; when present getBucketsHeader sorts the buckets
     * through BucketSettingsUtils, otherwise the feed's own order is kept.
     */
    private var bucketSettings: BucketsSettings?
        get() = savedState.get<BucketsSettings>("bucketSettings")
        set(value) {
            savedState.set("bucketSettings", value)
        }

    /**
     * Holds the collections bucket first, when enabled, then the feed's buckets; null rather than
     * empty when there are none, so an empty result looks like an unloaded feed to
     * bucketsInitialized.
     */
    var buckets: List<FeedBucket>?
        get() = savedState.get<List<FeedBucket>>("buckets")
        private set(value) {
            savedState.set("buckets", value)
        }

    /**
     * Reads return null once the feed is past its max age, which drops the promoted banner row
     * even while stale buckets are still shown.
     */
    private var bannerString: BannerString?
        get() = if (feedValid) savedState.get<BannerString>("bannerString") else null
        set(value) {
            savedState.set("bannerString", value)
        }

    /**
     * Returns null in online mode whatever is stored, matching setOnlineFeed, which always stores
     * a null place.
     */
    var place: CallevikLocation?
        get() = if (searchParameters.searchType != SearchType.ONLINE) savedState.get<CallevikLocation>("place") else null
        private set(value) {
            savedState.set("place", value)
        }

    /**
     * Search id of the stored feed, attached to every click recorded by analyticsClickHandler.
     */
    private var searchId: String?
        get() = savedState.get<String>("searchId")
        set(value) {
            savedState.set("searchId", value)
        }

    // Falls back to default search parameters when none are saved
    var searchParameters: SearchParameters = SearchParameters()
        @Synchronized get() = savedState.get<SearchParameters>("searchParameters") ?: SearchParameters().also { field = it }
        set(value) {
            // Compares with the stored value and sets paramsChanged from the search type and
            // location only; the first assignment, with nothing stored, leaves the flag alone. For
            // example switching from LOCATION to ONLINE sets it true, while a change of price
            // alone sets it to false.
            val previousValue = savedState.get<SearchParameters>("searchParameters")
            if (previousValue != null) {
                paramsChanged = previousValue.searchType != value.searchType || previousValue.location != value.location
            }
            savedState.set("searchParameters", value)
        }

    /**
     * Not saved in the handle; reloadIfNeeded consumes and resets it. Assignments to
     * searchParameters made by onReloadSuccess and by the banner click go through the setter and
     * can set it as well.
     */
    private var paramsChanged: Boolean = false

    /**
     * Column count from resources; decides how many events of a regular bucket become large rows
     * and how many placeholders loadingHeaders builds. Reads 0 until initResources runs.
     */
    private var columns: Int
        get() = savedState.get<Int>("columns") ?: 0
        set(value) {
            savedState.set("columns", value)
        }

    /**
     * Caps the large rows of featured buckets and the small rows that follow the large ones in
     * other buckets; reads 0 until initResources runs.
     */
    private var maxRowsPerSection: Int
        get() = savedState.get<Int>("maxRowsPerSection") ?: 0
        set(value) {
            savedState.set("maxRowsPerSection", value)
        }

    /**
     * Shared by the coroutines that fetchSalesStatus launches; compareAndSet lets only one fetch
     * run, and a fetch asked for while one is running is dropped rather than queued.
     */
    private val isFetchingSalesStatus = AtomicBoolean(false)

    /**
     * Replaced by each stored feed; when null, addInfoBanner may show the COVID banner instead.
     */
    var feedInfoBanner: FeedInfoBanner? = null

    /**
     * Rebuilt on every buildBuckets call from the collections view model's current value and
     * placed first in buckets.
     */
    var collectionsBucket: FeedBucket? = null

    /**
     * Must run before reloads and header building: without it columns and maxRowsPerSection read
     * 0, so event buckets produce no event rows, loadingHeaders builds one placeholder pair, and
     * getBucketsHeader adds no bucket rows because whoToFollowViewModel is null.
     */
    fun initResources(
        fragment: FeedFragment,
        whoToFollowViewModel: WhoToFollowViewModel,
        userStatusChange: Boolean?,
        collectionsViewModel: CollectionsViewModel,
        collectionsAdapter: PaginatedAdapter<Collection>,
    ) {
        this.userStatusChange = userStatusChange
        columns = fragment.resources.getInteger(R.integer.discovery_column_count)
        maxRowsPerSection = fragment.resources.getInteger(R.integer.max_rows_per_section)
        currentUser = UserProfileSync.currentProfile(fragment.requireContext())?.id
        this.whoToFollowViewModel = whoToFollowViewModel
        this.collectionsViewModel = collectionsViewModel
        this.collectionsAdapter = collectionsAdapter
    }

    /**
     * Takes at most one path, in this priority: significant user change, changed search type or
     * location, no stored buckets with no initialization in flight, then a stale feed; a young
     * feed is left as it is.
     */
    fun reloadIfNeeded() {
        // Do nothing until a location is selected.
        if (searchParameters.noLocationSelected) {
            return
        }
        // Clears first so the headers switch to loading rows, then reloads after the delay passed
        // to runOnUI.
        if (userStatusChange == true) {
            ELog.i("Feed userStatusChange is significant")
            clearBuckets()
            runOnUI(100) {
                reload()
            }
        } else if (paramsChanged) {
            ELog.i("Feed Search Params changed")
            // Reset before reloading so the next call does not reload again for the same change.
            paramsChanged = false
            clearBuckets()
            reload()
        } else if (!bucketsInitialized && !feedNetworkLiveEvents.hasOperations(NetworkOperation.INITIALIZATION)) {
            ELog.i("Feed is null")
            reload()
        } else if (!feedValid) {
            ELog.i("Feed is old")
            // The soft refresh is only signalled when there is content on screen; the stale
            // buckets stay shown until the new feed replaces them.
            if (bucketsInitialized) {
                softRefreshEvent.emit(Unit)
            }
            reload()
        } else {
            ELog.i("Feed is young")
        }
    }

    /**
     * Runs in the view model's scope and makes its calls one after another: the feed, then bucket
     * settings, banner string and info banner, before storing them and emitting DONE. Only
     * ConnectionException is handled here.
     */
    fun reload() = launch {
        // We don't allow refreshing of feed till we have a location to search by
        if (searchParameters.searchType == SearchType.CURRENT && currentLocation == null) {
            ELog.i("Refusing to fetch till GPS is ready")
            return@launch
        }
        // Copied in on every reload so the request carries the latest device position.
        searchParameters.gpsLocation = currentLocation
        feedNetworkLiveEvents.emit(
                NetworkEvent(NetworkOperation.INITIALIZATION, NetworkStatus.RUNNING))
        try {
            val destinationService = AttendeeComponent.component.destinationService
            val call = destinationService.feed(searchParameters)
                    ?: throw RuntimeException(
                            "SimpleCall<Feed> is null. Did you mock it properly? ")
            val feed = suspendingNetworkCall { call.execute() }
            val bucketsSettings = AttendeeComponent.component.bucketsSettingsService.getBucketsSettings()
            val bannerString = AttendeeComponent.component.bannerSettingsService.getBannerString()
            val infoBanner: FeedInfoBanner? = getInfoBanner()
            onReloadSuccess(feed, bucketsSettings, bannerString, infoBanner)
            feedNetworkLiveEvents.emit(
                    NetworkEvent(NetworkOperation.INITIALIZATION, NetworkStatus.DONE))
        } catch (e: ConnectionException) {
            // An invalid place_id means the saved location is rejected, so onReloadFailed drops it
            // and retries; any other connection error stores an empty feed and reports ERROR.
            if (e is ArgumentsException && e.isInvalid("place_id")) {
                onReloadFailed(e)
            } else {
                // common error path
                setFeed(null, null, null, null)
                feedNetworkLiveEvents.emit(
                        NetworkEvent(NetworkOperation.INITIALIZATION, NetworkStatus.ERROR, e))
            }
        }
    }

    /**
     * Yields null instead of failing when the remote config call throws a ConnectionException; the
     * RuntimeException for a null call is not caught by this try.
     */
    private suspend fun getInfoBanner(): FeedInfoBanner? {
        var infoBanner: FeedInfoBanner? = null
        // Non-fatal error.  The feed is shown without an info banner.
        try {
            val remoteConfigService = AttendeeComponent.component.remoteConfigService
            val call = remoteConfigService.getFeedInfoBanner()
                    ?: throw RuntimeException(
                            "SimpleCall<FeedInfoBanner> is null. Did you mock it properly? ")
            infoBanner = suspendingNetworkCall { call.execute() }
        } catch (e: ConnectionException) { }

        return infoBanner
    }

    /**
     * Decides by search type whether and how the feed is stored. Current and external searches
     * adopt the feed's place into searchParameters and cache it in the local location table; a
     * named location stores the feed only when the place ids match, and online search stores it
     * without a place. Other types store nothing, yet reload still emits DONE.
     */
    private fun onReloadSuccess(
        feed: Feed,
        bucketsSettings: BucketsSettings?,
        bannerString: BannerString?,
        infoBanner: FeedInfoBanner?
    ) {
        val searchType = searchParameters.searchType
        when (searchType) {
            SearchType.CURRENT -> {
                // For example a feed place with the device at 51.5, -0.12 keeps its other fields
                // but takes those coordinates.
                val cLocation = currentLocation
                val place = if (cLocation == null) {
                    feed.place
                } else {
                    // Use the requested lat/long for the current location
                    feed.place?.copy(
                        latitude = cLocation.latitude,
                        longitude = cLocation.longitude,
                    )
                } ?: feed.place
                // This assignment goes through the setter, so a place not equal to the stored
                // location sets paramsChanged and the next reloadIfNeeded clears and reloads.
                searchParameters = searchParameters.copy(location = place)

                // Cache the feed's breadcrumb location.
                place?.let {
                    AttendeeRoom.instance.callevikLocationDao.addSearchLocation(it)
                }

                setFeed(feed, bucketsSettings, bannerString, infoBanner)
            }
            SearchType.EXTERNAL_LOCATION -> {
                // Update the breadcrumb with the feed's location.
                searchParameters =
                        searchParameters.copy(location = feed.place)

                // Cache the feed's breadcrumb location.
                feed.place?.let {
                    AttendeeRoom.instance.callevikLocationDao.addSearchLocation(it)
                }

                setFeed(feed, bucketsSettings, bannerString, infoBanner)
            }
            SearchType.LOCATION -> {
                // Compares ids only; when the request has no location and the feed has no place,
                // both sides are null and the feed is stored.
                if (searchParameters.location?.id == feed.place?.id) {
                    setFeed(feed, bucketsSettings, bannerString, infoBanner)
                }
                // Otherwise the feed is for another location and is ignored.
            }
            SearchType.ONLINE -> {
                setOnlineFeed(feed, bucketsSettings, bannerString, infoBanner)
            }
            else -> {
                // do nothing.
            }
        }
    }

    /**
     * Emits ERROR and then starts a new reload without a location, which emits RUNNING again.
     */
    private fun onReloadFailed(e: ConnectionException) {
        // The location isn't valid, so clear it.
        searchParameters = searchParameters.copy(location = null)

        feedNetworkLiveEvents.emit(
                NetworkEvent(NetworkOperation.INITIALIZATION, NetworkStatus.ERROR, e))

        // Refresh without the location.
        reload()
    }

    /**
     * Replaces every feed-derived value together and stamps lastUpdated; the info banner goes into
     * a plain field rather than the saved state. Ends by starting the sales-status fetch for the
     * new buckets.
     */
    private fun setFeed(feed: Feed?, settings: BucketsSettings?, banner: BannerString?, infoBanner: FeedInfoBanner?) {
        buckets = buildBuckets(feed)
        place = feed?.place
        searchId = feed?.searchId
        lastUpdated = System.currentTimeMillis()
        bucketSettings = settings
        bannerString = banner
        feedInfoBanner = infoBanner
        fetchSalesStatus()
    }

    /**
     * Differs from setFeed only in storing a null place whatever the feed carries.
     */
    private fun setOnlineFeed(feed: Feed?, settings: BucketsSettings?, banner: BannerString?, infoBanner: FeedInfoBanner?) {
        buckets = buildBuckets(feed)
        // There is no place for an online feed.
        place = null
        searchId =  feed?.searchId
        lastUpdated = System.currentTimeMillis()
        bucketSettings = settings
        bannerString = banner
        feedInfoBanner = infoBanner
        fetchSalesStatus()
    }

    /**
     * Uses whatever collections the collections view model holds right now, so a feed built before
     * they arrive has no collections bucket. With collections enabled, a loaded list and a feed of
     * 5 buckets, the result has 6 entries with collections first; with no collections value and a
     * null feed, the result is null.
     */
    private fun buildBuckets(feed: Feed?): List<FeedBucket>? {
        collectionsBucket =
                if (isCollectionEnabled()) mapCollectionsToFeedBucket(collectionsViewModel?.collectionsLiveData?.value) else null
        val buckets: MutableList<FeedBucket> = mutableListOf()
        collectionsBucket?.let { buckets.add(it) }

        feed?.let { buckets.addAll(it.buckets) }
        return buckets.nullIfNullOrEmpty()
    }

    /**
     * Assembles the header list in order: debug rows, then banner and bucket rows, then the
     * more-events header or load-more row taken from the search adapter. Returns loading
     * placeholders until buckets and settings both exist, and an empty list without a context or
     * while current-location search waits for a position.
     */
    fun buildHeaders(
        fragment: CommonFragment<*>,
        adapter: CommonPaginatedAdapter<String>,
    ): List<BaseRow> {
        val rows: MutableList<BaseRow> = ArrayList()
        val context = fragment.context ?: return rows
        if (!bucketsInitialized) {
            rows.addAll(loadingHeaders)
            return rows
        }

        val buckets = buckets ?: return rows

        // We don't have a location yet.  Leave the adapter blank.
        if (searchParameters.searchType == SearchType.CURRENT && currentLocation == null) {
            return rows
        }
        if (SettingsUtils.getBoolean(context, SettingsUtils.BooleanKey.ATTENDEE_SHOW_DEBUG_ROW) && context.resources
                        .getBoolean(R.bool.config_enable_debug_menu)) {
            rows.addAll(getDestinationDebugHeader(context))
        }
        // Generate rows based on the parsed buckets settings
        rows.addAll(getBucketsHeader(fragment, buckets))

        // Search results section header
        if (adapter.searchExecuted && !adapter.isPagesEmpty) {
            // The more-events header appears only once the paginated search has run and returned
            // pages; before the search runs, its load-more row is added instead.
            val searchResultsLabel =
                    context.getString(R.string.destination_adapter_more_events_header)
            rows.add(FeedLargeSectionHeaderRow(searchResultsLabel))
        }

        // Row to load more results via pagination
        if (!adapter.searchExecuted) {
            rows.add(adapter.loadMoreRow)
        }

        return rows
    }

    /**
     * Shown only when both the debug setting and the debug-menu config are on; refresh goes
     * through refreshEvent and debug opens the debug screen.
     */
    private fun getDestinationDebugHeader(context: Context): List<BaseRow> {
        val rows: MutableList<BaseRow> = ArrayList()
        val app = context.getString(R.string.app_label)
        rows.add(FeedLargeSectionHeaderRow(app))
        val onRefreshClicked: () -> Unit = { refreshEvent.emit(Unit) }
        val onDebugClicked: () -> Unit = {
            AttendeeDebugFragment.screenBuilder().open(context)
        }
        val alertRow: BaseRow = BetaRow(onRefreshClicked, onDebugClicked)
        rows.add(alertRow)
        return rows
    }

    /**
     * Builds one title placeholder and then columns * 2 + 1 pairs of large and small placeholders,
     * since the range is inclusive; with 2 columns that is 5 pairs, 11 rows in all.
     */
    private val loadingHeaders: List<BaseRow>
        get() {
            val headers: MutableList<BaseRow> = ArrayList()
            headers.add(LoadingTitleRow(R.color.background))
            for (i in 0..columns * 2) {
                headers.add(LoadingLargeEventRow(i, R.color.background))
                headers.add(LoadingEventSmallRow(i, R.color.background))
            }
            return headers
        }

    /**
     * Clears feedEventIds, then adds the info or COVID banner, the promoted banner, and, once the
     * who-to-follow view model reports its network operation has ended, the rows of every bucket
     * in settings order. feedEventIds ends up holding the ids of the event rows just built, in row
     * order.
     */
    private fun getBucketsHeader(fragment: CommonFragment<*>, buckets: List<FeedBucket>): List<BaseRow> {
        val rows: MutableList<BaseRow> = ArrayList()
        val context = fragment.context ?: return rows
        feedEventIds.clear()
        // First, sort the buckets sections based on saved settings
        var sortedBucket: List<FeedBucket> = buckets
        if (bucketSettings != null) {
            sortedBucket = BucketSettingsUtils.orderBuckets(buckets, bucketSettings!!)
        }

        addInfoBanner(rows, context)

        if (searchParameters.searchType != SearchType.ONLINE && isPromotedEventEnabled()) {
            bannerString?.let { banner ->
                val searchParams = banner.bannerType.searchParams ?: return@let
                if (searchParams.searchType == SearchType.CURRENT) {
                    // A current location banner searches the feed's location instead
                    banner.bannerType = banner.bannerType.copy(
                        searchParams.copy(location = searchParameters.location)
                    )
                }
                // The click handler switches the whole feed to the banner's parameters for an
                // online banner and opens a search screen for any other type.
                if (searchParams.searchType.name.isNotEmpty()) {
                    val r = ContextCompat.getDrawable(context, R.drawable.ic_online_banner)
                    val bannerRow = BannerEventRow(banner, r) {
                        if (searchParams.searchType == SearchType.ONLINE) {
                            Analytics.logGAEvent(
                                context,
                                GACategory.HOME_FEED,
                                GAAction.VIEW_PROMOTED_CONTENT,
                                banner.type
                            )
                            // Goes through the setter, so a different type or location marks
                            // paramsChanged; the app location is updated through the hosting
                            // activity, which must be a SimpleWrapperActivity, and the feed is
                            // cleared and reloaded right away.
                            searchParameters = searchParams
                            (context as SimpleWrapperActivity).setAppLocation(searchParameters)
                            clearBuckets()
                            reload()
                        } else {
                            SearchFragmentFactory.screenBuilder(searchParams).open(context)
                        }
                    }
                    rows.add(bannerRow)
                }
            }
        }

        // Until the who-to-follow view model finishes, only banner rows are returned.
        if (whoToFollowViewModel?.endNetworkOperation == true) {
            // Append the rows of each bucket
            for (bucket in sortedBucket) {
                addBucketsHeader(fragment, rows, bucket)
            }
        }

        return rows
    }

    /**
     * Adds at most one row: the remote info banner, logged once per context, or else the COVID
     * banner when its flag is on.
     */
    private fun addInfoBanner(rows: MutableList<BaseRow>, context: Context) {
        // Add the Info Banner
        if (feedInfoBanner != null) {
            Analytics.logOnceForContext(context, GACategory.HOME_FEED, GAAction.SHOW_REMOTE_INFOBANNER)
            val feedInfoBanner = feedInfoBanner!!
            rows.add(
                CommunicationBannerRow(
                    feedInfoBanner,
                    GACategory.HOME_FEED,
                    context
                )
            )
        } else if (isCovidBannerEnabled()) {
            rows.add(
                covidBanner(
                    context,
                    GACategory.HOME_FEED,
                    ArticleURL.COVID_FEED_ARTICLE_URL
                )
            )
        }
    }

    // Adds the rows of a single bucket, depending on its type
    private fun addBucketsHeader(fragment: CommonFragment<*>, rows: MutableList<BaseRow>, bucket: FeedBucket) {
        // Adds nothing when the fragment has no context.
        val context = fragment.context ?: return
        when (bucket.type) {
            FeedBucketType.EVENT -> {
                // Empty rows means no banner and no earlier bucket rows, so the first bucket is
                // featured; a banner row above it makes it render with its own template.
                val isFirstBucket = rows.isEmpty()
                // Bucket title labels
                bucket.name?.let {
                    rows.add(FeedLargeSectionHeaderRow(it))
                }

                // Featured rows for a section appear differently from
                // all of the other event rows
                var bucketRowsType = if (isFirstBucket) {
                    FeedBucketTemplate.FEATURED
                } else {
                    bucket.template
                }

                // Featured and big card sections only use large event rows
                if (bucketRowsType == FeedBucketTemplate.FEATURED || bucketRowsType == FeedBucketTemplate.CARD_BIG_3 || bucketRowsType == FeedBucketTemplate.CARD_BIG_6) {
                    // Featured and big-card buckets show only large rows, taken from the first
                    // maxRowsPerSection ids.
                    bucket.eventIds.sliceSafe(0, maxRowsPerSection).forEachIndexed { index, eventId ->
                        rows.add(
                            LargeEventRow(
                                GACategory.HOME_FEED,
                                eventId,
                                bucket.key,
                                false,
                                { analyticsClickHandler(context, bucket, eventId, index) },
                                AffiliateCode.FEED
                            )
                        )
                        // Each event shown is recorded in the saved feedEventIds list in the order
                        // its row was added.
                        feedEventIds.add(eventId)
                    }
                } else {
                    // Other templates render the first columns ids as large rows and the slice
                    // from columns to columns + maxRowsPerSection as small rows, for example 0 to
                    // 2 and 2 to 6 with 2 columns and 4 max rows.
                    bucket.eventIds.sliceSafe(0, columns).forEachIndexed { index, eventId ->
                        rows.add(
                            LargeEventRow(
                                GACategory.HOME_FEED,
                                eventId,
                                bucket.key,
                                bucketsToHideMoreLabel.any { bucket.key != it },
                                { analyticsClickHandler(context, bucket, eventId, index) },
                                AffiliateCode.FEED
                            )
                        )
                        feedEventIds.add(eventId)
                    }

                    // Small rows report index + columns, so click positions continue after the
                    // large rows; with 2 columns the first small row reports 2.
                    bucket.eventIds.sliceSafe(columns, columns + maxRowsPerSection).forEachIndexed { index, eventId ->
                        rows.add(
                            SmallEventRow(
                                GACategory.HOME_FEED,
                                eventId,
                                bucket.key,
                                bucketsToHideMoreLabel.any { bucket.key != it },
                                { analyticsClickHandler(context, bucket, eventId, index + columns) },
                                AffiliateCode.FEED,
                                true,
                                true
                            )
                        )
                        feedEventIds.add(eventId)
                    }
                }

                // The see-more row appears only when seeMoreParams convert to search parameters;
                // otherwise a spacing row closes the section.
                searchFromJson(context, bucket.seeMoreParams)?.let { nextParams ->
                    rows.add(
                            ViewMoreRow(
                                    context.getString(R.string.feed_more_events)
                            ) {
                                Analytics.logGAEvent(
                                        context,
                                        GACategory.HOME_FEED,
                                        GAAction.SEE_MORE,
                                        bucket.key
                                )
                                SearchFragmentFactory.screenBuilder(nextParams).open(context)
                            }
                    )
                } ?: rows.add(SpacingRow())

            }
            FeedBucketType.PROFILE -> {
                val title = bucket.name ?: return // just skip if there is no title
                // Populate the organizer profiles if the view model has none yet
                val whoToFollowViewModel = whoToFollowViewModel ?: return // no view model at all
                // Bucket profiles are copied in only when the view model holds none, so its own
                // list wins once populated; a null profiles list skips the row.
                val followedProfiles = whoToFollowViewModel.internalOrganizerProfiles
                if (followedProfiles.isNullOrEmpty()) {
                    whoToFollowViewModel.organizerProfiles =
                            bucket.profiles as MutableList<DestinationProfile>?
                            ?: return // no profiles to show
                }
                rows.add(
                        WhoToFollowRow(
                                GACategory.HOME_FEED,
                                whoToFollowViewModel,
                                fragment,
                                title,
                                currentUser
                        )
                )
            }
            // Adds an optional title and then a tags row; a CATEGORY bucket must carry tags.
            FeedBucketType.CATEGORY -> {
                //Events bucket label
                bucket.name?.let {
                    rows.add(FeedLargeSectionHeaderRow(it))
                }

                //Display the row of tags
                rows.add(
                        FeedTagsRow(
                                GACategory.HOME_FEED,
                                bucket.tags!!
                        )
                )
            }
            // Needs the flag, both collection objects from initResources and a non-empty
            // collections list; the carousel takes its data from the view model and adapter, not
            // from the bucket.
            FeedBucketType.COLLECTION -> {
                if (!isCollectionEnabled()) return
                // Populate the collections row
                val vm = collectionsViewModel ?: return
                val adapter = collectionsAdapter ?: return
                bucket.collections.nullIfNullOrEmpty() ?: return
                rows.add(
                        CollectionsCarouselRow(
                                GACategory.HOME_FEED,
                                vm,
                                adapter,
                                fragment.viewLifecycleOwner
                        )
                )
            }
            else -> {
                // Unknown types are logged with their raw type and add no rows.
                ELog.w("Can't handle row type " + bucket.rawType)
            }
        }
    }

    /**
     * Records the click with this feed's searchId, a source made of feed. and the bucket key, and
     * the event's position within its bucket.
     */
    private fun analyticsClickHandler(context: Context, bucket: FeedBucket, eventId: String, index: Int) {
        ClickEventDao.recordClick(
                context, searchId, "feed." + bucket.key, "event", eventId, -1, index)
    }

    /**
     * Starts from the local settings and applies each JSON entry. An unknown key, an object value,
     * an empty array, an unknown tag, or dates other than future or current_future make the whole
     * result null, which hides the see-more row. Array values use only their first element. For
     * example {"dates": "future"} gives the local settings unchanged, while {"dates": "today"}
     * gives null.
     */
    private fun searchFromJson(context: Context, json: JsonObject?): SearchParameters? {
        if (json == null) {
            return null
        }
        var result = SearchParameters.fromLocalSettings(context)
        for ((key, value) in json.entrySet()) {
            val valueString = if (value.isJsonArray) {
                value.asJsonArray.firstOrNull()?.asString ?: return null
            } else if (value.isJsonPrimitive) {
                value.asString
            } else {
                return null
            }
            when (key) {
                "places" -> {
                    // Places are ignored.
                }
                "special" -> {
                    // An unknown special is logged and stored as null instead of failing the
                    // search.
                    var special: Special? = null
                    if (valueString != null) {
                        special = Special.values().firstOrNull { getSerializedName(it) == valueString }
                        if (special == null) {
                            ELog.i("Failed to deserialize $valueString as instance of ${Special.values().firstOrNull()?.javaClass?.name}")
                        }
                    }
                    result = result.copy(special = special)
                }
                "tags" -> {
                    // The tag's title is resolved from the category's string resource in the given
                    // context.
                    val category = CategoryFilter.getCategoryById(valueString) ?: return null
                    result = result.copy(destinationTag = DestinationTag(
                            category.categoryId,
                            category.name,
                            context.getString(category.titleRes),
                            null,
                            null
                    ))
                }
                "dates" -> {
                    if (valueString != "future" && valueString != "current_future") {
                        // Only future dates are supported.
                        return null
                    }
                }
                "price" -> {
                    // An unknown price is logged and stored as null, as with special.
                    var price: Price? = null
                    if (valueString != null) {
                        price = Price.values().firstOrNull { getSerializedName(it) == valueString }
                        if (price == null) {
                            ELog.i("Failed to deserialize $valueString as instance of ${Price.values().firstOrNull()?.javaClass?.name}")
                        }
                    }
                    result = result.copy(price = price)
                }
                else -> return null
            }
        }

        return result
    }

    /**
     * Collects the event ids of every stored bucket, drops duplicates, fetches those events page
     * by page through eventService, and inserts them into the local event table. Returns before
     * launching when there are no buckets; connection errors are ignored, and the guard is
     * released in finally so a later call can run.
     */
    fun fetchSalesStatus() {
        val eventIds = buckets?.mapNotNull { it.eventIds }?.flatten() ?: return
        launch {
            // Ensure only one of these is running at a time.
            if (!isFetchingSalesStatus.compareAndSet(false, true)) {
                return@launch
            }
            try {
                val events = getAllPagesFromList(eventIds.distinct(), 10) { sublist, pagination ->
                    AttendeeComponent.component.eventService.getEvents(sublist, pagination)
                }
                AttendeeRoom.instance.destinationEventDao.insert(events)
            } catch (e: ConnectionException) {
                // Swallow this exception.  It isn't significant enough to show errors.
            } finally {
                isFetchingSalesStatus.set(false)
            }
        }
    }

    // Wraps the list of collections in a collections FeedBucket
    fun mapCollectionsToFeedBucket(
        collections: List<Collection>?,
    ): FeedBucket? {
        // Returns null only for a null list; an empty list still yields a bucket, passed with
        // fixed key strings, the list's size and the list itself.
        return collections?.let {
            FeedBucket(
                "collections",
                "collection",
                null,
                null,
                it.size,
                null,
                null,
                collections,
                null,
                null
            )
        }
    }

    companion object {
        /**
         * 20 × 60 × 1000 = 1,200,000 ms, or twenty minutes, after which feedValid turns false and
         * bannerString reads null.
         */
        private const val FEED_MAX_AGE_IN_MILLIS = 20 * 60 * 1000L
    }
}
