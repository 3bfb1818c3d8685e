/*
 * Shows the signed-in user's tickets as a list split into upcoming and past tabs, backed by Room
 * LiveData queries and refreshed through TicketsSync. selectTab swaps which query is observed, and
 * every emission calls render, which picks a loading, error, empty or content state. A fetch
 * starts on each onStart and on pull-to-refresh, and its outcome arrives in onEventMainThread.
 * That method either renders again or shows a network error. The inErrorState flag, shared by
 * these methods, stops render from replacing the error view until a retry or a successful fetch
 * clears it.
 */
package com.callevik.attendee.legacy.ticket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.callevik.attendee.R
import com.callevik.attendee.databinding.TicketFullscreenRecyclerviewFragmentBinding
import com.callevik.attendee.legacy.common.RootFragmentName
import com.callevik.attendee.legacy.common.ShowNavigation
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.common.holders.SectionHeaderRow
import com.callevik.attendee.legacy.common.holders.covidBanner
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.database.SaveStateDao
import com.callevik.attendee.legacy.sync.TicketsSync
import com.callevik.attendee.legacy.ticket.holders.EmptyTicketsRow
import com.callevik.attendee.legacy.ticket.holders.LargeTicketRow
import com.callevik.attendee.feed.utilities.ArticleURL
import com.callevik.auth.Authentication
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.RefreshUtils
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsScreen
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.featureFlagEnabled
import dagger.hilt.android.AndroidEntryPoint
import java.util.GregorianCalendar
import javax.inject.Inject

@AndroidEntryPoint(CommonFragment::class)
class TicketsFragment : Hilt_TicketsFragment<TicketFullscreenRecyclerviewFragmentBinding>(), ShowNavigation {

    @Inject
    lateinit var authentication: Authentication
    /**
     * Set by showNetworkError and cleared on retry or on a fetch that succeeds or has cached
     * items; while true, render leaves the state layout alone.
     */
    private var inErrorState = false

    /**
     * Kept so selectTab can detach it from the previous query before observing a new one;
     * otherwise both queries would keep triggering render.
     */
    private var observer: Observer<List<SaveStateDao.EventIdAndDate>>? = null

    @Inject
    lateinit var ticketDetailsScreenBuilder: TicketDetailsScreenBuilder

    private var tickets: LiveData<List<SaveStateDao.EventIdAndDate>>? = null
    /**
     * Changed only by tab clicks and drives desaturate on rows; upComingEvent is set by every
     * selectTab call and picks the sort order and banner.
     */
    private var liveEvents = true
    private var upComingEvent = true
    /**
     * One adapter for the fragment's lifetime, cleared and refilled on each render.
     */
    private val adapter = CommonAdapter()

    val isCovidBannerEnabled: Boolean
        get() = featureFlagEnabled(SplitIoFeatureKey.ENABLE_CORONA_VIRUS_BANNERS)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TicketFullscreenRecyclerviewFragmentBinding {
        val binding = TicketFullscreenRecyclerviewFragmentBinding.inflate(inflater, container, false)
        // Without a context the bare binding is returned with no toolbar, adapter, refresh
        // listener or initial tab.
        val context = context ?: return binding

        setToolbar(binding.header.binding.toolbar)
        binding.header.title = context.resources.getString(R.string.tickets)
        binding.recyclerview.adapter = adapter
        val density = resources.displayMetrics.density
        val startOff = 0
        // Offsets are in dp scaled to pixels: with density 2.0 the spinner rests at 0 and pulls
        // down to 200 px.
        val endOff = (100 * density).toInt()
        binding.swipeRefreshLayout.setProgressViewOffset(false, (startOff * density).toInt(), endOff)
        binding.swipeRefreshLayout.setOnRefreshListener {
            TicketsSync.fetchTickets(context, authentication, false)
        }
        binding.stateLayout.loadingIcon =
            ContextCompat.getDrawable(context, R.drawable.ic_ticket_48dp)
        binding.stateLayout.emptyIcon =
            ContextCompat.getDrawable(context, R.drawable.ic_ticket_48dp)
        // Starts on the upcoming query so render has data to observe before onResume adds the
        // tabs.
        selectTab(true)
        return binding
    }

    override fun onStart() {
        super.onStart()
        logAnalyticsScreen("Ticket")
        val context = context ?: return
        // Runs on every start, so returning to the screen refetches; the result comes back through
        // onEventMainThread.
        TicketsSync.fetchTickets(context, authentication, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so addTab is called again each time the fragment returns to the
        // foreground; the header ignores a tab name it already holds.
        val context = context ?: return

        val binding = binding ?: return
        binding.header.addTab(context.resources.getString(R.string.my_events_upcoming_tab_name)) {
            liveEvents = true
            selectTab(true)
        }
        binding.header.addTab(context.resources.getString(R.string.my_events_past_tickets_tab_name)) {
            liveEvents = false
            selectTab(false)
        }
        // Re-renders from whatever the current query already holds, without waiting for a new
        // emission.
        render()
    }

    override val nameFragment: RootFragmentName
        get() = RootFragmentName.TICKETS

    override fun onBackPressed() {
        binding?.let {
            // canScrollVertically(-1) is true when the list is not at the top; the first back
            // press scrolls up, and a later one leaves.
            if (it.recyclerview?.canScrollVertically(-1) == true) {
                binding?.recyclerview?.scrollToPosition(0)
            } else {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    fun selectTab(present: Boolean) {
        upComingEvent = present
        // Detach the old observer from the old query before replacing both fields.
        tickets?.let {
            observer?.let { observer ->
                it.removeObserver(observer)
            }
        }
        observer = Observer {
            render()
        }

        tickets = if (present) {
            AttendeeRoom.instance
                .attendeeDao
                .currentFutureTickets
        } else {
            AttendeeRoom.instance
                .attendeeDao.pastEventTickets
        }

        // Observation is tied to the view lifecycle, so it stops when the view is destroyed.
        tickets!!.observe(viewLifecycleOwner, observer!!)

        logAnalyticsEvent(
            if (present)
                AnalyticsAction.VIEW_UPCOMING_TICKETS
            else
                AnalyticsAction.VIEW_PAST_TICKETS
        )
    }

    fun render() {
        // Returns silently if no query is attached yet or the view is gone.
        val tickets = tickets ?: return
        val context = context ?: return
        val binding = binding ?: return
        adapter.clear()

        val hasEverFetched = RefreshUtils.hasEverFetched(context, RefreshUtils.Timeout.TICKETS)
        val data = tickets.value

        when {
            // A null value means the LiveData has not delivered a result yet, which is distinct
            // from an empty list.
            data == null -> {
                showLoadingState()
            }
            inErrorState -> {
                // The error view has already been displayed, it doesn't need to be
                // re-displayed.
            }
            // Pending ticket changes, or an empty list before any fetch has finished, show loading
            // rather than a misleading empty state.
            TicketsSync.hasTicketChanges(context) || !hasEverFetched && data.isEmpty() -> {
                showLoadingState()
            }
            data.isNotEmpty() -> {
                binding.stateLayout.showContentState()
                val list = mutableListOf<BaseRow>()
                // Starts at the current year, so no header comes before tickets in the current
                // year; a header appears at the first ticket in another year and at each later
                // change.
                var year = GregorianCalendar().get(GregorianCalendar.YEAR).toString()

                val content = if (upComingEvent) {
                    if (isCovidBannerEnabled) {
                        list.add(
                            covidBanner(
                                context,
                                analyticsCategory,
                                ArticleURL.COVID_TICKET_ARTICLE_URL
                            )
                        )
                    }
                    val sort: (SaveStateDao.EventIdAndDate) -> String = {
                        it.startDate + (it.startTime ?: "12:00")
                    }
                    data.sortedBy(sort)
                } else {
                    val sort: (SaveStateDao.EventIdAndDate) -> String = {
                        it.startDate + (it.startTime ?: "12:00")
                    }
                    // Past tickets are listed newest first.
                    data.sortedBy(sort).reversed()
                }

                for (ticket in content) {
                    // Insert a year header whenever the year differs from the previous one
                    val ticketYear = ticket.startDate.substring(0, 4)
                    if (ticketYear != year) {
                        year = ticket.startDate.substring(0, 4)
                        list.add(SectionHeaderRow(showDivider = false, title = year))
                    }

                    list.add(
                        LargeTicketRow(
                            category = analyticsCategory,
                            eventId = ticket.eventId,
                            label = "Upcoming",
                            lifecycleOwner = viewLifecycleOwner,
                            clickListener = {
                                ticketDetailsScreenBuilder(it).open(context)
                            },
                            desaturate = !liveEvents
                        )
                    )
                }

                adapter.addAll(list)

                // With exactly one ticket a find-tickets row is appended below it; the label is
                // sent with the analytics event.
                if (data.size == 1) {
                    addEmptyRow("1")
                }
            }
            else -> {
                // Reached only when data is empty, a fetch has happened and there are no pending
                // changes.
                showEmptyState("0")
            }
        }
    }

    /**
     * Adds a tappable row that logs the label and then opens the support article in a custom tab
     * if the fragment is attached to an activity.
     */
    private fun addEmptyRow(label: String) {
        adapter.add(EmptyTicketsRow {
            logAnalyticsEvent(
                AnalyticsAction.FIND_TICKETS_LINK, label
            )

            activity?.let {
                openUrlInChromeCustomTab(
                    it,
                    "https://www.ticketing.example/support/articles/en_US/Troubleshooting/where-are-my-tickets",
                    false
                )
            }
        })
    }

    /**
     * The CTA callback does the same as the row in addEmptyRow: it logs the label and opens the
     * same article.
     */
    fun showEmptyState(label: String) {
        binding?.stateLayout?.showEmptyState(R.drawable.ic_ticket_48dp, getString(R.string.profile_tickets_empty_upcoming),
            getString(R.string.profile_tickets_empty_cta)) {
            logAnalyticsEvent(
                AnalyticsAction.FIND_TICKETS_LINK, label
            )

            activity?.let {
                openUrlInChromeCustomTab(
                    it,
                    "https://www.ticketing.example/support/articles/en_US/Troubleshooting/where-are-my-tickets",
                    false
                )
            }
        }
    }

    fun showLoadingState() {
        binding?.apply {
            stateLayout.showLoadingState()
        }
    }

    fun onEventMainThread(ticketStatus: TicketsSync.TicketsFetchStatus) {
        val context = context ?: return
        // Stops the pull-to-refresh spinner whatever the outcome.
        binding?.swipeRefreshLayout?.setRefreshing(false)
        TicketsSync.registerTicketsChanges(context, false)
        val data = tickets?.value
        // True only when a fetch has happened before and the current query holds a non-empty list.
        val hasItems = RefreshUtils.hasEverFetched(
            context,
            RefreshUtils.Timeout.TICKETS
        ) && tickets != null && data != null && !data.isEmpty()
        // A failed fetch still renders when cached tickets exist, so the error view is shown only
        // when there is nothing to display.
        if (ticketStatus.success || hasItems) {
            inErrorState = false
            render()
        } else {
            showNetworkError(ticketStatus.error)
        }
    }

    fun showNetworkError(e: ConnectionException?) {
        val binding = binding ?: return
        val context = context ?: return
        inErrorState = true

        // The retry callback starts a new fetch, shows loading and clears the flag so the next
        // render can draw content.
        binding.stateLayout.showNetworkError(e) {
            TicketsSync.fetchTickets(context, authentication, false)
            showLoadingState()
            inErrorState = false
        }
    }

    companion object {
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(TicketsFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.TICKETS)
        }
    }
}
