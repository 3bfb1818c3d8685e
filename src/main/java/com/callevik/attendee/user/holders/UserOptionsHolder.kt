/*
 * Binds the profile header row: the photo with a blurred background copy, the name, an optional
 * email and three tappable counters. On each bind, bindHolder reads everything from a
 * UserOptionsRow and replaces every click listener. Each counter tap logs an analytics event under
 * the row's category, then opens its screen.
 */
package com.callevik.attendee.user.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.extensions.showUser
import com.callevik.attendee.databinding.UserHeaderHolderBinding
import com.callevik.attendee.favorites.FavoritesFragment
import com.callevik.attendee.favorites.pages.FavoritesPages
import com.callevik.attendee.ticket.TicketsFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.blurImage

class UserOptionsHolder(val binding : UserHeaderHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // Smart-casts for the rest of the method; a row of any other type throws
        // ClassCastException, so this holder must only receive rows built with its own factory.
        baseRow as UserOptionsRow
        baseRow.user.image.let { image ->
            binding.userImageState.setBooleanSelector(image != null)

            if (image != null) {
                binding.userImage.showUser(baseRow.user)
                binding.userBackgroundImage.blurImage(baseRow.user.image, R.color.ui_200, null)
            }
        }

        binding.userName.text = baseRow.user.displayNameOrEmail
        binding.userEmail.text = baseRow.user.email

        // The email line stays visible only when the helper returns a display name; otherwise it
        // is set to GONE, so the name line is the only text.
        nullIfNullOrEmpty(baseRow.user.displayName)?.let {
            binding.userEmail.visibility = View.VISIBLE
        } ?: run {
            binding.userEmail.visibility = View.GONE
        }
        binding.userProfileWrapper.setOnClickListener {
            baseRow.onClickListener()
        }
        binding.ticketsNumber.setLiveNumber(
            baseRow.owner,
            baseRow.userViewModel.ticketsCount,
        )
        binding.ticketsNumber.setOnClickListener {
            Analytics.logGAEvent(context, baseRow.gaCategory, GAAction.TAP_NUMBER_TICKETS)
            TicketsFragment.screenBuilder().open(simpleWrapperActivity)
        }
        binding.likesNumber.setLiveNumber(
            baseRow.owner,
            baseRow.userViewModel.likesCount,
        )
        binding.likesNumber.setOnClickListener {
            Analytics.logGAEvent(context, baseRow.gaCategory, GAAction.TAP_NUMBER_LIKES)
            FavoritesFragment.screenBuilder(FavoritesPages.LIKED_EVENTS).open(simpleWrapperActivity)
        }
        binding.followingNumber.setLiveNumber(
            baseRow.owner,
            baseRow.userViewModel.followingCount,
        )
        binding.followingNumber.setOnClickListener {
            Analytics.logGAEvent(context, baseRow.gaCategory, GAAction.TAP_NUMBER_FOLLOWING)
            FavoritesFragment.screenBuilder(FavoritesPages.FOLLOWED_ORGANIZERS).open(simpleWrapperActivity)
        }
    }

    companion object {
        /**
         * Factory that UserOptionsRow hands to BaseRow; it inflates without attaching, so the
         * parent adds the view itself.
         */
        val newInstance: (ViewGroup) -> BaseHolder = {
            UserHeaderHolderBinding.inflate(LayoutInflater.from(it.context), it, false).let { binding ->
                UserOptionsHolder(binding)
            }
        }
    }
}
