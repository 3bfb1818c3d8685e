/*
 * Binds a feed card that invites the user to connect Facebook, logging an analytics click with the
 * row's category before starting the connect flow. Dismissing stores a flag in settings and then
 * runs the row callback, and the dismiss button is set to gone on every bind.
 */
package com.callevik.attendee.adapters.holders.feed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.FeedFacebookRowBinding
import com.callevik.common.utilities.SettingsUtils
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.FacebookUtils

class FacebookHolder(val binding: FeedFacebookRowBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as FacebookRow
        binding.connect.setOnClickListener {
            // The event's category comes from the row, so each FacebookRow decides where the click
            // is counted.
            Analytics.logGAEvent(context,
                    row.category,
                    Analytics.GAAction.CLICK_FACEBOOK_CONNECT,
                    "Card")

            FacebookUtils.connectToFacebook(simpleWrapperActivity as Activity)
        }
        binding.dismiss.setOnClickListener {
            // The flag is written before row.onClick runs, so the callback already sees the card
            // recorded as dismissed.
            SettingsUtils.setBoolean(it.context, SettingsUtils.BooleanKey.FACEBOOK_FEED_CARD_DISMISSED, true)
            row.onClick()
        }
        binding.dismiss.visibility = View.GONE
    }

    companion object {
        val newInstance: (ViewGroup) -> (BaseHolder) = {
            val binding = FeedFacebookRowBinding.inflate(LayoutInflater.from(it.context), it, false)
            FacebookHolder(binding)
        }
    }
}
