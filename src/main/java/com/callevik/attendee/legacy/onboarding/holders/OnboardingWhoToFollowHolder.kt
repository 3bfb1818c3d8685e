/*
 * Fills one organizer suggestion card in the onboarding list from an OnboardingWhoToFollowRow. The
 * card shows the organizer's name, the category it is popular in, an optional follow button, an
 * optional suggested event and the profile image. The row supplies the suggestion, both categories
 * and the lifecycle owner that is handed to the follow button. Tapping the card logs an analytics
 * event and then opens the organizer's profile screen.
 */
package com.callevik.attendee.legacy.onboarding.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.callevik.attendee.R
import com.callevik.attendee.databinding.OrganizerLargeProfileHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.common.utilities.DestinationProfileUtils
import com.callevik.attendee.legacy.organizer.InnerOrganizerProfileFragment
import com.callevik.features.onboarding.domain.analytics.OnboardingAnalyticsParamId
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.models.utilities.customDimension
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics

class OnboardingWhoToFollowHolder(private val binding: OrganizerLargeProfileHolderBinding) :
    BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        val followRow = baseRow as OnboardingWhoToFollowRow
        // A suggestion without an organizer binds nothing at all, not even the click listener.
        val organizer = followRow.suggestion.organizer ?: return
        val suggestedEvent = followRow.suggestion.event

        binding.profileName.setText(organizer.getDisplayName(context))
        // The secondary line is the popular_in string filled with the organizer's event category
        // name, not the analytics category.
        binding.profileCategory.setText(context.getString(
            R.string.popular_in,
            followRow.orgCategory.shortNameLocalized))

        val currentUser = UserProfileSync.currentProfile(context)
        // With no signed-in profile the comparison is skipped, so the follow button is shown.
        val isCurrentUser = currentUser != null && organizer.publicObjectId == currentUser.publicObjectId
        if (isCurrentUser) {
            // The signed-in user's own profile gets no follow button, and GONE also frees its
            // layout space.
            binding.follow.visibility = View.GONE
        } else {
            binding.follow.visibility = View.VISIBLE
            binding.follow.initialize(
                organizer,
                followRow.category,
                AnalyticsLabel.FROM_FOLLOW_ORGANIZER_LIST.value,
                followRow.lifecycleOwner
            )
        }

        // The event block is shown only when the suggestion has an event, and hidden otherwise.
        if (suggestedEvent != null) {
            binding.divider.visibility = View.VISIBLE
            binding.eventWrapper.visibility = View.VISIBLE
            binding.eventDate.setText(DestinationFormatUtils.eventDate(suggestedEvent))
            binding.eventName.setText(suggestedEvent.name)
        } else {
            binding.divider.visibility = View.GONE
            binding.eventWrapper.visibility = View.GONE
        }

        // The listener is reassigned on each bind that reaches this point. The organizer's id is
        // attached as a custom dimension before the profile screen opens.
        binding.root.setOnClickListener { view ->
            Analytics.logAnalyticsEvent(
                view.context,
                followRow.category,
                AnalyticsAction.VIEW_ORGANIZER,
                customDimension = customDimension(OnboardingAnalyticsParamId.organizerId, organizer.id)
            )
            InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(organizer)
                .open(context)
        }

        // The image and the name view receive transition names taken from the organizer's profile
        // image name and profile name.
        DestinationProfileUtils.setProfileImage(binding.image, organizer)
        DestinationProfileUtils.transitionNameCompat(binding.image, organizer.profileImageName)
        DestinationProfileUtils.transitionNameCompat(binding.profileName, organizer.profileName)
    }

    companion object {

        val newInstance: (ViewGroup) -> BaseHolder
            get() = {
                val binding = OrganizerLargeProfileHolderBinding.inflate(LayoutInflater.from(it.context), it, false)
                OnboardingWhoToFollowHolder(binding)
            }
    }
}
