/*
 * Binds a UserOptionsRow to the user header layout: avatar with a blurred backdrop, name and
 * email, and three live counters for tickets, likes and followed organizers. Each counter gets a
 * LiveData from the row state together with row.owner. A tap on a counter first sends an
 * experiment tracking event through the state's callback, then logs an analytics event under the
 * row's category, then opens a screen on simpleWrapperActivity. When the row sets its variant
 * flag, notification-center and profile-picture actions and the profile interests flow are wired
 * in as well.
 */
package com.callevik.attendee.legacy.user.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.android.features.userprofile.ui.contract.ExperimentTrackingEvent
import com.callevik.attendee.R
import com.callevik.attendee.databinding.UserHeaderHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.extensions.showUser
import com.callevik.attendee.legacy.favorites.FavoritesFragment
import com.callevik.attendee.legacy.favorites.pages.FavoritesPages
import com.callevik.attendee.legacy.notification.InnerNotificationCenterFragment
import com.callevik.attendee.legacy.user.experiment.displayProfileInterests
import com.callevik.attendee.legacy.user.experiment.displayVariantHeader
import com.callevik.attendee.legacy.user.utils.AccountUtils
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.blurImage

class UserOptionsHolder(val binding: UserHeaderHolderBinding) : BaseHolder(binding.root) {

    override fun bindHolder(baseRow: BaseRow) {
        // The cast throws for any other row type; UserOptionsRow passes this holder's factory to
        // BaseRow, which is what pairs the two.
        val row = baseRow as UserOptionsRow

        val user = row.user

        val userImageUrl = user.image
        // The selector's state follows whether an image URL exists, and the image views are loaded
        // only when it does.
        binding.userImageState.setBooleanSelector(userImageUrl != null)
        if (userImageUrl != null) {
            binding.userImage.showUser(user)
            // The backdrop reuses the same image, blurred, with R.color.ui_200 passed alongside.
            binding.userBackgroundImage.blurImage(user.image, R.color.ui_200, null)
        }

        binding.userName.text = user.displayNameOrEmail
        binding.userEmail.text = user.email
        // The email line is hidden when displayName is null or empty and shown otherwise:
        // displayName "" gives GONE, "Ann" gives VISIBLE.
        binding.userEmail.visibility = if (user.displayName.nullIfNullOrEmpty() ==
            null
        ) View.GONE else View.VISIBLE

        // What a tap on the profile area does is left entirely to the callback supplied with the
        // row.
        binding.userProfileWrapper.setOnClickListener {
            row.onClickListener()
        }

        // row.owner is handed over as the lifecycle owner for the ticketsCount LiveData.
        binding.ticketsNumber.setLiveNumber(
            row.owner,
            row.state.ticketsCount
        )
        binding.ticketsNumber.setOnClickListener {
            // The counter click handlers all keep the same order: the tracking event, then the
            // analytics log, then navigation.
            row.state.launchTrackingEvent(ExperimentTrackingEvent.TrackMyTicketsClick)
            Analytics.logAnalyticsEvent(
                context,
                row.analyticsCategory,
                AnalyticsAction.TAP_NUMBER_TICKETS
            )
            if (baseRow is UserOptionsRow) {
                // The tickets screen comes from the row's openMyTickets builder rather than a
                // fixed screen builder, so whoever builds the row decides it; a null from get()
                // means the tap only tracks and logs.
                baseRow.openMyTickets?.get()?.open(simpleWrapperActivity)
            }
        }

        binding.likesNumber.setLiveNumber(
            row.owner,
            row.state.likesCount,
        )
        binding.likesNumber.setOnClickListener {
            row.state.launchTrackingEvent(ExperimentTrackingEvent.TrackLikesClick)
            Analytics.logAnalyticsEvent(
                context,
                row.analyticsCategory,
                AnalyticsAction.TAP_NUMBER_LIKES
            )
            // Opens the favorites screen on its liked events page.
            FavoritesFragment.screenBuilder(FavoritesPages.LIKED_EVENTS)
                .open(simpleWrapperActivity)
        }

        binding.followingNumber.setLiveNumber(
            row.owner,
            row.state.followingCount
        )
        binding.followingNumber.setOnClickListener {
            row.state.launchTrackingEvent(ExperimentTrackingEvent.TrackFollowingClick)
            Analytics.logAnalyticsEvent(
                context,
                row.analyticsCategory,
                AnalyticsAction.TAP_NUMBER_FOLLOWING
            )
            // Opens the same favorites screen, but on the followed organizers page.
            FavoritesFragment.screenBuilder(FavoritesPages.FOLLOWED_ORGANIZERS)
                .open(simpleWrapperActivity)
        }

        // With the flag false, nothing in this method touches the variant header or the interests
        // views.
        if (row.displayVariantHeader) {
            displayVariantHeader(
                openNotificationCenter = {
                    openNotificationCenter(row)
                },
                openEditProfilePictureMenu = {
                    openEditProfilePictureMenu(row)
                }
            )
            displayProfileInterests(row.state.userProfileStateFlow)
        }
    }

    /**
     * Records TrackUpdatePictureClick and opens the image uploader with the current image. Unlike
     * the counters, it logs no analytics event here and hands the category to the uploader
     * instead.
     */
    private fun openEditProfilePictureMenu(row: UserOptionsRow) {
        row
            .state
            .launchTrackingEvent(ExperimentTrackingEvent.TrackUpdatePictureClick)
        AccountUtils.openImageUploader(
            simpleWrapperActivity,
            row.analyticsCategory,
            row.user.image
        )
    }

    /**
     * Follows the counters' order: the tracking event, then the OPEN_NOTIFICATION_CENTER analytics
     * log, then the notification center screen.
     */
    private fun openNotificationCenter(row: UserOptionsRow) {
        row
            .state
            .launchTrackingEvent(ExperimentTrackingEvent.TrackNotificationCenterClick)
        Analytics.logAnalyticsEvent(context, row.analyticsCategory, AnalyticsAction.OPEN_NOTIFICATION_CENTER)
        InnerNotificationCenterFragment
            .NotificationCenterFragment
            .screenBuilder()
            .open(simpleWrapperActivity)
    }

    companion object {
        /**
         * Each read of this getter builds a new lambda. The parent supplies the layout params, but
         * attachToParent false keeps the inflated layout from being added to it here.
         */
        val newInstance: (ViewGroup) -> BaseHolder
            get() = {
                UserOptionsHolder(
                    binding = UserHeaderHolderBinding.inflate(
                        /* inflater = */ LayoutInflater.from(it.context),
                        /* parent = */ it,
                        /* attachToParent = */ false
                    )
                )
            }
    }
}
