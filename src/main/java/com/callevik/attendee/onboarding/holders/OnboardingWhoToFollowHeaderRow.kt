/*
 * Header row holding an event category, built by OnboardingWhoToFollowHeaderHolder.newInstance.
 */
package com.callevik.attendee.onboarding.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.models.common.EventCategory

class OnboardingWhoToFollowHeaderRow(
    val category: EventCategory
) : BaseRow(OnboardingWhoToFollowHeaderHolder.newInstance, false) {
}
