/*
 * Shows a paginated list of one destination profile's events, either upcoming or past depending on
 * the futureEvents flag. createAdapter builds a data source that asks the organizer service for
 * the profile's events page by page and turns each returned event id into a SmallEventRow. When a
 * load finishes with zero items, the empty state is shown. render sets the title from the same
 * flag and, once a search has run, a count subtitle. screenBuilder stores its arguments under the
 * same keys the @InstanceState fields read back.
 */
package com.callevik.attendee.fragments

import com.callevik.attendee.R
import com.callevik.attendee.adapters.ApiV3DataSource
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.CommonPaginatedAdapter
import com.callevik.attendee.adapters.holders.event.SmallEventRow
import com.callevik.attendee.utilities.AffiliateCode
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.NumberUtils
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.network.getApiLongObjectId
import com.callevik.network.utilities.transport.PaginatedList
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder

private const val PROFILE = "profile"
private const val FUTURE_EVENTS = "futureEvents"

class ProfileEventsFragment : AbstractListFragment<String>() {
    @InstanceState(value = PROFILE, required = true)
    internal lateinit var profile: DestinationProfile

    @InstanceState(FUTURE_EVENTS)
    internal var futureEvents = false

    override fun render() {
        super.render()
        val context = context ?: return
        // The same futureEvents flag picks the title, the request mode and the row position label,
        // so they always agree.
        setActionBarTitle(if (futureEvents) R.string.profile_future_title else R.string.profile_past_title)
        val adapter = adapter as CommonPaginatedAdapter<*>
        // getQuantityString picks the plural form from the raw eventCount, while the number shown
        // comes from sloppyNumber; for example, a count of 1 selects the singular form.
        if (adapter.searchExecuted) {
            val eventCount = adapter.itemCount
            setSubtitle(resources.getQuantityString(
                    R.plurals.destination_events_count, eventCount,
                    NumberUtils.sloppyNumber(context, eventCount)))
        }
    }

    fun showEmptyState() {
        binding?.stateLayout?.showEmptyState(
                R.drawable.ic_calendar_48dp,
                getString(R.string.profile_empty_organizer),
                getString(R.string.profile_empty_action)) {
            // The empty-state action leaves this list and opens the wrapper activity's default
            // screen as the main view.
            simpleWrapperActivity.defaultScreen.openAsMainView(activity)
        }
    }

    override fun createAdapter(): CommonAdapter<*, String> {
        // Rows are keyed by getApiLongObjectId, and onSearchExecuted sees the adapter after a
        // load, so an itemCount of 0 switches to the empty state.
        return CommonPaginatedAdapter(
                ApiV3DataSource(this, { e -> e.getApiLongObjectId() }, { paginator ->
                    // Past events are requested when not showing future ones
                    AttendeeComponent.component.organizerService
                            .getOrganizerEvents(profile.publicObjectId, !futureEvents, paginator)
                            .execute()
                }),
                { it.map { s -> SmallEventRow(gaCategory, s, if (futureEvents) "Organizer Future Events" else "Organizer Past Events", affiliateCode = AffiliateCode.DESTINATION_PROFILE, isFuture = futureEvents) } },
                onSearchExecuted = {
                    if (it.itemCount == 0) showEmptyState()
                }
        )
    }

    /**
     * The cast relies on createAdapter always returning a CommonPaginatedAdapter.
     */
    override fun reload() {
        (adapter as CommonPaginatedAdapter<*>).reload()
    }

    companion object {
        @JvmStatic
        fun screenBuilder(category: Analytics.GACategory, profile: DestinationProfile, futureEvents: Boolean,
                          initial: PaginatedList<String>?): ScreenBuilder {
            // The initial page goes under the literal key "INITIAL_PAGINATED_LIST", which is not
            // one of this file's constants.
            return ScreenBuilder(ProfileEventsFragment::class.java)
                    .setGaCategory(category)
                    .putExtra(PROFILE, profile)
                    .putExtra(FUTURE_EVENTS, futureEvents)
                    .putExtra("INITIAL_PAGINATED_LIST", initial)
        }
    }
}
