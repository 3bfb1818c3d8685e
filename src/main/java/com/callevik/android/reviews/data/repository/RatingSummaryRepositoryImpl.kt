package com.callevik.android.reviews.data.repository

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.right
import com.callevik.android.reviews.data.datasource.ReviewNetworkDatasource
import com.callevik.android.reviews.domain.model.RatingFailure
import com.callevik.android.reviews.domain.model.rating.RatingSummary
import com.callevik.android.reviews.domain.repository.RatingSummaryRepository
import java.util.Locale

class RatingSummaryRepositoryImpl(
    private val reviewNetworkDatasource: ReviewNetworkDatasource
) : RatingSummaryRepository {
    override suspend fun getOrganizerRatingSummary(
        organizerId: String,
        filter: Boolean
    ): Either<RatingFailure.RetrieveRatingFailure, RatingSummary> {
        // BCP 47 tag of the default locale, e.g. French (Canada) gives "fr-CA"; it is read on each
        // call, so a locale change applies to the next request.
        val language = Locale.getDefault().toLanguageTag()
         return reviewNetworkDatasource.getOrganizerRatingSummary(organizerId, filter, language)
             .mapLeft { RatingFailure.RetrieveRatingFailure(it.message) }
             .fold(
                 { Either.Left(it) },
                 { Either.Right(it.toDomain()) }
             )

    }
}
