/*
 * Loads one organizer's upcoming and past events and lists them in a single RecyclerView, with a
 * header row before each section that has events. The fetch starts in onCreate using organizerId,
 * and the observer is attached in onViewCreated once a binding exists. Each state the view model
 * emits goes through liveAndPastEventsObserver, which shows a loading, error-with-retry or empty
 * state, or else rebuilds the shared adapter and shows the content. The nested
 * OrganizerEventsFragment is the Hilt entry point, and its screenBuilder supplies the organizerId
 * extra.
 */
package com.callevik.attendee.legacy.organizer.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.callevik.attendee.R
import com.callevik.attendee.databinding.OrganizerEventsFragmentBinding
import com.callevik.attendee.legacy.analytics.affiliateCodeOrganizationProfile
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.common.holders.SectionHeaderRow
import com.callevik.attendee.legacy.common.holders.SmallEventRow
import com.callevik.attendee.legacy.organizer.repository.OrganizerLiveAndPastEvents
import com.callevik.attendee.legacy.organizer.viewModels.OrganizerEventsViewModel
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

abstract class InnerOrganizerEventsFragment : CommonFragment<OrganizerEventsFragmentBinding>() {

    /**
     * Bound under the key "organizerId", the same key screenBuilder puts, and it must hold a value
     * before onCreate reads it, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    @InstanceState(required = true, value = "organizerId")
    private lateinit var organizerId: String

    @Inject
    lateinit var setAffiliateCode: SetAffiliateCode

    /**
     * Created once for each fragment instance, so it outlives any single view; createBinding
     * attaches it to each new RecyclerView, and every Success clears it before filling it again.
     */
    private val adapter = CommonAdapter()

    private val organizerEventsViewModel: OrganizerEventsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once for each fragment instance rather than on every view recreation; a recreated
        // view gets the latest state from the new observer.
        organizerEventsViewModel.fetchLiveAndPastEvents(organizerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
        // view registers afresh.
        organizerEventsViewModel.liveAndPastEvents.observe(viewLifecycleOwner) { liveAndPastEventsObserver(it) }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OrganizerEventsFragmentBinding {
        return OrganizerEventsFragmentBinding.inflate(inflater, container, false).apply {
            recyclerview.adapter = adapter
        }
    }

    internal fun liveAndPastEventsObserver(
        resourceState: ResourceState<OrganizerLiveAndPastEvents>,
    ) {
        // With no view, the state is dropped and neither the adapter nor the state layout is
        // touched.
        val binding = binding ?: return
        when (resourceState) {
            // Show error state
            is ResourceState.Error -> binding.stateLayout.showNetworkError(resourceState.error) {
                // Retry fetches again for the same organizer, and the new states arrive back
                // through this observer.
                organizerEventsViewModel.fetchLiveAndPastEvents(organizerId)
            }
            // Show loading state
            ResourceState.Running -> binding.stateLayout.showLoadingState()
            // Show the empty state or the event sections
            is ResourceState.Success -> {
                // Clearing first keeps repeated Success emissions from stacking duplicate
                // sections; it also empties the list when the result is empty.
                adapter.clear()

                if (resourceState.value.isEmpty) {
                    binding.stateLayout.showEmptyState(
                        R.drawable.ic_calendar_48dp,
                        getString(R.string.profile_empty_organizer),
                        getString(R.string.profile_empty_organizer_action)
                    ) {
                        simpleWrapperActivity.defaultScreen.openAsMainView(activity)
                    }
                } else {
                    // Rows are added before the content state is shown, so the list is filled when
                    // it appears.
                    displayEvents(resourceState.value)
                    binding.stateLayout.showContentState()
                }
            }
        }
    }

    /**
     * Display a list of live events
     *
     * @param list of live events
     */
    private fun displayLiveEvents(list: List<DestinationEvent>) {
        // If the fragment is detached, this section adds nothing.
        val context = context ?: return

        val headerTitle = context.getString(R.string.upcoming_events_by_organizer_tab_name)
        adapter.add(SectionHeaderRow(showDivider = false, title = headerTitle))

        // Each row carries its own analytics label and a share button, and a tap calls
        // onClickHandler.
        adapter.addAll(
            list.map { event ->
                SmallEventRow(
                    category = analyticsCategory,
                    label = "Organizer Upcoming Events",
                    eventId = event.destinationId,
                    onClickHandler = ::onClickHandler,
                    showShareButton = true,
                    event = event
                )
            }
        )

    }

    /**
     * Display a list of past events
     *
     * @param list of past events
     */

    private fun displayPastEvents(list: List<DestinationEvent>) {
        val context = context ?: return

        val headerTitle = context.getString(R.string.past_events_by_organizer_tab_name)
        adapter.add(SectionHeaderRow(showDivider = false, title = headerTitle))

        adapter.addAll(
            list.map { event ->
                SmallEventRow(
                    category = analyticsCategory,
                    label = "Organizer Past Events",
                    eventId = event.destinationId,
                    onClickHandler = ::onClickHandler,
                    showShareButton = true,
                    event = event
                )
            }
        )
    }

    /**
     * Shared by every event row in both sections: any tap sets the organization-profile affiliate
     * code.
     */
    internal fun onClickHandler() {
        // Update affiliate code
        setAffiliateCode(affiliateCodeOrganizationProfile)
    }

    /**
     * Display the upcoming and past event sections on the organizer page, skipping empty ones
     *
     * @param liveAndPastEvents - upcoming and past events of the organizer
     */
    private fun displayEvents(liveAndPastEvents: OrganizerLiveAndPastEvents) {
        // Display upcoming events section on success state
        if (!liveAndPastEvents.isUpcomingEmpty) {
            // Example: with 3 upcoming and 0 past events, the adapter ends with 4 items, one
            // header plus 3 rows, and no past header.
            displayLiveEvents(liveAndPastEvents.upcoming)
        }

        // Display past events section on success state
        if (!liveAndPastEvents.isPastEmpty) {
            // Past events are added after upcoming ones, so they always appear below them in the
            // list.
            displayPastEvents(liveAndPastEvents.past)
        }

    }
    /**
     * An organizer profile view that displays all live and past events
     */
    @AndroidEntryPoint(InnerOrganizerEventsFragment::class)
    class OrganizerEventsFragment : Hilt_InnerOrganizerEventsFragment_OrganizerEventsFragment() {

        companion object {
            /**
             * The "organizerId" extra matches the InstanceState key read by the fragment, and the
             * analytics category is fixed to ORGANIZER_PROFILE.
             */
            fun screenBuilder(organizerId: String): ScreenBuilder {
                return ScreenBuilder(OrganizerEventsFragment::class.java)
                    .setAnalyticsCategory(AnalyticsCategory.ORGANIZER_PROFILE)
                    .putExtra("organizerId", organizerId)
            }
        }
    }
}
