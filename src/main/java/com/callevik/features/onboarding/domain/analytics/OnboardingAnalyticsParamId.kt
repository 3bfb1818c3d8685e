package com.callevik.features.onboarding.domain.analytics

import com.callevik.android.analytics.analytics.ParamId

/**
 * Param keys of the onboarding events (written from its caller, the who-to-follow row); the
 * strings are the keys that get sent.
 */
object OnboardingAnalyticsParamId {

    val organizerId = ParamId("organizerId")
}
