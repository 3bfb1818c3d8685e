/*
 * Shows an organizer's upcoming and past events as one list with a section header for each. The
 * view model fetch starts once in onCreate. Results are then observed for each view, so a
 * recreated view gets the latest state without a new request. Each result state is mapped onto the
 * state layout. On success the shared adapter is cleared and rebuilt: header, then rows, upcoming
 * first and then past. The nested concrete fragment supplies the screen builder that puts in the
 * organizer ID this class reads.
 */
package com.callevik.attendee.organizer.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.common.holders.SectionHeaderRow
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.databinding.OrganizerEventsFragmentBinding
import com.callevik.attendee.event.holders.SmallEventRow
import com.callevik.attendee.organizer.repository.OrganizerLiveAndPastEvents
import com.callevik.attendee.organizer.viewModels.OrganizerEventsViewModel
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.models.destination.DestinationEvent
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the upcoming and the past events of the organizer with the given ID.
 */
abstract class InnerOrganizerEventsFragment : CommonFragment<OrganizerEventsFragmentBinding>() {
    /**
     * Scoped to the fragment, so it outlives view recreation and keeps the last fetched result.
     */
    private val organizerEventsViewModel: OrganizerEventsViewModel by viewModels()
    /**
     * Created once with the fragment and reattached to each new RecyclerView in createBinding, so
     * it holds rows across view recreation.
     */
    private val adapter = CommonAdapter()

    /**
     * The key matches the extra put by OrganizerEventsFragment.screenBuilder.
     */
    @InstanceState(required = true, value = "organizerId")
    private lateinit var organizerId: String

    /**
     * The fetch runs here rather than in onViewCreated, so it runs once per fragment and not again
     * for each recreated view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // organizerId is lateinit, so it must be set by the time super.onCreate returns, or this
        // access throws.
        organizerEventsViewModel.fetchLiveAndPastEvents(organizerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so the observer is removed with each view and added again for
        // the next one.
        organizerEventsViewModel.getLiveAndPastEvents().observe(viewLifecycleOwner, this::liveAndPastEventsObserver)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OrganizerEventsFragmentBinding =
        OrganizerEventsFragmentBinding.inflate(inflater, container, false).also {
            it.recyclerview.adapter = adapter
        }

    /**
     * Ignores every state when there is no binding, for example after the view is destroyed.
     */
    internal fun liveAndPastEventsObserver(state: ResourceState<OrganizerLiveAndPastEvents>) {
        binding?.let { binding ->
            when (state) {
                is ResourceState.Error -> {
                    // The retry repeats the same fetch, and the result comes back through this
                    // observer.
                    binding.stateLayout.showNetworkError(state.error) {
                        organizerEventsViewModel.fetchLiveAndPastEvents(organizerId)
                    }
                }
                ResourceState.Running -> {
                    binding.stateLayout.showLoadingState()
                }
                is ResourceState.Success -> {
                    // Cleared first so that a second success replaces the rows instead of adding
                    // to them.
                    adapter.clear()
                    // The empty state offers an action that opens the default screen.
                    if (state.value.isEmpty()) {
                        val title = getString(R.string.profile_empty_organizer)
                        val action = getString(R.string.profile_empty_organizer_action)
                        binding.stateLayout.showEmptyState(R.drawable.ic_calendar_48dp, title, action) {
                            simpleWrapperActivity.defaultScreen.openAsMainView(activity)
                        }
                    } else {
                        displayEvents(state.value)
                        binding.stateLayout.showContentState()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Returns without adding anything if the fragment is detached and has no context.
     */
    private fun displayLiveEvents(events: List<DestinationEvent>) {
        val context = context ?: return
        val upcomingEventsSectionHeader = context.getString(R.string.upcoming_events_by_organizer_tab_name)
        adapter.add(SectionHeaderRow(showDivider = false, title = upcomingEventsSectionHeader))
        adapter.addAll(events.map { liveEvent ->
            SmallEventRow(gaCategory, liveEvent.destinationId, "Organizer Upcoming Events", affiliateCode = AffiliateCode.ORGANIZER_PROFILE, hideOrganizer = true, event = liveEvent)
        })
    }

    /**
     * Same as displayLiveEvents, but uses the past header and the past label string for each row.
     */
    private fun displayPastEvents(events: List<DestinationEvent>) {
        val context = context ?: return
        val pastEventsSectionHeader = context.getString(R.string.past_events_by_organizer_tab_name)
        adapter.add(SectionHeaderRow(showDivider = false, title = pastEventsSectionHeader))
        adapter.addAll(events.map { pastEvent ->
            SmallEventRow(gaCategory, pastEvent.destinationId, "Organizer Past Events", affiliateCode = AffiliateCode.ORGANIZER_PROFILE, hideOrganizer = true, event = pastEvent)
        })
    }

    /**
     * Each empty section is skipped along with its header. For example, no upcoming events and
     * three past ones give one past header followed by three past rows.
     */
    private fun displayEvents(liveAndPastEvents: OrganizerLiveAndPastEvents) {
        if (!liveAndPastEvents.isUpcomingEmpty()) {
            displayLiveEvents(liveAndPastEvents.upcoming)
        }
        if (!liveAndPastEvents.isPastEmpty()) {
            displayPastEvents(liveAndPastEvents.past)
        }
    }

    /**
     * The concrete, Hilt-injectable subclass that is actually instantiated.
     */
    @AndroidEntryPoint
    class OrganizerEventsFragment : InnerOrganizerEventsFragment() {

        companion object {
            /**
             * Puts the ID under the "organizerId" key that the parent's organizerId field is
             * declared with.
             */
            fun screenBuilder(organizerId: String): ScreenBuilder =
                ScreenBuilder(OrganizerEventsFragment::class.java)
                    .setGaCategory(GACategory.ORGANIZER_PROFILE)
                    .putExtra("organizerId", organizerId)
        }
    }
}
