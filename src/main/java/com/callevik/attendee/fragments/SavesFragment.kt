/*
 * Shows the user's saved events as a list grouped under date headers. onCreate queries the Room
 * save-state table with today's date and observes the result, so every change calls render. render
 * shows a loading state until the query has delivered a value and saved state has been fetched at
 * least once. After that it sets a count subtitle and has renderSavedEvents rebuild the adapter
 * rows. reload starts a network sync, and the SaveStateUpdated event re-renders when that sync
 * reports back.
 */
package com.callevik.attendee.fragments

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.callevik.attendee.R
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.holders.common.SectionHeaderRow
import com.callevik.attendee.adapters.holders.event.SmallEventRow
import com.callevik.attendee.adapters.holders.saves.FindMoreRow
import com.callevik.attendee.adapters.holders.saves.FindSomethingRow
import com.callevik.attendee.components.NavigationView
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.database.SaveStateDao
import com.callevik.attendee.databinding.AbstractListFragmentBinding
import com.callevik.attendee.networktasks.SaveStateNetworkTask
import com.callevik.attendee.utilities.AffiliateCode
import com.callevik.attendee.utilities.DestinationFormatUtils
import com.callevik.common.utilities.NumberUtils
import com.callevik.common.utilities.RefreshUtils
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.Tweak
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class SavesFragment : AbstractListFragment<String>(), NavigationView.NavigationViewListener {

    /**
     * Kept so render can read the latest list. It is null before onCreate, and its value stays
     * null until Room delivers the first result.
     */
    private var savedEvents: LiveData<List<SaveStateDao.EventIdAndDate>>? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val calendar = GregorianCalendar.getInstance()
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Today is formatted as yyyy-MM-dd with Locale.US, so the digits stay ASCII and the string
        // sorts like the date it stands for.
        val liveData = AttendeeRoom.getInstance().saveStateDao.visibleSavedEventIds(formatter.format(calendar.time))
        // With the fragment as lifecycle owner, updates arrive only while it is active, and each
        // emission re-renders.
        liveData.observe(this, Observer { render() })
        savedEvents = liveData
    }

    override fun createAdapter(): CommonAdapter = CommonAdapter()

    override fun reload() {
        activity?.let { activity ->
            SaveStateNetworkTask.sync(activity)
        }
    }

    override fun render() {
        super.render()
        val context = context ?: return
        val binding = binding ?: return
        val savedEvents = savedEvents?.value

        actionBarTitle = getString(R.string.profile_saves_title)

        // Both checks are needed: before the first sync an empty database would otherwise show the
        // empty-list row instead of the loading state.
        if (savedEvents == null || !RefreshUtils.hasEverFetched(context, RefreshUtils.Timeout.SAVED_STATE)) {
            subtitle = ""
            binding.stateLayout.showLoadingState()
            return
        }

        binding.stateLayout.showContentState()

        // The fallback to 0 is only defensive, since a null list already returned above.
        subtitle = NumberUtils.formatSloppyNumber(context, R.plurals.destination_saves_count, this.savedEvents?.value?.size ?: 0)
        renderSavedEvents()
    }

    private fun renderEmptyList() {
        val binding = binding ?: return
        adapter.clear()
        adapter.add(FindSomethingRow())
        binding.stateLayout.showContentState()
    }

    fun renderSavedEvents() {
        val binding = binding ?: return
        val adapter = adapter
        adapter.clear()
        val evenList = savedEvents?.value ?: return
        if (evenList.isEmpty()) {
            renderEmptyList()
        } else {
            val calendar = GregorianCalendar.getInstance(Locale.getDefault())
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val today = formatter.format(calendar.time)
            var lastDate = ""

            // A header is added only when the grouping date changes, so this relies on the list
            // arriving ordered by start date; unordered input would repeat headers.
            evenList.forEach { savedEventInfo ->
                // Past events are grouped under today's header
                var nextDate = savedEventInfo.startDate
                // Plain string comparison works because both values are zero-padded yyyy-MM-dd. A
                // start date earlier than today is replaced by today, so such events join today's
                // group.
                if (nextDate < today) nextDate = today
                if (!TextUtils.equals(lastDate, nextDate)) {
                    calendar.time = formatter.parse(nextDate)
                    // The first header gets no divider because the adapter is still empty when it
                    // is added.
                    adapter.add(SectionHeaderRow(showDivider = adapter.isNotEmpty, title = formatDate(calendar)))
                    lastDate = nextDate
                }
                adapter.add(SmallEventRow(gaCategory, savedEventInfo.eventId, "Likes tab", null, AffiliateCode.LIKED, true))
            }

            // Only a non-empty list ends with this row; an empty list gets just FindSomethingRow.
            adapter.add(FindMoreRow())
        }
        binding.stateLayout.showContentState()
    }

    /**
     * Adds a Today or Tomorrow label only when both dates fall in the same year. For example, if
     * now is day 100 and the calendar is day 101, dayDiff is 1, and the label is joined to the
     * formatted date with a bullet. Tomorrow across a year boundary gets no label.
     */
    fun formatDate(calendar: Calendar): String {
        var label: String? = null

        val now = GregorianCalendar.getInstance()
        if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            val dayDiff = calendar.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR)
            if (dayDiff == 0) {
                label = getString(R.string.destination_adapter_today)
            } else if (dayDiff == 1) {
                label = getString(R.string.destination_adapter_tomorrow)
            }
        }

        var result = DestinationFormatUtils.formatDate(calendar, true, false)

        if (label != null) {
            result = label + " \u2219 " + result
        }
        return result
    }

    /**
     * Called with the sync-complete event, so the hasEverFetched check in render can pass once the
     * first sync finishes.
     */
    fun onEventMainThread(state: SaveStateNetworkTask.SaveStateUpdated) {
        render()
    }

    override fun onNavigationItemReselected() {
        binding?.recyclerview?.scrollToPosition(0)
        binding?.header?.setExpanded(true, false)
    }

    override fun onBackPressed() {
        // canScrollVertically(-1) is true when the list is not at the top. The first back press
        // scrolls up and expands the header; a later one leaves.
        if (binding?.recyclerview?.canScrollVertically(-1) == true) {
            binding?.recyclerview?.scrollToPosition(0)
            binding?.header?.setExpanded(true, false)
        } else {
            super.onBackPressed()
        }
    }

    override fun bindTabLayout(binding: AbstractListFragmentBinding?) {
        if (binding == null) return
        val context = context ?: return
        if (!Tweak.EVENT_LIST.enabled(context)) {

        }
    }

    companion object {
        /**
         * Builds this screen's descriptor, tagged with the SAVES analytics category.
         */
        @JvmStatic
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(SavesFragment::class.java)
                    .setGaCategory(Analytics.GACategory.SAVES)
        }
    }
}
