/*
 * Confirmation screen states: Loading, or one of two content variants for a bad or a good review.
 * None of them carries data.
 */
package com.callevik.android.reviews.presentation.contract

import com.callevik.android.shared.presentation.State

sealed class ReviewConfirmationState : State {

    object BadReviewContent : ReviewConfirmationState()

    object GoodReviewContent : ReviewConfirmationState()

    object Loading : ReviewConfirmationState()
}
