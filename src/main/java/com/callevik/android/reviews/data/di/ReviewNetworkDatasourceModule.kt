/*
 * Hilt module that builds ReviewNetworkDatasource from the Retrofit-generated ReviewApi, an
 * ApiCallProcessor and an IO-qualified dispatcher; both repository modules consume this
 * datasource.
 */
package com.callevik.android.reviews.data.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.network.processor.ApiCallProcessor
import com.callevik.android.reviews.data.datasource.ReviewApi
import com.callevik.android.reviews.data.datasource.ReviewNetworkDatasource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class ReviewNetworkDatasourceModule {
    @Provides
    internal fun provideReviewNetworkDatasource(
        reviewApi: ReviewApi,
        apiCallProcessor: ApiCallProcessor,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher
    ) = ReviewNetworkDatasource(
        reviewApi,
        apiCallProcessor,
        coroutineDispatcher
    )
}
