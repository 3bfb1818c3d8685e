/*
 * Records onboarding button taps: a skip goes to the general analytics tracker and also, mapped to
 * an experiment area, to the order experiment logger, while back goes only to analytics.
 */
package com.callevik.features.onboarding.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperimentEvent
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperimentLogger
import com.callevik.features.onboarding.domain.model.OnboardingPhase

internal class OnboardingAnalytics(
    private val analytics: Analytics,
    private val onboardingOrderExperimentLogger: OnboardingOrderExperimentLogger,
) {
    /**
     * Sends two events in sequence, so SET_LOCATION yields a skip event plus
     * ClickSkip(Area.Location).
     */
    fun trackSkip(onboardingPhase: OnboardingPhase) {
        track(SkipEvent(onboardingPhase))
        onboardingOrderExperimentLogger(
            OnboardingOrderExperimentEvent.ClickSkip(onboardingPhase.toArea())
        )
    }

    fun trackBack() {
        track(BackEvent())
    }

    private fun track(event: Event) {
        analytics.trackEvent(event)
    }

    /**
     * The when has no else branch, so adding a phase breaks compilation until it is mapped to an
     * Area.
     */
    private fun OnboardingPhase.toArea() = when (this) {
        OnboardingPhase.SET_LOCATION -> OnboardingOrderExperimentEvent.Area.Location
        OnboardingPhase.ADD_INTERESTS -> OnboardingOrderExperimentEvent.Area.Interests
        OnboardingPhase.MEET_ORGANIZERS_IN_AREA -> OnboardingOrderExperimentEvent.Area.Follow
    }
}
