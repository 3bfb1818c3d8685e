/*
 * Shows an organizer's collections as a paged list inside a state layout that switches between
 * loading, error, empty and content views. The adapter asks the view model for pages, and the view
 * model's LiveData delivers results to collectionsLiveDataObserver, which picks the state view and
 * hands successful pages back to the adapter. The nested concrete fragment is the Hilt entry
 * point, and its screenBuilder writes the organizerId that the abstract class reads.
 */
package com.callevik.attendee.legacy.organizer.pages

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.callevik.attendee.databinding.OrganizerCollectionsFragmentBinding
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.attendee.legacy.common.adapters.PaginatedAdapter
import com.callevik.attendee.legacy.organizer.holders.OrganizerCollectionRow
import com.callevik.attendee.legacy.organizer.viewModels.OrganizerCollectionsViewModel
import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.models.organizer.OrganizerCollection
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

abstract class InnerOrganizerCollectionsFragment :
    CommonFragment<OrganizerCollectionsFragmentBinding>() {

    /**
     * Read from the "organizerId" key, the same key screenBuilder writes; as lateinit, reading it
     * before it is set throws.
     */
    @InstanceState(required = true, value = "organizerId")
    lateinit var organizerId: String

    @Inject
    lateinit var isRebrandingEnabled: IsRebrandingEnabled

    internal val organizerCollectionsViewModel: OrganizerCollectionsViewModel by viewModels()

    /**
     * Lazy, so the first use in createBinding builds it, and the same instance is reused for the
     * fragment's lifetime.
     */
    private val collectionsAdapter: PaginatedAdapter<OrganizerCollection> by lazy {
        PaginatedAdapter(
            loadPage = { organizerCollectionsViewModel.loadCollections(organizerId) },
            mapPage = { collection: OrganizerCollection, _: Int -> mapCollectionsCardRow(collection) }
        )
    }

    internal fun mapCollectionsCardRow(collection: OrganizerCollection): List<BaseRow> {
        return listOf(OrganizerCollectionRow(collection))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OrganizerCollectionsFragmentBinding {
        val binding = OrganizerCollectionsFragmentBinding.inflate(inflater, container, false)
        // The adapter is attached here, before onViewCreated starts observing, so the first result
        // has a list to fill.
        binding.recyclerview.adapter = collectionsAdapter
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Background color of the state layout
        val backgroundColor = Color.parseColor("#F5F5F0")
        binding?.stateLayout?.setBackgroundColor(backgroundColor)

        // Bound to the view's lifecycle, so no updates arrive once the view is destroyed.
        organizerCollectionsViewModel.collectionsLiveData.observe(viewLifecycleOwner, ::collectionsLiveDataObserver)
    }
    internal fun collectionsLiveDataObserver(state: ResourceState<PageResult<OrganizerCollection>>) {
        // With no view binding there is nothing to update, so the state is dropped.
        val pageBinding = binding ?: return
        when (state) {
            is ResourceState.Error -> {
                // The retry action reloads the same organizer, and its result comes back through
                // this observer.
                pageBinding.stateLayout.showNetworkError(state.error) {
                    organizerCollectionsViewModel.loadCollections(organizerId)
                }
            }
            is ResourceState.Running -> pageBinding.stateLayout.showLoadingState()
            is ResourceState.Success -> {
                // Empty only when both checks hold: total 0 with no items shows empty, but total 5
                // with an empty page still goes to setPages.
                if (state.value.total == 0 && state.value.page.isEmpty()) {
                    pageBinding.stateLayout.showEmptyState()
                } else {
                    collectionsAdapter.setPages(state)
                    pageBinding.stateLayout.showContentState()
                }
            }
        }
    }

    /**
     * Hilt generates the base class named here from the abstract parent.
     */
    @AndroidEntryPoint(InnerOrganizerCollectionsFragment::class)
    class OrganizerCollectionsFragment : Hilt_InnerOrganizerCollectionsFragment_OrganizerCollectionsFragment() {

        companion object {
            fun screenBuilder(organizerId: String): ScreenBuilder =
                ScreenBuilder(OrganizerCollectionsFragment::class.java)
                    .setAnalyticsCategory(AnalyticsCategory.ORGANIZER_PROFILE)
                    .putExtra("organizerId", organizerId)
        }
    }
}
