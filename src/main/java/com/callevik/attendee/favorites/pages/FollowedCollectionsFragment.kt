/*
 * Shows the user's followed collections as a paginated list with a header, plus a carousel of
 * suggested collections drawn from the local search parameters. FollowedCollectionsViewModel pages
 * the followed list, and CollectionsViewModel pages the suggestions and tracks follow state per
 * collection. Their LiveData results drive the adapters, the empty screen, the carousel and the
 * swipe-refresh spinner. Swipe refresh and the network-error retry reload both sources together,
 * and local follow changes schedule a reload of the followed list.
 */
package com.callevik.attendee.favorites.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.collection.CollectionEventsFragment
import com.callevik.attendee.collection.holders.CollectionCardRow
import com.callevik.attendee.collection.viewModel.CollectionsViewModel
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.PageResult
import com.callevik.attendee.common.adapters.PaginatedAdapter
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.databinding.FavoritesFollowedCollectionsFragmentBinding
import com.callevik.attendee.favorites.holders.FavoriteCollectionHeaderRow
import com.callevik.attendee.favorites.holders.FavoriteCollectionRow
import com.callevik.attendee.favorites.viewModels.FollowedCollectionsViewModel
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.TestUtils
import com.callevik.common.utilities.getSerializedName
import com.callevik.common.utilities.runOnUI
import com.callevik.models.destination.Collection
import com.callevik.models.search.SearchParameters
import com.callevik.network.utilities.settings.getWebHost
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.SharedShareUtils
import com.callevik.shared.utilities.createLazyViewModel
import com.callevik.shared.utilities.logGAEvent

private const val COLLECTION_PATH = "/c/"

class FollowedCollectionsFragment :
    CommonFragment<FavoritesFollowedCollectionsFragmentBinding>() {

    companion object {

        fun screenBuilder(): ScreenBuilder =
            ScreenBuilder(FollowedCollectionsFragment::class.java).setGaCategory(GACategory.FAVORITE_COLLECTIONS)
    }

    /**
     * Set from each successful followed-list result: true when that result's page has items, and
     * it decides between the list and the empty screen.
     */
    private var followedCollection: Boolean = false
    /**
     * Becomes true once a suggestions result with items arrives, and onResume uses it to restore
     * the carousel's visibility.
     */
    private var hasSuggestions: Boolean = false

    /**
     * The factory reads userId only when the view model is first created, so a missing context at
     * that moment passes a null id.
     */
    private val followedCollectionsViewModel: FollowedCollectionsViewModel by createLazyViewModel(
        FollowedCollectionsViewModel::class,
        { this },
        { this },
        { FollowedCollectionsViewModel.create(userId) })

    private val collectionsViewModel: CollectionsViewModel by createLazyViewModel(
        CollectionsViewModel::class,
        { this },
        { this },
        { CollectionsViewModel.create() })

    /**
     * Followed-list adapter: pages come from the followed view model, each Collection maps to one
     * FavoriteCollectionRow, and the initPageAdapter hook inserts the header through addHeader.
     */
    private val followedCollectionsAdapter: PaginatedAdapter<Collection> by lazy {
        PaginatedAdapter<Collection>(
            loadPage = { followedCollectionsViewModel.loadPage() },
            mapItem = { collection, _ -> mapFavoriteCollectionRow(collection) },
            initPageAdapter = { addHeader() }
        )
    }

    /**
     * Every page request reads searchParameters afresh, so changed local search settings apply to
     * the next suggestions load.
     */
    private val collectionsAdapter: PaginatedAdapter<Collection> by lazy {
        PaginatedAdapter<Collection>(
            loadPage = { collectionsViewModel.loadCollections(searchParameters = searchParameters) },
            mapItem = { collection, _ -> mapCollectionsCardRow(collection) },
        )
    }

    private val userId: String?
        get() {
            // When TestUtils reports a test run, the fixed id "me" replaces the stored profile's
            // id, and a missing context yields null.
            return if (TestUtils.isRunningTests) "me" else {
                return UserProfileSync.currentProfile(context ?: return null)?.id!!
            }
        }

    internal val searchParameters: SearchParameters?
        get() = SearchParameters.fromLocalSettings(context ?: return null)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FavoritesFollowedCollectionsFragmentBinding {
        return FavoritesFollowedCollectionsFragmentBinding.inflate(inflater, container, false)
            .apply {
                recyclerview.adapter = followedCollectionsAdapter
                with(this.collectionsCarousel.binding) {
                    horizontalRecyclerView.adapter = collectionsAdapter
                }
                swipeRefreshLayout.setOnRefreshListener {
                    // Both sources reload together, and the spinner is cleared again by either
                    // success handler or by showErrorState.
                    swipeRefreshLayout.isRefreshing = true
                    followedCollectionsViewModel.reload()
                    collectionsViewModel.reload(searchParameters)
                }
            }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        followedCollectionsViewModel.followedCollections.observe(
            viewLifecycleOwner,
            ::onFollowedCollectionsStateChanged
        )
        // Refresh the remote list shortly after the local follow state changes
        followedCollectionsViewModel.localFollowedCollections.observe(viewLifecycleOwner) {
            // Each delivered value, including one already held when observation starts, schedules
            // its own reload of the followed list.
            runOnUI(150) {
                followedCollectionsViewModel.reload()
            }
        }
        collectionsViewModel.collectionsLiveEvent.observe(
            viewLifecycleOwner,
            ::onCollectionsStateChanged
        )
    }

    override fun onResume() {
        super.onResume()
        // Restores the carousel's visibility from hasSuggestions when the fragment returns to the
        // foreground.
        binding?.collectionsCarousel?.apply {
            visibility = if (hasSuggestions) View.VISIBLE else View.GONE
        }
    }

    private fun onFollowedCollectionsStateChanged(state: ResourceState<PageResult<Collection>>) {
        binding?.run {
            when (state) {
                is ResourceState.Success -> {
                    swipeRefreshLayout.isRefreshing = false
                    // For example, a page holding three collections sets followedCollection to
                    // true and hides the empty screen, while an empty page shows it.
                    followedCollection = state.value.page.isNotEmpty()
                    followedCollectionsAdapter.setPages(state)
                    emptyScreen.visibility = if (followedCollection) View.GONE else View.VISIBLE
                    followedCollectionStateLayout.showContentState()
                    stateLayout.showContentState()
                }
                is ResourceState.Error -> showErrorState(state.error)
                else -> Unit
            }
        }
    }

    private fun onCollectionsStateChanged(state: ResourceState<PageResult<Collection>>) {
        binding?.run {
            when (state) {
                is ResourceState.Running -> {
                    // Only the carousel shows a loading state, because the followed-list handler
                    // has no Running branch.
                    collectionsCarousel.binding.carrouselStateLayout.showLoadingState()
                }
                is ResourceState.Success -> {
                    val featuredCollections = state.value.page
                    // An empty or null suggestions page hides the carousel and leaves both the
                    // adapter and hasSuggestions untouched.
                    if (!featuredCollections.isNullOrEmpty()) {
                        collectionsAdapter.setPages(state)
                        hasSuggestions = state.value.page.isNotEmpty()
                        collectionsCarousel.visibility = if (hasSuggestions) View.VISIBLE else View.GONE
                        followedCollectionStateLayout.showContentState()
                        collectionsCarousel.binding.carrouselStateLayout.showContentState()
                    } else {
                        collectionsCarousel.visibility = View.GONE
                    }
                    // The spinner is cleared for both empty and non-empty suggestion results.
                    swipeRefreshLayout.isRefreshing = false
                }
                is ResourceState.Error -> {
                    // A suggestions failure only hides the carousel and never replaces the screen
                    // with an error state.
                    collectionsCarousel.visibility = View.GONE
                }
                else -> Unit
            }
        }
    }

    private fun showErrorState(e: ConnectionException) {
        binding?.apply {
            // Scrolls to the top and stops the spinner before the network error is shown, and the
            // error's retry action calls reload().
            recyclerview.scrollToPosition(0)
            swipeRefreshLayout.isRefreshing = false

            stateLayout.showNetworkError(e) {
                reload()
            }
        }
    }

    /**
     * Does nothing once the view is gone. Otherwise it reloads both sources and returns
     * stateLayout to content so new results can replace the error.
     */
    private fun reload() {
        binding?.run {
            followedCollectionsViewModel.reload()
            collectionsViewModel.reload(searchParameters)
            stateLayout.showContentState()
        }
    }

    /**
     * Each followed collection becomes one row. Clicking it logs VIEW_FOLLOWED_COLLECTION with the
     * collection id, then opens that collection's events screen.
     */
    private fun mapFavoriteCollectionRow(collection: Collection): List<BaseRow> = listOf(
        FavoriteCollectionRow(
            collection,
            onClickAction = {
                Analytics.logGAEvent(context, gaCategory, GAAction.VIEW_FOLLOWED_COLLECTION, collection.id)
                CollectionEventsFragment.screenBuilder(collection.id).open(context)
            },
            onShareAction = { shareCollection(collection) }
        )
    )

    /**
     * Appends the header row, and the followed adapter calls this through its initPageAdapter
     * hook.
     */
    internal fun addHeader() {
        followedCollectionsAdapter.add(FavoriteCollectionHeaderRow())
    }

    private fun shareCollection(collection: Collection) {
        // Sharing needs both a context and an activity, and without either the call silently does
        // nothing and logs no event.
        val context = context ?: return
        val activity = activity ?: return

        logGAEvent(GAAction.SHARE_COLLECTION_ATTEMPT, collection.id)
        val baseUrl: String = getWebHost(context)
        // For a web host H and collection id 42, the shared link is H/c/42.
        val shareUrl = "$baseUrl/c/${collection.id}"
        SharedShareUtils.shareLink(activity, collection.name, shareUrl,
            AffiliateCode.DEFAULT.getSerializedName()
        )
    }

    /**
     * Each suggestion becomes one non-swipeable card whose follow state is observed by id from the
     * collections view model. A follow toggle logs FOLLOW_COLLECTION or UNFOLLOW_COLLECTION to
     * match the new state, then asks the view model to store it.
     */
    private fun mapCollectionsCardRow(followedCollection: Collection): List<BaseRow> = listOf(
        CollectionCardRow(
            followedCollection,
            isSwipeable = false,
            isFollowedLiveData = collectionsViewModel.getFollowCollectionLiveData(followedCollection.id),
            onFollowAction = { isFollow ->
                Analytics.logGAEvent(
                    context,
                    gaCategory,
                    action = if (isFollow) GAAction.FOLLOW_COLLECTION else GAAction.UNFOLLOW_COLLECTION,
                    followedCollection.id
                )
                collectionsViewModel.updateCollectionFollowState(followedCollection.id, isFollow)
            },
            onClickAction = {
                Analytics.logGAEvent(
                    context,
                    gaCategory,
                    GAAction.VIEW_COLLECTION,
                    followedCollection.id
                )
                CollectionEventsFragment.screenBuilder(followedCollection.id)
                    .open(context)
            }
        )
    )
}
