/*
 * Binds one who-to-follow suggestion. It shows the organizer's name, a "popular in" line from the
 * row's event category, a follow control and, when the suggestion has one, an event's date and
 * name. Tapping the card logs a view-organizer event and opens the organizer's profile screen.
 */
package com.callevik.attendee.onboarding.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.utilities.DestinationFormatUtils
import com.callevik.attendee.common.utilities.DestinationProfileUtils
import com.callevik.attendee.databinding.OrganizerLargeProfileHolderBinding
import com.callevik.attendee.organizer.InnerOrganizerProfileFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GALabel
import com.callevik.models.destination.FollowSuggestionsResult
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics

class OnboardingWhoToFollowHolder(val binding: OrganizerLargeProfileHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as OnboardingWhoToFollowRow
        val suggestion: FollowSuggestionsResult = row.suggestion
        // With no organizer the method returns at once, so no view is bound and no click listener
        // is set.
        val organizer = suggestion.organizer ?: return
        val event = suggestion.event
        val mainCategory = row.orgCategory.shortNameLocalized

        binding.apply {
            profileName.text = organizer.getDisplayName(context as Context)

            // For example, a category whose short name is Music fills the placeholder of the
            // popular_in string with Music.
            profileCategory.text = context.getString(R.string.popular_in, mainCategory)

            // The current user cannot follow their own profile
            val currentProfile = UserProfileSync.currentProfile(context)
            if (currentProfile != null && organizer.publicObjectId == currentProfile.publicObjectId) {
                follow.visibility = View.GONE
            } else {
                follow.visibility = View.VISIBLE
                // The follow control is set up only in this branch. It receives the row's
                // analytics category and lifecycle owner.
                follow.initialize(organizer, row.category, GALabel.FROM_FOLLOW_ORGANIZER_LIST.value, row.lifecycleOwner)
            }

            // The divider and event views are shown when there is an event and hidden otherwise,
            // so a recycled holder does not keep showing them when event is null.
            if (event != null) {
                divider.visibility = View.VISIBLE
                eventWrapper.visibility = View.VISIBLE

                eventDate.text = DestinationFormatUtils.startDate(event)
                eventName.text = event.name
            } else {
                divider.visibility = View.GONE
                eventWrapper.visibility = View.GONE
            }
        }

        // The listener is replaced on every bind, and its closure captures this row's organizer
        // and category.
        binding.root.setOnClickListener {
            Analytics.logGAEvent(
                it.context,
                row.category,
                GAAction.VIEW_ORGANIZER,
                organizer.name,
                null
            )
            InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(organizer)
                .open(simpleWrapperActivity)
        }

        DestinationProfileUtils.setProfileImage(binding.image, organizer)
        // The image and name views get transition names taken from the organizer's profile image
        // name and profile name.
        DestinationProfileUtils.transitionNameCompat(binding.image, organizer.profileImageName)
        DestinationProfileUtils.transitionNameCompat(binding.profileName, organizer.profileName)
    }

    companion object {
        val newInstance: (parent: ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            OnboardingWhoToFollowHolder(
                OrganizerLargeProfileHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
