/*
 * Fills one profile item from a FavoriteProfileRow. It sets an image-state flag, the display name
 * and the profile picture, then routes taps to the row's onClick. DestinationProfileUtils draws
 * the picture.
 */
package com.callevik.attendee.legacy.favorites.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.databinding.FavoriteProfileHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.utilities.DestinationProfileUtils

class FavoriteProfileHolder(private val binding: FavoriteProfileHolderBinding) : BaseHolder(binding.root) {
    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as FavoriteProfileRow
        // The flag is true only when the profile has a non-null image.
        binding.userImageState.booleanSelector = row.profile.image != null
        binding.profileName.text = row.profile.getDisplayName(context)
        DestinationProfileUtils.setProfileImage(binding.profileImage, row.profile)

        // The listener is replaced on every bind, so a recycled view calls its current row's
        // onClick.
        binding.root.setOnClickListener { row.onClick() }
    }
    companion object {
        val newInstance: (parent: ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            FavoriteProfileHolder(
                FavoriteProfileHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        }
    }
}
