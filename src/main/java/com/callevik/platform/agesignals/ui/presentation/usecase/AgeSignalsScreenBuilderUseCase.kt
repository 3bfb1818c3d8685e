/*
 * Returns the age signals screen builder when the screen should be shown, and null otherwise,
 * using the same flag-then-use-case check as AgeSignalsContent.
 */
package com.callevik.platform.agesignals.ui.presentation.usecase

import com.callevik.platform.agesignals.domain.di.IsAgeSignalsEnabled
import com.callevik.platform.agesignals.domain.usecase.ShouldShowAgeSignalsScreenUseCase
import com.callevik.platform.agesignals.ui.presentation.fragment.AgeSignalsFragment
import com.callevik.shared.utilities.ScreenBuilder
import javax.inject.Inject

class AgeSignalsScreenBuilderUseCase @Inject constructor(
    private val isAgeSignalsEnabled: IsAgeSignalsEnabled,
    private val shouldShowAgeSignalsScreenUseCase: ShouldShowAgeSignalsScreenUseCase
) {
    suspend operator fun invoke(): ScreenBuilder? {
        // A disabled flag and a false use-case result both return null, so callers cannot tell
        // these two cases apart.
        if (!isAgeSignalsEnabled()) {
            return null
        } else if (shouldShowAgeSignalsScreenUseCase()) {
            return AgeSignalsFragment.screenBuilder()
        } else {
            return null
        }
    }
}
