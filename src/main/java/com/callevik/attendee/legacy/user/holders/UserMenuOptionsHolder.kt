package com.callevik.attendee.legacy.user.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.callevik.attendee.databinding.UserMenuOptionsHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.extensions.increaseRemoteTweakVersion

/**
 * Holder for the user menu options, binding the icon, title and onClick lambda of a [UserMenuOptionsRow].
 * [UserMenuOptionsRow.newLabel] is an optional [com.callevik.attendee.legacy.common.utilities.NewLabelData]
 * shown next to the title; the icon is only shown when [UserMenuOptionsRow.showIcon] is set.
 */
class UserMenuOptionsHolder(private val binding: UserMenuOptionsHolderBinding) :
    BaseHolder(binding.root) {

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            UserMenuOptionsHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .run { UserMenuOptionsHolder(this) }
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as UserMenuOptionsRow
        val newLabel = row.newLabel
        // Passed even when null, so a recycled view showing a previous label is reset by init.
        binding.newLabel.init(newLabel)
        binding.title.setText(row.title)
        // With no icon, the visibility of icon views stays as left by an earlier bind of this
        // recycled holder.
        if (row.icon != null) {
            binding.iconImage.setImageDrawable(row.icon)
            binding.icon.isVisible = row.showIcon
            binding.iconImage.isVisible = row.showIcon
        }
        binding.root.setOnClickListener {
            // The tweak version is bumped before onClick, only when the row has a label with a
            // non-null key.
            newLabel?.key?.let {
                increaseRemoteTweakVersion(it, context)
            }
            row.onClick()
        }
    }
}
