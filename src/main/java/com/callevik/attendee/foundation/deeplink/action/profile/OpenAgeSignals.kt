/*
 * Turns a deep link into a custom navigation step that opens the age signals fragment's screen.
 */
package com.callevik.attendee.foundation.deeplink.action.profile

import javax.inject.Inject

import com.callevik.platform.agesignals.ui.presentation.fragment.AgeSignalsFragment
import com.callevik.shared.activities.DeepLinkAction

/**
 * Opens the age signals screen.
 */
class OpenAgeSignals @Inject constructor() {

    /**
     * Each call returns a new action wrapping the lambda; the screen opens only when that lambda
     * is run with its argument.
     */
    operator fun invoke(): DeepLinkAction = DeepLinkAction.CustomNavigation({
        AgeSignalsFragment.screenBuilder().open(it)
    })
}
