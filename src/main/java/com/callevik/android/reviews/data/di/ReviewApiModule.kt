/*
 * Hilt module that exposes ReviewApi by letting the injected Retrofit instance generate the
 * interface implementation, so requests use that Retrofit's configuration.
 */
package com.callevik.android.reviews.data.di

import com.callevik.android.reviews.data.datasource.ReviewApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ReviewApiModule {
    @Provides
    internal fun provideReviewApi(retrofit: Retrofit): ReviewApi =
        retrofit.create(ReviewApi::class.java)
}
