/*
 * Shows a suggested profile in an onboarding list: name, a user or organizer label, a message, an
 * image and a follow control. The companion factory inflates the small profile layout into this
 * holder. bindHolder reads an OnboardingProfileRow and hides the follow control when the shown
 * profile is the signed-in user's own. It also sets a click handler that logs the view and opens
 * the profile screen, and gives the image and name views transition names taken from the profile.
 */
package com.callevik.attendee.adapters.holders.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.SmallProfileRowBinding
import com.callevik.attendee.fragments.ProfileFragment
import com.callevik.attendee.utilities.DestinationProfileUtils
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics

class OnboardingProfileHolder(
        val binding: SmallProfileRowBinding
) : BaseHolder(binding.root) {

    companion object {
        /**
         * Returns a new inflating lambda on each read; the view is not attached to the parent
         * here.
         */
        val newInstance: (ViewGroup) -> BaseHolder
            get() = {
                val binding =
                        SmallProfileRowBinding.inflate(LayoutInflater.from(it.context), it, false)
                OnboardingProfileHolder(binding)
            }
    }

    override fun bindHolder(baseRow: BaseRow) {
        // Any row type other than OnboardingProfileRow fails this cast.
        val row = baseRow as OnboardingProfileRow
        val profile = row.profileData.profile

        with(binding) {
            // Shows the second message. With fewer than two messages, for example a list of one,
            // getOrNull yields null and the text is cleared.
            proof.text = row.profileData.messages.getOrNull(1)

            profileName.text = profile.getDisplayName(context)

            profileTypeText.text = context.getString(if (profile.isUser)
                R.string.destination_search_profile_type_user
            else
                R.string.destination_search_profile_type_organizer)

            val userProfile = UserProfileSync.currentProfile(context)
            // With no current profile, the follow control is always shown; it is hidden only when
            // the public object ids match.
            if (userProfile != null && profile.publicObjectId == userProfile.publicObjectId) {
                // Visibility is set in both branches, so a state from an earlier bind of this view
                // does not carry over.
                follow.visibility = View.GONE
            } else {
                follow.visibility = View.VISIBLE
                // The row's lifecycle owner is passed to the follow control together with the
                // category and the organizer-list label.
                follow.initialize(
                        profile,
                        row.category,
                        Analytics.GALabel.FROM_FOLLOW_ORGANIZER_LIST.value,
                        row.lifecycleOwner)
            }

            root.setOnClickListener {
                // The profile name is logged as the event label, and the trailing value is passed
                // as null.
                Analytics.logGAEvent(
                        it.context,
                        row.category,
                        Analytics.GAAction.VIEW_ORGANIZER,
                        profile.name,
                        null)
                ProfileFragment
                        .screenBuilder(profile)
                        .open(simpleWrapperActivity)
            }

            DestinationProfileUtils.setProfileImage(image, profile)
            DestinationProfileUtils.transitionNameCompat(image, profile.profileImageName)
            DestinationProfileUtils.transitionNameCompat(profileName, profile.profileName)
        }
    }
}
