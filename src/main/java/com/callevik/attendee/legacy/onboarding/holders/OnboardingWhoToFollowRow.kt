/*
 * Data for one suggestion card: the analytics category used by follow and click events, the follow
 * button's lifecycle owner, the suggestion, and the category named in the card.
 */
package com.callevik.attendee.legacy.onboarding.holders

import androidx.lifecycle.LifecycleOwner

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.common.EventCategory
import com.callevik.legacy.models.destination.FollowSuggestionsResult

class OnboardingWhoToFollowRow(
    val category: AnalyticsCategory,
    val lifecycleOwner: LifecycleOwner,
    val suggestion: FollowSuggestionsResult,
    val orgCategory: EventCategory) : BaseRow(OnboardingWhoToFollowHolder.newInstance, false)
