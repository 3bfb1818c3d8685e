/*
 * Decides whether content is blocked by age signals: this is true only when the feature flag is on
 * and the show-screen use case returns true.
 */
package com.callevik.platform.agesignals.ui.presentation.usecase

import com.callevik.legacy.common.ShouldBlockContent
import com.callevik.platform.agesignals.domain.di.IsAgeSignalsEnabled
import com.callevik.platform.agesignals.domain.usecase.ShouldShowAgeSignalsScreenUseCase

class AgeSignalsContent(
    private val isAgeSignalsEnabled: IsAgeSignalsEnabled,
    private val shouldShowAgeSignalsScreenUseCase: ShouldShowAgeSignalsScreenUseCase
) : ShouldBlockContent {
    override suspend fun invoke(): Boolean {
        // The flag is checked first, so the suspend use case never runs while the feature is off.
        return if (!isAgeSignalsEnabled()) {
            false
        } else {
            shouldShowAgeSignalsScreenUseCase()
        }
    }
}
