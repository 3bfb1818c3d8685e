/*
 * Binds a header row for one user profile. It shows either a placeholder or the user's image, sets
 * the display name or email, and forwards taps on the whole row to the row's callback. The
 * companion factory inflates the layout against the parent without attaching it.
 */
package com.callevik.attendee.adapters.holders.more

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.MoreFragmentHeaderRowBinding
import com.callevik.attendee.kotlin.showUser

/**
 * The [BaseHolder] for [MoreFragmentHeaderRowBinding]
 */
class MoreHeaderHolder(val binding: MoreFragmentHeaderRowBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as MoreHeaderRow
        val userImage = row.user.image
        // Both visibilities are set on every bind, so exactly one of noUser and userImage shows
        // and a reused view never keeps the previous user's state.
        binding.noUser.visibility =
            if (userImage == null) View.VISIBLE else View.GONE
        binding.userImage.visibility =
            if (userImage == null) View.GONE else View.VISIBLE
        userImage?.let {
            binding.userImage.showUser(row.user)
        }
        binding.name.text = row.user.displayNameOrEmail

        binding.root.setOnClickListener { row.onClickListener() }
    }

    companion object {
        /**
         * Create a new instance of the [MoreHeaderHolder]
         */
        val newInstance: (ViewGroup) -> BaseHolder = {
            val binding = MoreFragmentHeaderRowBinding.inflate(
                LayoutInflater.from(it.context),
                it,
                false
            )
            MoreHeaderHolder(binding)
        }
    }
}
