/*
 * Lists the profiles that a given profile follows, and when that list is empty it shows a "who to
 * follow" suggestion block instead. The paginated adapter loads pages through destinationApi, and
 * after each page request it posts loadWhoToFollow to the UI thread. render reloads
 * searchParameters from local settings, then either shows a count subtitle or calls showEmpty,
 * which sets isEmptyState so that renderWhoToFollow can reveal the suggestions. For non-online
 * search types, suggestions come from WhoToFollowViewModel. If it returns none, or the search type
 * is ONLINE, loadFallbackOrganizers queries the search service directly. wtfViewModel is lateinit
 * and assigned in onCreate, so createBinding depends on onCreate having run first.
 */
package com.callevik.attendee.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.callevik.attendee.R
import com.callevik.attendee.adapters.ApiV3DataSource
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.CommonPaginatedAdapter
import com.callevik.attendee.adapters.holders.loadings.LoadingProfileRow
import com.callevik.attendee.adapters.holders.loadings.LoadingTitleRow
import com.callevik.attendee.adapters.holders.profile.SmallProfileRow
import com.callevik.attendee.databinding.AbstractListFragmentBinding
import com.callevik.attendee.databinding.FeedWhoToFollowRowBinding
import com.callevik.attendee.models.WhoToFollowViewModel
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.LiveEvent
import com.callevik.common.utilities.NumberUtils
import com.callevik.common.utilities.runOnUI
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.network.getLongObjectId
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.launch
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAScreen
import com.callevik.viewmodel.GenericNetworkOperation
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkStatus

private const val PROFILE = "profile"

class ProfileFollowingFragment : AbstractListFragment<DestinationProfile>() {

    /**
     * The literal key "profile" must match the extra written by screenBuilder. Because the state
     * is required, load uses profileId!! directly.
     */
    @InstanceState(required = true, value = "profile")
    var profileId: String? = null

    private lateinit var wtfViewModel: WhoToFollowViewModel
    /**
     * Set once the view model has been started, so later page loads do not attach another observer
     * or restart the view model.
     */
    private var wtfFetched = false
    /**
     * Set after a fallback search succeeds; the observer then stops launching further fallback
     * searches.
     */
    private var fallbackOrganizersFetched = false
    /**
     * Becomes true only in showEmpty and is never reset here; renderWhoToFollow does nothing while
     * it is false.
     */
    private var isEmptyState = false
    /**
     * Null until a render runs with a context; both loadWhoToFollow and loadFallbackOrganizers
     * depend on it.
     */
    private var searchParameters: SearchParameters? = null
    private var wtfNetworkState: LiveEvent<NetworkEvent<GenericNetworkOperation>>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AbstractListFragmentBinding {
        val binding = super.createBinding(inflater, container)
        // Pull-to-refresh is turned off, and the suggestion row is inflated straight into
        // emptyLayoutWrapper. That wrapper's visibility is then controlled by renderWhoToFollow
        // and the network-error path.
        context?.also { context ->
            binding.swipeRefreshLayout.isEnabled = false
            FeedWhoToFollowRowBinding.inflate(layoutInflater, binding.emptyLayoutWrapper, true).also {

                with(it.whoToFollow) {
                    // This reads the lateinit wtfViewModel, so it fails if the binding is created
                    // before onCreate.
                    initialize(wtfViewModel, this@ProfileFollowingFragment)
                    setTitle(context.getString(R.string.follow_organizer_title))
                    setSubtitle(context.getString(R.string.follow_organizer_description))
                }
            }
        }
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity!! throws if the fragment is not attached. The factory uses this fragment as the
        // owner, so the view model and its saved state are scoped to this fragment.
        wtfViewModel = ViewModelProvider(this, SavedStateViewModelFactory(activity!!.application, this))[WhoToFollowViewModel::class.java]
        wtfNetworkState = wtfViewModel.networkLiveEvents
    }

    override fun onStart() {
        super.onStart()
        logGAScreen("MyProfileFollowing")
    }

    override fun createAdapter(): CommonAdapter? =
        CommonPaginatedAdapter(
            source = ApiV3DataSource(
                fragment = this,
                { d: DestinationProfile -> d.getLongObjectId() },
                load = { pagination ->
                    AttendeeComponent.component.destinationApi
                            .following(profileId!!, pagination)
                            .execute()
                            .also {
                                // load calls execute() synchronously, so the view work is posted
                                // back with runOnUI. Every page load reaches this call; in the
                                // view-model branch, wtfFetched makes later calls return at once.
                                runOnUI {
                                    loadWhoToFollow()
                                }
                            }
                },
            ),
            bind = {
                it.map { profile ->
                    SmallProfileRow(gaCategory, profile)
                }
            },
            loadingPlaceholders = {
                it.add(LoadingTitleRow(R.color.background))
                for (i in 0..4) {
                    // The range 0..4 is inclusive, so five profile placeholders appear under one
                    // title placeholder.
                    it.add(LoadingProfileRow(R.color.background, i))
                }
            },
            onLoaded = { render() }
        )

    override fun render() {
        val context = context ?: return
        // searchParameters is refreshed on every render, before super.render(), so that
        // loadWhoToFollow triggered by a later load sees the current settings. If it is still
        // null, loadWhoToFollow takes the fallback branch, and that branch returns early.
        this.searchParameters = SearchParameters.fromLocalSettings(context)

        super.render()

        binding ?: return

        setActionBarTitle(R.string.profile_following_title)

        // The cast assumes the CommonPaginatedAdapter built in createAdapter. Nothing is decided
        // until a search has run, so the placeholders are not treated as an empty or filled list.
        if((adapter as CommonPaginatedAdapter<*>).searchExecuted){
            if (adapter!!.isEmpty) {
                showEmpty()
            } else {
                binding!!.tabsViewWrapper.isVisible  = true

                // sloppyNumber receives the count as a Long here, while the plural form is chosen
                // from the Int itemCount.
                setSubtitle(resources.getQuantityString(
                        R.plurals.destination_following_count,
                        adapter!!.itemCount,
                        NumberUtils.sloppyNumber(context, adapter!!.itemCount.toLong())
                ))
            }
        }
    }

    /**
     * Hides the tabs and marks the empty state. The suggestions appear only once the view model or
     * a fallback search has profiles.
     */
    fun showEmpty() {
        val binding = this.binding ?: return
        isEmptyState = true
        binding.tabsViewWrapper.isVisible = false
        renderWhoToFollow()
    }

    /**
     * Runs in a coroutine and returns silently if searchParameters or the binding is missing.
     * ONLINE searches use searchOnlineProfiles with 20 as the count argument; all other types use
     * searchProfilesSuspended.
     */
    private fun loadFallbackOrganizers() = launch {
        val searchParameters = this@ProfileFollowingFragment.searchParameters ?: return@launch
        val binding = this@ProfileFollowingFragment.binding ?: return@launch

        try {
            val parameters = searchParameters

            val profiles = when (parameters.searchType != SearchType.ONLINE) {
                true -> AttendeeComponent.component.searchService
                        .searchProfilesSuspended(
                            searchParameters,
                            null
                        ).list
                false -> AttendeeComponent.component.searchService.searchOnlineProfiles(parameters, 20)
            }
            ELog.i("profile count : ${profiles.size}")

            // The test is true when the list is null or empty: for null, null != false; for an
            // empty list, true != false. A non-empty list from the view model is therefore kept.
            if (wtfViewModel.profiles?.isEmpty() != false) {
                wtfViewModel.profiles = profiles
            }

            fallbackOrganizersFetched = true
            renderWhoToFollow()
        } catch (e: ConnectionException) {
            binding.tabsViewWrapper.visibility = View.VISIBLE
            binding.emptyLayoutWrapper.visibility = View.GONE
            binding.stateLayout.showNetworkError(e)
        }
    }

    override fun reload() = (adapter as CommonPaginatedAdapter<*>).reload()

    fun loadWhoToFollow() {
        if (wtfFetched) {
            return
        }

        // shouldLoad is false when searchParameters is null, when its searchType is null, or when
        // the type is ONLINE; all three cases go straight to the fallback search.
        val shouldLoad = searchParameters?.searchType != null && searchParameters?.searchType != SearchType.ONLINE

        if (shouldLoad) {
            // The observer is attached before the view model is started. It ignores RUNNING
            // events, and on any other status it renders and then starts the fallback only if the
            // view model produced no profiles and no fallback has succeeded yet.
            wtfViewModel.networkLiveEvents.observe(this@ProfileFollowingFragment) { networkEvent ->
                if (networkEvent.status == NetworkStatus.RUNNING) return@observe

                val profiles = wtfViewModel.profiles
                renderWhoToFollow()

                if (!profiles.isNullOrEmpty() || fallbackOrganizersFetched) return@observe
                loadFallbackOrganizers()
            }

            // Clearing profiles first makes the observer's empty check reflect this fetch, and it
            // lets loadFallbackOrganizers write its result.
            wtfViewModel.profiles = null
            wtfViewModel.init(this)
            // shouldLoad already required searchParameters to be non-null, so the !! here follows
            // from that check.
            wtfViewModel.setSearchParameter(this, searchParameters!!)
            wtfFetched = true
        } else {
            loadFallbackOrganizers()
        }
    }

    /**
     * This only ever shows the wrapper: it needs the empty state and a non-empty profile list. It
     * never hides the wrapper again.
     */
    private fun renderWhoToFollow() {
        val binding = this.binding ?: return

        if (!isEmptyState) {
            return
        }

        val profiles = wtfViewModel.profiles
        if (!profiles.isNullOrEmpty()) {
            binding.emptyLayoutWrapper.isVisible = true
        }
    }

    companion object {
        /**
         * Only the profile id is passed, under the same "profile" key that profileId reads.
         */
        fun screenBuilder(category: Analytics.GACategory, profileId: String) =
            ScreenBuilder(ProfileFollowingFragment::class.java)
                .setGaCategory(category)
                .putExtra("profile", profileId)
    }
}
