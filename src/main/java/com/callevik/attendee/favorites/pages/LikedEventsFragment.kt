/*
 * Shows the user's liked events as a paged list grouped under date headers, with a row of tags
 * that each open a search. The adapter asks the view model for pages and turns each event into
 * rows through mapLikedEvents. That mapping keeps the last header date in the mutable date field
 * and adds a header only when an event's date differs from it. Swipe refresh and the error retry
 * both go through reload, and a change to the stored likes triggers a delayed reload.
 */
package com.callevik.attendee.favorites.pages

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import com.callevik.attendee.activities.InnerMainActivity
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.PageResult
import com.callevik.attendee.common.adapters.PaginatedAdapter
import com.callevik.attendee.common.holders.SectionHeaderRow
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.common.utilities.DestinationFormatUtils
import com.callevik.attendee.common.utilities.DestinationUtils
import com.callevik.attendee.databinding.FavoritesLikedEventsFragmentBinding
import com.callevik.attendee.event.holders.SmallEventRow
import com.callevik.attendee.favorites.viewModels.LikedEventsViewModel
import com.callevik.attendee.search.SearchFragmentFactory
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.runOnUI
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationTag
import com.callevik.models.search.SearchParameters
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.createLazyViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class LikedEventsFragment : CommonFragment<FavoritesLikedEventsFragmentBinding>() {

    companion object {
        fun screenBuilder() = ScreenBuilder(LikedEventsFragment::class.java).setGaCategory(
                GACategory.FAVORITE_EVENTS)
    }

    private val viewModel by createLazyViewModel(LikedEventsViewModel::class, { this }, { this },
            LikedEventsViewModel.Companion::create)

    /**
     * Date of the last header added. While it is empty, the next event that has a row date gets a
     * header.
     */
    var date: String = ""
    /**
     * Shared and mutable: addRowHeader parses each header date into it before formatting, so it
     * does not keep the creation time.
     */
    val calendar: Calendar = GregorianCalendar.getInstance(Locale.getDefault())
    /**
     * The US locale keeps the digits ASCII. Because the pattern is yyyy-MM-dd, comparing these
     * strings as text follows date order, and getRowDate relies on that.
     */
    val format: SimpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.US)

    /**
     * Computed once when the fragment is created, so it stays fixed for the fragment's whole
     * lifetime.
     */
    val today: String = format.format(calendar.time)

    /**
     * Created lazily so the view model is only touched once the binding is built. The row mapper
     * ignores the item position.
     */
    private val likedEventsAdapter = lazy {
        PaginatedAdapter<DestinationEvent>(
                { viewModel.loadPage() },
                { destinationEvent: DestinationEvent, _: Int -> mapLikedEvents(destinationEvent) })
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
    ): FavoritesLikedEventsFragmentBinding {
        val binding = FavoritesLikedEventsFragmentBinding.inflate(inflater, container, false)
        binding.let {
            it.recyclerview.adapter = likedEventsAdapter.value
            it.swipeRefreshLayout.setOnRefreshListener {
                // Set here so the spinner shows at once. It is cleared when the next state
                // arrives.
                binding.swipeRefreshLayout.isRefreshing = true
                reload()
            }
        }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding the observers are never registered.
        binding ?: return

        viewModel.likedEvents.observe(viewLifecycleOwner, this::onLikedEventsStateChanged)
        viewModel.tagsData.observe(viewLifecycleOwner, this::addTags)
        // When the liked events stored in the database change, the liked events are
        // requested from the server again after a short delay
        viewModel.likedEventsDataBase.observe(viewLifecycleOwner, {
            // The reload waits 150 ms, so a database change is not answered with an immediate
            // request.
            runOnUI(150) {
                viewModel.reload()
            }
        })
    }

    private fun onLikedEventsStateChanged(state: ResourceState<PageResult<DestinationEvent>>) {
        val binding = binding ?: return
        when (state) {
            is ResourceState.Running -> Unit
            is ResourceState.Success -> {
                binding.swipeRefreshLayout.isRefreshing = false
                likedEventsAdapter.value.setPages(state)
                // The empty screen depends only on whether the delivered page has no events.
                binding.emptyScreen.visibility =
                        if (state.value.page.isEmpty()) View.VISIBLE else View.GONE
                binding.likedStateLayout.showContentState()
                binding.stateLayout.showContentState()

                // Resets the header tracking after the page goes to the adapter.
                date = ""
            }
            is ResourceState.Error -> {
                showErrorState(state.error)
            }
        }
        // Runs for every state, Running included, so a pending refresh spinner is always stopped.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showErrorState(e: ConnectionException) {
        val binding = binding ?: return
        // On error the list returns to the top and the tags are hidden. addTags shows them again
        // when tags next arrive.
        binding.recyclerview.scrollToPosition(0)
        binding.tagsGroup.visibility = View.GONE
        binding.swipeRefreshLayout.isRefreshing = false
        binding.stateLayout.showNetworkError(e) {
            reload()
        }
    }

    private fun reload() {
        val binding = binding ?: return
        viewModel.reload()
        viewModel.loadTags()
        // Shows the content state right away. The observed states then update the view.
        binding.stateLayout.showContentState()
    }

    @VisibleForTesting
    internal fun mapLikedEvents(event: DestinationEvent): List<BaseRow> {
        val baseRows = mutableListOf<BaseRow>()
        val rowHeader = addRowHeader(event)
        if (rowHeader != null) {
            baseRows.add(rowHeader)
        }
        baseRows.add(addRowItem(event))
        return baseRows
    }

    private fun addRowHeader(event: DestinationEvent): BaseRow? {
        // Events that ended before today get no header and leave date unchanged.
        val rowDate: String = getRowDate(event, today) ?: return null
        // When the date matches the last header, no new header is added, which groups events of
        // the same date.
        return if (TextUtils.equals(date, rowDate)) {
            null
        } else {
            date = rowDate
            calendar.time = format.parse(rowDate)
            SectionHeaderRow(showDivider = false,
                    title = DestinationFormatUtils.formatDateLikesFragment(calendar))
        }
    }

    private fun addRowItem(event: DestinationEvent): BaseRow =
        SmallEventRow(gaCategory,
                "",
                "Likes tab",
                affiliateCode = AffiliateCode.LIKED,
                liked = true,
                event = event)

    /**
     * An event that is running today is filed under today, and a future event under its start
     * date. An event whose start date is earlier than today and whose end is null or before today
     * gets null. For example, a start before today with no end date returns null.
     */
    private fun getRowDate(event: DestinationEvent, today: String): String? {
        val start: String = event.startDate
        val end: String? = event.endDate
        return when {
            start == today -> {
                today
            }
            start > today -> {
                start
            }
            // Relies on the end date using the same yyyy-MM-dd text form.
            end != null && end >= today -> {
                today
            }
            else -> {
                null
            }
        }
    }

    private fun addTags(tags: List<DestinationTag>) {
        val binding = binding ?: return
        binding.tagsGroup.visibility = View.VISIBLE
        DestinationUtils.addTagsToFlowLayout(
                binding.tags,
                tags.map { it.displayName }
        ) { index ->
            context?.let {
                // The index from the flow layout matches the tag's position, because the labels
                // are mapped from tags in the same order.
                val tag = tags[index]
                // The tag search starts from the locally saved search settings, with only the tag
                // replaced.
                val params = SearchParameters.fromLocalSettings(it).copy(tag = tag)
                Analytics.logGAEvent(it, gaCategory, GAAction.FAVORITES_RUN_SEARCH,
                        tag.displayName, null)
                SearchFragmentFactory.screenBuilder(params)
                        .open(InnerMainActivity.MainActivity.fromContext(it))
            }
        }
    }
}
