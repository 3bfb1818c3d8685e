/*
 * Wraps each review-related remote call in a suspend function that returns an Either of
 * NetworkFailure or the response DTO. Every method takes the same path: it switches to the
 * injected dispatcher with withContext, then gives apiCallProcessor.awaitResponse a lambda that
 * calls the matching ReviewApi method, and returns that result unchanged. The methods share only
 * the three constructor dependencies and keep no state of their own, so the shown code places no
 * order on the calls.
 */
package com.callevik.android.reviews.data.datasource

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import com.callevik.android.reviews.data.datasource.dto.event.EventToReviewDto
import com.callevik.android.reviews.data.datasource.dto.rating.RatingSummaryDto
import com.callevik.android.reviews.data.datasource.dto.review.ReviewDto
import com.callevik.android.reviews.data.datasource.dto.tag.CategoryDto
import com.callevik.android.reviews.data.datasource.dto.tag.SelectedEventTagsDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Each method runs its call on coroutineDispatcher, not on the caller's own coroutine context.
 */
class ReviewNetworkDatasource(
    private val reviewApi: ReviewApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    suspend fun getEventToReview(
        reviewToken: String
    ): Either<NetworkFailure, EventToReviewDto> =
        withContext(coroutineDispatcher) {
            apiCallProcessor.awaitResponse {
                reviewApi.getEventToReview(reviewToken)
            }
        }

    suspend fun sendReview(
        review: ReviewDto
    ): Either<NetworkFailure, ReviewDto> =
        withContext(coroutineDispatcher) {
            apiCallProcessor.awaitResponse {
                // On success the returned ReviewDto is whatever awaitResponse produces from the
                // response, not the review passed in.
                reviewApi.sendReview(review)
            }
        }

    suspend fun getEventCategoryTags(
        eventId: String,
        rating: Int,
        locale: String
    ): Either<NetworkFailure, List<CategoryDto>> =
        withContext(coroutineDispatcher) {
            apiCallProcessor.awaitResponse {
                reviewApi.getEventCategoryTags(
                    eventId,
                    rating,
                    locale
                )
            }
        }

    suspend fun sendEventTags(
        selectedEventTags: SelectedEventTagsDto
    ): Either<NetworkFailure, SelectedEventTagsDto> =
        withContext(coroutineDispatcher) {
            apiCallProcessor.awaitResponse {
                reviewApi.sendEventTags(selectedEventTags)
            }
        }

    /**
     * Arguments reach the ReviewApi call in the order declared here, so reordering either
     * parameter list must be matched on both sides.
     */
    suspend fun getOrganizerRatingSummary(
        organizerId: String,
        filter: Boolean,
        locale: String
    ): Either<NetworkFailure, RatingSummaryDto> =
        withContext(coroutineDispatcher) {
            apiCallProcessor.awaitResponse {
                reviewApi.getOrganizerRatingSummary(
                    organizerId,
                    filter,
                    locale
                )
            }
        }
}
