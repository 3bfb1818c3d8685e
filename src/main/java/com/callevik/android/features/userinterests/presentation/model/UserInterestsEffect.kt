/*
 * Defines the one-off user interests effects: a plain close, a close after a successful save, or
 * none.
 */
package com.callevik.android.features.userinterests.presentation.model

import com.callevik.android.shared.presentation.Effect

internal sealed class UserInterestsEffect : Effect {
    object Close : UserInterestsEffect()
    object CloseAfterSuccessfulInterestsSave : UserInterestsEffect()
    object None : UserInterestsEffect()
}
