/*
 * Shows a paginated list of the organizers the current user follows, with a suggestions panel of
 * organizers to follow above it. The followed list comes from FollowedOrganizersViewModel: the
 * PaginatedAdapter asks it for pages, and its LiveData results refill the adapter and decide
 * whether the empty screen shows. WhoToFollowViewModel is set up in onCreate, before the view
 * exists. Its network events show or hide the panel, and a finished fetch with no suggestions
 * falls back to loading fallback organizers. Swipe-to-refresh and the error retry both go through
 * reload.
 */
package com.callevik.attendee.favorites.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.SavedStateHandle
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.PageResult
import com.callevik.attendee.common.adapters.PaginatedAdapter
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.databinding.FavoritesFollowedOrganizersFragmentBinding
import com.callevik.attendee.favorites.holders.FavoriteProfileRow
import com.callevik.attendee.favorites.viewModels.FollowedOrganizersViewModel
import com.callevik.attendee.follow.viewModel.FollowNetworkOperation
import com.callevik.attendee.follow.viewModel.WhoToFollowViewModel
import com.callevik.attendee.organizer.InnerOrganizerProfileFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.TestUtils
import com.callevik.common.utilities.runOnUI
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.search.SearchParameters
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.createLazyViewModel
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkStatus

class FollowedOrganizersFragment :
    CommonFragment<FavoritesFollowedOrganizersFragmentBinding>() {
    companion object {
        fun screenBuilder() = ScreenBuilder(FollowedOrganizersFragment::class.java)
            .setGaCategory(GACategory.FAVORITE_ORGANIZERS)
    }

    /**
     * Tells whether any page loaded since the last reset held a profile; both reload paths set it
     * back to false before fetching again.
     */
    private var followedOrganizers = false

    /**
     * Rebuilt from local settings on every read, and null while the fragment has no context.
     */
    private val searchParameters: SearchParameters?
        get() {
            return context?.let {
                SearchParameters.fromLocalSettings(it)
            }
        }

    /**
     * The factory runs once, on first access in onCreate, so the view model keeps the search
     * parameters read at that moment.
     */
    private val whoToFollowViewModel by createLazyViewModel(
        WhoToFollowViewModel::class,
        { this },
        { this }
    ) { savedState: SavedStateHandle ->
        WhoToFollowViewModel(
            savedState,
            searchParameters,
            AttendeeComponent.component.searchService
        )
    }

    /**
     * The factory ignores the saved state and reads userId only once, when the view model is first
     * created.
     */
    internal val followedOrganizersViewModel: FollowedOrganizersViewModel by createLazyViewModel(
        FollowedOrganizersViewModel::class,
        { this },
        { this }
    ) { savedState: SavedStateHandle ->
        FollowedOrganizersViewModel.create(userId)
    }

    /**
     * The adapter calls loadPage whenever it needs the next page, and turns each profile into the
     * row list from mapFavoriteProfileRow.
     */
    private val followedOrganizersAdapter by lazy {
        PaginatedAdapter<DestinationProfile>(
            { followedOrganizersViewModel.loadPage() },
            { profile, _ -> mapFavoriteProfileRow(profile) })
    }

    /**
     * Under tests this is the fixed id "me". Otherwise it is null when detached, and the `!!`
     * throws when there is no current profile or it has no id.
     */
    private val userId: String?
        get() = if (TestUtils.isRunningTests) "me" else {
            context?.let { UserProfileSync.currentProfile(it)?.id!! }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a context the suggestions view model is left uninitialised, and createBinding
        // later hands it to the panel as it is.
        context?.let {
            whoToFollowViewModel.init(it)
            whoToFollowViewModel.setSearchParameter(this)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FavoritesFollowedOrganizersFragmentBinding.inflate(inflater, container, false).apply {
            // With no context the panel, adapter and refresh listener are all left unwired.
            context?.let { ctx ->
                with(whoToFollow) {
                    setTitle(ctx.getString(R.string.follow_organizer_title))
                    setSubtitle(ctx.getString(R.string.follow_organizer_description))
                    initialize(whoToFollowViewModel, viewLifecycleOwner, gaCategory)
                }
                recyclerview.adapter = followedOrganizersAdapter
                swipeRefreshLayout.setOnRefreshListener {
                    // The spinner is set here because the list's Success branch or showErrorState
                    // is what clears it.
                    swipeRefreshLayout.isRefreshing = true
                    reload()
                }
            }
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed;
        // with no binding nothing is observed.
        binding?.let { binding ->
            whoToFollowViewModel.networkLiveEvents.observe(viewLifecycleOwner) { onSuggestionsStatusChanged(it, binding) }
            whoToFollowViewModel.networkFallBackOrganizer.observe(viewLifecycleOwner) { onFallbackOrganizerStatusChanged(it, binding) }
            followedOrganizersViewModel.followedOrganizers.observe(viewLifecycleOwner) {
                onFollowedOrganizerStateChanged(it)
            }

            // Local follow changes trigger a delayed reload of the followed list
            followedOrganizersViewModel.localFollowedOrganizers.observe(viewLifecycleOwner) {
                // After a 150 ms delay the flag is reset, so the empty screen is judged again from
                // the fresh pages.
                150L.runOnUI {
                    followedOrganizers = false
                    followedOrganizersViewModel.reload()
                }
            }
        }
    }

    private fun onFallbackOrganizerStatusChanged(
        state: ResourceState<List<DestinationProfile>>,
        binding: FavoritesFollowedOrganizersFragmentBinding
    ) {
        // Running shows the panel's loading state, Success shows the panel only for a non-null,
        // non-empty list, and Error hides the panel.
        when (state) {
            is ResourceState.Running -> {
                with(binding.whoToFollow.whoToFollowBinding.whoToFollowStateLayout) {
                    showLoadingState()
                }
            }
            is ResourceState.Success -> {
                binding.whoToFollow.apply {
                    // A null list counts as empty, so the panel stays hidden.
                    isVisible = state.value?.isNotEmpty() ?: false
                }
                with(binding.whoToFollow.whoToFollowBinding.whoToFollowStateLayout) {
                    showContentState()
                }
            }
            is ResourceState.Error -> {
                binding.whoToFollow.apply {
                    isVisible = false
                }
            }
        }

    }

    private fun onSuggestionsStatusChanged(
        state: NetworkEvent<FollowNetworkOperation>,
        binding: FavoritesFollowedOrganizersFragmentBinding
    ) {
        when (state.status) {
            NetworkStatus.RUNNING -> {
                with(binding.whoToFollow.whoToFollowBinding.whoToFollowStateLayout) {
                    showLoadingState()
                }
            }
            NetworkStatus.DONE -> {
                // A null or empty suggestion list starts the fallback load, whose result arrives
                // through onFallbackOrganizerStatusChanged.
                whoToFollowViewModel.organizerProfiles?.takeIf { it.isNotEmpty() }?.run {
                    binding.whoToFollow.apply {
                        isVisible = true
                    }
                    with(binding.whoToFollow.whoToFollowBinding.whoToFollowStateLayout) {
                        showContentState()
                    }
                } ?: run {
                    whoToFollowViewModel.loadFallbackOrganizers()
                }
            }
            NetworkStatus.ERROR -> {
                binding.whoToFollow.apply {
                    isVisible = false
                }
            }
            else -> { /* no-op */
            }
        }
    }

    private fun onFollowedOrganizerStateChanged(state: ResourceState<PageResult<DestinationProfile>>) {
        binding?.let { binding ->
            when (state) {
                is ResourceState.Running -> { /* nothing to do */
                }
                is ResourceState.Success -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    // This flag drives the empty screen below; it stays set once any page since
                    // the last reload held a profile.
                    followedOrganizers = followedOrganizers || state.value.page.isNotEmpty()
                    // The whole ResourceState is passed on, so the adapter itself reads the page
                    // out of it.
                    followedOrganizersAdapter.setPages(state)
                    binding.emptyScreen.isVisible = !followedOrganizers
                    binding.followedOrgStateLayout.showContentState()
                    binding.stateLayout.showContentState()
                }
                is ResourceState.Error -> {
                    // Errors go through showErrorState, which also stops the refresh spinner.
                    showErrorState(state.error)
                }
            }
        }
    }

    private fun showErrorState(e: ConnectionException) {
        binding?.let { binding ->
            binding.recyclerview.scrollToPosition(0)
            binding.swipeRefreshLayout.isRefreshing = false
            // The retry action runs the same reload as swipe-to-refresh.
            binding.stateLayout.showNetworkError(e) {
                reload()
            }
        }
    }

    /**
     * Does nothing without a binding. Otherwise it reloads the followed list, forces fresh
     * suggestions, clears any error state and shows loading on the panel until the suggestion
     * events arrive.
     */
    private fun reload() {
        binding?.let { binding ->
            followedOrganizers = false
            followedOrganizersViewModel.reload()
            whoToFollowViewModel.setSearchParameter(this, forceRefresh = true)
            binding.stateLayout.showContentState()
            binding.whoToFollow.whoToFollowBinding.whoToFollowStateLayout
                .showLoadingState()
        }

    }

    /**
     * Each organizer becomes exactly one row. A tap logs VIEW_FOLLOWED_ORGANIZER with the
     * organizer's id and then opens that organizer's profile screen, and does nothing while the
     * fragment has no context.
     */
    internal fun mapFavoriteProfileRow(followedOrganizer: DestinationProfile): List<BaseRow> {
        return listOf(
            FavoriteProfileRow(gaCategory, followedOrganizer) {
                context?.let { ctx ->
                    Analytics.logGAEvent(
                        ctx,
                        gaCategory,
                        GAAction.VIEW_FOLLOWED_ORGANIZER,
                        followedOrganizer.id,
                        null
                    )
                    InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(
                        followedOrganizer
                    ).open(ctx)
                }
            }
        )
    }
}
