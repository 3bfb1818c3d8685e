/*
 * Runs an onboarding step that shows a horizontal, paged list of collections the user can follow,
 * then moves on. In onCreate it reads search parameters from local settings, may skip ahead, and
 * asks the view model for collections. The view model's live event is observed from onViewCreated
 * and drives the state layout and the paginated adapter. A non-empty page is shown, while an empty
 * page sends the user on. The finish button, the skip menu item and an empty result all end in
 * nextScreen, and a nested subclass registers the screen with Hilt.
 */
package com.callevik.attendee.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.callevik.android.features.truefeed.presentation.TrueFeedFragment
import com.callevik.attendee.R
import com.callevik.attendee.activities.InnerMainActivity
import com.callevik.attendee.collection.CollectionEventsFragment
import com.callevik.attendee.collection.holders.CollectionCardRow
import com.callevik.attendee.collection.viewModel.CollectionsViewModel
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.PageResult
import com.callevik.attendee.common.adapters.PaginatedAdapter
import com.callevik.attendee.databinding.OnboardingFollowCollectionFragmentBinding
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.analytics.GALabel
import com.callevik.common.utilities.KeyboardUtils
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.models.destination.Collection
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.viewModels

import dagger.hilt.android.AndroidEntryPoint

import kotlin.collections.listOf

/**
 * Abstract base; the nested OnboardingFollowCollectionFragment is the concrete, injectable screen.
 */
abstract class InnerOnboardingFollowCollectionFragment :
    CommonFragment<OnboardingFollowCollectionFragmentBinding>(), OnboardingPhase {

    /**
     * Built through CollectionsViewModel.create(); it supplies both the collection pages and the
     * follow state for each collection card.
     */
    private val collectionsViewModel: CollectionsViewModel by viewModels { CollectionsViewModel.create() }

    /**
     * Lazy, so it is built on first use in createBinding. loadPage reads searchParameters again on
     * every page request, so a request made while detached passes null.
     */
    private val adapter by lazy {
        PaginatedAdapter<Collection>(
            loadPage = { collectionsViewModel.loadCollections(searchParameters) },
            mapToRows = { collection, _ -> mapCollectionsCardRow(collection) }
        )
    }

    /**
     * Recomputed from local settings on each read; null whenever the fragment has no context.
     */
    private val searchParameters: SearchParameters?
        get() = context?.let { SearchParameters.fromLocalSettings(it) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = OnboardingFollowCollectionFragmentBinding.inflate(inflater, container, false).apply {
        // With no context, none of the setup below runs and the inflated binding is returned
        // unconfigured.
        context?.let { context ->
            stateLayout.showLoadingState()

            setToolbar(header.binding.toolbar)
            KeyboardUtils.hideKeyboard(context)

            header.setTitle(context.getString(R.string.follow_collections_title))
            header.setSubtitle(context.getString(R.string.follow_collections_subtitle))
            collections.binding.horizontalRecyclerView.adapter = adapter

            customCircularView.initialize(
                circularImageHorizontalBiasOffsetPercent = -110,
                circularImageVerticalBiasOffsetPercent = -110
            )

            // Starts transparent to match the opened-header look applied by the listener further
            // down.
            header.binding.collapsingToolbarLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.transparent)
            )
            // Collapsing hides the circular background image, makes the header opaque and shows
            // the shadow. The opened listener undoes exactly these three changes, so the two must
            // be kept in step.
            header.setOnCollapsedListener {
                customCircularView.binding.backgroundImage.visibility = View.GONE
                header.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.background)
                )
                shadow.visibility = View.VISIBLE
            }

            header.setOnOpenedListener {
                customCircularView.binding.backgroundImage.visibility = View.VISIBLE
                header.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.transparent)
                )
                shadow.visibility = View.GONE
            }

            finishButton.setOnClickListener {
                logGAEvent(action = GAAction.FINISH_ONBOARDING, label = GALabel.FINISH_COLLECTIONS.value)
                nextScreen()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without parameters, no skip check runs and no load is requested from here.
        val params = searchParameters ?: return

        // Skip ahead when no collections are cached yet, unless the search is online
        val cachedCollections = collectionsViewModel.loadFetchedCollections()
        // Example: an offline search type with a null or empty cache calls nextScreen, but
        // loadCollections below still runs. An online search never skips here.
        if (params.searchType != SearchType.ONLINE && cachedCollections.isNullOrEmpty()) {
            nextScreen()
        }
        collectionsViewModel.loadCollections(params)
    }

    override fun onStart() {
        super.onStart()
        logGAScreen(screenName = "OnboardingCollections")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so events stop once the view is destroyed, even if the
        // fragment itself remains.
        collectionsViewModel.collectionsLiveEvent.observe(viewLifecycleOwner) {
            onCollectionStateChanged(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.skip_cross_menu, menu)
        setMenuOpacity()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumes only the skip item; every other item goes to the superclass.
        return if (item.itemId == R.id.menu_item_cross_skip) {
            logGAEvent(action = GAAction.SKIP, label = GALabel.FINISH_COLLECTIONS.value)
            nextScreen()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun onCollectionStateChanged(resource: ResourceState<PageResult<Collection>>) {
        // A state that arrives after the view is gone is dropped.
        val binding = binding ?: return
        when {
            resource is ResourceState.Running -> binding.stateLayout.showLoadingState()
            resource is ResourceState.Success -> {
                // A null or empty page goes to nextScreen instead of showing an empty list.
                // Analytics are logged on success either way.
                resource.value.page.nullIfNullOrEmpty()?.let {
                    adapter.setPages(resource)
                    binding.stateLayout.showContentState()
                } ?: nextScreen()
                logGAnalytics()
            }
            resource is ResourceState.Error -> binding.stateLayout.showNetworkError(resource.error)
        }
    }

    /**
     * Maps each collection to exactly one card row; the second mapToRows argument is ignored.
     */
    private fun mapCollectionsCardRow(collection: Collection): List<BaseRow> {
        // Clicking follow logs FOLLOW or UNFOLLOW with the collection id as the label, then pushes
        // the new state to the view model. Clicking the card logs VIEW_COLLECTION and opens that
        // collection's events screen.
        return listOf(
            CollectionCardRow(
                collection = collection,
                isModal = true,
                followStateData = collectionsViewModel.getFollowCollectionLiveData(collection.id),
                onFollowClicked = { isFollowed: Boolean ->
                    Analytics.logGAEvent(
                        SharedApplication.context,
                        gaCategory,
                        if (isFollowed) GAAction.FOLLOW_COLLECTION else GAAction.UNFOLLOW_COLLECTION,
                        collection.id
                    )
                    collectionsViewModel.updateCollectionFollowState(collection.id, isFollowed)
                },
                onCardClicked = {
                    Analytics.logGAEvent(context, gaCategory, GAAction.VIEW_COLLECTION, collection.id)
                    CollectionEventsFragment.screenBuilder(collection.id)
                        .open(context)
                }
            )
        )
    }

    private fun logGAnalytics() {
        // Reads the parameters again; with no context, nothing is logged.
        val searchParameters = searchParameters ?: return

        val action = if (searchParameters.searchType == SearchType.ONLINE) {
            GAAction.ONLINE_COLLECTIONS_SHOWN
        } else {
            GAAction.EDITORIAL_COLLECTIONS_SHOWN
        }

        // The label is the location id and may be null.
        logGAEvent(action = action, label = searchParameters.location?.id)
    }

    /**
     * Finishes the onboarding process, opening the pending Branch.io screens or the TrueFeed.
     */
    private fun nextScreen() {
        // A pending Branch.io screen stack takes priority over TrueFeed.
        if (InnerMainActivity.MainActivity.nextBranchIoScreen.isNotEmpty()) {
            ScreenBuilder.openStack(context, InnerMainActivity.MainActivity.nextBranchIoScreen)
        } else {
            // Redirect to TrueFeed
            TrueFeedFragment.screenBuilder().openAsMainView(context)
        }
    }

    /**
     * Hilt entry point for the abstract base above.
     */
    @AndroidEntryPoint
    class OnboardingFollowCollectionFragment : InnerOnboardingFollowCollectionFragment() {
        companion object {
            /**
             * Builds this screen with the ONBOARDING analytics category.
             */
            fun screenBuilder() = ScreenBuilder(OnboardingFollowCollectionFragment::class.java)
                .setGaCategory(GACategory.ONBOARDING)
        }
    }
}
