// PROBE (temporary): stands for src/main/java/com/callevik/features/onboarding/domain/experiment/OnboardingOrderExperimentLogger.kt until its part lands
package com.callevik.features.onboarding.domain.experiment

import javax.inject.Inject

class OnboardingOrderExperimentLogger @Inject constructor() {
    operator fun invoke(event: OnboardingOrderExperimentEvent) = Unit
}
