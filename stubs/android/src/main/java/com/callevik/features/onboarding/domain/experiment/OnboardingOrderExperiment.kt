// PROBE (temporary): stands for src/main/java/com/callevik/features/onboarding/domain/experiment/OnboardingOrderExperiment.kt until its part lands
package com.callevik.features.onboarding.domain.experiment

import javax.inject.Inject

class OnboardingOrderExperiment @Inject constructor() {
    operator fun invoke(): Boolean = false
}
