/*
 * Names onboarding user actions for analytics by their reported name string, with skips grouped
 * under a sealed Skip branch so a when can cover them exhaustively.
 */
package com.callevik.features.onboarding.domain.analytics

import com.callevik.android.analytics.analytics.Event

internal sealed class OnboardingAnalyticsAction(override val name: String) : Event.Action {
    sealed class Skip(override val name: String) : OnboardingAnalyticsAction(name) {
        data object SkipLocation : Skip("LocationPickerSkipped")
        data object SkipInterests : Skip("CloseInterests")
        data object SkipOrganizers : Skip("Skip")
    }

    data object Back : OnboardingAnalyticsAction("BackButtonClick")
}
