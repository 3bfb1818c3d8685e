// PROBE (temporary): stands for src/main/java/com/callevik/features/onboarding/domain/experiment/OnboardingNavigationExperiment.kt until its part lands
package com.callevik.features.onboarding.domain.experiment

import javax.inject.Inject

class OnboardingNavigationExperiment @Inject constructor() {
    operator fun invoke(): Boolean = false
}
