/*
 * Passes straight through to the recommendations repository and exposes its stream of bucket
 * lists. Each item in the stream is either a network failure or the buckets.
 */
package com.callevik.android.features.truefeed.domain.usecase

import com.callevik.android.features.truefeed.domain.model.common.Bucket
import com.callevik.android.features.truefeed.domain.repository.RecommendationsRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveRecommendations @Inject constructor(
    private val recommendationsRepository: RecommendationsRepository,
) {
    /**
     * No mapping or filtering is added here, so collectors get Left items exactly as the
     * repository emits them.
     */
    operator fun invoke(): Flow<Either<NetworkFailure, List<Bucket>>> =
        recommendationsRepository.getRecommendationBuckets()
}
