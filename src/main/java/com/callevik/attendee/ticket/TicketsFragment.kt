/*
 * Shows the signed-in user's tickets as a list with an upcoming tab and a past tab, each fed by a
 * Room LiveData query from AttendeeRoom. createBinding sets up the header, pull-to-refresh and
 * state layout, then opens the upcoming tab through selectTab, which swaps the observed query.
 * Each emission, each resume and each successful fetch result calls render, which rebuilds the
 * adapter rows or shows a loading or empty state. TicketsSync fetches are started on start, on
 * pull-to-refresh and on error retry, and onEventMainThread handles the result; inErrorState is
 * shared by these paths so render keeps the error view until a retry or a later result clears it.
 */
package com.callevik.attendee.ticket

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.callevik.attendee.R
import com.callevik.attendee.common.RootFragmentName
import com.callevik.attendee.common.ShowNavigation
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.common.holders.SectionHeaderRow
import com.callevik.attendee.common.holders.covidBanner
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.database.SaveStateDao
import com.callevik.attendee.databinding.TicketFullscreenRecyclerviewFragmentBinding
import com.callevik.attendee.feed.utilities.ArticleURL
import com.callevik.attendee.sync.TicketsSync
import com.callevik.attendee.ticket.holders.EmptyTicketsRow
import com.callevik.attendee.ticket.holders.LargeTicketRow
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.NumberUtils
import com.callevik.common.utilities.RefreshUtils
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import com.callevik.shared.utilities.ScreenBuilder
import java.util.Calendar
import java.util.GregorianCalendar

class TicketsFragment : CommonFragment<TicketFullscreenRecyclerviewFragmentBinding>(), ShowNavigation {
    /**
     * The query currently observed; null until selectTab first runs, and render does nothing while
     * it is null.
     */
    private var tickets: LiveData<List<SaveStateDao.EventIdAndDate>>? = null
    /**
     * Kept so selectTab can detach it from the previous query before observing the next one.
     */
    private var observer: Observer<List<SaveStateDao.EventIdAndDate>>? = null
    private var liveEvents = true // true while the upcoming tab is selected
    /**
     * Set by showNetworkError and cleared by its retry callback or by a later fetch result; while
     * true, render stops after clearing the adapter.
     */
    private var inErrorState = false
    /**
     * Set on every selectTab call, unlike liveEvents, which only the tab callbacks change; it
     * controls the banner and the sort direction in render.
     */
    private var upComingEvent : Boolean = true

    /**
     * The banner row is added only on the upcoming tab, and only while this flag is on.
     */
    fun isCovidBannerEnabled(): Boolean = featureFlagEnabled(SplitIoFeatureKey.ENABLE_CORONA_VIRUS_BANNERS)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TicketFullscreenRecyclerviewFragmentBinding =
            TicketFullscreenRecyclerviewFragmentBinding.inflate(inflater, container, false).let {
                context?.let { context ->
                    toolbar = it.header.binding.toolbar
                    it.header.setTitle(context.resources.getString(R.string.tickets))
                    it.recyclerview.adapter = adapter
                    val metrics = resources.displayMetrics
                    // Offsets are in pixels, so dp values are scaled by density: at density 2.0
                    // the spinner travels from 0 to 200 px.
                    val progress_start = metrics.density * 0
                    val progress_end = metrics.density * 100
                    it.swipeRefreshLayout.setProgressViewOffset(false, progress_start.toInt(), progress_end.toInt())
                    it.swipeRefreshLayout.setOnRefreshListener {
                        // The spinner is stopped in onEventMainThread once the fetch reports back.
                        TicketsSync.fetchTickets(context, false)
                    }
                    it.stateLayout.setLoadingIcon(ContextCompat.getDrawable(context, R.drawable.ic_ticket_48dp))
                    it.stateLayout.setEmptyIcon(ContextCompat.getDrawable(context, R.drawable.ic_ticket_48dp))

                    // Starts on the upcoming tab, which also logs the upcoming-tickets event.
                    selectTab(true)
                }
                // The binding is returned even when context is null, just without this setup.
                return@let it
            }

    override fun onStart() {
        super.onStart()
        logGAScreen("Ticket")
        // A fetch runs on each start, and its result arrives in onEventMainThread.
        context?.let { TicketsSync.fetchTickets(it, false) }
    }

    fun selectTab(present: Boolean) {
        upComingEvent = present
        // Only one query may feed render, or a stale tab's emission would redraw the list with the
        // wrong tickets.
        tickets?.let { observer?.let { observer -> it.removeObserver(observer)} }
        observer = Observer { render() }
        tickets = if (present) {
           AttendeeRoom.instance.attendeeDao.currentFutureTickets
       } else {
           AttendeeRoom.instance.attendeeDao.pastEventTickets
       }
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        tickets!!.observe(viewLifecycleOwner, observer!!)
        logGAEvent(if (present) GAAction.VIEW_UPCOMING_TICKETS else GAAction.VIEW_PAST_TICKETS)
    }

    override fun onResume() {
        super.onResume()
        context?.let { context ->

            binding?.let { binding ->
                binding.header.addTab(context.resources.getString(R.string.my_events_upcoming_tab_name)) {
                    liveEvents = true
                    selectTab(true)
                }
                binding.header.addTab(context.resources.getString(R.string.my_events_past_tickets_tab_name)) {
                    liveEvents = false
                    selectTab(false)
                }

                // Redraws from the current LiveData value without waiting for a new emission.
                render()
            }
        }
    }

    val adapter = CommonAdapter()

    override fun onBackPressed() {
        // A direction of -1 asks whether the list can scroll up; if it is not at the top, back
        // jumps to the first row instead of leaving.
        if (binding?.recyclerview?.canScrollVertically(-1) == true) {
            binding?.recyclerview?.scrollToPosition(0)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Rebuilds the list from the current query value: a null value means the query has not
     * delivered yet, so loading is shown.
     */
    fun render() {
        tickets?.let { tickets ->
            context?.let { context ->
                binding?.let { binding ->
                    adapter.clear()
                    val isCacheAvailable = RefreshUtils.hasEverFetched(context, RefreshUtils.Timeout.TICKETS)
                    val eventDays = tickets.value
                    when {
                        eventDays == null -> showLoadingState()
                        inErrorState -> return@render
                        // Content or the empty state is shown only with no pending ticket changes
                        // and either a past fetch or some rows; a list that is empty and was never
                        // fetched stays in loading until a sync reports back.
                        !TicketsSync.hasTicketChanges(context) && (isCacheAvailable || eventDays.isNotEmpty()) -> {
                            when {
                                // The "0" label is sent with the analytics event when the help
                                // link is tapped.
                                eventDays.isEmpty() -> showEmptyState("0")
                                else -> {
                                    binding.stateLayout.showContentState()
                                    adapter.addAll(
                                            mutableListOf<BaseRow>().apply {
                                                if(upComingEvent && isCovidBannerEnabled()){
                                                    add(covidBanner(context, gaCategory, ArticleURL.COVID_TICKET_ARTICLE_URL))
                                                }
                                                // Starts at the current year, so rows from this year
                                                // get no header; the first row from another year
                                                // adds a header, and so does each later change of
                                                // year.
                                                var currentYear = GregorianCalendar().get(Calendar.YEAR).toString()

                                                // The key joins date and time strings, with "12:00"
                                                // used when the time is missing, so order is by
                                                // text; the past tab is reversed to put the most
                                                // recent first.
                                                val list = eventDays.sortedBy { it.startDate + (it.startTime?:"12:00") }.let {  if (!upComingEvent) it.reversed() else it}

                                                for (day in list) {
                                                    // startDate must start with a four-digit year and
                                                    // have at least four characters, or substring
                                                    // throws.
                                                    if(day.startDate.substring(0, 4) != currentYear){
                                                        currentYear = day.startDate.substring(0, 4)
                                                        add(SectionHeaderRow(text = currentYear))
                                                    }
                                                    // isPastEvent follows liveEvents, the tab that was
                                                    // last picked.
                                                    add(LargeTicketRow(
                                                            gaCategory = gaCategory,
                                                            eventId = day.eventId,
                                                            gaScreenName = "Upcoming",
                                                            {},
                                                            AffiliateCode.DEFAULT,
                                                            viewLifecycleOwner,
                                                            onTicketClick = { eventId ->
                                                                InnerTicketDetailsFragment.TicketDetailsFragment.screenBuilder(eventId).open(context)
                                                            },
                                                            isPastEvent = !liveEvents
                                                    ))
                                                }
                                            }
                                    )
                                    // With exactly one ticket day, an EmptyTicketsRow with label
                                    // "1" is added after it.
                                    if(eventDays.size == 1){
                                        addEmptyRow("1")
                                    }
                                }
                            }
                        }
                        else -> showLoadingState()
                    }
                }
            }
        }
    }

    private fun addEmptyRow(label: String) {
        // Tapping the row logs the given label and opens the help article in a Custom Tab.
        adapter.add(EmptyTicketsRow{
            logGAEvent(GAAction.FIND_TICKETS_LINK, label)
            activity?.openUrlInChromeCustomTab("https://help.example/support/articles/en_US/Troubleshooting/where-are-my-tickets", false)
        })
    }

    fun showEmptyState(label: String) {
        // The full-screen version of the same help link, shown when a fetched list has no tickets.
        binding?.stateLayout?.showEmptyState(R.drawable.ic_ticket_48dp, getString(R.string.profile_tickets_empty_upcoming), getString(R.string.profile_tickets_empty_cta)) {
            logGAEvent(GAAction.FIND_TICKETS_LINK, label)
            activity?.openUrlInChromeCustomTab("https://help.example/support/articles/en_US/Troubleshooting/where-are-my-tickets", false)
        }
    }

    fun showLoadingState() {
        binding?.stateLayout?.showLoadingState(R.drawable.ic_ticket_48dp)
    }

    fun onEventMainThread(ticketStatus: TicketsSync.TicketsFetchStatus) {
        context?.let { context ->
            binding?.swipeRefreshLayout?.isRefreshing = false
            // This runs before render below, which checks hasTicketChanges.
            TicketsSync.registerTicketsChanges(context, false)
            val isCacheAvailable = RefreshUtils.hasEverFetched(context, RefreshUtils.Timeout.TICKETS)
            // Cached data counts only if a fetch has ever succeeded and the observed list has
            // rows.
            val hasCacheData = isCacheAvailable && (tickets?.value?.isNotEmpty() ?: false)
            // A failed fetch still renders the cached rows, and the error view appears only when
            // there is nothing to fall back on.
            if (!ticketStatus.success && !hasCacheData) {
                showNetworkError(ticketStatus.error)
            } else {
                inErrorState = false
                render()
            }
        }
    }

    fun showNetworkError(e: ConnectionException?) {
        binding?.let {
            context?.let { context ->
                inErrorState = true
                // Retry starts a new fetch, shows loading and clears the flag, so the next render
                // call can draw normally.
                it.stateLayout.showNetworkError(e) {
                    TicketsSync.fetchTickets(context, false)
                    showLoadingState()
                    inErrorState = false
                }
            }
        }
    }

    @Suppress("unused")
    companion object {
        @JvmStatic
        fun screenBuilder(): ScreenBuilder {
            // Opens this fragment with the tickets analytics category.
            return ScreenBuilder(TicketsFragment::class.java)
                    .setGaCategory(GACategory.TICKETS)
        }

        /**
         * Builds the header subtitle: empty while the list is null or still empty before any
         * fetch, the empty header when the counts add up to zero, and otherwise tickets and
         * events.
         */
        fun subtitle(context: Context, eventIds: List<SaveStateDao.EventIdAndDate>?): String {
            return when (eventIds) {
                null -> ""
                else -> when {
                    eventIds.isEmpty() && !RefreshUtils.hasEverFetched(context, RefreshUtils.Timeout.TICKETS) -> ""
                    else -> {
                        // The ticket total sums each row's count, while the event count is the
                        // number of rows: counts 3 and 1 give 4 tickets across 2 events.
                        val numberOfTickets = eventIds.sumBy { it.count }
                        when (numberOfTickets) {
                            0 -> context.getString(R.string.profile_tickets_empty_header)
                            else -> {
                                val events = NumberUtils.formatSloppyNumber(context, R.plurals.destination_events_count, eventIds.count())
                                context.getString(R.string.profile_tickets_events,
                                        NumberUtils.formatSloppyNumber(context, R.plurals.destination_tickets_count, numberOfTickets),
                                        events)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Identifies this screen as the tickets root in navigation.
     */
    override fun getNameFragment(): RootFragmentName {
        return RootFragmentName.TICKETS
    }

}
