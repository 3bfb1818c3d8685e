/*
 * Binds a who-to-follow bucket. It sets the bucket name as the title and a fixed string resource
 * as the subtitle, then initializes the custom view with the row's view model and lifecycle owner.
 * A bucket-shown event is logged on every bind, together with the row's user id.
 */
package com.callevik.attendee.adapters.holders.follow

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.FeedWhoToFollowRowBinding
import com.callevik.shared.utilities.Analytics

class WhoToFollowHolder(val binding: FeedWhoToFollowRowBinding) : BaseHolder(binding.root) {
    companion object {
        val newInstance: (ViewGroup) -> BaseHolder
            get() = { parent ->
                val binding = FeedWhoToFollowRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WhoToFollowHolder(binding)
            }
    }

    override fun bindHolder(baseRow: BaseRow) {
        val typedRow = baseRow as WhoToFollowRow
        // This runs on each bind, so every rebind of the same row logs the event again.
        Analytics.logGAEvent(context, typedRow.category, Analytics.GAAction.ORGANIZER_BUCKET_SHOWED, userId = typedRow.userId)
        binding.whoToFollow.title = typedRow.bucketName
        binding.whoToFollow.subtitle = context.getString(R.string.follow_organizer_description)
        // The view gets the row's lifecycle owner together with its view model.
        binding.whoToFollow.initialize(typedRow.viewModel, typedRow.lifecycleOwner)
    }
}
