/*
 * Hilt module that binds the RatingSummaryRepository interface to RatingSummaryRepositoryImpl in
 * the singleton component, built over the injected ReviewNetworkDatasource, so rating-summary
 * callers depend only on the domain interface.
 */
package com.callevik.android.reviews.data.di

import com.callevik.android.reviews.data.datasource.ReviewNetworkDatasource
import com.callevik.android.reviews.data.repository.RatingSummaryRepositoryImpl
import com.callevik.android.reviews.domain.repository.RatingSummaryRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class RatingSummaryRepositoryModule {
    @Provides
    internal fun provideReviewSummaryRepositoryModule(
        reviewNetworkDatasource: ReviewNetworkDatasource
    ): RatingSummaryRepository =
        RatingSummaryRepositoryImpl(reviewNetworkDatasource)
}
