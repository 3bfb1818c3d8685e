package com.callevik.android.reviews.data.repository

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.right
import com.callevik.android.reviews.data.datasource.ReviewNetworkDatasource
import com.callevik.android.reviews.data.datasource.dto.review.toDto
import com.callevik.android.reviews.data.datasource.dto.tag.toDto
import com.callevik.android.reviews.domain.model.ReviewFailure
import com.callevik.android.reviews.domain.model.TagsFailure
import com.callevik.android.reviews.domain.model.event.EventToReview
import com.callevik.android.reviews.domain.model.review.ReviewType
import com.callevik.android.reviews.domain.model.tag.Category
import com.callevik.android.reviews.domain.model.tag.SelectedEventTags
import com.callevik.android.reviews.domain.repository.ReviewRepository
import java.util.Locale

class ReviewRepositoryImpl(
    private val reviewNetworkDatasource: ReviewNetworkDatasource
) : ReviewRepository {

    /**
     * The review token is the only key passed to the datasource; server codes such as
     * INVALID_TOKEN or REVIEW_EXPIRED come back as their specific ReviewFailure.
     */
    override suspend fun getEventToReview(
        reviewToken: String
    ): Either<ReviewFailure, EventToReview> = reviewNetworkDatasource
        .getEventToReview(reviewToken)
        // An API Failure maps to one of the specialized failures for this repository
        .mapLeft { networkFailure -> networkFailure.mapReviewFailure() }
        .fold(
            { failure -> Either.Left(failure) },
            { success -> Either.Right(success.toDomain()) }
        )

    /**
     * The returned ReviewType is built from the datasource response, not from the passed
     * reviewType, so callers should use the returned value.
     */
    override suspend fun sendReview(reviewType: ReviewType): Either<ReviewFailure, ReviewType> =
         reviewNetworkDatasource
            .sendReview(
                reviewType.toDto()
            )
        // An API Failure maps to one of the specialized failures for this repository
            .mapLeft { networkFailure -> networkFailure.mapReviewFailure() }
            .fold(
                { failure -> Either.Left(failure) },
                { success -> Either.Right(success.toDomain()) }
            )

    override suspend fun getEventCategoryTags(
        eventId: String,
        rating: Int
    ): Either<TagsFailure.RetrieveTagsFailure, List<Category>> {
        // Default-locale tag, e.g. "de-DE", sent along with the event id and rating.
        val language = Locale.getDefault().toLanguageTag()
        return reviewNetworkDatasource.getEventCategoryTags(eventId, rating, language)
            .mapLeft { TagsFailure.RetrieveTagsFailure(it.message) }
            .fold(
                { Either.Left(it) },
                { Either.Right(it.map { category -> category.toDomain() }) }
            )
    }

    /**
     * Unlike sendReview, failures here are not refined by error code: every failure becomes
     * SubmitTagsFailure.
     */
    override suspend fun sendEventTags(
        selectedEventTags: SelectedEventTags
    ): Either<TagsFailure.SubmitTagsFailure, SelectedEventTags> =
        reviewNetworkDatasource.sendEventTags(selectedEventTags.toDto())
            .mapLeft { TagsFailure.SubmitTagsFailure(it.message) }
            .fold(
                { Either.Left(it) },
                { Either.Right(it.toDomain()) }
            )
}
