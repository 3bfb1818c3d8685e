/*
 * Header row carrying one event category, tied to OnboardingWhoToFollowHeaderHolder through that
 * holder's factory.
 */
package com.callevik.attendee.legacy.onboarding.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.models.common.EventCategory

class OnboardingWhoToFollowHeaderRow(val category: EventCategory) : BaseRow(OnboardingWhoToFollowHeaderHolder.newInstance, false)
