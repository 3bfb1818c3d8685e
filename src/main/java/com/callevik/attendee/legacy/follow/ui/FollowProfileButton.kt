/*
 * Provides a follow toggle for a profile whose checked state mirrors a stored follow state rather
 * than its own clicks. initialize must run first: it binds the profile and shows the profile's
 * flag until the stored state emits. A tap asks toggle for the opposite of the current state, logs
 * an experiment event and follow or unfollow analytics, and passes the request to the main
 * activity's onBookmarkTapped. The checked state changes only when the observed state later emits.
 */
package com.callevik.attendee.legacy.follow.ui

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatToggleButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.callevik.android.analytics.Analytics
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.feature.bookmarks.analytics.FollowOrganizerAnalytics
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.organizer.OrganizerExperimentConstants
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.profile.DestinationProfile

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class FollowProfileButton(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatToggleButton(context, attrs, defStyleAttr) {
    private var profile: DestinationProfile? = null
    private var locationOnPage: String? = null
    private var category: AnalyticsCategory? = null
    /**
     * While null, toggle does nothing, so the button stays inert.
     */
    private var followSaveState: LiveData<Boolean>? = null

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * Lets the view fetch singleton dependencies through Hilt without field injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FollowOrganizerAnalyticsProvider {
        fun provideExperimentLogger(): ExperimentLogger
        fun provideFollowOrganizerAnalytics(): FollowOrganizerAnalytics
    }

    /**
     * Binds the button to [profile]: its state follows the stored follow state, or the profile's own
     * while none is stored. A profile without a follow flag leaves the button inert.
     */
    fun initialize(
        profile: DestinationProfile,
        category: AnalyticsCategory,
        locationOnPage: String?,
        viewLifecycleOwner: LifecycleOwner
    ) {
        this.profile = profile
        this.category = category
        this.locationOnPage = locationOnPage
        // Rebinding drops the observer from any earlier profile, so a stale source cannot
        // overwrite the new state.
        followSaveState?.removeObservers(viewLifecycleOwner)
        followSaveState = null

        profile.isFollowedByYou?.also { backupState ->
            isChecked = backupState
            // If no stored state is returned, followSaveState stays null and taps are ignored.
            followSaveState = AttendeeRoom.instance.saveStateDao.isFollowed(profile)?.also { state ->
                state.observe(viewLifecycleOwner) { saved -> isChecked = saved ?: backupState }
            }
        }
    }

    private fun trackFollowClick(
        isFollowed: Boolean,
        organizerId: String,
        category: Analytics.Category
    ) {
        EntryPointAccessors.fromApplication(
            context,
            FollowOrganizerAnalyticsProvider::class.java
        ).provideExperimentLogger()
            .invoke(
                if (isFollowed) "FollowOrganizer" else "UnfollowOrganizer",
                OrganizerExperimentConstants.ORGANIZER_PROFILE_SCREEN_MAP
            )
        with(
            EntryPointAccessors.fromApplication(
                context,
                FollowOrganizerAnalyticsProvider::class.java
            ).provideFollowOrganizerAnalytics()
        ) {
            if (isFollowed) {
                trackFollowOrganizerClick(organizerId, category)
            } else {
                trackUnfollowOrganizerClick(organizerId, category)
            }
        }
    }

    /**
     * Does not call super, so a tap never flips isChecked locally.
     */
    override fun toggle() {
        if (followSaveState == null || profile == null) {
            return
        }
        val profileIsFollowedByYou =
            profile?.isFollowedByYou ?: return

        // A stored false gives true. Before anything is stored, the result is the opposite of the
        // profile's own flag.
        val newState = !(followSaveState?.value ?: profileIsFollowedByYou)

        performFollow(newState)
    }

    private fun performFollow(isFollowed: Boolean) {
        val profile = profile ?: return
        val category = category ?: return

        trackFollowClick(isFollowed, profile.id, category.toAnalyticsCategory())

        // If no activity is found, the click is still tracked but no bookmark request is made.
        InnerMainActivity.MainActivity.fromContextSafe(context)?.onBookmarkTapped(
            profile,
            category,
            isFollowed,
            locationOnPage
        )
    }

    /**
     * Adapts the category by reusing its value as the analytics name.
     */
    private fun AnalyticsCategory.toAnalyticsCategory() = object : Analytics.Category {
        override val name = value
    }
}
