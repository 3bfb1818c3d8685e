/*
 * Shows the user's tickets from the local Room database in a list, with one tab for upcoming
 * events and one for past events. selectTab switches the LiveData query by today's date and
 * attaches an observer that calls render. render rebuilds every adapter row from that data and
 * from the upcomingEvent flag. TicketsSync fetches run on start, on pull-to-refresh and on retry.
 * Their status comes back through onEventMainThread, which stops the refresh spinner and then
 * either renders or shows the network error.
 */
package com.callevik.attendee.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.callevik.attendee.R
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.holders.common.ArticleURL
import com.callevik.attendee.adapters.holders.common.CommunicationBannerRow
import com.callevik.attendee.adapters.holders.common.SectionHeaderRow
import com.callevik.attendee.adapters.holders.common.StateRow
import com.callevik.attendee.adapters.holders.event.LargeTicketRow
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.database.SaveStateDao
import com.callevik.attendee.databinding.FullscreenRecyclerviewFragmentBinding
import com.callevik.attendee.sync.TicketsSync
import com.callevik.attendee.utilities.AffiliateCode
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.NumberUtils
import com.callevik.common.utilities.RefreshUtils
import com.callevik.common.utilities.openUrlInChromeCustomTab
import com.callevik.components.ui.IStateLayout
import com.callevik.models.common.FeatureKey
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.database.FeatureFlagsDao
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.launch
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.Job

class TicketsFragment : CommonFragment<FullscreenRecyclerviewFragmentBinding>() {
  /**
   * Set by the tab handlers and passed negated as isLiveStreamRow for every ticket row.
   */
  private var liveEvents: Boolean = true
  /**
   * Set only by selectTab. render reads it to pick the sort direction and to decide whether the
   * banner is shown.
   */
  private var upComingEvent: Boolean = true
  val adapter = CommonAdapter()
  /**
   * Kept with its observer so selectTab can detach the previous query before attaching a new one;
   * otherwise changes to both queries would keep calling render.
   */
  private var tickets: LiveData<List<SaveStateDao.EventIdAndDate>>? = null
  private var observer: Observer<List<SaveStateDao.EventIdAndDate>>? = null

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FullscreenRecyclerviewFragmentBinding {
    val binding: FullscreenRecyclerviewFragmentBinding =
        FullscreenRecyclerviewFragmentBinding.inflate(inflater, container, false)
    // Without a context none of the views are set up, but the inflated binding is still returned.
    context?.let {
      setToolbar(binding.header.binding.toolbar)
      binding.header.title = it.resources.getString(R.string.tickets)
      binding.recyclerview.adapter = adapter
      val density = resources.displayMetrics.density
      // Offsets are in dp and scaled to pixels; with density 2 the spinner ends at 200 px.
      binding.swipeRefreshLayout.setProgressViewOffset(false, (0 * density).toInt(), (density * 100).toInt())
      binding.swipeRefreshLayout.setOnRefreshListener {
          // The spinner is turned off in onEventMainThread once the fetch reports back.
          TicketsSync.fetchTickets(it, false)
      }

      //Set the state to upcoming events first(IE: show by default upcoming tickets).
      selectTab(true)
    }
    return binding
  }

  override fun onStart() {
    super.onStart()
    logGAScreen("Ticket")
    // Fetches on every start; the outcome arrives through onEventMainThread.
    context?.let { TicketsSync.fetchTickets(it, false) }
  }

  override fun onResume() {
    super.onResume()

    // Preparing the Tabs
    context?.let {
      getBinding()?.let { binding ->
        binding.header.addTab(it.resources.getString(R.string.my_events_live_tab_name)) {
          liveEvents = true
          selectTab(true)
        }
        binding.header.addTab(it.resources.getString(R.string.my_events_past_tab_name)) {
          liveEvents = false
          selectTab(false)
        }
        // Draws the list from whatever query selectTab last attached.
        render() }
    }
  }

  override fun onBackPressed() {
    // canScrollVertically(-1) is true when the list is not at the top, so the first back press
    // scrolls up and a later one leaves the screen.
    if (getBinding()?.recyclerview?.canScrollVertically(-1) == true) {
        getBinding()?.recyclerview?.scrollToPosition(0)
    } else {
      super.onBackPressed()
    }
  }

  fun selectTab(present: Boolean) {
    // The date is formatted as year-month-day with Locale.US, so the digits and their order do not
    // depend on the device locale.
    val cal = GregorianCalendar.getInstance()
    val df = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    this.upComingEvent = present

    // Detaches the old observer before the tickets field is replaced.
    tickets?.let {
      observer?.let { observer ->
        tickets?.removeObserver(observer)
      }
    }

    // The new observer is stored in the field so the next selectTab call can remove it.
    val observer = Observer { _: List<SaveStateDao.EventIdAndDate> -> render() }.also { observer = it }

    tickets = if (present) {
      AttendeeRoom.getInstance().getAttendeeDao().eventsWithTickets(df.format(cal.time))
    } else {
      AttendeeRoom.getInstance().getAttendeeDao().pastEventsWithTickets(df.format(cal.time))
    }

    // Bound to the view lifecycle, so updates stop once the view is destroyed.
    tickets!!.observe(viewLifecycleOwner, observer)
    logGAEvent(if (present) Analytics.GAAction.VIEW_UPCOMING_TICKETS else Analytics.GAAction.VIEW_PAST_TICKETS)
  }

  fun render() {
    // Returns without drawing until selectTab has assigned a query.
    val tickets = tickets ?: return
    val context = context ?: return
    adapter.clear()
    val hasEverFetched = RefreshUtils.hasEverFetched(context, RefreshUtils.Timeout.TICKETS)
    val eventIds = tickets.value

    // Before any fetch has ever completed, missing or empty data means the data is still loading,
    // not that there are no tickets.
    if (!hasEverFetched && (eventIds == null || eventIds.isEmpty())) {
      adapter.add(SectionHeaderRow(false, ""))
      adapter.add(StateRow(IStateLayout.State.LOADING, R.drawable.ic_ticket_48dp, getString(R.string.loading)))
      return
    }

    // No value has been delivered yet, so the rows stay cleared; the observer calls render again
    // when the value arrives.
    if (eventIds == null) return

    if (eventIds.isEmpty()) {
      adapter.add(SectionHeaderRow(false, ""))
      addEmptyRow(R.drawable.ic_ticket_48dp, "0")
    } else {
      // The banner appears only on the upcoming tab, and only while the feature flag is enabled.
      if (upComingEvent && FeatureFlagsDao.get().enabled(FeatureKey.ENABLE_CORONA_VIRUS_BANNERS)) {
        adapter.add(CommunicationBannerRow(gaCategory, ArticleURL.COVID_TICKET_ARTICLE_URL))
      }
      var yearToShow = GregorianCalendar().get(Calendar.YEAR).toString()
      // The sort key joins date and time as strings, and a missing time sorts as midday.
      val sortedEventsList = eventIds.sortedBy {
        "${it.startDate}${it.startTime?: "12:00"}"
      }
        // Upcoming tickets show soonest first; past tickets are reversed to show the most recent
        // first.
        val sortedList = if(upComingEvent) sortedEventsList else sortedEventsList.reversed()

        sortedList.forEach {
            val startDate = it.startDate
            // A year header is added whenever the first four characters of startDate change; since
            // the list is sorted, each year gets one header. Tickets in the current year get no
            // header because yearToShow starts at the current year. A null startDate adds no
            // header.
            if (startDate != null && startDate.substring(0, 4) != yearToShow) {
                yearToShow = startDate.substring(0, 4)
                adapter.add(SectionHeaderRow(false, yearToShow))
            }

            // The click passes the row's eventId on to openTicketDetails.
            adapter.add(
                    LargeTicketRow(gaCategory, eventId = it.eventId, aboutText = "Upcoming",
                            isLiveStreamRow = !liveEvents, href = {}, affiliateCode = AffiliateCode.DEFAULT,
                            onClickAction = { id -> openTicketDetails(id) })
            )
        }
      // A single ticket is followed by the empty-state prompt with no icon, and its tap is logged
      // with count "1".
      if (eventIds.size == 1) {
        addEmptyRow(0, "1")
      }
    }
  }

    /**
     * ticketCount is sent as the analytics label when the call-to-action is tapped.
     */
    private fun addEmptyRow(icon: Int, ticketCount: String) {
        adapter.add(StateRow(IStateLayout.State.EMPTY, icon, getString(R.string.profile_tickets_empty_upcoming),
                getString(R.string.profile_tickets_empty_cta)) {
            logGAEvent(Analytics.GAAction.FIND_TICKETS_LINK, ticketCount)
            activity?.openUrlInChromeCustomTab("https://help.example/support/articles/where-are-my-tickets", false)
        })
    }

  /**
   * Runs as a coroutine. A missing local event always ends in the error state. A failed network
   * refresh blocks navigation only for online events; other events open from local data.
   */
  fun openTicketDetails(eventId: String): Job = launch {
    val event = AttendeeRoom.getInstance().getDestinationEventDao().getEvent(eventId)
    // event is somehow not saved locally
    if (event == null) {
      showNetworkError()
      return@launch
    }
    try {
      // The result is not used here; only a ConnectionException changes what happens next.
      AttendeeComponent.getComponent().getEventService().getEventSuspending(eventId)
    } catch (e: ConnectionException) {
      ELog.e("error fetching details for event : $eventId", e)

      // only want to show error if it's an online event
      if (event.isOnlineEvent()) {
        showNetworkError()
        return@launch
      }
    }
    // Navigation is skipped if the fragment has lost its context by the time the coroutine
    // finishes.
    context?.let { TicketDetailsFragment.screenBuilder(eventId).open(it) }
  }

  fun onEventMainThread(ticketStatus: TicketsSync.TicketsFetchStatus) {
    val context = this.context ?: return
    getBinding()?.swipeRefreshLayout?.isRefreshing = false
    val hasEverFetched = RefreshUtils.hasEverFetched(context, RefreshUtils.Timeout.TICKETS)
    // A failed fetch still renders cached data if any earlier fetch succeeded; the error is shown
    // only when nothing was ever fetched.
    if (ticketStatus.success || hasEverFetched) {
      render()
    } else {
      showNetworkError()
    }
  }

    /**
     * Replaces all rows with a header and an error row whose retry starts a fetch.
     */
    fun showNetworkError() {
    adapter.clear()
    adapter.add(SectionHeaderRow(false, ""))
    adapter.add(StateRow(IStateLayout.State.ERROR, R.drawable.ic_cross_48dp,
        getString(R.string.networking_issue_dialog_text), getString(R.string.retry)) {
      val context = activity!!
      TicketsSync.fetchTickets(context, false)
      // Redraws right away from local data. With nothing fetched yet, this shows the loading row
      // until the fetch reports back.
      render()
    })
  }

  companion object {
    @JvmStatic
    fun screenBuilder(): ScreenBuilder {
      return ScreenBuilder(TicketsFragment::class.java)
          .setGaCategory(Analytics.GACategory.TICKETS)
    }

    /**
     * Returns "" when there is no data, or when nothing has been fetched and the list is empty.
     * For two events with counts 3 and 1 it formats 4 tickets and 2 events; when the counts sum to
     * 0 it returns the empty header text.
     */
    fun subtitle(context: Context, eventIds: List<SaveStateDao.EventIdAndDate>?): String {
      val hasEverFetched = RefreshUtils.hasEverFetched(context, RefreshUtils.Timeout.TICKETS)
      return when {
        eventIds != null && (hasEverFetched || eventIds.isNotEmpty()) -> {
          val tickets = eventIds.sumBy { it.count }
          val events = eventIds.size
          if (tickets == 0) {
            context.getString(R.string.profile_tickets_empty_header)
          } else {
            val formattedEvents = NumberUtils.formatSloppyNumber(context, R.plurals.destination_events_count, events)
            val formattedTickets = NumberUtils.formatSloppyNumber(context, R.plurals.destination_tickets_count, tickets)
            context.getString(R.string.profile_tickets_events, formattedTickets, formattedEvents)
          }
        }
        else -> ""
      }
    }
  }
}
