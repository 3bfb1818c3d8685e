/*
 * Shows the user's liked events as a paginated list, grouped under date headers, with a row of
 * tags above it, pull-to-refresh and a network error state. The view model publishes the list
 * state, the tags and changes to the stored likes, and the fragment observes all three. The
 * adapter asks the view model for more pages and turns each event into rows through
 * mapLikedEvents. Header grouping depends on the `date` field, which keeps the last header date
 * across mapping calls, so events must be mapped in list order.
 */
package com.callevik.attendee.legacy.favorites.pages

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.callevik.attendee.databinding.FavoritesLikedEventsFragmentBinding
import com.callevik.attendee.legacy.analytics.affiliateCodeLiked
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.attendee.legacy.common.adapters.PaginatedAdapter
import com.callevik.attendee.legacy.common.holders.SectionHeaderRow
import com.callevik.attendee.legacy.common.holders.SmallEventRow
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.common.utilities.DestinationUtils
import com.callevik.attendee.legacy.favorites.viewModels.LikedEventsViewModel
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.DestinationTag
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.createLazyViewModel
import com.callevik.shared.utilities.logAnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(CommonFragment::class)
class LikedEventsFragment : Hilt_LikedEventsFragment<FavoritesLikedEventsFragmentBinding>() {

    companion object {
        /**
         * Builds this screen with the favorite-events analytics category, which addRowItem later
         * passes to each row as `analyticsCategory`.
         */
        fun screenBuilder() =
            ScreenBuilder(LikedEventsFragment::class.java).setAnalyticsCategory(AnalyticsCategory.FAVORITE_EVENTS)
    }

    @Inject
    lateinit var setAffiliateCode: SetAffiliateCode

    /**
     * Holds the date of the last emitted section header; an empty value means no header has been
     * emitted yet.
     */
    private var date = ""
    private val calendar = Calendar.getInstance(Locale.getDefault())
    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Computed once from the calendar before addRowHeader starts changing that calendar, so
     * `today` stays fixed for the life of this instance.
     */
    private val today = format.format(calendar.time)

    internal val viewModel: LikedEventsViewModel by createLazyViewModel(
        LikedEventsViewModel::class,
        { this },
        { this },
        { LikedEventsViewModel.create(it) },
    )

    private val likedEventsAdapter: PaginatedAdapter<DestinationEvent> by lazy {
        // The first lambda fetches the next page; mapPage ignores its second argument and maps
        // each event on its own.
        PaginatedAdapter({ viewModel.loadPage() }, mapPage = { event, _ -> mapLikedEvents(event) })
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FavoritesLikedEventsFragmentBinding.inflate(inflater, container, false).also {
        it.recyclerview.adapter = likedEventsAdapter
        it.swipeRefreshLayout.setOnRefreshListener {
            // Shows the refresh spinner until onLikedEventsStateChanged or showErrorState clears
            // it.
            it.swipeRefreshLayout.isRefreshing = true
            reload()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding no observers are registered.
        binding ?: return
        viewModel.likedEvents.observe(viewLifecycleOwner) { onLikedEventsStateChanged(it) }
        viewModel.tagsData.observe(viewLifecycleOwner) { addTags(it!!) }
        viewModel.likedEventsDataBase.observe(viewLifecycleOwner) {
            // Reload shortly after the stored likes change
            runOnUI(150L) {
                viewModel.reload()
            }
        }
    }

    /**
     * Reloads both the events and the tags, then switches the outer state layout back to content,
     * which replaces any network error shown before.
     */
    private fun reload() {
        val binding = binding ?: return
        viewModel.reload()
        viewModel.loadTags()
        binding.stateLayout.showContentState()
    }

    /**
     * Running states are ignored; Success fills the adapter and Error shows the retry screen. The
     * spinner is cleared afterwards for every state.
     */
    private fun onLikedEventsStateChanged(state: ResourceState<PageResult<DestinationEvent>>) {
        val binding = binding ?: return
        when (state) {
            !is ResourceState.Running -> when (state) {
                is ResourceState.Success -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    likedEventsAdapter.setPages(state)
                    // The empty screen appears only when the delivered page has no events.
                    binding.emptyScreen.isVisible = state.value.page.isEmpty()
                    binding.likedStateLayout.showContentState()
                    binding.stateLayout.showContentState()
                    // Clearing the last header date lets the next mapping pass emit a header for
                    // its first date instead of continuing the old grouping.
                    date = ""
                }
                is ResourceState.Error -> showErrorState(state.error)
                else -> Unit
            }
            else -> Unit
        }
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun addTags(tags: List<DestinationTag>) {
        val binding = binding ?: return
        binding.tagsGroup.isVisible = true
        // Labels use the localized name, or the English one when it is null. map keeps the order,
        // so the click index finds the same tag for the analytics event.
        DestinationUtils.addTagsToFlowLayout(binding.tags, tags.map { it.displayNameLocalized ?: it.displayNameEnglish }) { index ->
            logAnalyticsEvent(AnalyticsAction.FAVORITES_RUN_SEARCH, tags[index].displayNameEnglish)
        }
    }

    private fun showErrorState(e: ConnectionException) {
        val binding = binding ?: return
        // Scrolls to the top and hides the tags before the error view; retry runs the same reload
        // as a swipe.
        binding.recyclerview.scrollToPosition(0)
        binding.tagsGroup.isVisible = false
        binding.swipeRefreshLayout.isRefreshing = false
        binding.stateLayout.showNetworkError(e) { reload() }
    }

    /**
     * Yields zero or one header row followed by exactly one event row.
     */
    internal fun mapLikedEvents(
        event: DestinationEvent,
    ): List<BaseRow> = arrayListOf<BaseRow>().also {
        addRowHeader(event)?.run { it.add(this) }
        it.add(addRowItem(event))
    }

    private fun addRowHeader(event: DestinationEvent): BaseRow? {
        // Past events give no date, so they never get a header.
        val rowDate = getRowDate(event, today) ?: return null
        return if (!TextUtils.equals(date, rowDate)) {
            date = rowDate
            // Reuses the shared calendar only to format the header title.
            calendar.time = format.parse(rowDate)
            SectionHeaderRow(
                showDivider = false,
                title = DestinationFormatUtils.formatDateLikesFragment(calendar),
            )
        } else {
            null
        }
    }

    /**
     * Clicking the row records the liked affiliate code, and the share button is hidden.
     */
    private fun addRowItem(event: DestinationEvent) = SmallEventRow(
        category = analyticsCategory,
        eventId = event.destinationId,
        label = "",
        onClickHandler = { this@LikedEventsFragment.setAffiliateCode(affiliateCodeLiked) },
        showShareButton = false,
        event = event,
    )

    /**
     * Return the liked event date
     */
    private fun getRowDate(event: DestinationEvent, today: String): String? {
        val start = event.startDate
        val end = event.endDate
        // Dates are zero-padded yyyy-MM-dd strings, so string order matches date order. An event
        // that began the day before today and ends the day after today is grouped under today.
        return if (start == today || (start < today && end != null && end >= today)) {
            today
        } else {
            // An event that began before today and has no end, or has already ended, gets no date.
            // A future event is grouped under its own start date.
            if (start < today) null else start
        }
    }
}
