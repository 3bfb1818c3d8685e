/*
 * Holds the home feed state for a feed screen and turns it into adapter rows. All feed data lives
 * in the SavedStateHandle: reload writes the fetched feed, bucket settings and banner there, and
 * the row builders read them back. A caller first runs initResources to store the column and row
 * limits, the current user and the who-to-follow model. reloadIfNeeded then decides whether to
 * fetch, and buildHeaders produces the row list from whatever is stored. Row click handlers can
 * change searchParameters and call reload themselves.
 */
package com.callevik.attendee.models

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.adapters.CommonPaginatedAdapter
import com.callevik.attendee.adapters.holders.article.SmallArticleRow
import com.callevik.attendee.adapters.holders.common.ArticleURL
import com.callevik.attendee.adapters.holders.common.CommunicationBannerRow
import com.callevik.attendee.adapters.holders.common.SpacingRow
import com.callevik.attendee.adapters.holders.common.ViewMoreRow
import com.callevik.attendee.adapters.holders.event.BannerEventRow
import com.callevik.attendee.adapters.holders.event.LargeEventRow
import com.callevik.attendee.adapters.holders.event.SmallEventRow
import com.callevik.attendee.adapters.holders.feed.BetaRow
import com.callevik.attendee.adapters.holders.feed.FacebookRow
import com.callevik.attendee.adapters.holders.feed.FeedLargeSectionHeaderRow
import com.callevik.attendee.adapters.holders.feed.FeedTagsRow
import com.callevik.attendee.adapters.holders.follow.WhoToFollowRow
import com.callevik.attendee.adapters.holders.loadings.LoadingEventSmallRow
import com.callevik.attendee.adapters.holders.loadings.LoadingLargeEventRow
import com.callevik.attendee.adapters.holders.loadings.LoadingTitleRow
import com.callevik.attendee.adapters.holders.profile.SmallProfileRow
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.fragments.AttendeeDebugFragment
import com.callevik.attendee.fragments.FeedFragment
import com.callevik.attendee.fragments.FeedMoreArticlesFragment
import com.callevik.attendee.fragments.SimpleSearchResultsFragment
import com.callevik.attendee.utilities.AffiliateCode
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.attendee.utilities.BucketSettingsUtils
import com.callevik.attendee.utilities.FusedLocationProvider
import com.callevik.attendee.utilities.setAppLocation
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.LiveEvent
import com.callevik.common.utilities.getSerializedName
import com.callevik.common.utilities.ifNotNull
import com.callevik.common.utilities.sliceSafe
import com.callevik.common.viewmodel.launch
import com.callevik.models.common.Experiment
import com.callevik.models.common.FeatureKey
import com.callevik.models.destination.BucketsSettings
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.destination.Feed
import com.callevik.models.destination.FeedBucket
import com.callevik.models.destination.FeedBucketTemplate
import com.callevik.models.destination.FeedBucketType
import com.callevik.models.search.Price
import com.callevik.models.search.SearchLocation
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.models.search.Special
import com.callevik.network.utilities.networking.executeSuspending
import com.callevik.network.utilities.transport.ArgumentsException
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.database.ClickEventDao
import com.callevik.shared.database.FeatureFlagsDao
import com.callevik.shared.database.JanusDao
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.Analytics.GAAction.SEE_MORE
import com.callevik.shared.utilities.Analytics.GAAction.VIEW_PROMOTED_CONTENT
import com.callevik.shared.utilities.Analytics.GACategory.HOME_FEED
import com.callevik.shared.utilities.Tweak
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkOperationControllerLiveEvent
import com.callevik.viewmodel.NetworkStatus
import com.google.gson.JsonObject
import kotlinx.coroutines.Job

class FeedFragmentViewModel(
    val savedState: SavedStateHandle
) : ViewModel() {

    /**
     * Carries RUNNING, DONE and ERROR events for the INITIALIZATION operation. reloadIfNeeded also
     * asks it whether an initialization is already running, so that a second fetch is not started.
     */
    val networkLiveEvents =
        NetworkOperationControllerLiveEvent<NetworkOperation>()
    /**
     * Emitted from the debug row and card row callbacks; nothing in this class listens to it.
     */
    val refreshEvent = LiveEvent<Unit>()
    /**
     * Emitted only when a stale feed still has buckets, just before reload replaces them.
     */
    val softRefreshEvent = LiveEvent<Unit>()

    /**
     * Set by the searchParameters setter when the type or location differs from the stored value,
     * and consumed and reset by reloadIfNeeded. It is a plain field, so it is not restored from
     * savedState.
     */
    private var paramsChanged = false

    /**
     * True while less than 20 minutes (20 * 60 * 1000 = 1,200,000 ms) have passed since
     * lastUpdated. With lastUpdated at its default 0, the difference is the whole epoch time, so a
     * never-loaded feed counts as invalid.
     */
    private val feedValid: Boolean
        get() = System.currentTimeMillis() - lastUpdated < 20 * 60 * 1000

    // Transient - Not state. Using SavedState as storage, but value will be different each time.
    var feedEventIds: MutableList<String>
        get() {
            // On the first read, an empty list is stored through the private setter, so later
            // reads find that stored list. getBucketsHeader clears it and addBucketsHeader appends
            // to it.
            return savedState[KEY_FEED_EVENT_IDS] ?: mutableListOf<String>().also {
                feedEventIds = it
            }
        }
        private set(value) {
            savedState[KEY_FEED_EVENT_IDS] = value
        }

    /**
     * The backing field is only written by the getter's fallback, and reads always go to
     * savedState, so the field's value is never returned.
     */
    var searchParameters: SearchParameters = SearchParameters()
        @Synchronized get() {
            // When nothing is stored, a default SearchParameters is returned but not written to
            // savedState, so each such read yields a fresh default.
            return savedState[KEY_SEARCH_PARAMETERS] ?: SearchParameters().also {
                field = it
            }
        }
        set(value) {
            // Compares against the previously stored value so that only a change of search type or
            // location flags a reload. A first assignment, with nothing stored, leaves
            // paramsChanged untouched.
            val params: SearchParameters? = savedState[KEY_SEARCH_PARAMETERS]
            if (params != null) {

                val locationChanged = params.searchType != value.searchType ||
                        params.location != value.location

                // Assigned, not combined with the old flag. For example, going from CURRENT to
                // ONLINE sets it true, and a following copy that changes only the price sets it
                // back to false before reloadIfNeeded runs.
                paramsChanged = locationChanged
            }
            // Stored even when nothing changed; only the flag depends on the comparison.
            savedState[KEY_SEARCH_PARAMETERS] = value
        }

    /**
     * Profile id captured in initResources and passed on to WhoToFollowRow.
     */
    private var currentUser: String?
        get() = savedState[KEY_CURRENT_USER]
        set(value) {
            savedState[KEY_CURRENT_USER] = value
        }

    /**
     * Epoch milliseconds of the last setFeed or setOnlineFeed call, including the error path that
     * clears the feed; 0 until then.
     */
    private var lastUpdated: Long
        get() = savedState[KEY_LAST_UPDATED] ?: 0
        set(value) {
            savedState[KEY_LAST_UPDATED] = value
        }

    /**
     * Ordering settings used by getBucketsHeader when the custom order tweak is on. They are also
     * one half of bucketsInitialized.
     */
    private var bucketSettings: BucketsSettings?
        get() = savedState[KEY_BUCKET_SETTINGS]
        set(value) {
            savedState[KEY_BUCKET_SETTINGS] = value
        }

    /**
     * Written only by setFeed, setOnlineFeed and clearBuckets. Null means no feed has been stored
     * yet or it was cleared.
     */
    val buckets: MutableList<FeedBucket>?
        get() = savedState[KEY_BUCKETS]

    /** Clears buckets */
    fun clearBuckets() {
        // bucketSettings stays in place, but bucketsInitialized turns false, so buildHeaders
        // returns loading rows until the next stored feed.
        savedState[KEY_BUCKETS] = null
    }

    /**
     * Hidden once the feed is older than 20 minutes, even though the stored value remains until
     * the next setFeed.
     */
    private val bannerString: BannerString?
        get() {
            return if (feedValid) savedState[KEY_BANNER_STRING] else null
        }

    /**
     * Both values must be non-null. The error path in reload writes nulls, which makes this false
     * again.
     */
    private val bucketsInitialized get() = buckets != null && bucketSettings != null

    /**
     * Derived from searchParameters on each read, so switching to ONLINE hides a stored place
     * without clearing it.
     */
    var place: SearchLocation?
        get() {
            // No place for an online search
            return if (searchParameters.searchType != SearchType.ONLINE) {
                savedState[KEY_PLACE]
            } else {
                null
            }
        }
        private set(value) {
            savedState[KEY_PLACE] = value
        }

    /**
     * Id from the last feed response, sent with every click recorded by the event rows.
     */
    var searchId: String?
        get() = savedState[KEY_SEARCH_ID]
        private set(value) {
            savedState[KEY_SEARCH_ID] = value
        }

    /**
     * Column count from resources; 0 until initResources runs.
     */
    var columns: Int
        get() = savedState[KEY_COLUMNS] ?: 0
        private set(value) {
            savedState[KEY_COLUMNS] = value
        }

    /**
     * Row limit per bucket section from resources; also 0 until initResources runs.
     */
    private var maxRowsPerSection: Int
        get() = savedState[KEY_MAX_ROWS_PER_SECTION] ?: 0
        set(value) {
            savedState[KEY_MAX_ROWS_PER_SECTION] = value
        }

    /**
     * Not kept in savedState, so it is null after the model is recreated until initResources runs
     * again. While it is null, getBucketsHeader adds no bucket rows.
     */
    private var whoToFollowViewModel: WhoToFollowViewModel? = null

    /**
     * Must run before reload or buildHeaders so that the limits and the who-to-follow model are in
     * place. The non-null assertion on the fragment context throws if the fragment is not
     * attached.
     */
    fun initResources(
        fragment: FeedFragment,
        whoToFollowViewModel: WhoToFollowViewModel
    ) {
        columns = fragment.resources.getInteger(
            R.integer.discovery_column_count
        )

        maxRowsPerSection = fragment.resources.getInteger(
            R.integer.max_rows_per_section
        )

        // Null when no profile is stored.
        currentUser = UserProfileSync.currentProfile(fragment.context!!)?.id

        this.whoToFollowViewModel = whoToFollowViewModel
    }

    fun reloadIfNeeded() {
        // Only the first matching branch runs: a parameter change wins over a missing feed, which
        // wins over an old feed.
        when {
            paramsChanged -> {
                ELog.i("Search Params changed")
                // Reset before reloading so that a second call does not clear and reload again.
                paramsChanged = false
                // Cleared first so that buildHeaders shows loading rows instead of results for the
                // old location.
                clearBuckets()
                reload()
            }
            // Skipped while an initialization is already running, so repeated calls during a fetch
            // start no parallel request.
            !bucketsInitialized && !networkLiveEvents.hasOperations(NetworkOperation.INITIALIZATION) -> {
                ELog.i("Feed is null")
                reload()
            }
            !feedValid -> {
                ELog.i("Feed is old")
                // Soft refresh is emitted only when rows are on screen; an old but empty feed just
                // reloads.
                if (bucketsInitialized) {
                    softRefreshEvent.emit(Unit)
                }
                reload()
            }
            else -> {
                ELog.i("Feed is young")
            }
        }
    }

    /**
     * Fetches the feed, bucket settings and banner one after another inside launch and stores
     * them. Errors of type ConnectionException become ERROR events; other exceptions are not
     * caught here.
     */
    fun reload(): Job = launch {

        // A CURRENT search needs a location, either on the parameters or from the last known fix;
        // any other search type is ready. Example: CURRENT with no location and no fix returns
        // without emitting any event, so observers see neither RUNNING nor ERROR.
        val isGPSReady = ( searchParameters.searchType != SearchType.CURRENT
                || searchParameters.location != null
                || FusedLocationProvider.getLastKnownLocation() != null
        )
        if (!isGPSReady) {
            ELog.i("Refusing to fetch till GPS is ready")
            return@launch
        }

        // RUNNING is emitted only after the GPS check passes.
        networkLiveEvents.emit(NetworkEvent(NetworkOperation.INITIALIZATION, NetworkStatus.RUNNING))
        try {
            // Read once so that the request uses a single parameters value, since the getter can
            // return a fresh default on each read.
            val searchParams = searchParameters
            val feed = executeSuspending(AttendeeComponent.component.destinationApi.feed(searchParams))
            val bucketsSettings = AttendeeComponent.component.bucketsSettingsService.getBucketsSettings()
            val bannerString = AttendeeComponent.component.bannerSettingsService.getBannerString()
            // onReloadSuccess stores the result according to the current search type; DONE is
            // emitted only after the data is stored.
            onReloadSuccess(feed, bucketsSettings, bannerString)
            onReloadSuccess(feed, bucketsSettings, bannerString)
            networkLiveEvents.emit(NetworkEvent(NetworkOperation.INITIALIZATION, NetworkStatus.DONE))
        } catch (e: ConnectionException) {
            // An invalid place_id means the stored location is unusable, so onReloadFailed drops
            // it and retries. Every other connection error clears the stored data instead.
            if (e is ArgumentsException && e.isInvalid("place_id")) {
                onReloadFailed(e)
            } else {
                setFeed(null, null, null) // Avoid stale data.
                networkLiveEvents.emit(NetworkEvent(NetworkOperation.INITIALIZATION, NetworkStatus.ERROR, e))
            }
        }
    }

    /**
     * Picks the storing path by the current search type, which can differ from the type used for
     * the request if searchParameters changed meanwhile. CURRENT adopts the place the server
     * resolved. LOCATION keeps the response only when its place id matches the selected location,
     * so a response for an older location is dropped. ONLINE stores without a place. Other types
     * store nothing, so lastUpdated does not move.
     */
    private fun onReloadSuccess(feed: Feed, bucketsSettings: BucketsSettings?, bannerString: BannerString?) {
        when (searchParameters.searchType) {
            SearchType.CURRENT -> {
                ELog.i("onReloadSuccess : searchCurrent")
                // Going through the setter: when the resolved place differs from the stored
                // location, paramsChanged becomes true and the next reloadIfNeeded clears and
                // reloads.
                searchParameters = searchParameters.copy(location = feed.place)
                feed.place?.let {
                    // Keeps the resolved place in the local search location table.
                    AttendeeRoom.instance.searchLocationDao.addSearchLocation(it)
                }
                setFeed(feed, bucketsSettings, bannerString)
            }
            SearchType.LOCATION -> {
                if (searchParameters.location?.id == feed.place?.id) {
                    setFeed(feed, bucketsSettings, bannerString)
                }
            }
            SearchType.ONLINE -> setOnlineFeed(feed, bucketsSettings, bannerString)
            else -> {
                // Ignore
            }
        }
    }

    private fun onReloadFailed(e: ConnectionException) {
        // Clearing the location also goes through the setter, so paramsChanged turns true if a
        // location was set.
        searchParameters = searchParameters.copy(location = null)
        networkLiveEvents.emit(NetworkEvent(NetworkOperation.INITIALIZATION, NetworkStatus.ERROR, e))
        // Starts a new fetch without a location; the returned Job is not awaited.
        reload()
    }

    /**
     * Overwrites every feed key together, with nulls on the error path, and stamps lastUpdated
     * with the current time. After an error the feed therefore counts as young while
     * bucketsInitialized is false, and reloadIfNeeded takes its missing-feed branch.
     */
    private fun setFeed(
        feed: Feed?,
        bucketsSettings: BucketsSettings?,
        bannerString: BannerString?
    ) {
        savedState[KEY_BUCKETS] = feed?.buckets
        // The place setter writes savedState directly, unlike the getter, which hides the place
        // for ONLINE.
        place = feed?.place
        searchId = feed?.searchId
        lastUpdated = System.currentTimeMillis()
        bucketSettings = bucketsSettings
        savedState[KEY_BANNER_STRING] = bannerString
    }

    /**
     * Same as setFeed, except that the place is always cleared because online searches carry none.
     */
    private fun setOnlineFeed(
        feed: Feed?,
        bucketsSettings: BucketsSettings?,
        bannerString: BannerString?
    ) {
        savedState[KEY_BUCKETS] = feed?.buckets
        place = null
        searchId = feed?.searchId
        lastUpdated = System.currentTimeMillis()
        bucketSettings = bucketsSettings
        savedState[KEY_BANNER_STRING] = bannerString
    }

    /**
     * Builds the rows shown above the paginated results. It returns an empty list when the
     * fragment is detached and loading placeholders while no feed is stored. Otherwise it returns
     * optional debug rows, the bucket rows, the card row, and then either a results header or the
     * adapter's load-more row.
     */
    fun buildHeaders(
        fragment: CommonFragment<*>,
        adapter: CommonPaginatedAdapter<String>,
        showFacebookCard: Boolean
    ) : List<BaseRow> {

        val rows = mutableListOf<BaseRow>()
        // A detached fragment yields an empty list, not loading rows.
        val context = fragment.context ?: return rows

        if (!bucketsInitialized) {
            rows.addAll(getLoadingHeaders())
            return rows
        }

        // Local copy for the smart cast; the property reads savedState on every access.
        val buckets = buckets
        if (buckets != null) {
            // In CURRENT LOCATION mode nothing is shown until location services are available.
            if (searchParameters.searchType == SearchType.CURRENT) {
                // The stored buckets are kept; only the display is empty until location services
                // are available.
                if (!FusedLocationProvider.isLocationServiceAvailable()) {
                    return rows
                }
            }

            // Requires both the runtime tweak and the resource flag.
            if (Tweak.DESTINATION_DEBUG_ROW.enabled(context) &&
                context.resources.getBoolean(R.bool.config_enable_debug_menu)
            ) {
                rows.addAll(
                    getDestinationDebugHeader(context)
                )
            }
            rows.addAll(
                getBucketsHeader(fragment, buckets)
            )

            if (showFacebookCard) {
                // Append the Facebook Card once the rows contain a LargeEventRow.
                for (i in 0 until rows.size) {
                    if (rows[i] is LargeEventRow) {
                        JanusDao.recordExposure(context, Experiment.EXP_EB_68502_FACEBOOK_ANDROID)
                        rows.add(
                            FacebookRow(Analytics.GACategory.HOME_FEED, { refreshEvent.emit(Unit) })
                        )
                        break
                    }
                }
            }

            //Add a more events header before adding the result items
            if (!adapter.isPagesEmpty && adapter.searchExecuted){
                // Added only when a search already ran and produced pages.
                val header = context.getString(R.string.destination_adapter_more_events_header) ?: ""
                rows.add(FeedLargeSectionHeaderRow(header))
            }
            // If we haven't searched yet, add the load more.
            if( !adapter.searchExecuted){
                // Before any search has run, the adapter's loadMoreRow ends the list. After a
                // search, nothing is added here when its pages are empty.
                rows.add(adapter.loadMoreRow)
            }
        }

        return rows
    }

    /**
     * Title row plus a row whose callbacks either emit refreshEvent or open the debug screen.
     */
    private fun getDestinationDebugHeader(context: Context): List<BaseRow> {
        val rows = mutableListOf<BaseRow>()

        rows += FeedLargeSectionHeaderRow(context.getString(R.string.app_label))

        rows += BetaRow(
            { refreshEvent.emit(Unit) },
            { AttendeeDebugFragment.screenBuilder().open(context) }
        )

        return rows
    }

    /**
     * Returns the loading headers to display on the feed when loading data.
     */
    private fun getLoadingHeaders(): List<BaseRow> {
        val rows = mutableListOf<BaseRow>()
        rows += LoadingTitleRow(R.color.background)

        // The range is inclusive, giving columns * 2 + 1 pairs. With 2 columns, i runs from 0
        // through 4, adding 5 large and 5 small placeholders after the title.
        for (i in 0..(columns * 2)) {
            rows += LoadingLargeEventRow(i, R.color.background)
            rows += LoadingEventSmallRow(i, R.color.background)
        }

        return rows
    }

    /**
     * Returns the buckets header to display on the feed after discovering events.
     */
    private fun getBucketsHeader(
        fragment: CommonFragment<*>,
        bs: MutableList<FeedBucket>
    ): List<BaseRow> {

        val rows = mutableListOf<BaseRow>()
        val context = fragment.context ?: return rows

        // Cleared before rebuilding so that the list holds only the ids of rows built in this
        // pass.
        feedEventIds.clear()

        // bucketSettings is read from savedState twice; the non-null assertion relies on no write
        // happening between the check and the call.
        val buckets = if (Tweak.DESTINATION_FEED_CUSTOMIZE_ORDER.enabled(context) && bucketSettings != null) {
            BucketSettingsUtils.orderBuckets(bs, bucketSettings!!)
        } else {
            bs
        }

        // Any row added here makes rows non-empty, so addBucketsHeader no longer forces the first
        // bucket to FEATURED; that bucket then uses its own template.
        if (FeatureFlagsDao.get().enabled(FeatureKey.ENABLE_CORONA_VIRUS_BANNERS)) {
            rows += CommunicationBannerRow(HOME_FEED, ArticleURL.COVID_FEED_ARTICLE_URL)
        }

        // The promoted banner is shown only for non-online searches, and only while bannerString
        // is within the 20-minute window.
        if ( searchParameters.searchType != SearchType.ONLINE &&
            FeatureFlagsDao.get().enabled(FeatureKey.LAUNCH_PROMOTED_EVENTS_ATTENDEE_ANDROID)) {
            // For a banner whose parameters are CURRENT, its stored type is rewritten to carry the
            // feed's current location.
            bannerString?.let { pfString ->
                pfString.bannerType.searchParams?.let { pfSearchParams ->
                    if (pfSearchParams.searchType == SearchType.CURRENT ) {
                        // Replace the type with a search location with same id, name, etc
                        // as the current search location block
                        pfString.bannerType = pfString.bannerType.copy(
                            searchParams = pfSearchParams.copy(location = searchParameters.location))
                    }

                    if (pfSearchParams.searchType.name.isNotEmpty()) {
                        rows += BannerEventRow(
                            pfString,
                            ContextCompat.getDrawable(context, R.drawable.ic_online_banner),
                            {
                                // An ONLINE banner switches this feed to the banner's parameters,
                                // updates the app location, clears the buckets and reloads in
                                // place. Any other type opens a separate search results screen.
                                when (pfSearchParams.searchType) {
                                    SearchType.ONLINE -> {
                                        Analytics.logGAEvent(
                                            context,
                                            HOME_FEED,
                                            VIEW_PROMOTED_CONTENT,
                                            pfString.type
                                        )
                                        // Going through the setter may set paramsChanged when the
                                        // type or location differs.
                                        searchParameters = pfSearchParams
                                        // The cast requires the fragment's context to be a
                                        // SimpleWrapperActivity; any other context throws
                                        // ClassCastException.
                                        setAppLocation(
                                            context as SimpleWrapperActivity,
                                            searchParameters.location,
                                            searchParameters.searchType
                                        )
                                        clearBuckets()
                                        reload()
                                    }

                                    else -> SimpleSearchResultsFragment.screenBuilder(pfSearchParams).open(context)
                                }
                            }
                        )
                    }
                }
            }
        }

        // Bucket rows wait until the who-to-follow model reports that its network operation ended.
        // Until then only the banners above are returned.
        if (whoToFollowViewModel?.endNetworkOperation == true) {
            for (bucket in buckets) {
                addBucketsHeader(fragment, rows, bucket)
            }
        }
        return rows
    }

    /**
     * Appends one bucket's rows to the shared list and records each event id it adds in
     * feedEventIds. A bucket with an unhandled type only logs. A PROFILE bucket without a name or
     * a who-to-follow model adds nothing.
     */
    private fun addBucketsHeader(
        fragment: CommonFragment<*>,
        rows: MutableList<BaseRow>,
        bucket: FeedBucket
    ) {
        val context = fragment.context ?: return
        when (bucket.type) {
            FeedBucketType.EVENT -> {
                // The first bucket is FEATURED whether or not it adds its header row below.
                val isFirstBucket = rows.isEmpty()

                bucket.name?.let {
                    rows += FeedLargeSectionHeaderRow(it)
                }

                // Example: with no rows before it, the first EVENT bucket is drawn as FEATURED
                // whatever its template; a later bucket keeps bucket.template.
                val template = if (isFirstBucket) {
                    FeedBucketTemplate.FEATURED
                } else {
                    bucket.template
                }

                when (template) {
                    FeedBucketTemplate.FEATURED, FeedBucketTemplate.CARD_BIG_3, FeedBucketTemplate.CARD_BIG_6 -> {
                        // Large templates show large cards for the ids sliced from 0 to
                        // maxRowsPerSection. The index i passed to recordClick is the position
                        // within that slice.
                        bucket.eventIds.sliceSafe(0, maxRowsPerSection).forEachIndexed { i, item ->
                            rows += LargeEventRow(
                                category = HOME_FEED,
                                eventId = item,
                                bucketId = bucket.key,
                                affiliateCode = AffiliateCode.FEED,
                                onClick = {
                                    ClickEventDao.recordClick(context,
                                        searchId,
                                        Experiment.EXP_EB_68502_FACEBOOK_ANDROID,
                                        "feed.${bucket.key}",
                                        "event",
                                        item,
                                        -1,
                                        i)
                                }
                            )
                            // Save all items in feedEventIds
                            feedEventIds.add(item)
                        }
                    }
                    else -> {
                        // Other templates start with large cards for the ids sliced from 0 to
                        // columns, then full-width small rows for the slice from columns to
                        // columns + maxRowsPerSection.
                        bucket.eventIds.sliceSafe(0, columns).forEachIndexed { i, item ->
                            rows += LargeEventRow(
                                category = HOME_FEED,
                                eventId = item,
                                bucketId = bucket.key,
                                affiliateCode = AffiliateCode.FEED,
                                onClick = {
                                    ClickEventDao.recordClick(context,
                                        searchId,
                                        Experiment.EXP_EB_68502_FACEBOOK_ANDROID,
                                        "feed.${bucket.key}",
                                        "event",
                                        item,
                                        -1,
                                        i)
                                }
                            )
                            // Save all items in feedEventIds
                            feedEventIds.add(item)
                        }
                        // The recorded position adds columns so that it counts from the start of
                        // the bucket. With 2 columns, the first small row reports position 2.
                        bucket.eventIds.sliceSafe(columns, columns + maxRowsPerSection).forEachIndexed { i, item ->
                            rows += SmallEventRow(
                                category = HOME_FEED,
                                eventId = item,
                                bucketId = bucket.key,
                                affiliateCode = AffiliateCode.FEED,
                                onClick = {
                                    ClickEventDao.recordClick(context,
                                        searchId,
                                        Experiment.EXP_EB_68502_FACEBOOK_ANDROID,
                                        "feed.${bucket.key}",
                                        "event",
                                        item,
                                        -1,
                                        i + columns)
                                },
                                fullWidth = true,
                                showDate = true
                            )
                            // Save all items in feedEventIds
                            feedEventIds.add(item)
                        }
                    }
                }

                // This local value shadows the property: it is the bucket's see-more search, not
                // the feed's parameters. When the json is missing or cannot be mapped, the section
                // ends with spacing instead of a see-more row.
                val searchParameters = searchFromJson(context, bucket.seeMoreParams)
                if (searchParameters != null) {
                    rows += ViewMoreRow(
                        context.getString(R.string.feed_more_events),
                        {
                            Analytics.logGAEvent(
                                context,
                                HOME_FEED,
                                SEE_MORE,
                                bucket.key
                            )
                            SimpleSearchResultsFragment.screenBuilder(searchParameters).open(context)
                        }
                    )
                } else {
                    rows += SpacingRow()
                }
            }
            FeedBucketType.PROFILE -> {
                // Without a name, the bucket adds nothing, not even a header.
                val name = bucket.name ?: return
                val whoToFollowViewModel = whoToFollowViewModel ?: return
                if (Tweak.DESTINATION_WHO_TO_FOLLOW_CAROUSEL.enabled(context)) {
                    whoToFollowViewModel.apply {
                        // Profiles are set only when the model has none, so later rebuilds keep
                        // the model's list. If the bucket's profiles are null, the method returns
                        // without adding a row.
                        if (profiles == null || profiles?.isEmpty() == true) {
                            // Only initialize profiles once
                            profiles = bucket.profiles as MutableList<DestinationProfile>? ?: return
                        }
                    }
                    rows += WhoToFollowRow(
                        HOME_FEED,
                        whoToFollowViewModel,
                        fragment,
                        name,
                        currentUser
                    )
                } else {
                    // Without the carousel tweak, profiles appear as plain rows under a header.
                    bucket.name?.let {
                        rows += FeedLargeSectionHeaderRow(it)
                    }
                    bucket.profiles.sliceSafe(0, maxRowsPerSection).forEach { item ->
                        rows += SmallProfileRow(HOME_FEED, item)
                    }
                }
            }
            FeedBucketType.ARTICLE -> {
                bucket.name?.let {
                    rows += FeedLargeSectionHeaderRow(it)
                }
                bucket.articles.sliceSafe(0, maxRowsPerSection).forEach { item ->
                    rows += SmallArticleRow(HOME_FEED, item)
                }

                // The see-more row needs both the params and the name, which becomes the next
                // screen's title. The run branch applies when ifNotNull yields null.
                ifNotNull(bucket.seeMoreParams, bucket.name) { seeMore, header ->
                    rows.add(ViewMoreRow(
                        context.getString(R.string.feed_more_articles),
                        {
                            Analytics.logGAEvent(
                                context,
                                HOME_FEED,
                                SEE_MORE,
                                bucket.key
                            )
                            FeedMoreArticlesFragment.screenBuilder(HOME_FEED, header, seeMore)
                                .open(context)
                        }
                    ))
                } ?: run {
                    rows += SpacingRow()
                }
            }
            FeedBucketType.CATEGORY -> {
                bucket.name?.let {
                    rows += FeedLargeSectionHeaderRow(it)
                }
                // tags is asserted non-null, so a CATEGORY bucket without tags throws.
                rows += FeedTagsRow(HOME_FEED, bucket.tags!!)
            }
            else -> {
                ELog.w("Can't handle row type ${bucket.rawType}")
            }
        }
    }

    /**
     * Deserialize an Attendee SearchParameters object from the Destination API's
     * see-more search parameters json.
     * @param context Used to load the local search settings.
     * @param json The data to deserialize
     * @return SearchParameters object or null if the json can't be mapped or a tag is not found
     */
    private fun searchFromJson(
        context: Context,
        json: JsonObject?
    ): SearchParameters? {
        if (json == null) {
            return null
        }
        // Starts from the local search settings, so fields for keys absent from the json keep
        // their local values.
        var returned = SearchParameters.fromLocalSettings(context)

        for (entry in json.entrySet()) {
            // Arrays use only their first element. Empty arrays, objects or nulls reject the
            // whole mapping.
            val str = if (entry.value.isJsonArray) {
                entry.value.asJsonArray.firstOrNull()?.asString ?: return null
            } else if (entry.value.isJsonPrimitive) {
                entry.value.asString
            } else {
                return null
            }

            // Every key must be recognised; one unknown key rejects the whole mapping instead of
            // being skipped.
            when (entry.key) {
                "places" -> {
                    // Ignored
                }
                "dates" -> {
                    // Only these two date values are accepted, and they change nothing in the
                    // result. Any other date rejects the mapping.
                    if (str != "future" && str != "current_future") {
                        return null
                    }
                }
                "price" -> {
                    // Matched against each Price constant's serialized name. An unmatched value is
                    // logged and stored as a null price, replacing the local setting instead of
                    // rejecting the mapping.
                    var price: Price? = null
                    str?.let {
                        for (p in Price.values()) {
                            if (p.getSerializedName() == str) {
                                price = p
                                break
                            }
                        }
                        if (price == null) {
                            ELog.i("Failed to deserialize $str as instance of " + Price.values().firstOrNull()?.javaClass?.name)
                        }
                    }
                    returned = returned.copy(price = price)
                }
                "special" -> {
                    // Same matching as for price, over Special. An unmatched value gives a null
                    // special, not a rejection.
                    var special: Special? = null
                    str?.let {
                        for (s in Special.values()) {
                            if (s.getSerializedName() == str) {
                                special = s
                                break
                            }
                        }
                        if (special == null) {
                            ELog.i("Failed to deserialize $str as instance of " + Special.values().firstOrNull()?.javaClass?.name)
                        }
                    }
                    returned = returned.copy(special = special)
                }
                "tags" -> {
                    // Unlike price and special, an unknown tag rejects the whole mapping.
                    val tag = AttendeeRoom.instance.destinationTagDao.getTag(str)
                    if (tag != null) {
                        returned = returned.copy(tag = tag)
                    } else {
                        return null
                    }
                }
                else -> {
                    return null // Can't decode for key subject
                }
            }
        }

        return returned
    }

    companion object {
        /**
         * Keys into savedState, one for each stored property above. Renaming a key means a value
         * saved under the old key is no longer found on restore.
         */
        private const val KEY_SEARCH_PARAMETERS = "searchParameters"
        private const val KEY_LAST_UPDATED = "lastUpdated"
        private const val KEY_BUCKETS = "buckets"
        private const val KEY_BUCKET_SETTINGS = "bucketSettings"
        private const val KEY_FEED_EVENT_IDS = "feedEventIds"
        private const val KEY_PLACE = "place"
        private const val KEY_SEARCH_ID = "searchId"
        private const val KEY_COLUMNS = "columns"
        private const val KEY_MAX_ROWS_PER_SECTION = "maxRowsPerSection"
        private const val KEY_BANNER_STRING = "bannerString"
        private const val KEY_CURRENT_USER = "currentUser"
    }
}
