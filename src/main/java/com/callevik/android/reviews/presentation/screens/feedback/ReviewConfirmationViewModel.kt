/*
 * Drives the review confirmation screen on an MVI base class, starting from Loading and turning
 * incoming events into states and one-shot effects. Init picks the negative or positive content
 * from the rating and records which screen was shown. Close records the action and then emits a
 * navigate-home effect. Diagnostic events go to develytics, while user-facing screens and actions
 * go to analytics.
 */
package com.callevik.android.reviews.presentation.screens.feedback

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.reviews.domain.tracking.ReviewAction
import com.callevik.android.reviews.domain.tracking.ReviewAnalyticsEvent
import com.callevik.android.reviews.domain.tracking.ReviewDevelytics
import com.callevik.android.reviews.domain.tracking.ReviewScreen
import com.callevik.android.reviews.domain.tracking.invalidEvent
import com.callevik.android.reviews.presentation.contract.ReviewConfirmationEffect
import com.callevik.android.reviews.presentation.contract.ReviewConfirmationEvent
import com.callevik.android.reviews.presentation.contract.ReviewConfirmationState
import com.callevik.android.shared.presentation.MviViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
class ReviewConfirmationViewModel @Inject constructor(
    private val develytics: Develytics,
    private val analytics: Analytics,
    @DefaultDispatcher dispatcher: CoroutineDispatcher
) : MviViewModel<ReviewConfirmationState, ReviewConfirmationEvent, ReviewConfirmationEffect>(
    initialState = ReviewConfirmationState.Loading,
    dispatcher = dispatcher
) {

    override suspend fun handleEvent(event: ReviewConfirmationEvent) {
        when (event) {
            is ReviewConfirmationEvent.Init -> {
                // Both values come from the Init event, so the screen choice depends entirely on
                // what the caller puts into it.
                loadReviewConfirmation(event.rateValue, event.eventId)
            }

            is ReviewConfirmationEvent.Close -> {
                // The close action is tracked before the navigation effect is emitted, so it is
                // recorded even if the screen leaves at once.
                analytics.trackEvent(ReviewAnalyticsEvent(ReviewAction.CloseReview))
                navigateToHomeScreen()
            }
        }
    }

    private fun loadReviewConfirmation(rateValue: Int, eventId: String?) {
        develytics.trackEvent(ReviewDevelytics.LoadingReviewConfirmation("ReviewConfirmationViewModel"))
        // Loading is set first, so a repeated Init passes through Loading again before the content
        // state replaces it.
        state {
            ReviewConfirmationState.Loading
        }
        // A null or empty eventId is only reported as an error. The flow still continues, and that
        // same value is passed into screen tracking below.
        if (eventId.isNullOrEmpty() == true) {
            develytics.trackError(invalidEvent)
        }
        // Ratings below 3 count as negative: 2 gives BadReviewContent, while 3 or more gives
        // GoodReviewContent.
        if (rateValue < 3) {
            analytics.trackScreen(ReviewScreen.NegativeFeedback(eventId))
            state { ReviewConfirmationState.BadReviewContent }
        } else {
            analytics.trackScreen(ReviewScreen.PositiveFeedback(eventId))
            state { ReviewConfirmationState.GoodReviewContent }
        }
    }

    private fun navigateToHomeScreen() {
        develytics.trackEvent(ReviewDevelytics.NavigateToHome("ReviewConfirmationViewModel"))
        // Navigation is emitted as an effect rather than a state, so it is a one-shot signal and
        // not part of the screen's persistent state.
        effect {
            ReviewConfirmationEffect.NavigateToHome
        }
    }

    companion object
}
