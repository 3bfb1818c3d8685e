/*
 * Builds the deep-link action for age signals. It navigates to the age signals screen only when
 * the feature is enabled and the use case says to show it; otherwise it navigates with an empty
 * screen list.
 */
package com.callevik.platform.agesignals.ui.presentation.usecase

import com.callevik.platform.agesignals.domain.di.IsAgeSignalsEnabled
import com.callevik.platform.agesignals.domain.usecase.ShouldShowAgeSignalsScreenUseCase
import com.callevik.platform.agesignals.ui.presentation.fragment.AgeSignalsFragment
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class OpenAgeSignals @Inject constructor(
    private val isAgeSignalsEnabled: IsAgeSignalsEnabled,
    private val shouldShowAgeSignalsScreenUseCase: ShouldShowAgeSignalsScreenUseCase
) {
    fun invoke(): DeepLinkAction = if (!isAgeSignalsEnabled()) {
        DeepLinkAction.ScreenBuilderNavigation(emptyList())
    } else {
        // invoke is not suspend, so the calling thread blocks while the suspend use case runs on
        // the IO dispatcher.
        runBlocking(Dispatchers.IO) {
            if (shouldShowAgeSignalsScreenUseCase()) {
                DeepLinkAction.ScreenBuilderNavigation(listOf(AgeSignalsFragment.screenBuilder()))
            } else {
                DeepLinkAction.ScreenBuilderNavigation(emptyList())
            }
        }
    }
}
