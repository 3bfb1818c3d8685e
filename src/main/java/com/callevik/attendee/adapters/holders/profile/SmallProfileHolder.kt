/*
 * Binds a SmallProfileRow to a row showing the name, a user or organizer label, and a save count
 * for users only. It also sets the image, a follow button and transition names on the image and
 * name views. Tapping the row logs the profile name under the row's category and opens the profile
 * screen. As with the other rows, SmallProfileRow supplies this holder's factory to BaseRow.
 */
package com.callevik.attendee.adapters.holders.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.SmallProfileRowBinding
import com.callevik.attendee.fragments.ProfileFragment
import com.callevik.attendee.utilities.DestinationProfileUtils
import com.callevik.common.utilities.NumberUtils
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics

class SmallProfileHolder(val binding: SmallProfileRowBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        (baseRow as SmallProfileRow).let { row ->
            binding.profileName.text = row.profile.getDisplayName(context)

            // Any profile for which isUser() is false is labelled as an organizer.
            binding.profileTypeText.text = if (row.profile.isUser()) context.getString(R.string.destination_search_profile_type_user) else context.getString(R.string.destination_search_profile_type_organizer)

            // proof is only written for users, and is cleared on organizer rows.
            if (row.profile.isUser()) {
                // The plural form is chosen from the raw numSaves, while the shown figure comes
                // from NumberUtils.sloppyNumber. For example, numSaves 1 selects the singular
                // form.
                binding.proof.text = context.resources.getQuantityString(
                    R.plurals.destination_saves_count,
                    row.profile.numSaves,
                    NumberUtils.sloppyNumber(context, row.profile.numSaves)
                )
            } else {
                // The text is set explicitly so that a view rebound from a user row to an
                // organizer row drops the old count.
                binding.proof.text = ""
            }

            // Unlike the mini row, which logs the profile id, this listener logs the profile name
            // as the event's label.
            binding.root.setOnClickListener { view ->
                Analytics.logGAEvent(view.context, row.category, Analytics.GAAction.VIEW_ORGANIZER, row.profile.name, null)
                ProfileFragment.screenBuilder(row.profile).open(simpleWrapperActivity)
            }

            // The follow button is hidden on the signed-in user's own profile
            val profile = UserProfileSync.currentProfile(context)
            if (row.profile.publicObjectId == profile?.publicObjectId) {
                binding.follow.visibility = View.GONE
            } else {
                binding.follow.visibility = View.VISIBLE
                // This holder passes the follow-organizer-list label, whereas the mini row passes
                // the carousel label; the context must also be a LifecycleOwner here.
                binding.follow.initialize(
                    row.profile,
                    row.category,
                    Analytics.GALabel.FROM_FOLLOW_ORGANIZER_LIST.value,
                    context as LifecycleOwner
                )
            }

            DestinationProfileUtils.setProfileImage(binding.image, row.profile)

            // The transition names come from profileImageName and profileName, so each depends on
            // that profile's own fields.
            DestinationProfileUtils.transitionNameCompat(
                binding.image,
                row.profile.profileImageName
            )

            DestinationProfileUtils.transitionNameCompat(
                binding.profileName,
                row.profile.profileName
            )
        }
    }

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = {
            SmallProfileHolder(SmallProfileRowBinding.inflate(LayoutInflater.from(it.context), it, false))
        }
    }
}
