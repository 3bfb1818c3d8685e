/*
 * Binds a FriendRow: showFriend fills the image view and the name view gets the friend's full
 * name; the cast fails on any other row type.
 */
package com.callevik.attendee.adapters.holders.event

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.SmallFriendRowBinding
import com.callevik.attendee.kotlin.showFriend

class FriendHolder(val binding: SmallFriendRowBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as FriendRow
        binding.image.showFriend(row.friend)
        binding.profileName.text = row.friend.fullName
        // The followers text is cleared on every bind so a recycled view never keeps an earlier
        // value.
        binding.followers.text = ""
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder
            get() {
                return { parent ->
                    val binding = SmallFriendRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    FriendHolder(binding)
                }
            }
    }
}
