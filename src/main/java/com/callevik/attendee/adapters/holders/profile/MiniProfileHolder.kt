/*
 * Binds a MiniProfileRow to a compact row showing the profile's name and image, plus a follow
 * button. Tapping the row logs an analytics event and opens that profile's screen. Each row hands
 * its holder factory to BaseRow, so a MiniProfileRow is always shown by this holder.
 */
package com.callevik.attendee.adapters.holders.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.MiniProfileRowBinding
import com.callevik.attendee.fragments.ProfileFragment
import com.callevik.attendee.utilities.DestinationProfileUtils
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics

class MiniProfileHolder(val binding: MiniProfileRowBinding): BaseHolder(binding.root) {

    /**
     * The cast requires that only MiniProfileRow instances reach this holder; any other row type
     * throws ClassCastException.
     */
    override fun bindHolder(baseRow: BaseRow) {
        (baseRow as MiniProfileRow).let { row ->
            binding.name.text = row.profile.getDisplayName(context)

            // The listener is replaced on each bind, so it always uses the row most recently bound
            // and logs that profile's id.
            binding.root.setOnClickListener { view ->
                Analytics.logGAEvent(view.context, row.category, Analytics.GAAction.VIEW_ORGANIZER, row.profile.id, null)
                ProfileFragment.screenBuilder(row.profile).open(simpleWrapperActivity)
            }

            // The follow button is hidden on the signed-in user's own profile
            val profile = UserProfileSync.currentProfile(context)
            // With no signed-in profile the right side is null, so the button shows unless the
            // row's publicObjectId is also null.
            if (row.profile.publicObjectId == profile?.publicObjectId) {
                binding.follow.visibility = View.GONE
            } else {
                binding.follow.visibility = View.VISIBLE
                // The context must be a LifecycleOwner, or this cast throws; the follow button
                // receives the row's category and the carousel label.
                binding.follow.initialize(
                    row.profile,
                    row.category,
                    Analytics.GALabel.FROM_CAROUSEL_FOLLOW_LIST.value,
                    context as LifecycleOwner
                )
            }

            DestinationProfileUtils.setProfileImage(binding.userImage, row.profile)
        }
    }

    companion object {
        /**
         * The view is inflated with the parent's layout params but is not attached, because the
         * parent adds the view itself.
         */
        val newInstance: (ViewGroup) -> BaseHolder = {
            MiniProfileHolder(MiniProfileRowBinding.inflate(LayoutInflater.from(it.context), it, false))
        }
    }
}
