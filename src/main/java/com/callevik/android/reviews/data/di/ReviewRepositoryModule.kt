/*
 * Hilt module that binds ReviewRepository to ReviewRepositoryImpl, wiring it to the same
 * ReviewNetworkDatasource type the rating-summary repository uses, so review and tag calls go
 * through one network layer.
 */
package com.callevik.android.reviews.data.di

import com.callevik.android.reviews.data.datasource.ReviewNetworkDatasource
import com.callevik.android.reviews.data.repository.ReviewRepositoryImpl
import com.callevik.android.reviews.domain.repository.ReviewRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ReviewRepositoryModule {
    @Provides
    internal fun provideReviewRepositoryModule(
        reviewNetworkDatasource: ReviewNetworkDatasource,
    ): ReviewRepository =
        ReviewRepositoryImpl(reviewNetworkDatasource)
}
