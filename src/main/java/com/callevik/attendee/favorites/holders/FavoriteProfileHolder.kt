/*
 * Binds a FavoriteProfileRow into an inflated favorite-profile view. It sets the profile's display
 * name, its image and the image-state selector, and routes clicks on the whole item to the row's
 * callback. The companion factory is what FavoriteProfileRow hands to BaseRow to build this
 * holder.
 */
package com.callevik.attendee.favorites.holders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.utilities.DestinationProfileUtils
import com.callevik.attendee.databinding.FavoriteProfileHolderBinding

class FavoriteProfileHolder(val binding: FavoriteProfileHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // Precondition: only FavoriteProfileRow instances may reach this holder, and any other row
        // type fails the cast.
        val row = baseRow as FavoriteProfileRow
        binding.userImageState.setBooleanSelector(row.profile.image != null)
        binding.profileName.text = row.profile.getDisplayName(context)
        DestinationProfileUtils.setProfileImage(binding.profileImage, row.profile)
        binding.root.setOnClickListener { row.onClick() }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            val binding = FavoriteProfileHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FavoriteProfileHolder(binding)
        }
    }
}
