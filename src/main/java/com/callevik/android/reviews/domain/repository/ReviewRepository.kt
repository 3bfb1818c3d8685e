/*
 * Declares the suspending operations of the review flow: fetching the event behind a review token,
 * sending a review, loading tag categories for an event and a rating, and sending the chosen tags.
 * Each returns either a failure of a type specific to that operation or the requested value.
 */
package com.callevik.android.reviews.domain.repository

import com.callevik.android.language.core.Either
import com.callevik.android.reviews.domain.model.ReviewFailure
import com.callevik.android.reviews.domain.model.TagsFailure
import com.callevik.android.reviews.domain.model.event.EventToReview
import com.callevik.android.reviews.domain.model.review.ReviewType
import com.callevik.android.reviews.domain.model.tag.Category
import com.callevik.android.reviews.domain.model.tag.SelectedEventTags

interface ReviewRepository {

    suspend fun getEventToReview(reviewToken: String): Either<ReviewFailure, EventToReview>

    suspend fun sendReview(reviewType: ReviewType): Either<ReviewFailure, ReviewType>

    suspend fun getEventCategoryTags(
        eventId: String,
        rating: Int
    ): Either<TagsFailure.RetrieveTagsFailure, List<Category>>

    suspend fun sendEventTags(selectedEventTags: SelectedEventTags): Either<TagsFailure.SubmitTagsFailure, SelectedEventTags>
}
