/*
 * Shows the organizers the current user follows as a paginated, pull-to-refresh list, with a block
 * of suggested organizers to follow. Followed-organizer pages flow from
 * FollowedOrganizersViewModel through onFollowedOrganizerStateChanged into the PaginatedAdapter.
 * Suggestions come from WhoToFollowViewModel's network events, and a fallback organizer load runs
 * when those events finish with no profiles. The followedOrganizers flag is shared state: reload
 * and local follow changes clear it, and each loaded page updates it to decide whether the empty
 * screen shows. onCreate prepares the suggestion model, createBinding wires the adapter and
 * refresh listener, and onViewCreated attaches every observer to the view lifecycle.
 */
package com.callevik.attendee.legacy.favorites.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.callevik.attendee.R
import com.callevik.attendee.databinding.FavoritesFollowedOrganizersFragmentBinding
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.attendee.legacy.common.adapters.PaginatedAdapter
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.favorites.holders.FavoriteProfileRow
import com.callevik.attendee.legacy.favorites.viewModels.FollowedOrganizersViewModel
import com.callevik.attendee.legacy.follow.viewModel.FollowNetworkOperation
import com.callevik.attendee.legacy.follow.viewModel.WhoToFollowViewModel
import com.callevik.attendee.legacy.organizer.InnerOrganizerProfileFragment
import com.callevik.auth.Authentication
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.models.destination.DestinationProfile
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkStatus
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.createLazyViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(CommonFragment::class)
class FollowedOrganizersFragment :
    Hilt_FollowedOrganizersFragment<FavoritesFollowedOrganizersFragmentBinding>() {

    companion object {

        /**
         * Builds the screen entry for this fragment, tagged with the favorite-organizers analytics
         * category.
         */
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(FollowedOrganizersFragment::class.java).setAnalyticsCategory(
                AnalyticsCategory.FAVORITE_ORGANIZERS
            )
        }

    }

    /**
     * True once any page loaded since the last reset held an organizer; it decides whether the
     * empty screen is hidden.
     */
    private var followedOrganizers: Boolean = false

    @Inject
    lateinit var authentication: Authentication

    /**
     * The factory runs on first access and reads searchParameters at that moment, so it passes
     * null if the fragment has no context yet.
     */
    private val whoToFollowViewModel by createLazyViewModel(
        WhoToFollowViewModel::class,
        { this },
        { this }
    ) {
        WhoToFollowViewModel(
            authentication,
            it,
            searchParameters,
            AttendeeComponent.component.searchService
        )
    }

    /**
     * userId is read once when the model is first built, so a later profile change does not reach
     * this model.
     */
    private val followedOrganizersViewModel by createLazyViewModel(
        FollowedOrganizersViewModel::class,
        { this },
        { this }
    ) {
        FollowedOrganizersViewModel.create(userId)
    }

    /**
     * The adapter asks the model for the next page through loadPage and turns each profile into
     * exactly one FavoriteProfileRow.
     */
    private val followedOrganizersAdapter: PaginatedAdapter<DestinationProfile> by lazy {
        PaginatedAdapter(
            { followedOrganizersViewModel.loadPage() },
            { profile, _ -> mapFavoriteProfileRow(profile) }
        )
    }

    private val searchParameters: SearchParameters?
        get() {
            // Local settings are read again on every access, and the result is null while the
            // fragment is detached.
            return context?.let { SearchParameters.fromLocalSettings(it) }
        }

    private fun onSuggestionsStatusChanged(
        state: NetworkEvent<FollowNetworkOperation>,
        binding: FavoritesFollowedOrganizersFragmentBinding
    ) {
        when (state.status) {
            NetworkStatus.RUNNING -> binding.whoToFollow.whoToFollowBinding.whoToFollowStateLayout.showLoadingState()

            NetworkStatus.DONE -> {
                // A null or empty suggestion list triggers the fallback load, and
                // onFallbackOrganizerStatusChanged handles its result. The block keeps its loading
                // state until then.
                if (whoToFollowViewModel.organizerProfiles?.isNotEmpty() == true) {
                    binding.whoToFollow.isVisible = true
                    binding.whoToFollow.whoToFollowBinding.whoToFollowStateLayout.showContentState()
                } else {
                    whoToFollowViewModel.loadFallbackOrganizers()
                }
            }
            // On a network error the whole suggestion block is hidden and no fallback load is
            // attempted.
            NetworkStatus.ERROR -> binding.whoToFollow.isVisible = false
            else -> {}
        }
    }

    private fun onFallbackOrganizerStatusChanged(
        state: ResourceState<List<DestinationProfile>>,
        binding: FavoritesFollowedOrganizersFragmentBinding
    ) {
        when (state) {
            is ResourceState.Running -> binding.whoToFollow.whoToFollowBinding.whoToFollowStateLayout.showLoadingState()
            is ResourceState.Success<List<DestinationProfile>> -> {
                // A fallback result of null or an empty list hides the block, even though the
                // content state is still set below.
                binding.whoToFollow.isVisible = !state.value.isNullOrEmpty()
                binding.whoToFollow.whoToFollowBinding.whoToFollowStateLayout.showContentState()
            }
            is ResourceState.Error -> binding.whoToFollow.isVisible = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a context, the suggestion model is neither initialised nor given search
        // parameters.
        val context = context ?: return
        whoToFollowViewModel.init(context)
        whoToFollowViewModel.setSearchParameter(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FavoritesFollowedOrganizersFragmentBinding {
        val binding =
            FavoritesFollowedOrganizersFragmentBinding.inflate(inflater, container, false)
        // The titles, the adapter and the refresh listener are only wired when a context exists.
        // Otherwise the binding is returned bare.
        context?.let {
            binding.whoToFollow.title = it.getString(R.string.follow_organizer_title)
            binding.whoToFollow.subtitle = it.getString(R.string.follow_organizer_description)

            binding.whoToFollow.initialize(
                whoToFollowViewModel,
                viewLifecycleOwner,
                analyticsCategory
            )
            binding.recyclerview.adapter = followedOrganizersAdapter
            binding.swipeRefreshLayout.setOnRefreshListener {
                binding.swipeRefreshLayout.isRefreshing = true
                reload()
            }
        }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // attached again on the next onViewCreated.
        val binding = binding ?: return
        whoToFollowViewModel.networkLiveEvents.observe(viewLifecycleOwner) {
            onSuggestionsStatusChanged(it, binding)
        }

        whoToFollowViewModel.networkFallBackOrganizer.observe(viewLifecycleOwner) {
            onFallbackOrganizerStatusChanged(it, binding)
        }

        followedOrganizersViewModel.followedOrganizers.observe(
            viewLifecycleOwner,
            ::onFollowedOrganizerStateChanged
        )
        followedOrganizersViewModel.localFollowedOrganizers.observe(viewLifecycleOwner) {
            // Any change to the locally followed organizers clears the flag and reloads pages. The
            // reload runs through runOnUI rather than inside the observer call.
            runOnUI(150) {
                followedOrganizers = false
                followedOrganizersViewModel.reload()
            }
        }
    }

    private fun onFollowedOrganizerStateChanged(state: ResourceState<PageResult<DestinationProfile>>) {
        val binding = binding ?: return
        when (state) {
            is ResourceState.Running -> {}
            is ResourceState.Success<PageResult<DestinationProfile>> -> {
                binding.swipeRefreshLayout.isRefreshing = false
                // Stays set once any page since the last reload held an organizer.
                followedOrganizers = followedOrganizers || state.value.page.isNotEmpty()

                // The adapter receives the whole Success state, not just the new page.
                followedOrganizersAdapter.setPages(state)
                // For example, after a reload whose first page is empty, the flag stays false and
                // the empty screen shows. A later non-empty page sets the flag and hides it.
                binding.emptyScreen.isGone = followedOrganizers
                binding.followedOrgStateLayout.showContentState()
                binding.stateLayout.showContentState()
            }
            is ResourceState.Error -> showErrorState(state.error)
        }
    }

    private fun showErrorState(e: ConnectionException) {
        val binding = binding ?: return
        // Returns the list to the top and stops the refresh spinner before the error view appears.
        // Its retry action runs the same reload as pull-to-refresh.
        binding.recyclerview.scrollToPosition(0)
        binding.swipeRefreshLayout.isRefreshing = false
        binding.stateLayout.showNetworkError(e) {
            reload()
        }
    }

    private fun reload() {
        val binding = binding ?: return
        // The flag is cleared before reloading so the new pages alone decide whether the list is
        // empty.
        followedOrganizers = false
        followedOrganizersViewModel.reload()
        // The suggestions are also refreshed with force set, and the block shows loading until its
        // next network event.
        whoToFollowViewModel.setSearchParameter(this, force = true)
        binding.stateLayout.showContentState()
        binding.whoToFollow.whoToFollowBinding.whoToFollowStateLayout.showLoadingState()
    }

    private val userId: String?
        get() {
            // Under tests a fixed id is returned so the model can be built without a stored
            // profile.
            if (TestUtils.isRunningTests) {
                return "me"
            }
            return context?.let { UserProfileSync.currentProfile(it)?.id!! }
        }

    fun mapFavoriteProfileRow(followedOrganizer: DestinationProfile): List<BaseRow> {
        // Tapping a row logs VIEW_FOLLOWED_ORGANIZER with the organizer's id and then opens that
        // organizer's profile. Nothing happens if the fragment is detached.
        return listOf(FavoriteProfileRow(analyticsCategory, followedOrganizer) {
            val context = context ?: return@FavoriteProfileRow
            Analytics.logAnalyticsEvent(
                context,
                analyticsCategory,
                AnalyticsAction.VIEW_FOLLOWED_ORGANIZER,
                followedOrganizer.id
            )
            InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(followedOrganizer)
                .open(context)
        })
    }
}
