/*
 * Holds the data for one suggestion card, built by OnboardingWhoToFollowHolder.newInstance. The
 * analytics category and lifecycle owner go to the follow control, and orgCategory fills the
 * "popular in" line.
 */
package com.callevik.attendee.onboarding.holders

import androidx.lifecycle.LifecycleOwner

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.common.analytics.GACategory
import com.callevik.models.common.EventCategory
import com.callevik.models.destination.FollowSuggestionsResult

class OnboardingWhoToFollowRow(
    val category: GACategory,
    val lifecycleOwner: LifecycleOwner,
    val suggestion: FollowSuggestionsResult,
    val orgCategory: EventCategory
) : BaseRow(OnboardingWhoToFollowHolder.newInstance, false) {
}
