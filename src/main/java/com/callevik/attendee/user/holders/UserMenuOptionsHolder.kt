/*
 * Binds a UserMenuOptionsRow into its views: the title, the new-label badge and an optional icon.
 * A tap on the item first bumps the remote tweak version for the badge's key, when there is one,
 * and then runs the row's callback. The companion factory inflates the layout without attaching it
 * to the parent and is handed to BaseRow by UserMenuOptionsRow.
 */
package com.callevik.attendee.user.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.extensions.increaseRemoteTweakVersion
import com.callevik.attendee.databinding.UserMenuOptionsHolderBinding

class UserMenuOptionsHolder(val binding: UserMenuOptionsHolderBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        val optionRow = baseRow as UserMenuOptionsRow
        with(optionRow) {
            binding.newLabel.init(newLabel)
            binding.title.text = title

            // When the row has no icon, the image and both visibilities are left as they already
            // were.
            icon?.let {
                binding.iconImage.setImageDrawable(it)
                // With an icon present, both icon views follow showIcon, so a row can carry a
                // drawable and still hide it.
                binding.icon.visibility = if (showIcon) View.VISIBLE else View.GONE
                binding.iconImage.visibility = if (showIcon) View.VISIBLE else View.GONE
            }
            binding.root.setOnClickListener {
                // The version is bumped before onClick runs, and only for rows whose label data
                // has a non-null key.
                newLabel?.key?.let {
                    it.increaseRemoteTweakVersion(context)
                }
                onClick.invoke()
            }
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            UserMenuOptionsHolder(UserMenuOptionsHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
