/*
 * One-shot effects for the review confirmation screen: navigate home, or None for no action.
 */
package com.callevik.android.reviews.presentation.contract

import com.callevik.android.shared.presentation.Effect

sealed class ReviewConfirmationEffect : Effect {
    object NavigateToHome : ReviewConfirmationEffect()

    object None : ReviewConfirmationEffect()
}
