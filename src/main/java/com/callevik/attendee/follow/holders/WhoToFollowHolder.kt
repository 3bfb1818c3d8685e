/*
 * Binds a WhoToFollowRow into a list item whose layout hosts a whoToFollow view. newInstance is
 * the factory that rows give to BaseRow, and it inflates the binding without attaching it to the
 * parent. Each bind logs ORGANIZER_BUCKET_SHOWED through logOnceForContext. It then sets the
 * bucket title and a fixed subtitle and initializes the view with the row's view model, lifecycle
 * owner and category.
 */
package com.callevik.attendee.follow.holders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.FollowWhoToFollowHolderBinding
import com.callevik.common.analytics.GAAction
import com.callevik.shared.utilities.Analytics

class WhoToFollowHolder(
    val binding: FollowWhoToFollowHolderBinding
) : BaseHolder(binding.root) {
    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            val binding = FollowWhoToFollowHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            WhoToFollowHolder(binding)
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        // Throws ClassCastException if this holder receives any other row type.
        val artistFollowRow = baseRow as WhoToFollowRow
        Analytics.logOnceForContext(
            context = context,
            category = artistFollowRow.category,
            action = GAAction.ORGANIZER_BUCKET_SHOWED,
            evid = artistFollowRow.userId
        )
        binding.whoToFollow.title = artistFollowRow.bucketName
        binding.whoToFollow.subtitle = context.getString(R.string.follow_organizer_description)
        binding.whoToFollow.initialize(
            artistFollowRow.viewModel,
            artistFollowRow.lifecycleOwner,
            artistFollowRow.category
        )
    }
}
