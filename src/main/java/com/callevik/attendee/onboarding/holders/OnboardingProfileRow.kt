/*
 * Deprecated row that carries a profile, an analytics category and a lifecycle owner, and builds
 * its view through OnboardingProfileHolder.newInstance.
 */
package com.callevik.attendee.onboarding.holders

import androidx.lifecycle.LifecycleOwner

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.common.analytics.GACategory
import com.callevik.models.organizer.ProfileData

@Deprecated("Use OnboardingWhoToFollowRow")
class OnboardingProfileRow(
  val category: GACategory,
  val lifecycleOwner: LifecycleOwner,
  val profileData: ProfileData,
) : BaseRow(OnboardingProfileHolder.newInstance, false)
