/*
 * Function object that, given the onboarding location fragment, reports a location next-click
 * experiment event to its logger and then calls openNext on the same fragment.
 */
package com.callevik.attendee.legacy.location

import com.callevik.attendee.legacy.onboarding.OnboardingLocationFragment
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperimentEvent

private object InnerLocationPickerFragmentGoBackWithLocation1 : Function1<OnboardingLocationFragment, Unit> {
    override fun invoke(onBoardingFragment: OnboardingLocationFragment) {
        with(onBoardingFragment) {
            onboardingOrderExperimentLogger(
                OnboardingOrderExperimentEvent.LocationClickNext(true)
            )
            // openNext runs only after the event has been passed to the logger.
            openNext()
        }

    }
}
