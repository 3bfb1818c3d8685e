/*
 * Shows one organizer's mini profile in a list. bindHolder takes a MiniProfileRow and fills in the
 * name and picture. A tap logs an analytics event and then opens the organizer profile screen. A
 * follow button appears on every profile except the signed-in user's own. The row class passes
 * newInstance to its base as the factory that builds this holder.
 */
package com.callevik.attendee.legacy.organizer.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.callevik.attendee.databinding.OrganizerMiniProfileHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.utilities.DestinationProfileUtils
import com.callevik.attendee.legacy.organizer.InnerOrganizerProfileFragment
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.internal.managers.ViewComponentManager

class MiniProfileHolder constructor(
    private val binding: OrganizerMiniProfileHolderBinding,
) : BaseHolder(binding.root) {

    /**
     * The cast throws if a row of any other type reaches this holder.
     */
    override fun bindHolder(baseRow: BaseRow) = with(baseRow as MiniProfileRow) {
        binding.name.text = profile.getDisplayName(context)

        binding.root.setOnClickListener {
            Analytics.logAnalyticsEvent(it.context, category, AnalyticsAction.VIEW_ORGANIZER, profile.id, null)
            InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(profile)
                .open(context)
        }

        val me = UserProfileSync.currentProfile(context)
        // With no current profile, me?.publicObjectId is null, so the button shows unless the
        // profile's id is null too.
        if (profile.publicObjectId == me?.publicObjectId) {
            // Both branches set visibility, so the result never depends on an earlier bind of this
            // holder.
            binding.follow.visibility = View.GONE
        } else {
            binding.follow.visibility = View.VISIBLE
            // The unwrapped context is passed as the follow button's LifecycleOwner.
            binding.follow.initialize(profile, category, AnalyticsLabel.FROM_CAROUSEL_FOLLOW_LIST.value, binding.root.activityContext() as LifecycleOwner)
        }

        DestinationProfileUtils.setProfileImage(binding.userImage, profile)
    }

    // Hilt wraps fragment-scoped views in a context wrapper; unwrap it to reach the hosting activity
    private fun View.activityContext(): Context? =
        if (context is ViewComponentManager.FragmentContextWrapper) {
            (context as ViewComponentManager.FragmentContextWrapper).baseContext
        } else {
            context
        }

    companion object {
        /**
         * Inflates against the parent for layout params but doesn't attach, leaving attachment to
         * the caller.
         */
        val newInstance: (ViewGroup) -> BaseHolder = {
            MiniProfileHolder(OrganizerMiniProfileHolderBinding.inflate(LayoutInflater.from(it.context), it, false))
        }
    }
}
