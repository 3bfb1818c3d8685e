/*
 * Shows the user's followed collections as a paginated list with a header row, above a horizontal
 * carousel of suggested collections found with search parameters read from local settings. Each
 * list is fed by its own view model and its own PaginatedAdapter, and observers on their LiveData
 * switch the state layouts, the empty screen and the carousel's visibility. Pull-to-refresh and
 * the network-error retry both reload both view models, while local follow changes trigger a
 * delayed reload of the followed list only. Tapping a row logs analytics and opens the
 * collection's events screen, and followed rows can also be shared with a URL and an affiliate
 * code.
 */
package com.callevik.attendee.legacy.favorites.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.android.shared.presentation.share.ShareableCollection
import com.callevik.attendee.databinding.FavoritesFollowedCollectionsFragmentBinding
import com.callevik.attendee.legacy.collection.InnerCollectionEventsFragment.CollectionEventsFragment
import com.callevik.attendee.legacy.collection.holders.CollectionCardRow
import com.callevik.attendee.legacy.collection.viewModel.CollectionsViewModel
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.attendee.legacy.common.adapters.PaginatedAdapter
import com.callevik.attendee.legacy.common.utilities.ShareCollection
import com.callevik.attendee.legacy.favorites.holders.FavoriteCollectionHeaderRow
import com.callevik.attendee.legacy.favorites.holders.FavoriteCollectionRow
import com.callevik.attendee.legacy.favorites.viewModels.FollowedCollectionsViewModel
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.models.destination.Collection
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.network.utilities.settings.getWebHost
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.createLazyViewModel
import com.callevik.shared.utilities.logAnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Declared abstract, so the nested FollowedCollectionsFragment is the class that gets instantiated
 * and injected, and its screen builder sets the analytics category the rows log under.
 */
internal abstract class InnerFollowedCollectionsFragment : CommonFragment<FavoritesFollowedCollectionsFragmentBinding>() {
    /**
     * Holds whether the last successful followed page had any items, and decides whether the empty
     * screen is shown.
     */
    private var followedCollection = false

    @Inject
    lateinit var getAffiliateCode: GetAffiliateCode

    @Inject
    lateinit var shareCollection: ShareCollection

    /**
     * The factory reads userId when the view model is first created, so the list is loaded for the
     * profile current at that moment.
     */
    private val followedCollectionsViewModel by createLazyViewModel(FollowedCollectionsViewModel::class, { this }, { this }) {
        FollowedCollectionsViewModel.create(userId)
    }

    private val collectionsViewModel by createLazyViewModel(CollectionsViewModel::class, { this }, { this }) {
        CollectionsViewModel.create()
    }

    /**
     * Each collection becomes one row, and onStartOfPages puts the header row into the adapter
     * through addHeader.
     */
    private val followedCollectionsAdapter by lazy {
        PaginatedAdapter<Collection>(
            loadPage = { followedCollectionsViewModel.loadPage() },
            mapPage = { collection, _ -> mapFavoriteCollectionRow(collection) },
            onStartOfPages = { this@InnerFollowedCollectionsFragment.addHeader() },
        )
    }

    /**
     * searchParameters is a getter, so each page load uses the local settings as they are at the
     * time of the call.
     */
    private val collectionsAdapter by lazy {
        PaginatedAdapter<Collection>(
            loadPage = { collectionsViewModel.loadCollections(searchParameters) },
            mapPage = { collection, _ -> mapCollectionsCardRow(collection) },
        )
    }

    /**
     * Kept so that onResume can restore the carousel's visibility after the fragment returns; it
     * is set only when suggestions load with a non-empty page.
     */
    private var hasSuggestions = false

    override fun onResume() {
        super.onResume()
        // Binding is null while there is no view, so there is nothing to update.
        val binding = binding ?: return
        binding.collectionsCarousel.visibility = if (hasSuggestions) View.VISIBLE else View.GONE
    }

    private val userId: String?
        get() {
            // Under tests a fixed id is used without reading the synced profile.
            if (TestUtils.isRunningTests) {
                return "me"
            }
            // Returns null when the fragment has no context, for example before attach or after
            // detach.
            return UserProfileSync.currentProfile(context ?: return null)?.id!!
        }

    private val searchParameters: SearchParameters?
        get() {
            // Null when detached; otherwise the parameters are rebuilt from local settings on
            // every access.
            return SearchParameters.fromLocalSettings(context ?: return null)
        }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FavoritesFollowedCollectionsFragmentBinding {
        return FavoritesFollowedCollectionsFragmentBinding
            .inflate(inflater, container, false)
            .apply {
                // First access to these lazy adapters happens here, so they are created when the
                // binding is inflated.
                recyclerview.adapter = followedCollectionsAdapter
                collectionsCarousel.binding.horizontalRecyclerView.adapter = collectionsAdapter
                swipeRefreshLayout.setOnRefreshListener {
                    // The spinner is cleared again by the success handlers or by showErrorState
                    // once results arrive.
                    swipeRefreshLayout.isRefreshing = true
                    followedCollectionsViewModel.reload()
                    collectionsViewModel.reload(searchParameters)
                }
            }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        followedCollectionsViewModel
            .followedCollections
            .observe(viewLifecycleOwner) { onFollowedCollectionsStateChanged(it) }
        followedCollectionsViewModel
            .localFollowedCollections
            .observe(viewLifecycleOwner) {
                // Reload the followed list shortly after local follow changes
                runOnUI(150L) {
                    followedCollectionsViewModel.reload()
                }
            }
        collectionsViewModel.collectionsLiveEvent.observe(viewLifecycleOwner) {
            onCollectionsStateChanged(it)
        }
    }

    /**
     * Error and empty results hide the carousel entirely, so the carousel never shows an error or
     * an empty message.
     */
    private fun onCollectionsStateChanged(state: ResourceState<PageResult<Collection>>) {
        val binding = binding ?: return
        when (state) {
            is ResourceState.Error -> {
                binding.collectionsCarousel.visibility = View.GONE
            }

            is ResourceState.Running -> {
                binding.collectionsCarousel.binding.carrouselStateLayout.showLoadingState()
            }

            is ResourceState.Success -> {
                when {
                    // A null or empty page returns early here, and hasSuggestions keeps whatever
                    // value it had before.
                    state.value.page.isNullOrEmpty() -> {
                        binding.collectionsCarousel.visibility = View.GONE
                    }

                    else -> {
                        collectionsAdapter.setPages(state)
                        // The page is non-empty in this branch, so this is always true here; for a
                        // page of three collections the carousel becomes visible.
                        hasSuggestions = !state.value.page.isEmpty()
                        binding.collectionsCarousel.visibility =
                            if (hasSuggestions) View.VISIBLE else View.GONE
                        binding.followedCollectionStateLayout.showContentState()
                        binding.collectionsCarousel.binding.carrouselStateLayout.showContentState()
                    }
                }
                // Runs for both success branches, so a refresh stops spinning once suggestions
                // arrive, even when they are empty.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Running is ignored, so the rows already shown stay in place while a reload is in progress.
     */
    private fun onFollowedCollectionsStateChanged(state: ResourceState<PageResult<Collection>>) {
        val binding = binding ?: return
        when (state) {
            is ResourceState.Error -> {
                showErrorState(state.error)
            }

            is ResourceState.Running -> {}
            is ResourceState.Success -> {
                binding.swipeRefreshLayout.isRefreshing = false
                // With an empty page, followedCollection becomes false and the empty screen is
                // made visible below; with one or more items it is hidden.
                followedCollection = !state.value.page.isEmpty()
                followedCollectionsAdapter.setPages(state)
                binding.emptyScreen.visibility = if (followedCollection) View.GONE else View.VISIBLE
                binding.followedCollectionStateLayout.showContentState()
                binding.stateLayout.showContentState()
            }
        }
    }

    /**
     * Scrolls back to the top so the error view is in sight, stops the spinner, and hands reload
     * to the error view as its retry action.
     */
    private fun showErrorState(e: ConnectionException) {
        val binding = binding ?: return
        binding.recyclerview.scrollToPosition(0)
        binding.swipeRefreshLayout.isRefreshing = false
        binding.stateLayout.showNetworkError(e, ::reload)
    }

    /**
     * The state layout goes back to content right away, without waiting for either reload to
     * finish.
     */
    private fun reload() {
        val binding = binding ?: return
        followedCollectionsViewModel.reload()
        collectionsViewModel.reload(searchParameters)
        binding.stateLayout.showContentState()
    }

    /**
     * The first callback logs VIEW_FOLLOWED_COLLECTION with the collection id and then opens its
     * events screen, and the second shares the collection.
     */
    private fun mapFavoriteCollectionRow(collection: Collection): List<BaseRow> {
        return listOf(
            FavoriteCollectionRow(
                collection,
                {
                    Analytics.logAnalyticsEvent(
                        context,
                        analyticsCategory,
                        AnalyticsAction.VIEW_FOLLOWED_COLLECTION,
                        collection.id,
                    )
                    CollectionEventsFragment.screenBuilder(collection.id).open(context)
                },
                { shareCollection(collection) },
            ),
        )
    }

    private fun addHeader() {
        // The header is added through the adapter's own add, so it sits at whatever position the
        // adapter gives it when pages start.
        followedCollectionsAdapter.add(FavoriteCollectionHeaderRow())
    }

    private fun shareCollection(collection: Collection) {
        // With no context, nothing is shared and no analytics event is logged.
        val context = context ?: return
        // For collection id 42 the URL is the web host followed by /c/42.
        val shareUrl = "${context.getWebHost()}/c/${collection.id}"
        val collectionId = collection.id
        // The attempt is logged before the share is invoked, so it is recorded even if sharing
        // does not complete.
        logAnalyticsEvent(AnalyticsAction.SHARE_COLLECTION_ATTEMPT, collectionId)
        shareCollection.invoke(
            ShareableCollection(
                id = collectionId,
                name = collection.name,
                url = shareUrl,
                affiliateCode = getAffiliateCode.invoke().affiliateCode,
                shareSource = analyticsCategory.value,
            ),
        )
    }

    /**
     * Each suggestion becomes one card wired to that collection's follow-state LiveData from the
     * view model.
     */
    private fun mapCollectionsCardRow(followedCollection: Collection): List<BaseRow> {
        return listOf(
            CollectionCardRow(
                followedCollection,
                false,
                collectionsViewModel.getFollowCollectionLiveData(
                    followedCollection.id,
                ),
                {
                    // The callback's boolean is the requested follow state: true logs
                    // FOLLOW_COLLECTION and false logs UNFOLLOW_COLLECTION, and the same value is
                    // then passed to the view model.
                    Analytics.logAnalyticsEvent(
                        context,
                        analyticsCategory,
                        if (it) {
                            AnalyticsAction.FOLLOW_COLLECTION
                        } else {
                            AnalyticsAction.UNFOLLOW_COLLECTION
                        },
                        followedCollection.id,
                    )
                    collectionsViewModel.updateCollectionFollowState(
                        followedCollection.id,
                        it,
                    )
                },
                {
                    Analytics.logAnalyticsEvent(
                        context,
                        analyticsCategory,
                        AnalyticsAction.VIEW_COLLECTION,
                        followedCollection.id,
                    )
                    CollectionEventsFragment
                        .screenBuilder(followedCollection.id)
                        .open(context)
                },
            ),
        )
    }

    /**
     * Hilt generates the base class, so this nested class is the injectable fragment that the
     * screen builder opens.
     */
    @AndroidEntryPoint(InnerFollowedCollectionsFragment::class)
    class FollowedCollectionsFragment : Hilt_InnerFollowedCollectionsFragment_FollowedCollectionsFragment() {
        companion object {
            fun screenBuilder(): ScreenBuilder = ScreenBuilder(FollowedCollectionsFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.FAVORITE_COLLECTIONS)
        }
    }
}
