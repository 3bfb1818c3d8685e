/*
 * Builds the header's UI model from an onboarding position. Skip, next and back each send their
 * matching event to launchEvent, carrying the index captured here, so each new position needs a
 * new model.
 */
package com.callevik.features.onboarding.ui.presentation.mapper

import com.callevik.features.onboarding.ui.model.OnboardingIndex
import com.callevik.features.onboarding.ui.model.ProgressIndicatorUiModel
import com.callevik.features.onboarding.ui.presentation.viewmodel.OnboardingEvent

fun OnboardingIndex.toProgressIndicatorUiModel(
    launchEvent: (OnboardingEvent) -> Unit
) = ProgressIndicatorUiModel(
    index = this,
    onSkip = { launchEvent(OnboardingEvent.OnSkip(this)) },
    onGoNext = { launchEvent(OnboardingEvent.OnNext(this)) },
    onGoBack = { launchEvent(OnboardingEvent.OnBack(this)) }
)
