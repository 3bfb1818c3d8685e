package com.callevik.android.reviews.data.di

import com.callevik.android.reviews.data.datasource.ReviewApi
import retrofit2.Retrofit

/**
 * Retrofit generates the ReviewApi implementation from its annotated interface.
 */
class ReviewApiModule {
    internal fun provideReviewApi(retrofit: Retrofit): ReviewApi =
        retrofit.create(ReviewApi::class.java)
}
