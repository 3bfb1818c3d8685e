/*
 * Carries what OnboardingProfileHolder binds: the profile data, the analytics category for logged
 * taps, and a lifecycle owner for the follow control.
 */
package com.callevik.attendee.adapters.holders.onboarding

import androidx.lifecycle.LifecycleOwner
import com.callevik.attendee.adapters.BaseRow
import com.callevik.models.organizer.ProfileData
import com.callevik.shared.utilities.Analytics

class OnboardingProfileRow(
        val category: Analytics.GACategory,
        val lifecycleOwner: LifecycleOwner,
        val profileData: ProfileData
) : BaseRow(OnboardingProfileHolder.newInstance, false)
