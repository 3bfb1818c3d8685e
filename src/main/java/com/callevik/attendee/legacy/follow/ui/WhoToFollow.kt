/*
 * Compound view that inflates its own layout into itself and lists suggested profiles in a
 * horizontal recycler. The host sets title and subtitle, which read and write the inflated text
 * views directly. It then calls initialize with a view model, a lifecycle owner and an analytics
 * category. Every list the view model's suggestions live data emits is rebuilt into rows through
 * one shared adapter.
 */
package com.callevik.attendee.legacy.follow.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner

import com.callevik.attendee.databinding.FollowWhoToFollowBinding
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.follow.viewModel.WhoToFollowViewModel
import com.callevik.attendee.legacy.organizer.holders.MiniProfileRow
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.destination.DestinationProfile

class WhoToFollow @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Inflated with attachToParent true, so the layout becomes this frame's child during
    // construction.
    val whoToFollowBinding: FollowWhoToFollowBinding =
        FollowWhoToFollowBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter: CommonAdapter = CommonAdapter()

    var title: String
        get() = whoToFollowBinding.title.getText().toString()
        set(value) {
            whoToFollowBinding.title.setText(value)
        }

    var subtitle: String
        get() = whoToFollowBinding.subtitle.getText().toString()
        set(value) {
            whoToFollowBinding.subtitle.setText(value)
        }
    var category: AnalyticsCategory? = null

    fun initialize(
        viewModel: WhoToFollowViewModel,
        lifecycleOwner: LifecycleOwner,
        category: AnalyticsCategory
    ) {
        // Stored before observing, because render tags every row with it and live data can deliver
        // a held value as soon as observe is called.
        this.category = category

        viewModel.orgSuggestionsLiveData.observe(lifecycleOwner) { orgSuggestions -> render(orgSuggestions) }
    }

    private fun render(newOrgSuggestions: List<DestinationProfile>?) {
        whoToFollowBinding.whoToFollowStateLayout.showLoadingState()
        adapter.clear()
        // Each suggestion becomes one row carrying the category; the non-null assertion relies on
        // the category that initialize assigned still being set.
        adapter.addAll(newOrgSuggestions?.map { MiniProfileRow(category!!, it) })
        // The same adapter instance is reattached on every render, after its contents have been
        // replaced.
        whoToFollowBinding.horizontalRecyclerView.adapter = adapter
        whoToFollowBinding.whoToFollowStateLayout.showContentState()
    }
}
