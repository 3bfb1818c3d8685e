/*
 * Shows an organizer's collections as a paged list inside a state layout that switches between
 * loading, error, empty and content views. The recycler view gets a paginated adapter that asks
 * the view model for the next page by organizer id and maps each collection to one row. Once the
 * view exists, the view model's live data is observed for the view's lifetime, and each state
 * picks what the layout shows. A nested entry-point subclass builds the screen with the organizer
 * id as an extra.
 */
package com.callevik.attendee.organizer.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.PageResult
import com.callevik.attendee.common.adapters.PaginatedAdapter
import com.callevik.attendee.databinding.OrganizerCollectionsFragmentBinding
import com.callevik.attendee.organizer.holders.OrganizerCollectionRow
import com.callevik.attendee.organizer.viewModels.OrganizerCollectionsViewModel
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.models.organizer.OrganizerCollection
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint

abstract class InnerOrganizerCollectionsFragment : CommonFragment<OrganizerCollectionsFragmentBinding>() {

    /**
     * Read when the adapter fetches a page and when an error is retried; as a lateinit, reading it
     * before it is set throws.
     */
    @field: InstanceState(value = "organizerId", required = true)
    protected lateinit var organizerId: String

    @VisibleForTesting
    internal val organizerCollectionsViewModel: OrganizerCollectionsViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        OrganizerCollectionsFragmentBinding.inflate(inflater, container, false)
            .apply { recyclerview.adapter = collectionsAdapter }

    /**
     * Lazy, so the first binding creates it and later bindings of this fragment instance reuse the
     * same adapter and its pages.
     */
    private val collectionsAdapter: PaginatedAdapter<OrganizerCollection> by lazy {
        PaginatedAdapter(
            getNextPageCallback = { organizerCollectionsViewModel.loadCollections(organizerId) },
            mapItemBlock = { item, _: Int -> mapCollectionsCardRow(item) }
        )
    }

    @VisibleForTesting
    internal fun mapCollectionsCardRow(collection: OrganizerCollection): List<BaseRow> =
        listOf(OrganizerCollectionRow(collection))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        organizerCollectionsViewModel.collectionsLiveData.observe(viewLifecycleOwner) {
            collectionsLiveDataObserver(it)
        }
    }

    @VisibleForTesting
    internal fun collectionsLiveDataObserver(state: ResourceState<PageResult<OrganizerCollection>>) {
        // With no binding, the state is dropped and nothing is shown.
        binding?.apply {
            when (state) {
                is ResourceState.Error -> stateLayout.showNetworkError(state.error) {
                    organizerCollectionsViewModel.loadCollections(
                        organizerId
                    )
                }

                ResourceState.Running -> stateLayout.showLoadingState()
                is ResourceState.Success -> {
                    // Empty only when both checks hold; for example, a total of 0 with a non-empty
                    // page still goes to the adapter.
                    if (state.value.total == 0 && state.value.page.isEmpty()) {
                        stateLayout.showEmptyState()
                    } else {
                        collectionsAdapter.setPages(state)
                        stateLayout.showContentState()
                    }
                }
            }
        } ?: return
    }

    @AndroidEntryPoint
    class OrganizerCollectionsFragment : InnerOrganizerCollectionsFragment() {
        companion object {
            /**
             * The extra key must match the one on the organizerId field.
             */
            fun screenBuilder(organizerId: String): ScreenBuilder =
                ScreenBuilder(OrganizerCollectionsFragment::class.java)
                    .setGaCategory(GACategory.ORGANIZER_PROFILE)
                    .putExtra("organizerId", organizerId)
        }
    }
}
