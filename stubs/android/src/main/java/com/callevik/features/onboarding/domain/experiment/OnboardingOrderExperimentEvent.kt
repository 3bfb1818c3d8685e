// PROBE (temporary): stands for src/main/java/com/callevik/features/onboarding/domain/experiment/OnboardingOrderExperimentEvent.kt until its part lands
package com.callevik.features.onboarding.domain.experiment

sealed class OnboardingOrderExperimentEvent {
    class LocationClickNext(userAnswered: Boolean) : OnboardingOrderExperimentEvent()
}
