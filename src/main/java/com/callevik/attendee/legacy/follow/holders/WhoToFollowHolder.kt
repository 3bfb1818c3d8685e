/*
 * Binds a WhoToFollowRow to a list cell that holds an organizer-follow view. The companion factory
 * inflates the cell's layout. Binding logs an analytics event, sets the title and a fixed
 * subtitle, then passes the row's view model, lifecycle owner and category to the embedded view.
 */
package com.callevik.attendee.legacy.follow.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.FollowWhoToFollowHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.utilities.Analytics

class WhoToFollowHolder(val binding: FollowWhoToFollowHolderBinding) :
    BaseHolder(binding.root) {

    companion object {
        /**
         * Passing false uses the parent only for layout params; the inflated view is not added to
         * it here.
         */
        val newInstance: (parent: ViewGroup) -> BaseHolder = { parent ->
            WhoToFollowHolder(
                FollowWhoToFollowHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        (baseRow as WhoToFollowRow).also {
            Analytics.logOnceForContext(
                context = context,
                category = it.category,
                action = AnalyticsAction.ORGANIZER_BUCKET_SHOWED,
                userId = it.userId
            )
            binding.whoToFollow.setTitle(it.bucketName)
            binding.whoToFollow.setSubtitle(context.getString(R.string.follow_organizer_description))
            // Goes last, after the title and subtitle are set, and shares the row's lifecycle
            // owner with the embedded view.
            binding.whoToFollow.initialize(it.viewModel, it.lifecycleOwner, it.category)
        }
    }
}
