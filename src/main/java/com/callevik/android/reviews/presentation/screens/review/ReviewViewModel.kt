/*
 * Drives a screen where the user rates an event: a load step fetches the event to review, a form
 * keeps the rating and comment, and a submit step sends either an attended or a did-not-attend
 * review. UI events arrive through handleEvent, which hands each one to a private step. Each step
 * publishes screen state through state and one-time navigation through effect, both inherited from
 * MviViewModel. Rating and comment live in private fields rather than in the state, so they
 * outlive swaps to Loading or Error. Every use-case failure goes through handleError, which maps
 * it to an error state and reports it.
 */
package com.callevik.android.reviews.presentation.screens.review

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.reviews.domain.model.ReviewFailure
import com.callevik.android.reviews.domain.model.event.EventToReview
import com.callevik.android.reviews.domain.model.review.ReviewType
import com.callevik.android.reviews.domain.tracking.ReviewAction
import com.callevik.android.reviews.domain.tracking.ReviewAnalyticsEvent
import com.callevik.android.reviews.domain.tracking.ReviewDevelytics
import com.callevik.android.reviews.domain.tracking.invalidUIState
import com.callevik.android.reviews.domain.tracking.unexpectedResponse
import com.callevik.android.reviews.domain.tracking.ReviewScreen
import com.callevik.android.reviews.domain.usecase.GetEventToReview
import com.callevik.android.reviews.domain.usecase.GetReviewLegalUrl
import com.callevik.android.reviews.domain.usecase.SendReview
import com.callevik.android.reviews.domain.usecase.ShouldNavigateToTagScreen
import com.callevik.android.reviews.domain.usecase.ShowMaintenanceMessage
import com.callevik.android.reviews.presentation.contract.ReviewEffect
import com.callevik.android.reviews.presentation.contract.ReviewErrors
import com.callevik.android.reviews.presentation.contract.ReviewEvent
import com.callevik.android.reviews.presentation.contract.ReviewState
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.platform.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Starts in ReviewState.Loading, and the dispatcher is handed to the base class along with that
 * initial state.
 */
@HiltViewModel
class ReviewViewModel @Inject constructor(
    private val getEventToReview: GetEventToReview,
    private val getReviewLegalUrl: GetReviewLegalUrl,
    private val sendReview: SendReview,
    private val shouldNavigateToTagScreen: ShouldNavigateToTagScreen,
    private val showMaintenanceMessage: ShowMaintenanceMessage,
    private val develytics: Develytics,
    private val analytics: Analytics,
    private val logger: Logger,
    @DefaultDispatcher dispatcher: CoroutineDispatcher,
) : MviViewModel<ReviewState, ReviewEvent, ReviewEffect>(ReviewState.Loading, dispatcher) {

    /**
     * Last rating the user picked. It stays 0 until a RatingValueChanged event arrives, and 0 is
     * outside the valid range, so a fresh form is not valid.
     */
    private var ratingValue = 0
    /**
     * Last comment typed; it is only read when an attended review is sent.
     */
    private var commentValue = ""

    /**
     * Loads the event for the token, which is passed to getEventToReview unchanged, null included.
     */
    private suspend fun getEvent(token: String?) {
        state { ReviewState.Loading }
        // Maintenance is checked before any fetch, so while it is on, getEventToReview is never
        // called and the screen lands on the maintenance error.
        if (showMaintenanceMessage()) {
            analytics.trackScreen(ReviewScreen.Maintenance())
            state { ReviewState.Error(ReviewErrors.MAINTENANCE) }
            return
        }
        when (val result = getEventToReview(token)) {
            is Either.Left -> handleError(result.value)
            is Either.Right -> handleGetEventSuccess(result.value)
        }
    }

    /**
     * Sends an attended review built from the stored rating and comment, then routes by the review
     * the server sends back.
     */
    private suspend fun sendReviewAttended(event: EventToReview) {
        state { ReviewState.Loading }
        val reviewType = ReviewType.Attended(
            reviewEntityId = event.id,
            orderId = event.orderId,
            ratingValue = ratingValue,
            comment = commentValue,
        )
        // Navigation uses the review returned by sendReview, so the next screen gets the returned
        // rating, not ratingValue.
        when (val result = sendReview(reviewType)) {
            is Either.Left -> handleError(result.value)
            is Either.Right -> when (val data = result.value) {
                is ReviewType.Attended -> navigateToNextStep(data, event.name)
                is ReviewType.DidNotAttend -> {
                    // An attended request answered with a did-not-attend review is reported as
                    // unexpected. The user is then sent home instead of to the tags or
                    // confirmation screen.
                    develytics.trackError(unexpectedResponse("sendReviewAttended"))
                    navigateToHomeScreen()
                }
            }
        }
    }

    /**
     * Sends a review with only the event id and order id; on success the user goes straight home.
     */
    private suspend fun sendReviewDidNotAttend(event: EventToReview) {
        // Both send paths show Loading first, so the form's Content state is replaced while the
        // request runs.
        state { ReviewState.Loading }
        val reviewType = ReviewType.DidNotAttend(
            reviewEntityId = event.id,
            orderId = event.orderId,
        )
        when (val result = sendReview(reviewType)) {
            is Either.Left -> handleError(result.value)
            is Either.Right -> navigateToHomeScreen()
        }
    }

    override suspend fun handleEvent(event: ReviewEvent) {
        when (event) {
            is ReviewEvent.Init -> getEvent(event.reviewToken)
            is ReviewEvent.RatingValueChanged -> saveRating(event.ratingValue)
            is ReviewEvent.CommentValueChanged -> saveComment(event.comment)
            is ReviewEvent.OpenReviewLegals -> openUrl(event.url)
            is ReviewEvent.DismissReview -> {
                // Closing is tracked in analytics before the home navigation, which adds its own
                // develytics event.
                analytics.trackEvent(ReviewAnalyticsEvent(ReviewAction.CloseReview))
                navigateToHomeScreen()
            }
            is ReviewEvent.DidNotAttend -> sendReviewDidNotAttend(event.event)
            is ReviewEvent.SendReview -> sendReviewAttended(event.event)
        }
    }

    private fun saveRating(rate: Int) {
        // The field is set before the state check. A rating picked while Loading or Error is
        // therefore still kept, and handleGetEventSuccess and sendReviewAttended use it later.
        ratingValue = rate
        state {
            // The block receives the current state as its receiver and returns the state to
            // publish.
            val content = this
            if (content is ReviewState.Content) {
                develytics.trackEvent(ReviewDevelytics.ChangeRateSuccess(TAG))
                // Valid means 1 to 5, because until excludes MAX_RATE. A rate of 5 gives true,
                // while 0 or 6 gives false.
                content.copy(formIsValid = ratingValue in MIN_RATE until MAX_RATE, rating = ratingValue)
            } else {
                // Outside Content, the change is reported as an invalid UI state and the state is
                // returned unchanged.
                develytics.trackError(invalidUIState("change rating"))
                content
            }
        }
    }

    /**
     * Keeps the comment without emitting a new state, so typing never changes formIsValid.
     */
    private fun saveComment(comment: String) {
        commentValue = comment
    }

    /**
     * Tracks the legal-guideline tap in both trackers and emits a one-time effect asking the UI to
     * open the url.
     */
    private fun openUrl(url: String) {
        develytics.trackEvent(ReviewDevelytics.OpenLegalGuideline(TAG))
        analytics.trackEvent(ReviewAnalyticsEvent(ReviewAction.OpenLegalGuideline))
        effect { ReviewEffect.NavigateToUrl(url) }
    }

    private fun navigateToHomeScreen() {
        develytics.trackEvent(ReviewDevelytics.NavigateToHome(TAG))
        effect { ReviewEffect.NavigateToHome }
    }

    /**
     * The returned rating decides the route: shouldNavigateToTagScreen returning true leads to the
     * tags screen, and false leads to the confirmation screen.
     */
    private fun navigateToNextStep(reviewType: ReviewType.Attended, eventName: String) {
        if (shouldNavigateToTagScreen(reviewType.ratingValue)) {
            navigateToReviewTagScreen(reviewType, eventName)
        } else {
            navigateToReviewConfirmation(reviewType)
        }
    }

    /**
     * Passes the review's entity id as eventId, along with the event name and rating, to the tags
     * screen.
     */
    private fun navigateToReviewTagScreen(reviewType: ReviewType.Attended, eventName: String) {
        logger.i(TAG, "Navigate to review tags screen")
        develytics.trackEvent(ReviewDevelytics.NavigateToTagsScreen(TAG))
        effect {
            ReviewEffect.NavigateToReviewTags(
                eventId = reviewType.reviewEntityId,
                eventName = eventName,
                ratingValue = reviewType.ratingValue,
            )
        }
    }

    /**
     * Unlike the tags route, no event name is passed here, only the rating and the entity id.
     */
    private fun navigateToReviewConfirmation(reviewType: ReviewType.Attended) {
        logger.i(TAG, "Navigate to review confirmation screen")
        develytics.trackEvent(ReviewDevelytics.NavigateToConfirmation(TAG))
        effect {
            ReviewEffect.NavigateToReviewConfirmation(
                ratingValue = reviewType.ratingValue,
                eventId = reviewType.reviewEntityId,
            )
        }
    }

    /**
     * Builds the form state from the fetched event, the stored rating and the url from
     * getReviewLegalUrl.
     */
    private fun handleGetEventSuccess(event: EventToReview) {
        state {
            analytics.trackScreen(ReviewScreen.Review(eventId = event.id))
            develytics.trackEvent(ReviewDevelytics.GetEventSuccess(TAG))
            val reviewLegalUrl = getReviewLegalUrl()
            // formIsValid always starts false here, even when ratingValue was kept from an
            // earlier rating, because validity is only recomputed in saveRating.
            ReviewState.Content(
                event = event,
                formIsValid = false,
                rating = ratingValue,
                reviewLegalUrl = reviewLegalUrl,
            )
        }
    }

    /**
     * The when is used as a value and has no else, so it must cover every ReviewFailure subtype; a
     * new subtype needs a branch here.
     */
    private fun handleError(error: ReviewFailure) {
        // Auth and token failures all show as WRONG_ACCOUNT, and event, rating and option problems
        // all show as INVALID_ARGUMENT. The remaining failures map one to one.
        val errorState = when (error) {
            is ReviewFailure.InvalidAuth,
            is ReviewFailure.UserNotAuthorized,
            is ReviewFailure.AdminNotAuthorized,
            is ReviewFailure.TokenMismatch,
            is ReviewFailure.InvalidToken,
            -> ReviewState.Error(ReviewErrors.WRONG_ACCOUNT)
            is ReviewFailure.ReviewExpired -> ReviewState.Error(ReviewErrors.REVIEW_EXPIRED)
            is ReviewFailure.ReviewAlreadyProvided -> ReviewState.Error(ReviewErrors.REVIEW_ALREADY_PROVIDED)
            is ReviewFailure.InvalidEvent,
            is ReviewFailure.InvalidRating,
            is ReviewFailure.InvalidReviewOption,
            -> ReviewState.Error(ReviewErrors.INVALID_ARGUMENT)
            is ReviewFailure.InvalidDescription -> ReviewState.Error(ReviewErrors.INVALID_DESCRIPTION)
            is ReviewFailure.DefaultFailure -> ReviewState.Error(ReviewErrors.DEFAULT)
        }
        analytics.trackScreen(ReviewScreen.Error())
        // The reported name joins the enum name and the failure class. For example, TokenMismatch
        // becomes "WRONG_ACCOUNT TokenMismatch", and the failure message is wrapped in a
        // Throwable.
        develytics.trackError(
            error = Error.Unknown(
                name = "${errorState.error.name} ${error::class.java.simpleName}",
                feature = Feature.RatingsAndReviews,
                throwable = Throwable(error.message),
            ),
        )
        // The error state is published last, after both trackers have run.
        state { errorState }
    }

    /**
     * Holds the rating bounds for the validity check and the tag used in logs and develytics
     * events.
     */
    companion object {
        private const val MIN_RATE = 1
        private const val MAX_RATE = 6
        private const val TAG = "ReviewViewModel"
    }
}
