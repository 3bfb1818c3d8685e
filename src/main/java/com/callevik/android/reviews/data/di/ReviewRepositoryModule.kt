package com.callevik.android.reviews.data.di

import com.callevik.android.reviews.data.datasource.ReviewNetworkDatasource
import com.callevik.android.reviews.data.repository.ReviewRepositoryImpl
import com.callevik.android.reviews.domain.repository.ReviewRepository

/**
 * Builds the review repository; it shares the network datasource type with the rating summary
 * repository.
 */
class ReviewRepositoryModule {
    internal fun provideReviewRepositoryModule(
        reviewNetworkDatasource: ReviewNetworkDatasource,
    ): ReviewRepository =
        ReviewRepositoryImpl(reviewNetworkDatasource)
}
