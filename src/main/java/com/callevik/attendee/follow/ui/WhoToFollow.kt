/*
 * Inflates its own binding and shows a horizontal list of suggested organizer profiles fed by a
 * view model's LiveData. initialize records the analytics category and observes
 * orgSuggestionsLiveData. Each emission rebuilds the shared adapter with one MiniProfileRow per
 * profile. title and subtitle read and write the binding's text views directly.
 */
package com.callevik.attendee.follow.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.databinding.FollowWhoToFollowBinding
import com.callevik.attendee.follow.viewModel.WhoToFollowViewModel
import com.callevik.attendee.organizer.holders.MiniProfileRow
import com.callevik.common.analytics.GACategory
import com.callevik.models.destination.DestinationProfile

class WhoToFollow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val whoToFollowBinding = FollowWhoToFollowBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    val adapter = CommonAdapter()
    var category: GACategory? = null

    var title: String
        get() {
            return whoToFollowBinding.title.text.toString()
        }
        set(title) {
            whoToFollowBinding.title.setText(title)
        }

    var subtitle: String
        get() {
            return whoToFollowBinding.subtitle.text.toString()
        }
        set(subtitle) {
            whoToFollowBinding.subtitle.setText(subtitle)
        }

    fun initialize(
        viewModel: WhoToFollowViewModel,
        lifecycleOwner: LifecycleOwner,
        category: GACategory
    ) {
        this.category = category

        viewModel.orgSuggestionsLiveData.observe(lifecycleOwner,
                                                 { orgSuggestions -> render(orgSuggestions) })
    }

    /**
     * The adapter is cleared before new rows are added, so rows from earlier emissions never pile
     * up. category!! throws if category is null when this runs. That is possible if the public
     * property is cleared after initialize. The loading state is replaced by the content state
     * within this same call.
     */
    private fun render(newOrgSuggestions: List<DestinationProfile>?) {
        whoToFollowBinding.whoToFollowStateLayout.showLoadingState()
        adapter.clear()
        adapter.addAll(newOrgSuggestions?.map { MiniProfileRow(category!!, it) })
        whoToFollowBinding.horizontalRecyclerView.adapter = adapter
        whoToFollowBinding.whoToFollowStateLayout.showContentState()
    }
}
