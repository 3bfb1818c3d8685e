/*
 * Shows onboarding collections as a paged horizontal list of cards that the user can follow or
 * unfollow, then moves on. onCreate reads search parameters from local settings and asks the view
 * model to load collections. onViewCreated observes the view model's result event, and
 * onCollectionStateChanged switches the state layout between loading, content and error while
 * feeding pages to the adapter. The adapter requests later pages through the same loadCollections
 * call and wires each card to the view model's follow state. The finish button, the skip menu item
 * and an empty result all leave through nextScreen.
 */
package com.callevik.attendee.legacy.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.callevik.android.shared.presentation.onboarding.OnboardingPhase
import com.callevik.attendee.R
import com.callevik.attendee.databinding.OnboardingFollowCollectionFragmentBinding
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.attendee.legacy.collection.InnerCollectionEventsFragment
import com.callevik.attendee.legacy.collection.holders.CollectionCardRow
import com.callevik.attendee.legacy.collection.viewModel.CollectionsViewModel
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.attendee.legacy.common.adapters.PaginatedAdapter
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.utilities.KeyboardUtils
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.models.destination.Collection
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.models.search.SearchType
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.createLazyViewModel
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsScreen

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Allows users to follow collections during onboarding. */
abstract class InnerOnboardingFollowCollectionFragment :
    CommonFragment<OnboardingFollowCollectionFragmentBinding>(), OnboardingPhase {
    /**
     * Serves the initial load, adapter paging, per-card follow state and follow updates, so all of
     * them work on the same collection data.
     */
    private val collectionsViewModel: CollectionsViewModel by createLazyViewModel(CollectionsViewModel::class, { this }, { this }) { CollectionsViewModel.create() }

    /**
     * The getter builds a new flow on each access, so observers get true and it never changes.
     */
    override val showProgressIndicator: StateFlow<Boolean>
        get() = MutableStateFlow(true).asStateFlow()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OnboardingFollowCollectionFragmentBinding {
        val binding = OnboardingFollowCollectionFragmentBinding.inflate(inflater, container, false)
        val context = context

        // Without a context the binding is returned unconfigured: no toolbar, adapter or listeners
        // are set up.
        if (context != null) {
            val onboardingCollectionsBinding = binding.collections.binding

            binding.stateLayout.showLoadingState()
            setToolbar(binding.header.binding.toolbar)
            KeyboardUtils.hideKeyboard(context)
            binding.header.title = context.getString(R.string.follow_collections_title)
            binding.header.subtitle = context.getString(R.string.follow_collections_subtitle)
            // First access of the lazy adapter happens here, creating it with its paging and
            // row-mapping lambdas.
            onboardingCollectionsBinding.horizontalRecyclerView.adapter = adapter
            binding.customCircularView.initialize(
                -110,
                -110,
                bottomScreen = false,
                rightCorner = false
            )

            // updates shadow and background when toolbar is collapsed and expanded
            binding.header.binding.collapsingToolbarLayout
                .setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))

            // The collapsed and opened listeners are exact opposites: collapsing hides the
            // circular background image, makes the header opaque and shows the shadow, and opening
            // restores all three.
            binding.header.onCollapsedListener = {
                binding.customCircularView.binding.backgroundImage.visibility = View.GONE
                binding.header.setBackgroundColor(ContextCompat.getColor(context, R.color.background))
                binding.shadow.visibility = View.VISIBLE
            }
            binding.header.onOpenedListener = {
                binding.customCircularView.binding.backgroundImage.visibility = View.VISIBLE
                binding.header.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                binding.shadow.visibility = View.GONE
            }

            binding.finishButton.setOnClickListener {
                logAnalyticsEvent(
                    AnalyticsAction.FINISH_ONBOARDING,
                    AnalyticsLabel.FINISH_COLLECTIONS.value
                )
                nextScreen()
            }
        }
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // searchParameters needs an attached context. When it is null, nothing is loaded and the
        // skip check is not run.
        val searchParameters = searchParameters ?: return

        // This value is read before loadCollections is called, so it reflects only what the view
        // model already holds.
        val currentCollections = collectionsViewModel.collectionsLiveData.value

        // On a non-online search with nothing loaded yet, navigation starts at once.
        // loadCollections on the next line still runs either way.
        if (searchParameters.searchType != SearchType.ONLINE && currentCollections.isNullOrEmpty()) {
            // we skip this page on location collections if there's no collections available
            nextScreen()
        }
        collectionsViewModel.loadCollections(searchParameters)
    }

    override fun onStart() {
        super.onStart()
        logAnalyticsScreen("OnboardingCollections")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, so states stop arriving once the view is
        // destroyed and resume for a recreated view.
        collectionsViewModel.collectionsLiveEvent.observe(viewLifecycleOwner) { state ->
            onCollectionStateChanged(state)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.skip_cross_menu, menu)
        setMenuOpacity()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_cross_skip -> {
                logAnalyticsEvent(AnalyticsAction.SKIP, AnalyticsLabel.FINISH_COLLECTIONS.value)
                nextScreen()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * loadPage reads searchParameters afresh on each page request. mapPage ignores the position
     * and turns each collection into exactly one card row.
     */
    private val adapter by lazy {
        PaginatedAdapter(
            loadPage = { collectionsViewModel.loadCollections(searchParameters) },
            mapPage = { collection: Collection, position: Int ->
                mapCollectionsCardRow(collection)
            }
        )
    }

    private fun onCollectionStateChanged(state: ResourceState<PageResult<Collection>>) {
        // A state that arrives while no binding exists is dropped.
        val binding = binding ?: return

        when (state) {
            is ResourceState.Running -> {
                binding.stateLayout.showLoadingState()
            }
            is ResourceState.Success -> {
                // A page that is missing or comes back null from nullIfNullOrEmpty is treated as
                // "no collections" and navigates on, not as empty content.
                val data = state.value.page?.nullIfNullOrEmpty()
                if (data != null) {
                    // The adapter receives the whole Success state, not just the extracted page.
                    adapter.setPages(state)
                    binding.stateLayout.showContentState()
                } else {
                    // No collections to show
                    nextScreen()
                }
                // Logged on every Success, including the empty case that has just called
                // nextScreen.
                logGAnalytics()
            }
            is ResourceState.Error -> {
                // An error does not navigate. The user can still leave through the finish button
                // or the skip menu item.
                binding.stateLayout.showNetworkError(state.error)
            }
        }
    }

    private fun mapCollectionsCardRow(
        collection: Collection
    ): List<BaseRow> {

        // The follow handler logs with the application context and then updates follow state by
        // collection id. The view handler uses the fragment's context both to log and to open the
        // collection's events screen.
        return listOf(
            CollectionCardRow(
                collection = collection,
                isOnboarding = true,
                followLiveEvent = collectionsViewModel.getFollowCollectionLiveData(
                    collection.id
                ),
                onFollowClicked = { shouldFollow ->
                    Analytics.logAnalyticsEvent(
                        SharedApplication.context,
                        analyticsCategory,
                        if (shouldFollow) AnalyticsAction.FOLLOW_COLLECTION else AnalyticsAction.UNFOLLOW_COLLECTION,
                        collection.id
                    )
                    collectionsViewModel.updateCollectionFollowState(
                        collection.id,
                        shouldFollow
                    )
                },
                onViewCollectionClicked = {
                    Analytics.logAnalyticsEvent(
                        context,
                        analyticsCategory,
                        AnalyticsAction.VIEW_COLLECTION,
                        collection.id
                    )
                    InnerCollectionEventsFragment.CollectionEventsFragment.screenBuilder(collection.id)
                        .open(context)
                }
            )
        )
    }

    /**
     * Concrete Hilt entry point. Its screen builder tags analytics with the onboarding category.
     */
    @AndroidEntryPoint(InnerOnboardingFollowCollectionFragment::class)
    class OnboardingFollowCollectionFragment : Hilt_InnerOnboardingFollowCollectionFragment_OnboardingFollowCollectionFragment() {

        companion object {
            fun screenBuilder(): ScreenBuilder = ScreenBuilder(OnboardingFollowCollectionFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.ONBOARDING)
        }
    }

    private fun logGAnalytics() {
        val searchParameters = searchParameters ?: return

        // Only ONLINE counts as online. Every other search type is reported as editorial
        // collections.
        val action = if (searchParameters.searchType == SearchType.ONLINE) {
            AnalyticsAction.ONLINE_COLLECTIONS_SHOWN
        } else {
            AnalyticsAction.EDITORIAL_COLLECTIONS_SHOWN
        }
        // The location id is passed through as is and may be null when the parameters have no
        // location.
        logAnalyticsEvent(action, searchParameters.location?.id)
    }

    /**
     * Opens the screen stack that InnerMainActivity.MainActivity.nextBranchIoScreen provides,
     * using the fragment's current context.
     */
    private fun nextScreen() {
        ScreenBuilder.openStack(
            context,
            InnerMainActivity.MainActivity.nextBranchIoScreen
        )
    }

    /**
     * Recomputed from local settings on every access, never cached. It is null whenever the
     * fragment has no context.
     */
    internal val searchParameters: SearchParameters?
        get() = context?.let { context: Context ->
            SearchParameters.fromLocalSettings(
                context
            )
        }
}
