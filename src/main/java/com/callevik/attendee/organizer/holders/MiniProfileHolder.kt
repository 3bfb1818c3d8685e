/*
 * Binds a compact organizer card with name, photo and follow control. Each bind casts its row to
 * MiniProfileRow, so it must be paired only with that row type. Tapping logs a view-organizer
 * analytics event with the profile id, then opens the organizer profile screen. The follow control
 * is hidden on the signed-in user's own card and is otherwise set up with the row's profile and
 * category.
 */
package com.callevik.attendee.organizer.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.utilities.DestinationProfileUtils
import com.callevik.attendee.databinding.OrganizerMiniProfileHolderBinding
import com.callevik.attendee.organizer.InnerOrganizerProfileFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GALabel
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics

class MiniProfileHolder(val binding: OrganizerMiniProfileHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // Any other row type throws ClassCastException here.
        val miniProfileRow = baseRow as MiniProfileRow
        binding.name.text = miniProfileRow.profile.getDisplayName(context)

        // The listener is replaced on every bind, so a recycled view opens the profile it
        // currently shows.
        binding.root.setOnClickListener {
            Analytics.logGAEvent(
                it.context,
                miniProfileRow.category,
                GAAction.VIEW_ORGANIZER,
                miniProfileRow.profile.id,
                null
            )
            InnerOrganizerProfileFragment.OrganizerProfileFragment
                .screenBuilder(miniProfileRow.profile)
                .open(simpleWrapperActivity as Context)
        }

        // With no current profile the comparison is against null, so follow stays visible unless
        // the row's public id is also null.
        val currentProfile = UserProfileSync.currentProfile(context)
        // The user's own profile can't be followed
        if (miniProfileRow.profile.publicObjectId == currentProfile?.publicObjectId) {
            binding.follow.isGone = true
        } else {
            // Set explicitly because a recycled view may still be hidden from an own-profile card.
            binding.follow.isVisible = true
            // The holder's context must be a LifecycleOwner or this cast throws.
            binding.follow.initialize(
                destinationProfile = miniProfileRow.profile,
                category = miniProfileRow.category,
                fromPageId = GALabel.FROM_CAROUSEL_FOLLOW_LIST.value,
                hostingLifecycleOwner = context as LifecycleOwner
            )
        }
        DestinationProfileUtils.setProfileImage(binding.userImage, miniProfileRow.profile)
    }

    companion object {
        /**
         * Factory MiniProfileRow hands to BaseRow; it inflates with the parent for layout params
         * but does not attach (false).
         */
        val newInstance: (ViewGroup) -> BaseHolder = { viewGroup: ViewGroup ->
            MiniProfileHolder(
                OrganizerMiniProfileHolderBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )
        }

    }
}
